/*
 * Maps the integer codes of the market data modes to their constants. Each constant registers
 * itself in a lazily created static map from its constructor, because enum constants are built
 * before static initializers run. forValue returns null for an unknown code.
 */
package fenroNix.Amp.Trade;

import java.util.HashMap;

public enum AmpMarketDataMode {
    AllData(0);

    private static HashMap<Integer, AmpMarketDataMode> mappings;
    private static HashMap<Integer, AmpMarketDataMode> getMappings() {
        if (mappings == null) {
            synchronized (AmpMarketDataMode.class) {
                if (mappings == null) {
                    mappings = new HashMap<Integer, AmpMarketDataMode>();
                }
            }
        }
        return mappings;
    }
    private int value;
    AmpMarketDataMode(int value) {
        this.value = value;
        getMappings().put(value, this);
    }
    public int getValue() {
        return value;
    }
    public static AmpMarketDataMode forValue(int value) {
        return getMappings().get(value);
    }
}
