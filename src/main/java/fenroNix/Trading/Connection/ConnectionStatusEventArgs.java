package fenroNix.Trading.Connection;

import fenroNix.Eventing.EventArgs;

/**
 * Event payload that pairs the previous and the new connection status. Both default to
 * values()[0], which is Unknown, until the setters run.
 */
public class ConnectionStatusEventArgs extends EventArgs
{
    private static final long serialVersionUID = 1L;

    private ConnectionStatus previousStatus = ConnectionStatus.values()[0];
    public final ConnectionStatus getPreviousStatus() {
        return previousStatus;
    }
    public final void setPreviousStatus(ConnectionStatus value) {
        previousStatus = value;
    }

    private ConnectionStatus status = ConnectionStatus.values()[0];
    public final ConnectionStatus getStatus() {
        return status;
    }
    public final void setStatus(ConnectionStatus value) {
        status = value;
    }
}
