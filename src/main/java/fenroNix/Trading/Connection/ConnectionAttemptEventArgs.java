package fenroNix.Trading.Connection;

import fenroNix.Eventing.EventArgs;

/**
 * Event payload carrying a connection attempt number, which is 0 until it is set.
 */
public class ConnectionAttemptEventArgs extends EventArgs
{
    private static final long serialVersionUID = 1L;

    private int attempt;
    public final int getAttempt() {
        return attempt;
    }
    public final void setAttempt(int value) {
        attempt = value;
    }
}
