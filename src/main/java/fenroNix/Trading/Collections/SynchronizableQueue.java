/*
 * A LinkedList with a per-instance lock object, returned by getSyncRoot, that callers use to guard
 * access to the queue.
 */
package fenroNix.Trading.Collections;

import java.util.LinkedList;

public class SynchronizableQueue<T> extends LinkedList<T> {

    
	private static final long serialVersionUID = 1L;

	private final Object syncRoot = new Object();

    public final Object getSyncRoot() {
        return syncRoot;
    }
}
