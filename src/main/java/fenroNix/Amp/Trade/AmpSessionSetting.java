package fenroNix.Amp.Trade;

import fenroNix.Amp.AmpMessageFormat;
import fenroNix.Amp.MessageDelimiterType;
import fenroNix.LanguageSetting.LanguageSetting;
import fenroNix.Utils.EnumHelper;
import fenroNix.Utils.NumberHelper;

public class AmpSessionSetting {
    /**
     * AmpSessionSettings stores each object under this value, so a later record with the same
     * session id replaces an earlier one in that map.
     */
    private int sessionId; /*AmpSetting Id*/
    private String sessionName; /*AmpSetting Name*/
    private boolean enterLimitOrder; /*AmpSetting Enter Limit Order*/
    private boolean enterMarketOrder; /*AmpSetting Enter Market Order*/
    private boolean editLimitOrder; /*AmpSetting Edit Limit Order*/
    private boolean editMarketOrder; /*AmpSetting Edit Market Order*/
    private boolean executeOrders; /*AmpSetting Execute Orders*/
    private boolean publishMarketData; /*AmpSetting Publish Market Data*/
    private boolean publishTradeData; /*AmpSetting Publish Trade Data*/
    
    private boolean matchMMwithMMOrders; /*AmpSetting Match MarketMaker With MarketMaker Order*/
    private boolean enterMarketMakerOrder; /*AmpSetting Enter MarketMaker Order*/
    private boolean editMarketMakertOrder; /*AmpSetting Edit MarketMaker Order*/
    
    private int sessionColor;
    private boolean useELP;
    private boolean allowManualOrders;

    /**
     * Both constructors set this to the first declared MarketTradingStatus constant. It is
     * overwritten from field 15 when a record is loaded.
     */
    private MarketTradingStatus marketTradingStatus;

    public AmpSessionSetting()
    {
        getMarketTradingStatus();
        // values()[0] depends on the declaration order of MarketTradingStatus, so reordering that
        // enum changes the status of a freshly built object.
        marketTradingStatus = fenroNix.Amp.Trade.MarketTradingStatus.values()[0];
    }

    public AmpSessionSetting(String data, AmpSessionSettingDataMode mode)
    {
        getMarketTradingStatus();
        marketTradingStatus = fenroNix.Amp.Trade.MarketTradingStatus.values()[0];
        // Loading runs after the default status is assigned, so the status parsed from field 15
        // replaces the default.
        LoadFromString(data, mode);
    }
    
    public final int getSessionId()
    {
        return sessionId;
    }
    public final void setSessionId(int value)
    {
        sessionId = value;
    }

    public final String getSessionName()
    {
        return sessionName;
    }
    public final void setSessionName(String value)
    {
        sessionName = value;
    }
    
    public final boolean getEnterLimitOrder()
    {
        return enterLimitOrder;
    }
    public final void setEnterLimitOrder( boolean value)
    {
        enterLimitOrder = value;
    }
    
    public final boolean getEnterMarketOrder()
    {
        return enterMarketOrder;
    }
    public final void setEnterMarketOrder(boolean value)
   {
        enterMarketOrder = value;
   }

    public final boolean getEditLimitOrder()
    {
        return editLimitOrder;
    }
    public final  void setEditLimitOrder(boolean value)
    {
        editLimitOrder = value;
    }

    public final boolean getEditMarketOrder()
    {
        return editMarketOrder;
    }
    public final void setEditMarketOrder(boolean value)
    {
        editMarketOrder = value;
    }
    
    public final boolean getExecuteOrders()
    {
        return executeOrders;
    }
    public final void setExecuteOrders(boolean value)
    {
        executeOrders = value;
    }
    
    public final boolean getPublishMarketData()
    {
        return publishMarketData;
    }
    public final void setPublishMarketData(boolean value)
    {
        publishMarketData = value;
    }

    public final boolean getPublishTradeData()
    {
        return publishTradeData;
    }
    public final void setPublishTradeData(boolean value)
    {
        publishTradeData = value;
    }
    
    public final boolean getMatchMMwithMMOrders()
    {
        return matchMMwithMMOrders;
    }
    public final void setMatchMMwithMMOrders(boolean value)
    {
        matchMMwithMMOrders = value;
    }
    
    public final boolean getEnterMarketMakerOrder()
    {
        return enterMarketMakerOrder;
    }
    public final void setEnterMarketMakerOrder(boolean value)
    {
        enterMarketMakerOrder = value;
    }
    
