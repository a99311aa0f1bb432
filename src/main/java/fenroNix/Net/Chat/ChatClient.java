package fenroNix.Net.Chat;

import android.util.Log;

import fenroNix.Amp.AmpDateFormatter;
import fenroNix.Amp.AmpMessageEventArgs;
import fenroNix.Amp.ClientCapMktMsgBuilder;
import fenroNix.Amp.Message;
import fenroNix.Amp.MessageCracker;
import fenroNix.Amp.MessageDelimiterType;
import fenroNix.Amp.MessageTagKey;
import fenroNix.Amp.MessageTagValue;
import fenroNix.Amp.MessageType;
import fenroNix.Eventing.EventArgs;
import fenroNix.Eventing.EventManagerInstance;
import fenroNix.Eventing.EventSource;
import fenroNix.Eventing.Interfaces.Event;
import fenroNix.Eventing.Interfaces.GenericEventListener;
import fenroNix.Net.Client.AlreadyConnectedException;
import fenroNix.Net.Client.CommunicatorConnection;
import fenroNix.Net.Client.MessageEventArgs;
import fenroNix.Trading.Collections.SynchronizableCollection;
import fenroNix.Trading.Collections.SynchronizableDictionary;
import fenroNix.Trading.IMessage;
import fenroNix.Trading.Logging.ILog;
import fenroNix.Trading.Logging.LogWriter;
import fenroNix.Trading.Settings.ApplicationConstantsBase;
import fenroNix.Utils.EnumHelper;
import fenroNix.Utils.NumberHelper;
import fenroNix.Utils.StringHelper;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import tangible.DotNetToJavaStringHelper;
import tangible.RefObject;

public class ChatClient implements IChatProvider {

	public final static EventSource NewRoomCreated= new EventSource("NewRoomCreated", RoomEventArgs.class);
	public final static EventSource NewChatMessage= new EventSource("NewChatMessage", MessageEventArgs.class);
	public final static EventSource GetRecentConversationResponse=new EventSource("GetRecentConversationResponse", MessageEventArgs.class);
	public final static EventSource GetRoomInfoResponse= new EventSource("GetRoomInfoResponse", MessageEventArgs.class);
	public final static EventSource ChatQueueStatusChanged= new EventSource("ChatQueueStatusChanged", ChatQueueStatusEventArgs.class);
	public final static EventSource ChatStatusUpdate= new EventSource("ChatStatusUpdate", ChatStatusInfoEventArgs.class);
	public final static EventSource GetRoomMessageResponse= new EventSource("GetRoomMessageResponse", MessageEventArgs.class);
	public final static EventSource ChatMessageStateChanged= new EventSource("ChatMessageStateChanged", ChatMessageStateEventArgs.class);
	public final static EventSource ChatMessageAcknowledgement= new EventSource("ChatMessageAcknowledgement", MessageEventArgs.class);
	// #region "Instance Variables"
	private CommunicatorConnection connection;
	private MessageCracker messageCracker;

	private String userName; // Username for the chat app
	private String password; // Password for the chat app
	private String serverName; // ServerName for the chat app
	private short port; // ServerPort for the chat app
	private String sessionReferenceId; // Unique ReferenceId
	private GroupCollection groupCollection = new GroupCollection(); // Groups Collection
	private UserCollection userCollection = new UserCollection(); // Users collection
	private Hashtable<String, User> userNotInContact = new Hashtable<String, User>(); // non contact listed users collection

	private RoomCollection<String> roomCollection = new RoomCollection<String>(); // Room Collection
	private boolean chatDisabled;


	private HashMap<Integer, String> queueRoomCollection = new HashMap<Integer, String>(); // Session Collection

	private ChatQueueCollection chatQueues = new ChatQueueCollection(); // ChatQueues Information
	private SynchronizableCollection<ChatQueueRequest> pendingChatQueueRequests = new SynchronizableCollection<ChatQueueRequest>();

	private SynchronizableDictionary<String, OfflineMessage> offlineMessages = new SynchronizableDictionary<String, OfflineMessage>(); // Offline Messages
	private SynchronizableDictionary<String, RecentMessage> recentMessages = new SynchronizableDictionary<String, RecentMessage>(); // Recent Messages
	private SynchronizableDictionary<String, NoticeMessage> noticeMessages = new SynchronizableDictionary<String, NoticeMessage>(); // Notice Messages
	private HashMap<String, Integer> lastMessageTracker = new HashMap<String, Integer>(); // msg tracking

	private int roomRequestId = 0;

	private ILog logger = new ILog("ChatClient");
// #endregion

// #region "Properties"
	public final CommunicatorConnection getConnection() {
		return this.connection;
	}

	public final MessageCracker getMessageCracker() {
		return this.messageCracker;
	}

	public ChatClient() {

	}

	public final GroupCollection getGroups() {
		return this.groupCollection;
	}

	public final UserCollection getUsers() {
		return this.userCollection;
	}

	public final Hashtable getUsersNotInContact() {
		return this.userNotInContact;
	}

	public final RoomCollection getRoomCollection() {
		return this.roomCollection;
	}

	public final HashMap<Integer, String> getQueueRoomCollection() {
		return this.queueRoomCollection;
	}

	public final ChatQueueCollection GetChatQueueCollection() {
		return this.chatQueues;
	}

	public final ChatQueue[] getChatQueues() {
		return this.chatQueues.toArray(new ChatQueue[this.chatQueues.size()]);
	}

	public final ChatQueueRequest[] getPendingChatQueueRequests() {
		return this.pendingChatQueueRequests.toArray(new ChatQueueRequest[this.pendingChatQueueRequests.size()]);
	}

	public final OfflineMessage[] getOfflineMessages() {
		return (OfflineMessage[]) this.offlineMessages.values().toArray(new OfflineMessage[this.offlineMessages.values().size()]);
	}

	public final RecentMessage[] getRecentMessages() {
		return (RecentMessage[]) this.recentMessages.values().toArray(new RecentMessage[this.recentMessages.values().size()]);
	}

	public final NoticeMessage[] getNoticeMessages() {
		return (NoticeMessage[]) this.noticeMessages.values().toArray(new NoticeMessage[this.noticeMessages.values().size()]);
	}

	public final HashMap<String, Integer> getLastMessageTracker() {
		return lastMessageTracker;
	}

	private boolean privateInitializedRecentConversation;

	private boolean getInitializedRecentConversation() {
		return this.privateInitializedRecentConversation;
	}

	private void setInitializedRecentConversation(boolean value) {
		this.privateInitializedRecentConversation = value;
	}

	public final String getSessionReferenceId() {
		return this.sessionReferenceId;
	}

	protected final ApplicationConstantsBase getConstants() {
		return ApplicationConstantsBase.getCurrent();
	}

	private String getAmpTimeStamp() {
		return this.connection.getAmpTimeStamp();
	}
// #endregion

// #region "Initialization"

	public ChatClient(CommunicatorConnection connection) {
		this();
		this.connection = connection;
	}

	public final void Initialize() {
		InitiateConnection();
		InitiateMessageCracker();

		chatDisabled =false;
	}
	public final boolean getChatDisabled(){
		return chatDisabled;
	}
	public final void UnbindChat() {
		if (this.messageCracker != null) {
			this.messageCracker.removeGetContacListInfoResponse(this.GetContacListInfoResponseListener, MessageCracker.GetContacListInfoResponse);
			this.messageCracker.removeRelocatingUsersGroups(this.RelocatingUsersGroupsListener, MessageCracker.RelocatingUsersGroups);
			this.messageCracker.removeAddUserResponse(this.AddUserResponseListener, MessageCracker.AddUserResponse);
			this.messageCracker.removeEditUser(this.EditUserListener, MessageCracker.EditUser);
			this.messageCracker.removeDeleteUser(this.DeleteUserListener, MessageCracker.DeleteUser);
			this.messageCracker.removeAddGroup(this.AddGroupListener, MessageCracker.AddGroup);
			this.messageCracker.removeEditGroup(this.EditGroupListener, MessageCracker.EditGroup);
			this.messageCracker.removeDeleteGroup(this.DeleteGroupListener, MessageCracker.DeleteGroup);
			this.messageCracker.removeNewRoomCreationRequest(this.NewRoomCreationRequestListener, MessageCracker.NewRoomCreationRequest);
			this.messageCracker.removeNewRoomCreationResponse(this.NewRoomCreationResponseListener, MessageCracker.NewRoomCreationResponse);
			this.messageCracker.removeNewChatMessage(this.NewChatMessageListener, MessageCracker.NewChatMessage);
			this.messageCracker.removeChatroomaction(this.ChatroomactionListener, MessageCracker.Chatroomaction);
			this.messageCracker.removeAddUserToChatResponse(this.AddUserToChatResponseListener, MessageCracker.AddUserToChatResponse);
			this.messageCracker.removeGetRoomInfoResponse(this.GetRoomInfoResponseListener, MessageCracker.GetRoomInfoResponse);
			this.messageCracker.removeGetRoomMessageResponse(this.GetRoomMessageResponseListener, MessageCracker.GetRoomMessageResponse);
			this.messageCracker.removeStatusChange(this.StatusChangeListener, MessageCracker.StatusChange);
			this.messageCracker.removeChangePassword(this.ChangePasswordResponseListener, MessageCracker.ChangePassword);
			this.messageCracker.removeForceLogout(this.ForceLogoutListener, MessageCracker.ForceLogout);
			this.messageCracker.removeGetOfflineMessageResponse(this.GetOfflineMessageResponseListener, MessageCracker.GetOfflineMessageResponse);
			this.messageCracker.removeChatMessageAcknowledge(this.ChatMessageAcknowledgeListener, MessageCracker.ChatMessageAcknowledge);
			this.messageCracker.removeGetRecentConversationResponse(this.GetRecentConversationResponseListener, MessageCracker.GetRecentConversationResponse);
			this.messageCracker.removeChatQueueStatus(this.ChatQueueStatusListener, MessageCracker.ChatQueueStatus);
		}

		chatDisabled=true;
	}

	private void Clear() {
		this.userCollection.clear();
		this.userNotInContact.clear();
		this.roomCollection.clear();
		this.queueRoomCollection.clear();
		this.pendingChatQueueRequests.clear();
		this.offlineMessages.clear();
		this.recentMessages.clear();
		this.lastMessageTracker.clear();
		this.noticeMessages.clear();
		setInitializedRecentConversation(false);
	}

	private void InitiateConnection() {
		try {
			if (this.connection == null)
				this.connection = CreateConnection();
		} catch (RuntimeException ex) {
		}
	}

	protected CommunicatorConnection CreateConnection() {
		return new CommunicatorConnection();
	}

	public final void ConnectionResponse(Message message) {
		if (message == null)
			return;
		Clear();
		String connectionMessageStatus = (message.MessageDetails.get(MessageTagKey.ConnectionReport) instanceof String ? (String) message.MessageDetails.get(MessageTagKey.ConnectionReport) : null);
		if ((connectionMessageStatus).equals("Con_Estabilished")) {
			this.sessionReferenceId = (String) ((message.MessageDetails.get(MessageTagKey.ReferenceId) instanceof String ? message.MessageDetails.get(MessageTagKey.ReferenceId) : null));
			// Request ContacList Information
			RequestContactListInfo();
			InformStatusChange("Online");
			RequestForOfflineMessages();
		}
	}

	private void connection_ChatMessageLengthExceeded(Object sender, EventArgs e) {
		OnChatMessageLengthExceeded(e);
	}

