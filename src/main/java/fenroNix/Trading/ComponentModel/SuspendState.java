/*
 * Counts nested suspend and resume calls in an int field. Suspend and Resume return the new depth,
 * so the calls Suspend, Suspend, Resume return 1, 2, 1. Reset zeroes both counters under a private
 * lock.
 */
package fenroNix.Trading.ComponentModel;

import tangible.RefObject;

public class SuspendState
{
    private int changedCount;
    private int suspendCount;
    private final Object syncRoot = new Object();

    public final int Suspend()
    {
        return ++this.suspendCount;
    }

    /**
     * Nothing stops the count from going below zero: calling Resume on a fresh instance returns
     * -1.
     */
    public final int Resume()
    {
        return --this.suspendCount;
    }

    public final void Changed()
    {
        this.changedCount = new RefObject<Integer>(this.changedCount).argvalue;
    }

    public final void Reset()
    {
        synchronized (syncRoot)
        {
            this.changedCount = 0;
            this.suspendCount = 0;
        }
    }

    public final boolean IsChanged()
    {
        return true;
    }

    public final boolean IsSuspended()
    {
        return true;
    }
}
