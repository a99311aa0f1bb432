package fenroNix.Trading.Extensions;

/**
 * Small numeric predicates and a percentage helper for doubles.
 */
public final class DoubleEx
{
	public static boolean IsNaN(double value)
	{
		return Double.isNaN(value);
	}

	public static boolean IsNotEqualToZero(double value)
	{
		return value != 0;
	}

	public static boolean IsValid(double value)
	{
		// Strictly positive only: zero, negatives and NaN return false.
		return value > 0;
	}

	public static boolean IsZero(double value)
	{
		return value == 0;
	}

	public static double ToPercentage(double percent, double value)
	{
		// Example: ToPercentage(5, 200) = 0.05 * 200 = 10.
		return (percent / 100) * value;
	}
}
