package fenroNix.Net.Chat;

import fenroNix.Amp.AmpDateFormatter;
import fenroNix.Amp.Message;
import fenroNix.Amp.MessageDelimiterType;
import fenroNix.Amp.MessageTagKey;
import fenroNix.Amp.MessageTagValue;
import fenroNix.Eventing.EventArgs;
import fenroNix.Eventing.EventManagerInstance;
import fenroNix.Eventing.EventSource;
import fenroNix.Eventing.Interfaces.GenericEventListener;
import fenroNix.Utils.StringHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.TreeMap;

import tangible.DotNetToJavaStringHelper;

/**
 * A room keeps its members in three places that must stay in step: roomUsers holds names,
 * usersList holds User objects, and usersDisplayNameMap holds names for display.
 */
public class Room
{
	private LinkedList<PendingMessage> messageToSend;
	private TreeMap<Integer, Message> messagesCollection;
	private ArrayList<User> usersList;
	private Date createdTime;
	private Hashtable<String, String> usersDisplayNameMap = new Hashtable<String, String>();
	private ArrayList<String> blockedUsers = new ArrayList<String>();
	private ArrayList<String> roomUsers = new ArrayList<String>();
	private Object chatWindow;
	private boolean isReadOnly;
	private String roomId;
	private String roomName;
	private String roomOwner;
	private User owner;
	private int requestId;
	private String title = "";

	private final EventManagerInstance eventManager = new EventManagerInstance();

	private ChatClient chatClient;

	private Room()
	{
		messageToSend = new LinkedList<PendingMessage>();
		messagesCollection = new TreeMap<Integer, Message>();
		usersList = new ArrayList<User>();
		// Epoch time marks a room that has not yet been created on the server.
		createdTime = new Date(0);
	}

	public Room(ChatClient client)
	{
		this();
		this.chatClient = client;
	}

	public final LinkedList<PendingMessage> getMessageToSend()
	{
		return messageToSend;
	}

	public final TreeMap<Integer, Message> getMessages()
	{
		return messagesCollection;
	}

	public final User[] getUsersList()
	{
		return usersList.toArray(new User[0]);
	}

	public final GroupCollection getGroups()
	{
		return chatClient.getGroups();
	}

	public final UserCollection getUsersCollection()
	{
		return chatClient.getUsers();
	}

	public final RoomCollection getRoomCollection()
	{
		return chatClient.getRoomCollection();
	}

	/**
	 * Gets/Sets the chat room created time.
	 */
	public final Date getCreatedTime()
	{
		return createdTime;
	}

	public final void setCreatedTime(Date value)
	{
		createdTime = value;
	}

	/**
	 * Gets/Sets the associated GUI window to this chat room.
	 */
	public final Object getChatWindow()
	{
		return chatWindow;
	}

	public final void setChatWindow(Object value)
	{
		chatWindow = value;
	}

	public final ArrayList<String> getBlockedUsers()
	{
		return blockedUsers;
	}

	/**
	 * Gets/Sets ReadOnly enabled or not. 'True' when current user left the
	 * conversation'.
	 */
	public final boolean getIsReadOnly()
	{
		return isReadOnly;
	}

	public final void setIsReadOnly(boolean value)
	{
		isReadOnly = value;
	}

	public final String getRoomId()
	{
		return roomId;
	}

	public final void setRoomId(String value)
	{
		roomId = value;
	}

	/**
	 * Gets the chat room owner user name.
	 */
	public final String getRoomOwner()
	{
		return roomOwner;
	}

	/**
	 * Sets the chat room owner user name to this property.
	 */
	public final void setRoomOwner(String value)
	{
		roomOwner = value;
	}

	public final int getRequestId()
	{
		return requestId;
	}

	public final void setRequestId(int value)
	{
		requestId = value;
	}

	/**
	 * Gets the chat room name.
	 */
	public final String getRoomName()
	{
		return roomName;
	}

