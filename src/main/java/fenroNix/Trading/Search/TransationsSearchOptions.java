package fenroNix.Trading.Search;

/**
 * The class represents the transactions search options
 */
public class TransationsSearchOptions extends AccountSearchOptions {

    /**
     * Gets or sets a value indicating whether to include transaction code
     */
    private boolean includeTransationCode;

    /**
     * Defaults to false; the account and time period flags are inherited.
     */
    public final boolean getIncludeTransationCode() {
        return includeTransationCode;
    }

    public final void setIncludeTransationCode(boolean value) {
        includeTransationCode = value;
    }

}
