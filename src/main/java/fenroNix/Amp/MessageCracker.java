/*
 * Turns each incoming Message into a typed event: the crackMessage variants store the message in
 * the shared Message field, set MessageDetails to null and call doCrackMessage. That method
 * switches on the message type, wraps the message and the client object in a new
 * AmpMessageEventArgs, and hands it to one protected On method per type. Each On method fires the
 * matching static EventSource through this instance's EventManagerInstance and catches any
 * RuntimeException so one bad message does not stop the caller. Code that wants a type calls the
 * add method with that EventSource on the same instance that cracks, and removes it with the
 * matching remove method.
 */
package fenroNix.Amp;

import android.util.Log;

import fenroNix.Eventing.EventManagerInstance;
import fenroNix.Eventing.EventSource;
import fenroNix.Eventing.Interfaces.GenericEventListener;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Each instance owns its own eventManager, so a listener added on one MessageCracker never hears
 * messages cracked by another instance, even though the EventSource constants are shared.
 */
public class MessageCracker {
	/**
	 * Only the PayGate handlers and the PayGate sync and approval cases log under this tag; the
	 * other handlers use the literal tags "Cheking" and "Exception".
	 */
	private static final String TAG=MessageCracker.class.getSimpleName();
	
	/**
	 * These constants are static and shared by all instances; the same constant must be passed to
	 * an add method and is the one the matching On method fires, so a listener registered with
	 * another source is not reached.
	 */
	public   static final EventSource ChartDataResponse=new EventSource("ChartDataResponse", AmpMessageEventArgs.class);
	public   static final EventSource AccountSummary=new EventSource("AccountSummary", AmpMessageEventArgs.class);
	public   static final EventSource OrderStatusResponse=new EventSource("OrderStatusResponse", AmpMessageEventArgs.class);
	public   static final EventSource PositionStatus=new EventSource("PositionStatus", AmpMessageEventArgs.class);
	public   static final EventSource OrderSettled=new EventSource("OrderSettled", AmpMessageEventArgs.class);
	/**
	 * DSResponse and DSRequest are separate sources, so a listener for one does not receive the
	 * other.
	 */
	public   static final EventSource DSResponse=new EventSource("DSResponse", AmpMessageEventArgs.class);
	public   static final EventSource DSRequest=new EventSource("DSRequest", AmpMessageEventArgs.class);
	/**
	 * Fired for messages of type PasswordChangeResponseMessage, not for a type named
	 * ChangePassword.
	 */
	public   static final EventSource ChangePassword=new EventSource("ChangePassword", AmpMessageEventArgs.class);
	public   static final EventSource InstrumentStatusChange=new EventSource("InstrumentStatusChange", AmpMessageEventArgs.class);
	public   static final EventSource GetContacListInfoResponse=new EventSource("GetContacListInfoResponse", AmpMessageEventArgs.class);
	public   static final EventSource RelocatingUsersGroups=new EventSource("RelocatingUsersGroups", AmpMessageEventArgs.class);
	/**
	 * Fired by OnApprovalRequestResponse for the ApprovalResponse message type.
	 */
	public   static final EventSource ApprovalResponse=new EventSource("ApprovalResponse", AmpMessageEventArgs.class);
	public   static final EventSource AddUserResponse=new EventSource("AddUserResponse", AmpMessageEventArgs.class);
	public   static final EventSource EditUser=new EventSource("EditUser", AmpMessageEventArgs.class);
	public   static final EventSource DeleteUser=new EventSource("DeleteUser", AmpMessageEventArgs.class);
	public   static final EventSource AddGroup=new EventSource("AddGroup", AmpMessageEventArgs.class);
	public   static final EventSource EditGroup=new EventSource("EditGroup", AmpMessageEventArgs.class);
	public   static final EventSource DeleteGroup=new EventSource("DeleteGroup", AmpMessageEventArgs.class);
	public   static final EventSource NewRoomCreationRequest=new EventSource("NewRoomCreationRequest", AmpMessageEventArgs.class);
	public   static final EventSource NewRoomCreationResponse=new EventSource("NewRoomCreationResponse", AmpMessageEventArgs.class);
	public   static final EventSource NewChatMessage=new EventSource("NewChatMessage", AmpMessageEventArgs.class);
	public   static final EventSource Chatroomaction=new EventSource("Chatroomaction", AmpMessageEventArgs.class);
	public   static final EventSource AddUserToChatResponse=new EventSource("AddUserToChatResponse", AmpMessageEventArgs.class);
	public   static final EventSource GetRoomInfoResponse=new EventSource("GetRoomInfoResponse", AmpMessageEventArgs.class);
	public   static final EventSource GetRoomMessageResponse=new EventSource("GetRoomMessageResponse", AmpMessageEventArgs.class);
	/**
	 * Fired by OnstatusChange for the lower-case statusChange message type.
	 */
	public   static final EventSource StatusChange=new EventSource("StatusChange", AmpMessageEventArgs.class);
	/**
	 * Fired for messages of type ForceLogoutMessage.
	 */
	public   static final EventSource ForceLogout=new EventSource("ForceLogout", AmpMessageEventArgs.class);
	public   static final EventSource GetOfflineMessageResponse=new EventSource("GetOfflineMessageResponse", AmpMessageEventArgs.class);
	/**
	 * Fired for messages of type ChatMessageAcknowledgement.
	 */
	public   static final EventSource ChatMessageAcknowledge=new EventSource("ChatMessageAcknowledge", AmpMessageEventArgs.class);
	public   static final EventSource GetRecentConversationResponse=new EventSource("GetRecentConversationResponse", AmpMessageEventArgs.class);
	public   static final EventSource ChatQueueStatus=new EventSource("ChatQueueStatus", AmpMessageEventArgs.class);
	public   static final EventSource ChatResponseFromQueue=new EventSource("ChatResponseFromQueue", AmpMessageEventArgs.class);
	public   static final EventSource BinaryOptionContractStatusChange=new EventSource("BinaryOptionContractStatusChange", AmpMessageEventArgs.class);
	public   static final EventSource BinaryOptionOrderResponse=new EventSource("BinaryOptionOrderResponse", AmpMessageEventArgs.class);
	public   static final EventSource GenericResponse=new EventSource("GenericResponse", AmpMessageEventArgs.class);
	public   static final EventSource MarketDepthResponse=new EventSource("MarketDepthResponse", AmpMessageEventArgs.class);
	public   static final EventSource BinaryOptionTraderChoiceResponse=new EventSource("BinaryOptionTraderChoiceResponse", AmpMessageEventArgs.class);
	/**
	 * Fired for messages whose type is UserReloginRequest; no case in doCrackMessage is named
	 * UserReloginResponse.
	 */
	public   static final EventSource UserReloginResponse=new EventSource("UserReloginResponse", AmpMessageEventArgs.class);
	/**
	 * Six PayGate sources are declared, for master, transaction and status requests and responses;
	 * the sync and approval PayGate types in doCrackMessage have no source and only log.
	 */
	public   static final EventSource PayGateMasterRequest=new EventSource("PayGateMasterRequest", AmpMessageEventArgs.class);
	public   static final EventSource PayGateMasterResponse=new EventSource("PayGateMasterResponse", AmpMessageEventArgs.class);
	public   static final EventSource PayGateTransactionRequest=new EventSource("PayGateTransactionRequest", AmpMessageEventArgs.class);
	public   static final EventSource PayGateTransactionResponse=new EventSource("PayGateTransactionResponse", AmpMessageEventArgs.class);
	public   static final EventSource PayGateStatusRequest=new EventSource("PayGateStatusRequest", AmpMessageEventArgs.class);
	public   static final EventSource PayGateStatusResponse=new EventSource("PayGateStatusResponse", AmpMessageEventArgs.class);

	
	/**
	 * A new instance starts with an empty table, but the message constructor and every
	 * crackMessage variant set it to null, so after any crack a reader gets null and must check
	 * before use.
	 */
	public  Hashtable<MessageTagKey, Object> MessageDetails=new Hashtable<MessageTagKey, Object>();
	/**
	 * Read only by OnMessageReceived; each entry receives just the Message, never the client
	 * object.
	 */
	private ArrayList<CrackMessageListener> MessageReceivedListeners=new ArrayList<CrackMessageListener>();
	/**
	 * Set only by the two-argument crackMessage; the one-argument and array variants leave
	 * whatever value was stored before.
	 */
	public Object client;

