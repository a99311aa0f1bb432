package fenroNix.Trading.ComponentModel;

import android.os.Handler;
import android.os.Looper;

import java.security.InvalidParameterException;

/**
 * Repeats a Runnable on the Android main thread. A wrapper runs the callback, then posts itself
 * back to a Handler on the main Looper after UPDATE_INTERVAL, which forms a chain that lasts until
 * stopUpdates removes the pending post.
 */
public class UITimer {
	
	private Runnable mStatusChecker;
	private Handler mHandler;
	private int UPDATE_INTERVAL = -1;
	
	public UITimer(final Runnable uiUITimer)
	{
		mHandler = new Handler(Looper.getMainLooper());
        mStatusChecker = new Runnable() {
            @Override
            public void run() {
                uiUITimer.run();
                // reschedule itself on the main looper
                mHandler.postDelayed(this, UPDATE_INTERVAL);
            }
        };

	}
	
	public UITimer(final Runnable uiUITimer, int interval){	
		this(uiUITimer);
		// Zero and negative intervals throw InvalidParameterException; the check runs after the
		// delegated constructor has already built the handler.
		if(interval  <= 0)
			throw new InvalidParameterException("interval is invalid");
		UPDATE_INTERVAL = interval;
	}
	
	public synchronized void startUpdates(){
		// The first tick runs at once on the calling thread, and only later ticks come through the
		// main Looper. Calling this again while the timer is running starts a second chain;
		// stopUpdates removes both, because both post the same Runnable.
		mStatusChecker.run();
	}
	
	public synchronized void stopUpdates(){
		mHandler.removeCallbacks(mStatusChecker);
	}
}
