/*
 * Holds one trading account's settings and money figures, and converts the account to and from a
 * delimited text message. LoadFromString cuts the message at an outer separator, splits the first
 * part into tokens and hands them to one of two position-based readers chosen by AccountDataMode:
 * a shorter Login layout, and a fuller layout for every other mode. GetString goes the other way,
 * passing getter values to String.format with a pattern from AmpMessageFormat: number 37 for
 * Login, 47 otherwise. The group field is where the account type shapes the wire form: dealer-type
 * accounts carry a list of dealer group ids and others carry one trade group id, so the type id
 * must be known before the group is read or written. Most other members are plain fields, and
 * their enum views are rebuilt from the stored ids on each call.
 */
package fenroNix.Amp.Trade;

import fenroNix.Utils.NumberHelper;

import tangible.DotNetToJavaStringHelper;

/**
 * Mutable and unsynchronized. Loading a message only overwrites the fields whose tokens are
 * present, so reusing one instance for several messages can mix old and new values.
 */
public class TradingAccount
{

    /**
     * Stays null until getAmpClients first runs.
     */
    private AmpClients ampClients;
	/**
	 * Creates the AmpClients object on the first call and returns that same instance on every
	 * later call. Nothing in this class replaces or clears it.
	 */
	public final AmpClients getAmpClients()
    {
            if (ampClients == null)
            {
                ampClients = new AmpClients();
            }
            return ampClients;
    }

    private AmpGroups ampGroups;
    /**
     * Same lazy pattern as getAmpClients: the first call builds the object and later calls reuse
     * it.
     */
    public final AmpGroups getAmpGroups()
    {
        if (ampGroups == null)
            ampGroups = new AmpGroups();
        return ampGroups;
    }

    /**
     * Token 0 in both layouts, and the first value GetString writes in either layout.
     */
    private int accountId;
    public final int getAccountId()
    {
        return accountId;
    }
    public final void setAccountId(int value)
    {
        accountId = value;
    }

    /**
     * Drives IsDealer, and so decides how the group token is read and written. In the full layout
     * it sits at index 1, ahead of the group at index 7.
     */
    private int accountTypeId;
    public final int getAccountTypeId()
    {
        return accountTypeId;
    }

    public final void setAccountTypeId(int value)
    {
        accountTypeId = value;
    }

    /**
     * Rebuilt from accountTypeId on every call, so it always follows the current id. What an id
     * with no matching constant maps to is up to TradeAccountType.forValue.
     */
    public final TradeAccountType getAccountType()
    {
            return TradeAccountType.forValue(getAccountTypeId());
    }

    private String name;
    public final String getName()
    {
        return name;
    }
    public final void setName(String value)
    {
        name = value;
    }

    /**
     * Only the full layout carries this value, at index 3. The Login reader never touches it.
     */
    private boolean tradingEnabled;
    public final boolean getTradingEnabled()
    {
            return tradingEnabled;
    }
    public final void setTradingEnabled(boolean value)
    {
            tradingEnabled = value;
    }

    /**
     * Decoded from tradingStatusId on each call rather than stored, so setting the id is enough to
     * change the result.
     */
    public final AccountTradingStatus getTradingStatus()
    {
            return AccountTradingStatus.forValue(getTradingStatusId());
    }

    /**
     * Index 20 in the Login layout and 23 in the full layout.
     */
    private int tradingStatusId;
    public final int getTradingStatusId()
    {
        return tradingStatusId;
    }
    public final void setTradingStatusId(int value)
    {
        tradingStatusId = value;
    }

    /**
     * Index 16 in the Login layout and 4 in the full layout, parsed by the boolean helper in both.
     */
    private boolean enabled;
    public final boolean getEnabled()
    {
            return enabled;
    }
    public final void setEnabled(boolean value)
    {
            enabled = value;
    }

    /**
     * Index 17 in the Login layout and 5 in the full layout.
     */
    private int instrumentLimit;
    public final int getInstrumentLimit()
    {
        return instrumentLimit;
    }
    public final void setInstrumentLimit(int value)
    {
        instrumentLimit = value;
    }

    private int watchListItemLimit;
    public final int getWatchListItemLimit()
    {
        return watchListItemLimit;
    }
    public final void setWatchListItemLimit(int value)
    {
        watchListItemLimit = value;
    }

    /**
     * Single group id used for non-dealer accounts. The Login reader sets it straight from token 1
     * whatever the account type. The full layout sets it only through SetGroup, and only when
     * IsDealer is false.
     */
    private int tradeGroupId;
    public final int getTradeGroupId()
    {
        return tradeGroupId;
    }

    public final void setTradeGroupId(int value)
    {
        tradeGroupId = value;
    }

    /**
     * Leaves every field at its Java default, except accountCreationDate, which has its own
     * initializer.
     */
    public TradingAccount()
    {
    }

    /**
     * Needs a non-null message, because LoadFromString calls split on it directly.
     */
    public TradingAccount(String messageString, AccountDataMode accountDataMode)
    {
        LoadFromString(messageString, accountDataMode);
    }