	/**
	 * Calls each listener in list order with the message; the client parameter is accepted but not
	 * forwarded, and an exception from a listener stops the loop and reaches the caller because
	 * nothing here catches it.
	 */
	protected void OnMessageReceived(Message msg, Object client)
	{
		for (CrackMessageListener value: MessageReceivedListeners) {
			
			(value).OnMessageReceived(msg);
		}
	}
	
	/**
	 * Holds the message now being cracked; doCrackMessage reads this field instead of a parameter,
	 * so it is overwritten on each crack and shows the last message afterwards.
	 */
	public Message Message;
	/**
	 * Created once per instance and final; every add, remove and On method in the class goes
	 * through this one manager.
	 */
	private final EventManagerInstance eventManager=new EventManagerInstance();
	
	
	/**
	 * Leaves Message null and MessageDetails as an empty table until a crack method runs.
	 */
	public MessageCracker()
	{
	
	}
	
	/**
	 * Stores the message without cracking it; nothing is dispatched until a crackMessage variant
	 * is called.
	 */
	public MessageCracker(Message msg)
	{
		this.Message=msg;
		// Matches the crack methods, which also null this table before dispatch.
		MessageDetails=null;
		
	}
	
	/**
	 * Only this variant is synchronized, on the instance; it passes null as the client, so
	 * handlers see a null client in their AmpMessageEventArgs.
	 */
	public final synchronized void crackMessage(Message msg)
	{
		// Message must be assigned before doCrackMessage, because the switch reads the field
		// rather than a parameter. The session's, the history requestor's and the price
		// publisher's threads all crack here, so one message is cracked at a time.
		Message=msg;
		// Clearing the table here means a value left by a previous message cannot be read as if it
		// belonged to this one.
		MessageDetails=null;
		doCrackMessage(null);
	}
	
	/**
	 * Unlike the one-argument form this one is not synchronized, so it does not wait for a crack
	 * running in the synchronized variant.
	 */
	public final void crackMessage(Message msg,Object client)
	{
		Message=msg;
		MessageDetails=null;
		// The client is kept in the field and also passed on, so handlers get it both from the
		// event args and from this object.
		this.client=client;
		// The client passed here, not the field, is what goes into each AmpMessageEventArgs.
		doCrackMessage(client);
		
	}
	
	/**
	 * Cracks the messages one after another in array order, each to completion before the next; an
	 * empty array dispatches nothing.
	 */
	public final void crackMessageArr(Message[] msg,Object client)
	{
		// A null array throws NullPointerException here, before any message is cracked.
		for(int i=0;i<msg.length;i++)
		{
		// Each element replaces the previous one in the shared field, so after the loop Message
		// holds the last element.
		Message=msg[i];
		MessageDetails=null;
		// A null element throws NullPointerException when the switch reads its type, and the
		// remaining elements are not cracked; the client is passed along but not stored in the
		// client field.
		doCrackMessage(client);
		}
		
	}
	
	
   /*
    * This method is called when a Chart Response is received.
    */
   protected void OnChartDataResponse(AmpMessageEventArgs e) {
       // Reached from the ChartDataResponse case of doCrackMessage; being protected, a subclass
       // may override it to change what happens for this type.
       try {
           // Listener code reached through this call is inside the try, so a RuntimeException it
           // throws is caught below instead of reaching the crack method.
           eventManager.triggerEventSynchronously(this, e, ChartDataResponse);
       }

       catch(RuntimeException exp)
       {
    	   // Only a fixed text is logged, not the exception, and WriteLog has an empty body, so
    	   // the stack trace is not recorded anywhere.
    	   Log.e("Exception","OnChartDataResponse");
           WriteLog(exp,true);
       }
   }
   
	
   /*
    * This method is called when an AccountSummary is received.
    */
   protected void OnAccountSummary(AmpMessageEventArgs e) {
       // Reached from the AccountSummary case; the event args carry the message and the client
       // given to the crack method.
       try
       {
           eventManager.triggerEventSynchronously(this, e, AccountSummary);
       }

       catch (RuntimeException exp)
       {
    	   // The exception is swallowed after logging, so the crack call returns normally and the
    	   // next message can still be processed.
    	   Log.e("Exception","OnAccountSummary");
           WriteLog(exp,true);
       }
   }
   
   
   
   /*
    * This method is called when an OrderStatusResponse is received.
    */
   protected void OnOrderStatusResponse(AmpMessageEventArgs e) {
       // Reached from the OrderStatusResponse case; the log line runs on every order status
       // message before dispatch.
       try
       {
    	   Log.e("Cheking","inside OrderStatusResponse" );
           // Listeners registered for this source run here, before the switch breaks and the crack
           // method returns.
           eventManager.triggerEventSynchronously(this, e, OrderStatusResponse);
       }

       catch (RuntimeException exp)
       {
    	   Log.e("Exception","OrderStatusResponse");
           WriteLog(exp,true);
       }
   }
   
   
   
   
   /*
    * This method is called when a PositionStatus is received
    */
   protected void OnPositionStatus(AmpMessageEventArgs e)
   {
       // Reached from the PositionStatus case; the log call sits inside the try, so a failure
       // while logging would also skip the dispatch.
       try
       {
    	   Log.e("Cheking","inside OnPositionStatus" );
           // Fires PositionStatus with the args built in doCrackMessage for this one message.
           eventManager.triggerEventSynchronously(this, e, PositionStatus);
       }
       catch (RuntimeException exp)
       {
    	   Log.e("Exception","OnPositionStatus");
           WriteLog(exp,true);
       }
   }
   
   
   /*
    * This method is called when a OrderSettled is received
    */
   protected void OnOrderSettled(AmpMessageEventArgs e)
   {
       // Reached from the OrderSettled case.
       try
       {
    	   Log.e("Cheking","inside OnOrderSettled" );
           // Listeners for OrderSettled get the same message instance that is held in the Message
           // field.
           eventManager.triggerEventSynchronously(this, e, OrderSettled);
       }
       catch (RuntimeException exp)
       {
    	   Log.e("Exception","OnOrderSettled");
           WriteLog(exp,true);
       }
   }
   
   
   
   
   
   
   
   /*
    * This method is called when a DataServerRequst is received
    */
   protected void OnDSRequest(AmpMessageEventArgs e)
   {
       // Reached from the DSRequest message type, which is handled separately from DSResponse.
       try
       {
    	   Log.e("Cheking","Inside OnDSRequest" );
           // Only listeners registered with the DSRequest source are reached from here.
           eventManager.triggerEventSynchronously(this, e, DSRequest);
       }
       catch (RuntimeException exp)
       {
    	   Log.e("Exception","OnDSRequest");
           WriteLog(exp,true);
       }
   }
   
   
   /*
    * This method is called when a DataServerResponse is received
    */
   protected void OnDSResponse(AmpMessageEventArgs e)
   {
       // Reached from the DSResponse case; same shape as OnDSRequest but fires the other source.
       try
       {
    	   Log.e("Cheking","Inside OnDSResponse" );
           eventManager.triggerEventSynchronously(this, e, DSResponse);
       }
       catch (RuntimeException exp)
       {
    	   Log.e("Exception","OnDSResponse");
           WriteLog(exp,true);
       }
   }
   
   
   
   /*
    * This method is called when a ChangePassword is received
    */
   protected void OnChangePasswordResponse(AmpMessageEventArgs e)
   {
       // Reached from the PasswordChangeResponseMessage case and fires the ChangePassword source.
       try
       {
    	   Log.e("Cheking","Inside OnChangePasswordResponse" );
           eventManager.triggerEventSynchronously(this, e, ChangePassword);
       }
       catch (RuntimeException exp)
       {
    	   Log.e("Exception","OnChangePasswordResponse");
           WriteLog(exp,true);
       }
   }
   
   
   /*
    * This method is called when an ApprovalResponse is received
    */
   protected void OnApprovalRequestResponse(AmpMessageEventArgs e)
   {
       // Reached from the ApprovalResponse case; the method name does not match the case name,
       // which is why the switch calls it explicitly.
       try
       {
    	   Log.e("Cheking","Inside ApprovalRequest" );
           eventManager.triggerEventSynchronously(this, e, ApprovalResponse);
       }
       catch (RuntimeException exp)
       {
    	   Log.e("Exception","ApprovalRequest");
           WriteLog(exp,true);
       }
   }
   
