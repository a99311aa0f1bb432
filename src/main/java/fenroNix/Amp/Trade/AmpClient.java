/*
 * Parses and writes one client record. LoadFromString takes the first field of the first record as
 * the client id. GetString writes the id back through a one-placeholder pattern, and getUniqueId
 * returns it as the key. The data mode is accepted but changes neither direction.
 */
package fenroNix.Amp.Trade;

import fenroNix.Amp.AmpMessageFormat;
import fenroNix.Amp.AmpObject;
import fenroNix.Amp.MessageDelimiterType;
import fenroNix.Utils.NumberHelper;

import java.text.MessageFormat;

/**
 * One client of a trading account, keyed by client id. Fields: 0 ClientId; no other field is
 * known to the client code.
 */
public class AmpClient extends AmpObject<Integer, AmpClientDataMode> {
    private int clientId;

    public final int getClientId() {
        return clientId;
    }

    /// <summary>Parses message into object.</summary>
    public AmpClient(String message, AmpClientDataMode dataMode) {
        super(message, dataMode);
    }

    @Override
    public Integer getUniqueId() {
        return this.getClientId();
    }

    @Override
    public void LoadFromString(String message, AmpClientDataMode dataMode) {
        String[] rows = message.split(MessageDelimiterType.MessageInnerTagSeperatorthrString)[0].split(MessageDelimiterType.MessageInnerTagSeperatortwString);
        // Only rows[0] is read; any further fields in the record are ignored.
        clientId = NumberHelper.TryParseIntOrDefault(rows[0]);
    }

    @Override
    public String GetString(AmpClientDataMode dataMode) {
        // String.valueOf keeps the id as plain digits; passed as an int, MessageFormat would
        // format it with the default locale, for example writing 12345 as 12,345.
        return MessageFormat.format(AmpMessageFormat.GetMessageFormat(1), String.valueOf(clientId));
    }
}