    /**
     * Starts at millisecond 0 of the epoch rather than null, so a freshly built account still has
     * a Date to hand to the full-layout formatter. The getter returns this same mutable Date
     * object.
     */
    private java.util.Date accountCreationDate  = new java.util.Date(0);
    public final java.util.Date getAccountCreationDate()
    {
        return accountCreationDate;
    }
    public final void setAccountCreationDate(java.util.Date value)
    {
        accountCreationDate = value;
    }

    /**
     * Balance through availableMargin are read as doubles from tokens 4 to 10 in the Login layout
     * and 10 to 16 in the full layout. The class stores them as given and computes none of them
     * from the others.
     */
    private double balance;
    public final double getBalance()
    {
            return balance;
    }
    public final void setBalance(double value)
    {
            balance = value;
    }

    private double unrealisedPL;
    public final double getUnrealisedPL()
    {
        return unrealisedPL;
    }
    public final void setUnrealisedPL(double value)
    {
        unrealisedPL = value;
    }

    private double leverageOnPositions;
    public final double getLeverageOnPositions()
    {
        return leverageOnPositions;
    }
    public final void setLeverageOnPositions(double value)
    {
        leverageOnPositions = value;
    }

    private double collateralSecurity;
    public final double getCollateralSecurity()
    {
        return collateralSecurity;
    }
    public final void setCollateralSecurity(double value)
    {
        collateralSecurity = value;
    }

    private double usedMargin;
    public final double getUsedMargin()
    {
        return usedMargin;
    }
    public final void setUsedMargin(double value)
    {
        usedMargin = value;
    }

    private double equity;
    public final double getEquity()
    {
        return equity;
    }
    public final void setEquity(double value)
    {
        equity = value;
    }

    private double availableMargin;
    public final double getAvailableMargin()
    {
        return availableMargin;
    }
    public final void setAvailableMargin(double value)
    {
        availableMargin = value;
    }

    /**
     * Only the full layout carries remarks (index 17), and they are stored as raw text.
     */
    private String remarks;
    public final String getRemarks()
    {
        return remarks;
    }
    public final void setRemarks(String value)
    {
        remarks = value;
    }

    /**
     * Kept as raw text, not parsed into a date, so the value goes back out exactly as it came in.
     * It is token 11 in the Login layout and 18 in the full layout.
     */
    private String interestWaiveoffExpiryDate;
    public final String getInterestWaiveoffExpiryDate()
    {
        return interestWaiveoffExpiryDate;
    }
    public final void setInterestWaiveoffExpiryDate(String value)
    {
        interestWaiveoffExpiryDate = value;
    }

    private int hedgeModeId;
    public final int getHedgeModeId()
    {
        return hedgeModeId;
    }
    public final void setHedgeModeId(int value)
    {
        hedgeModeId = value;
    }

    /**
     * Enum view decoded from hedgeModeId on each call.
     */
    public final HedgeMode getHedgeMode()
    {
            return HedgeMode.forValue(getHedgeModeId());
    }

    private int routeInterfaceId;
    public final int getRouteInterfaceId()
    {
        return routeInterfaceId;
    }
    public final void setRouteInterfaceId(int value)
    {
        routeInterfaceId = value;
    }

    /**
     * Enum view decoded from autoExecutionModeId on each call, the same way getTradingStatus is.
     */
    public final AutoExecutionMode getAutoExecutionMode()
    {
            return AutoExecutionMode.forValue(getAutoExecutionModeId());
    }

    private int autoExecutionModeId;
    public final int getAutoExecutionModeId()
    {
        return autoExecutionModeId;
    }
    public final void setAutoExecutionModeId(int value)
    {
        autoExecutionModeId = value;
    }

    /**
     * Filled only by the full layout, at index 22.
     */
    private int cmAccountId;
    public final int getCMAccountId()
    {
        return cmAccountId;
    }

    public final void setCMAccountId(int value)
    {
        cmAccountId = value;
    }

    /**
     * Neither the readers nor GetString use this field; only its own accessors do.
     */
    private Object accountInfo;
    public final Object getAccountInfo()
    {
        return accountInfo;
    }
    public final void setAccountInfo(Object value)
    {
        accountInfo = value;
    }

    /**
     * Group ids for dealer-type accounts, filled by SetGroup and joined back into text by
     * GetGroup. It can be null. The getter returns the live array, so changes made to it change
     * this account.
     */
    private int[] dealerGroups;
    public final int[] getDealerGroups()
    {
        return dealerGroups;
    }
    public final void setDealerGroups(int[] value)
    {
        dealerGroups = value;
    }

    /**
     * Token 36 in the Login layout and 24 in the full layout.
     */
    private String emailId;
    public final String getEmailId()
    {
        return emailId;
    }
    public final void setEmailId(String value)
    {
        emailId = value;
    }

    private int agentAccountId;
    public final int getAgentAccountId()
    {
        return agentAccountId;
    }
    public final void setAgentAccountId(int value)
    {
        agentAccountId = value;
    }

    /**
     * Only the full layout carries this value, at index 26.
     */
    private double stopOutLevel;
    public final double getStopOutLevel()
    {
        return stopOutLevel;
    }
    public final void setStopOutLevel(double value)
    {
        stopOutLevel = value;
    }