   /*
    * This method is called when a InstrumentStatusChange is received
    */
   protected void OnInstrumentStatusChangeResponse(AmpMessageEventArgs e)
   {
       // Reached from the InstrumentStatusChange case and fires the source of that name.
       try
       {
    	   Log.e("Cheking","Inside OnInstrumentStatusChangeResponse" );
           eventManager.triggerEventSynchronously(this, e, InstrumentStatusChange);
       }
       catch (RuntimeException exp)
       {
    	   Log.e("Exception","OnInstrumentStatusChangeResponse");
           WriteLog(exp,true);
       }
   }
   
   
   /*
    * This method is called when a GetContacListInfoResponse is received
    */
   protected void OnGetContacListInfoResponse(AmpMessageEventArgs e)
   {
       // Reached from the GetContacListInfoResponse case; the source name keeps the same spelling
       // as the message type.
       try
       {
    	   Log.e("Cheking","Inside OnGetContacListInfoResponse" );
           eventManager.triggerEventSynchronously(this, e, GetContacListInfoResponse);
       }
       catch (RuntimeException exp)
       {
    	   Log.e("Exception","OnGetContacListInfoResponse");
           WriteLog(exp,true);
       }
   }
   
   
   
   /*
    * This method is called when a OnRelocatingUsersGroups is received
    */
   protected void OnRelocatingUsersGroups(AmpMessageEventArgs e)
   {
       // Reached from the RelocatingUsersGroups case.
       try
       {
    	   Log.e("Cheking","Inside OnRelocatingUsersGroups" );
           eventManager.triggerEventSynchronously(this, e, RelocatingUsersGroups);
       }
       catch (RuntimeException exp)
       {
    	   Log.e("Exception","OnRelocatingUsersGroups");
           WriteLog(exp,true);
       }
   }
   
   
   /*
    * This method is called when a OnAddUserResponse is received
    */
   protected void OnAddUserResponse(AmpMessageEventArgs e)
   {
       // Reached from the AddUserResponse case.
       try
       {
    	   Log.e("Cheking","Inside OnAddUserResponse" );
           eventManager.triggerEventSynchronously(this, e, AddUserResponse);
       }
       catch (RuntimeException exp)
       {
    	   Log.e("Exception","OnAddUserResponse");
           WriteLog(exp,true);
       }
   }
   
   
   
   /*
    * This method is called when a OnEditUser is received
    */
   protected void OnEditUser(AmpMessageEventArgs e)
   {
       // Reached from the EditUser case.
       try
       {
    	   Log.e("Cheking","Inside OnEditUser" );
           eventManager.triggerEventSynchronously(this, e, EditUser);
       }
       catch (RuntimeException exp)
       {
    	   Log.e("Exception","OnEditUser");
           WriteLog(exp,true);
       }
   }
   
   
   
   /*
    * This method is called when a OnDeleteUser is received
    */
   protected void OnDeleteUser(AmpMessageEventArgs e)
   {
       // Reached from the DeleteUser case.
       try
       {
    	   Log.e("Cheking","Inside OnDeleteUser" );
           eventManager.triggerEventSynchronously(this, e, DeleteUser);
       }
       catch (RuntimeException exp)
       {
    	   Log.e("Exception","OnDeleteUser");
           WriteLog(exp,true);
       }
   }
   
   
   
   
   /*
    * This method is called when a OnAddGroup is received
    */
   protected void OnAddGroup(AmpMessageEventArgs e)
   {
       // Reached from the AddGroup case.
       try
       {
    	   Log.e("Cheking","Inside OnAddGroup" );
           eventManager.triggerEventSynchronously(this, e, AddGroup);
       }
       catch (RuntimeException exp)
       {
    	   Log.e("Exception","OnAddGroup");
           WriteLog(exp,true);
       }
   }
   
   
   
   /*
    * This method is called when a OnEditGroup is received
    */
   protected void OnEditGroup(AmpMessageEventArgs e)
   {
       // Reached from the EditGroup case.
       try
       {
    	   Log.e("Cheking","Inside OnEditGroup" );
           eventManager.triggerEventSynchronously(this, e, EditGroup);
       }
       catch (RuntimeException exp)
       {
    	   Log.e("Exception","OnEditGroup");
           WriteLog(exp,true);
       }
   }
   
   
   
   /*
    * This method is called when a OnDeleteGroup is received
    */
   protected void OnDeleteGroup(AmpMessageEventArgs e)
   {
       // Reached from the DeleteGroup case.
       try
       {
    	   Log.e("Cheking","Inside OnDeleteGroup" );
           eventManager.triggerEventSynchronously(this, e, DeleteGroup);
       }
       catch (RuntimeException exp)
       {
    	   Log.e("Exception","OnDeleteGroup");
           WriteLog(exp,true);
       }
   }
   
   
   
   
   /*
    * This method is called when a OnNewRoomCreationRequest is received
    */
   protected void OnNewRoomCreationRequest(AmpMessageEventArgs e)
   {
       // Reached from the NewRoomCreationRequest case; requests and responses have separate
       // sources and handlers.
       try
       {
    	   Log.e("Cheking","Inside OnNewRoomCreationRequest" );
           eventManager.triggerEventSynchronously(this, e, NewRoomCreationRequest);
       }
       catch (RuntimeException exp)
       {
    	   Log.e("Exception","OnNewRoomCreationRequest");
           WriteLog(exp,true);
       }
   }
   
   
   /*
    * This method is called when a OnNewRoomCreationResponse is received
    */
   protected void OnNewRoomCreationResponse(AmpMessageEventArgs e)
   {
       // Reached from the NewRoomCreationResponse case.
       try
       {
    	   Log.e("Cheking","Inside OnNewRoomCreationResponse" );
           eventManager.triggerEventSynchronously(this, e, NewRoomCreationResponse);
       }
       catch (RuntimeException exp)
       {
    	   Log.e("Exception","OnNewRoomCreationResponse");
           WriteLog(exp,true);
       }
   }
   
   
   /*
    * This method is called when a NewChatMessage is received
    */
   protected void OnNewChatMessage(AmpMessageEventArgs e)
   {
       // Reached from the NewChatMessage case; each chat message is logged and dispatched on its
       // own.
       try
       {
    	   Log.e("Cheking","Inside OnNewChatMessage" );
           eventManager.triggerEventSynchronously(this, e, NewChatMessage);
       }
       catch (RuntimeException exp)
       {
    	   Log.e("Exception","OnNewChatMessage");
           WriteLog(exp,true);
       }
   }
   
   
   
   /*
    * This method is called when a OnChatroomaction is received
    */
   protected void OnChatroomaction(AmpMessageEventArgs e)
   {
       // Reached from the Chatroomaction case.
       try
       {
    	   Log.e("Cheking","Inside OnChatroomaction" );
           eventManager.triggerEventSynchronously(this, e, Chatroomaction);
       }
       catch (RuntimeException exp)
       {
    	   Log.e("Exception","OnChatroomaction");
           WriteLog(exp,true);
       }
   }
   
   /*
    * This method is called when a OnAddUserToChatResponse is received
    */
   protected void OnAddUserToChatResponse(AmpMessageEventArgs e)
   {
       // Reached from the AddUserToChatResponse case.
       try
       {
    	   Log.e("Cheking","Inside OnAddUserToChatResponse" );
           eventManager.triggerEventSynchronously(this, e, AddUserToChatResponse);
       }
       catch (RuntimeException exp)
       {
    	   Log.e("Exception","OnAddUserToChatResponse");
           WriteLog(exp,true);
       }
   }
   
   
   
   /*
    * This method is called when a OnGetRoomInfoResponse is received
    */
   protected void OnGetRoomInfoResponse(AmpMessageEventArgs e)
   {
       // Reached from the GetRoomInfoResponse case.
       try
       {
    	   Log.e("Cheking","Inside OnGetRoomInfoResponse" );
           eventManager.triggerEventSynchronously(this, e, GetRoomInfoResponse);
       }
       catch (RuntimeException exp)
       {
    	   Log.e("Exception","OnGetRoomInfoResponse");
           WriteLog(exp,true);
       }
   }
   
   
   
