package fenroNix.Trading.Settings;

import fenroNix.Amp.TimeSpan;
import fenroNix.Trading.Data.ISymbol;
import fenroNix.Trading.Data.SymbolFilter;
import fenroNix.Trading.Templates.DataTemplatesManager;
import fenroNix.Trading.Trade.SymbolSetting;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * application var
 */
public abstract class ApplicationConstantsBase implements Cloneable {

	public ApplicationConstantsBase(){

	}


	/**
	 * A public, non-final static, so any code can change this prefix at run time.
	 */
	public static String DataTemplatePrefix = "Symbol list";



	    /*
	     * current application constant
	     */
	    private static ApplicationConstantsBase current;
	    
	    private boolean privateConsoleLocked;

        private static boolean IS_BINARY_TRADER = false;
        
        /**
         * A process-wide static flag, separate from the per-instance state held by the current
         * constants object.
         */
        public static boolean isBinaryTrader() {
            return IS_BINARY_TRADER;
        }

        public static void setIsBinaryTrader(boolean isBinaryTrader) {
            IS_BINARY_TRADER = isBinaryTrader;
        }

        DataTemplatesManager watchlistTemplateManager;

        public DataTemplatesManager getWatchlistTemplateManager() {
            return watchlistTemplateManager;
        }

        public void setWatchlistTemplateManager(DataTemplatesManager watchlistTemplateManager) {
            this.watchlistTemplateManager = watchlistTemplateManager;
        }
	   

	    /**
	     * get the current application constant
	     */

        public static ApplicationConstantsBase getCurrent() {
                return current;
        }

        /**
         * set the current application constant; an existing one is only replaced when forced
         */
        public static void SetCurrentApplicationConstant(ApplicationConstantsBase appConstant, boolean force)
        {
            // Null is rejected even when force is set, so once set, current never goes back to
            // null.
            if (appConstant == null) {
                throw new IllegalArgumentException("appConstant");
            }
            // Without force the first registered instance wins and later calls are silently
            // ignored.
            if (current == null || force) {
                current = appConstant;
            }
        }

	    /**
	     * indicate whether the console is locked or not
	     */
	    public final boolean getConsoleLocked() { 
			return privateConsoleLocked;
		}
		public final void setConsoleLocked(boolean value) {
			privateConsoleLocked = value;
		}
	    
	    
	    /**
         * get application active
         */
	    private boolean applicationActive;
        public final boolean getApplicationActive(){
            return applicationActive;
        }
        public final void setApplicationActive(boolean value){
            applicationActive=value;
        }

	    /**
	     * Subclasses report the live connection state; nothing here stores it.
	     */
	    public abstract boolean getConnected();

	    /**
         * default order window lot
         */
		private double defaultOrderWindowLot=0.0;
        public final double getDefaultOrderWindowLot(){
            return defaultOrderWindowLot;
        }
        public final void setDefaultOrderWindowLot(double orderLot){
            defaultOrderWindowLot=orderLot;
        }
        
        
        
        /**
         * default lot of the symbols
         */
		private double defaultAdvancedWatchlistLot=0.0;
        public final double getDefaultAdvancedWatchlistLot(){
            return defaultAdvancedWatchlistLot;
        }
        public final void setDefaultAdvancedWatchlistLot(double value){
        	defaultAdvancedWatchlistLot=value;
        }

	    /**
	     * server time zone offset from utc time zone
	     */
        private TimeSpan serverTimeZoneOffset = TimeSpan.Zero;
        /**
         * There is no setter here, so this stays zero unless a subclass changes the field.
         */
        public final TimeSpan getServerTimeZoneOffset()
        {
            return serverTimeZoneOffset;
        }

	    /**
	     * this to be added to the time on this computer to convert it to ther server time
	     */
        private TimeSpan offsetTime = TimeSpan.Zero;
        /**
         * Likewise fixed at zero here; add it to local time to get server time.
         */
        public final TimeSpan getOffsetTime()
        {
        	return offsetTime;
        }

            
	    /**
		 * server message offset, TimeSpan.Zero by default
	     */
        private TimeSpan serverMessageOffset = TimeSpan.Zero;
        public final TimeSpan getServerMessageOffset() {
            return serverMessageOffset;
        }
        public final void setServerMessageOffset(TimeSpan value) {
        	serverMessageOffset=value;
		}
              
        /**
         * server message time in utc (will be calculated from server message offset)
         */
        public final Date getServerMessageTime()
	    {
        	Date ret=null;
        	Calendar cl=Calendar.getInstance();
        	// A Calendar always holds an absolute instant, so setting GMT does not change the Date
        	// returned; it only affects field-based arithmetic.
        	cl.setTimeZone(TimeZone.getTimeZone("GMT"));
        	ret=cl.getTime();
     
        	
        	int milsec=serverMessageOffset.getMillsec();
        	// For example, an offset of 3600000 milliseconds returns the current instant one hour
        	// later; a zero offset skips the addition and returns now.
        	if(milsec!=0)
        	{
        		cl.add(Calendar.MILLISECOND, milsec);
        		ret=cl.getTime();
        	}

	        return ret;
	    }

	    /**
	     * the amount of time that needs to pass before value can be updated again
	     * default interval is 1000 msec
	     */
	    private int reportsUpdateInterval=1000;
      /**
       * In milliseconds; no lower bound is enforced, so zero or negative values are accepted.
       */
      public final int getReportsUpdateInterval(){
		   return reportsUpdateInterval;
	   }
	   public final void setReportsUpdateInterval(int value){
		  reportsUpdateInterval=value ;
	   }

	    /**
	     * contains an indication of allowing user to perform order entrance without
	     * any confirmation popup window
	     */
	    private boolean dontAskConfirmationB4PlaceOrder=false;
           public final boolean getDontAskConfirmationB4PlaceOrder()
	    {
	        return dontAskConfirmationB4PlaceOrder;
	    }

	    public final void setDontAskConfirmationB4PlaceOrder(boolean value)
	    {
	    	dontAskConfirmationB4PlaceOrder = value;
	    }

	    /**
	     * get symbol
	     */

	 public abstract ISymbol GetSymbol(String symbolName, SymbolFilter filter);

	 public String GetProductName()
	    {
	        // Reads the static configuration, so every constants instance reports the same
	        // product.
	        return ApplicationConfiguration.getProductName();
	    }

                /**
                 * Gets the symbol setting.
                 */
                public SymbolSetting GetSymbolSetting(int symbolId, int productId)
                {
                	// The base version always returns null; callers must handle a missing setting.
                	return null;
                }
}
