/*
 * Client-side state of one chat queue: id, name, agent flag, mode, tag and the changing flags for
 * availability, login and request status. The setters for available, loggedIn and requestStatus
 * compare the new value with the old one before assigning, and notify only on an actual change.
 * Availability and request status changes are raised through a per-queue EventManagerInstance,
 * with which the add and remove methods register listeners. loggedIn changes go to an overridable
 * hook that is empty here.
 */
package fenroNix.Net.Chat;

import fenroNix.Eventing.EventArgs;
import fenroNix.Eventing.EventManagerInstance;
import fenroNix.Eventing.EventSource;
import fenroNix.Eventing.Interfaces.GenericEventListener;

public class ChatQueue {
	/**
	 * Both sources are built with EventArgs.class; the add and remove methods use the EventClass
	 * and Condition that each source carries.
	 */
	public static final EventSource AvailableChanged = new EventSource("AvailableChanged", EventArgs.class);

	public static final EventSource ChatRequestStatusChanged = new EventSource("ChatRequestStatusChanged", EventArgs.class);

	private int queueId;

	public final int getQueueId() {
		return queueId;
	}

	public final void setQueueId(int value) {
		queueId = value;
	}

	private String queueName;

	public final String getQueueName() {
		return queueName;
	}

	public final void setQueueName(String value) {
		queueName = value;
	}

	private boolean isAgent;

	public final boolean getIsAgent() {
		return isAgent;
	}

	public final void setIsAgent(boolean value) {
		isAgent = value;
	}

	private boolean available;

	public final boolean getAvailable() {
		return available;
	}

	public final void setAvailable(boolean value) {
		// Comparing first means a repeated value is silent: false to true raises AvailableChanged
		// once, and a following true to true raises nothing.
		boolean isChange = available != value;

		available = value;
		if (isChange) {
			OnAvailableChanged(EventArgs.EMPTY);
		}
	}

	/**
	 * This is true if we are logged in to this chat queue.
	 */
	private boolean loggedIn;

	public final boolean getLoggedIn() {
		return loggedIn;
	}

	/**
	 * This is true if we are logged in to this chat queue.
	 */
	public final void setLoggedIn(boolean value) {
		boolean status = loggedIn != value;

		loggedIn = value;
		if (status) {
			OnLoggedInChanged(EventArgs.EMPTY);
		}
	}

	/**
	 * values()[0] is the first declared mode, None.
	 */
	private ChatMode mode = ChatMode.values()[0];

	public final ChatMode getMode() {
		return mode;
	}

	public final void setMode(ChatMode value) {
		mode = value;
	}

	private Object tag;

	public final Object getTag() {
		return tag;
	}

	public final void setTag(Object value) {
		tag = value;
	}

	private ChatRequestStatus requestStatus = ChatRequestStatus.None;

	public final ChatRequestStatus getRequestStatus() {
		return requestStatus;
	}

	public final void setRequestStatus(ChatRequestStatus value) {
		boolean isChange = requestStatus != value;

		requestStatus = value;
		if (isChange) {
			OnChatRequestStatusChanged(EventArgs.EMPTY);
		}
	}

	protected void OnLoggedInChanged(EventArgs empty) {
	}

	/**
	 * Each queue has its own manager, so listeners registered on this queue do not receive events
	 * triggered through another queue's manager.
	 */
	private final EventManagerInstance eventManager = new EventManagerInstance();

	protected void OnAvailableChanged(EventArgs empty) {
		eventManager.triggerEventSynchronously(this, empty, ChatQueue.AvailableChanged);
	}

	/**
	 * Notifies listeners that the ChatRequestStatus has changed.
	 * 
	 * @param empty
	 */
	protected void OnChatRequestStatusChanged(EventArgs empty) {
		eventManager.triggerEventSynchronously(this, empty, ChatQueue.ChatRequestStatusChanged);
	}

	/**
	 * Registration follows the EventSource argument, not the method name, so passing
	 * ChatRequestStatusChanged here subscribes to that source's event class and condition.
	 */
	public void addAvailableChanged(GenericEventListener listener, EventSource eventSource) {
		eventManager.registerEventListener(listener, eventSource.EventClass, eventSource.Condition);
	}

	public void removeAvailableChanged(GenericEventListener listener, EventSource eventSource) {
		// Unregisters by listener and event class only; the source's Condition is not passed.
		eventManager.unregisterEventListener(listener, eventSource.EventClass);
	}

	public void addChatRequestStatusChanged(GenericEventListener listener, EventSource eventSource) {
		eventManager.registerEventListener(listener, eventSource.EventClass, eventSource.Condition);
	}

	public void removeChatRequestStatusChanged(GenericEventListener listener, EventSource eventSource) {
		eventManager.unregisterEventListener(listener, eventSource.EventClass);
	}
}
