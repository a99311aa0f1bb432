/*
 * A HashMap with a per-instance lock object, returned by getSyncRoot, for callers to synchronize
 * on themselves; no map operation here takes that lock.
 */
package fenroNix.Trading.Collections;

import java.util.HashMap;

public class SynchronizableDictionary<TKey, TValue> extends HashMap<TKey, TValue> {
    
    private static final long serialVersionUID = 1L;

    public SynchronizableDictionary()
    {
    }

    private final Object SyncRoot = new Object();
    public final Object getSyncRoot() {
        return SyncRoot;
    }    
}
