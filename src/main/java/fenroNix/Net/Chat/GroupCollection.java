/*
 * Synchronizable dictionary of chat groups keyed by group id, in which one group can be marked as
 * root. Every accessor delegates to the base map. Root changes only through setRoot, through the
 * Add overload with isRoot true, or through OnClear, which empties the map and resets root to
 * null.
 */
package fenroNix.Net.Chat;

import fenroNix.Trading.Collections.SynchronizableDictionary;

import java.util.Collection;

import tangible.RefObject;

public class GroupCollection extends
		SynchronizableDictionary<Integer, Group> {
	private static final long serialVersionUID = 1L;

	public final Group getRoot() {
		return root;
	}

	public final void setRoot(Group value) {
		root = value;
	}

	private Group root;

	public final void Add(int key, Group group) {
		super.put(key, group);
	}

	public final void Add(int key, Group value, boolean isRoot) {
		super.put(key, value);
		if (isRoot) {
			// Root holds the group, not its key, so removing that key later still leaves root set.
			root = value;
		}
	}

	public final void Remove(int key) {
		// Boxing explicitly selects remove(Object); an absent key leaves the map unchanged.
		super.remove(Integer.valueOf(key));
	}

	/**
	 * oldValue is ignored; newValue is cast to Group, so any other type throws ClassCastException.
	 */
	public final void Update(int key, Object oldValue, Object newValue) {
		super.put(key, (Group) newValue);
	}

	public final boolean Contains(int key) {
		return super.containsKey(key);
	}

	public final Collection getKeys() {
		return super.keySet();
	}

	public final Collection getValues() {
		return super.values();
	}

	public final Group getItem(int key) {
		return super.get(key);
	}

	public final void setItem(int key, Group value) {
		super.put(key, value);
	}

	/**
	 * Writes the group into the holder, or null when the key is absent; a key mapped to null still
	 * returns true with a null group.
	 */
	public final boolean TryGetValueByKey(int key,
			RefObject<Group> groupValue) {
		if (Contains(key)) {
			groupValue.argvalue = getItem(key);
			return true;
		}
		groupValue.argvalue = null;
		return false;

	}

	protected void OnClear() {
		super.clear();
		this.root = null;

	}
}