   /*
    * This method is called when a OnGetRoomMessageResponse is received
    */
   protected void OnGetRoomMessageResponse(AmpMessageEventArgs e)
   {
       // Reached from the GetRoomMessageResponse case.
       try
       {
    	   Log.e("Cheking","Inside OnGetRoomMessageResponse" );
           eventManager.triggerEventSynchronously(this, e, GetRoomMessageResponse);
       }
       catch (RuntimeException exp)
       {
    	   Log.e("Exception","OnGetRoomMessageResponse");
           WriteLog(exp,true);
       }
   }
   
   
   
   
   /*
    * This method is called when a OnstatusChange is received
    */
   protected void OnstatusChange(AmpMessageEventArgs e)
   {
       // Reached from the lower-case statusChange case and fires the StatusChange source.
       try
       {
    	   Log.e("Cheking","Inside OnstatusChange" );
           eventManager.triggerEventSynchronously(this, e, StatusChange);
       }
       catch (RuntimeException exp)
       {
    	   Log.e("Exception","OnstatusChange");
           WriteLog(exp,true);
       }
   }
   
   
   
   
   /*
    * This method is called when a OnForceLogout is received
    */
   protected void OnForceLogout(AmpMessageEventArgs e)
   {
       // Reached from the ForceLogoutMessage case; like the others it only fires the event, and
       // any action on it is left to the listeners.
       try
       {
    	   Log.e("Cheking","Inside OnForceLogout" );
           eventManager.triggerEventSynchronously(this, e, ForceLogout);
       }
       catch (RuntimeException exp)
       {
    	   Log.e("Exception","OnForceLogout");
           WriteLog(exp,true);
       }
   }
   
   
   
   
   /*
    * This method is called when a OnGetOfflineMessageResponse is received
    */
   protected void OnGetOfflineMessageResponse(AmpMessageEventArgs e)
   {
       // Reached from the GetOfflineMessageResponse case.
       try
       {
    	   Log.e("Cheking","Inside OnGetOfflineMessageResponse" );
           eventManager.triggerEventSynchronously(this, e, GetOfflineMessageResponse);
       }
       catch (RuntimeException exp)
       {
    	   Log.e("Exception","OnGetOfflineMessageResponse");
           WriteLog(exp,true);
       }
   }
   
   
   
   /*
    * This method is called when a OnChatMessageAcknowledge is received
    */
   protected void OnChatMessageAcknowledge(AmpMessageEventArgs e)
   {
       // Reached from the ChatMessageAcknowledgement case; the handler and source names drop the
       // trailing "ment".
       try
       {
    	   Log.e("Cheking","Inside OnChatMessageAcknowledge" );
           eventManager.triggerEventSynchronously(this, e, ChatMessageAcknowledge);
       }
       catch (RuntimeException exp)
       {
    	   Log.e("Exception","OnChatMessageAcknowledge");
           WriteLog(exp,true);
       }
   }
   
   
   /*
    * This method is called when a OnGetRecentConversationResponse is received
    */
   protected void OnGetRecentConversationResponse(AmpMessageEventArgs e)
   {
       // Reached from the GetRecentConversationResponse case.
       try
       {
    	   Log.e("Cheking","Inside OnGetRecentConversationResponse" );
           eventManager.triggerEventSynchronously(this, e, GetRecentConversationResponse);
       }
       catch (RuntimeException exp)
       {
    	   Log.e("Exception","OnGetRecentConversationResponse");
           WriteLog(exp,true);
       }
   }
   
   
   /*
    * This method is called when a OnChatQueueStatus is received
    */
   protected void OnChatQueueStatus(AmpMessageEventArgs e)
   {
       // Reached from the ChatQueueStatus case.
       try
       {
    	   Log.e("Cheking","Inside OnChatQueueStatus" );
           eventManager.triggerEventSynchronously(this, e, ChatQueueStatus);
       }
       catch (RuntimeException exp)
       {
    	   Log.e("Exception","OnChatQueueStatus");
           WriteLog(exp,true);
       }
   }
   
   
   /*
    * This method is called when a OnChatResponseFromQueue is received
    */
   protected void OnChatResponseFromQueue(AmpMessageEventArgs e)
   {
       // Reached from the ChatResponseFromQueue case.
       try
       {
    	   Log.e("Cheking","Inside OnChatResponseFromQueue" );
           eventManager.triggerEventSynchronously(this, e, ChatResponseFromQueue);
       }
       catch (RuntimeException exp)
       {
    	   Log.e("Exception","OnChatResponseFromQueue");
           WriteLog(exp,true);
       }
   }
   
   
   /*
    * This method is called when a OnBinaryOptionContractStatusChange is received
    */
   protected void OnBinaryOptionContractStatusChange(AmpMessageEventArgs e)
   {
       // Reached from the BinaryOptionContractStatusChange case.
       try
       {
    	   Log.e("Cheking","Inside OnBinaryOptionContractStatusChange" );
           eventManager.triggerEventSynchronously(this, e, BinaryOptionContractStatusChange);
       }
       catch (RuntimeException exp)
       {
    	   Log.e("Exception","OnBinaryOptionContractStatusChange");
           WriteLog(exp,true);
       }
   }
   
   
   /*
    * This method is called when a OnBinaryOptionOrderResponse is received
    */
   protected void OnBinaryOptionOrderResponse(AmpMessageEventArgs e)
   {
       // Reached from the BinaryOptionOrderResponse case.
       try
       {
    	   Log.e("Cheking","Inside OnBinaryOptionOrderResponse" );
           eventManager.triggerEventSynchronously(this, e, BinaryOptionOrderResponse);
       }
       catch (RuntimeException exp)
       {
    	   Log.e("Exception","OnBinaryOptionOrderResponse");
           WriteLog(exp,true);
       }
   }
   
   
   /*
    * This method is called when a OnGenericResponse is received
    */
   protected void OnGenericResponse(AmpMessageEventArgs e)
   {
       // Reached from the GenericResponse case.
       try
       {
    	   Log.e("Cheking","Inside OnGenericResponse" );
           eventManager.triggerEventSynchronously(this, e, GenericResponse);
       }
       catch (RuntimeException exp)
       {
    	   Log.e("Exception","OnGenericResponse");
           WriteLog(exp,true);
       }
   }
   
   
   /*
    * This method is called when a MarketDepthResponse is received
    */
   protected void OnMarketDepthResponse(AmpMessageEventArgs e)
   {
       // Reached from the MarketDepthResponse case.
       try
       {
    	   Log.e("Cheking","Inside MarketDepthResponse" );
           eventManager.triggerEventSynchronously(this, e, MarketDepthResponse);
       }
       catch (RuntimeException exp)
       {
    	   Log.e("Exception","MarketDepthResponse");
           WriteLog(exp,true);
       }
   }
   
   
   
   /*
    * This method is called when a BinaryTrader Choice Response is received
    */
   protected void OnBinaryOptionTraderChoiceResponse(AmpMessageEventArgs e)
   {
       try
       {
    	   // The raw data is read through the event args inside the try, so if building this log
    	   // string throws a RuntimeException, the event is not fired and the catch logs instead.
    	   Log.e("BinaryTraderChoice","Inside BinaryTrader Choice Response"+e.getMessage().rawData );
           eventManager.triggerEventSynchronously(this, e, BinaryOptionTraderChoiceResponse);
       }
       catch (RuntimeException exp)
       {
    	   Log.e("Exception","BinaryTrader Choice Response");
           WriteLog(exp,true);
       }
   }
   
   
   /* This method is called when PayGateMasterRequest is Recieved*/
   protected void OnPayGateMasterRequest(AmpMessageEventArgs e)
   
   {
   
   	try
   	{
   		// Logs the raw data before dispatch; since this line is inside the try, a RuntimeException
   		// here skips the trigger below.
   		Log.e(TAG,"OnPayGateMasterRequest"+e.getMessage().rawData);
   		eventManager.triggerEventSynchronously(this, e, PayGateMasterRequest);
   	}
   	
   	catch(RuntimeException exp)
   	{
   		Log.e("Exception","OnPayGateMasterRequest");
   		WriteLog(exp, true);
   	}
   }
   
   
   
   /* This method is called when PayGateMasterResponse is Recieved*/
   protected void OnPayGateMasterResponse(AmpMessageEventArgs e)
   
