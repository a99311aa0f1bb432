/*
 * Contract for a chat backend client: server, user name and password as properties, then login,
 * logout and requests for contacts, messages, rooms, file tokens, groups, users, blocking and chat
 * transfer. Apart from the three getters, every method returns void, so none hands a result back
 * to its caller.
 */
package fenroNix.Net.Chat;

import fenroNix.Trading.IMessage;

public interface IChatProvider {
	String getServer();

	void setServer(String value);

	String getPassword();

	void setPassword(String value);

	String getUserName();

	void setUserName(String value);

	/**
	 * There are three Login overloads: this parameterless one, one taking an IMessage, and one
	 * taking user name, password, address and port directly.
	 */
	void Login();

	void Login(IMessage message);

	void Logout();

	void RequestContactlist();

	void SendChatMessage(String source, String target,
			String message);

	/**
	 * The single-source and array-of-sources forms both name one target.
	 */
	void InitiateChatConversation(String source, String target);

	void InitiateChatConversation(String[] sources, String target);

	void InformStatusChange(String status);

	void LeaveChatConversation(String roomId, String clientId);

	void RequestRoomMessage(String roomId, String clientId);

	void RequestRoomInfo(String roomId);

	void FileUploadTokenRequest(String userName, int requestType,
			long chatConversationId);

	void FileDownloadTokenRequest(String actualFileName, String targetUserName);

	void GetChatRoomInfo(String roomId, String roomName);

	void AddUserToChatRoom(String roomId, int userId,
			boolean deleteRoom, String roomName);

	void AddUsersToChatRoom(String[] users, int userId,
			boolean deleteRoom, String roomName);

	/**
	 * Removing, blocking, unblocking and buzzing each come in a single-user form and a user-array
	 * form against one room id; block and buzz also take a user id.
	 */
	void RemoveUserFromChatRoom(String[] users, String roomId);

	void RemoveUserFromChatRoom(String user, String roomId);

	void BlockUsers(String[] users, String roomId, String userId);

	void BlockUser(String user, String roomId, String userId);

	void UnBlockUsers(String[] users, String roomId);

	void UnBlockUser(String user, String roomId);

	void BuzzUsers(String[] users, String roomId, String userId);

	void BuzzUser(String user, String roomId, String userId);

	void ChangePassword(String currentPassword, String newPassword);

	void SetChatRoomReadOnlyStatus(String roomId, boolean readOnly);

	/**
	 * Group operations pass the group name and ids; RelocateGroup adds the new parent id alongside
	 * the current one.
	 */
	void AddNewGroup(String groupName, int parentGroupId);

	void EditGroup(String groupName, int groupId, int parentGroupId);

	void DeleteGroup(String groupName, int groupId, int parentGroupId);

	void RelocateGroup(String groupName, int groupId, int parentGroupId,
			int newParentGroupId);

	void AddNewUser(String fullName, String nickName, int proposedGroupId);

	void EditUser(int userId, String userName, String nickName,
			int proposedGroupId);

	void DeleteUser(String userId, int reason);

	void RelocateUser(String userId, String userName, int groupId,
			int proposedGroupId, int reason);

	void TransferChat(String roomId, int userId, boolean requestCSR,
			String targetChatRoomId);

	/**
	 * Accept and deny both take the incoming request message itself.
	 */
	void AcceptContactAddRequest(IMessage imRequestMessage);

	void DenyContactAddRequest(IMessage imRequestMessage);

	void Login(String userName, String password,
			String address, short port);
}
