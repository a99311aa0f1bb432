package fenroNix.Trading.Connection;

/**
 * Adds the current and previous connection quality to the difference and range of the base event.
 */
public class ConnectionQualityChangedEventArgs extends ConnectionQualityEventArgs {
	private static final long serialVersionUID = 1L;

	/**
	 * Field initializers run before this body, so the values()[0] defaults are overwritten. No
	 * ConnectionQuality constant has the code -1, so forValue(-1) leaves both fields null.
	 */
	public ConnectionQualityChangedEventArgs() {
		this.current = ConnectionQuality.forValue(-1);
		this.previous = ConnectionQuality.forValue(-1);
	}

	private ConnectionQuality current = ConnectionQuality.values()[0];

	public final ConnectionQuality getCurrent() {
		return current;
	}

	public final void setCurrent(ConnectionQuality value) {
		current = value;
	}

	private ConnectionQuality previous = ConnectionQuality.values()[0];

	public final ConnectionQuality getPrevious() {
		return previous;
	}

	public final void setPrevious(ConnectionQuality value) {
		previous = value;
	}
}