	private void InitiateMessageCracker() {
		try {

			if (this.messageCracker == null)
				this.messageCracker = connection.getMessageCracker();

			this.messageCracker.removeGetContacListInfoResponse(this.GetContacListInfoResponseListener, MessageCracker.GetContacListInfoResponse);
			this.messageCracker.addGetContacListInfoResponse(this.GetContacListInfoResponseListener, MessageCracker.GetContacListInfoResponse);

			this.messageCracker.removeRelocatingUsersGroups(this.RelocatingUsersGroupsListener, MessageCracker.RelocatingUsersGroups);
			this.messageCracker.addRelocatingUsersGroups(this.RelocatingUsersGroupsListener, MessageCracker.RelocatingUsersGroups);

			this.messageCracker.removeAddUserResponse(this.AddUserResponseListener, MessageCracker.AddUserResponse);
			this.messageCracker.addAddUserResponse(this.AddUserResponseListener, MessageCracker.AddUserResponse);

			this.messageCracker.removeEditUser(this.EditUserListener, MessageCracker.EditUser);
			this.messageCracker.addEditUser(this.EditUserListener, MessageCracker.EditUser);

			this.messageCracker.removeDeleteUser(this.DeleteUserListener, MessageCracker.DeleteUser);
			this.messageCracker.addDeleteUser(this.DeleteUserListener, MessageCracker.DeleteUser);

			this.messageCracker.removeAddGroup(this.AddGroupListener, MessageCracker.AddGroup);
			this.messageCracker.addAddGroup(this.AddGroupListener, MessageCracker.AddGroup);

			this.messageCracker.removeEditGroup(this.EditGroupListener, MessageCracker.EditGroup);
			this.messageCracker.addEditGroup(this.EditGroupListener, MessageCracker.EditGroup);

			this.messageCracker.removeDeleteGroup(this.DeleteGroupListener, MessageCracker.DeleteGroup);
			this.messageCracker.addDeleteGroup(this.DeleteGroupListener, MessageCracker.DeleteGroup);

			this.messageCracker.removeNewRoomCreationRequest(this.NewRoomCreationRequestListener, MessageCracker.NewRoomCreationRequest);
			this.messageCracker.addNewRoomCreationRequest(this.NewRoomCreationRequestListener, MessageCracker.NewRoomCreationRequest);

			this.messageCracker.removeNewRoomCreationResponse(this.NewRoomCreationResponseListener, MessageCracker.NewRoomCreationResponse);
			this.messageCracker.addNewRoomCreationResponse(this.NewRoomCreationResponseListener, MessageCracker.NewRoomCreationResponse);

			this.messageCracker.removeNewChatMessage(this.NewChatMessageListener, MessageCracker.NewChatMessage);
			this.messageCracker.addNewChatMessage(this.NewChatMessageListener, MessageCracker.NewChatMessage);

			this.messageCracker.removeChatroomaction(this.ChatroomactionListener, MessageCracker.Chatroomaction);
			this.messageCracker.addChatroomaction(this.ChatroomactionListener, MessageCracker.Chatroomaction);

			this.messageCracker.removeAddUserToChatResponse(this.AddUserToChatResponseListener, MessageCracker.AddUserToChatResponse);
			this.messageCracker.addAddUserToChatResponse(this.AddUserToChatResponseListener, MessageCracker.AddUserToChatResponse);

			this.messageCracker.removeGetRoomInfoResponse(this.GetRoomInfoResponseListener, MessageCracker.GetRoomInfoResponse);
			this.messageCracker.addGetRoomInfoResponse(this.GetRoomInfoResponseListener, MessageCracker.GetRoomInfoResponse);

			this.messageCracker.removeGetRoomMessageResponse(this.GetRoomMessageResponseListener, MessageCracker.GetRoomMessageResponse);
			this.messageCracker.addGetRoomMessageResponse(this.GetRoomMessageResponseListener, MessageCracker.GetRoomMessageResponse);

			this.messageCracker.removeStatusChange(this.StatusChangeListener, MessageCracker.StatusChange);
			this.messageCracker.addStatusChange(this.StatusChangeListener, MessageCracker.StatusChange);

			this.messageCracker.removeChangePassword(this.ChangePasswordResponseListener, MessageCracker.ChangePassword);
			this.messageCracker.addChangePassword(this.ChangePasswordResponseListener, MessageCracker.ChangePassword);

			this.messageCracker.removeForceLogout(this.ForceLogoutListener, MessageCracker.ForceLogout);
			this.messageCracker.addForceLogout(this.ForceLogoutListener, MessageCracker.ForceLogout);

			this.messageCracker.removeGetOfflineMessageResponse(this.GetOfflineMessageResponseListener, MessageCracker.GetOfflineMessageResponse);
			this.messageCracker.addGetOfflineMessageResponse(this.GetOfflineMessageResponseListener, MessageCracker.GetOfflineMessageResponse);

			// #Region "Chat Message Acknowledgement"
			this.messageCracker.removeChatMessageAcknowledge(this.ChatMessageAcknowledgeListener, MessageCracker.ChatMessageAcknowledge);
			this.messageCracker.addChatMessageAcknowledge(this.ChatMessageAcknowledgeListener, MessageCracker.ChatMessageAcknowledge);

			this.messageCracker.removeGetRecentConversationResponse(this.GetRecentConversationResponseListener, MessageCracker.GetRecentConversationResponse);
			this.messageCracker.addGetRecentConversationResponse(this.GetRecentConversationResponseListener, MessageCracker.GetRecentConversationResponse);

			this.messageCracker.removeChatQueueStatus(this.ChatQueueStatusListener, MessageCracker.ChatQueueStatus);
			this.messageCracker.addChatQueueStatus(this.ChatQueueStatusListener, MessageCracker.ChatQueueStatus);

			this.messageCracker.removeChatResponseFromQueue(this.ChatResponseFromQueueListener, MessageCracker.ChatResponseFromQueue);
			this.messageCracker.addChatResponseFromQueue(this.ChatResponseFromQueueListener, MessageCracker.ChatResponseFromQueue);
		} catch (RuntimeException ex) {
		}
	}

	// #endregion

	// #region "Event Handlers"

	// #Region "Messagecracker Event Handlers"

	// #Region "Chat Queue Event Handlers"

	@SuppressWarnings("unused")
	private void messageCracker_OnChatQueueLogoutResponse(Message message, Object e) {
		String loginStatus = (message.getItem(MessageTagKey.LoginReport) instanceof String ? (String) message.getItem(MessageTagKey.LoginReport) : null);
		int queueId = NumberHelper.TryParseIntOrDefault((message.getItem(MessageTagKey.QueueId) instanceof String ? (String) message.getItem(MessageTagKey.QueueId) : null));
		ChatQueue queue = this.chatQueues.TryGetItemById(queueId);
		if (queue != null) {
			boolean loggedIn = false;
			if ((!DotNetToJavaStringHelper.isNullOrEmpty(loginStatus)) && NumberHelper.TryParseBooleanOrDefault(loginStatus))
				loggedIn = true;

			if (loggedIn)
				queue.setLoggedIn(loggedIn);
			else
				queue.setLoggedIn(false);
		}
	}

	private void messageCracker_OnChatQueuePendingList(Message message, Object e) {
		try {
			this.pendingChatQueueRequests.clear();
			String pendingRequestList = (message.getItem(MessageTagKey.ChatQueuePendingList) instanceof String ? (String) message.getItem(MessageTagKey.ChatQueuePendingList) : null);
			if (!DotNetToJavaStringHelper.isNullOrEmpty(pendingRequestList)) {
				String[] seperators = new String[1];
				seperators[0] = MessageDelimiterType.MessageInnerTagSeperatorthrString;
				String[] values = pendingRequestList.split(seperators[0]);
				if (values != null) {
					for (String item : values) {
						if (!DotNetToJavaStringHelper.isNullOrEmpty(item)) {
							ChatQueueRequest request = new ChatQueueRequest();
							seperators[0] = MessageDelimiterType.MessageInnerTagSeperatortwString;
							String[] data = item.split(seperators[0]);
							if (data.length > 4) {
								request.setRequestId(NumberHelper.TryParseLongOrDefault(data[0]));
								request.setUserName(data[1]);
								request.setAccountId(NumberHelper.TryParseIntOrDefault(data[2]));
								request.setRawMessage(data[3]);
								request.setRequestedTime(new Date());
								request.setQueueId(NumberHelper.TryParseIntOrDefault(data[4]));
								if (data.length >= 6)
									request.setDisplayName(data[5]);

								ChatQueue queue = this.chatQueues.TryGetItemById(request.getQueueId());
								request.setQueueName(queue == null ? "" : queue.getQueueName());
								if (request.getQueueId() > 0l && request.getRequestId() > 0l)
									this.pendingChatQueueRequests.add(request);
							}
						}
					}
				}
			}

			OnChatQueueListChanged(EventArgs.EMPTY);
		} catch (RuntimeException ex) {
		}
	}

	private void messageCracker_OnChatQueueStatus(AmpMessageEventArgs e) {
		try {
			Message message = e.getMessage();
			String requestStatus = (message.getItem(MessageTagKey.StatusUpdate) instanceof String ? (String) message.getItem(MessageTagKey.StatusUpdate) : null);
			int queueId = NumberHelper.TryParseIntOrDefault((message.getItem(MessageTagKey.QueueId) instanceof String ? (String) message.getItem(MessageTagKey.QueueId) : null));
			ChatQueue queue = this.chatQueues.TryGetItemById(queueId);
			if (queue != null) {
				boolean status = false;
				if (!(DotNetToJavaStringHelper.isNullOrEmpty(requestStatus)) && NumberHelper.TryParseBooleanOrDefault(requestStatus))
					status = true;

				if (status)
					queue.setAvailable(status);
				else
					queue.setAvailable(false);

				ChatQueueStatusEventArgs arg = new ChatQueueStatusEventArgs(queue);
				arg.setChatRequestStatus(false);
				OnChatQueueStatusChanged(arg);
			}
		} catch (RuntimeException ex) {
		}
	}

	private void messageCracker_OnChatResponseFromQueue(AmpMessageEventArgs e) {
		Message message = e.getMessage();
		try {
			String requestStatus = (message.getItem(MessageTagKey.StatusUpdate) instanceof String ? (String) message.getItem(MessageTagKey.StatusUpdate) : null);
			int queueId = NumberHelper.TryParseIntOrDefault(message.getItem(MessageTagKey.QueueId) instanceof String ? (String) message.getItem(MessageTagKey.QueueId) : null);
			ChatQueue queue = this.chatQueues.TryGetItemById(queueId);
			if (queue != null) {
				int iStatus = NumberHelper.TryParseIntOrDefault(requestStatus, -2);
				if (iStatus != -2) {
					ChatRequestStatus status = EnumHelper.GetEnum(iStatus, ChatRequestStatus.class);
					if (status != null)
						queue.setRequestStatus(status);
					else
						queue.setRequestStatus(ChatRequestStatus.Failed);
				} else
					queue.setRequestStatus(ChatRequestStatus.Failed);

				ChatQueueStatusEventArgs arg = new ChatQueueStatusEventArgs(queue);
				arg.setChatRequestStatus(true);
				OnChatQueueStatusChanged(arg);
			}
		} catch (RuntimeException ex) {
		}
	}

	// #End Region

	private void messageCracker_OnGetRecentConversationResponse(AmpMessageEventArgs e) {
		Message message = e.getMessage();
		if (IsMyMessage(message)) {
			FillRecentConversations(message);
			MessageEventArgs args = new MessageEventArgs();
			args.setMessage(message);
			OnGetRecentConversationResponse(args);
		}
	}

	private void messageCracker_OnChatMessageAcknowledgement(AmpMessageEventArgs e) {

		Message message = e.getMessage();
		UpdateChatAcknowledgement(message);
		MessageEventArgs args = new MessageEventArgs();
		args.setMessage(message);
		OnChatMessageAcknowledgement(args);
	}

	private void messageCracker_OnGetOfflineMessageResponse(AmpMessageEventArgs e) {
		Message message = e.getMessage();
		if (IsMyMessage(message)) {
			FillOfflineMessages(message);
			MessageEventArgs args = new MessageEventArgs();
			args.setMessage(message);
			OnGetOfflineMessageResponse(args);
		}
	}

	private void messageCracker_OnUpdateAppSettings(Message message, Object e) {
		MessageEventArgs args = new MessageEventArgs();
		args.setMessage(message);
		OnUpdateAppSettings(args);
	}

	private void messageCracker_OnAddUserToChatRoomAutherizationResponse(Message message, Object e) {
		MessageEventArgs args = new MessageEventArgs();
		args.setMessage(message);
		OnAddUserToChatRoomAuthorizationResponse(args);
	}

	private void messageCracker_OnAddUserToChatRoomAutherizationRequest(Message message, Object e) {
		MessageEventArgs args = new MessageEventArgs();
		args.setMessage(message);
		OnAddUserToChatRoomAuthorizationRequest(args);
	}

	private void messageCracker_OnForceLogout(AmpMessageEventArgs e) {
		Message message = e.getMessage();
		MessageEventArgs args = new MessageEventArgs();
		args.setMessage(message);
		OnForceLogout(args);
	}

	private void messageCracker_OnChangePasswordResponse(AmpMessageEventArgs e) {
		Message message = e.getMessage();
		if (IsMyMessage(message)) {
			MessageEventArgs args = new MessageEventArgs();
			args.setMessage(message);
			OnChangePasswordResponse(args);
		}
	}

	private void messageCracker_OnAddUserAutherizationResponse(Message message, Object e) {
		MessageEventArgs args = new MessageEventArgs();
		args.setMessage(message);
		OnAddUserAuthorizationResponse(args);
	}

	private void messageCracker_OnAddUserAutherizationRequest(Message message, Object e) {
		MessageEventArgs args = new MessageEventArgs();
		args.setMessage(message);
		OnAddUserAuthorizationRequest(args);
	}

	private void messageCracker_OnFileDownloadTokenResponse(Message message, Object e) {
		MessageEventArgs args = new MessageEventArgs();
		args.setMessage(message);
		OnFileDownloadTokenResponse(args);
	}

	private void messageCracker_OnFileUploadTokenResponse(Message message, Object e) {
		MessageEventArgs args = new MessageEventArgs();
		args.setMessage(message);
		OnFileUploadTokenResponse(args);
	}

	private void messageCracker_OnstatusChange(AmpMessageEventArgs e) {
		Message message = e.getMessage();
		String userName = (message.getItem(MessageTagKey.UserName) instanceof String ? (String) message.getItem(MessageTagKey.UserName) : null);
		String CurrentStatus = (message.getItem(MessageTagKey.CurrentStatus) instanceof String ? (String) message.getItem(MessageTagKey.CurrentStatus) : null);
		try {
			User user = GetChatUser(userName);
			if (user != null)
				user.setStatus(CurrentStatus);

		} catch (RuntimeException ex) {
		}

		MessageEventArgs args = new MessageEventArgs();

		args.setMessage(message);
		OnStatusChange(args);
	}

	private void messageCracker_OnGetRoomMessageResponse(AmpMessageEventArgs e) {
		Message message = e.getMessage();
		Room room = GetRoom(message);
		if (room != null) {
			UpdateRoomMessageResponse(message, room);
			SendChatAcknowledgement();
		}

		MessageEventArgs args = new MessageEventArgs();
		args.setMessage(message);
		args.setTag(room);
		OnGetRoomMessageResponse(args);
	}

	private void messageCracker_OnGetRoomInfoResponse(AmpMessageEventArgs e) {
		Message message = e.getMessage();
		Room room = GetRoom(message);
		if (room == null) {
			room = CreateNewRoom(message);
			if (room != null)
				RequestRoomMessage(room.getRoomId(), room.getRoomName());
		} else
			CreateNewRoom(message, false);

		MessageEventArgs args = new MessageEventArgs();
		args.setMessage(message);
		args.setTag(room);

		OnGetRoomInfoResponse(args);
	}