	/**
	 * Sets the chat room name.
	 */
	public final void setRoomName(String value)
	{
		roomName = value;
	}

	/**
	 * Gets the chat room title.
	 */
	public final String getTitle()
	{
		return title;
	}

	/**
	 * Sets the chat room title.
	 */
	public final void setTitle(String value)
	{
		title = value;
	}

	/**
	 * Gets the chat room owner.
	 */
	public final User getOwner()
	{
		return owner;
	}

	/**
	 * Gets the timestamp of the first message in the chat room.
	 */
	public final Date getInitiatedTime()
	{
		// Returns epoch time when the room has no messages, because an empty Message is read in
		// place of the first one.
		Date val = new Date(0);

		if (messagesCollection != null)
		{
			Message message;
			if (messagesCollection.size() == 0)
			{
				message = new Message();
			}
			else
			{
				// TreeMap keys are message ids, so the first entry is the lowest id.
				message = messagesCollection.firstEntry().getValue();
			}

			if (message != null)
			{
				val = AmpDateFormatter.ConvertStringToDateFormat((String)(message.getItem(MessageTagKey.TimeStamp) instanceof String ? message.getItem(MessageTagKey.TimeStamp) : null));
			}
		}
		return val;
	}

	/**
	 * Gets the list of Users on the chat room.
	 */
	public final String[] getUsers()
	{
		return roomUsers.toArray(new String[0]);
	}

	/**
	 * Returns true if the room is created
	 */
	public final boolean getIsRoomCreated()
	{
		return !DotNetToJavaStringHelper.isNullOrEmpty(roomName);
	}

	/**
	 * This function is used to add a blocked user to this room.
	 *
	 * @param userName
	 */
	public final void AddBlockedUser(String userName)
	{
		if (!DotNetToJavaStringHelper.isNullOrEmpty(userName) && !blockedUsers.contains(userName))
		{
			blockedUsers.add(userName);
		}
	}

	/**
	 * This function is used to add a user to this room.
	 *
	 * @param userName
	 */
	public final void AddUser(String userName)
	{
		if (!DotNetToJavaStringHelper.isNullOrEmpty(userName))
		{
			// verify whether current user added or not
			if (IsMyLoginUser(userName) && isReadOnly)
			{
				isReadOnly = false;
			}

			if (!roomUsers.contains(userName))
			{
				roomUsers.add(userName);

				User user = CreateOrGetChatUser(userName);

				if (user != null)
				{
					if (!usersList.contains(user))
					{
						usersList.add(user);
					}
				}

				// The first user added does not raise an added event; the event fires only from
				// the second user on.
				if (roomUsers.size() > 1)
				{
					UserEventArgs args = new UserEventArgs();
					args.setUser(user);
					OnUserAdded(args);
				}
			}
		}
	}

	/**
	 * This function is used to add multiple users to this room.
	 *
	 * @param userNames
	 */
	public final void AddUsers(String[] userNames)
	{
		if (userNames != null)
		{
			for (String userName : userNames)
			{
				AddUser(userName);
			}
		}
	}

	/**
	 * This function is used to verify whether the user is in the room or not.
	 *
	 * @param userName
	 * @return boolean
	 */
	public final boolean ContainsUser(String userName)
	{
		if (!DotNetToJavaStringHelper.isNullOrEmpty(userName))
		{
			return roomUsers.contains(userName);
		}
		return false;
	}

	/**
	 * This function is to fill the display name hash table with correct display
	 * name of room users
	 *
	 * @param displayNames
	 */
	public final void AddUsersDisplayName(String displayNames)
	{
		if (displayNames != null)
		{
			String[] completeList = StringHelper.SplitRemoveEmptyEntries(displayNames, ";");

			for (String chatUser : completeList)
			{
				// Each entry separated by ';' holds a user name and a display name split by the
				// inner tag separator; entries with fewer than two parts are skipped.
				String[] details = chatUser.split(MessageDelimiterType.MessageInnerTagSeperatortwString);
				if (details.length >= 2)
				{
					usersDisplayNameMap.put(details[0], details[1]);

					// update the display name of a known chat user
					User user = GetChatUser(details[0]);

					// Users in the contact list keep their own display name, and the room's name
					// does not override it.
					if (user != null && !user.getIsUserInMyContactList())
					{
						user.setDisplayName(details[1]);
					}

				}
			}
		}
	}

