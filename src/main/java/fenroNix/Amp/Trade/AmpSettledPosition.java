package fenroNix.Amp.Trade;

import fenroNix.Amp.AmpDateFormatter;
import fenroNix.Amp.AmpMessageFormat;
import fenroNix.Amp.MessageDelimiterType;
import fenroNix.LanguageSetting.LanguageSetting;
import fenroNix.Utils.NumberHelper;

import java.util.Date;

//<summary>
//represents the Completed Trade or Settled one Trade  
//</summary>
public class AmpSettledPosition {
    /**
     * AmpSettledPositions uses this value as the map key, so when two records share a settlement
     * id only the one loaded last is kept.
     */
    private int settlementId;
    public final int getSettlementId()
    {
        return settlementId;
    }
    public final void setSettlementId(int value)
    {
        settlementId = value;
    }

    private int accountId;
    public final int getAccountId()
    {
        return accountId;
    }
    public final void setAccountId(int value)
    {
        accountId = value;
    }

    private int instrumentId;	
    public final int getInstrumentId()
    {
        return instrumentId;
    }
    public final void setInstrumentId(int value)
    {
        instrumentId = value;
    }

    private int refPositionId;
    public final int getRefPositionId()
    {
        return refPositionId;
    }
    public final void setRefPositionId(int value)
    {
        refPositionId = value;
    }

    private int refClosingPositionId;
    public final int getRefClosingPositionId()
    {
        return refClosingPositionId;
    }
    public final void setRefClosingPositionId(int value)
    {
        refClosingPositionId = value;
    }

    private double settledQty;
    public final double getSettledQty()
    {
        return settledQty;
    }
    public final void setSettledQty(double value)
    {
        settledQty = value;
    }

    private double settledPL;
    public final double getSettledPL()
    {
        return settledPL;
    }
    public final void setSettledPL(double value)
    {
        settledPL = value;
    }
    

    /**
     * Leaves every numeric field at zero, isBuy false, the three dates at the epoch from their
     * initializers and LastEditedTime null.
     */
    public AmpSettledPosition()
    {
    	
    }

    /**
     * Field initializers such as the epoch dates run before this body, so LoadFromString
     * overwrites only the fields the record actually contains.
     */
    public AmpSettledPosition (String obj, SettleDataMode mode) {
        LoadFromString(obj,mode);
    }
    //<summary>
    //Date when the Trade was done
    ///</summary>
    private Date settlementDate = new Date(0);
    /**
     * Returns the stored Date object itself rather than a copy, so a caller that mutates it
     * changes this record.
     */
    public final Date getSettlementDate()
    {
        return settlementDate;
    }
    public final void setSettlementDate(Date value)
    {
        settlementDate = value;
    }

    //<summary>
    //Currency rate of this Trade
    ///</summary>
    private double currencyRate;
    public final double getCurrencyRate()
    {
        return currencyRate;
    }
    public final void  setCurrencyRate(double value)
    {
        currencyRate = value;
    }

    //<summary>
    //Storage Charges for this Trade
    ///</summary>
    private double storage;
    public final double getStorage()
    {
        return storage;
    }
    public final void  setStorage(double value)
    {
        storage = value;
    }

    //<summary>
    //Commision Charges for this Trade
    ///</summary>
    private double commisionPaid;
    public final double getCommisionPaid()
    {
        return commisionPaid;
    }
    public final void  setCommisionPaid(double value)
    {
        commisionPaid = value;
    }

    //<summary>
    //OtherCharges Charges for this Trade
    ///</summary>
    private double otherCharges;
    public final double getOtherCharges()
    {
        return otherCharges;
    }
    public final void  setOtherCharges(double value)
    {
        otherCharges = value;
    }

    //<summary>
    //indicates whether the trade is Bought or Sold
    ///</summary>
    private boolean isBuy;
    public final boolean getIsBuy()
    {
        return isBuy;
    }
    public final void setIsBuy(boolean value)
    {
        isBuy = value;
    }

    //<summary>
    //Price at which the Buy or Sell is Opened
    ///</summary>
    private double openPrice;
    public final double getOpenPrice()
    {
        return openPrice;
    }
    public final void setOpenPrice( double value)
    {
        openPrice = value;
    }

    //<summary>
    //Price at which Buy or Sell is Closed
    ///</summary>
    private double closePrice;
    public final double getClosePrice()
    {
        return closePrice;
    }
    public final void setClosePrice(double value)
    {
        closePrice = value;
    }

    //<summary>
    //Date On which the Buy or Sell is Opened
    //</summary>
    private Date openPositionDate = new Date(0);
    public final Date getOpenPositionDate()
    {
        return openPositionDate;
    }
    public final void setOpenPositionDate(Date value)
    {
        openPositionDate = value;
    }

    /**
     * Starts at new Date(0), the epoch, like the other two dates, so an unloaded date reaches
     * ConvertDateToAmpFormat as the epoch rather than as null.
     */
    private Date closePositionDate = new Date(0);
    //<summary>
    //Date On which the Buy or Sell is Closed
    //</summary>
    public final Date getClosePositionDate()
    {
        return closePositionDate;
    }
    public final void setClosePositionDate(Date value)
    {
        closePositionDate = value;
    }

    private int deliveryModeId;
    //<summary>
    //Delivery Mode Id By which The Position was Created
    ///</summary>
    public final int getDeliveryModeId()
    {
        return deliveryModeId;
    }
    public final void setDeliveryModeId(int value)
    {
        deliveryModeId = value;
    }

