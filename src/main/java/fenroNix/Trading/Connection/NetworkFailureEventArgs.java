package fenroNix.Trading.Connection;

import fenroNix.Amp.TimeSpan;

/**
 * Network status event that also carries an estimated reconnect time, which starts as a new
 * TimeSpan rather than null.
 */
public class NetworkFailureEventArgs extends NetworkStatusEventArgs
{
    private static final long serialVersionUID = 1L;

    private TimeSpan estimatedReConnect = new TimeSpan();
    public final TimeSpan getEstimatedReConnect() {
        return estimatedReConnect;
    }
    public final void setEstimatedReConnect(TimeSpan value) {
        estimatedReConnect = value;
    }
}
