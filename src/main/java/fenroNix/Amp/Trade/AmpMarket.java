/*
 * Holds one market record together with its exchange, parses it from a delimited message and
 * writes it back through a shared message format. The message constructor delegates to
 * LoadFromString, which fills the fields by position. GetString emits them in the same order, and
 * getUniqueId returns the market id as the object's unique id.
 */
package fenroNix.Amp.Trade;

import fenroNix.Amp.AmpDateFormatter;
import fenroNix.Amp.AmpMessageFormat;
import fenroNix.Amp.AmpObject;
import fenroNix.Amp.MessageDelimiterType;
import fenroNix.Utils.NumberHelper;

public class AmpMarket extends AmpObject<Integer, AmpMarketDataMode> {
    private int privateExchangeId;

    public final int getExchangeId() {
        return privateExchangeId;
    }

    public final void setExchangeId(int value) {
        privateExchangeId = value;
    }

    private String privateExchangeCode;

    public final String getExchangeCode() {
        return privateExchangeCode;
    }

    public final void setExchangeCode(String value) {
        privateExchangeCode = value;
    }

    /**
     * The exchange name is held as an int and parsed with the integer helper, unlike the string
     * exchange code.
     */
    private int privateExchangeName;

    public final int getExchangeName() {
        return privateExchangeName;
    }

    public final void setExchangeName(int value) {
        privateExchangeName = value;
    }

    private int privateMarketId;

    public final int getMarketId() {
        return privateMarketId;
    }

    public final void setMarketId(int value) {
        privateMarketId = value;
    }

    private String privateMarketName;

    public final String getMarketName() {
        return privateMarketName;
    }

    public final void setMarketName(String value) {
        privateMarketName = value;
    }


    public AmpMarket() {

    }

    /// <summary>Parses message into object.</summary>
    public AmpMarket(String message, AmpMarketDataMode dataMode) {
        this.LoadFromString(message, dataMode);
    }

    @Override
    public Integer getUniqueId() {
        return this.getMarketId();
    }

    @Override
    public void LoadFromString(String message, AmpMarketDataMode messageDataMode) {
        int i = 0;
        // Only the text before the first outer separator is kept, and it is then cut into fields.
        // String.split takes regular expressions and drops trailing empty fields, so an empty
        // trailing field leaves its setter uncalled. A null message throws NullPointerException.
        String[] rows = message.split(MessageDelimiterType.MessageInnerTagSeperatorthrString)[0].split(MessageDelimiterType.MessageInnerTagSeperatortwString);
        for (String row : rows) {
            // Fields are positional: 0 exchange id, 1 code, 2 name, 3 market id, 4 market name, 5
            // last edited time. Extra fields are ignored, and missing ones keep their current
            // values.
            switch (i) {
                case 0:
                    this.setExchangeId(NumberHelper.TryParseIntOrDefault(row));
                    break;
                case 1:
                    this.setExchangeCode(row);
                    break;
                case 2:
                    this.setExchangeName(NumberHelper.TryParseIntOrDefault(row));
                    break;
                case 3:
                    this.setMarketId(NumberHelper.TryParseIntOrDefault(row));
                    break;
                case 4:
                    this.setMarketName(row);
                    break;
                case 5:
                    this.setLastEditedTime(AmpDateFormatter.ConvertStringToDateFormat(row));
                    break;
            }

            i++;
        }
    }

    @Override
    public String GetString(AmpMarketDataMode dataMode) {
        // The arguments must stay in the order LoadFromString reads them, or the output will not
        // parse back into the same fields.
        String exchangeFormat = AmpMessageFormat.GetMessageFormat(6);
        return String.format(exchangeFormat, this.getExchangeId(), this.getExchangeCode(), this.getExchangeName(),
                this.getMarketId(), this.getMarketName(), AmpDateFormatter.ConvertDateToAmpFormat(this.getLastEditedTime()));
    }

}