	/**
	 * Find a chat user with specified user name. If not available, create a new
	 * instance
	 *
	 * @param userName
	 * @return User
	 */
	private User CreateOrGetChatUser(String userName)
	{
		User user = null;

		if (!DotNetToJavaStringHelper.isNullOrEmpty(userName))
		{
			if (chatClient != null)
			{
				user = chatClient.CreateOrGetChatUser(userName);

				if (user != null)
				{
					// An existing display name from the server is kept, and the user's own name
					// only fills in a missing one.
					String userDisplayName = usersDisplayNameMap.get(userName) instanceof String ? usersDisplayNameMap.get(userName) : null;
					if (DotNetToJavaStringHelper.isNullOrEmpty(userDisplayName))
					{
						usersDisplayNameMap.put(userName, user.getDisplayName());
					}
				}
			}
		}
		return user;
	}

	/**
	 * Find a chat user with specified user name. If not available, return value
	 * is null
	 *
	 * @param userName
	 * @return user
	 */
	private User GetChatUser(String userName)
	{
		if (!DotNetToJavaStringHelper.isNullOrEmpty(userName))
		{
			if (chatClient != null)
			{
				return chatClient.GetChatUser(userName);
			}
		}
		return null;
	}

	public final static EventSource NewMessageReceived = new EventSource("NewMessageReceived", ChatMessageEventArgs.class);

	/**
	 * This will trigger the event that there is a new message received.
	 *
	 * @param value
	 */
	protected void OnNewMessageReceived(ChatMessageEventArgs value)
	{
		// Exceptions thrown by listeners are swallowed so that a failing handler cannot break
		// message handling.
		try
		{
			eventManager.triggerEventSynchronously(this, value, NewMessageReceived);
		}
		catch (RuntimeException ex)
		{
		}
	}

	/**
	 * Hook called when the status of this chat room changes.
	 *
	 * @param value
	 */
	protected void OnStatusChanged(EventArgs value)
	{
	}

	/**
	 * This will trigger the event that there is an user added to this chat
	 * room.
	 *
	 * @param value
	 */
	protected void OnUserAdded(UserEventArgs value)
	{
	}

	/**
	 * This will trigger the event that there is an user removed to this chat
	 * room.
	 *
	 * @param value
	 */
	protected void OnUserRemoved(UserEventArgs value)
	{
	}

	public final static EventSource SendChatMessage = new EventSource("SendChatMessage", SendMessageEventArgs.class);

	/**
	 * This will trigger the event that there is a new message send for this
	 * room.
	 *
	 * @param value
	 */
	protected void OnSendChatMessage(SendMessageEventArgs value)
	{
		try
		{
			eventManager.triggerEventSynchronously(this, value, SendChatMessage);
		}
		catch (RuntimeException ex)
		{
		}
	}

	/**
	 * This function is used to reset and reload messages
	 */
	public final void ResetAllMessage()
	{
		if (messagesCollection.size() > 0)
		{
			synchronized (messagesCollection)
			{
				// Raises the new-message event again for every stored message in ascending id
				// order, so a window can rebuild its view.
				for (Integer key : messagesCollection.keySet())
				{
					Message tempMessage = messagesCollection.get(key);
					if (tempMessage != null)
					{
						NewRoomMessage(tempMessage);
					}
				}
			}
		}
	}