   {
   	try
   	{
   		// Same order as the master request: log the raw data, then fire, both under one catch.
   		Log.e(TAG,"OnPayGateMasterResponse"+e.getMessage().rawData);
   		eventManager.triggerEventSynchronously(this, e, PayGateMasterResponse);
   	}
   	catch(RuntimeException exp)
   	{
   		Log.e("Exception","OnPayGateMasterResponse");
   		WriteLog(exp, true);
   	}
   }
   
   
   
   /* This method is called when PayGateTransactionRequest is Recieved*/
   protected void OnPayGateTransactionRequest(AmpMessageEventArgs e)
   
   {
   	try
   	{
   		// The log text drops the "On" prefix used by the other PayGate handlers, but it still goes
   		// out under TAG.
   		Log.e(TAG,"PayGateTransactionRequest"+e.getMessage().rawData);
   		eventManager.triggerEventSynchronously(this, e, PayGateTransactionRequest);
   	}
   	catch(RuntimeException exp)
   	{
   		Log.e("Exception", "PayGateTransactionRequest");
   		WriteLog(exp, true);
   	}
   }
   
   
   /* This method is called when PayGateTransactionResponse is Recieved*/
   protected void OnPayGateTransactionResponse(AmpMessageEventArgs e)
   
   {
   	try
   	{
   		// Reached from the PayGateTransactionResponse case.
   		Log.e(TAG,"OnPayGateTransactionResponse"+e.getMessage().rawData);
   		eventManager.triggerEventSynchronously(this, e, PayGateTransactionResponse);
   	}
   	catch(RuntimeException exp)
   	{
   		Log.e("Exception", "OnPayGateTransactionResponse");
   		WriteLog(exp, true);
   	}
   }
   
   
   /* This method is called when PayGateStatusRequest is Recieved*/
   protected void OnPayGateStatusRequest(AmpMessageEventArgs e)
   
   {
   	try
   	{
   		// Reached from the PayGateStatusRequest case.
   		Log.e(TAG,"OnPayGateStatusRequest"+e.getMessage().rawData);
   		eventManager.triggerEventSynchronously(this, e, PayGateStatusRequest);
   	}
   	catch(RuntimeException exp)
   	{
   		Log.e("Exception", "OnPayGateStatusRequest");
   		WriteLog(exp, true);
   	}
   }
   
   
   /* This method is called when PayGateStatusResponse is Recieved*/
   protected void OnPayGateStatusResponse(AmpMessageEventArgs e)
   
   {
   	try
   	{
    		// Reached from the PayGateStatusResponse case; this is the last PayGate type that
    		// fires an event.
    		Log.e(TAG,"OnPayGateStatusResponse"+e.getMessage().rawData);
   		eventManager.triggerEventSynchronously(this, e, PayGateStatusResponse);
   	}
   	catch(RuntimeException exp)
   	{
   		Log.e("Exception", "OnPayGateStatusResponse");
   		WriteLog(exp, true);
   	}
   }
   
   
   /**
    * Called from the UserReloginRequest case of doCrackMessage, and fires the UserReloginResponse
    * source.
    */
   protected void OnUserReloginResponse(AmpMessageEventArgs e)
   	{
   	
       try
       {
    	   Log.e("Cheking","Inside UserLogin Response" );
           eventManager.triggerEventSynchronously(this, e, UserReloginResponse);
       }
       catch (RuntimeException exp)
       {
    	   Log.e("Exception","UserLogin Response");
           WriteLog(exp,true);
       }
   }

	/**
	 * Maps the type of the message in the Message field to one handler; client2 is whatever the
	 * crack method passed, and is null from the one-argument crackMessage.
	 */
	private void doCrackMessage(Object client2) {
		// A null Message or a null messageType throws NullPointerException here, before any args
		// are built, and it is not caught inside this class.
		switch (Message.messageType) {

		// This message is received when a request to change the password is
		// sent
		case PasswordChangeResponseMessage:
			// Every dispatching case builds a fresh AmpMessageEventArgs, so listeners of different
			// messages never share an args object.
			OnChangePasswordResponse(new AmpMessageEventArgs(Message, client2));
			break;
		case ApprovalResponse:
			OnApprovalRequestResponse(new AmpMessageEventArgs(Message, client2));
			break;
		case ForceLogoutMessage:
			OnForceLogout(new AmpMessageEventArgs(Message, client2));
			break;
		case NewRoomCreationRequest:
			OnNewRoomCreationRequest(new AmpMessageEventArgs(Message, client2));
			break;
		case NewRoomCreationResponse:
			OnNewRoomCreationResponse(new AmpMessageEventArgs(Message, client2));
			break;
		case NewChatMessage:
			OnNewChatMessage(new AmpMessageEventArgs(Message, client2));
			break;
		case ChatMessageAcknowledgement:
			OnChatMessageAcknowledge(new AmpMessageEventArgs(Message, client2));
			break;
		case Chatroomaction:
			OnChatroomaction(new AmpMessageEventArgs(Message, client2));
			break;
		case GetRoomInfoResponse:
			OnGetRoomInfoResponse(new AmpMessageEventArgs(Message, client2));
			break;
		case GetOfflineMessageResponse:
			OnGetOfflineMessageResponse(new AmpMessageEventArgs(Message,
					client2));
			break;
		case GetRoomMessageResponse:
			OnGetRoomMessageResponse(new AmpMessageEventArgs(Message, client2));
			break;

		case GetContacListInfoResponse:
			OnGetContacListInfoResponse(new AmpMessageEventArgs(Message,
					client2));
			break;
		case statusChange:
			OnstatusChange(new AmpMessageEventArgs(Message, client2));
			break;

		// This message is received when an Edit User is requested
		case EditUser:
			OnEditUser(new AmpMessageEventArgs(Message, client2));
			break;
		// This message is received when a Delete User is requested
		case DeleteUser:
			OnDeleteUser(new AmpMessageEventArgs(Message, client2));
			break;
		case AddGroup:
			OnAddGroup(new AmpMessageEventArgs(Message, client2));
			break;
		// This message is received when an Edit Group is requested
		case EditGroup:
			OnEditGroup(new AmpMessageEventArgs(Message, client2));
			break;
		// This message is received when a Delete group is requested
		case DeleteGroup:
			OnDeleteGroup(new AmpMessageEventArgs(Message, client2));
			break;

		// This message is received when a requests recent conversations
		case GetRecentConversationResponse:
			OnGetRecentConversationResponse(new AmpMessageEventArgs(Message,
					client2));
			break;
		case AddUserToChatResponse:
			OnAddUserToChatResponse(new AmpMessageEventArgs(Message, client2));
			break;

		// This message is received based on the request[while adding an user or
		// editing an user].
		case AddUserResponse:
			OnAddUserResponse(new AmpMessageEventArgs(Message, client2));
			break;

		// This message is received when the client is subscribes the relocating
		// users and groups
		case RelocatingUsersGroups:
			OnRelocatingUsersGroups(new AmpMessageEventArgs(Message, client2));
			break;

		case OrderStatusResponse:
			OnOrderStatusResponse(new AmpMessageEventArgs(Message, client2));
			break;

		case ChartDataResponse:

			OnChartDataResponse(new AmpMessageEventArgs(Message, client2));
			break;

		case AccountSummary:
			OnAccountSummary(new AmpMessageEventArgs(Message, client2));
			break;

		case OrderSettled:
			OnOrderSettled(new AmpMessageEventArgs(Message, client2));
			break;

		case DSRequest:

			OnDSRequest(new AmpMessageEventArgs(Message, client2));
			break;

		case DSResponse:

			OnDSResponse(new AmpMessageEventArgs(Message, client2));
			break;

		case PositionStatus:

			OnPositionStatus(new AmpMessageEventArgs(Message, client2));
			break;
		case ChatResponseFromQueue:

			OnChatResponseFromQueue(new AmpMessageEventArgs(Message, client2));
			break;

		case ChatQueueStatus:
			OnChatQueueStatus(new AmpMessageEventArgs(Message, client2));
			break;

		// The request type is routed to the relogin response handler and source; listeners
		// register with UserReloginResponse to receive it.
		case UserReloginRequest:

			OnUserReloginResponse(new AmpMessageEventArgs(Message, client2));
			break;
			
		case InstrumentStatusChange:
			OnInstrumentStatusChangeResponse(new AmpMessageEventArgs(Message, client2));
			break;
			
		case BinaryOptionOrderResponse:
			OnBinaryOptionOrderResponse(new AmpMessageEventArgs(Message, client2));
			break;
		case BinaryOptionContractStatusChange:
			OnBinaryOptionContractStatusChange(new AmpMessageEventArgs(Message, client2));
			break;
			
			
		case MarketDepthResponse:
			OnMarketDepthResponse(new AmpMessageEventArgs(Message, client2));
			break;
			
		case BinaryOptionTraderChoiceResponse:
			OnBinaryOptionTraderChoiceResponse(new AmpMessageEventArgs(Message, client2));
			break;			
	
		case GenericResponse:
			OnGenericResponse(new AmpMessageEventArgs(Message, client2));
			break;
		// Braces give each PayGate case its own scope, so the sync and approval cases below can
		// each declare a local named e.
		case PayGateMasterRequest:
			{
				OnPayGateMasterRequest(new AmpMessageEventArgs(Message, client2));
				
				break;
			}
			
		case PayGateMasterResponse:
			{
				OnPayGateMasterResponse(new AmpMessageEventArgs(Message, client2));
				break;
			}
			
		case PayGateTransactionRequest:
			{
				OnPayGateTransactionRequest(new AmpMessageEventArgs(Message, client2));
				break;
			}
			
		case PayGateTransactionResponse:
			{
				OnPayGateTransactionResponse(new AmpMessageEventArgs(Message, client2));
				break;
			}
			
		case PayGateStatusRequest:
			{
				OnPayGateStatusRequest(new AmpMessageEventArgs(Message, client2));
				break;
			}
			
		case PayGateStatusResponse:
			{
				OnPayGateStatusResponse(new AmpMessageEventArgs(Message, client2));
				break;
			}	
	
		case PayGateSyncRequest:
			{
				// Builds the args only to reach the raw data for the log; no EventSource exists
				// for this type, so no listener is notified.
				AmpMessageEventArgs e = new AmpMessageEventArgs(Message, client2);
		    	// Unlike the On methods, this line has no try, so a RuntimeException here leaves
		    	// doCrackMessage and reaches the crack method's caller.
		    	Log.e(TAG,"PayGateSyncRequest"+e.getMessage().rawData);
		    	break;
			}
			
		case PayGateSyncResponse:				
			{
				// The sync response is handled the same way as the sync request: logged under TAG
				// and not dispatched.
				AmpMessageEventArgs e = new AmpMessageEventArgs(Message, client2);
		    	Log.e(TAG,"PayGateSyncResponse"+e.getMessage().rawData);
		    	break;
			}
		case PayGateApprovalRequest:
			{
				// Approval requests are logged only and are not dispatched to any listener.
				AmpMessageEventArgs e = new AmpMessageEventArgs(Message, client2);
		    	Log.e(TAG,"PayGateApprovalRequest"+e.getMessage().rawData);
		    	break;	
			}
			
		case PayGateApprovalResponse:											
			{
				// Logs the approval response only; the case falls out of the switch through the
				// break inside the braces.
				AmpMessageEventArgs e = new AmpMessageEventArgs(Message, client2);
		    	Log.e(TAG,"PayGateApprovalResponse"+e.getMessage().rawData);
		    	break;	
				
			}	
		// Any type not listed here is skipped without logging, so its message is not seen by any
		// listener.
		default:
			break;
		}
	}

	
	
