/*
 * Holds a wait handle and a growing check interval: UpdateInternetCheckInteval lengthens the
 * interval in steps, ResetInterval sets it back to zero and Signal sets the handle.
 */
package fenroNix.Net.Client;

import fenroNix.Trading.Threading.AutoResetEvent;

public class NetworkMonitorStateInfo
{
	public AutoResetEvent WaitHandle = new AutoResetEvent(false);
	public int CheckInterval = 0;
	
	public final void UpdateInternetCheckInteval()
	{
		// The interval steps 0, 2000, 5000, 10000, 15000, 30000 and then stays at 60000; an
		// in-between value such as 3000 moves to 10000.
		if (CheckInterval <= 0)
		{
		    CheckInterval = 2000;
		}
		else if (CheckInterval <= 2000)
		{
			CheckInterval = 5000;
		}
		else if(CheckInterval <= 5000)
		{
			CheckInterval = 10000;
		}
		else if (CheckInterval <= 10000)
		{
			CheckInterval = 15000;
		}
		else if (CheckInterval <= 15000)
		{
			CheckInterval = 30000;
		}
		else
		{
			CheckInterval = 60000;
		}
	}

	public final void ResetInterval()
	{
		CheckInterval = 0;
	}
	
	public final void Signal()
	{
		WaitHandle.set();
	}
}
