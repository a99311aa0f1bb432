/*
 * Event data carrying one binary option contract, which is set after construction through a public
 * setter and stays null until then.
 */
package fenroNix.Trading.BinaryOptions;

import fenroNix.Eventing.EventArgs;

public class BinaryOptionContractStatusEventArgs extends EventArgs
{
	private static final long serialVersionUID = 1L;

	private BinaryOptionContract privateBinaryOptionContract;
	public final BinaryOptionContract getBinaryOptionContract()
	{
	return privateBinaryOptionContract;
	}
	public final void setBinaryOptionContract(BinaryOptionContract value)
	{
	privateBinaryOptionContract = value;
	}
}
