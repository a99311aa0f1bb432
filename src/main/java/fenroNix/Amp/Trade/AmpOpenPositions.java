package fenroNix.Amp.Trade;

import fenroNix.Utils.StringHelper;

import java.util.HashMap;

public class AmpOpenPositions extends HashMap<Integer, AmpOpenPosition> {
    private static final long serialVersionUID = 1L;

    /**
     * Serializes all open positions into a message.
     *
     * @param  dataMode determines the mode of serialization
     *
     * @return {@link String}
     */

    public final String GetString(OpenDataMode dataMode) {
        StringBuilder stringBuilder = new StringBuilder();

        for (Entry<Integer, AmpOpenPosition> position : this.entrySet()) {
            stringBuilder.append(position.getValue().GetString( OpenDataMode.allData));
        }

        return stringBuilder.toString();
    }

    /**
     * Parses a message and adds its open positions keyed by position id.
     *
     * @param  message    containing open position strings
     * @param  dataMode determines the mode of serialization
     *
     * @return this collection
     */

    public final AmpOpenPositions LoadFromString(String message, OpenDataMode dataMode) {
        String[] rows = StringHelper.SplitRemoveEmptyEntries(message, '\u0006');

        for (int i = 0; i < rows.length; i++) {
            AmpOpenPosition openPosition = new AmpOpenPosition(rows[i], dataMode);
            put(openPosition.getPositionId(), openPosition);
        }

        return this;
    }

}
