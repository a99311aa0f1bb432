package fenroNix.Trading.Search;

import fenroNix.Trading.ComponentModel.TimePeriod;

/**
 * This class represents the data search information
 */
public class SearchInfo implements Cloneable {
    public SearchInfo(){

    }
    
    /**
     * Gets or sets the time period object that identifies all the data we need
     * to check for availability
      */
    private TimePeriod period;

    public final TimePeriod getPeriod() {
        return period;
    }

    public final void setPeriod(TimePeriod value) {
        period = value;
    }

    /**
     * Gets the Search options, created on first use
     */
    private SearchOptions options;

    /**
     * Options are built once through the overridable CreateOptions, so subclasses get their own
     * options type without any cast at creation; not thread safe.
     */
    public final SearchOptions getOptions() {
        if (options == null) {
            options = CreateOptions();
        }
        return options;
    }

    /**
     * Create the new instance of search options object
     */
    protected SearchOptions CreateOptions() {
        // Base searches get plain options holding only the time period flag.
        return new SearchOptions();
    }

}
