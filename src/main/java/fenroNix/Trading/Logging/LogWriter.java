package fenroNix.Trading.Logging;

import java.util.HashMap;

public class LogWriter {
    public LogWriter() { }
    
    private enum AppMode
    {
         /**
          * live mode, everything logged to error
          */
         SendErrorsToServer(0),

         /**
          * debug with all logged
          */
         DebugLogAll(1),

         /**
          * debug with only critical messages logged
          */
         DebugLogEvents(2),

         /**
          * debug with only errors logged
          */
         DebugLogErrors(3),

         /**
          * test with all show alert messages
          */
         TestShowErrorMessages(4),

         TakeNoAction(5),

         WatchDog(6),
         ;
        
        
        private int value;
        
		private AppMode(int value) {
			this.value = value;
			// Each constant registers itself while the enum is built, so forValue works once the
			// class is loaded. The map is reached through a lazy getter because a static field
			// initializer would not have run yet when the constructors execute.
			getMappings().put(value, this);
		}
		
		public int getValue(){
			return value;
		}
		
		private static HashMap<Integer, AppMode> mappings;
		
		private static HashMap<Integer, AppMode> getMappings()
		{
			if (mappings == null)
			{
				// Double-checked creation; the field is not volatile, and in practice the first
				// call comes from class initialization, which already runs under the JVM's class
				// lock.
				synchronized (AppMode.class)
				{
					if (mappings == null) {
                        mappings = new HashMap<>();
                    }
				}
			}
			
			return mappings;
		}
		
		public static AppMode forValue(int value)
		{
			// Returns null for any value outside 0 to 6.
			return getMappings().get(value);
		}
    }
     /**
     * Log event debug mode
     */
     private static final boolean IsDebugMode = false;
     
    /**
     * Current log mode
     */
     private static AppMode appLogMode = AppMode.DebugLogErrors;
    
    /**
     * Get log mode
     *
     */
    
     public static int getAppLogMode() {
        return appLogMode.getValue();
    }

    public static void setAppLogMode(int value) {
        // An unknown value stores null, after which getAppLogMode throws a NullPointerException
        // and every enabled check returns false.
        appLogMode = AppMode.forValue(value);
    }

    
    

    /**
     * Gets a value indicating whether message logging is enabled for the Debug level.
     *
     */
    public static boolean getDebugEnabled()
    {
        // Only DebugLogAll enables debug output; the Test, TakeNoAction, WatchDog and
        // SendErrorsToServer modes enable none of the levels below.
        return appLogMode == AppMode.DebugLogAll;
    }

    /**
     * Gets a value indicating whether message logging is enabled for the Information level.
     *
     */
    public static boolean getInfoEnabled()
    {
    	// Info is on in DebugLogAll and DebugLogEvents; for example, mode 3 (DebugLogErrors) turns
    	// info off but keeps errors on.
    	return appLogMode == AppMode.DebugLogAll || appLogMode == AppMode.DebugLogEvents;
    }

    /**
     * Gets a value indicating whether message logging is enabled for the Error level.
     *
     */
    public static boolean getErrorEnabled(){
        return appLogMode == AppMode.DebugLogAll   ||
                appLogMode == AppMode.DebugLogEvents ||
                appLogMode == AppMode.DebugLogErrors;
    }
    
     /**
     * Gets a value indicating whether message logging is enabled for the Fatal level.
     */
    public static boolean getFatalEnabled(){
        // Fatal shares the error threshold, so it is on in modes 1, 2 and 3.
        return getErrorEnabled();
    }

    /**
     * Logs a message object with the Information level.
     *
     */
    public static void WriteInfo(ILog log, Object message)
    {
        // The body is empty, so these Write methods produce no output in any mode.
        if (getInfoEnabled() && log != null && message ==null )
        {

        }
    }

    /**
     * Logs a message object and Exception with the Information level.
     *
     */
    public static void WriteInfo(ILog log, Object message, RuntimeException exception)
    {
        if (getInfoEnabled() && log != null && message ==null){

        }
    }
    
     public static void WriteError(ILog log, Object message)
    {
        if (getErrorEnabled() && log != null && message ==null )
        {
        }
    }

    /**
     * Logs a message object and Exception with the Error level.
     *
     */
    public static void WriteError(ILog log, Object message, Exception exception)
    {
        if (getErrorEnabled() && log != null && message ==null )
        {
        }
    }


     public static void WriteDebug(ILog log, Object message)
    {
        if (getDebugEnabled() && log != null && message ==null)
        {

        }
    }

    /**
     * Logs a message object and Exception with the Debug level.
     *
     */
    public static void WriteDebug(ILog log, Object message, Exception exception)
    {
        if (getDebugEnabled() && log != null && message ==null)
        {

        }
    }

     public static void WriteFatal(ILog log, Object message)
    {
        if (getFatalEnabled() && log != null && message ==null)
        {

        }
    }

    /**
     * Logs a message object and Exception with the Fatal level.
     *
     */
    public static void WriteFatal(ILog log, Object message, Exception exception)
    {
        if (getFatalEnabled() && log != null && message ==null )
        {

        }
    }

    private static String GetMethodName(){
    	return "";
    }


}
