/*
 * Carries a traders' choice to event handlers; the no-argument form leaves it null until
 * setBOTradersChoice is called.
 */
package fenroNix.Trading.BinaryOptions;

public class BinaryOptionTradersChoiceEventArgs extends fenroNix.Eventing.EventArgs
{
	public BinaryOptionTradersChoiceEventArgs()
	{
	}

	public BinaryOptionTradersChoiceEventArgs(BinaryOptionTradersChoice bOTradersChoice)
	{
		setBOTradersChoice(bOTradersChoice);
	}

	private BinaryOptionTradersChoice bOTradersChoice;

	public final BinaryOptionTradersChoice getBOTradersChoice()
	{
		return bOTradersChoice;
	}

	public final void setBOTradersChoice(BinaryOptionTradersChoice value)
	{
		bOTradersChoice = value;
	}
}
