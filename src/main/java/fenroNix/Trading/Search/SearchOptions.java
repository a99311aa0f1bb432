package fenroNix.Trading.Search;

/**
 * The class represents the search options
 */
public class SearchOptions {

    /**
     * Gets or sets a value indicating whether to include time period object
     */
    private boolean includeTimePeriod;

    /**
     * Defaults to false.
     */
    public final boolean getIncludeTimePeriod() { 
		return includeTimePeriod;
	}
	public final void setIncludeTimePeriod(boolean value) {
		includeTimePeriod = value;
	}
}
