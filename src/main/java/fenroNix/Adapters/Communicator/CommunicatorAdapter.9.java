package fenroNix.Adapters.Communicator;
import android.util.Log;
import fenroNix.Amp.Login.AmpInstrumentType;
import fenroNix.Amp.Login.AmpLoginResponse;
import fenroNix.Amp.Login.AmpProductInfo;
import fenroNix.Amp.Login.AmpUserInfo;
import fenroNix.Amp.Trade.AmpAccountCurrency;
import fenroNix.Amp.Trade.AmpGroup;
import fenroNix.Amp.Trade.AmpInstrument;
import fenroNix.Amp.Trade.AmpInstrumentTemplate;
import fenroNix.Amp.Trade.AmpInstrumentTemplateInfo;
import fenroNix.Amp.Trade.AmpSessionSetting;
import fenroNix.Amp.Trade.AutoExecutionMode;
import fenroNix.Amp.Trade.CurrencyConversionMode;
import fenroNix.Amp.Trade.InstrumentDataMode;
import fenroNix.Amp.Trade.MarginType;
import fenroNix.Amp.Trade.S_AmpGroupInstrument;
import fenroNix.LanguageSetting.LanguageSetting;
import fenroNix.Net.Client.IDisposable;
import fenroNix.Trading.Data.ISymbol;
import fenroNix.Trading.Data.Symbol;
import fenroNix.Trading.Data.SymbolType;
import fenroNix.Trading.Logging.LogWriter;
import fenroNix.Trading.Settings.ApplicationConstantsBase;
import fenroNix.Trading.Templates.DataTemplate;
import fenroNix.Trading.Templates.DataTemplateMode;
import fenroNix.Trading.Templates.DataTemplateType;
import fenroNix.Trading.Templates.DataTemplates;
import fenroNix.Trading.Templates.DataTemplatesManager;
import fenroNix.Trading.Templates.SymbolTemplateInfo;
import fenroNix.Trading.Templates.WatchListDataTemplate;
import fenroNix.Trading.Trade.AccountCurrency;
import fenroNix.Trading.Trade.AccountGroup;
import fenroNix.Trading.Trade.CurrecyList;
import fenroNix.Trading.Trade.ProductInfo;
import fenroNix.Trading.Trade.SessionSetting;
import fenroNix.Trading.Trade.SpreadType;
import fenroNix.Trading.Trade.SymbolCollection;
import fenroNix.Trading.Trade.SymbolSetting;
import fenroNix.Trading.Trade.UserInfo;
import fenroNix.Utils.EnumHelper;
import fenroNix.Utils.NumberHelper;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import tangible.DotNetToJavaStringHelper;

/**
 * Turns a login response into the adapter's local trading model: products, user info, symbol
 * types, sessions, symbols, account groups and their per-instrument settings, watch-list
 * templates, currencies and accounts. The maps are keyed by the server's integer ids.
 */
public class CommunicatorAdapter implements IDisposable {

    private short dealingPort;
    private short hdServerPort;
    private short priceSubscriberPort;
    public WatchListSymbolManager symbolManager = new WatchListSymbolManager();
    private SymbolCollection symbolCollection = new SymbolCollection();
    private java.util.HashMap<Integer, CurrecyList> currecnyList = new HashMap<Integer, CurrecyList>();
    private java.util.HashMap<Integer, AccountCurrency> accountCurrencyMap = new HashMap<Integer, AccountCurrency>();
    private java.util.HashMap<Integer, SymbolType> symbolTypesById = new HashMap<Integer, SymbolType>();
    private java.util.HashMap<Integer, ProductInfo> products = new HashMap<Integer, ProductInfo>();
    private java.util.HashMap<Integer, SessionSetting> sessionSettings = new HashMap<Integer, SessionSetting>();
    private UserInfo userInfo = new UserInfo();
    /**
     * Holds the templates returned by getDataTemplates(). The login path loads server templates
     * into the application's watch-list manager instead.
     */
    private DataTemplates dataTemplates = new DataTemplates();
    private String productName = "Chat";
    /**
     * Applied to every symbol created from the login response.
     */
    private int maxPriceCacheCount = 1000;
    public boolean EnabledDataTemplate = true;
    public DataTemplateType dataTemplateType = DataTemplateType.WatchList;

