package fenroNix.Trading.Connection;

import fenroNix.Amp.TimeSpan;
import fenroNix.Eventing.EventArgs;

/**
 * Event payload holding a TimeSpan difference, which starts as a new TimeSpan, and an int range,
 * which starts at 0; ConnectionQualityChangedEventArgs extends it.
 */
public class ConnectionQualityEventArgs extends EventArgs {
	private static final long serialVersionUID = 1L;

	private TimeSpan difference = new TimeSpan();

	public TimeSpan getDifference() {
		return difference;
	}

	public void setDifference(TimeSpan value) {
		difference = value;
	}

	private int range;

	public int getRange() {
		return range;
	}

	public void setRange(int value) {
		range = value;
	}
}
