/*
 * An ArrayList that exposes a per-instance lock object through getSyncRoot for callers to
 * synchronize on; the constructors mirror ArrayList's empty, copy and capacity forms.
 */
package fenroNix.Trading.Collections;

import java.util.ArrayList;
import java.util.List;

public class SynchronizableList<T> extends ArrayList<T> {
   private static final long serialVersionUID = 1L;

   public SynchronizableList() {
       super();
   }

   public SynchronizableList(List<T> list) {
       super(list);
   }

   public SynchronizableList(int capacity) {
       super(capacity);
   }

   private final Object SyncRoot = new Object();
   
   public final Object getSyncRoot(){
       return SyncRoot;
   }
}