    /**
     * A byte, so only values from -128 to 127 fit. The full layout parses it with the byte helper
     * at index 27.
     */
    private byte creditRating;
    public final byte getCreditRating()
    {
        return creditRating;
    }
    public final void setCreditRating(byte value)
    {
        creditRating = value;
    }

    private byte tradingPatternId;
    public final byte getTradingPatternId()
    {
        return tradingPatternId;
    }
    public final void setTradingPatternId(byte value)
    {
        tradingPatternId = value;
    }

    private String organizationName;
    public final String getOrganizationName()
    {
        return organizationName;
    }
    public final void setOrganizationName(String value)
    {
        organizationName = value;
    }

    private int organizationId;
    public final int getOrganizationId()
    {
        return organizationId;
    }
    public final void setOrganizationId(int value)
    {
        organizationId = value;
    }

    /**
     * Index 29 in the full layout. getMarginStatus decodes it on each call.
     */
    private int marginStatusId;
    public final int getMarginStatusId()
    {
        return marginStatusId;
    }
    public final void setMarginStatusId(int value)
    {
        marginStatusId = value;
    }

    public final AccountMarginStatus getMarginStatus()
    {
        return AccountMarginStatus.forValue(getMarginStatusId());
    }

    private double marginPercentage;
    public final double getMarginPercentage()
    {
        return marginPercentage;
    }
    public final void setMarginPercentage(double value)
    {
        marginPercentage = value;
    }

    private double storage;
    public final double getStorage()
    {
        return storage;
    }
    public final void setStorage(double value)
    {
        storage = value;
    }

    /**
     * A short, parsed with the short helper from index 30 of the full layout.
     */
    private short storageWaiveoffDays;
    public final short getStorageWaiveoffDays()
    {
        return storageWaiveoffDays;
    }
    public final void setStorageWaiveoffDays(short value)
    {
        storageWaiveoffDays = value;
    }

    /**
     * Byte id decoded by getStorageWaiveOffMode. It is index 31 in the full layout and is not in
     * the Login layout.
     */
    private byte storageWaiveOffModeId;
    public final byte getStorageWaiveOffModeId()
    {
        return storageWaiveOffModeId;
    }
    public final void setStorageWaiveOffModeId(byte value)
    {
        storageWaiveOffModeId = value;
    }

    public final fenroNix.Amp.StorageWaiveOffMode getStorageWaiveOffMode()
    {
            return fenroNix.Amp.StorageWaiveOffMode.forValue(getStorageWaiveOffModeId());
    }

    private boolean isRolloverAccount;
    public final boolean getIsRolloverAccount()
    {
            return isRolloverAccount;
    }
    public final void setIsRolloverAccount(boolean value)
    {
            isRolloverAccount = value;
    }

    private int primaryAccountHolderUserid;
    public final int getPrimaryAccountHolderUserid()
    {
        return primaryAccountHolderUserid;
    }
    public final void setPrimaryAccountHolderUserid(int value)
    {
        primaryAccountHolderUserid = value;
    }

    private int ibAccountId;
    public final int getIBAccountId()
    {
        return ibAccountId;
    }
    public final void setIBAccountId(int value)
    {
        ibAccountId = value;
    }

    /**
     * Stored and sent as a plain int (index 35 in the full layout); nothing here decodes it.
     */
    private int highlightColor;
    public final int getHighlightColor()
    {
        return highlightColor;
    }
    public final void setHighlightColor(int value)
    {
        highlightColor = value;
    }

    /**
     * Bit mask of AvailableOrderType values, with 0 meaning none. Index 24 in the Login layout and
     * 36 in the full layout.
     */
    private int AvailableOrderTypesId;
    public final int getAvailableOrderTypesId()
    {
        return AvailableOrderTypesId;
        
    }
    public final void setAvailableOrderTypesId(int value)
    {
        AvailableOrderTypesId = value;
    }

    /**
     * Turns the stored mask into a set of order types. A mask of 0 gives a set holding only None.
     * Any other mask gives every non-None constant whose bits are all set in it. A nonzero mask
     * that matches no constant therefore gives an empty set, not {None}.
     */
    public final java.util.EnumSet<AvailableOrderType> getAvailableOrderTypes()
    {
        if (getAvailableOrderTypesId() == 0)
        {
            return java.util.EnumSet.of(AvailableOrderType.None);
        }
        else
        {
            // allOf walks the constants in declaration order, and the EnumSet result keeps that
            // order.
            java.util.EnumSet<AvailableOrderType> availableOrderTypes = java.util.EnumSet.allOf(AvailableOrderType.class);
            java.util.EnumSet<AvailableOrderType> returnList = java.util.EnumSet.noneOf(AvailableOrderType.class);

            for (AvailableOrderType s : availableOrderTypes)
            {
                // None is skipped so that it appears only in the zero-mask case above.
                if (s == AvailableOrderType.None)
                {
                    continue;
                }

                // Each constant's bit value comes from EnumHelper.GetValueSafe.
                int bitValue = fenroNix.Utils.EnumHelper.GetValueSafe(s);
                // A constant is kept only when all of its bits are present. For example, with mask
                // 6 and constants worth 1, 2 and 4, the constants worth 2 and 4 are kept and 1 is
                // left out. A constant worth 0 would pass this test for every mask.
                if ((getAvailableOrderTypesId() & bitValue) == bitValue)
                {
                    returnList.add(s);
                }

            }

            return returnList;
        }
    }