	/**
	 * The event argument, not the method name, decides what the listener hears: its EventClass and
	 * Condition go to the manager, so passing AccountSummary here registers for AccountSummary.
	 */
	public void addChartDataResponse(GenericEventListener eventListener,
			EventSource event) {
		eventManager.registerEventListener(eventListener, event.EventClass,
				event.Condition);

	}

	/**
	 * Unregistration passes only the listener and EventClass; the Condition given at registration
	 * is not passed.
	 */
	public void removeChartDataResponse(GenericEventListener eventListener,
			EventSource event) {
		eventManager.unregisterEventListener(eventListener, event.EventClass);

	}
	
 /**
  * Takes the same parameters and makes the same call as every other add method; pass the
  * AccountSummary source to hear account summaries.
  */
 public void addAccountSummary(GenericEventListener eventListener,
			EventSource event) {
		eventManager.registerEventListener(eventListener, event.EventClass,
				event.Condition);

	}

	/**
	 * Needs the same listener object that was added, since the listener is what the manager is
	 * given to remove.
	 */
	public void removeAccountSummary(GenericEventListener eventListener,
			EventSource event) {
		eventManager.unregisterEventListener(eventListener, event.EventClass);

	}
	
 /**
  * Pass OrderStatusResponse as the event so the listener is reached from OnOrderStatusResponse.
  */
 public void addOrderStatusResponse(GenericEventListener eventListener,
			EventSource event) {
		eventManager.registerEventListener(eventListener, event.EventClass,
				event.Condition);

	}

	/**
	 * Undoes addOrderStatusResponse for that listener and EventClass.
	 */
	public void removeOrderStatusResponse(GenericEventListener eventListener,
			EventSource event) {
		eventManager.unregisterEventListener(eventListener, event.EventClass);

	}

 /**
  * Pass the PositionStatus source.
  */
 public void addPositionStatus(GenericEventListener eventListener,
			EventSource event) {
		eventManager.registerEventListener(eventListener, event.EventClass,
				event.Condition);

	}

	/**
	 * Undoes addPositionStatus for that listener and EventClass.
	 */
	public void removePositionStatus(GenericEventListener eventListener,
			EventSource event) {
		eventManager.unregisterEventListener(eventListener, event.EventClass);

	}
	
 /**
  * Pass the OrderSettled source.
  */
 public void addOrderSettled(GenericEventListener eventListener,
			EventSource event) {
		eventManager.registerEventListener(eventListener, event.EventClass,
				event.Condition);

	}

	/**
	 * Undoes addOrderSettled.
	 */
	public void removeOrderSettled(GenericEventListener eventListener,
			EventSource event) {
		eventManager.unregisterEventListener(eventListener, event.EventClass);

	}
	
 /**
  * Pass the DSResponse source; DSRequest needs its own registration.
  */
 public void addDSResponse(GenericEventListener eventListener,
			EventSource event) {
		eventManager.registerEventListener(eventListener, event.EventClass,
				event.Condition);

	}

	/**
	 * Undoes addDSResponse.
	 */
	public void removeDSResponse(GenericEventListener eventListener,
			EventSource event) {
		eventManager.unregisterEventListener(eventListener, event.EventClass);

	}
	
 /**
  * Pass the DSRequest source.
  */
 public void addDSRequest(GenericEventListener eventListener,
			EventSource event) {
		eventManager.registerEventListener(eventListener, event.EventClass,
				event.Condition);

	}

	/**
	 * Undoes addDSRequest.
	 */
	public void removeDSRequest(GenericEventListener eventListener,
			EventSource event) {
		eventManager.unregisterEventListener(eventListener, event.EventClass);

	}
	
 /**
  * Pass ChangePassword to hear PasswordChangeResponseMessage messages.
  */
 public void addChangePassword(GenericEventListener eventListener,
			EventSource event) {
		eventManager.registerEventListener(eventListener, event.EventClass,
				event.Condition);

	}

	/**
	 * Undoes addChangePassword.
	 */
	public void removeChangePassword(GenericEventListener eventListener,
			EventSource event) {
		eventManager.unregisterEventListener(eventListener, event.EventClass);

	}
	
 /**
  * Pass the InstrumentStatusChange source.
  */
 public void addInstrumentStatusChange(GenericEventListener eventListener,
			EventSource event) {
		eventManager.registerEventListener(eventListener, event.EventClass,
				event.Condition);

	}

	/**
	 * Undoes addInstrumentStatusChange.
	 */
	public void removeInstrumentStatusChange(GenericEventListener eventListener,
			EventSource event) {
		eventManager.unregisterEventListener(eventListener, event.EventClass);

	}
	
 /**
  * Pass the GetContacListInfoResponse source.
  */
 public void addGetContacListInfoResponse(GenericEventListener eventListener,
			EventSource event) {
		eventManager.registerEventListener(eventListener, event.EventClass,
				event.Condition);

	}

	/**
	 * Undoes addGetContacListInfoResponse.
	 */
	public void removeGetContacListInfoResponse(GenericEventListener eventListener,
			EventSource event) {
		eventManager.unregisterEventListener(eventListener, event.EventClass);

	}
	