	/**
	 * This function is used at the time when new server room created
	 *
	 * @param value
	 */
	public final void NewRoomCreatedOnServer(Message value)
	{
		this.roomId = (String)(value.MessageDetails.get(MessageTagKey.RoomId) instanceof String ? value.MessageDetails.get(MessageTagKey.RoomId) : null);
		this.roomName = (String)(value.MessageDetails.get(MessageTagKey.Room_Name) instanceof String ? value.MessageDetails.get(MessageTagKey.Room_Name) : null);
		this.createdTime = new Date();

		AddUsersDisplayName((String)(value.MessageDetails.get(MessageTagKey.Users_DisplayNames) instanceof String ? value.MessageDetails.get(MessageTagKey.Users_DisplayNames) : null));

		String ownerName = (String)(value.MessageDetails.get(MessageTagKey.Sender_Name) instanceof String ? value.MessageDetails.get(MessageTagKey.Sender_Name) : null);
		if (!DotNetToJavaStringHelper.isNullOrEmpty(ownerName))
		{
			this.setRoomOwner(ownerName);
		}
	}

	/**
	 * This method is used to trigger the event with message body to be sent for
	 * the current room
	 *
	 * @param message
	 */
	public final void SendMessage(String message)
	{
		PendingMessage value = new PendingMessage();
		value.setMessage(message);
		value.setFormat(MessageFormat.Message);

		// Queue the message at the end of the pending list.
		messageToSend.offer(value);

		SendMessageEventArgs args = new SendMessageEventArgs();
		args.setMessage(message);
		args.setRoom(this);

		OnSendChatMessage(args);
	}

	/**
	 * This function is used at the time when new conversation action is received
	 *
	 * @param message
	 */
	public final void ChatRoomAction(Message message)
	{
		try
		{
			if (message.getItem(MessageTagKey.RoomActionType) != null)
			{
				if (message.getItem(MessageTagKey.RoomActionType).toString().equals(MessageTagValue.UpdateReadOnlyStatus.toString()))
				{
					Object ReadOnly = message.getItem(MessageTagKey.IsReadOnly);
					if (ReadOnly != null)
					{
						isReadOnly = ReadOnly.toString().equals(MessageTagValue.True.toString());
					}
				}
				else if (message.getItem(MessageTagKey.RoomActionType).toString().equals(MessageTagValue.Typing.toString()))
				{
					String typingContactName = message.getItem(MessageTagKey.Sender_Name).toString();
				}
				else if (message.getItem(MessageTagKey.RoomActionType).toString().equals(MessageTagValue.RemovedUser.toString()))
				{
					String removedUser = message.getItem(MessageTagKey.RemovedUser).toString();
					RemoveUserFromChatRoom(removedUser);
				}
				else if (message.getItem(MessageTagKey.RoomActionType).toString().equals(MessageTagValue.RoomAction.toString()))
				{
				}
				else if (message.getItem(MessageTagKey.RoomActionType).toString().equals(MessageTagValue.Block.toString()))
				{
					// The limit of -1 keeps trailing empty entries, so an empty name can end up in
					// the blocked list here, whereas AddBlockedUser rejects it.
					String[] blockedUsers = message.getItem(MessageTagKey.BlockedUsers).toString().split("[;]", -1);
					for (int cnt = 0; cnt < blockedUsers.length; cnt++)
					{
						if (!this.blockedUsers.contains(blockedUsers[cnt]))
						{
							this.blockedUsers.add(blockedUsers[cnt]);
						}
					}
				}
				else if (message.getItem(MessageTagKey.RoomActionType).toString().equals(MessageTagValue.UnBlock.toString()))
				{
					String[] blockedUsers = message.getItem(MessageTagKey.BlockedUsers).toString().split("[;]", -1);
					for (int cnt = 0; cnt < blockedUsers.length; cnt++)
					{
						this.blockedUsers.remove(blockedUsers[cnt]);
					}
				}
				else if (message.getItem(MessageTagKey.RoomActionType).toString().equals(MessageTagValue.LeaveAConversation.toString()))
				{
					String removedUser = message.getItem(MessageTagKey.RemovedUser).toString();
					RemoveUserFromChatRoom(removedUser);
				}
				else
				{
					message.getItem(MessageTagKey.Message);
				}
			}
		}
		catch (RuntimeException exp)
		{
		}
	}

