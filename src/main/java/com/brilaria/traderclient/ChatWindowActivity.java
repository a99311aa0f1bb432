/*
 * Shows the messages of the chat room named by the ROOMNAME extra, appends new messages as the
 * room reports them, and sends typed text as RTF. Opened with the "Notification" extra, it sends
 * the user to login if the client is not connected. Otherwise it links the room to a ChatStarted
 * queue in the client's queue-room map and records queueId and roomNameValue. With the
 * "RecentConversation" extra, the send bar is hidden and the transcript is read-only. On back, a
 * linked live chat asks whether to end; confirming resets the queue to None and clears its room
 * entry.
 */
package com.brilaria.traderclient;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;
import fenroNix.Eventing.Interfaces.Event;
import fenroNix.Eventing.Interfaces.GenericEventListener;
import fenroNix.Net.Chat.ChatClient;
import fenroNix.Net.Chat.ChatMessageEventArgs;
import fenroNix.Net.Chat.ChatQueue;
import fenroNix.Net.Chat.ChatRequestStatus;
import fenroNix.Net.Chat.Room;
import fenroNix.Net.Client.MessageEventArgs;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tutego.jrtf.Rtf;
import com.brilaria.adapters.ChatWindowAdapter;
import com.brilaria.ax1traderClient.R;
import com.brilaria.commonevents.CommonEventsClass;
import com.brilaria.utils.ApplicationConstants;

import java.util.ArrayList;

