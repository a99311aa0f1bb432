/*
 * Lists chart drawing styles, whose numeric values are their declaration positions, starting from
 * None at zero.
 */
package fenroNix.Trading.Chart;

public enum ChartType
{
	None,

	Line,

	CandleStick,

	Bar,

	ThreeLineBreak,

	Area,

	PointAndFigures,

	HeikinAshi;

	public int getValue()
	{
		return this.ordinal();
	}

	public static ChartType forValue(int value)
	{
		// Indexes values() directly, so a value outside zero to seven throws
		// ArrayIndexOutOfBoundsException.
		return values()[value];
	}
}
