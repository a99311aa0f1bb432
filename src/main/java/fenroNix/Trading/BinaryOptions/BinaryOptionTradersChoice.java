/*
 * Records the up and down amounts traders chose for one symbol and turns them into whole
 * percentages that sum to 100.
 */
package fenroNix.Trading.BinaryOptions;

import fenroNix.Trading.Data.ISymbol;

public class BinaryOptionTradersChoice
{
	private ISymbol symbol;
	private double upSide;
	private double downSide;

	public BinaryOptionTradersChoice(ISymbol instrument)
	{
		if (instrument == null)
		{
			// A null symbol is rejected here, so getSymbol never returns null.
			throw (new RuntimeException("symbol"));
		}
		setSymbol(instrument);
	}

	public final ISymbol getSymbol()
	{
		return symbol;
	}

	private void setSymbol(ISymbol value)
	{
		symbol = value;
	}

	public final double getUpSide()
	{
		return upSide;
	}

	public final void setUpSide(double value)
	{
		upSide = value;
	}

	public final double getDownSide()
	{
		return downSide;
	}

	public final void setDownSide(double value)
	{
		downSide = value;
	}

	private double getTotal()
	{
		return getUpSide() + getDownSide();
	}

	public final int getUpSidePercentage()
	{
		if (getTotal() == 0)
		{
			return 50;
		}

		// Truncates toward zero: up 2 and down 1 gives 66, and the down side then gets 34; a zero
		// total gives 50 each.
		return (int)((getUpSide() / (getUpSide() + getDownSide())) * 100);
	}

	public final int getDownSidePercentage()
	{
		return 100 - getUpSidePercentage();
	}
}
