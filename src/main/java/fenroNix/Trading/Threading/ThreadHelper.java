package fenroNix.Trading.Threading;

import tangible.RefObject;

/**
 * Contains helper routines for handling threads.
 */
public class ThreadHelper
{
	/**
	 * Aborts a thread.
	 * @param thread - A reference to the thread to be aborted.
	 */
	public static void ThreadSafeAbort(RefObject<Thread> thread)
	{
		try
		{
			// Clears the caller's reference in every case, even when the thread was already dead.
			if (thread.argvalue != null && thread.argvalue.isAlive())
			{
				if (Thread.currentThread() == thread.argvalue)
				{
					thread.argvalue = null;
					// end this thread.
					Thread.currentThread().interrupt();
				}
				else
				{
					thread.argvalue.interrupt();
				}
			}

			// Runtime exceptions raised here are swallowed, so the caller never learns that the
			// abort failed.
			thread.argvalue = null;
		}
		catch (RuntimeException e)
		{
		}
	}
	/**
	 * Causes the current thread to sleep for a specified number of milliseconds.
	 * @param ms - The thread sleeps for at least this amount of time.
	 */
	public static void sleep(int ms)
	{
		try
		{
			// An interrupt wakes the sleep early; the stack trace is printed and the interrupt
			// status is restored.
			Thread.sleep(ms);
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
			Thread.currentThread().interrupt();
		}
	}
}
