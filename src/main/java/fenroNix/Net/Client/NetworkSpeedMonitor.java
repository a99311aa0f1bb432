/*
 * Times a request with one stopwatch and keeps the request's id, a previous elapsed time and a
 * counter beside it. Start, Stop, Reset and Restart and both elapsed getters go straight to that
 * Stopwatch. The request id, last elapsed value and counter are plain fields that the caller sets;
 * no method here copies the current elapsed time into lastElapsed or changes the counter.
 */
package fenroNix.Net.Client;

import fenroNix.Amp.TimeSpan;
import fenroNix.Utils.Stopwatch;

public class NetworkSpeedMonitor
{
    private Stopwatch stopwatch = new Stopwatch();
    private int requestId = 0;
    private TimeSpan lastElapsed = new TimeSpan();
    private long counter = 0;

    public final Stopwatch getStopwatch()
    {
        return stopwatch;
    }

    public final int getRequestId()
    {
        return requestId;
    }
    public final void setRequestId(int value)
    {
        requestId = value;
    }

    public final TimeSpan getElapsed()
    {
        return stopwatch.getElapsed();
    }

    public final long getElapsedMilliseconds()
    {
        return stopwatch.getElapsedMilliseconds();
    }

    public final TimeSpan getLastElapsed()
    {
        return lastElapsed;
    }
    public final void setLastElapsed(TimeSpan value)
    {
        lastElapsed = value;
    }

    public final void Reset()
    {
        stopwatch.Reset();
    }

    public final void Restart()
    {
        stopwatch.Restart();
    }

    public final void Start()
    {
        stopwatch.Start();
    }

    public final void Stop()
    {
        stopwatch.Stop();
    }

    public final long getCounter()
    {
        return counter;
    }
    public final void setCounter(long value)
    {
        counter = value;
    }
}
