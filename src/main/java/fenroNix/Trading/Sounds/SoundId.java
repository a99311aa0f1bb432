/*
 * Maps each sound event to a fixed integer code and back. Each constant registers itself in a
 * shared lookup map while it is constructed, so forValue works as soon as the enum is loaded.
 */
package fenroNix.Trading.Sounds;

public enum SoundId {
	None(0),
	LoginSuccess(1),
	Disconnected(2),
	NewMarketOrder(3),
	OrderTouched(4),
	OrderExecution(5),
	OrderCancelled(6),
	MarginCall(7),
	EquityHit(8),
	ATSmodeSwitched(9),
	NewChat(10),
	Information(11),
	Error(12);

    private int value;
    /**
     * This has no initializer, so the entries the constant constructors add are not reset
     * afterwards.
     */
    private static java.util.HashMap<Integer, SoundId> mappings;
    private static java.util.HashMap<Integer, SoundId> getMappings()
    {
        if (mappings == null)
        {
            synchronized (SoundId.class)
            {
                if (mappings == null)
                {
                    mappings = new java.util.HashMap<Integer, SoundId>();
                }
            }
        }
        return mappings;
    }

	private SoundId(int value)
	{
		this.value = value;
		getMappings().put(value, this);
	}

    public int getValue()
    {
        return value;
    }

    public static SoundId forValue(int value)
    {
        // Gives null for a code with no constant, such as 13.
        return getMappings().get(value);
    }
}