	private void messageCracker_OnAddUserToChatResponse(AmpMessageEventArgs e) {
		Message message = e.getMessage();
		Room room = GetRoom(message);
		UpdateAddUserToChatResponse(message, room);
		MessageEventArgs args = new MessageEventArgs();
		args.setMessage(message);

		OnAddUserToChatResponse(args);
	}

	private void messageCracker_OnChatroomaction(AmpMessageEventArgs e) {
		Message message = e.getMessage();

		try {
			String index = message.MessageDetails.get(MessageTagKey.Room_Name).toString();
			Room room = (Room) this.roomCollection.getItem(index);
			if (room != null) {
				if (message.getItem(MessageTagKey.RoomActionType) != null) {
					if (message.getItem(MessageTagKey.RoomActionType).toString().equals(MessageTagValue.Typing.toString()))
						{}
				}

				if (!message.getItem(MessageTagKey.RoomActionType).toString().equals(MessageTagValue.Buzz.toString())) {
					room.ChatRoomAction(message);
					room.NewChatMessage(message);
				}
			} else
				GetChatRoomInfo("", index);

		} catch (RuntimeException ex) {
		}

		MessageEventArgs args = new MessageEventArgs();
		args.setMessage(message);
		OnChatRoomAction(args);
	}

	private void messageCracker_OnNewChatMessage(AmpMessageEventArgs e) {
		Message message = e.getMessage();
		String roomIndex = (message.MessageDetails.get(MessageTagKey.Room_Name) instanceof String ? (String) message.MessageDetails.get(MessageTagKey.Room_Name) : null);
		String senderName = (message.MessageDetails.get(MessageTagKey.Sender_Name) instanceof String ? (String) message.MessageDetails.get(MessageTagKey.Sender_Name) : null);
		boolean isMine = false;
		if ((!DotNetToJavaStringHelper.isNullOrEmpty(senderName)) && senderName.equalsIgnoreCase(this.userName))
			isMine = true;

		Object tag = null;
		if (DotNetToJavaStringHelper.isNullOrEmpty(roomIndex))
			return;

		if (this.roomCollection.Contains(roomIndex)) {
			Room room = (Room) this.roomCollection.getItem(roomIndex);

			// #Region "New Chat Notice"
			room.NewChatMessage(message);

			boolean isRoomForNotice = IsRoomForNotice(room);

			boolean isNoticeStored = false;
			if (isRoomForNotice) {
				String[] messageData = CreateMessageData(message, room.getTitle());
				NoticeMessage noticeMessage = new NoticeMessage(messageData);
				if (noticeMessage.isValid() && !this.noticeMessages.containsKey(noticeMessage.getRoomName())) {
					noticeMessage.setStatus((!isMine) ? true : false);
					this.noticeMessages.put(noticeMessage.getRoomName(), noticeMessage);
					isNoticeStored = (!isMine) ? true : false;
				}
			}
			// #End Region

			if (!isNoticeStored) {
				RefObject<Integer> tempRef_messageId = new RefObject<Integer>(0);
				tempRef_messageId.argvalue = NumberHelper.TryParseIntOrDefault((message.getItem(MessageTagKey.Message_Id) instanceof String ? (String) message.getItem(MessageTagKey.Message_Id) : null));
				int messageId = tempRef_messageId.argvalue;
				if (messageId > 0) {
					synchronized (this.lastMessageTracker) {
						this.lastMessageTracker.put(roomIndex, messageId);
					}
				}
			}

			tag = room;
		} else
			GetChatRoomInfo("", roomIndex);

		MessageEventArgs args = new MessageEventArgs();
		args.setMessage(message);
		args.setTag(tag);
		OnNewChatMessage(args);
	}

	private void messageCracker_OnNewRoomCreationResponse(AmpMessageEventArgs e) {
		Message message = e.getMessage();
		try {
			String requestId = (message.getItem(MessageTagKey.RequestId) instanceof String ? (String) message.getItem(MessageTagKey.RequestId) : null);
			String roomUsers = (message.getItem(MessageTagKey.Room_Users) instanceof String ? (String) message.getItem(MessageTagKey.Room_Users) : null);
			String roomId = (message.getItem(MessageTagKey.RoomId) instanceof String ? (String) message.getItem(MessageTagKey.RoomId) : null);
			String roomName = (message.getItem(MessageTagKey.Room_Name) instanceof String ? (String) message.getItem(MessageTagKey.Room_Name) : null);
			Room room = (Room) this.roomCollection.getItem(requestId);
			if ((room == null) && !DotNetToJavaStringHelper.isNullOrEmpty(roomName)) {
				room = (Room) this.roomCollection.getItem(roomName);
				if ((room == null) && NumberHelper.TryParseIntOrDefault(roomId) > 0) {
					room = CreateNewRoom(message);
					room.SetOwnwer(this.userName);
				}
			}

			if (room != null) {
				room.NewRoomCreatedOnServer(message);
				room.AddUsers(roomUsers.split(new String(";")));
				if (!this.roomCollection.Contains(room.getRoomName()))
					this.roomCollection.Add(room.getRoomName(), room);

				if (this.roomCollection.Contains(new Integer(room.getRequestId()).toString()))
					this.roomCollection.Remove(new Integer(room.getRequestId()).toString());

				NewRoomCreatedMessage(message, room);
			}

			MessageEventArgs args = new MessageEventArgs();
			args.setMessage(message);
			OnNewRoomCreationResponse(args);
		} catch (RuntimeException ex) {
		}
	}

	private void messageCracker_OnNewRoomCreationRequest(AmpMessageEventArgs e) {
		Message message = e.getMessage();
		Room newRoom = CreateNewRoom(message);
		if (newRoom != null) {
			newRoom.setCreatedTime(new Date());

			MessageEventArgs args = new MessageEventArgs();
			args.setMessage(message);
			args.setTag(newRoom);

			OnNewRoomCreationRequest(args);
		}
	}

	private void messageCracker_OnDeleteGroup(AmpMessageEventArgs e) {
		Message message = e.getMessage();
		if (IsMyMessage(message)) {
			Group groupDetail = DeleteGroupResponse(message);
			if (groupDetail != null) {
				MessageEventArgs args = new MessageEventArgs();
				args.setMessage(message);
				args.setTag(groupDetail);
				OnGroupDeleted(args);
			}
		}
	}

	private void messageCracker_OnEditGroup(AmpMessageEventArgs e) {
		Message message = e.getMessage();
		if (IsMyMessage(message)) {
			Group groupDetail = EditGroupResponse(message);
			if (groupDetail != null) {
				MessageEventArgs args = new MessageEventArgs();
				args.setMessage(message);
				args.setTag(groupDetail);
				OnEditGroup(args);
			}
		}
	}

	private void messageCracker_OnAddGroup(AmpMessageEventArgs e) {
		Message message = e.getMessage();
		if (IsMyMessage(message)) {
			Group addedGroup = AddNewGroupResponse(message);
			if (addedGroup != null) {
				MessageEventArgs args = new MessageEventArgs();
				args.setMessage(message);
				args.setTag(addedGroup);
				OnAddGroup(args);
			}
		}
	}

	private void messageCracker_OnDeleteUser(AmpMessageEventArgs e) {
		Message message = e.getMessage();
		if (IsMyMessage(message)) {
			User user = DeleteUserResponse(message);
			if (user != null) {
				MessageEventArgs args = new MessageEventArgs();
				args.setMessage(message);
				args.setTag(user);
				OnUserDeleted(args);
			}
		}
	}

	private void messageCracker_OnEditUser(AmpMessageEventArgs e) {
		Message message = e.getMessage();
		if (IsMyMessage(message)) {
			User user = EditUserResponse(message);
			if (user != null) {
				MessageEventArgs args = new MessageEventArgs();
				args.setMessage(message);
				args.setTag(user);
				OnEditUser(args);
			}
		}
	}

	private void messageCracker_OnAddUserResponse(AmpMessageEventArgs e) {
		Message message = e.getMessage();
		if (IsMyMessage(message)) {
			User user = AddNewUserResponse(message);
			if (user != null) {
				MessageEventArgs args = new MessageEventArgs();
				args.setMessage(message);
				args.setTag(user);
				OnAddUserResponse(args);
			}
		}
	}

	private void messageCracker_OnRelocatingUsersGroups(AmpMessageEventArgs e) {
		Message message = e.getMessage();
		if (IsMyMessage(message)) {
			if (message.MessageDetails.contains(MessageTagKey.NewParentGroupId)) {
				Group group = EditGroupResponse(message);
				if (group != null) {
					MessageEventArgs args = new MessageEventArgs();
					args.setMessage(message);
					args.setTag(group);
					OnRelocatingUsersGroup(args);
				}
			} else if (message.MessageDetails.contains(MessageTagKey.NewGroupId)) {
				User user = EditUserResponse(message);
				if (user != null) {
					MessageEventArgs args = new MessageEventArgs();
					args.setMessage(message);
					args.setTag(user);
					OnRelocatingUsersGroup(args);
				}
			}
		}
	}

	private void messageCracker_OnGetContacListInfoResponse(AmpMessageEventArgs e) {
		Message message = e.getMessage();
		if (IsMyMessage(message)) {
			FillGroupsAndUsers(message, false);
			MessageEventArgs args = new MessageEventArgs();
			args.setMessage(message);
			OnContacListInfoResponse(args);
		}
	}

	// #End Region

	@SuppressWarnings("unused")
	private void messageCracker_OnChatQueueAcceptNext(Message message, Object tag) {
	}

	@SuppressWarnings("unused")
	private void connection_ReConnectionResponse(Object sender, MessageEventArgs e) {
	}

// #End Region

// #Region "Members"
	@Override
	public final void AcceptContactAddRequest(IMessage message) {
	}

	@Override
	public final void AddNewUser(String addedUser, String displayName, int groupId) {
		Message message = new Message(MessageType.AddUserRequest);
		message.MessageDetails.put(MessageTagKey.Sender_Name, this.getUserName());
		message.MessageDetails.put(MessageTagKey.AddedUser, addedUser);
		message.MessageDetails.put(MessageTagKey.GroupId, groupId);
		message.MessageDetails.put(MessageTagKey.DisplayName, displayName);
		SetMessageProperties(message);
		SendMessage(message);
	}

	@Override
	public final void AddNewGroup(String groupName, int parentGroupId) {
		if (!DotNetToJavaStringHelper.isNullOrEmpty(groupName)) {
			Message message = new Message(MessageType.AddGroup);
			message.MessageDetails.put(MessageTagKey.Sender_Name, this.userName);
			message.MessageDetails.put(MessageTagKey.GroupName, groupName);
			message.MessageDetails.put(MessageTagKey.ParentGroupId, new Integer(parentGroupId).toString());
			SetMessageProperties(message);
			SendMessage(message);
		}
	}

	@Override
	public final void AddUserToChatRoom(String Username, int noOfChatHistoryLines, boolean sendWithoutHistory, String roomName) {
		String[] users = new String[1];
		users[0] = Username;
		AddUsersToChatRoom(users, noOfChatHistoryLines, sendWithoutHistory, roomName);
	}

	@Override
	public final void AddUsersToChatRoom(String[] users, int noOfChatHistoryLines, boolean sendWithoutHistory, String roomName) {

		Message message = new Message(MessageType.AddUserToChatRequest);
		String userList = GetUsersList(users);
		if (DotNetToJavaStringHelper.isNullOrEmpty(userList))
			return;

		message.MessageDetails.put(MessageTagKey.AddedUser, userList);
		message.MessageDetails.put(MessageTagKey.Sender_Name, this.getUserName());
		message.MessageDetails.put(MessageTagKey.Room_Name, roomName);

		if (sendWithoutHistory)
			noOfChatHistoryLines = 0;

		if (noOfChatHistoryLines > 0)
			message.MessageDetails.put(MessageTagKey.ChatHistory, new Integer(noOfChatHistoryLines).toString());

		SetMessageProperties(message);
		SendMessage(message);
	}

	@Override
	public final void BlockUser(String displayName, String userName, String roomName) {
		String[] users = new String[1];
		users[0] = displayName;
		BlockUsers(users, userName, roomName);
	}

	@Override
	public final void BlockUsers(String[] displayNames, String userNames, String roomName) {
		String userList = GetUsersList(displayNames);
		Message message = new Message(MessageType.Chatroomaction);
		message.setItem(MessageTagKey.Sender_Name, this.getUserName());
		message.setItem(MessageTagKey.Room_Name, roomName);
		message.setItem(MessageTagKey.BlockedUsers, userList);
		message.MessageDetails.put(MessageTagKey.RoomActionType, MessageTagValue.Block);

		SetMessageProperties(message);
		SendMessage(message);
	}

	@Override
	public final void BuzzUser(String displayName, String userName, String roomName) {
		String[] users = new String[1];
		users[0] = displayName;
		BuzzUsers(users, userName, roomName);
	}

	@Override
	public final void BuzzUsers(String[] displayNames, String userName, String roomName) {
		String userList = GetUsersList(displayNames);
		Message message = new Message(MessageType.Chatroomaction);
		message.setItem(MessageTagKey.Sender_Name, this.getUserName());
		message.setItem(MessageTagKey.Room_Name, roomName);
		message.setItem(MessageTagKey.RoomActionType, MessageTagValue.Buzz);
		message.setItem(MessageTagKey.Room_Users, userList);
		SetMessageProperties(message);
		SendMessage(message);
	}

