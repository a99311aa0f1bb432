package fenroNix.Trading.Connection;

import fenroNix.Eventing.EventArgs;

/**
 * Event payload with LAN and internet flags, both false by default; NetworkMonitor sets both
 * before passing on its status event.
 */
public class NetworkStatusEventArgs extends EventArgs
{
    private static final long serialVersionUID = 1L;

    private boolean lanAvailable;
    public final boolean getLanAvailable() {
        return lanAvailable;
    }
    public final void setLanAvailable(boolean value) {
        lanAvailable = value;
    }

    private boolean internetAvailable;
    public final boolean getInternetAvailable() {
        return internetAvailable;
    }
    public final void setInternetAvailable(boolean value) {
        internetAvailable = value;
    }
}