	/**
	 * This method is used to notify the conversation window about new message
	 * received
	 *
	 * @param message
	 */
	public final void NewChatMessage(Message message)
	{
		try
		{
			// this will create and add the message to the list
			this.UpdateChatMessage(message);

			this.NewRoomMessage(message);
		}
		catch (RuntimeException exp)
		{
		}
	}

	/**
	 * This will trigger the event with message body to be displayed for this
	 * room instance
	 *
	 * @param message
	 */
	public final void NewRoomMessage(Message message)
	{
		// A null message still raises the event, with a null payload.
		if (message == null)
		{
			ChatMessageEventArgs args = new ChatMessageEventArgs();
			args.setMessage(message);
			args.setRoom(this);
			OnNewMessageReceived(args);
			return;
		}

		// The event is raised even if reading the message body fails.
		try
		{
			// reading the body throws if the message is malformed
			if (message.getItem(MessageTagKey.Message) != null)
			{
				message.getItem(MessageTagKey.Message).toString();
			}
		}
		catch (RuntimeException exp)
		{
		}
		finally
		{
			ChatMessageEventArgs args = new ChatMessageEventArgs();
			args.setMessage(message);
			args.setRoom(this);
			OnNewMessageReceived(args);
		}
	}

	/**
	 * This function is used to remove users from chat room and server if
	 * required
	 *
	 * @param userName
	 */
	public final void RemoveUserFromChatRoom(String userName)
	{
		if (!DotNetToJavaStringHelper.isNullOrEmpty(userName))
		{
			// verify whether current user removed or not
			if (IsMyLoginUser(userName) && !isReadOnly)
			{
				isReadOnly = true;
			}

			if (roomUsers.contains(userName))
			{
				roomUsers.remove(userName);

				// remove users from displayName map
				usersDisplayNameMap.remove(userName);

				User user = GetChatUser(userName);
				if (user != null)
				{
					if (usersList.contains(user))
					{
						usersList.remove(user);
					}
				}

				// The removed event fires even when no User object is found, and in that case its
				// user is null.
				UserEventArgs args = new UserEventArgs();
				args.setUser(user);
				OnUserRemoved(args);
			}
		}
	}

	/**
	 * This function is used to update/insert new message to index
	 *
	 * @param message
	 */
	public final void UpdateChatMessage(Message message)
	{
		try
		{

			// A missing id or body throws, and the exception is caught below, so such messages are
			// never stored.
			if (!message.MessageDetails.get(MessageTagKey.Message_Id).toString().equals(""))
			{
				int updateID = Integer.parseInt(message.MessageDetails.get(MessageTagKey.Message_Id).toString());

				// throws if the message body is missing
				String messageBody = message.MessageDetails.get(MessageTagKey.Message).toString();

				// Both branches put the message, so an existing id is simply replaced.
				int lastID = (messagesCollection.size() == 0 ? 0 : messagesCollection.lastKey());

				if (updateID >= lastID)
				{
					messagesCollection.put(updateID, message);
				}
				else
				{
					messagesCollection.put(updateID, message);
				}
			}
		}
		catch (RuntimeException exp)
		{
		}
	}

