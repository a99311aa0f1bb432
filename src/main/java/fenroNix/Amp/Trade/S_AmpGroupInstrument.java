/*
 * Holds one instrument's settings inside a trading group: identifiers, order-quantity limits,
 * spreads, interest rates, minimum pip distances, several margins, commission and mode ids, most
 * kept as the text they arrived in. LoadFromString fills the fields by position from one delimited
 * record. GetString writes the same 28 values back through a shared message format in the same
 * order, so a switch index and a format argument position describe the same field. The string
 * constructor parses at once, while the no-argument constructor leaves Java defaults.
 * getAvailableOrderSettings turns the stored order-settings integer into an EnumSet through a
 * helper.
 */
package fenroNix.Amp.Trade;

import fenroNix.Amp.MessageDelimiterType;

    /**
     * A plain mutable holder: setters store values without any check, and the String fields are
     * never converted here, so a value such as an order quantity step stays exactly as received.
     */
    public class S_AmpGroupInstrument {
        /**
         * Record index 0; S_AmpGroupInstruments keys its map by this id, so a later record with
         * the same id replaces an earlier one there.
         */
        private int privateGroupDetailsId;
        /**
         * Record index 25, kept as text.
         */
        private String InitialSellMargin;
        /**
         * Record index 24; stored as text and not parsed into a date or time here.
         */
        private String LastEditedTime;
        /**
         * Record index 22, parsed to int.
         */
        private int MarginCalcModeId;
        /**
         * Record index 23, parsed to int.
         */
        private int STPServerId;

        @SuppressWarnings("unused")
	public String getInitialSellMargin() {
            return InitialSellMargin;
        }
        public void setInitialSellMargin(String value) {
            InitialSellMargin = value;
        }

        public final int getGroupDetailsId()
        {
            return privateGroupDetailsId;
        }
        public final void setGroupDetailsId(int value)
        {
            privateGroupDetailsId = value;
        }

        /**
         * Neither filled by LoadFromString nor written by GetString, so it stays null unless
         * setGroupName is called.
         */
        private String privateGroupName;
        @SuppressWarnings("unused")
	public final String getGroupName()
        {
            return privateGroupName;
        }
        public final void setGroupName(String value)
        {
            privateGroupName = value;
        }

        /**
         * Record index 1.
         */
        private int privateGroupId;
        public final int getGroupId()
        {
            return privateGroupId;
        }
        public final void setGroupId(int value)
        {
            privateGroupId = value;
        }

        /**
         * Like the group name, this is outside the record layout and stays null unless
         * setInstrumentCode is called.
         */
        private String privateInstrumentCode;
        @SuppressWarnings("unused")
	public final String getInstrumentCode()
        {
            return privateInstrumentCode;
        }
        public final void setInstrumentCode(String value)
        {
            privateInstrumentCode = value;
        }

        /**
         * Record index 2.
         */
        private int privateInstrumentId;
        public final int getInstrumentId()
        {
            return privateInstrumentId;
        }
        public final void setInstrumentId(int value)
        {
            privateInstrumentId = value;
        }

        /**
         * Indexes 3 to 5 hold the step, maximum and minimum order quantity, all as text.
         */
        private String privateOrderQtyStep;
        public final String getOrderQtyStep()
        {
            return privateOrderQtyStep;
        }
        public final void setOrderQtyStep(String value)
        {
            privateOrderQtyStep = value;
        }

        private String privateMaxOrderQty;
        public final String getMaxOrderQty() {
            return privateMaxOrderQty;
        }
        public final void setMaxOrderQty(String maxOrderQty) {
            this.privateMaxOrderQty = maxOrderQty;
        }

        private String privateMinOrderQty;
        public final String getMinOrderQty() {
            return privateMinOrderQty;
        }
        public final void setMinOrderQty(String value) {
            this.privateMinOrderQty = value;
        }

        /**
         * Indexes 6 to 8 hold spread bid, spread ask and spread type id, all as text.
         */
        private String privateSpreadBid;
        @SuppressWarnings("unused")
	public final String getSpreadBid() {
            return privateSpreadBid;
        }
        public final void setSpreadBid(String spreadBid) {
            this.privateSpreadBid = spreadBid;
        }

        private String privateSpreadAsk;
        @SuppressWarnings("unused")
	public final String getSpreadAsk() {
            return privateSpreadAsk;
        }
        public final void setSpreadAsk(String value) {
            this.privateSpreadAsk = value;
        }

        private String privateSpreadTypeId;
        public final String getSpreadTypeId() {
            return privateSpreadTypeId;
        }
        public final void setSpreadTypeId(String value) {
            this.privateSpreadTypeId = value;
        }

        /**
         * Indexes 9 and 10 hold the buy and sell interest rates.
         */
        private String privateBuyInterestRate;
        public final String getBuyInterestRate() {
            return privateBuyInterestRate;
        }
        public final void setBuyInterestRate(String value) {
            this.privateBuyInterestRate = value;
        }

        private String privateSellInterestRate;
        public final String getSellInterestRate() {
            return privateSellInterestRate;
        }
        public final void setSellInterestRate(String value) {
            this.privateSellInterestRate = value;
        }

        /**
         * Indexes 11 and 12 hold the limit and stop minimum pips.
         */
        private String privateLimitMinPips;
        @SuppressWarnings("unused")
	public final String getLimitMinPips() {
            return privateLimitMinPips;
        }
        public final void setLimitMinPips(String minLimitPips) {
            this.privateLimitMinPips = minLimitPips;
        }

        private String privateStopMinPips;
        @SuppressWarnings("unused")
	public final String getStopMinPips() {
            return privateStopMinPips;
        }
        public final void setStopMinPips(String minStopPips) {
            this.privateStopMinPips = minStopPips;
        }

        /**
         * Index 13, converted with NumberHelper.TryParseBooleanOrDefault; false until a record
         * sets it.
         */
        private boolean privateAllowShortSelling;
        @SuppressWarnings("unused")
	public final boolean getAllowShortSelling() {
            return privateAllowShortSelling;
        }
        public final void setAllowShortSelling(boolean allowShortSelling) {
            this.privateAllowShortSelling = allowShortSelling;
        }

        /**
         * Indexes 14 to 20 hold the initial, limit order, liquidation, intraday, BTST and
         * overnight margins, then commission, all as text.
         */
        private String privateInitialmargin;
        public final String getInitialmargin() {
            return privateInitialmargin;
        }
        public final void setInitialmargin(String value) {
            this.privateInitialmargin = value;
        }

        private String privateLimitOrderMargin;
        @SuppressWarnings("unused")
	public final String getLimitOrderMargin() {
            return privateLimitOrderMargin;
        }
        public final void setLimitOrderMargin(String limitOrderMargin) {
            this.privateLimitOrderMargin = limitOrderMargin;
        }

        private String privateLiquidationMargin;
        @SuppressWarnings("unused")
	public final String getLiquidationMargin() {
            return privateLiquidationMargin;
        }

        public final void setLiquidationMargin(String liquidationMargin) {
            this.privateLiquidationMargin = liquidationMargin;
        }

        private String privateIntradayOrderMargin;
        @SuppressWarnings("unused")
	public final String getIntradayOrderMargin() {
            return privateIntradayOrderMargin;
        }
        public final void setIntradayOrderMargin(String intradayOrderMargin) {
            this.privateIntradayOrderMargin = intradayOrderMargin;
        }

        private String privateBTSTOrderMargin;
        @SuppressWarnings("unused")
	public final String getBTSTOrderMargin() {
            return privateBTSTOrderMargin;
        }
        public final void setBTSTOrderMargin(String btstOrderMargin) {
            this.privateBTSTOrderMargin = btstOrderMargin;
        }

        private String privateOverNightMargin;
        public final String getOverNightMargin() {
            return this.privateOverNightMargin;
        }
        public final void setOverNightMargin(String value) {
            this.privateOverNightMargin = value;
        }

        private String privateCommission;
        public final String getCommission() {
            return privateCommission;
        }
        public final void setCommission(String value) {
            this.privateCommission = value;
        }

        /**
         * Index 21, parsed to int.
         */
        private int privateAutoExecutionModeId;
        public final int getAutoExecutionModeId() {
            return privateAutoExecutionModeId;
        }
        public final void setAutoExecutionModeId(int value) {
            this.privateAutoExecutionModeId = value;
        }

        public final int getMarginCalcModeId() {
            return MarginCalcModeId;
        }
        public final void setMarginCalcModeId(int value) {
            this.MarginCalcModeId = value;
        }

        public int getSTPServerId() {
            return STPServerId;
        }
        public void setSTPServerId(int value) {
            this.STPServerId = value;
        }


        public String getLastEditedTime() {
            return LastEditedTime;
        }
        public void setLastEditedTime(String value) {
            this.LastEditedTime = value;
        }


        /**
         * An Integer rather than int, so it stays null until index 26 is loaded; the setter takes
         * int, so once set it cannot be put back to null through it.
         */
        private Integer privateOrderSettings;
        public final Integer getOrderSettings() {
            return this.privateOrderSettings;
        }
        public final void setOrderSettings(int value) {
            this.privateOrderSettings = value;
        }

        /**
         * Leaves every field at its Java default: null for text, Integer and Boolean fields, 0 for
         * ints, false for short selling.
         */
        public S_AmpGroupInstrument(){}

        /**
         * Parses straight away; the result depends on LoadFromString, including which fields a
         * short record leaves unset.
         */
        public S_AmpGroupInstrument(String dataString, GroupInstrumentDataMode dataMode)
        {
            this.LoadFromString(dataString, dataMode);
        }
        
        /**
         * Three states: null means index 27 was never read, for example from a record with only 27
         * fields.
         */
        private Boolean privateIsAvailableForTrading = null;
        public final Boolean getIsAvailableForTrading() {
        	return this.privateIsAvailableForTrading;
        }
        public final void setIsAvailableForTrading(Boolean value){
        	this.privateIsAvailableForTrading = value;
        }
           
        /**
         * Hands the raw Integer to EnumSetHelper, which means it receives null when index 26 has
         * not been loaded.
         */
        @SuppressWarnings("unused")
	public final java.util.EnumSet<AvailableOrderSettings> getAvailableOrderSettings()
        {
        	return fenroNix.Utils.EnumSetHelper.getAvailableOrderSettings(this.privateOrderSettings);
        }

    	/**
    	 * Sets fields by their position in the record and leaves any field whose position is
    	 * absent untouched, so reloading an existing object can keep values from an earlier
    	 * record.
    	 */
    	public final void LoadFromString(String dataString, GroupInstrumentDataMode dataMode)        
        {
    		// String.split treats the separator as a regular expression, and only the first
    		// segment is read: for "A<sep>B", only A is parsed and B is ignored.
    		String[] splittedString = dataString.split(MessageDelimiterType.MessageInnerTagSeperatorthrString);
    		// String.split drops trailing empty strings, so a record ending in empty fields yields
    		// a shorter array and those fields keep their previous values instead of being
    		// cleared.
    		String[] splittedString2 = splittedString[0].split(MessageDelimiterType.MessageInnerTagSeperatortwString);
    		// Both branches map indexes to fields identically, so dataMode does not change the
    		// result.
    		if (dataMode == GroupInstrumentDataMode.Login) {
    			// Example: a 26-field record sets indexes 0 to 25 and leaves the order settings
    			// and trading availability as they were; fields past index 27 fall through the
    			// switch and are ignored.
    			for (int i = 0; i < splittedString2.length; i++) {
    				String str = splittedString2[i];
	                switch (i)
	                {
	                    // Id fields go through NumberHelper.TryParseIntOrDefault; what a
	                    // non-numeric field yields is decided there.
	                    case  0:{ this.setGroupDetailsId(fenroNix.Utils.NumberHelper.TryParseIntOrDefault(str)); break;}
	                    case  1:{ this.setGroupId(fenroNix.Utils.NumberHelper.TryParseIntOrDefault(str)); break;}
	                    case  2:{ this.setInstrumentId(fenroNix.Utils.NumberHelper.TryParseIntOrDefault(str)); break;}
	                    case  3:{ this.setOrderQtyStep(str); break;}
	                    case  4:{ this.setMaxOrderQty(str); break;}
	                    case  5:{ this.setMinOrderQty(str); break;}
	                    case  6:{ this.setSpreadBid(str); break;}
	                    case  7:{ this.setSpreadAsk(str); break;}
	                    case  8:{ this.setSpreadTypeId(str); break;}
	                    case  9:{ this.setBuyInterestRate(str); break;}
	                    case  10:{ this.setSellInterestRate(str); break;}
	                    case  11:{ this.setLimitMinPips(str); break;}
	                    case  12:{ this.setStopMinPips(str); break;}
	                    case  13:{ this.setAllowShortSelling(fenroNix.Utils.NumberHelper.TryParseBooleanOrDefault(str)); break;}
	                    case  14:{ this.setInitialmargin(str); break;}
	                    case  15:{ this.setLimitOrderMargin(str); break;}
	                    case  16:{ this.setLiquidationMargin(str); break;}
	                    case  17:{ this.setIntradayOrderMargin(str); break;}
	                    case  18:{ this.setBTSTOrderMargin(str); break;}
	                    case  19:{ this.setOverNightMargin(str); break;}
	                    case  20:{ this.setCommission(str); break;}
	                    case  21:{ this.setAutoExecutionModeId(fenroNix.Utils.NumberHelper.TryParseIntOrDefault(str)); break;}
	                    case  22:{ this.setMarginCalcModeId(fenroNix.Utils.NumberHelper.TryParseIntOrDefault(str)); break;}
	                    case  23:{ this.setSTPServerId(fenroNix.Utils.NumberHelper.TryParseIntOrDefault(str)); break;}
	                    case  24:{ this.setLastEditedTime(str); break;}
	                    case  25:{ this.setInitialSellMargin(str); break;}
	                    case  26:{ this.setOrderSettings(fenroNix.Utils.NumberHelper.TryParseIntOrDefault(str)); break;}
	                    // The last recognised position; keep it in step with the final argument in
	                    // GetString so the two stay mirrored.
	                    case 27: {this.setIsAvailableForTrading(fenroNix.Utils.NumberHelper.TryParseBooleanOrDefault(str));break;}
	                }
    			}
    		}
    		else {
    			// Same index-to-field table as the Login branch.
    			for (int i = 0; i < splittedString2.length; i++) {
    				String str = splittedString2[i];
	                switch (i)
	                {
	                    case  0:{ this.setGroupDetailsId(fenroNix.Utils.NumberHelper.TryParseIntOrDefault(str)); break;}
	                    case  1:{ this.setGroupId(fenroNix.Utils.NumberHelper.TryParseIntOrDefault(str)); break;}
	                    case  2:{ this.setInstrumentId(fenroNix.Utils.NumberHelper.TryParseIntOrDefault(str)); break;}
	                    case  3:{ this.setOrderQtyStep(str); break;}
	                    case  4:{ this.setMaxOrderQty(str); break;}
	                    case  5:{ this.setMinOrderQty(str); break;}
	                    case  6:{ this.setSpreadBid(str); break;}
	                    case  7:{ this.setSpreadAsk(str); break;}
	                    case  8:{ this.setSpreadTypeId(str); break;}
	                    case  9:{ this.setBuyInterestRate(str); break;}
	                    case  10:{ this.setSellInterestRate(str); break;}
	                    case  11:{ this.setLimitMinPips(str); break;}
	                    case  12:{ this.setStopMinPips(str); break;}
	                    case  13:{ this.setAllowShortSelling(fenroNix.Utils.NumberHelper.TryParseBooleanOrDefault(str)); break;}
	                    case  14:{ this.setInitialmargin(str); break;}
	                    case  15:{ this.setLimitOrderMargin(str); break;}
	                    case  16:{ this.setLiquidationMargin(str); break;}
	                    case  17:{ this.setIntradayOrderMargin(str); break;}
	                    case  18:{ this.setBTSTOrderMargin(str); break;}
	                    case  19:{ this.setOverNightMargin(str); break;}
	                    case  20:{ this.setCommission(str); break;}
	                    case  21:{ this.setAutoExecutionModeId(fenroNix.Utils.NumberHelper.TryParseIntOrDefault(str)); break;}
	                    case  22:{ this.setMarginCalcModeId(fenroNix.Utils.NumberHelper.TryParseIntOrDefault(str)); break;}
	                    case  23:{ this.setSTPServerId(fenroNix.Utils.NumberHelper.TryParseIntOrDefault(str)); break;}
	                    case  24:{ this.setLastEditedTime(str); break;}
	                    case  25:{ this.setInitialSellMargin(str); break;}
	                    case  26:{ this.setOrderSettings(fenroNix.Utils.NumberHelper.TryParseIntOrDefault(str)); break;}
	                    case 27: {this.setIsAvailableForTrading(fenroNix.Utils.NumberHelper.TryParseBooleanOrDefault(str));break;}
	                }
    			}
    		}
        }
    			
    	/**
    	 * Produces one record in the layout LoadFromString reads, through message format 28.
    	 */
    	public final String GetString(GroupInstrumentDataMode dataMode)    				
        {
    		    		
    		// Both branches pass the same format and arguments, so the output does not depend on
    		// dataMode.
    		switch (dataMode)
      	    {
      	    	case Login:
      	    		{    						   						
      				// Formats with the application locale from LanguageSetting, so
      				// locale-sensitive conversions follow it; the 28 arguments run in record
      				// order, GroupDetailsId at index 0 through IsAvailableForTrading at index 27.
      				return String.format(
      						fenroNix.LanguageSetting.LanguageSetting.getAppLocale(),
      						fenroNix.Amp.AmpMessageFormat.GetMessageFormat(28), 
      						getGroupDetailsId(),getGroupId(),getInstrumentId(),getOrderQtyStep(),getMaxOrderQty(),getMinOrderQty(),getSpreadBid(),getSpreadAsk()
      						,getSpreadTypeId(),getBuyInterestRate(),getSellInterestRate(),
      						getLimitMinPips(),getStopMinPips(),getAllowShortSelling(),getInitialmargin(),getLimitOrderMargin(),getLiquidationMargin()
      						,getIntradayOrderMargin(),getBTSTOrderMargin(),getOverNightMargin(),
      						getCommission(),getAutoExecutionModeId(),getMarginCalcModeId(),getSTPServerId(),getLastEditedTime(),getInitialSellMargin(),getOrderSettings(),getIsAvailableForTrading());
      			}     	    	    
      	    	// Covers every mode other than Login.
      	    	default:{
      	    		return String.format(
      						fenroNix.LanguageSetting.LanguageSetting.getAppLocale(),
      						fenroNix.Amp.AmpMessageFormat.GetMessageFormat(28), 
      						getGroupDetailsId(),getGroupId(),getInstrumentId(),getOrderQtyStep(),getMaxOrderQty(),getMinOrderQty(),getSpreadBid(),getSpreadAsk()
      						,getSpreadTypeId(),getBuyInterestRate(),getSellInterestRate(),
      						getLimitMinPips(),getStopMinPips(),getAllowShortSelling(),getInitialmargin(),getLimitOrderMargin(),getLiquidationMargin()
      						,getIntradayOrderMargin(),getBTSTOrderMargin(),getOverNightMargin(),
      						getCommission(),getAutoExecutionModeId(),getMarginCalcModeId(),getSTPServerId(),getLastEditedTime(),getInitialSellMargin(),getOrderSettings(),getIsAvailableForTrading());
      	    		  
      			}
      	    }

    		
        }
    }