    private int parentAccountId;
    public final int getParentAccountId()
    {
        return parentAccountId;
    }
    public final void setParentAccountId(int value)
    {
        parentAccountId = value;
    }

    private byte parentAccountRelationId;
    public final byte getParentAccountRelationId()
    {
        return parentAccountRelationId;
    }
    public final void setParentAccountRelationId(byte value)
    {
        parentAccountRelationId = value;
    }

    /**
     * Decoded from the stored byte id on each call.
     */
    public final fenroNix.Amp.ParentAccountRelation getParentAccountRelation()
    {
            return fenroNix.Amp.ParentAccountRelation.forValue(getParentAccountRelationId());
    }

    private int accountAccessTypeId;
    public final int getAccountAccessTypeId()
    {
        return accountAccessTypeId;
    }

    public final void setAccountAccessTypeId(int value)
    {
        accountAccessTypeId = value;
    }

    private boolean isSimulationAccount;
    public final boolean getIsSimulationAccount()
    {
            return isSimulationAccount;
    }
    public final void setIsSimulationAccount(boolean value)
    {
            isSimulationAccount = value;
    }

    /**
     * The character with code 7. GetGroup and SetGroup both use it to separate dealer group ids
     * inside the single group token.
     */
    public static final char DealerGroupsDelimiter = (char)7;

    /**
     * An int read at index 28 in the Login layout and 39 in the full layout.
     */
    private int accountSettings1;
    public final void setAccountSettings1(int value)
    {
        accountSettings1 = value;
    }
    public final int getAccountSettings1()
    {
        return accountSettings1;
    }

    
    /**
     * Only the Login reader fills this (index 29), and neither GetString layout writes it out.
     */
    private String LastEditedTime;
    public String getLastEditedTime() {
        return LastEditedTime;
    }

    public void setLastEditedTime(String LastEditedTime) {
        this.LastEditedTime = LastEditedTime;
    }
    
    
    /**
     * Only the Login reader fills this (index 32), and neither GetString layout writes it out.
     */
    private double UnclearedFund;
    public double getUnclearedFund() {
        return UnclearedFund;
    }

    public void setUnclearedFund(double UnclearedFund) {
        this.UnclearedFund = UnclearedFund;
    }
    
    /**
     * Index 33 in the Login layout and 44 in the full layout.
     */
    private int CurrencyId;
    public int getCurrencyId() {
        return CurrencyId;
    }

    public void setCurrencyId(int CurrencyId) {
        this.CurrencyId = CurrencyId;
    }
    
    
    /**
     * Unlike accountSettings1, this is kept as raw text. It is index 34 in the Login layout and 45
     * in the full layout.
     */
    private String accountSettings2;
    public final String getAccountSettings2()
    {
        return accountSettings2;
    }
    public final void setAccountSettings2(String value)
    {
        accountSettings2 = value;
    }

    /**
     * Index 35 in the Login layout and 46 in the full layout, parsed as a double.
     */
    private double oneSideMargin;    
    public final double getOneSideMargin()
    {
        return oneSideMargin;
    }
    public final void setOneSideMargin(double value)
    {
        oneSideMargin = value;
    }

    /**
     * Parses a message into this instance: it takes the part before the first outer separator,
     * splits that part into tokens and dispatches them by mode. Login uses the Login layout, and
     * every other mode, including null, uses the full layout. Fields whose tokens are absent keep
     * their current values.
     */
    public final void LoadFromString(String messageString, AccountDataMode accountDataMode)
    {
        // Inner separator between the account's fields.
        final String MESSAGE_DELIMITER = fenroNix.Amp.MessageDelimiterType.MessageInnerTagSeperatortwString;

        String[] messageArray;
        // String.split treats its argument as a regular expression. Only element 0 is used, so
        // anything after the first outer separator is ignored here.
        String tempAccountString = messageString.split(fenroNix.Amp.MessageDelimiterType.MessageInnerTagSeperatorthrString)[0];
        // split also drops trailing empty strings, so empty fields at the end never reach the
        // readers and their setters are not called.
        messageArray = tempAccountString.split(MESSAGE_DELIMITER);

        String[] accountIndexes = messageArray;

        // Compares by reference; any mode other than Login takes the full-layout branch.
        if (accountDataMode == AccountDataMode.Login)
        {
        	setLoginDataMode(accountIndexes);
        }
        else
        {
        	setAllDataMode(accountIndexes);
        }
    }

