/*
 * Collection of chat queues that also keeps a HashMap from queue id to queue, updated alongside
 * the base list in Add, Remove and ClearItems.
 */
package fenroNix.Net.Chat;

import fenroNix.Trading.Collections.SynchronizableCollection;

import java.util.HashMap;

public class ChatQueueCollection extends SynchronizableCollection<ChatQueue> {

	private HashMap<Integer, ChatQueue> privateItemById = new HashMap<Integer, ChatQueue>();

	protected HashMap<Integer, ChatQueue> getItemById() {
		return privateItemById;
	}

	public boolean ContainsItem(int queueID) {
		return getItemById().containsKey(queueID);
	}

	public ChatQueue GetItemById(int queueID) {
		return getItemById().get(queueID);
	}

	/**
	 * Behaves like GetItemById and returns null when no queue has the id.
	 */
	public ChatQueue TryGetItemById(int queueID) {
		return getItemById().get(queueID);
	}

	public void Add(ChatQueue item) {
		super.add(item);
		// The queue is indexed by its id at the time of the add. Changing queueId afterwards
		// leaves the old key in place, and adding a second queue with the same id replaces the
		// first in the index while both stay in the list.
		getItemById().put(item.getQueueId(), item);
	}

	public boolean Remove(ChatQueue item) {
		boolean status = super.remove(item);
		if (getItemById().containsKey(item.getQueueId())) {
			getItemById().remove(item.getQueueId());
		}
		return status;
	}

	@Override
	protected void ClearItems() {
		super.ClearItems();
		getItemById().clear();
	}
}