public class ChatWindowActivity extends AppBaseActivity {
	@BindView(R.id.btn_title_left)
	Button btnBack;
	@BindView(R.id.tv_title_content)
	TextView txtPageTitle;
	@BindView(R.id.lv_chat_support)
	ListView lv_chat_support;
	@BindView(R.id.ed_message)
	EditText edMessage;
	@BindView(R.id.btn_send)
	Button btnSend;
	@BindView(R.id.ll_bottom_window)
	LinearLayout llChatWindowSendHolder;
	private String roomNameValue;
	private ChatWindowAdapter chatAdapter;
	private CommunicatorAdapter communicatorAdapter;
	private CommonEventsClass customLogout;
	private ChatClient chatClient;
	private Room room;
	private boolean goBackToWatchList;
	/**
	 * Stays 0 unless the Notification path matches a queue; the exit dialog looks up its queue by
	 * this id.
	 */
	private int queueId=0;
	/**
	 * Seeded from the room's stored messages. handleMessage checks it so that an incoming message
	 * already shown is not added again.
	 */
	private ArrayList<fenroNix.Amp.Message> messageList;
	private static final String TAG = ChatWindowActivity.class.getSimpleName();
	private GenericEventListener NewChatMessageListener = new GenericEventListener()
	{
		@Override
		public void eventTriggered(final Object sender, Event e)
		{
			Log.i("Chat", "NewChatMessageListener");
			MessageEventArgs args = (MessageEventArgs) e;
			Message m = handlerTest.obtainMessage();
			m.what = 10;
			m.obj = args;
			handlerTest.sendMessage(m);
		}
	};
	/**
	 * The only listener registered on the room; it forwards each new message to handlerTest as
	 * code 11.
	 */
	private GenericEventListener NewMessageReceivedListener = new GenericEventListener()
	{
		@Override
		public void eventTriggered(final Object sender, Event e)
		{
			Log.i("Chat", "NewMessageReceivedListener");
			ChatMessageEventArgs args = (ChatMessageEventArgs) e;
			Message m = handlerTest.obtainMessage();
			m.what = 11;
			m.obj = args;
			handlerTest.sendMessage(m);
		}
	};
	private final Handler handlerTest = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			if (msg.what == 11)
			{
				ChatMessageEventArgs args = (ChatMessageEventArgs) msg.obj;
				// Skips a message already in messageList, such as one that was in
				// room.getMessages() when the screen opened.
				if(!messageList.contains(args.getMessage())) {
					chatAdapter.add(args.getMessage());
				}
			}
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.chat_window_activity);
		ButterKnife.bind(this);
		txtPageTitle.setText(getResources().getString(R.string.R165));
		btnBack.setText(getResources().getString(R.string.R10857));
		btnBack.setVisibility(View.VISIBLE);
		btnBack.setTextColor(getResources().getColor(R.color.blue_200));
		if (ApplicationConstants.getCurrent() != null && ApplicationConstants.getCurrent().getAdapter() != null) {
			communicatorAdapter = ApplicationConstants.getCurrent().getAdapter();
			customLogout = new CommonEventsClass(ChatWindowActivity.this, communicatorAdapter);
			customLogout.addListener();
			chatClient = communicatorAdapter.getChatClient();
			// room stays null when there is no chat client; no listener is then attached and no
			// list adapter is created.
			if(chatClient!=null) {
				String roomName = getIntent().getStringExtra("ROOMNAME");
				room = chatClient.GetRoom(roomName);
			}
			if(room!=null) {
				room.removeNewMessageReceived(NewMessageReceivedListener, Room.NewMessageReceived);
				room.addNewMessageReceived(NewMessageReceivedListener, Room.NewMessageReceived);
			}
		}
		Intent intent = getIntent();
		if (intent!=null && intent.hasExtra("Notification")) {
			// Not connected means the app returns to login on a cleared task, finishes this
			// screen, and then ends its own process.
			if (communicatorAdapter == null || !communicatorAdapter.getConnected()) {
				Intent LoginIntent = new Intent(this, LoginActivity.class);
				LoginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(LoginIntent);
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
				finish();
				Process.killProcess(Process.myPid());
			}
			else 
			if (chatClient != null && room != null)
			{
				// The first ChatStarted queue with no room takes this room. Failing that, the
				// first ChatStarted queue already mapped to this room name, ignoring case, is
				// reused. For example, a started queue with a null entry gets this room's name and
				// its id becomes queueId.
				for (ChatQueue queue : chatClient.getChatQueues())
				{
					if (queue.getRequestStatus() == ChatRequestStatus.ChatStarted && chatClient.getQueueRoomCollection().get(queue.getQueueId()) == null)
					{
						chatClient.getQueueRoomCollection().put(queue.getQueueId(), room.getRoomName());
						queueId = queue.getQueueId();
						roomNameValue = room.getRoomName();
						break;
					}
					else if (queue.getRequestStatus() == ChatRequestStatus.ChatStarted && chatClient.getQueueRoomCollection().get(queue.getQueueId()) != null
							&& chatClient.getQueueRoomCollection().get(queue.getQueueId()).equalsIgnoreCase(room.getRoomName()))
					{
						queueId = queue.getQueueId();
						roomNameValue = chatClient.getQueueRoomCollection().get(queue.getQueueId());
						break;
					}
				}
			}
		}
		else if (intent!=null && intent.hasExtra("RecentConversation")) 
		{
			// Clears the shared recent-conversation flag. Hiding the send bar also makes
			// onBackPressed skip the exit dialog.
			CommonEventsClass.isRecentConversation=false;
			llChatWindowSendHolder.setVisibility(View.GONE);
		}
		if (room != null) {
			messageList = new ArrayList<fenroNix.Amp.Message>(room.getMessages().values());
			chatAdapter = new ChatWindowAdapter(this, messageList, room,communicatorAdapter.getUserName());
			// Keeps the list scrolled to the newest message whenever the adapter's data changes.
			lv_chat_support.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
			lv_chat_support.setAdapter(chatAdapter);
		}
	}
	@Override
	protected void onDestroy() {

		super.onDestroy();
		if (room != null) {
			room.removeNewMessageReceived(NewMessageReceivedListener, Room.NewMessageReceived);
		}
		if (customLogout != null)
			customLogout.removeListener();
	}
	@Override
	public void onBackPressed() {

		// The exit dialog appears only for a live chat: the send bar is shown and the Notification
		// path linked a queue, so roomNameValue is set.
		if (llChatWindowSendHolder.getVisibility()==View.VISIBLE && roomNameValue!=null) {
			showExitChatDialog(ChatWindowActivity.this, getResources().getString(R.string.R11036), getResources().getString(R.string.R20235));
		} else {
			goBackToWatchList=false;
			GoBackActivity(goBackToWatchList);
		}
	}
	@OnClick(R.id.btn_title_left)
	void onBackClick() {
		onBackPressed();
	}
	@OnClick(R.id.btn_send)
	void onSendClick() {
		// Nothing is sent without a room or when the trimmed text is empty; the field is cleared
		// only after a send.
		if (room != null && edMessage.getText().toString().trim().length() > 0) {
			String value=edMessage.getText().toString().trim();
			Rtf rtf = Rtf.rtf(); rtf.p(value);
			value = rtf.out().toString();
			room.SendMessage(value);
			edMessage.setText("");
		}
	}
	/**
	 * Detaches the room and logout listeners before finishing, so no further message events reach
	 * this instance. When the flag is true, the activity finishes with RESULT_OK.
	 */
	public void GoBackActivity(boolean goBackToWatchList) {

		if (room != null) {
			room.removeNewMessageReceived(NewMessageReceivedListener, Room.NewMessageReceived);
		}
		if (customLogout != null)
			customLogout.removeListener();

		if (goBackToWatchList)
		{
			Intent intent = new Intent(ChatWindowActivity.this, ChatQueueActivity.class);
			setResult(RESULT_OK,intent);
		}

		finish();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}
	public void showExitChatDialog(final Context context, String title, String message) {
		final Dialog exitConfirmation = new Dialog(new ContextThemeWrapper(context, R.style.Theme_Holo_Light_Dialog_MinWidth));
		exitConfirmation.requestWindowFeature(Window.FEATURE_NO_TITLE);
		exitConfirmation.setContentView(R.layout.logout_confirmation_dialog);
		TextView exitMessageView = (TextView) exitConfirmation.findViewById(R.id.message_content);
		TextView yesBtn = (TextView) exitConfirmation.findViewById(R.id.yesButton);
		TextView noBtn = (TextView) exitConfirmation.findViewById(R.id.noButton);
		TextView titleContent = (TextView) exitConfirmation.findViewById(R.id.message_title);
		exitMessageView.setText(message);
		titleContent.setText(title);
		yesBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Resetting the status to None and clearing the room entry lets a later tap on
				// that queue in ChatQueueActivity open the request dialog again. This applies if
				// the queue is available.
				if (chatClient.GetChatQueueCollection().TryGetItemById(queueId)!= null) {
					chatClient.GetChatQueueCollection().TryGetItemById(queueId).setRequestStatus(ChatRequestStatus.None);
					chatClient.getQueueRoomCollection().put(queueId, null);
				}
				exitConfirmation.dismiss();
				goBackToWatchList=false;
				GoBackActivity(goBackToWatchList);
			}
		});
		// Declining also leaves the screen, but keeps the queue's status and room entry, so
		// reopening that queue returns to this room.
		noBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				exitConfirmation.dismiss();
				goBackToWatchList=false;
				GoBackActivity(goBackToWatchList);
			}
		});
		exitConfirmation.show();
	}
}
