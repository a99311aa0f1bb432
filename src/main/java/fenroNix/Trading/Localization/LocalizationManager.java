/*
 * Keeps one shared resource set in a static field, which AppLocalizer reads when it has no manager
 * of its own, and creates a per-instance logger on first request.
 */
package fenroNix.Trading.Localization;

import fenroNix.Trading.Logging.ILog;

/**
 * class for manage all localization data
 *
 */
public class LocalizationManager {
	private ILog logger;
	
	 public final ILog getLogger()
	{
		if (logger == null) {
                   logger =new ILog("LocalizationManager");
                }
		return logger;
	}
	

	/**
	 * the current resources
	 */
	private static IResources current;


              /**
               * Null until setCurrent is called.
               */
              public static IResources getCurrent() {
                 return current;
              }

              public static void setCurrent(IResources aCurrent) {
                 current = aCurrent;
              }

  
  }