	@Override
	public final void ChangePassword(String oldPassword, String newPassword) {
		Message message = new Message(MessageType.PasswordChangeRequestMessage);
		message.setItem(MessageTagKey.UserName, this.getUserName());
		message.setItem(MessageTagKey.OldPassword, oldPassword);
		message.setItem(MessageTagKey.NewPassword, newPassword);
		SetMessageProperties(message);
		SendMessage(message);
	}

	@Override
	public final void DeleteUser(String displayName, int groupId) {
		Message message = new Message(MessageType.DeleteUser);
		message.MessageDetails.put(MessageTagKey.Sender_Name, this.getUserName());
		message.MessageDetails.put(MessageTagKey.AddedUser, displayName);
		message.MessageDetails.put(MessageTagKey.GroupId, groupId);
		message.MessageDetails.put(MessageTagKey.DisplayName, "");
		SetMessageProperties(message);
		SendMessage(message);
	}

	@Override
	public final void DeleteGroup(String groupName, int id, int parentId) {
		Message message = new Message(MessageType.DeleteGroup);
		message.MessageDetails.put(MessageTagKey.Sender_Name, this.getUserName());
		message.MessageDetails.put(MessageTagKey.GroupName, groupName);
		message.MessageDetails.put(MessageTagKey.GroupId, new Integer(id).toString());
		message.MessageDetails.put(MessageTagKey.ParentGroupId, new Integer(parentId).toString());
		SetMessageProperties(message);
		SendMessage(message);
	}

	@Override
	public final void DenyContactAddRequest(IMessage message) {
		message.getMessageDetails().put(MessageTagKey.Sender_Name, this.getUserName());
		message.setMessageType(MessageType.AddUserAutherizationResponse);
		message.getMessageDetails().put(MessageTagKey.TimeStamp, this.getAmpTimeStamp());
	}

	@Override
	public final void EditGroup(String groupName, int id, int parentId) {
		Message message = new Message(MessageType.EditGroup);
		message.MessageDetails.put(MessageTagKey.Sender_Name, this.userName);
		message.MessageDetails.put(MessageTagKey.GroupName, groupName);
		message.MessageDetails.put(MessageTagKey.GroupId, new Integer(id).toString());
		message.MessageDetails.put(MessageTagKey.ParentGroupId, new Integer(parentId).toString());
		SetMessageProperties(message);
		SendMessage(message);
	}

	@Override
	public final void EditUser(int userId, String addedUser, String displayName, int groupId) {
		Message message = new Message(MessageType.EditUser);
		message.MessageDetails.put(MessageTagKey.Sender_Name, this.userName);
		message.MessageDetails.put(MessageTagKey.UserId, new Integer(userId).toString());
		message.MessageDetails.put(MessageTagKey.AddedUser, addedUser);
		message.MessageDetails.put(MessageTagKey.GroupId, new Integer(groupId).toString());
		message.MessageDetails.put(MessageTagKey.DisplayName, displayName);
		SetMessageProperties(message);
		SendMessage(message);
	}

	@Override
	public final void FileDownloadTokenRequest(String token, String roomId) {
		Message message = new Message(MessageType.FileDownloadTokenRequest);
		message.MessageDetails.put(MessageTagKey.Sender_Name, this.getUserName());
		message.MessageDetails.put(MessageTagKey.Room_Name, roomId);
		message.MessageDetails.put(MessageTagKey.TokenName, token);
		SetMessageProperties(message);
		SendMessage(message);
	}

	@Override
	public final void FileUploadTokenRequest(String roomId, int FileCount, long requestId) {
		Message message = new Message(MessageType.FileUploadTokenRequest);
		message.MessageDetails.put(MessageTagKey.Sender_Name, this.getUserName());
		message.MessageDetails.put(MessageTagKey.Room_Name, roomId);
		message.MessageDetails.put(MessageTagKey.FileCount, new Integer(FileCount).toString());
		message.MessageDetails.put(MessageTagKey.RequestId, new Long(requestId).toString());
		SetMessageProperties(message);
		SendMessage(message);
	}

	@Override
	public final void GetChatRoomInfo(String roomId, String roomName) {
		Message message = new Message(MessageType.GetRoomInfoRequest);
		message.MessageDetails.put(MessageTagKey.Sender_Name, this.getUserName());
		message.MessageDetails.put(MessageTagKey.Room_Name, roomName);
		SetMessageProperties(message);
		SendMessage(message);
	}

	@Override
	public final void InformStatusChange(String status) {
		Message message = new Message(MessageType.statusChange);

		message.setItem(MessageTagKey.UserName, this.getUserName());
		message.setItem(MessageTagKey.CurrentStatus, status);
		SetMessageProperties(message);
		SendMessage(message);
	}

	@Override
	public final void InitiateChatConversation(String user, String requestId) {
		String[] users = new String[1];
		users[0] = user;
		InitiateChatConversation(users, requestId);
	}

	@Override
	public final void InitiateChatConversation(String[] users, String requestId) {
		Message message = new Message(MessageType.NewRoomCreationRequest);

		String userList = GetUsersList(users);

		message.MessageDetails.put(MessageTagKey.Sender_Name, this.getUserName());
		message.MessageDetails.put(MessageTagKey.RequestId, requestId);
		message.MessageDetails.put(MessageTagKey.Room_Users, userList);
		message.MessageDetails.put(MessageTagKey.AddUserToRoomMode, "0");

		SetMessageProperties(message);
		SendMessage(message);
	}

	@Override
	public final void LeaveChatConversation(String roomId, String roomName) {
		Message message = new Message(MessageType.Chatroomaction);
		message.MessageDetails.put(MessageTagKey.Sender_Name, this.getUserName());
		message.setItem(MessageTagKey.Room_Name, roomName);
		message.setItem(MessageTagKey.RoomActionType, MessageTagValue.LeaveAConversation);
		SetMessageProperties(message);
		SendMessage(message);
	}

	@Override
	public final void Login(IMessage message) {
	}

	@Override
	public final void Login() {
		Login(this.getUserName(), this.getPassword(), this.getServer(), this.getPort());
	}

	public final void LoginToChatQueue(ChatQueue queue) {
		if (queue == null)
			return;

		Message message = new Message(MessageType.ChatQueueLoginRequest);
		message.setItem(MessageTagKey.QueueId, queue.getQueueId());
		SetMessageProperties(message);
		SendMessage(message);
	}

	public final void LogoutFromChatQueue(ChatQueue queue) {
		if (queue == null)
			return;

		Message message = new Message(MessageType.ChatQueueLogoutRequest);
		message.setItem(MessageTagKey.QueueId, queue.getQueueId());
		SetMessageProperties(message);
		SendMessage(message);
	}

	public final void ChatRequestToQueue(ChatQueue queue, String rawMessage, int visitorId) {
		Room room = CreateNewRoomForChat(new String[0], "");

		Message message = new Message(MessageType.NewChatRequestToQueue);
		message.setItem(MessageTagKey.QueueId, queue.getQueueId());
		message.setItem(MessageTagKey.Account, visitorId);
		message.setItem(MessageTagKey.Message, rawMessage);
		message.setItem(MessageTagKey.RequestId, room.getRequestId());
		message.MessageDetails.put(MessageTagKey.AddUserToRoomMode, "0");
		SetMessageProperties(message);
		SendMessage(message);
	}

	public final void ChatQueueAcceptNext(ChatQueueRequest request) {
		if (request == null)
			return;

		Message message = new Message(MessageType.ChatQueueAcceptNext);
		message.setItem(MessageTagKey.QueueId, request.getQueueId());
		message.setItem(MessageTagKey.RequestId, request.getRequestId());
		SetMessageProperties(message);
		SendMessage(message);
	}

	@Override
	public final void RelocateGroup(String groupName, int groupId, int parentId, int newParentId) {
		Message message = new Message(MessageType.RelocatingUsersGroups);
		message.MessageDetails.put(MessageTagKey.Sender_Name, this.getUserName());
		message.MessageDetails.put(MessageTagKey.ParentGroupId, new Integer(parentId).toString());
		message.MessageDetails.put(MessageTagKey.GroupId, new Integer(groupId).toString());
		message.MessageDetails.put(MessageTagKey.GroupName, groupName);
		message.MessageDetails.put(MessageTagKey.NewParentGroupId, new Integer(newParentId).toString());
		SetMessageProperties(message);
		SendMessage(message);
	}

	@Override
	public final void RelocateUser(String userName, String displayName, int userId, int groupId, int newGroupId) {
		Message message = new Message(MessageType.RelocatingUsersGroups);
		message.MessageDetails.put(MessageTagKey.Sender_Name, this.getUserName());
		message.MessageDetails.put(MessageTagKey.AddedUser, userName);
		message.MessageDetails.put(MessageTagKey.UserId, new Integer(userId).toString());
		message.MessageDetails.put(MessageTagKey.GroupId, new Integer(groupId).toString());
		message.MessageDetails.put(MessageTagKey.DisplayName, displayName);
		message.MessageDetails.put(MessageTagKey.NewGroupId, new Integer(newGroupId).toString());
		SetMessageProperties(message);
		SendMessage(message);
	}

	@Override
	public final void RemoveUserFromChatRoom(String displayName, String roomName) {
		String[] users = new String[1];
		users[0] = displayName;
		RemoveUserFromChatRoom(users, roomName);
	}

	@Override
	public final void RemoveUserFromChatRoom(String[] displayNames, String roomName) {

		Message message = new Message(MessageType.RemoveUserFromChat);

		String userList = GetUsersList(displayNames);
		if (DotNetToJavaStringHelper.isNullOrEmpty(userList))
			return;

		message.MessageDetails.put(MessageTagKey.RemovedUser, userList);
		message.MessageDetails.put(MessageTagKey.Sender_Name, this.getUserName());
		message.MessageDetails.put(MessageTagKey.Room_Name, roomName);
		SetMessageProperties(message);
		SendMessage(message);
	}

	@Override
	public final void RequestContactlist() {
		Message message = new Message(MessageType.GetContacListInfoRequest);

		message.MessageDetails.put(MessageTagKey.UserName, this.getUserName());
		message.MessageDetails.put(MessageTagKey.DetailedContactInfo, "1");
		SetMessageProperties(message);
		SendMessage(message);
	}

	@Override
	public final void RequestRoomInfo(String roomName) {
		Message message = new Message(MessageType.GetRoomInfoRequest);
		message.MessageDetails.put(MessageTagKey.Sender_Name, this.getUserName());
		message.MessageDetails.put(MessageTagKey.Room_Name, roomName);
		SetMessageProperties(message);
		SendMessage(message);
	}

	@Override
	public final void RequestRoomMessage(String roomId, String roomName) {
		Message message = new Message(MessageType.GetRoomMessageRequest);
		message.MessageDetails.put(MessageTagKey.Sender_Name, this.getUserName());
		message.MessageDetails.put(MessageTagKey.Room_Name, roomName);
		message.MessageDetails.put(MessageTagKey.RoomId, roomId);
		SetMessageProperties(message);
		SendMessage(message);
	}

	@Override
	public final void SendChatMessage(String rawMessage, String roomId, String roomName) {

		Message message = new Message(MessageType.NewChatMessage);

		message.setItem(MessageTagKey.RoomId, roomId);
		message.setItem(MessageTagKey.Sender_Name, this.getUserName());
		message.setItem(MessageTagKey.Room_Name, roomName);
		message.setItem(MessageTagKey.Message, rawMessage);

		SetMessageProperties(message);
		SendMessage(message);
	}

	@Override
	public final void SetChatRoomReadOnlyStatus(String roomName, boolean readOnly) {
		Message message = new Message(MessageType.Chatroomaction);
		message.MessageDetails.put(MessageTagKey.Sender_Name, this.getUserName());
		message.MessageDetails.put(MessageTagKey.Room_Name, roomName);
		message.MessageDetails.put(MessageTagKey.RoomActionType, MessageTagValue.UpdateReadOnlyStatus);
		message.MessageDetails.put(MessageTagKey.IsReadOnly ,readOnly?MessageTagValue.True : MessageTagValue.False);

		SetMessageProperties(message);
		SendMessage(message);
	}

	@Override
	public final void TransferChat(String userName, int noOfChatHistoryLines, boolean sendWithoutHistory, String roomName) {
		Message message = new Message(MessageType.TransferChat);
		message.MessageDetails.put(MessageTagKey.TransferedUsername, userName);
		message.MessageDetails.put(MessageTagKey.Sender_Name, this.getUserName());
		message.MessageDetails.put(MessageTagKey.Room_Name, roomName);

		if (sendWithoutHistory)
			noOfChatHistoryLines = 0;

		if (noOfChatHistoryLines > 0)
			message.MessageDetails.put(MessageTagKey.ChatHistory, new Integer(noOfChatHistoryLines).toString());

		SetMessageProperties(message);
		SendMessage(message);
	}

	@Override
	public final void UnBlockUser(String userName, String roomName) {
		String[] users = new String[1];
		users[0] = userName;
		UnBlockUsers(users, roomName);
	}

	@Override
	public final void UnBlockUsers(String[] userName, String roomName) {
		String userList = GetUsersList(userName);
		Message message = new Message(MessageType.Chatroomaction);
		message.setItem(MessageTagKey.Sender_Name, this.getUserName());
		message.setItem(MessageTagKey.Room_Name, roomName);
		message.setItem(MessageTagKey.BlockedUsers, userList);
		message.MessageDetails.put(MessageTagKey.RoomActionType, MessageTagValue.UnBlock);
		SetMessageProperties(message);
		SendMessage(message);
	}

	// #End Region

// #Region "Overrides"

