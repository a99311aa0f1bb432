package fenroNix.Trading.Search;

/**
 * This class represents the search information to use with transactions search
 */
public class TransationsSearchInfo extends AccountSearchInfo {

    /**
     * the transaction information code
     */
    private String transationsCode;

    public final String getTransationsCode() {
        return transationsCode;
    }

    public final void setTransationsCode(String value) {
        transationsCode = value;
    }

    public TransationsSearchOptions getTransactionSearchOptions() {
        // The inherited factory is overridden below, so this cast succeeds for normal use.
        return super.getOptions() instanceof TransationsSearchOptions
                ? (TransationsSearchOptions) super.getOptions()
                : null;
    }

    @Override
    protected SearchOptions CreateOptions() {
        // TransationsSearchOptions extends AccountSearchOptions, so getSearchOptions from the
        // parent still works on this object.
        return new TransationsSearchOptions();
    }

}
