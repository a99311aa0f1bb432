package fenroNix.Amp.Trade;

import fenroNix.Utils.StringHelper;

import java.util.HashMap;

public class AmpInstruments extends HashMap<Integer, AmpInstrument> {
    private static final long serialVersionUID = 1L;

    /**
     * Serializes all instruments into a message.
     *
     * @param  dataMode determines the mode of serialization
     *
     * @return {@link String}
     */

    public final String GetString(InstrumentDataMode dataMode) {
        StringBuilder stringBuilder = new StringBuilder();

        for (Entry<Integer, AmpInstrument> instrument : this.entrySet()) {
            stringBuilder.append(instrument.getValue().GetString(dataMode));

        }

        return stringBuilder.toString();
    }

    /**
     * Parses a message and adds its instruments keyed by instrument id.
     *
     * @param  message    containing instrument strings
     * @param  dataMode determines the mode of serialization
     *
     * @return this collection
     */

    public final AmpInstruments LoadFromString(String message, InstrumentDataMode dataMode) {
        String[] rows = StringHelper.SplitRemoveEmptyEntries(message, '\u0006');

        for (int i = 0; i < rows.length; i++) {
            AmpInstrument instrument = new AmpInstrument(rows[i], dataMode);
            put(instrument.getInstrumentId(), instrument);
        }

        return this;
    }
}
