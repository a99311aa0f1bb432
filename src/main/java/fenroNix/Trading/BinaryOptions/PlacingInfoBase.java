/*
 * Shared state for placing requests: requested time, confirmation flags, and retry and completion
 * flags, each a plain read-write property.
 */
package fenroNix.Trading.BinaryOptions;

import java.util.Date;

public abstract class PlacingInfoBase {
    /**
     * Starts at the epoch rather than null, so getRequestedTime returns a Date until a caller sets
     * null.
     */
    private Date requestedTime = new Date(0);
	/**
	 * Both confirmation flags default to true, while retry and isCompleted default to false.
	 */
	private boolean askConfirmationB4Placing = true;
	private boolean showTradeConfirmation = true;

    public final Date getRequestedTime()
    {
        return requestedTime;
    }

    public final void setRequestedTime(Date value)
    {
        requestedTime = value;
    }

    public final boolean getAskConfirmationB4Placing()
    {
        return askConfirmationB4Placing;
    }

    public final void setAskConfirmationB4Placing(boolean value)
    {
        askConfirmationB4Placing = value;
    }

    public final boolean getShowTradeConfirmation()
    {
        return showTradeConfirmation;
    }

    public final void setShowTradeConfirmation(boolean value)
    {
        showTradeConfirmation = value;
    }

    private boolean retry;
    private boolean isCompleted;

    public final boolean getRetry()
    {
        return retry;
    }

    public final void setRetry(boolean value)
    {
        retry = value;
    }

    public final boolean getIsCompleted()
    {
        return isCompleted;
    }

    public final void setIsCompleted(boolean value)
    {
        isCompleted = value;
    }

    /**
     * Reports every request as valid; it is not final, so subclasses may supply their own check.
     */
    public boolean getValid()
    {
        return true;
    }
}
