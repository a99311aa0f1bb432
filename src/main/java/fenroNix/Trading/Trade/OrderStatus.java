package fenroNix.Trading.Trade;

/**
 * An enum that represents various order's status
 */
public enum OrderStatus {
	/**
	 * The order is waiting for server's response.
	 */
	WaitingForResponse(0),

	/**
	 * The order is acknowledged by server.
	 */
	New(1),

	/**
	 * The order is currently pending for execution.
	 */
	Pending(2),

	/**
	 * The order is executed partially.
	 */
	PartiallyFilled(3),

	/**
	 * The order is executed completely.
	 */
	FullyFilled(4),

	/**
	 * The order is rejected by server.
	 */
	Rejected(5),

	/**
	 * The order is cancelled by server.
	 */
	Cancelled(6),

	/**
	 * The order is settled in the system
	 */
	Settled(7),

	/**
	 * The order is executed after placing it on market. Order will shift
	 * automatically to Fullyfilled on successful response from Server.
	 */
	Executed(8),

	/**
	 * Position Order Status, it represents the current position's status.
	 */
	PositionStatusUpdate(9),

	/**
	 * Order is edited By User
	 */
	OrderEdited(10),

	/**
	 * Order is touched
	 */
	Touched(11),

	/**
	 * Order Rejected By Exchange
	 */
	ExchangeRejected(12);

	/**
	 * Created lazily because each constant registers itself during enum initialization, before
	 * static fields are assigned.
	 */
	private static java.util.HashMap<Integer, OrderStatus> mappings;

	private static java.util.HashMap<Integer, OrderStatus> getMappings() {
		if (mappings == null) {
			synchronized (OrderStatus.class) {
				if (mappings == null) {
					mappings = new java.util.HashMap<Integer, OrderStatus>();
				}
			}
		}
		return mappings;
	}

	private int value;

	OrderStatus(int value) {
		this.value = value;
		getMappings().put(this.value, this);
	}

	public int getValue() {
		return value;
	}

	/**
	 * Looks up a status by its numeric value, from 0 to 12. Any other number returns null.
	 */
	public static OrderStatus forValue(int value) {
		return getMappings().get(value);
	}
}