    public final boolean getEditMarketMakertOrder()
    {
        return editMarketMakertOrder;
    }
    public final void setEditMarketMakertOrder(boolean value)
    {
        editMarketMakertOrder = value;
    }
    
    public final int getSessionColor()
    {
        return sessionColor;
    }
    public final void setSessionColor( int value)
    {
        sessionColor = value;
    }
    
    public final boolean getUseELP()
    {
        return useELP;
    }
    public final void setUseELP(boolean value)
    {
        useELP = value;
    }
    
    public final boolean getAllowManualOrders()
    {
        return allowManualOrders;
    }
    public final void setAllowManualOrders(boolean value)
    {
        allowManualOrders = value;
    }

    public final MarketTradingStatus getMarketTradingStatus() { return marketTradingStatus; }
    public final void setMarketTradingStatus(MarketTradingStatus value) { marketTradingStatus = value; }

    
    public final void LoadFromString(String data, AmpSessionSettingDataMode mode)
    {
        // Only the text before the first MessageInnerTagSeperatorthrString is used, and that part
        // is split again on MessageInnerTagSeperatortwString into the fields. String.split treats
        // both separators as regular expressions and drops trailing empty strings, so a record
        // that ends in empty values yields a shorter array.
        String[] elements = data.split(MessageDelimiterType.MessageInnerTagSeperatorthrString)[0].split(MessageDelimiterType.MessageInnerTagSeperatortwString);

        // Fields are read by fixed index 0 to 15, so the record needs at least sixteen fields.
        // With fourteen fields, for example, indices 0 to 13 are applied (id through UseELP) and
        // then reading elements[14] throws ArrayIndexOutOfBoundsException, leaving the remaining
        // fields unchanged.
        setSessionId(NumberHelper.TryParseIntOrDefault(elements[0])); 
        // The name is stored as the raw field text, without parsing or trimming.
        setSessionName(elements[1]); 
        setEnterLimitOrder(NumberHelper.TryParseBooleanOrDefault(elements[2])); 
        setEnterMarketOrder(NumberHelper.TryParseBooleanOrDefault(elements[3])); 
        setEditLimitOrder(NumberHelper.TryParseBooleanOrDefault(elements[4])); 
        setEditMarketOrder(NumberHelper.TryParseBooleanOrDefault(elements[5])); 
        setExecuteOrders(NumberHelper.TryParseBooleanOrDefault(elements[6])); 
        setPublishMarketData(NumberHelper.TryParseBooleanOrDefault(elements[7])); 
        setPublishTradeData(NumberHelper.TryParseBooleanOrDefault(elements[8])); 
        setMatchMMwithMMOrders (NumberHelper.TryParseBooleanOrDefault(elements[9])); 
        setEnterMarketMakerOrder (NumberHelper.TryParseBooleanOrDefault(elements[10])); 
        setEditMarketMakertOrder (NumberHelper.TryParseBooleanOrDefault(elements[11])); 
        setSessionColor(NumberHelper.TryParseIntOrDefault(elements[12]));
        setUseELP(NumberHelper.TryParseBooleanOrDefault(elements[13]));
        setAllowManualOrders(NumberHelper.TryParseBooleanOrDefault(elements[14]));
        // Field 15 becomes a MarketTradingStatus through EnumHelper. On the writing side GetString
        // passes the enum value itself as the sixteenth argument.
        setMarketTradingStatus(EnumHelper.GetEnum(elements[15], fenroNix.Amp.Trade.MarketTradingStatus.class));
    }
    
    public final String GetString(AmpSessionSettingDataMode mode)
    {
        // The arguments follow the same order as the indices read in LoadFromString, which lets
        // that method read back a record written here. The number given to GetMessageFormat equals
        // the number of arguments, and any locale-sensitive conversion in the format follows the
        // locale from LanguageSetting.
        return String.format(LanguageSetting.getAppLocale(), AmpMessageFormat.GetMessageFormat(16),
                getSessionId(), 
                getSessionName(), 
                getEnterLimitOrder(), 
                getEnterMarketOrder(), 
                getEditLimitOrder(), 
                getEditMarketOrder(), 
                getExecuteOrders(), 
                getPublishMarketData(), 
                getPublishTradeData(), 
                getMatchMMwithMMOrders(), 
                getEnterMarketMakerOrder(), 
                getEditMarketMakertOrder(), 
                getSessionColor(), 
                getUseELP(), 
                getAllowManualOrders(), 
                getMarketTradingStatus());
    }
}
