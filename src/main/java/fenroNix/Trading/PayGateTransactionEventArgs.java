/*
 * Event payload for a gateway transaction change: an opaque request key, the state reached, a
 * server error and the transaction data.
 */
package fenroNix.Trading;

import fenroNix.Amp.Errors.ServerError;
import fenroNix.Eventing.EventArgs;

/** 
The PayGate transaction information together with its state and error.
*/
public class PayGateTransactionEventArgs extends EventArgs
{
	private Object privateRequestKey;
	public final Object getRequestKey()
	{
		return privateRequestKey;
	}
	public final void setRequestKey(Object value)
	{
		privateRequestKey = value;
	}
	private PayGateTransactionState privateState;
	public final PayGateTransactionState getState()
	{
		return privateState;
	}
	public final void setState(PayGateTransactionState value)
	{
		privateState = value;
	}
	private ServerError privateError;
	public final ServerError getError()
	{
		return privateError;
	}
	public final void setError(ServerError value)
	{
		privateError = value;
	}
	/**
	 * True for any error other than None or OperationSucceeded, including null, so an instance
	 * whose error was never set reports an error.
	 */
	public final boolean getHasError()
	{
		return getError() != ServerError.None && getError() != ServerError.OperationSucceeded;
	}
	private PayGateTransaction data;
	public final PayGateTransaction getData()
	{
		return data;
	}
	public final void setData(PayGateTransaction value)
	{
		data = value;
	}

}