 /**
  * Pass the RelocatingUsersGroups source.
  */
 public void addRelocatingUsersGroups(GenericEventListener eventListener,
			EventSource event) {
		eventManager.registerEventListener(eventListener, event.EventClass,
				event.Condition);

	}

	/**
	 * Undoes addRelocatingUsersGroups.
	 */
	public void removeRelocatingUsersGroups(GenericEventListener eventListener,
			EventSource event) {
		eventManager.unregisterEventListener(eventListener, event.EventClass);

	}
	
/**
 * Pass the ApprovalResponse source to be reached from OnApprovalRequestResponse.
 */
public void addApprovalResponse(GenericEventListener eventListener,
			EventSource event) {
		eventManager.registerEventListener(eventListener, event.EventClass,
				event.Condition);

	}

	/**
	 * Undoes addApprovalResponse.
	 */
	public void removeApprovalResponse(GenericEventListener eventListener,
			EventSource event) {
		eventManager.unregisterEventListener(eventListener, event.EventClass);

	}
	
	/**
	 * Pass the AddUserResponse source.
	 */
	public void addAddUserResponse(GenericEventListener eventListener,
			EventSource event) {
		eventManager.registerEventListener(eventListener, event.EventClass,
				event.Condition);

	}

	/**
	 * Undoes addAddUserResponse.
	 */
	public void removeAddUserResponse(GenericEventListener eventListener,
			EventSource event) {
		eventManager.unregisterEventListener(eventListener, event.EventClass);

	}
	
/**
 * Pass the EditUser source.
 */
public void addEditUser(GenericEventListener eventListener,
			EventSource event) {
		eventManager.registerEventListener(eventListener, event.EventClass,
				event.Condition);

	}

	/**
	 * Undoes addEditUser.
	 */
	public void removeEditUser(GenericEventListener eventListener,
			EventSource event) {
		eventManager.unregisterEventListener(eventListener, event.EventClass);

	}
	
/**
 * Pass the DeleteUser source.
 */
public void addDeleteUser(GenericEventListener eventListener,
			EventSource event) {
		eventManager.registerEventListener(eventListener, event.EventClass,
				event.Condition);

	}

	/**
	 * Undoes addDeleteUser.
	 */
	public void removeDeleteUser(GenericEventListener eventListener,
			EventSource event) {
		eventManager.unregisterEventListener(eventListener, event.EventClass);

	}
	
/**
 * Pass the AddGroup source.
 */
public void addAddGroup(GenericEventListener eventListener,
			EventSource event) {
		eventManager.registerEventListener(eventListener, event.EventClass,
				event.Condition);

	}

	/**
	 * Undoes addAddGroup.
	 */
	public void removeAddGroup(GenericEventListener eventListener,
			EventSource event) {
		eventManager.unregisterEventListener(eventListener, event.EventClass);

	}
	
/**
 * Pass the EditGroup source.
 */
public void addEditGroup(GenericEventListener eventListener,
			EventSource event) {
		eventManager.registerEventListener(eventListener, event.EventClass,
				event.Condition);

	}

	/**
	 * Undoes addEditGroup.
	 */
	public void removeEditGroup(GenericEventListener eventListener,
			EventSource event) {
		eventManager.unregisterEventListener(eventListener, event.EventClass);

	}
	
/**
 * Pass the DeleteGroup source.
 */
public void addDeleteGroup(GenericEventListener eventListener,
			EventSource event) {
		eventManager.registerEventListener(eventListener, event.EventClass,
				event.Condition);

	}

	/**
	 * Undoes addDeleteGroup.
	 */
	public void removeDeleteGroup(GenericEventListener eventListener,
			EventSource event) {
		eventManager.unregisterEventListener(eventListener, event.EventClass);

	}
	
/**
 * Pass the NewRoomCreationRequest source.
 */
public void addNewRoomCreationRequest(GenericEventListener eventListener,
			EventSource event) {
		eventManager.registerEventListener(eventListener, event.EventClass,
				event.Condition);

	}

	/**
	 * Undoes addNewRoomCreationRequest.
	 */
	public void removeNewRoomCreationRequest(GenericEventListener eventListener,
			EventSource event) {
		eventManager.unregisterEventListener(eventListener, event.EventClass);

	}
	
/**
 * Pass the NewRoomCreationResponse source.
 */
public void addNewRoomCreationResponse(GenericEventListener eventListener,
			EventSource event) {
		eventManager.registerEventListener(eventListener, event.EventClass,
				event.Condition);

	}

	/**
	 * Undoes addNewRoomCreationResponse.
	 */
	public void removeNewRoomCreationResponse(GenericEventListener eventListener,
			EventSource event) {
		eventManager.unregisterEventListener(eventListener, event.EventClass);

	}
	
/**
 * Pass the NewChatMessage source.
 */
public void addNewChatMessage(GenericEventListener eventListener,
			EventSource event) {
		eventManager.registerEventListener(eventListener, event.EventClass,
				event.Condition);

	}

	/**
	 * Undoes addNewChatMessage.
	 */
	public void removeNewChatMessage(GenericEventListener eventListener,
			EventSource event) {
		eventManager.unregisterEventListener(eventListener, event.EventClass);

	}

/**
 * Pass the Chatroomaction source.
 */
public void addChatroomaction(GenericEventListener eventListener,
			EventSource event) {
		eventManager.registerEventListener(eventListener, event.EventClass,
				event.Condition);

	}

	/**
	 * Undoes addChatroomaction.
	 */
	public void removeChatroomaction(GenericEventListener eventListener,
			EventSource event) {
		eventManager.unregisterEventListener(eventListener, event.EventClass);

	}
	
/**
 * Pass the AddUserToChatResponse source.
 */
public void addAddUserToChatResponse(GenericEventListener eventListener,
			EventSource event) {
		eventManager.registerEventListener(eventListener, event.EventClass,
				event.Condition);

	}

	/**
	 * Undoes addAddUserToChatResponse.
	 */
	public void removeAddUserToChatResponse(GenericEventListener eventListener,
			EventSource event) {
		eventManager.unregisterEventListener(eventListener, event.EventClass);

	}
	
/**
 * Pass the GetRoomInfoResponse source.
 */
public void addGetRoomInfoResponse(GenericEventListener eventListener,
			EventSource event) {
		eventManager.registerEventListener(eventListener, event.EventClass,
				event.Condition);

	}

	/**
	 * Undoes addGetRoomInfoResponse.
	 */
	public void removeGetRoomInfoResponse(GenericEventListener eventListener,
			EventSource event) {
		eventManager.unregisterEventListener(eventListener, event.EventClass);

	}
	
/**
 * Pass the GetRoomMessageResponse source.
 */
public void addGetRoomMessageResponse(GenericEventListener eventListener,
			EventSource event) {
		eventManager.registerEventListener(eventListener, event.EventClass,
				event.Condition);

	}

	/**
	 * Undoes addGetRoomMessageResponse.
	 */
	public void removeGetRoomMessageResponse(GenericEventListener eventListener,
			EventSource event) {
		eventManager.unregisterEventListener(eventListener, event.EventClass);

	}
	
/**
 * Pass the StatusChange source to hear messages of the lower-case statusChange type.
 */
public void addStatusChange(GenericEventListener eventListener,
			EventSource event) {
		eventManager.registerEventListener(eventListener, event.EventClass,
				event.Condition);

	}

	/**
	 * Undoes addStatusChange.
	 */
	public void removeStatusChange(GenericEventListener eventListener,
			EventSource event) {
		eventManager.unregisterEventListener(eventListener, event.EventClass);

	}
	
/**
 * Pass ForceLogout to hear ForceLogoutMessage messages.
 */
public void addForceLogout(GenericEventListener eventListener,
			EventSource event) {
		eventManager.registerEventListener(eventListener, event.EventClass,
				event.Condition);

	}

	/**
	 * Undoes addForceLogout.
	 */
	public void removeForceLogout(GenericEventListener eventListener,
			EventSource event) {
		eventManager.unregisterEventListener(eventListener, event.EventClass);

	}
	
/**
 * Pass the GetOfflineMessageResponse source.
 */
public void addGetOfflineMessageResponse(GenericEventListener eventListener,
			EventSource event) {
		eventManager.registerEventListener(eventListener, event.EventClass,
				event.Condition);

	}

