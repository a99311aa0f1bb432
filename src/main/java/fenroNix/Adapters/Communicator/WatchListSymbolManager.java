package fenroNix.Adapters.Communicator;

import android.util.Log;

import fenroNix.Eventing.EventArgs;
import fenroNix.Eventing.EventManagerInstance;
import fenroNix.Eventing.EventSource;
import fenroNix.Eventing.Interfaces.GenericEventListener;
import fenroNix.Trading.Data.Symbol;

import java.util.ArrayList;

/** 
 The Watchlist mechanism handles accepting watchlist symbols, and merging them together into a single unified
 list of all selected symbols.  Because the the number of symbols can be very large, there is a risk that an event
 for every single additional symbol would flood the eventing system and have a negative effect on performance and responsiveness.

 In order to mitigate this risk, SymbolsChanged events can be suspended while changes are collected,
 and only a single event is triggered on resume.  For example, if a single symbol is added, then a single event is raised.
 If 1000 symbols are changed while events are suspended, then only 1 event is raised.
*/
public class WatchListSymbolManager
{
	/// <summary>Event called when the list of symbols changes</summary>
	public static final EventSource SymbolsChanged = new EventSource("SymbolsChanged", EventArgs.class);

	private int suspendSymbolsChangedCount = 0;
	private int symbolChangedCount = 0;

	ArrayList<Symbol> watchListSymbols = new ArrayList<Symbol> ();

	private final EventManagerInstance eventManager = new EventManagerInstance();


	/** 
	 Adds a watchlist symbol.
	*/
	public void addSymbol(Symbol symbol)
	{
		// Duplicates are rejected using Symbol equality, which can differ from the item-code match
		// used for removal.
		if (!watchListSymbols.contains(symbol))
		{
			watchListSymbols.add(symbol);
			OnSymbolChanged(EventArgs.EMPTY);
		}
	}
	public void removeSymbol(Symbol symbol)
	{
		int index = -1;
		for (int i = 0; i < watchListSymbols.size(); i++)
		{
			// Matching is by item code, not object identity; with duplicates the last match is
			// removed.
			if (watchListSymbols.get(i).getItemCode() == symbol.getItemCode())
			{
				index = i;
			}
		}
		if (index != -1)
		{
			watchListSymbols.remove(index);
			OnSymbolChanged(EventArgs.EMPTY);
		}
	}

	public void ClearWatchlistSymbols()
	{
		watchListSymbols.clear();
		OnSymbolChanged(EventArgs.EMPTY);
	}

	public Symbol[] getCurrentWatchListSymbols()
	{
		return watchListSymbols.toArray(new Symbol[watchListSymbols.size()]);
	}

	protected void OnSymbolChanged(EventArgs args)
	{
		// The count is kept while suspended so ResumeSymbolsChanged knows whether one catch-up
		// event is owed.
		symbolChangedCount++;
		if (IsSymbolsChangedSuspended())
		{
			return;
		}
		try
		{
			eventManager.triggerEventSynchronously(this, args, SymbolsChanged);
		}
		catch (RuntimeException ex)
		{
			Log.e("WatchListSymbolManager", "Error raising SymbolsChanged", ex);
		}
		finally
		{
			// Reset even if a listener throws, so a failed notification does not trigger another
			// on resume.
			symbolChangedCount = 0;
		}
	}


	/** 
	 Suspend raising SymbolChanged events.  This can be used if there are a lot of events being raised very quickly.  For example, if
	 a large number of changes are being raised, then potentially a lot of updating and refreshing of the UI needs to be done.  By
	 making multiple calls to adjust values on this object, the number of UI refreshes can be reduced significantly.  Single or batch
	 actions can be supported using this.
	*/
	public void SuspendSymbolsChanged()
	{
		synchronized (this)
		{
			suspendSymbolsChangedCount++;
		}
	}

	/** 
	 Stops suspending SymbolChanged events.  If there has been at least one event in the interim period where SymbolChange events were
	 blocked, then one more notification will be sent.
	*/
	public void ResumeSymbolsChanged()
	{
		// Extra resumes are ignored so the counter never drops below zero.
		if (suspendSymbolsChangedCount == 0)
		{
			return;
		}

		int count = 0;
		synchronized (this)
		{
			count = --suspendSymbolsChangedCount;
		}
		// Only the outermost resume fires, and only if something changed, e.g. two suspends need
		// two resumes before one event is raised.
		if (count == 0)
		{
			if (symbolChangedCount > 0)
			{
				OnSymbolChanged(EventArgs.EMPTY);
			}
		}
	}

	/** 
	 Returns whether SymbolsChanged events are currently suspended.
	*/
	public boolean IsSymbolsChangedSuspended()
	{
		return suspendSymbolsChangedCount > 0;
	}

	public void addSymbolsChanged(GenericEventListener sub, EventSource eventSrc)
	{
		eventManager.registerEventListener(sub, eventSrc.EventClass, eventSrc.Condition);
	}

	public void removeSymbolsChanged(GenericEventListener sub, EventSource eventSrc)
	{
		eventManager.unregisterEventListener(sub, eventSrc.EventClass);
	}
}
