/*
 * An ArrayList that carries its own lock object, which callers synchronize on through getSyncRoot;
 * the list itself adds no locking. Its protected helpers delegate to ArrayList, and InsertItem and
 * SetItem reject null items.
 */
package fenroNix.Trading.Collections;

import java.util.ArrayList;
import java.util.List;

public class SynchronizableCollection<T> extends ArrayList<T> {
	private static final long serialVersionUID = 1L;
	
    public SynchronizableCollection()
    {
		super();
    }

	public SynchronizableCollection(List<T> list) {
		super(list);
	}

	/**
	 * Created once per instance and never replaced, so every caller synchronizing on getSyncRoot
	 * locks the same object.
	 */
	private final Object SyncRoot = new Object();
    
    public final Object getSyncRoot(){
        return SyncRoot;
    }

    protected void ClearItems()
    {
        super.clear();
    }

    protected void InsertItem(int index, T item)
    {
        // Only these helpers check for null; the inherited add and set still accept null items.
        if (item == null)
        {
            throw new java.lang.IllegalArgumentException("item");
        }
        super.add(index, item);
    }

    protected void RemoveItem(int index)
    {
        super.remove(index);
    }

    protected void SetItem(int index, T item)
    {
        if (item == null)
        {
            throw new java.lang.IllegalArgumentException("item");
        }
        super.set(index, item);
    }
}
