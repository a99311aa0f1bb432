package fenroNix.Trading.Search;

/**
 * Class represents the account search information
 *
 */
public class AccountSearchInfo extends SearchInfo {

    /**
     * account Id
     *
     */
    private int privateAccountId;

    public final int getAccountId() { 
		return privateAccountId;
	}
	public final void setAccountId(int value) {
		privateAccountId = value;
	}

    public AccountSearchOptions getSearchOptions() {
        // Returns null if the options were built by a subclass override that does not produce
        // AccountSearchOptions.
        return super.getOptions() instanceof AccountSearchOptions
                ? (AccountSearchOptions) super.getOptions()
                : null;
    }

    /**
     * Create the new instance of search options object
     * @return Created search options object
     */
    @Override
    protected SearchOptions CreateOptions() {
        // Overrides the factory so the lazily created options carry the account flag.
        return new AccountSearchOptions();
    }
}
