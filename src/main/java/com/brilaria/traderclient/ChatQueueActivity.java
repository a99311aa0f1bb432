/*
 * Lists the chat support queues held by the shared chat client, keeps each row's availability and
 * request status current, and lets the user open a started chat or ask to join a queue. Queue
 * status events reach ChatQueueStatusChangedListener, which passes them to handlerTest as message
 * code 11. The handler updates the matching ChatQueue in supportQueueList and refreshes the list
 * adapter. A row tap either opens ChatWindowActivity for the room mapped to that queue's id, or
 * shows a dialog that sends the typed text as an RTF chat request. The status listener is
 * registered in onCreate and removed in onDestroy.
 */
package com.brilaria.traderclient;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;
import fenroNix.Eventing.Interfaces.Event;
import fenroNix.Eventing.Interfaces.GenericEventListener;
import fenroNix.Net.Chat.ChatClient;
import fenroNix.Net.Chat.ChatQueue;
import fenroNix.Net.Chat.ChatQueueStatusEventArgs;
import fenroNix.Net.Chat.ChatRequestStatus;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tutego.jrtf.Rtf;
import com.brilaria.adapters.ChatQueueAdapter;
import com.brilaria.ax1traderClient.R;
import com.brilaria.binaryoptiontrader.BOTraderActivity;
import com.brilaria.commonevents.CommonEventsClass;
import com.brilaria.utils.ApplicationConstants;
import com.brilaria.utils.UtilityClass;

import java.util.ArrayList;
import java.util.Arrays;

