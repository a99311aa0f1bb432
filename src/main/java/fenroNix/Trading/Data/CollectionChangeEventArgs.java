package fenroNix.Trading.Data;

import fenroNix.Eventing.EventArgs;

/** 
 Provides data for the <see cref="MarketDepthCollection.CollectionChanged" /> event.
 <seealso cref="MarketDepthCollection" />

*/
public class CollectionChangeEventArgs extends EventArgs
{
	private static final long serialVersionUID = 1L;
	private CollectionChangeAction action;
	public CollectionChangeAction getAction()
	{
		return action;
	}

	private Object element;
	public Object getElement()
	{
		return element;
	}

	/** 
	 Initializes a new instance of the <see cref="CollectionChangeEventArgs" /> class.
	 
	 @param action A <see cref="CollectionChangeAction" /> that indicates whether the collection changed because an element was added, removed, or refreshed.
	 @param element The element that was added, removed, or refreshed.
	*/
	public CollectionChangeEventArgs(CollectionChangeAction action, Object element)
	{
		// Both values are kept as given; no null check is made.
		this.action = action;
		this.element = element;
	}
}