    /**
     * Each record is converted inside its own try block, so one bad entry is logged and skipped
     * while the rest of the response still loads. Sections run in a fixed order because later ones
     * look up objects that earlier ones create.
     */
    protected void ProcessLoginResponse(AmpLoginResponse loginResponse) {
        try {

            // A null response leaves the collections as they are and clears the system currency.
            if (loginResponse == null) {
                this.setSystemCurrency(null);
                return;
            }

            if (null != loginResponse) {
                if (loginResponse.getMyProducts() != null) {

                    ProductInfo pi = null;
                    for (AmpProductInfo appProduct : loginResponse.getMyProducts().values()) {
                        try {
                            // Product id 0 is accepted here, while sessions and instruments below
                            // need ids above zero.
                            if (appProduct.getProductId() >= 0) {
                                // When a product id repeats, the first entry wins. A product
                                // already in the map is not updated by a later login.
                                if (!products.containsKey(appProduct.getProductId())) {
                                    pi = new ProductInfo();
                                    pi.setDownloadUrl(appProduct.getDownloadUrl());
                                    pi.setLatestSupportedVersion(appProduct.getLatestSupportedBuild());
                                    pi.setLatestVersion(appProduct.getLatestBuild());
                                    pi.setProductId(appProduct.getProductId());
                                    pi.setProductName(appProduct.getProductName());

                                    // The user's product id is taken from the product whose name
                                    // exactly matches productName ("Chat"). The comparison is
                                    // case-sensitive, and a null name throws and skips that
                                    // product.
                                    if (appProduct.getProductName().compareTo(productName) == 0) {
                                        userInfo.setProductId(appProduct.getProductId());
                                    }
                                    products.put(pi.getProductId(), pi);
                                }
                            }
                        } catch (RuntimeException e) {
                            WriteLog(e, true);
                        }
                    }
                }
                if (loginResponse.getUserInfo() != null) {

                    AmpUserInfo usrInfo = loginResponse.getUserInfo();
                    try {
                        userInfo.setAppModeId(usrInfo.getAppModeId());
                        // The log mode follows the app mode as soon as it is known, so the rest of
                        // the processing logs under the new mode.
                        LogWriter.setAppLogMode(userInfo.getAppModeId());
                        userInfo.setCanChangePassword(usrInfo.getCanChangePassword());
                        userInfo.setDdeEnabled(usrInfo.getDdeEnabled());
                        userInfo.setForceLogoutLoadServerId(usrInfo.getForceLogoutLoadServerId());
                        userInfo.setForceLogoutRefId(usrInfo.getForceLogoutRefId());
                        userInfo.setLastRefId(usrInfo.getLastRefId());
                        userInfo.setRefId(usrInfo.getNewRefId());
                        userInfo.setUserEnabled(usrInfo.getUserEnabled());
                        userInfo.setUserId(usrInfo.getUserId());
                        userInfo.setUserType(usrInfo.getUserTypeId());

                        userInfo.setExpiryDate(usrInfo.getExpiryDate());
                        userInfo.setSecondLevelPassword(usrInfo.getSecondLevelPassword());
                        userInfo.setCurrencyId(usrInfo.getCurrencyId());

                        // These ports are kept from the login so later connections to the dealing,
                        // price and history servers can use them.
                        this.dealingPort = usrInfo.getTradePubPort();
                        this.priceSubscriberPort = usrInfo.getMarketdepthPort();
                        this.hdServerPort = usrInfo.getHdServerPort();
                    } catch (RuntimeException e) {
                        WriteLog(e, true);
                    }
                }
                if (loginResponse.getInstrumentTypes() != null) {

                    for (AmpInstrumentType symbolInfo : loginResponse.getInstrumentTypes().values()) {
                        try {
                            SymbolType si = CreateSymbolType(symbolInfo.getTypeId(),
                                    symbolInfo.getTypeName());
                            // Invalid types are logged and not registered, so lookups by their id
                            // find nothing.
                            if (si.getValid()) {
                                symbolTypesById.put(si.getTypeId(), si);
                            } else {
                                WriteLog(String.format(
                                        LanguageSetting.getAppLocale(),
                                        "Invalid SymbolInfo Id:%1$s, Name:%2$s",
                                        si.getTypeId(), si.getTypeName()));
                            }
                        } catch (RuntimeException ex) {
                            WriteLog(ex, true);
                        }
                    }
                }
                if (loginResponse.getSessionSettings() != null) {
                    SessionSetting ss = null;

                    for (AmpSessionSetting ampss : loginResponse
                            .getSessionSettings().values()) {

                        try {
                            // Session ids of zero or below are ignored. An existing SessionSetting
                            // is updated in place, so objects that already hold a reference to it
                            // see the new values.
                            if (ampss.getSessionId() > 0) {
                                // reuse an existing session setting, otherwise register a new one
                                if (sessionSettings.containsKey(ampss
                                        .getSessionId())) {
                                    ss = sessionSettings.get(ampss.getSessionId());
                                } else {

                                    ss = new SessionSetting(ampss.getSessionId());
                                    sessionSettings.put(ss.getSessionId(), ss);
                                }

                                ss.setSessionId(ampss.getSessionId());
                                ss.setName(ampss.getSessionName());

                                // The server's single limit-order edit flag controls editing both
                                // contingent orders and TP/SL.
                                ss.setAllowEditContigent(ampss.getEditLimitOrder());
                                ss.setAllowEditTpSl(ampss.getEditLimitOrder());

                                ss.setAllowEditMarket(ampss.getEditMarketOrder());

                                // Likewise, the limit-order entry flag controls both new
                                // contingent orders and new TP/SL.
                                ss.setAllowNewContigent(ampss.getEnterLimitOrder());
                                ss.setAllowNewTpSl(ampss.getEnterLimitOrder());
                                ss.setAllowNewMarket(ampss.getEnterMarketOrder());
                                ss.setAllowNewMarketMakerOrder(ampss.getEnterMarketMakerOrder());
                                ss.setExecuteOrders(ampss.getExecuteOrders());
                                ss.setMatchMMwithMMOrders(ampss.getMatchMMwithMMOrders());
                                ss.setPublishMarketData(ampss.getPublishMarketData());
                                ss.setPublishTradeData(ampss.getPublishTradeData());
                                ss.setAllowManualOrders(ampss.getAllowManualOrders());

                                ss.setColor(ampss.getSessionColor());
                                ss.setMarketTradingStatus(ampss.getMarketTradingStatus());

                            }
                        } catch (RuntimeException e) {

                            WriteLog(e, true);
                        }
                    }
                }

                if (loginResponse.getInstruments() != null) {
                    Symbol sym;
                    for (AmpInstrument appInst : loginResponse.getInstruments()
                            .values()) {
                        try {
                            // An instrument is stored only when it has a positive id and a
                            // non-empty code. Its item code is the key, so a repeated code
                            // replaces the earlier symbol.
                            if (appInst.getInstrumentId() > 0
                                    && !DotNetToJavaStringHelper
                                    .isNullOrEmpty(appInst.getCode())) {
                                sym = CreateSymbol(appInst.getInstrumentId(),
                                        appInst.getCode());
                                sym.setBid(appInst.getBid());
                                sym.setAsk(appInst.getAsk());
                                sym.setLast(appInst.getLast());
                                sym.setHigh(appInst.getHigh());
                                sym.setLow(appInst.getLow());
                                sym.setOpen(appInst.getDayOpen());
                                sym.setPreviousClose(appInst.getPrevClose());
                                sym.setTime(appInst.getUpdateTime());
                                // Caps each symbol's price cache. The cap is 1000 entries for
                                // every symbol created here.
                                sym.setMaxPriceCacheCount(maxPriceCacheCount);
                                UpdateSymbolObject(sym, appInst,
                                        InstrumentDataMode.Login);
                                symbolCollection.setItem(sym.getItemCode(), sym);
                            }
                        } catch (RuntimeException e) {
                            Log.e("Exception",
                                    "Instrument to symbol inside ProcessLoginResponse");
                            WriteLog(e, true);
                        }
                    }
                    // Second pass, run only after every instrument is in the collection. This lets
                    // a symbol link to its calculation symbol and base currency symbol whatever
                    // order the instruments arrived in. Ids of zero or below mean there is no
                    // link.
                    Symbol[] allSymbols = this.GetSymbols();

                    if (null != allSymbols) {
                        for (Symbol symbol : allSymbols) {
                            if (symbol.getCurrencyId() > 0) {
                                symbol.setCalculationSymbol(this.GetSymbol(symbol
                                        .getCurrencyId()));
                            }
                            if (symbol.getBaseCurrencyId() > 0) {
                                symbol.setBaseCurrency(this.GetSymbol(symbol
                                        .getBaseCurrencyId()));
                            }
                        }
                    }
                }
                if (loginResponse.getGroups() != null) {
                    for (AmpGroup appGroup : loginResponse.getGroups().values()) {
                        try {
                            // Creates the group if it is not known yet, so group settings and
                            // group instruments can arrive for the same id without duplicates.
                            AccountGroup ag = this.CreateOrGetAccountGroup(appGroup
                                    .getGroupId());
                            ag.setGroupId(appGroup.getGroupId());
                            ag.setName(appGroup.getName());
                            ag.setTradingEnabled(appGroup.getTradingEnabled());
                            ag.setCompanyId(appGroup.getCompanyId());
                            ag.setIsNewsEnabled(appGroup.getIsNewsEnabled());
                            ag.setIsMailEnabled(appGroup.getIsMailEnabled());
                            ag.setIsChatEnabled(appGroup.getIsChatEnabled());
                            ag.setIsEAEnabled(appGroup.getIsEAEnabled());
                            ag.setIsTrailingStopEnabled(appGroup.getIsTrailingStopEnabled());
                            // The limits are narrowed to short. Values above 32767 wrap around
                            // under Java's narrowing conversion.
                            ag.setInstrumentLimit((short) appGroup.getInstrumentLimit());
                            ag.setWatchlistItemLimit((short) appGroup.getWatchListItemLimit());
                            ag.setMaxOrderQty(appGroup.getMaxOrderQty());
                            ag.setOrderQtyStep(appGroup.getOrderQtyStep());
                            ag.setMarginCallLevel(appGroup.getMarginCallLevel());
                            ag.setStopOutLevel(appGroup.getStopOutLevel());
                            ag.setLeverageOnFProfit(appGroup.getLeverageOnFProfit());
                            ag.setRevLeverageOnFLoss(appGroup.getRevLeverageOnFLoss());
                            ag.setReportHistoryDaysLimit(appGroup
                                    .getReportHistoryDaysLimit());
                            ag.setSendMailReports(appGroup.getSendMailReports());
                            ag.setSendExecutionSMS(appGroup.getSendExecutionSMS());
                            ag.setCreditRating(appGroup.getCreditRating());
                        } catch (RuntimeException e) {
                            WriteLog(e, true);
                        }
                    }

                }
                // Must run after both the instruments and the groups sections. The setting looks
                // up its symbol in symbolCollection, and the group comes from the same map that
                // the groups section filled.
                if (loginResponse.getGroupInstruments() != null) {
                    Symbol symbol;
                    for (S_AmpGroupInstrument appInst : loginResponse
                            .getGroupInstruments().values()) {
                        try {
                            if (appInst.getGroupId() > 0
                                    && appInst.getInstrumentId() > 0) {
                                AccountGroup ag = this.CreateOrGetAccountGroup(appInst
                                        .getGroupId());
                                SymbolSetting setting = this.CreateSymbolSetting(ag,
                                        appInst.getInstrumentId());
                                symbol = symbolCollection
                                        .GetSymbolById(setting
                                                .getInstrumentId());
                                setting.setSymbol(symbol);
                                setting.setAllowShortSell(appInst.getAllowShortSelling());
                                // Numeric fields arrive as strings. Text that does not parse falls
                                // back to the helper's default rather than aborting the record.
                                setting.setBtstMargin(NumberHelper.TryParseDoubleOrDefault(appInst.getBTSTOrderMargin()));
                                setting.setBuyInterestRate(NumberHelper.TryParseDoubleOrDefault(appInst.getBuyInterestRate()));
                                setting.setCommission(NumberHelper.TryParseDoubleOrDefault(appInst.getCommission()));
                                setting.setInitialMargin(NumberHelper.TryParseDoubleOrDefault(appInst.getInitialmargin()));
                                setting.setIntradayMargin(NumberHelper.TryParseDoubleOrDefault(appInst.getIntradayOrderMargin()));
                                setting.setLimitMinPips(NumberHelper.TryParseIntOrDefault(appInst.getLimitMinPips()));
                                setting.setLimitOrderMargin(NumberHelper.TryParseDoubleOrDefault(appInst.getLimitOrderMargin()));
                                setting.setLiquidationOrderMargin(NumberHelper.TryParseDoubleOrDefault(appInst.getLiquidationMargin()));
                                setting.setMaxOrderQuantity(NumberHelper.TryParseDoubleOrDefault(appInst.getMaxOrderQty()));
                                setting.setMinOrderQuantity(NumberHelper.TryParseDoubleOrDefault(appInst.getMinOrderQty()));
                                setting.setOrderQuantityStep(NumberHelper.TryParseDoubleOrDefault(appInst.getOrderQtyStep()));
                                setting.setOverNightMargin(NumberHelper.TryParseDoubleOrDefault(appInst.getOverNightMargin()));
                                setting.setSellInterestRate(NumberHelper.TryParseDoubleOrDefault(appInst.getSellInterestRate()));
                                setting.setAskSpread(NumberHelper.TryParseIntOrDefault(appInst.getSpreadAsk()));
                                setting.setBidSpread(NumberHelper.TryParseIntOrDefault(appInst.getSpreadBid()));
                                // Mode and type ids are mapped to enums through EnumHelper,
                                // keeping the server's numeric codes out of the settings classes.
                                setting.setAutoExecutionMode(EnumHelper.GetEnum(appInst.getAutoExecutionModeId(), AutoExecutionMode.class));
                                setting.setMarginCalculationMode(EnumHelper.GetEnum(appInst.getMarginCalcModeId(), MarginType.class));
                                setting.setSpreadType(EnumHelper.GetEnum(appInst.getSpreadTypeId(), SpreadType.class));
                                setting.setStopMinPips(NumberHelper.TryParseIntOrDefault(appInst.getStopMinPips()));
                                setting.setInitialSellMargin(NumberHelper.TryParseDoubleOrDefault(appInst.getInitialSellMargin()));
                                // A null flag from the server means "not set for this group", so
                                // the setting takes the symbol's own availability instead.
                                setting.setAvailableForTrading(appInst.getIsAvailableForTrading() != null ? appInst.getIsAvailableForTrading() : symbol.isAvailableForTrading());
                                setting.setAvailableOrderSettings(appInst.getOrderSettings() != null ? appInst.getAvailableOrderSettings() : symbol.getAvailableOrderSettings());
                                ag.AddGroupSettings(setting);
                            }
                        } catch (RuntimeException e) {
                            WriteLog(e, true);
                        }
                    }
                }
                // Runs after the instruments section because each template entry is resolved
                // through GetSymbol. Instruments that are unknown or not available in a watch list
                // are left out of the template.
                if (loginResponse.getInstrumentTemplates() != null) {
                    Collection<AmpInstrumentTemplate> templates = loginResponse
                            .getInstrumentTemplates().values();
                    if (templates.size() > 0) {
                        // Starts as an empty array so that a response with templates but no
                        // template info still builds every template, each with no symbols.
                        AmpInstrumentTemplateInfo[] templInfos = new AmpInstrumentTemplateInfo[0];
                        if (loginResponse.getInstrumentTemplatesInfo() != null
                                && loginResponse.getInstrumentTemplatesInfo()
                                .size() > 0) {
                            templInfos = loginResponse.getInstrumentTemplatesInfo().values()
                                    .toArray(
                                            new AmpInstrumentTemplateInfo[loginResponse
                                                    .getInstrumentTemplatesInfo().values().size()]);
                        }
                        List<DataTemplate> watchlists = new ArrayList<DataTemplate>();
                        for (AmpInstrumentTemplate template : templates) {
                            WatchListDataTemplate wt = new WatchListDataTemplate(
                                    DataTemplateType.WatchList,
                                    template.getTemplateName(),
                                    DataTemplateMode.Server);
                            List<SymbolTemplateInfo> symbolInfo = new ArrayList<SymbolTemplateInfo>();
                            // Every template scans the whole info array, so the work grows with
                            // templates times entries. Entries are matched only by template id.
                            for (AmpInstrumentTemplateInfo templInfo : templInfos) {
                                if (template.getTemplateId() == templInfo
                                        .getTemplateId()) {
                                    Symbol mySymbol = this.GetSymbol(templInfo
                                            .getInstrumentId());

                                    if (mySymbol != null
                                            && mySymbol
                                            .getAvailableInWatchlist()) {
                                        Log.i("Check",
                                                "MySymbol:"
                                                        + mySymbol.getName());
                                        SymbolTemplateInfo sti = new SymbolTemplateInfo();
                                        sti.setId(mySymbol.getId());
                                        sti.setItemCode(mySymbol.getItemCode());
                                        symbolInfo.add(sti);
                                    }

                                }
                            }
                            // Keeps each template's symbols in ascending id order, whatever order
                            // the server sent them in.
                            Collections.sort(symbolInfo,
                                    new Comparator<SymbolTemplateInfo>() {

                                        @Override
                                        public int compare(SymbolTemplateInfo lhs,
                                                           SymbolTemplateInfo rhs) {
                                            return lhs.getId() - rhs.getId();
                                        }
                                    });
                            wt.setSymbolInfo(symbolInfo.toArray(new SymbolTemplateInfo[symbolInfo
                                    .size()]));
                            wt.setEnabled(template.getEnabled());
                            wt.setOrganizationId(template.getOrganizationId());
                            watchlists.add(wt);
                        }

                        // Every built template is a WatchListDataTemplate, so the list can be
                        // handed on as that array type.
                        this.LoadDataTemplates(watchlists.toArray(new WatchListDataTemplate[watchlists.size()]));
                    }

                }

                if (loginResponse.getCurrenyList() != null) {
                    CurrecyList currectList;
                    for (AmpInstrument appInst : loginResponse.getCurrenyList()
                            .values()) {
                        try {
                            if (appInst.getInstrumentId() > 0) {
                                currectList = new CurrecyList();
                                currectList.setInstrumentId(appInst.getInstrumentId());
                                currectList.setCode(appInst.getCode());
                                // Keyed by instrument id. A repeated id replaces the earlier
                                // entry.
                                currecnyList.put(appInst.getInstrumentId(),
                                        currectList);
                            }
                        } catch (RuntimeException e) {
                            Log.e("Exception",
                                    "Instrument to CurrecyList inside ProcessLoginResponse");
                            WriteLog(e, true);
                        }
                    }

                }

                // Runs after the instruments section so GetSymbol can attach the conversion
                // symbol. An instrument id with no symbol leaves the currency's symbol unset. Null
                // entries are skipped.
                if (loginResponse.getAmpAccountCurrencies() != null) {
                    AccountCurrency currency;
                    for (AmpAccountCurrency accountCurr : loginResponse
                            .getAmpAccountCurrencies().values()) {
                        if (null != accountCurr) {
                            try {
                                currency = new AccountCurrency();

                                currency.setCurrencyId(accountCurr.getCurrencyId());
                                currency.setCurrencyCode(accountCurr.getCurrencyCode());
                                currency.setInstrumentId(accountCurr.getInstrumentId());
                                currency.setBidRate(accountCurr.getBidRate());
                                currency.setAskRate(accountCurr.getAskRate());
                                currency.setConversionMode(EnumHelper.GetEnum(
                                        accountCurr.getConversionMode(),
                                        CurrencyConversionMode.class));
                                currency.setIsDirect(accountCurr.getIsDirect());
                                currency.setSymbol(this.GetSymbol(accountCurr.getInstrumentId()));
                                currency.setDepositRate(accountCurr.getDepositRate());
                                accountCurrencyMap.put(currency.getCurrencyId(),
                                        currency);
                            } catch (RuntimeException e) {
                                WriteLog(e, true);
                            }
                        }
                    }
                }

                // Accounts are filled only once groups, symbols and currencies exist.
                this.FillAccounts(loginResponse);

                // Spreads are applied after the group instrument settings have been attached.
                this.SetAllSymbolsSpread();

                // With no user info the lookup key is 0. The system currency then comes from
                // whatever is stored under id 0, or is null if nothing is.
                int accountCurrencyId = loginResponse.getUserInfo() == null ? 0
                        : loginResponse.getUserInfo().getCurrencyId();
                this.setSystemCurrency(accountCurrencyMap.get(accountCurrencyId));
            }
        } catch (RuntimeException exception) {
            WriteLog("ProcessReceivedDataset :", exception, true);
        }

    }