    /**
     * Field 18 is kept as raw text with no date parsing, unlike fields 7, 15 and 16. It stays null
     * when a new object is loaded from a record with fewer than nineteen fields.
     */
    private String LastEditedTime;
    public String getLastEditedTime() {
        return LastEditedTime;
    }

    public void setLastEditedTime(String value) {
        LastEditedTime = value;
    }

    /**
     * Read from field 19, the last position the parser handles.
     */
    private double AccountCurrencyRate;
    public double getAccountCurrencyRate() {
        return AccountCurrencyRate;
    }

    public void setAccountCurrencyRate(double value) {
        this.AccountCurrencyRate = value;
    }

    public final void LoadFromString(String str, SettleDataMode mode)
    {
        
        // Only the part before the first MessageInnerTagSeperatorthrString is parsed, and the rest
        // of the string is ignored.
        String[] elements = str.split(MessageDelimiterType.MessageInnerTagSeperatorthrString);
        // String.split drops trailing empty strings, so empty values at the end of the record
        // shorten the array instead of producing empty fields.
        String[] valueItems = elements[0].split(MessageDelimiterType.MessageInnerTagSeperatortwString);
        if (valueItems != null)
        {
            // Looping over the actual field count with a positional switch tolerates short and
            // long records. With 18 fields, indices 0 to 17 are assigned, and LastEditedTime and
            // AccountCurrencyRate keep their earlier values (null and 0.0 on a new object). Fields
            // past index 19 fall to the default branch and are ignored.
            for (int i = 0; i < valueItems.length; i++)
            {
                String Value = valueItems[i];
                switch (i)
                {
                    case 0:
                        setSettlementId(NumberHelper.TryParseIntOrDefault(Value));
                        break;
                    case 1:
                        setAccountId(NumberHelper.TryParseIntOrDefault(Value));
                        break;
                    case 2:
                        setInstrumentId(NumberHelper.TryParseIntOrDefault(Value));
                        break;
                    case 3:
                        setRefPositionId(NumberHelper.TryParseIntOrDefault(Value));
                        break;
                    case 4:
                        setRefClosingPositionId(NumberHelper.TryParseIntOrDefault(Value));
                        break;
                    case 5:
                        setSettledQty(NumberHelper.TryParseDoubleOrDefault(Value));
                        break;
                    case 6:
                        setSettledPL(NumberHelper.TryParseDoubleOrDefault(Value));
                        break;
                    case 7:
                        // Fields 7, 15 and 16 go through AmpDateFormatter. For a record written by
                        // GetString to read back the same, this conversion has to accept the text
                        // that ConvertDateToAmpFormat produces.
                        setSettlementDate(AmpDateFormatter.ConvertStringToDateFormat(Value));
                        break;
                    case 8:
                        setCurrencyRate(NumberHelper.TryParseDoubleOrDefault(Value));
                        break;
                    case 9:
                        setStorage(NumberHelper.TryParseDoubleOrDefault(Value));
                        break;
                    case 10:
                        setCommisionPaid(NumberHelper.TryParseDoubleOrDefault(Value));
                        break;
                    case 11:
                        setOtherCharges(NumberHelper.TryParseDoubleOrDefault(Value));
                        break;
                    case 12:
                        // The buy flag is parsed through NumberHelper like the numeric fields,
                        // while GetString passes the boolean value directly.
                        setIsBuy(NumberHelper.TryParseBooleanOrDefault(Value));
                        break;
                    case 13:
                        setOpenPrice(NumberHelper.TryParseDoubleOrDefault(Value));
                        break;
                    case 14:
                        setClosePrice(NumberHelper.TryParseDoubleOrDefault(Value));
                        break;
                    case 15:
                        setOpenPositionDate(AmpDateFormatter.ConvertStringToDateFormat(Value));
                        break;
                    case 16:
                        setClosePositionDate(AmpDateFormatter.ConvertStringToDateFormat(Value));
                        break;
                    case 17:
                        setDeliveryModeId(NumberHelper.TryParseIntOrDefault(Value));
                        break;
                    case 18:
                        setLastEditedTime(Value);
                        break;
                    case 19:
                        setAccountCurrencyRate(NumberHelper.TryParseDoubleOrDefault(Value));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Writes the twenty values in the positional order that LoadFromString reads, with dates
     * converted by AmpDateFormatter. The number given to GetMessageFormat equals the number of
     * arguments. Any locale-sensitive conversion of the doubles follows the application locale,
     * which the NumberHelper parsers on the reading side have to match.
     */
    public final String GetString(SettleDataMode mode) {
        
        return String.format(LanguageSetting.getAppLocale(), AmpMessageFormat.GetMessageFormat(20),
                getSettlementId(),
                getAccountId(),
                getInstrumentId(),
                getRefPositionId(),
                getRefClosingPositionId(),
                getSettledQty(),
                getSettledPL(),
                AmpDateFormatter.ConvertDateToAmpFormat(getSettlementDate()),
                getCurrencyRate(),
                getStorage(),
                getCommisionPaid(),
                getOtherCharges(),
                getIsBuy(),
                getOpenPrice(),
                getClosePrice(),
                AmpDateFormatter.ConvertDateToAmpFormat(getOpenPositionDate()),
                AmpDateFormatter.ConvertDateToAmpFormat(getClosePositionDate()),
                getDeliveryModeId(),
                getLastEditedTime(),
                getAccountCurrencyRate());

        
    }
}