    /**
    Login Mode
    0 AccountId
    1 Group
    2 AccountTypeid
    3 OrganizationId
    4-4 Balance
    5-5 UnrealisedPL
    6-6 LeverageOnPositions
    7-7 CollateralSecurity
    8-8 MarginUsed
    9-9 Equity
    10-10 AvailableMargin
    11 Interest Waive off expiry Date
    12 Hedge Mode
    13 Route Interface
    14 Auto Execution
    15 Name
    16 Enabled
    17 InstrumentLimit
    18 WatchlistItemLimit
    19 AccountAccessType
    20 TradingStatusId
    21 IsSimulationAccount
    22 Storage
    23 Account Holder User id
    24 AvailableOrderTypes
    25 AgentAccountId
    26 ParentAccountId
    27 ParentAccountRelationId
    28 AccountSettings1
    29 LastEditedTime
    32 UnclearedFund
    33 CurrencyId
    34 AccountSetings2
    35 OneSideMargin
    36 EMAILID
    */
    private void setLoginDataMode(String[] accountIndexes)
    {
        // Walks the tokens by position, and the switch maps each index to one setter. A shorter
        // message leaves later fields unchanged, and tokens past index 36 fall to default and are
        // ignored.
        for (int index = 0; index < accountIndexes.length; index++)
        {
            String  token = accountIndexes[index];
            // Numeric tokens go through NumberHelper parse calls, which decide what empty or
            // malformed text becomes. The switch itself does no checking.
            switch (index)
            {
                case 0:
                    setAccountId(NumberHelper.TryParseIntOrDefault(token));
                    break;
                case 1:
                    // The group is stored as a trade group id whatever the account type. Unlike
                    // the full layout, this reader never fills dealerGroups.
                    setTradeGroupId(NumberHelper.TryParseIntOrDefault(token));
                    break;
                case 2:
                    setAccountTypeId(NumberHelper.TryParseIntOrDefault(token));
                    break;
                case 3:
                    setOrganizationId(NumberHelper.TryParseIntOrDefault(token));
                    break;
                case 4:
                    setBalance(NumberHelper.TryParseDoubleOrDefault(token));
                    break;
                case 5:
                    setUnrealisedPL(NumberHelper.TryParseDoubleOrDefault(token));
                    break;
                case 6:
                    setLeverageOnPositions(NumberHelper.TryParseDoubleOrDefault(token));
                    break;
                case 7:
                    setCollateralSecurity(NumberHelper.TryParseDoubleOrDefault(token));
                    break;
                case 8:
                    setUsedMargin(NumberHelper.TryParseDoubleOrDefault(token));
                    break;
                case 9:
                    setEquity(NumberHelper.TryParseDoubleOrDefault(token));
                    break;
                case 10:
                    setAvailableMargin(NumberHelper.TryParseDoubleOrDefault(token));
                    break;
                case 11:
                    // Kept as raw text; no date parsing is done in this layout.
                    setInterestWaiveoffExpiryDate(token);
                    break;
                case 12:
                    setHedgeModeId(NumberHelper.TryParseIntOrDefault(token));
                    break;
                case 13:
                    setRouteInterfaceId(NumberHelper.TryParseIntOrDefault(token));
                    break;
                case 14:
                    setAutoExecutionModeId(NumberHelper.TryParseIntOrDefault(token));
                    break;
                case 15:
                    // Raw text, so an empty token gives an empty name.
                    setName(token);
                    break;
                case 16:
                    setEnabled(NumberHelper.TryParseBooleanOrDefault(token));
                    break;
                case 17:
                    setInstrumentLimit(NumberHelper.TryParseIntOrDefault(token));
                    break;
                case 18:
                    setWatchListItemLimit(NumberHelper.TryParseIntOrDefault(token));
                    break;
                case 19:
                    setAccountAccessTypeId(NumberHelper.TryParseIntOrDefault(token));
                    break;
                case 20:
                    setTradingStatusId(NumberHelper.TryParseIntOrDefault(token));
                    break;
                case 21:
                    setIsSimulationAccount(NumberHelper.TryParseBooleanOrDefault(token));
                    break;
                case 22:
                    setStorage(NumberHelper.TryParseDoubleOrDefault(token));
                    break;
                case 23:
                    setPrimaryAccountHolderUserid(NumberHelper.TryParseIntOrDefault(token));
                    break;
                case 24:
                    // Raw mask; getAvailableOrderTypes decodes it into order types.
                    setAvailableOrderTypesId(NumberHelper.TryParseIntOrDefault(token));
                    break;
                case 25:
                    setAgentAccountId(NumberHelper.TryParseIntOrDefault(token));
                    break;
                case 26:
                    setParentAccountId(NumberHelper.TryParseIntOrDefault(token));
                    break;
                case 27:
                    // Parsed with the byte helper to match the byte field.
                    setParentAccountRelationId(NumberHelper.TryParseByteOrDefault(token));
                    break;
                case 28:
                    setAccountSettings1(NumberHelper.TryParseIntOrDefault(token));
                    break;
                case 29:
                    // Text kept as is. Indexes 30 and 31 have no case, so those tokens fall to
                    // default and are skipped.
                    setLastEditedTime(token);
                    break;
                case 32:
                    setUnclearedFund(NumberHelper.TryParseDoubleOrDefault(token));
                    break;
                case 33:
                    setCurrencyId(NumberHelper.TryParseIntOrDefault(token));
                    break;
                case 34:
                    setAccountSettings2(token);
                    break;
                case 35:
                    setOneSideMargin(NumberHelper.TryParseDoubleOrDefault(token));
                    break;
                case 36:
                    setEmailId(token);
                    break;
                default:
                    break;
            }

        }

    }