    public boolean isEnabledDataTemplate() {
        return this.EnabledDataTemplate;
    }

    public DataTemplateType getDataTemplateType() {
        return this.dataTemplateType;
    }

    public DataTemplates getDataTemplates() {
        return this.dataTemplates;
    }

    /**
     * The log reports the adapter's own template count. The new templates go to the application's
     * watch-list manager.
     */
    private void LoadDataTemplates(WatchListDataTemplate[] e) {
        Log.i("Test", "Templates:" + dataTemplates.size());

        this.PopulateDataTemplates(e);
    }

    /**
     * Precondition: a non-null template must be a WatchListDataTemplate, otherwise the cast throws
     * ClassCastException. The passed object itself is changed: its symbols are replaced by the
     * current watch list, and the same instance is returned.
     */
    protected DataTemplate GetCurrentDataTemplateInfo(DataTemplate selectTemplate) {
        if (selectTemplate == null)
            return null;
        else {
            WatchListDataTemplate curr = ((WatchListDataTemplate) selectTemplate);
            curr.setSymbolInfo(this.GetSymbolTemplateInfo());
            return curr;
        }
    }

    /**
     * Snapshot of the current watch list, keeping only id and item code. Returns an empty array,
     * never null, when there is no watch list.
     */
    private SymbolTemplateInfo[] GetSymbolTemplateInfo() {
        List<SymbolTemplateInfo> symbols = new ArrayList<SymbolTemplateInfo>();
        Symbol[] realSymbols = symbolManager.getCurrentWatchListSymbols();
        if (realSymbols != null) {
            for (ISymbol symbol : realSymbols) {
                SymbolTemplateInfo symbolTemInfo = new SymbolTemplateInfo();
                symbolTemInfo.setId(symbol.getId());
                symbolTemInfo.setItemCode(symbol.getItemCode());
                symbols.add(symbolTemInfo);
            }
        }
        return symbols.toArray(new SymbolTemplateInfo[symbols.size()]);
    }

    /**
     * The order matters. Old server templates are cleared before the new ones are added, and the
     * manager is refreshed only afterwards so it sees the complete new set.
     */
    private void PopulateDataTemplates(WatchListDataTemplate[] hashMap) {
        try {
            DataTemplatesManager mngr = ApplicationConstantsBase.getCurrent()
                    .getWatchlistTemplateManager();
            mngr.ClearServerTemplates();
            mngr.AddServerTemplates(hashMap);
            mngr.RefreshTemplates();
        } catch (RuntimeException ex) {
            // failures while refreshing the server templates are ignored
        }
    }

}