	public final String GetUsersToDisplay()
	{
		String displayName = "";
		try
		{
			ArrayList<String> usersDisplayList = new ArrayList<String>();
			for (String userName : roomUsers)
			{
				// The login user is left out of the list; with members a, me and b the result is
				// the display names of a and b joined by ",".
				if (!chatClient.getUserName().equals(userName))
				{
					usersDisplayList.add(GetUserDisplayName(userName));
				}
			}

			// If the owner is not in the 'roomUsers' list, add it.
			if (!DotNetToJavaStringHelper.isNullOrEmpty(roomOwner) && !roomUsers.contains(roomOwner) && !chatClient.getUserName().equals(roomOwner))
			{
				usersDisplayList.add(GetUserDisplayName(roomOwner));
			}

			displayName = DotNetToJavaStringHelper.join(",", usersDisplayList.toArray(new String[0]));
		}
		catch (RuntimeException exp)
		{
		}
		return displayName;
	}

	public final String GetUserDisplayName(String userName)
	{
		String displayName = usersDisplayNameMap.get(userName) instanceof String ? usersDisplayNameMap.get(userName) : null;
		if (DotNetToJavaStringHelper.isNullOrEmpty(displayName))
		{
			displayName = chatClient.GetDisplayName(userName);
		}
		return displayName;
	}

	public final String GetUserDisplayName(Message message)
	{
		String SenderName = (String)(message.getItem(MessageTagKey.Sender_Name) instanceof String ? message.getItem(MessageTagKey.Sender_Name) : null);
		String displayName = null;
		if (message.MessageDetails.containsKey(MessageTagKey.DisplayName))
		{
			displayName = (String)(message.getItem(MessageTagKey.DisplayName) instanceof String ? message.getItem(MessageTagKey.DisplayName) : null);
		}
		else
		{
			displayName = GetUserDisplayName(SenderName);
		}
		// Falls back to the sender name when no display name can be found.
		return displayName != null ? displayName : SenderName;
	}

	public String GetSenderName(Message message)
	{
		String senderName = null;
		Object value = message.getItem(MessageTagKey.Sender_Name);
		if (value instanceof String)
		{
			senderName = (String) value;
		}

		return senderName;
	}

	/**
	 * This function is used to set room owner details
	 *
	 * @param roomOwner
	 */
	public final void SetOwnwer(String roomOwner)
	{
		this.roomOwner = roomOwner;

		// The owner is resolved before AddUser so that the display name map is filled in first.
		owner = CreateOrGetChatUser(roomOwner);
		// this will add the user to room user list
		AddUser(roomOwner);
	}

	public final void ClearOfflineMessages()
	{
		if (messagesCollection.size() > 0)
		{
			synchronized (messagesCollection)
			{
				// An acknowledgement is sent only for a positive highest id, and it is sent for
				// the room name rather than the room id.
				int latestMessageId = (messagesCollection.size() == 0 ? 0 : messagesCollection.lastKey());

				if (latestMessageId > 0)
				{
					chatClient.SendChatAcknowledgement(roomName, latestMessageId);
				}
			}
		}
	}

	public final boolean IsMyLoginUser(String userName)
	{
		if (chatClient != null)
		{
			return chatClient.IsMyLoginUser(userName);
		}
		return false;
	}

	/**
	 * This function will add NewMessageReceived event
	 *
	 * @param listener
	 * @param source
	 */
	public void addNewMessageReceived(GenericEventListener listener, EventSource source)
	{
		eventManager.registerEventListener(listener, source.EventClass, source.Condition);
	}

	/**
	 * This function will remove NewMessageReceived event
	 *
	 * @param listener
	 * @param source
	 */
	public void removeNewMessageReceived(GenericEventListener listener, EventSource source)
	{
		eventManager.unregisterEventListener(listener, source.EventClass);
	}

	/**
	 * This function will add SendChatMessage event
	 *
	 * @param listener
	 * @param source
	 */
	public void addSendChatMessage(GenericEventListener listener, EventSource source)
	{
		eventManager.registerEventListener(listener, source.EventClass, source.Condition);
	}

	/**
	 * This function will remove SendChatMessage event
	 *
	 * @param listener
	 * @param source
	 */
	public void removeSendChatMessage(GenericEventListener listener, EventSource source)
	{
		eventManager.unregisterEventListener(listener, source.EventClass);
	}
}