    /**
    All Data Mode
    0 AccountId
    1 Account Type
    2 Account Name
    3 Trading Enabled
    4 Enabled
    5 InstrumentLimit
    6 WatchlistItemLimit
    7 Group
    8 AccountCreationDate
    9 OrganizationId
    10 Balance
    11 UnrealisedPL
    12 LeverageOnPositions
    13 CollateralSecurity
    14 UsedMargin
    15 Equity
    16 AvailableMargin
    17 Remarks
    18 Interest Waive off expiry Date
    19 Hedge Mode Id
    20 Route Interface Id
    21 Auto execution Mode
    22 CMAccountId
    23 TradingStatusId
    24 EMAILID
    25 AgentAccountId
    26 StopOutLevel
    27 CreditRating
    28 TradingPattern
    29 MarginStatusId
    30 StorageWaiveoffDays
    31 StorageWaiveOffModeId
    32 IsRolloverAccount
    33 PrimaryAccountHolderUserid
    34 IBAccountId
    35 HighlightColor
    36 AvailableOrderTypes
    37 ParentAccountId
    38 ParentAccountRelationId
    39 AccountSettings1
    44 CurrencyId
    45 AccountSetings2
    46 OneSideMargin
    */
    private void setAllDataMode(String[] accountIndexes)
    {
        // Same position walk as the Login reader, using the full layout's indexes. Missing
        // trailing tokens leave those fields as they were.
        for (int index = 0; index < accountIndexes.length; index++)
        {
            String  token = accountIndexes[index];

            switch (index)
            {
                case 0:
                    setAccountId(NumberHelper.TryParseIntOrDefault(token));
                    break;
                case 1:
                    // Set at index 1 so that IsDealer, which SetGroup consults at index 7, already
                    // sees the type from this message.
                    setAccountTypeId(NumberHelper.TryParseIntOrDefault(token));
                    break;
                case 2:
                    // Reads the same element as token, stored as raw text.
                    setName(accountIndexes[2]);
                    break;
                case 3:
                    setTradingEnabled(NumberHelper.TryParseBooleanOrDefault(token));
                    break;
                case 4:
                    setEnabled(NumberHelper.TryParseBooleanOrDefault(token));
                    break;
                case 5:
                    setInstrumentLimit(NumberHelper.TryParseIntOrDefault(token));
                    break;
                case 6:
                    setWatchListItemLimit(NumberHelper.TryParseIntOrDefault(token));
                    break;
                case 7:
                    // SetGroup branches on the type parsed at index 1. For example, a Dealer type
                    // makes this token a delimited list of ids, while a non-dealer type makes it a
                    // single trade group id.
                    SetGroup(token);
                    break;
                case 8:
                    // The text is converted by AmpDateFormatter, the counterpart of the
                    // ConvertDateToAmpFormat call in GetString.
                    setAccountCreationDate(fenroNix.Amp.AmpDateFormatter.ConvertStringToDateFormat(token));
                    break;
                case 9:
                    setOrganizationId(NumberHelper.TryParseIntOrDefault(token));
                    break;
                case 10:
                    setBalance(NumberHelper.TryParseDoubleOrDefault(token));
                    break;
                case 11:
                    setUnrealisedPL(NumberHelper.TryParseDoubleOrDefault(token));
                    break;
                case 12:
                    setLeverageOnPositions(NumberHelper.TryParseDoubleOrDefault(token));
                    break;
                case 13:
                    setCollateralSecurity(NumberHelper.TryParseDoubleOrDefault(token));
                    break;
                case 14:
                    setUsedMargin(NumberHelper.TryParseDoubleOrDefault(token));
                    break;
                case 15:
                    setEquity(NumberHelper.TryParseDoubleOrDefault(token));
                    break;
                case 16:
                    setAvailableMargin(NumberHelper.TryParseDoubleOrDefault(token));
                    break;
                case 17:
                    setRemarks(token);
                    break;
                case 18:
                    setInterestWaiveoffExpiryDate(token);
                    break;
                case 19:
                    setHedgeModeId(NumberHelper.TryParseIntOrDefault(token));
                    break;
                case 20:
                    setRouteInterfaceId(NumberHelper.TryParseIntOrDefault(token));
                    break;
                case 21:
                    setAutoExecutionModeId(NumberHelper.TryParseIntOrDefault(token));
                    break;
                case 22:
                    setCMAccountId(NumberHelper.TryParseIntOrDefault(token));
                    break;
                case 23:
                    setTradingStatusId(NumberHelper.TryParseIntOrDefault(token));
                    break;
                case 24:
                    setEmailId(token);
                    break;
                case 25:
                    setAgentAccountId(NumberHelper.TryParseIntOrDefault(token));
                    break;
                case 26:
                    setStopOutLevel(NumberHelper.TryParseDoubleOrDefault(token));
                    break;
                case 27:
                    // Byte helper for the byte field.
                    setCreditRating(NumberHelper.TryParseByteOrDefault(token));
                    break;
                case 28:
                    setTradingPatternId(NumberHelper.TryParseByteOrDefault(token));
                    break;
                case 29:
                    setMarginStatusId(NumberHelper.TryParseIntOrDefault(token));
                    break;
                case 30:
                    // Short helper for the short field.
                    setStorageWaiveoffDays(NumberHelper.TryParseShortOrDefault(token));
                    break;
                case 31:
                    setStorageWaiveOffModeId(NumberHelper.TryParseByteOrDefault(token));
                    break;
                case 32:
                    setIsRolloverAccount(NumberHelper.TryParseBooleanOrDefault(token));
                    break;
                case 33:
                    setPrimaryAccountHolderUserid(NumberHelper.TryParseIntOrDefault(token));
                    break;
                case 34:
                    setIBAccountId(NumberHelper.TryParseIntOrDefault(token));
                    break;
                case 35:
                    setHighlightColor(NumberHelper.TryParseIntOrDefault(token));
                    break;
                case 36:
                    setAvailableOrderTypesId(NumberHelper.TryParseIntOrDefault(token));
                    break;
                case 37:
                    setParentAccountId(NumberHelper.TryParseIntOrDefault(token));
                    break;
                case 38:
                    setParentAccountRelationId(NumberHelper.TryParseByteOrDefault(token));
                    break;
                case 39:
                    // Indexes 40 to 43 have no case and are skipped, and the reader resumes at 44.
                    setAccountSettings1(NumberHelper.TryParseIntOrDefault(token));
                    break;
                case 44:
                    setCurrencyId(NumberHelper.TryParseIntOrDefault(token));
                    break;
                case 45:
                    setAccountSettings2(token);
                    break;
                case 46:
                    setOneSideMargin(NumberHelper.TryParseDoubleOrDefault(token));
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * True for the Dealer, SuperDealer, ChiefDealer and Admin types, worked out from accountTypeId
     * on each call. Any other result of forValue counts as non-dealer. The answer decides the
     * group format in both GetGroup and SetGroup.
     */
    public final boolean IsDealer()
    {
        TradeAccountType tradeAccountType = TradeAccountType.forValue(getAccountTypeId());

        return (tradeAccountType == TradeAccountType.Dealer || tradeAccountType == TradeAccountType.SuperDealer || tradeAccountType == TradeAccountType.ChiefDealer || tradeAccountType == TradeAccountType.Admin);         
    }

    /**
     * Builds the group token for the full layout. For a dealer, the ids are rendered in decimal
     * and passed to the join helper with DealerGroupsDelimiter; for example, {5, 3} becomes 5, the
     * code-7 character, then 3. A dealer whose dealerGroups is null gives an empty string. A
     * non-dealer gives tradeGroupId as decimal text.
     */
    private String GetGroup()
    {
        String group = "";

        if (IsDealer())
        {
            // With no array the group stays empty instead of throwing; an empty array also yields
            // no ids.
            if (getDealerGroups() != null)
            {
                String[] groupsString = new String[getDealerGroups().length];
                for (int index = 0; index < groupsString.length; index++)
                {
                    groupsString[index] =  Integer.toString(getDealerGroups()[index]);
                }
                
                group = DotNetToJavaStringHelper.join(new Character(DealerGroupsDelimiter).toString(), groupsString);
            }
        }
        else
        {
            // Non-dealers always produce a number, 0 included, never an empty string.
            group = new Integer(getTradeGroupId()).toString();
        }
        return group;
    }

    /**
     * Reverse of GetGroup, and it depends on accountTypeId already being set. For a dealer, the
     * value is split on the delimiter, and each piece is parsed and kept only if it is positive
     * and not seen before, in order of first appearance. Pieces 5, 3, 5, 0 and -2 give the array
     * {5, 3}. A non-dealer value is parsed into tradeGroupId.
     */
    private void SetGroup(String value)
    {
        if (IsDealer())
        {
            // A null or empty value leaves dealerGroups as it was rather than clearing it.
            if (!DotNetToJavaStringHelper.isNullOrEmpty(value))
            {
                String[] parsedArray = fenroNix.Utils.StringHelper.SplitRemoveEmptyEntries(value, DealerGroupsDelimiter);
                java.util.ArrayList<Integer> list = new java.util.ArrayList<Integer>();

                for (String parsedStringValue : parsedArray)
                {
                    // Whatever the parse helper returns for bad text is then dropped by the
                    // positive check unless it is above 0.
                    int groupid = NumberHelper.TryParseIntOrDefault(parsedStringValue);
                    if (groupid > 0)
                    {
                        // contains compares boxed Integers with equals, so duplicates are found by
                        // value.
                        if (!list.contains(groupid))
                        {
                            list.add(groupid);
                        }
                    }
                }
                // Replaces the whole array, so ids from an earlier message do not carry over once
                // a non-empty value arrives.
                setDealerGroups(fenroNix.Utils.ArrayHelper.ConvertListIntegersToIntArray(list));
            }
        }
        else
        {
            // An empty or null value still goes through the parse helper, which decides the
            // resulting id.
            setTradeGroupId(NumberHelper.TryParseIntOrDefault(value));
        }
    }

    /**
     * Writes this account as a message in the chosen layout, formatted with the application
     * locale, which can affect how numbers such as the doubles are written. Login uses pattern 37
     * and passes getTradeGroupId directly. Every other mode uses pattern 47 and passes GetGroup,
     * so dealer accounts send their dealer group list there.
     */
    public final String GetString(AccountDataMode accountDataMode)
    {
        switch (accountDataMode)
        {
            case Login:
                // Where each value lands depends on the pattern returned for 37. LastEditedTime
                // and UnclearedFund are not passed, so the argument list jumps from
                // AccountSettings1 to CurrencyId.
                return String.format(fenroNix.LanguageSetting.LanguageSetting.getAppLocale(),
                                    fenroNix.Amp.AmpMessageFormat.GetMessageFormat(37),
                                    getAccountId(),		//0 AccountId
                                    getTradeGroupId(),          //1 Group
                                    getAccountTypeId(),         //2 AccountTypeid
                                    getOrganizationId(),        //3 OrganizationId
                                    getBalance(),			//4 Balance
                                    getUnrealisedPL(),          //5 UnrealisedPL
                                    getLeverageOnPositions(),   //6 LeverageOnPositions
                                    getCollateralSecurity(),    //7 CollateralSecurity
                                    getUsedMargin(),            //8 UsedMargin
                                    getEquity(),                //9 Equity
                                    getAvailableMargin(),       //10 AvailableMargin
                                    getInterestWaiveoffExpiryDate(), // 11 Interest waive off expiry Date
                                    getHedgeModeId(),           // 12 Hedge Mode
                                    getRouteInterfaceId(),      // 13 Route Interface
                                    getAutoExecutionModeId(),   //14 Auto Execution Mode
                                    getName(),                  //15 Name
                                    getEnabled(),		// 16 Enabled
                                    getInstrumentLimit(),       // 17 InstrumentLimit
                                    getWatchListItemLimit(),    //18 WatchlistItemLimit
                                    getAccountAccessTypeId(),   //19 AccountAccessType
                                    getTradingStatusId(),       //20 TradingStatusId
                                    getIsSimulationAccount(),   //21 isSimulationAccount
                                    getStorage(),                //22 storage
                                    getPrimaryAccountHolderUserid(),//23 PrimaryAccountHolderUserId
                                    getAvailableOrderTypesId(), //24 AvailableOrderTypes
                                    getAgentAccountId(),        //25 AgentAccountId
                                    getParentAccountId(),		//26 ParentAccountId
                                    getParentAccountRelationId(), //27 ParentAccountRelationId
                                    getAccountSettings1(),      //28 AccountSettings1
                                	getCurrencyId(),		//33 CurrencyId
                                	getAccountSettings2(),		//34 AccountSetings2
                                	getOneSideMargin(),         //35 OneSideMargin
                                	getEmailId());			//36	EMAILID
            default:
                // The full layout, whose arguments follow the index order of setAllDataMode. The
                // group is rendered by GetGroup and the creation date by AmpDateFormatter. Nothing
                // is passed for indexes 40 to 43, which that reader also skips.
                return String.format(fenroNix.LanguageSetting.LanguageSetting.getAppLocale(), fenroNix.Amp.AmpMessageFormat.GetMessageFormat(47),
                        getAccountId(),
                        getAccountTypeId(),
                        getName(),
                        getTradingEnabled(),
                        getEnabled(),
                        getInstrumentLimit(),
                        getWatchListItemLimit(),
                        GetGroup(),
                        fenroNix.Amp.AmpDateFormatter.ConvertDateToAmpFormat(getAccountCreationDate()),
                        getOrganizationId(),
                        getBalance(),
                        getUnrealisedPL(),
                        getLeverageOnPositions(),
                        getCollateralSecurity(),
                        getUsedMargin(),
                        getEquity(),
                        getAvailableMargin(),
                        getRemarks(),
                        getInterestWaiveoffExpiryDate(),
                        (int)getHedgeModeId(),
                        getRouteInterfaceId(),
                        getAutoExecutionModeId(),
                        getCMAccountId(),
                        getTradingStatusId(),        //TradingStatusId
                        getEmailId(),               //EMAILID
                        getAgentAccountId(),        //AgentAccountId
                        getStopOutLevel(),  //StopOutLevel
                        getCreditRating(),	//CreditRating
                        getTradingPatternId(),      //TradingPattern
                        getMarginStatusId(), //MarginStatusId
                        getStorageWaiveoffDays(),    //StorageWaiveoffDays
                        getStorageWaiveOffModeId(),  //StorageWaiveOffModeId
                        getIsRolloverAccount(),      //IsRolloverAccount
                        getPrimaryAccountHolderUserid(),
                        getIBAccountId(),
                        getHighlightColor(),
                        getAvailableOrderTypesId(),
                        getParentAccountId(), // 37 ParentAccountId
                        getParentAccountRelationId(), // 38 ParentAccountRelationId
                        getAccountSettings1(),      //39 AccountSettings1
                        getCurrencyId(),		// 44	CurrencyId
                        getAccountSettings2(),		// 45 AccountSettings2
                        getOneSideMargin());		// 46	OneSideMargin
        }
    }
}
