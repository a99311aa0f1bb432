/*
 * Maps the integer codes of the instrument-template-info data modes to their constants. Each
 * constant puts itself into a lazily created static map from its constructor, so forValue can look
 * a code up, and it returns null for any code that is not declared.
 */
package fenroNix.Amp.Trade;

import java.util.HashMap;

public enum AmpInstrumentTemplateInfoDataMode {
    AllData(0);

    private static HashMap<Integer, AmpInstrumentTemplateInfoDataMode> mappings;
    private static HashMap<Integer, AmpInstrumentTemplateInfoDataMode> getMappings() {
        if (mappings == null) {
            synchronized (AmpInstrumentTemplateInfoDataMode.class) {
                if (mappings == null) {
                    mappings = new HashMap<Integer, AmpInstrumentTemplateInfoDataMode>();
                }
            }
        }
        return mappings;
    }
    private int value;
    AmpInstrumentTemplateInfoDataMode(int value) {
        this.value = value;
        getMappings().put(value, this);
    }
    public int getValue() {
        return value;
    }
    public static AmpInstrumentTemplateInfoDataMode forValue(int value) {
        return getMappings().get(value);
    }
}