	@Override
	public final void Logout() {

		try {
			Message logoutmsg = ClientCapMktMsgBuilder.LogoutRequestMessage(this.userName, this.sessionReferenceId);
			SendMessage(logoutmsg);
			try {
				Thread.sleep(1000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			connection.Dispose();
			this.sessionReferenceId = null;

		} catch (RuntimeException ex) {
			WriteError("Logout :", ex);
		}
	}
// #End Region
	
// #Region "Private Methods"
	private void RequestContactListInfo() {
		try

		{
			RequestContactlist();
		} catch (RuntimeException ex) {
			WriteError("RequestContactListInfo :", ex);
		}
	}

	private void WriteError(String message, RuntimeException e) {
		LogWriter.WriteError(this.logger, message, e);
	}

	private void RequestForOfflineMessages() {
		try {

			Message message = new Message(MessageType.GetOfflineMessageRequest);

			message.MessageDetails.put(MessageTagKey.UserName, this.getUserName());
			SetMessageProperties(message);
			SendMessage(message);

		} catch (RuntimeException ex) {
		}
	}

	private void RequestForRecentConversation() {
		try {

			Message message = new Message(MessageType.GetRecentConversationRequest);
			message.MessageDetails.put(MessageTagKey.UserName, this.getUserName());
			SetMessageProperties(message);
			SendMessage(message);
		} catch (RuntimeException ex) {
		}
	}

	private String GetUsersList(String[] users) {
		String userList= "";
		if (users != null && users.length > 0) {
			for (String item : users) {
				if (!DotNetToJavaStringHelper.isNullOrEmpty(item)) {
					if (DotNetToJavaStringHelper.isNullOrEmpty(userList))
						userList+= item;
					else
						userList+= (";" + item);
				}
			}
		}
		return userList;
	}

	public final Room GetOrRequestRoom(String roomName) {
		if (this.roomCollection.Contains(roomName))
			return (Room) this.roomCollection.getItem(roomName);
		GetChatRoomInfo("", roomName);
		return null;
	}

	public final Room GetRoom(Message message) {
		if (message == null)
			return null;
		String roomName = message.MessageDetails.get(MessageTagKey.Room_Name).toString();
		return GetRoom(roomName);
	}

	public final Room GetRoom(String roomName) {
		if ((!DotNetToJavaStringHelper.isNullOrEmpty(roomName)) && this.roomCollection.Contains(roomName))
			return (Room) this.roomCollection.getItem(roomName);
		return null;
	}

	public final void GetRecentConversation() {
		RequestForRecentConversation();
	}

	protected void SetMessageProperties(Message message) {
		if (message == null)
			return;

		message.setItem(MessageTagKey.Sender_Name, this.userName);
		message.setItem(MessageTagKey.ReferenceId, this.sessionReferenceId);
		message.setItem(MessageTagKey.TimeStamp, this.getAmpTimeStamp());
	}

	private void SendNewChatMessage(Room room, String message) {
		String roomId = room.getRoomId();
		String roomName = room.getRoomName();
		SendChatMessage(message, roomId, roomName);
	}

	private void SendRoomRequest(String requestId, String users) {
		Message message = new Message(MessageType.NewRoomCreationRequest);

		message.MessageDetails.put(MessageTagKey.Sender_Name, this.getUserName());
		message.MessageDetails.put(MessageTagKey.RequestId, requestId);
		message.MessageDetails.put(MessageTagKey.Room_Users, users);
		message.MessageDetails.put(MessageTagKey.AddUserToRoomMode, "0");

		SetMessageProperties(message);
		SendMessage(message);
	}

	public final void SendChatAcknowledgement() {
		try {
			if (this.lastMessageTracker.size() > 0) {
				String sOfflineRooms = "";
				String sOtherRooms = "";

				Iterator<Map.Entry<String, Integer>> lastMessages = this.lastMessageTracker.entrySet().iterator();

				while (lastMessages.hasNext()) {
					Map.Entry<String, Integer> entry = lastMessages.next();

					// if offline message is requested send acknowledgement to history
					if (IsOfflineMessageRequested(entry.getKey()))
						sOfflineRooms= sOfflineRooms+( (!sOfflineRooms.equals("") ? MessageDelimiterType.MessageInnerTagSeperatorthrString : "") + entry.getKey() + MessageDelimiterType.MessageInnerTagSeperatortwString + entry.getValue().toString());
					else
						// other chat messages are considered to be acknowledged without changing state
						sOtherRooms= sOtherRooms + (((sOtherRooms.equals("") ? "" : MessageDelimiterType.MessageInnerTagSeperatorthrString)) + entry.getKey() + MessageDelimiterType.MessageInnerTagSeperatortwString + entry.getValue().toString());
				}

				Message message = new Message(MessageType.ChatMessageAcknowledgement);
				message.setItem(MessageTagKey.LastAcknowledgedMessage, sOtherRooms);
				message.setItem(MessageTagKey.ChatHistory, sOfflineRooms);
				SetMessageProperties(message);
				SendMessage(message);

				this.lastMessageTracker.clear();
			}
		} catch (RuntimeException ex) {
		}
	}

	public final void SendChatAcknowledgement(String roomName, int lastMessage) {
		try {
			if ((!DotNetToJavaStringHelper.isNullOrEmpty(roomName)) && lastMessage > 0) {
				synchronized (this.lastMessageTracker) {
					this.lastMessageTracker.put(roomName, lastMessage);
				}

				SendChatAcknowledgement();
			}
		} catch (RuntimeException ex) {
		}
	}

	public final void SendMessage(Message message) {
		if(chatDisabled)
			return;
		this.connection.SendMessage(message);
	}

	private Message CreateChatMessage(String[] fieldValues, Room room) {
		Message message= new Message();
		message.messageType = MessageType.NewChatMessage;
		{
			Message arg_Message = message;
			arg_Message.setItem(MessageTagKey.ReferenceId, this.sessionReferenceId);
			if (room != null && fieldValues != null) {
				arg_Message.setItem(MessageTagKey.RoomId, room.getRoomId());
				arg_Message.setItem(MessageTagKey.Room_Name, room.getRoomName());
				arg_Message.setItem(MessageTagKey.Message_Id, fieldValues[0]);
				arg_Message.setItem(MessageTagKey.Sender_Name, fieldValues[1]);
				arg_Message.setItem(MessageTagKey.Message, fieldValues[2]);
				arg_Message.setItem(MessageTagKey.TimeStamp, fieldValues[3]);
				if (fieldValues.length >= 5)
					arg_Message.setItem(MessageTagKey.DisplayName, fieldValues[4]);
			}
		}
		return message;
	}

	private Room CreateNewRoom(Message Message) {
		return CreateNewRoom(Message, true);
	}

	private Room CreateNewRoom(Message message, boolean bNewRoomEvent) {
		try {
			String roomUsers = (message.MessageDetails.get(MessageTagKey.Room_Users) instanceof String ? (String) message.MessageDetails.get(MessageTagKey.Room_Users) : null);
			String[] users = null;
			if (!DotNetToJavaStringHelper.isNullOrEmpty(roomUsers)) {
				users = StringHelper.SplitRemoveEmptyEntries(roomUsers, new String(";"));
			}

			Room room = CreateNewRoomForChat(users, (message.getItem(MessageTagKey.Room_Name) instanceof String ? (String) message.getItem(MessageTagKey.Room_Name) : null));

			room.setRoomId((message.getItem(MessageTagKey.RoomId) instanceof String ? (String) message.getItem(MessageTagKey.RoomId) : null));
			room.setTitle((message.getItem(MessageTagKey.Title) instanceof String ? (String) message.getItem(MessageTagKey.Title) : null));
			room.AddUsersDisplayName((message.getItem(MessageTagKey.Users_DisplayNames) instanceof String ? (String) message.getItem(MessageTagKey.Users_DisplayNames) : null));

			room.SetOwnwer((message.getItem(MessageTagKey.Sender_Name) instanceof String ? (String) message.getItem(MessageTagKey.Sender_Name) : null));

			try {

				String blockUsers = (message.MessageDetails.get(MessageTagKey.BlockedUsers) instanceof String ? (String) message.MessageDetails.get(MessageTagKey.BlockedUsers) : null);

				if ((!DotNetToJavaStringHelper.isNullOrEmpty(blockUsers))) {
					if ((!DotNetToJavaStringHelper.isNullOrEmpty(roomUsers))) {

						String[] blockedRooms = StringHelper.SplitRemoveEmptyEntries(blockUsers, new String(";"));

						int count = 0;

						if (users != null && blockedRooms != null) {
							if (users.length == blockedRooms.length)
								count = users.length;
							else if (users.length > blockedRooms.length)
								count = blockedRooms.length;
							else if (users.length < blockedRooms.length)
								count = users.length;
							else
								count = 0;

							for (int i = 0; i < count; i++) {
								boolean tempStatus = false;
								tempStatus = NumberHelper.TryParseBooleanOrDefault(blockedRooms[i]);

								if (tempStatus) {
									if (tempStatus)
										room.AddBlockedUser(users[i]);
								}
							}
						}
					}
				}
			} catch (RuntimeException ex) {

			}

			if (bNewRoomEvent) {
				RoomEventArgs args = new RoomEventArgs();
				args.setRoom(room);
				OnNewRoomCreated(args);
			}

			return room;

		} catch (RuntimeException ex) {
			return null;
		}
	}

	public final Room CreateNewRoomForChat(String[] users, String roomName) {
		try {
			Room room = GetRoom(roomName);
			if (room == null) {
				room = new Room(this);
				room.removeSendChatMessage(this.SendChatMessageListener, Room.SendChatMessage);
				room.addSendChatMessage(this.SendChatMessageListener, Room.SendChatMessage);

				{
					int requestId = this.roomRequestId + 1;
					this.roomRequestId = requestId;

					if (DotNetToJavaStringHelper.isNullOrEmpty(roomName)) {
						room.setRequestId(requestId);
						this.roomCollection.Add(new Integer(requestId).toString(), room);
					} else {
						room.setRequestId(requestId);
						room.setRoomName(roomName);
						this.roomCollection.Add(roomName, room);
					}
				}

			}

			room.AddUsers(users);
			return room;

		} catch (RuntimeException ex) {
			return null;
		}
	}

	private String[] CreateMessageData(Message message, String roomTitle) {
		String[] arr = new String[8];

		try {

			arr[0] = (message.getItem(MessageTagKey.Sender_Name) instanceof String ? (String) message.getItem(MessageTagKey.Sender_Name) : null);
			arr[1] = (message.getItem(MessageTagKey.Message) instanceof String ? (String) message.getItem(MessageTagKey.Message) : null);
			arr[2] = (message.getItem(MessageTagKey.Room_Users) instanceof String ? (String) message.getItem(MessageTagKey.Room_Users) : null);

			Date tempDate = new Date(0l);
			String timeStampValue = (message.getItem(MessageTagKey.TimeStamp) instanceof String ? (String) message.getItem(MessageTagKey.TimeStamp) : null);

			if ((AmpDateFormatter.ConvertStringToDateFormat(timeStampValue)) == null)
				getConstants().getServerMessageTime();

			arr[3] = timeStampValue;
			arr[4] = (message.getItem(MessageTagKey.RoomId) instanceof String ? (String) message.getItem(MessageTagKey.RoomId) : null);
			arr[5] = (message.getItem(MessageTagKey.Room_Name) instanceof String ? (String) message.getItem(MessageTagKey.Room_Name) : null);
			arr[6] = "1";
			arr[7] = roomTitle;
		} catch (RuntimeException ex) {
		}

		return arr;
	}

	private void NewRoomCreatedMessage(Message message, Room newRoom) {
		try {
			PendingMessage pendingMessage;
			while (newRoom.getMessageToSend().size() > 0) {
				pendingMessage = (PendingMessage) newRoom.getMessageToSend().poll();
				if (pendingMessage != null) {
					if (pendingMessage.getFormat() == MessageFormat.Message) {
						if (!DotNetToJavaStringHelper.isNullOrEmpty(pendingMessage.getMessage()))
							SendNewChatMessage(newRoom, pendingMessage.getMessage());
					} else if (pendingMessage.getFormat() == MessageFormat.File) {
					} else if (pendingMessage.getFormat() == MessageFormat.Both) {
					}
				}
			}
		} catch (RuntimeException ex) {

		}
	}

	private boolean IsOfflineMessageRequested(String roomName) {
		if (!DotNetToJavaStringHelper.isNullOrEmpty(roomName)) {
			if (this.noticeMessages.containsKey(roomName)) {
				NoticeMessage noticeMessage = (NoticeMessage) this.noticeMessages.get(roomName);
				return noticeMessage.getStatus();
			} else {
				OfflineMessage[] messages = this.getOfflineMessages();
				for (OfflineMessage item : messages) {
					if (item.getRequested()) // only requested offline messages
					{
						if (roomName.equals(item.getRoomName()))
							return true;
					}
				}
			}
		}

		return false;
	}

	public final boolean IsRoomForNotice(Room room) {
		if (room != null)
			return !DotNetToJavaStringHelper.isNullOrEmpty(room.getTitle());
		return false;
	}

	public final String GetMessageSender(Message Message) {
		String sMessageSenderName = "";

		if (Message != null)
			sMessageSenderName = (Message.getItem(MessageTagKey.Sender_Name) instanceof String ? (String) Message.getItem(MessageTagKey.Sender_Name) : null);

		if (sMessageSenderName == null)
			sMessageSenderName = "";

		return sMessageSenderName;
	}

	public final String GetMessageDisplayName(Message Message) {
		String sMessageSenderName = "";
		String sDisplayName = null;

		if (Message != null) {
			sMessageSenderName = (Message.getItem(MessageTagKey.Sender_Name) instanceof String ? (String) Message.getItem(MessageTagKey.Sender_Name) : null);
			sDisplayName = (Message.getItem(MessageTagKey.DisplayName) instanceof String ? (String) Message.getItem(MessageTagKey.DisplayName) : null);
		}

		if (DotNetToJavaStringHelper.isNullOrEmpty(sDisplayName)) {
			Room room = GetRoom(Message);
			if (room != null)
				sDisplayName = room.GetUserDisplayName(sMessageSenderName);
		}

		return (sDisplayName == null) ? sMessageSenderName : sDisplayName;
	}

	public final NoticeMessage GetNoticeMessage(Room room) {
		return (NoticeMessage) this.noticeMessages.get(room.getRoomName());
	}

	public final String GetMessageText(Message Message) {
		String sMessageText = "";

		try {
			if (Message != null)
				sMessageText = (Message.getItem(MessageTagKey.Message) instanceof String ? (String) Message.getItem(MessageTagKey.Message) : null);

			DotNetToJavaStringHelper.isNullOrEmpty(sMessageText);
		} catch (RuntimeException ex) {
		} // Anything Unknown( possibly unknown), Jst ignore it

		if (sMessageText == null)
			sMessageText = "";

		return sMessageText;
	}

	public final boolean EnsureRecentMessagesLoaded() {
		try {
			if (!getInitializedRecentConversation()) {
				RequestForRecentConversation();
			}
		} catch (RuntimeException ex) {
		}

		return false;
	}

	private void FillGroupsAndUsers(Message message, boolean bRefereshClient) {
		try {
			this.groupCollection.clear();
			// for when relogin is requested
			this.userCollection.clear();
			this.chatQueues.clear();

			Group group;
			User user;
			String sGroupDetail = (message.getItem(MessageTagKey.GroupDetail) instanceof String ? (String) message.getItem(MessageTagKey.GroupDetail) : null);
			String sUserDetail = (message.getItem(MessageTagKey.UserDetail) instanceof String ? (String) message.getItem(MessageTagKey.UserDetail) : null);
			String sChatQueueDetails = (message.getItem(MessageTagKey.QueueName) instanceof String ? (String) message.getItem(MessageTagKey.QueueName) : null);

			if (!DotNetToJavaStringHelper.isNullOrEmpty(sGroupDetail)) {
				String[] seperators = new String[1];
				seperators[0] = MessageDelimiterType.MessageInnerTagSeperatorthrString;
				String[] lstValues = sGroupDetail.split(seperators[0], -1);

				String[] tempseperators = new String[1];
				tempseperators[0] = MessageDelimiterType.MessageInnerTagSeperatortwString;
				String[] values = lstValues[0].split(tempseperators[0]);

				// the first entry holds the root group
				if (values.length > 2) {
					group = new Group(values);
					this.groupCollection.Add(group.getGroupID(), group, true);
				}

				for (int i = 1; i < lstValues.length - 1; i++) {
					tempseperators = new String[1];
					tempseperators[0] = MessageDelimiterType.MessageInnerTagSeperatortwString;
					values = lstValues[i].toString().split(tempseperators[0]);

					// in case if the group parentId is matching with itself configure alternate parentId
					// just for Avoid the recursion
					if (values[0].equals(values[2]))
						values[2] = "0";

					// create an instance of Group

					group = new Group(values);

					// also Add items in to collection
					if (!this.groupCollection.Contains(group.getGroupID()))
						this.groupCollection.Add(group.getGroupID(), group);

				}

				// set parent items

				for (Group item : (Collection<Group>) this.groupCollection.getValues()) {
					if (item.getGroupID() != item.getParentGroupID()) {
						Group tempGroupVal = null;

						RefObject<Group> tempRef_tempGroupVal = new RefObject<Group>(tempGroupVal);
						boolean tempVar = this.groupCollection.TryGetValueByKey(item.getParentGroupID(), tempRef_tempGroupVal);
						tempGroupVal = tempRef_tempGroupVal.argvalue;

						if (tempVar) {
							item.setParent(tempGroupVal);

							tempGroupVal.getGroups().Add(item.getGroupID(), item);
						}
					}
				}
			}

			if (!DotNetToJavaStringHelper.isNullOrEmpty(sUserDetail)) {
				String[] rows = sUserDetail.split(MessageDelimiterType.MessageInnerTagSeperatorthrString, -1);
				for (int i = 0; i < rows.length - 1; i++) {
					String[] arr = rows[i].split(MessageDelimiterType.MessageInnerTagSeperatortwString);

					user = new User(arr);
					// temporary unique id used for lookup
					user.setUniqueId(this.userCollection.GetNextTempUserid());

					user.setIsUserInMyContactList(true);

					// Set references
					Group tempVar2 = null;
					RefObject<Group> tempRef_tempVar2 = new RefObject<Group>(tempVar2);
					boolean tempVar3 = !this.groupCollection.TryGetValueByKey(user.getGroupId(), tempRef_tempVar2);
					tempVar2 = tempRef_tempVar2.argvalue;
					group = tempVar2;
					if (tempVar3) {
						group = this.groupCollection.getRoot();
					}

					if (group != null) {
						user.setGroup(group);
						group.getUsers().Add(user.getUniqueId(), user);

						this.userCollection.Add(user.getUniqueId(), user);
					}
				}
			}

			if (!DotNetToJavaStringHelper.isNullOrEmpty(sChatQueueDetails)) {
				String[] lstValues = sChatQueueDetails.split(MessageDelimiterType.MessageInnerTagSeperatorthrString);
				if (lstValues != null && lstValues.length > 0) {
					for (String item : lstValues) {
						if (!DotNetToJavaStringHelper.isNullOrEmpty(item)) {
							String[] values = item.split(MessageDelimiterType.MessageInnerTagSeperatortwString);

							if (values != null && values.length > 2) {
								int QueueId = NumberHelper.TryParseIntOrDefault(values[0]);
								ChatQueue queue = new ChatQueue();
								queue.setQueueId(QueueId);
								queue.setQueueName((values[1]));

								String sTmp = values[2];
								boolean tempStatus = false;

								if (!(DotNetToJavaStringHelper.isNullOrEmpty(sTmp))) {
									tempStatus = NumberHelper.TryParseBooleanOrDefault(sTmp);
									if (tempStatus) {
										if (tempStatus)
											queue.setIsAgent(tempStatus);
									}
								}

								if (values.length > 3) {
									sTmp = values[3];
									tempStatus = false;
									if (!(DotNetToJavaStringHelper.isNullOrEmpty(sTmp))) {
										tempStatus = NumberHelper.TryParseBooleanOrDefault(sTmp);
										if (tempStatus)
											queue.setAvailable(tempStatus);
									}
								}

								if (values.length > 4)
									queue.setMode(EnumHelper.GetEnum(NumberHelper.TryParseIntOrDefault(values[4]), ChatMode.class));

								if (queue.getQueueId() > 0)
									this.chatQueues.Add(queue);
							}
						}
					}
				}
			}
		} catch (RuntimeException ex) {

		}
	}

	private void FillOfflineMessages(Message message) {
		try {

			String sOfflineMessage = (message.MessageDetails.get(MessageTagKey.Message) instanceof String ? (String) message.MessageDetails.get(MessageTagKey.Message) : null);

			if (!DotNetToJavaStringHelper.isNullOrEmpty(sOfflineMessage)) {
				String[] seperators = new String[1];
				seperators[0] = MessageDelimiterType.MessageInnerTagSeperatorthrString;
				String[] lstValues = sOfflineMessage.split(seperators[0]);
				boolean isNotice = true;

				for (String item : lstValues) {
					seperators[0] = MessageDelimiterType.MessageInnerTagSeperatortwString;
					String[] values = item.split(seperators[0]);

					if (values.length >= 6) {
						int iMessageId = NumberHelper.TryParseIntOrDefault(values[4]);
						String sRoomName = values[5];

						if (iMessageId > 0 && !DotNetToJavaStringHelper.isNullOrEmpty(sRoomName)) {
							if (values.length > 7 && values[7].length() > 0) {
								NoticeMessage noticeMessage = (NoticeMessage) this.noticeMessages.get(sRoomName);
								if (noticeMessage == null) {
									noticeMessage = new NoticeMessage(values);
									noticeMessage.setStatus(isNotice);
									this.noticeMessages.put(sRoomName, noticeMessage);
								} else {
									noticeMessage.setStatus(isNotice);
									this.noticeMessages.put(sRoomName, noticeMessage);
								}
							} else {
								OfflineMessage offlineMessage = (OfflineMessage) this.offlineMessages.get(sRoomName);
								if (offlineMessage == null) {
									offlineMessage = new OfflineMessage(values);
									this.offlineMessages.put(sRoomName, offlineMessage);
								}
							}
						}
					}
				}
			}

			SendStatusInfo();
		} catch (RuntimeException ex) {
		}
	}

	private void FillRecentConversations(Message message) {
		String sRecentConversations = (message.MessageDetails.get(MessageTagKey.Message) instanceof String ? (String) message.MessageDetails.get(MessageTagKey.Message) : null);
		if (!DotNetToJavaStringHelper.isNullOrEmpty(sRecentConversations)) {
			setInitializedRecentConversation(true);
			String[] seperators = new String[1];
			seperators[0] = MessageDelimiterType.MessageInnerTagSeperatorthrString;
			String[] values = sRecentConversations.split(seperators[0]);

			for (String item : values) {
				seperators[0] = MessageDelimiterType.MessageInnerTagSeperatortwString;
				String[] recentMessageValues = item.split(seperators[0]);
				if (recentMessageValues.length >= 6) {
					int iMessageId = NumberHelper.TryParseIntOrDefault(recentMessageValues[4]);
					String sRoomName = recentMessageValues[5];

					if (iMessageId > 0 && !DotNetToJavaStringHelper.isNullOrEmpty(sRoomName)) {
						// this is notice message
						if (recentMessageValues.length > 7 && recentMessageValues[7].length() > 0) {
							NoticeMessage noticeMessage = (NoticeMessage) this.noticeMessages.get(sRoomName);
							if (noticeMessage == null) {
								noticeMessage = new NoticeMessage(recentMessageValues);
								this.noticeMessages.put(sRoomName, noticeMessage);
							}
						} else // this is recent message
						{
							RecentMessage recentMessage = (RecentMessage) this.recentMessages.get(sRoomName);
							if (recentMessage == null) {
								recentMessage = new RecentMessage(recentMessageValues);
								this.recentMessages.put(sRoomName, recentMessage);
							}
						}
					}
				}
			}
		}
	}

	private void UpdateChatAcknowledgement(Message message) {
		try {
			String acknowledgedRooms = "";
			acknowledgedRooms = (message.getItem(MessageTagKey.ChatHistory) instanceof String ? (String) message.getItem(MessageTagKey.ChatHistory) : null);

			String[] acknowledgedRoomsList = StringHelper.SplitRemoveEmptyEntries(acknowledgedRooms, new String(MessageDelimiterType.MessageInnerTagSeperatortwString));
			for (String roomName : acknowledgedRoomsList) {

				if (this.offlineMessages.containsKey(roomName)) {
					OfflineMessage offlineMessage = (OfflineMessage) this.offlineMessages.get(roomName);
					this.offlineMessages.remove(roomName);
					if (offlineMessage != null)
						OnChatMessageStateChanged(new ChatMessageStateEventArgs(offlineMessage, MessageState.Removed));
				}

				if (this.noticeMessages.containsKey(roomName)) {
					NoticeMessage noticeMessage = (NoticeMessage) this.noticeMessages.get(roomName);
					if (noticeMessage != null) {
						noticeMessage.setStatus(false);
						OnChatMessageStateChanged(new ChatMessageStateEventArgs(noticeMessage, MessageState.Edited));
					}
				}
			}
		} catch (RuntimeException ex) {
		}
	}

	private void UpdateRoomMessageResponse(Message message, Room room) {
		try {
			String[] seperators = new String[1];
			seperators[0] = new Character('\u0006').toString(); // record separator
			String[] lstValues = message.MessageDetails.get(MessageTagKey.Message).toString().split(seperators[0], -1);
			for (int i = 0; i < lstValues.length; i++) {
				if (!DotNetToJavaStringHelper.isNullOrEmpty(lstValues[i])) {
					String[] rowValues = lstValues[i].split(MessageDelimiterType.MessageInnerTagSeperatortwString);
					Message chatMessageData = CreateChatMessage(rowValues, room);
					room.NewChatMessage(chatMessageData);
					RefObject<Integer> tempRef_messageId = new RefObject<Integer>(0);
					tempRef_messageId.argvalue = NumberHelper.TryParseIntOrDefault((chatMessageData.getItem(MessageTagKey.Message_Id) instanceof String ? (String) chatMessageData.getItem(MessageTagKey.Message_Id) : null));
					int messageId = tempRef_messageId.argvalue;
					if (messageId > 0) {
						synchronized (this.lastMessageTracker) {
							this.lastMessageTracker.put(room.getRoomName(), messageId);
						}
					}
				}
			}
		} catch (RuntimeException ex) {
		}
	}

	private void UpdateAddUserToChatResponse(Message message, Room room) {
		if (room == null)
			return;
		try {
			String addedUser = message.getItem(MessageTagKey.AddedUser).toString();
			String chatMessage = message.getItem(MessageTagKey.Message).toString();
			String users_name = message.getItem(MessageTagKey.Users_DisplayNames).toString();

			if (!DotNetToJavaStringHelper.isNullOrEmpty(addedUser)) {
				if (!room.ContainsUser(addedUser)) {
					room.AddUser(addedUser);
					room.AddUsersDisplayName(users_name);
					if (room.getMessages().size() > 0)
						room.NewChatMessage(message);
				}

				room.AddUsersDisplayName((message.getItem(MessageTagKey.Users_DisplayNames) instanceof String ? (String) message.getItem(MessageTagKey.Users_DisplayNames) : null));

				room.UpdateChatMessage(message);
			}
		} catch (RuntimeException ex) {
		}
	}

	private void room_SendChatMessage(Object sender, SendMessageEventArgs e) {
		Room room = e.getRoom();
		PendingMessage pendingMessage;
		if (e.getRoom() != null) {
			if (room.getIsRoomCreated()) {
				if (room.getMessageToSend().size() > 0) {
					pendingMessage = (PendingMessage) room.getMessageToSend().poll();
					if (pendingMessage != null) {
						if (pendingMessage.getFormat() == MessageFormat.Message) {
							if (pendingMessage.getIsValid())
								SendNewChatMessage(room, pendingMessage.getMessage());
						}
					}
				}
			} else
				SendRoomRequest(new Integer(room.getRequestId()).toString(), GetUsersList(room.getUsers()));
		}
	}

	private Group AddNewGroupResponse(Message message) {
		String sGroupName = (message.getItem(MessageTagKey.GroupName) instanceof String ? (String) message.getItem(MessageTagKey.GroupName) : null);

		if (!DotNetToJavaStringHelper.isNullOrEmpty(sGroupName)) {
			int GroupId = NumberHelper.TryParseIntOrDefault((message.getItem(MessageTagKey.GroupId)));
			int parentId = NumberHelper.TryParseIntOrDefault((message.getItem(MessageTagKey.ParentGroupId)));

			Group group = new Group(sGroupName, GroupId, parentId);
			if (!this.groupCollection.Contains(GroupId)) {
				this.groupCollection.Add(GroupId, group);

				Group tempVar = null;
				RefObject<Group> tempRef_tempVar = new RefObject<Group>(tempVar);
				boolean tempVar2 = !this.groupCollection.TryGetValueByKey(parentId, tempRef_tempVar);
				tempVar = tempRef_tempVar.argvalue;
				Group parentGroup = tempVar;

				if (tempVar2)
					parentGroup = this.groupCollection.getRoot();

				if (parentGroup != null) {
					group.setParent(parentGroup);
					parentGroup.getGroups().Add(GroupId, group);
				}
			}

			return group;
		}

		return null;
	}

	private Group EditGroupResponse(Message message) {
		int GroupId = NumberHelper.TryParseIntOrDefault((message.getItem(MessageTagKey.GroupId)));
		Group group = null;

		if (GroupId > 0 && this.groupCollection.Contains(GroupId)) {
			String sName = (message.getItem(MessageTagKey.GroupName) instanceof String ? (String) message.getItem(MessageTagKey.GroupName) : null);
			group = (Group) this.groupCollection.getItem(GroupId);
			group.setGroupName(sName);
			if (message.MessageDetails.containsKey(MessageTagKey.NewParentGroupId)) {
				int OldParentGroupId = NumberHelper.TryParseIntOrDefault((message.getItem(MessageTagKey.ParentGroupId)));
				int NewParentGroupId = NumberHelper.TryParseIntOrDefault((message.getItem(MessageTagKey.NewParentGroupId)));

				if (group.getParentGroupID() == OldParentGroupId && OldParentGroupId >= 0 && NewParentGroupId >= 0) {
					Group NewParent = null;

					RefObject<Group> tempRef_NewParent = new RefObject<Group>(NewParent);
					boolean tempVar = this.groupCollection.TryGetValueByKey(NewParentGroupId, tempRef_NewParent);
					NewParent = tempRef_NewParent.argvalue;

					if (tempVar) {
						group.setParent(NewParent);
						group.setParentGroupID(NewParentGroupId);
						NewParent.getGroups().Add(GroupId, group);

						Group OldParent = NewParent;

						RefObject<Group> tempRef_OldParent = new RefObject<Group>(OldParent);
						boolean tempVar2 = this.groupCollection.TryGetValueByKey(OldParentGroupId, tempRef_OldParent);
						OldParent = tempRef_OldParent.argvalue;
						if (tempVar2)
							OldParent.getGroups().Remove(GroupId);
					}
				}
			}
		}
		return group;
	}

	private Group DeleteGroupResponse(Message message) {
		int GroupId = NumberHelper.TryParseIntOrDefault((message.getItem(MessageTagKey.GroupId)));

		if (GroupId > 0) {
			Group group = null;

			RefObject<Group> tempRef_group = new RefObject<Group>(group);
			boolean tempVar = this.groupCollection.TryGetValueByKey(GroupId, tempRef_group);
			group = tempRef_group.argvalue;

			if (tempVar) {
				DeleteGroupAndChilds(group);

				if (this.groupCollection.Contains(group.getParentGroupID())) {
					if (group.getParent() != null)
						group.getParent().getGroups().Remove(group.getGroupID());
				}

				return group;
			}
		}

		return null;
	}

	private void DeleteGroupAndChilds(Group group) {
		for (Group item : (Collection<Group>) group.getGroups().getValues()) {
			DeleteGroupAndChilds(item);
		}

		// Remove all users from collection

		for (User user : (Collection<User>) group.getUsers().getValues()) {
			if (this.userCollection.Contains(user.getUniqueId()))
				this.userCollection.Remove(user.getUniqueId());
		}

		// Remove Group Information
		if (this.groupCollection.Contains(group.getGroupID()))
			this.groupCollection.Remove(group.getGroupID());
	}

	private User AddNewUserResponse(Message message) {
		int UserId = NumberHelper.TryParseIntOrDefault((message.getItem(MessageTagKey.UserId)));
		int groupId = NumberHelper.TryParseIntOrDefault((message.getItem(MessageTagKey.GroupId)));

		if ((UserId > 0) && groupId != -1) {
			String username = (message.getItem(MessageTagKey.AddedUser) instanceof String ? (String) message.getItem(MessageTagKey.AddedUser) : null);
			String displayname = (message.getItem(MessageTagKey.DisplayName) instanceof String ? (String) message.getItem(MessageTagKey.DisplayName) : null);
			String status = (message.getItem(MessageTagKey.CurrentStatus) instanceof String ? (String) message.getItem(MessageTagKey.CurrentStatus) : null);

			User user = new User(UserId, username, status, displayname, groupId);
			user.setUniqueId(this.userCollection.GetNextTempUserid());

			if (!this.userCollection.Contains(user.getUniqueId())) {
				this.userCollection.Add(user.getUniqueId(), user);

				if (this.groupCollection.Contains(user.getGroupId())) {
					Group groupInfo = (Group) this.groupCollection.getItem(user.getGroupId());
					user.setGroup(groupInfo);

					groupInfo.getUsers().Add(user.getUniqueId(), user);
				}
			}

			return user;
		}

		return null;
	}

	private User EditUserResponse(Message message) {

		int UserId = NumberHelper.TryParseIntOrDefault((message.getItem(MessageTagKey.UserId)));
		int groupId = NumberHelper.TryParseIntOrDefault((message.getItem(MessageTagKey.GroupId)));
		User user = null;

		if (UserId > 0 && groupId != -1) {
			String username = (message.getItem(MessageTagKey.AddedUser) instanceof String ? (String) message.getItem(MessageTagKey.AddedUser) : null);
			String displayname = (message.getItem(MessageTagKey.DisplayName) instanceof String ? (String) message.getItem(MessageTagKey.DisplayName) : null);

			if (this.groupCollection.Contains(groupId)) {
				Group groupInfo = (Group) this.groupCollection.getItem(groupId);

				user = groupInfo.getUsers().GetUserByUsername(username);
				if (user == null)
					return null;
				user.setDisplayName(displayname);

				if (message.MessageDetails.containsKey(MessageTagKey.NewGroupId)) {
					int NewgroupId = NumberHelper.TryParseIntOrDefault((message.getItem(MessageTagKey.NewGroupId)));

					if (this.groupCollection.Contains(NewgroupId)) {
						groupInfo.getUsers().Remove(user.getUniqueId());

						groupInfo = (Group) this.groupCollection.getItem(NewgroupId);
						groupInfo.getUsers().Add(user.getUniqueId(), user);

						user.setGroupId(NewgroupId);
						user.setGroup(groupInfo);
					}
				}
			}
		}

		return user;
	}

	private User DeleteUserResponse(Message message) {

		int UserId = NumberHelper.TryParseIntOrDefault((message.getItem(MessageTagKey.UserId)));
		int groupId = NumberHelper.TryParseIntOrDefault((message.getItem(MessageTagKey.GroupId)));

		if (UserId > 0 && groupId != -1) {
			String username = (message.getItem(MessageTagKey.AddedUser) instanceof String ? (String) message.getItem(MessageTagKey.AddedUser) : null);

			if (this.groupCollection.Contains(groupId)) {
				Group groupInfo = (Group) this.groupCollection.getItem(groupId);
				User user = groupInfo.getUsers().GetUserByUsername(username);

				if (user != null) {
					groupInfo.getUsers().Remove(user.getUniqueId());

					if (this.userCollection.Contains(user.getUniqueId()))
						this.userCollection.Remove(user.getUniqueId());
				}

				return user;
			}
		}

		return null;
	}

	public final User CreateOrGetChatUser(String userName) {
		User item = null;

		if (!DotNetToJavaStringHelper.isNullOrEmpty(userName) && !IsMyLoginUser(userName)) {
			item = this.userCollection.GetUserByUsername(userName);
			if (item == null) {
				if (this.userNotInContact.get(userName) instanceof User)
					item = (User) this.userNotInContact.get(userName);

				if (item == null) {
					item = new User();
					item.setUserName(userName);
					item.setDisplayName(userName);
					this.userNotInContact.put(userName, item);
				}
			}
		}

		return item;
	}

	public final User GetChatUser(String userName) {
		User item = null;

		if (!DotNetToJavaStringHelper.isNullOrEmpty(userName)) {
			item = this.userCollection.GetUserByUsername(userName);
			if (item == null) {
				if (this.userNotInContact.get(userName) instanceof User)
					item = (User) this.userNotInContact.get(userName);
			}
		}

		return item;
	}

	public final boolean IsMyMessage(Message message) {
		if (message != null)
			return IsMyLoginUser((String) message.getItem(MessageTagKey.Sender_Name));
		return false;
	}

	public final boolean IsMyLoginUser(String userName) {
		return (!DotNetToJavaStringHelper.isNullOrEmpty(userName)) && userName.equalsIgnoreCase(this.getUserName());
	}

	public final String GetDisplayName(String userName) {
		String sTmp = "";
		User items = (User) this.userCollection.GetUserByUsername(userName);
		if (items != null)
			sTmp = items.getDisplayName();
		else
			sTmp = userName;

		return sTmp;
	}

	private void SendStatusInfo() {
		try {
			ChatStatusInfoEventArgs args = new ChatStatusInfoEventArgs();
			args.setStatusInfo(GetStatusInfo());
			OnChatStatusUpdate(args);
		} catch (RuntimeException ex) {
		}
	}

	private void OnChatStatusUpdate(ChatStatusInfoEventArgs args) {
		this.eventManager.triggerEventSynchronously(this, args, ChatStatusUpdate);
	}

	public final ChatStatusInfo GetStatusInfo() {
		ChatStatusInfo info = new ChatStatusInfo();
		info.setTotalMessages(this.offlineMessages.size());
		info.setOfflineMessages((int) this.offlineMessages.size());
		info.setNoticeMessages((int) this.noticeMessages.size());

		int iNoOfNotices = 0;

		for (NoticeMessage notice : this.noticeMessages.values()) {
			if (notice.getStatus())
				iNoOfNotices = iNoOfNotices + 1;
		}

		info.setUnReadNotices(iNoOfNotices);
		return info;
	}

	private void OnChatMessageStateChanged(ChatMessageStateEventArgs args) {
		this.eventManager.triggerEventSynchronously(this, args, ChatMessageStateChanged);
	}

	// #End Region

// #Region "Invoke EventComponent"
	protected void OnAddUserAuthorizationRequest(MessageEventArgs e) {
	}

	protected void OnAddUserAuthorizationResponse(MessageEventArgs e) {
	}

	protected void OnAddUserResponse(MessageEventArgs e) {
	}

	protected void OnAddUserToChatRoomAuthorizationRequest(MessageEventArgs e) {
	}

	protected void OnAddUserToChatResponse(MessageEventArgs e) {
	}

	protected void OnAddUserToChatRoomAuthorizationResponse(MessageEventArgs e) {
	}

	protected void OnChatMessageLengthExceeded(EventArgs e) {
	}

	protected void OnChatRoomAction(MessageEventArgs e) {

	}

	protected void OnAddGroup(MessageEventArgs e) {
	}

	protected void OnChatQueueListChanged(EventArgs e) {

	}

	protected void OnContacListInfoResponse(MessageEventArgs e) {
	}

	protected void OnEditUser(MessageEventArgs e) {
	}

	protected void OnForceLogout(MessageEventArgs e) {

	}

	protected void OnGetOfflineMessageResponse(MessageEventArgs e) {
	}

	protected void OnChangePasswordResponse(MessageEventArgs e) {
	}

	protected void OnFileUploadTokenResponse(MessageEventArgs e) {
	}

	protected void OnFileDownloadTokenResponse(MessageEventArgs e) {
	}

	protected void OnRelocatingUser(MessageEventArgs e) {
	}

	protected void OnRelocatingUsersGroup(MessageEventArgs e) {
	}

	protected void OnUserDeleted(MessageEventArgs e) {

	}

	protected void OnGroupDeleted(MessageEventArgs e) {
	}

	protected void OnEditGroup(MessageEventArgs e) {
	}

	protected void OnUpdateAppSettings(MessageEventArgs e) {
	}

	protected void OnStatusChange(MessageEventArgs e) {
	}

	protected void OnNewRoomCreationRequest(MessageEventArgs e) {
		try {
			this.eventManager.triggerEventSynchronously(this, e, MessageCracker.NewRoomCreationRequest);
		} catch (RuntimeException ex) {
		}
	}

	protected void OnNewRoomCreationResponse(MessageEventArgs e) {
		try {
			Log.i("ChatClient", "NewRoomCreationResponse");
			this.eventManager.triggerEventSynchronously(this, e, MessageCracker.NewRoomCreationResponse);
		} catch (RuntimeException ex) {
		}
	}

	protected void OnNewChatMessage(MessageEventArgs e) {
		try {
			this.eventManager.triggerEventSynchronously(this, e, NewChatMessage);
		} catch (RuntimeException ex) {
			Log.e("Exception", "OnNewChatMessage");
		}

	}

	protected void OnGetRoomInfoResponse(MessageEventArgs e) {
		try {
			this.eventManager.triggerEventSynchronously(this, e, GetRoomInfoResponse);
		} catch (RuntimeException ex) {

		}
	}

	protected void OnGetRoomMessageResponse(MessageEventArgs e) {
		try {
			this.eventManager.triggerEventSynchronously(this, e, GetRoomMessageResponse);
		} catch (RuntimeException ex) {
		}
	}

	protected void OnChatMessageAcknowledgement(MessageEventArgs e) {
		try {
			this.eventManager.triggerEventSynchronously(this, e, ChatMessageAcknowledgement);
		} catch (RuntimeException ex) {
		}
	}

	protected void OnGetRecentConversationResponse(MessageEventArgs e) {

		try {
			this.eventManager.triggerEventSynchronously(this, e, GetRecentConversationResponse);
		} catch (RuntimeException ex) {
		}
	}

	protected void OnNewRoomCreated(RoomEventArgs e) {
		try {

			this.eventManager.triggerEventSynchronously(this, e, NewRoomCreated);
		} catch (RuntimeException ex) {
		}
	}

	protected void OnChatQueueStatusChanged(ChatQueueStatusEventArgs e) {
		try {
			this.eventManager.triggerEventSynchronously(this, e, ChatQueueStatusChanged);
		} catch (RuntimeException ex) {
		}
	}

	@Override
	public final void Login(String userId, String password, String serverName, short port) {

		if (!(DotNetToJavaStringHelper.isNullOrEmpty(this.sessionReferenceId))) {
			throw new AlreadyConnectedException("Adapter is already connected Or Trying to connect to server. Call Logout before trying again.");
		}
		// reset properties
		setInitializedRecentConversation(false);

		this.userName = userId;
		this.password = password;
		this.serverName = serverName;
		this.port = port;

		this.connection.Login(userId, password, serverName, port, "Chat", "1.0.0.0");
	}

	@Override
	public final String getUserName() {
		return userName;
	}

	@Override
	public final void setUserName(String userName) {
		this.userName = userName;
	}

	@Override
	public final String getPassword() {
		return password;
	}

	@Override
	public final void setPassword(String password) {
		this.password = password;
	}

	@Override
	public final String getServer() {
		return serverName;
	}

	@Override
	public final void setServer(String serverName) {
		this.serverName = serverName;
	}

	public final short getPort() {
		return port;
	}

	public final void setPort(short port) {
		this.port = port;
	}

	public void addNewRoomCreated(GenericEventListener listener, EventSource eventSource) {
		this.eventManager.registerEventListener(listener, eventSource.EventClass, eventSource.Condition);
	}

	public void removeNewRoomCreated(GenericEventListener listener, EventSource eventSource) {
		this.eventManager.unregisterEventListener(listener, eventSource.EventClass);
	}

	public void addNewChatMessage(GenericEventListener listener, EventSource eventSource) {
		this.eventManager.registerEventListener(listener, eventSource.EventClass, eventSource.Condition);
	}

	public void removeNewChatMessage(GenericEventListener listener, EventSource eventSource) {
		this.eventManager.unregisterEventListener(listener, eventSource.EventClass);
	}

	public void addGetRecentConversationResponse(GenericEventListener listener, EventSource eventSource) {
		this.eventManager.registerEventListener(listener, eventSource.EventClass, eventSource.Condition);
	}

	public void removeGetRecentConversationResponse(GenericEventListener listener, EventSource eventSource) {
		this.eventManager.unregisterEventListener(listener, eventSource.EventClass);
	}

	public void addGetRoomInfoResponse(GenericEventListener listener, EventSource eventSource) {
		this.eventManager.registerEventListener(listener, eventSource.EventClass, eventSource.Condition);
	}

	public void removeGetRoomInfoResponse(GenericEventListener listener, EventSource eventSource) {
		this.eventManager.unregisterEventListener(listener, eventSource.EventClass);
	}

	public void addChatQueueStatusChanged(GenericEventListener listener, EventSource eventSource) {
		this.eventManager.registerEventListener(listener, eventSource.EventClass, eventSource.Condition);
	}

	public void removeChatQueueStatusChanged(GenericEventListener listener, EventSource eventSource) {
		this.eventManager.unregisterEventListener(listener, eventSource.EventClass);
	}

	public void addChatStatusUpdate(GenericEventListener listener, EventSource eventSource) {
		this.eventManager.registerEventListener(listener, eventSource.EventClass, eventSource.Condition);
	}

	public void removeChatStatusUpdate(GenericEventListener listener, EventSource eventSource) {
		this.eventManager.unregisterEventListener(listener, eventSource.EventClass);
	}

	public void addGetRoomMessageResponse(GenericEventListener listener, EventSource eventSource) {
		this.eventManager.registerEventListener(listener, eventSource.EventClass, eventSource.Condition);
	}

	public void removeGetRoomMessageResponse(GenericEventListener listener, EventSource eventSource) {
		this.eventManager.unregisterEventListener(listener, eventSource.EventClass);
	}

	public void addChatMessageStateChanged(GenericEventListener listener, EventSource eventSource) {
		this.eventManager.registerEventListener(listener, eventSource.EventClass, eventSource.Condition);
	}

	public void removeChatMessageStateChanged(GenericEventListener listener, EventSource eventSource) {
		this.eventManager.unregisterEventListener(listener, eventSource.EventClass);
	}

	public void addChatMessageAcknowledgement(GenericEventListener listener, EventSource eventSource) {
		this.eventManager.registerEventListener(listener, eventSource.EventClass, eventSource.Condition);
	}

	public void removeChatMessageAcknowledgement(GenericEventListener listener, EventSource eventSource) {
		this.eventManager.unregisterEventListener(listener, eventSource.EventClass);
	}

	private GenericEventListener GetContacListInfoResponseListener = new GenericEventListener() {

		@Override
		public void eventTriggered(Object context, Event event) {
			AmpMessageEventArgs e = (AmpMessageEventArgs) event;
			messageCracker_OnGetContacListInfoResponse(e);
		}
	};

	private GenericEventListener RelocatingUsersGroupsListener = new GenericEventListener() {

		@Override
		public void eventTriggered(Object context, Event event) {
			AmpMessageEventArgs e = (AmpMessageEventArgs) event;
			messageCracker_OnRelocatingUsersGroups(e);
		}
	};

	private GenericEventListener AddUserResponseListener = new GenericEventListener() {

		@Override
		public void eventTriggered(Object context, Event event) {
			AmpMessageEventArgs e = (AmpMessageEventArgs) event;
			messageCracker_OnAddUserResponse(e);
		}
	};

	private GenericEventListener EditUserListener = new GenericEventListener() {

		@Override
		public void eventTriggered(Object context, Event event) {
			AmpMessageEventArgs e = (AmpMessageEventArgs) event;
			messageCracker_OnEditUser(e);
		}
	};

	private GenericEventListener DeleteUserListener = new GenericEventListener() {

		@Override
		public void eventTriggered(Object context, Event event) {
			AmpMessageEventArgs e = (AmpMessageEventArgs) event;
			messageCracker_OnDeleteUser(e);

		}
	};

	private GenericEventListener AddGroupListener = new GenericEventListener() {

		@Override
		public void eventTriggered(Object context, Event event) {
			AmpMessageEventArgs e = (AmpMessageEventArgs) event;
			messageCracker_OnAddGroup(e);
		}
	};

	private GenericEventListener EditGroupListener = new GenericEventListener() {

		@Override
		public void eventTriggered(Object context, Event event) {
			AmpMessageEventArgs e = (AmpMessageEventArgs) event;
			messageCracker_OnEditGroup(e);
		}
	};

	private GenericEventListener DeleteGroupListener = new GenericEventListener() {

		@Override
		public void eventTriggered(Object context, Event event) {
			AmpMessageEventArgs e = (AmpMessageEventArgs) event;
			messageCracker_OnDeleteGroup(e);
		}
	};

	private GenericEventListener NewRoomCreationRequestListener = new GenericEventListener() {

		@Override
		public void eventTriggered(Object context, Event event) {
			AmpMessageEventArgs e = (AmpMessageEventArgs) event;
			messageCracker_OnNewRoomCreationRequest(e);
		}
	};

	private GenericEventListener NewRoomCreationResponseListener = new GenericEventListener() {

		@Override
		public void eventTriggered(Object context, Event event) {
			AmpMessageEventArgs e = (AmpMessageEventArgs) event;
			messageCracker_OnNewRoomCreationResponse(e);
		}
	};

	private GenericEventListener NewChatMessageListener = new GenericEventListener() {

		@Override
		public void eventTriggered(Object context, Event event) {
			AmpMessageEventArgs e = (AmpMessageEventArgs) event;
			messageCracker_OnNewChatMessage(e);
		}
	};

	private GenericEventListener ChatroomactionListener = new GenericEventListener() {

		@Override
		public void eventTriggered(Object context, Event event) {
			AmpMessageEventArgs e = (AmpMessageEventArgs) event;
			messageCracker_OnChatroomaction(e);
		}
	};

	private GenericEventListener AddUserToChatResponseListener = new GenericEventListener() {

		@Override
		public void eventTriggered(Object context, Event event) {
			AmpMessageEventArgs e = (AmpMessageEventArgs) event;
			messageCracker_OnAddUserToChatResponse(e);
		}
	};

	private GenericEventListener GetRoomInfoResponseListener = new GenericEventListener() {

		@Override
		public void eventTriggered(Object context, Event event) {
			AmpMessageEventArgs e = (AmpMessageEventArgs) event;
			messageCracker_OnGetRoomInfoResponse(e);
		}
	};

	private GenericEventListener GetRoomMessageResponseListener = new GenericEventListener() {

		@Override
		public void eventTriggered(Object context, Event event) {
			AmpMessageEventArgs e = (AmpMessageEventArgs) event;
			messageCracker_OnGetRoomMessageResponse(e);
		}
	};

	private GenericEventListener StatusChangeListener = new GenericEventListener() {

		@Override
		public void eventTriggered(Object context, Event event) {
			AmpMessageEventArgs e = (AmpMessageEventArgs) event;
			messageCracker_OnstatusChange(e);
		}
	};

	private GenericEventListener ChangePasswordResponseListener = new GenericEventListener() {

		@Override
		public void eventTriggered(Object context, Event event) {
			AmpMessageEventArgs e = (AmpMessageEventArgs) event;
			messageCracker_OnChangePasswordResponse(e);
		}
	};

	private GenericEventListener ForceLogoutListener = new GenericEventListener() {

		@Override
		public void eventTriggered(Object context, Event event) {
			AmpMessageEventArgs e = (AmpMessageEventArgs) event;
			messageCracker_OnForceLogout(e);
		}
	};

	private GenericEventListener GetOfflineMessageResponseListener = new GenericEventListener() {

		@Override
		public void eventTriggered(Object context, Event event) {
			AmpMessageEventArgs e = (AmpMessageEventArgs) event;
			messageCracker_OnGetOfflineMessageResponse(e);
		}
	};

	private GenericEventListener ChatMessageAcknowledgeListener = new GenericEventListener() {

		@Override
		public void eventTriggered(Object context, Event event) {
			AmpMessageEventArgs e = (AmpMessageEventArgs) event;
			messageCracker_OnChatMessageAcknowledgement(e);
		}
	};

	private GenericEventListener GetRecentConversationResponseListener = new GenericEventListener() {

		@Override
		public void eventTriggered(Object context, Event event) {
			AmpMessageEventArgs e = (AmpMessageEventArgs) event;
			messageCracker_OnGetRecentConversationResponse(e);
		}
	};

	private GenericEventListener SendChatMessageListener = new GenericEventListener() {

		@Override
		public void eventTriggered(Object context, Event event) {
			SendMessageEventArgs e = (SendMessageEventArgs) event;
			room_SendChatMessage(context, e);
		}
	};

	private GenericEventListener ChatQueueStatusListener = new GenericEventListener() {
		@Override
		public void eventTriggered(Object context, Event event) {
			AmpMessageEventArgs e = (AmpMessageEventArgs) event;
			messageCracker_OnChatQueueStatus(e);
		}
	};

	private GenericEventListener ChatResponseFromQueueListener = new GenericEventListener() {
		@Override
		public void eventTriggered(Object context, Event event) {
			AmpMessageEventArgs e = (AmpMessageEventArgs) event;
			messageCracker_OnChatResponseFromQueue(e);
		}

	};
	private final EventManagerInstance eventManager = new EventManagerInstance();
}
