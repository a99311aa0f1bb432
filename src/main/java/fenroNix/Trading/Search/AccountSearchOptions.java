package fenroNix.Trading.Search;

/**
 * The class represents the account search options
 *
 */
public class AccountSearchOptions extends SearchOptions {

    /**
     * Gets or sets a value indicating whether to include account object
     * */
    private boolean privateIncludeAccount;

    /**
     * Defaults to false, so the account object is left out unless requested.
     */
    public final boolean getIncludeAccount() { 
		return privateIncludeAccount;
	}
	public final void setIncludeAccount(boolean value) {
		privateIncludeAccount = value;
	}

}