	/**
	 * Undoes addGetOfflineMessageResponse.
	 */
	public void removeGetOfflineMessageResponse(GenericEventListener eventListener,
			EventSource event) {
		eventManager.unregisterEventListener(eventListener, event.EventClass);

	}
	
/**
 * Pass ChatMessageAcknowledge to hear ChatMessageAcknowledgement messages.
 */
public void addChatMessageAcknowledge(GenericEventListener eventListener,
			EventSource event) {
		eventManager.registerEventListener(eventListener, event.EventClass,
				event.Condition);

	}

	/**
	 * Undoes addChatMessageAcknowledge.
	 */
	public void removeChatMessageAcknowledge(GenericEventListener eventListener,
			EventSource event) {
		eventManager.unregisterEventListener(eventListener, event.EventClass);

	}
	
/**
 * Pass the GetRecentConversationResponse source.
 */
public void addGetRecentConversationResponse(GenericEventListener eventListener,
			EventSource event) {
		eventManager.registerEventListener(eventListener, event.EventClass,
				event.Condition);

	}

	/**
	 * Undoes addGetRecentConversationResponse.
	 */
	public void removeGetRecentConversationResponse(GenericEventListener eventListener,
			EventSource event) {
		eventManager.unregisterEventListener(eventListener, event.EventClass);

	}
	
/**
 * Pass the ChatQueueStatus source.
 */
public void addChatQueueStatus(GenericEventListener eventListener,
			EventSource event) {
		eventManager.registerEventListener(eventListener, event.EventClass,
				event.Condition);

	}

	/**
	 * Undoes addChatQueueStatus.
	 */
	public void removeChatQueueStatus(GenericEventListener eventListener,
			EventSource event) {
		eventManager.unregisterEventListener(eventListener, event.EventClass);

	}
	
/**
 * Pass the ChatResponseFromQueue source.
 */
public void addChatResponseFromQueue(GenericEventListener eventListener,
			EventSource event) {
		eventManager.registerEventListener(eventListener, event.EventClass,
				event.Condition);

	}

	/**
	 * Undoes addChatResponseFromQueue.
	 */
	public void removeChatResponseFromQueue(GenericEventListener eventListener,
			EventSource event) {
		eventManager.unregisterEventListener(eventListener, event.EventClass);

	}
	
/**
 * Pass the BinaryOptionContractStatusChange source.
 */
public void addBinaryOptionContractStatusChange(GenericEventListener eventListener,
			EventSource event) {
		eventManager.registerEventListener(eventListener, event.EventClass,
				event.Condition);

	}

	/**
	 * Undoes addBinaryOptionContractStatusChange.
	 */
	public void removeBinaryOptionContractStatusChange(GenericEventListener eventListener,
			EventSource event) {
		eventManager.unregisterEventListener(eventListener, event.EventClass);

	}
	
	
/**
 * Pass the BinaryOptionOrderResponse source.
 */
public void addBinaryOptionOrderResponse(GenericEventListener eventListener,
			EventSource event) {
		eventManager.registerEventListener(eventListener, event.EventClass,
				event.Condition);

	}

	/**
	 * Undoes addBinaryOptionOrderResponse.
	 */
	public void removeBinaryOptionOrderResponse(GenericEventListener eventListener,
			EventSource event) {
		eventManager.unregisterEventListener(eventListener, event.EventClass);

	}
	
	
/**
 * Pass the GenericResponse source.
 */
public void addGenericResponse(GenericEventListener eventListener,
			EventSource event) {
		eventManager.registerEventListener(eventListener, event.EventClass,
				event.Condition);

	}

	/**
	 * Undoes addGenericResponse.
	 */
	public void removeGenericResponse(GenericEventListener eventListener,
			EventSource event) {
		eventManager.unregisterEventListener(eventListener, event.EventClass);

	}
	
	
/**
 * Pass the MarketDepthResponse source.
 */
public void addMarketDepthResponse(GenericEventListener eventListener,
			EventSource event) {
		eventManager.registerEventListener(eventListener, event.EventClass,
				event.Condition);

	}

	/**
	 * Undoes addMarketDepthResponse.
	 */
	public void removeMarketDepthResponse(GenericEventListener eventListener,
			EventSource event) {
		eventManager.unregisterEventListener(eventListener, event.EventClass);

	}
	

/**
 * Pass the BinaryOptionTraderChoiceResponse source; its handler also logs the raw data before
 * firing.
 */
public void addBinaryOptionTraderChoiceResponse(GenericEventListener eventListener,
		EventSource event) {
	eventManager.registerEventListener(eventListener, event.EventClass,
			event.Condition);

}

/**
 * Undoes addBinaryOptionTraderChoiceResponse.
 */
public void removeBinaryOptionTraderChoiceResponse(GenericEventListener eventListener,
		EventSource event) {
	eventManager.unregisterEventListener(eventListener, event.EventClass);

}

/**
 * Pass UserReloginResponse to hear UserReloginRequest messages.
 */
public void addUserReloginResponse(GenericEventListener eventListener,
		EventSource event) {
	eventManager.registerEventListener(eventListener, event.EventClass,
			event.Condition);

}

/**
 * Undoes addUserReloginResponse.
 */
public void removeUserReloginResponse(GenericEventListener eventListener,
		EventSource event) {
	eventManager.unregisterEventListener(eventListener, event.EventClass);

}


/**
 * Pass the PayGateMasterRequest source.
 */
public void addPayGateMasterRequest(GenericEventListener eventListener,
		EventSource event) {
	eventManager.registerEventListener(eventListener, event.EventClass,
			event.Condition);

}

/**
 * Undoes addPayGateMasterRequest.
 */
public void removePayGateMasterRequest(GenericEventListener eventListener,
		EventSource event) {
	eventManager.unregisterEventListener(eventListener, event.EventClass);

}

/**
 * Pass the PayGateMasterResponse source.
 */
public void addPayGateMasterResponse(GenericEventListener eventListener,
		EventSource event) {
	eventManager.registerEventListener(eventListener, event.EventClass,
			event.Condition);

}

/**
 * Undoes addPayGateMasterResponse.
 */
public void removePayGateMasterResponse(GenericEventListener eventListener,
		EventSource event) {
	eventManager.unregisterEventListener(eventListener, event.EventClass);

}

/**
 * Pass the PayGateTransactionRequest source.
 */
public void addPayGateTransactionRequest(GenericEventListener eventListener,
		EventSource event) {
	eventManager.registerEventListener(eventListener, event.EventClass,
			event.Condition);

}

/**
 * Undoes addPayGateTransactionRequest.
 */
public void removePayGateTransactionRequest(GenericEventListener eventListener,
		EventSource event) {
	eventManager.unregisterEventListener(eventListener, event.EventClass);

}

/**
 * Pass the PayGateTransactionResponse source.
 */
public void addPayGateTransactionResponse(GenericEventListener eventListener,
		EventSource event) {
	eventManager.registerEventListener(eventListener, event.EventClass,
			event.Condition);

}

/**
 * Undoes addPayGateTransactionResponse.
 */
public void removePayGateTransactionResponse(GenericEventListener eventListener,
		EventSource event) {
	eventManager.unregisterEventListener(eventListener, event.EventClass);

}

/**
 * Pass the PayGateStatusRequest source.
 */
public void addPayGateStatusRequest(GenericEventListener eventListener,
		EventSource event) {
	eventManager.registerEventListener(eventListener, event.EventClass,
			event.Condition);

}

/**
 * Undoes addPayGateStatusRequest.
 */
public void removePayGateStatusRequest(GenericEventListener eventListener,
		EventSource event) {
	eventManager.unregisterEventListener(eventListener, event.EventClass);

}

/**
 * Pass the PayGateStatusResponse source; sync and approval PayGate messages have no source and
 * cannot be listened for.
 */
public void addPayGateStatusResponse(GenericEventListener eventListener,
		EventSource event) {
	eventManager.registerEventListener(eventListener, event.EventClass,
			event.Condition);

}

/**
 * Undoes addPayGateStatusResponse.
 */
public void removePayGateStatusResponse(GenericEventListener eventListener,
		EventSource event) {
	eventManager.unregisterEventListener(eventListener, event.EventClass);

}

/**
 * The body is empty, so the exception and the fatal flag have no effect, and the handlers' Log.e
 * lines are the only record of a caught exception.
 */
private void WriteLog(Exception obj,boolean fatal) {
		
	}
	
}
