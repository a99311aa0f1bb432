package fenroNix.Trading.Data;

import fenroNix.Eventing.EventManagerInstance;
import fenroNix.Eventing.EventSource;
import fenroNix.Trading.Collections.SynchronizableCollection;

/** 
 Represents a dynamic data collection of multiple <see cref="MarketDepth" /> objects connected to the same security
 <seealso cref="MarketDepth" />

*/
public class MarketDepthCollection extends SynchronizableCollection<MarketDepth>
{
	private static final long serialVersionUID = 1L;
	/**
	 * Static, so every collection shares this event key, while each instance keeps its own
	 * listeners.
	 */
	public static final EventSource CollectionChanged = new EventSource("CollectionChanged", CollectionChangeEventArgs.class);
	private final EventManagerInstance eventManager = new EventManagerInstance();
	private String itemCode;
	public final String getItemCode()
	{
		return itemCode;
	}

	/** 
	 Initializes a new instance of the <see cref="MarketDepthCollection" /> class.
	 
	 @param itemCode The name of the security of which Market Depth data to be retrieved
	*/
	public MarketDepthCollection(String itemCode)
	{
		this.itemCode = itemCode;
	}

	/** 
	 Indexes that contain information about bid, offer, and close prices in which market makers are willing to make a market 

	 @param index Position of the Market Depth in the collection
	*/
	public MarketDepth getItem(int index)
	{
		return get(index);
	}
	public void setItem(int index, MarketDepth value)
	{
		set(index, value);
	}

	/** 
	 Raises the <see cref="CollectionChanged" /> event.
	 
	 @param e <see cref="CollectionChangeEventArgs"/>
	*/
	protected void OnCollectionChanged(CollectionChangeEventArgs e)
	{
		// Listeners run on the calling thread before Add or Remove returns.
		eventManager.triggerEventSynchronously(this, e, CollectionChanged);
	}

	/** 
	 Adds an item to the collection
	 
	 @param item <see cref="MarketDepth"/>
	*/
	public void Add(MarketDepth item)
	{
		// Only the change itself is locked; the event fires after the lock is released so handlers
		// can touch the collection without holding it.
		synchronized (getSyncRoot())
		{
			super.add(item);
		}
		OnCollectionChanged(new CollectionChangeEventArgs(CollectionChangeAction.Add, item));
	}

	/** 
	 Removes an item from the <see cref="MarketDepthCollection" />
	 
	 @param item An <see cref="MarketDepth" />
	*/
	public void Remove(MarketDepth item)
	{
		synchronized (getSyncRoot())
		{
			super.remove(item);
		}
		// The Remove event fires even when the item was not present and nothing was removed.
		OnCollectionChanged(new CollectionChangeEventArgs(CollectionChangeAction.Remove, item));
	}

	public final boolean Contains(MarketDepth item)
	{
		// Reads here and in indexOf and GetMarketDepth take no lock, so they may race with Add and
		// Remove.
		return super.contains(item);
	}

	public final int indexOf(MarketDepth item)
	{
		return super.indexOf(item);
	}

	public final MarketDepth[] GetMarketDepth()
	{
		// Returns a new array snapshot; changing it does not change the collection.
		return super.toArray(new MarketDepth[super.size()]);
	}

	/** 
	 Add handler for <see cref="CollectionChanged" /> event.
	 
	 @param eventSink Handler for <see cref="CollectionChanged" /> event
	 @param eventSource <see cref="EventSource"/>
	*/
	public void addCollectionChanged(fenroNix.Eventing.Interfaces.GenericEventListener eventSink, EventSource eventSource)
	{
		eventManager.registerEventListener(eventSink, eventSource.EventClass, eventSource.Condition);
	}

	/** 
	 Remove handler for <see cref="CollectionChanged" /> event.
	 
	 @param eventSink Handler for <see cref="CollectionChanged" /> event
	 @param eventSource <see cref="EventSource"/>
	*/
	public void removeCollectionChanged(fenroNix.Eventing.Interfaces.GenericEventListener eventSink, EventSource eventSource)
	{
		// Removal goes only by listener and event class; the condition is not used.
		eventManager.unregisterEventListener(eventSink, eventSource.EventClass);
	}
}
