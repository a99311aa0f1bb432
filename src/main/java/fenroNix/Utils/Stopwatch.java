package fenroNix.Utils;

import fenroNix.Amp.TimeSpan;

import java.util.Calendar;
import java.util.TimeZone;

public class Stopwatch {
	
	/*** private attributes */
    private long startTime = 0;
    private long stopTime = 0;
    private boolean running = false;

    /**
     * Static fields shared by every instance; each getter call overwrites them.
     */
    public static TimeSpan Elapsed;
    public static long ElapsedMilliseconds;
    
    /**
     * Retrieve elapsed time as a TimeSpan
     */
    public TimeSpan getElapsed(){
    	long time;
    	if (running){
    		// While running, elapsed time is measured up to now.
    		time = Calendar.getInstance(TimeZone.getTimeZone("GMT")).getTimeInMillis() - startTime;
    	}else{
    		time = stopTime - startTime;
    	}
    	
    	// The cast to int wraps after about 24.8 days of milliseconds.
    	Elapsed = new TimeSpan((int) time);
    	return Elapsed;
    }
    
    /**
     * Retrieve elapsed time in milliseconds
     */
    public long getElapsedMilliseconds(){
    	if (running){
    		ElapsedMilliseconds = Calendar.getInstance(TimeZone.getTimeZone("GMT")).getTimeInMillis() - startTime;
    	}else{
    		ElapsedMilliseconds = stopTime - startTime;
    	}
    	
    	return ElapsedMilliseconds;
    }
    
    /**
     * Ticks are not measured; always returns 0
     */
    public long getElapsedTicks(){
    	return 0;
    }    
    
    /**
     * Retrieve whether the stopwatch is running
     */
    public boolean isRunning(){
    	return running;
    }
    
    /**
     * Restart timing from now
     */
    public void Reset(){
    	// Same as Restart and Start; nothing is cleared beyond the start time.
    	startTime = Calendar.getInstance(TimeZone.getTimeZone("GMT")).getTimeInMillis();
    	running = true;
    }

    /**
     * Restart timing from now
     */
    public void Restart(){
    	startTime = Calendar.getInstance(TimeZone.getTimeZone("GMT")).getTimeInMillis();
    	running = true;
    }
    
    /**
     * Start timing from now
     */
    public void Start(){
    	startTime = Calendar.getInstance(TimeZone.getTimeZone("GMT")).getTimeInMillis();
    	running = true;
    }
    
    /**
     * Stop timing
     */
    public void Stop(){
    	// Calling Stop before Start gives an elapsed time counted from zero.
    	stopTime = Calendar.getInstance(TimeZone.getTimeZone("GMT")).getTimeInMillis();
    	running = false;
    }
}
