package fenroNix.Trading.Threading;

import android.content.Context;

/**
 * Implements a safe way to abort or stop threads.
 */
public class SafeThread
{
	/**
	 * Set to null once aborted, after which Start does nothing and getIsAlive returns false.
	 */
	private Thread thread;

	/**
	 * The context of the thread.
	 */
	Context context;

	/**
	 * If true then the thread should exit its running code.
	 */
	private volatile boolean abortRequested;

	/**
	 * The value true if the thread should abort.
	 */
	public final boolean getAbortRequested()
	{
		return abortRequested;
	}

	/**
	 * Instantiates a new instance of the SafeThread class.
	 *
	 * @param start The thread class.
	 */
	public SafeThread(Runnable start)
	{
		this.thread = new Thread(start);
	}

	/**
	 * Determines whether the thread is running.
	 *
	 * @return - true if the thread is running; otherwise, false.
	 */
	public final boolean getIsAlive()
	{
		if (thread == null)
		{
			return false;
		}

		return thread.isAlive();
	}

	/**
	 * Determines whether the thread can be aborted immediately.
	 *
	 * @return - true if the calling thread is the wrapped thread;
	 * otherwise, false.
	 */
	public final boolean getIsAbortSafe()
	{
		if (Thread.currentThread() == thread)
		{
			return true;
		}

		return false;
	}

	/**
	 * Aborts the thread immediately if called from the thread itself,
	 * otherwise only flags that an abort was requested.
	 *
	 * @return - true if the thread was aborted. If the thread
	 * could not be safely aborted, false is returned.
	 */
	public final boolean Abort()
	{
		// A thread may only interrupt itself directly; another caller just raises the flag that
		// the running code is expected to poll.
		if (getIsAbortSafe())
		{
			AbortImmediately();

			return true;
		}

		// The current thread cannot be safely
		// aborted so set the flag and return.
		abortRequested = true;

		return false;
	}

	/**
	 * If the thread is alive then abort it.
	 */
	public final void AbortImmediately()
	{
		// The field is cleared before interrupting, so a second abort sees null and does nothing.
		Thread threadToIntrrupt;

		// Only if the thread exists and is running
		// will the thread be aborted.
		if (thread != null && thread.isAlive())
		{
			// Abort the thread.
			if (getIsAbortSafe())
			{
				// Interrupting the current thread only sets its interrupt status; the running code
				// still has to notice it and return.
				thread = null;
				abortRequested = false;
				Thread.currentThread().interrupt();
			}
			else
			{
				threadToIntrrupt = thread;
				thread = null;
				abortRequested = false;
				threadToIntrrupt.interrupt();
			}
		}
	}

	/**
	 * Executes the Start method of the Thread property object.
	 */
	public final void Start()
	{
		if (thread != null)
		{
			// Thread.start throws IllegalThreadStateException if called a second time on the same
			// thread.
			thread.start();
		}
	}

	/**
	 * Starts the thread; the parameter is ignored.
	 */
	public final void Start(Object parameter)
	{
		// The parameter is never passed to the runnable.
		if (thread != null)
		{
			thread.start();
		}
	}

	/**
	 * Same as {@link #Abort()}.
	 *
	 * @return - true if the thread was aborted. If the thread
	 * could not be safely aborted, false is returned.
	 */
	public final boolean Stop()
	{
		return Abort();
	}

	/**
	 * Stops the thread.
	 */
	public final void Dispose()
	{
		Stop();
	}
}