public class ChatQueueActivity extends AppBaseMenuActivity{
	/**
	 * Set by ButterKnife.bind in onCreate through ChatQueueActivity_ViewBinding; these fields are
	 * null before binding and after unbind.
	 */
	@BindView(R.id.btn_title_left)
	Button btnBack;
	@BindView(R.id.menuBtn)
	ImageView imgRecentConversation;
	@BindView(R.id.tv_title_content)
	TextView txtPageTitle;
	@BindView(R.id.lv_chat_support)
	ListView lv_chat_support;
	@BindView(R.id.bottomScroller)
	HorizontalScrollView scrollView;
	private ChatQueueAdapter chatSupportAdapter;
	/**
	 * Built from the client's queue array, so it holds the same ChatQueue objects; the setters
	 * called in handleMessage change those objects. It stays null when there is no current
	 * communicator adapter.
	 */
	private ArrayList<ChatQueue> supportQueueList;
	private CommunicatorAdapter communicatorAdapter;
	private ChatClient chatClient;
	/**
	 * Request code used to start RecentConversationActivity; a RESULT_OK returned with this code
	 * leaves this screen through onBackPressed.
	 */
	public static final int CHAT_REQUEST_CODE = 100;
	/**
	 * Does not touch views or the list itself. It only forwards the event args to handlerTest, so
	 * all list edits run on the handler's looper.
	 */
	private GenericEventListener ChatQueueStatusChangedListener = new GenericEventListener()
	{
		@Override
		public void eventTriggered(final Object sender, Event e)
		{
			Log.i("Chat", "NewMessageReceivedListener");
			ChatQueueStatusEventArgs args = (ChatQueueStatusEventArgs) e;
			Message m = handlerTest.obtainMessage();
			// 11 is the only code handleMessage acts on.
			m.what = 11;
			m.obj = args;
			handlerTest.sendMessage(m);
		}
	};
	/**
	 * Created together with the activity, so it runs on the main thread's looper and may safely
	 * change the list and call notifyDataSetChanged.
	 */
	private final Handler handlerTest = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			if (msg.what == 11)
			{
				ChatQueueStatusEventArgs args = (ChatQueueStatusEventArgs) msg.obj;
				// An event without a queue is dropped and no refresh happens.
				if(args.getQueue()!=null) {
					// A row matches by queue id, then by queue name ignoring case. A
					// request-status event stops at the first row with that id whether or not the
					// name matched. An availability event keeps scanning until a row matches both
					// id and name.
					for (int i = 0; i < supportQueueList.size(); i++) {
						if (args.getQueue().getQueueId() == supportQueueList.get(i).getQueueId()) {
							if (args.getChatRequestStatus()) {
								if (supportQueueList.get(i).getQueueName().equalsIgnoreCase(args.getQueue().getQueueName()))
									supportQueueList.get(i).setRequestStatus(args.getQueue().getRequestStatus());
								break;
							} else {
								if (supportQueueList.get(i).getQueueName().equalsIgnoreCase(args.getQueue().getQueueName())) {
									supportQueueList.get(i).setAvailable(args.getQueue().getAvailable());
									break;
								}
							}
						}
					}
					// Runs for every non-null queue event, even when no row matched.
					chatSupportAdapter.notifyDataSetChanged();
				}
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window feature requests once
		// content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.chatsupport_activity);
		ButterKnife.bind(this);
		showBottomMenu();
		UtilityClass.showBackground(bottomChat, this);
		txtPageTitle.setText(getResources().getString(R.string.R165));
		imgRecentConversation.setVisibility(View.VISIBLE);
		imgRecentConversation.setImageDrawable(getResources().getDrawable(R.drawable.btn_recent_conversation));
		// Posted so that the scroll runs after layout; before layout, getLeft and getTop return 0.
		scrollView.post(new Runnable(){
			@Override
			public void run() {
				scrollView.scrollTo(bottomAccount.getLeft(), bottomAccount.getTop());
			}
		});
		if (ApplicationConstants.getCurrent() != null && ApplicationConstants.getCurrent().getAdapter() != null) {
			communicatorAdapter = ApplicationConstants.getCurrent().getAdapter();
			customLogout = new CommonEventsClass(ChatQueueActivity.this, communicatorAdapter);
			customLogout.addListener();
			chatClient = communicatorAdapter.getChatClient();
			supportQueueList = new ArrayList<ChatQueue>(Arrays.asList(chatClient.getChatQueues()));
			chatClient.removeChatQueueStatusChanged(ChatQueueStatusChangedListener,ChatClient.ChatQueueStatusChanged);
			chatClient.addChatQueueStatusChanged(ChatQueueStatusChangedListener,ChatClient.ChatQueueStatusChanged);
		}
		// Stays null when no current adapter exists; the list then has no adapter and shows
		// nothing.
		if (supportQueueList != null) {
			chatSupportAdapter = new ChatQueueAdapter(this, supportQueueList);
			lv_chat_support.setAdapter(chatSupportAdapter);
		}
		lv_chat_support.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id)
			{
				ChatQueue queue = (ChatQueue)parent.getAdapter().getItem(position);
				// Available and ChatStarted opens the mapped room, or shows the request dialog if
				// no room is mapped yet. Available with any status other than RequestPending shows
				// the dialog. An unavailable or pending queue ignores the tap; for example,
				// available plus RequestPending does nothing.
				if (queue.getAvailable() == true && queue.getRequestStatus() == ChatRequestStatus.ChatStarted)
				{
					String room = chatClient.getQueueRoomCollection().get(queue.getQueueId());
					if(room!=null)
					{
						final Intent requestIntent = new Intent(ChatQueueActivity.this, ChatWindowActivity.class);
						requestIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						// The "Notification" extra makes ChatWindowActivity check the connection
						// and link the room to its started queue.
						requestIntent.putExtra("Notification", "StatusbarNotitification");
						requestIntent.putExtra("ROOMNAME", room);
						startActivity(requestIntent);
					}
					else
					{
						showRequestWindowDialog(queue);
					}
				}
				else if (queue.getAvailable()==true && queue.getRequestStatus() != ChatRequestStatus.RequestPending)
				{
					showRequestWindowDialog(queue);
				}
			}
		});
	}
	@Override
	protected void onDestroy() {

		super.onDestroy();
		if (customLogout != null)
			customLogout.removeListener();
		if (chatClient != null)
		{
			// Stops queue status events from reaching this instance's handler once the activity is
			// destroyed.
			chatClient.removeChatQueueStatusChanged(ChatQueueStatusChangedListener,ChatClient.ChatQueueStatusChanged);

		}
	}

	@Override
	public void onBackPressed() {

		if (customLogout != null)
			customLogout.removeListener();
		Intent intent;
		// Returns to the binary option trader screen or the watch list. CLEAR_TOP drops the
		// screens above it, and finish closes this one before the slide transition.
		if (ApplicationConstants.isBinaryTrader()) {
			intent = new Intent(ChatQueueActivity.this, BOTraderActivity.class);
		}
		else
		{
			intent = new Intent(ChatQueueActivity.this, WatchListActivity.class);
		}
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A result from any other request, or any non-OK result, leaves this screen open.
		if (resultCode == Activity.RESULT_OK && requestCode == CHAT_REQUEST_CODE) {
			onBackPressed();
		}
	}
	/**
	 * Both title back controls end in onBackPressed, so leaving this screen always takes the same
	 * route.
	 */
	@OnClick(R.id.img_back)
	public void onBackFromTitle(View v){
		onBackPressed();
	}
	@OnClick(R.id.btn_title_left)
	void OnBackClick() {
		onBackPressed();
	}
	@OnClick(R.id.menuBtn)
	void onRecentConversation() {
		// Detaches the logout listener before opening the recent conversations screen for a
		// result.
		if (customLogout != null)
			customLogout.removeListener();
		Intent	intent = new Intent(ChatQueueActivity.this, RecentConversationActivity.class);
		startActivityForResult(intent, CHAT_REQUEST_CODE);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}
	protected void showRequestWindowDialog(final ChatQueue queue)
	{
		final Dialog messageAlert = new Dialog(new ContextThemeWrapper(this, R.style.Theme_Holo_Light_Dialog_MinWidth));
		messageAlert.requestWindowFeature(Window.FEATURE_NO_TITLE);
		messageAlert.setContentView(R.layout.chat_request_dialog);
		final EditText requestMessage = (EditText) messageAlert.findViewById(R.id.message_content);
		TextView yesBtn = (TextView) messageAlert.findViewById(R.id.yesButton);
		TextView noBtn = (TextView) messageAlert.findViewById(R.id.noButton);
		TextView titleContent = (TextView) messageAlert.findViewById(R.id.message_title);
		titleContent.setText(queue.getQueueName());
		yesBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Blank input, for example "   " which trims to length 0, shows a toast and keeps
				// the dialog open.
				if (requestMessage.getText().toString().trim().length() > 0) {
					messageAlert.dismiss();
					String requestMsg = requestMessage.getText().toString().trim();
					// The request is sent under the first account returned by the communicator
					// adapter.
					int accountId=communicatorAdapter.getAccounts()[0].getAccountId();
					// Wraps the plain text as one RTF paragraph; the RTF string is what gets sent.
					Rtf rtf = Rtf.rtf(); rtf.p(requestMsg);
					requestMsg = rtf.out().toString();
					chatClient.ChatRequestToQueue(queue, requestMsg,accountId);
					// A null room entry marks the queue as requested but not yet in a room.
					// ChatWindowActivity later claims a ChatStarted queue with a null entry, and
					// until then a tap on that queue reopens this dialog.
					chatClient.getQueueRoomCollection().put(queue.getQueueId(), null);
				} else
					Toast.makeText(ChatQueueActivity.this, getResources().getString(R.string.R1046), Toast.LENGTH_SHORT).show();
			}
		});
		noBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				messageAlert.dismiss();
			}
		});
		// Not cancelable, so only the yes and no buttons close it.
		messageAlert.setCancelable(false);
		messageAlert.show();
	}
}
