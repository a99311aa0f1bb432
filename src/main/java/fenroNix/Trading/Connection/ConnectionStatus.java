package fenroNix.Trading.Connection;

/**
 * Connection states; codes are ordinals, so reordering or inserting constants changes every code.
 */
public enum ConnectionStatus
{
    Unknown,
    TryingLogin,
    LoginSuccess,
    LoginFail,
    Connecting,
    /// <summary>
    /// If disconnected because of some problem in network or server, ConnectionManager must automatically try to reconnect
    /// </summary>
    Reconnecting,
    /// <summary>
    /// Connected is never sent by the ConnectionManager sender. Controls using this sender can raise this in respective controls
    /// </summary>
    Connected,
    /// <summary>
    /// ConnectionFailed is raised by the ConnectionManager, after failing to connect in certain attempts and time
    /// </summary>
    ConnectionFailed,
    /// <summary>
    /// Disconnected is sent by the Network Library after disconnecting the session.
    /// </summary>
    Disconnected;

    public int getValue() {
    	return ordinal();
    }
    
	/**
	 * Throws ArrayIndexOutOfBoundsException for codes outside 0 to 8.
	 */
	public static ConnectionStatus forValue(int i) {		
		return values()[i];
	}
}
