package fenroNix.Amp.Trade;

import fenroNix.Utils.StringHelper;

import java.util.HashMap;

public class AmpInstrumentTemplatesInfo extends HashMap<Integer, AmpInstrumentTemplateInfo> {
    private int id;

    public final String GetString(AmpInstrumentTemplateInfoDataMode mode) {
        StringBuilder sb = new StringBuilder();
        for (AmpInstrumentTemplateInfo insTempInfo : this.values()) {
            sb.append(insTempInfo.GetString(AmpInstrumentTemplateInfoDataMode.AllData));
        }
        return sb.toString();
    }

    public final AmpInstrumentTemplatesInfo LoadFromString(String message, AmpInstrumentTemplateInfoDataMode mode) {
        String[] rows = StringHelper.SplitRemoveEmptyEntries(message, '\u0006');

        for (String messageRow : rows) {
            AmpInstrumentTemplateInfo tempIntInfo = new AmpInstrumentTemplateInfo(messageRow, mode);
            this.put(++id, tempIntInfo);
        }
        return this;
    }
}
