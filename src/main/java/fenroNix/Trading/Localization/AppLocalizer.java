package fenroNix.Trading.Localization;

/**
 * A locale-specific application resource strings.
 * To use this class call getDefault() to obtain the shared
 * AppLocalizer object for the application. Once you have
 * obtained an AppLocalizer object use its GetString(LocalizationID) method to get a localized string.
 *
 */
public class AppLocalizer {

    private static AppLocalizer defaultLocalizer ;

    public static AppLocalizer getDefault(){
        // Lazy creation without locking, so two threads calling this at once can each build an
        // instance; the first assignment is then lost.
        if(defaultLocalizer == null){
           defaultLocalizer = new AppLocalizer();
        }
        return  defaultLocalizer;

    }
    
    
    public final int getFormatPrecision() { 
		return formatPrecision;
	}
	public final void setFormatPrecision(int value) {
		formatPrecision = value;
	}
    
    
    private IResources manager;
    
   
    private int formatPrecision=4;

    /**
     * get the resources manager, falling back to the current one
     *
     * @return Resource manager
     */
    public final IResources getManager(){
    	// The per-instance manager is never assigned here, so lookups go to the static current
    	// resources, which stay null until LocalizationManager.setCurrent is called.
    	return this.manager != null ? this.manager : LocalizationManager.getCurrent();
    }
    
    public String GetString(LocalizationId id)
    {
    	// None is answered without touching any manager, so it works even before resources are
    	// set.
    	if (id == LocalizationId.None) { return ""; }    	
    	return getManager().GetString(id);
    }
}
