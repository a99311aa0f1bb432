/*
 * Tests a HedgeMode for Hedge or FIFO by identity; null yields false from both.
 */
package fenroNix.Trading.Extensions;

import fenroNix.Trading.Trade.HedgeMode;

public final class HedgeModeEx
{
	public static boolean IsHedge(HedgeMode hedgeMode)
	{
		return hedgeMode == HedgeMode.Hedge;
	}

	public static boolean IsFIFO(HedgeMode hedgeMode)
	{
		return hedgeMode == HedgeMode.FIFO;
	}
}
