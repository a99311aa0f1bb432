/*
 * Market depth update kinds; values are ordinals, None 0 through Updated 3.
 */
package fenroNix.Trading.Data;

public enum MarketDepthAction
{
	None,
	New,
	Clear,
	Updated;

	public int getValue()
	{
		return this.ordinal();
	}

	public static MarketDepthAction forValue(int value)
	{
		return values()[value];
	}
}
