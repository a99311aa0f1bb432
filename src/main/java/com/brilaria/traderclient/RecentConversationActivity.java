/*
 * Lists recent chat conversations and opens a tapped one in ChatWindowActivity. onCreate registers
 * two listeners on the session's ChatClient, fills the list from the client's cached recent
 * messages, then asks the server for a fresh list. Responses arrive as events, are forwarded to a
 * Handler as what 1 or 2, and are processed on the main thread. A tap either opens a room the
 * client already has or records requestedRoomName and waits for that room's messages. The
 * listeners are removed both in GoBackActivity and in onDestroy.
 */
package com.brilaria.traderclient;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;
import fenroNix.Eventing.Interfaces.Event;
import fenroNix.Eventing.Interfaces.GenericEventListener;
import fenroNix.Net.Chat.ChatClient;
import fenroNix.Net.Chat.RecentMessage;
import fenroNix.Net.Chat.Room;
import fenroNix.Net.Client.MessageEventArgs;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilaria.ax1traderClient.R;
import com.brilaria.commonevents.CommonEventsClass;
import com.brilaria.utils.ApplicationConstants;
import com.brilaria.utils.UtilityClass;

import java.util.ArrayList;

/**
 * Lists the recent chat conversations by their last message (started for result from ChatQueueActivity). A tapped
 * conversation opens read-only in ChatWindowActivity, once its room is known.
 */
public class RecentConversationActivity extends AppBaseActivity {

    @BindView(R.id.tv_title_content)
    TextView txtPageTitle;
    @BindView(R.id.btn_title_left)
    Button btnBack;
    @BindView(R.id.lv_recent_conversation)
    ListView lvRecentConversation;

    private CommunicatorAdapter communicatorAdapter;
    private ChatClient chatClient;
    private CommonEventsClass customLogout;
    /**
     * Starts empty rather than null and is replaced together with the list adapter in
     * showRecentMessages, so a row position always indexes this array.
     */
    private RecentMessage[] recentMessages = new RecentMessage[0];
    /**
     * Room asked of the server for the tapped conversation; it opens when its messages arrive.
     */
    private String requestedRoomName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.recent_conversation_activity);
        ButterKnife.bind(this);
        txtPageTitle.setText(getResources().getString(R.string.R309));
        btnBack.setText(getResources().getString(R.string.R10857));
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setTextColor(getResources().getColor(R.color.blue_200));

        // The chat client exists only with a current session. Without one, the screen shows an
        // empty list and sends no requests.
        if (ApplicationConstants.getCurrent() != null && ApplicationConstants.getCurrent().getAdapter() != null) {
            communicatorAdapter = ApplicationConstants.getCurrent().getAdapter();
            customLogout = new CommonEventsClass(this, communicatorAdapter);
            customLogout.addListener();
            chatClient = communicatorAdapter.getChatClient();
        }
        if (chatClient != null) {
            // Removing before adding keeps the same listener from being registered twice when the
            // client already holds it.
            chatClient.removeGetRecentConversationResponse(RecentConversationListener, ChatClient.GetRecentConversationResponse);
            chatClient.addGetRecentConversationResponse(RecentConversationListener, ChatClient.GetRecentConversationResponse);
            chatClient.removeGetRoomMessageResponse(RoomMessageListener, ChatClient.GetRoomMessageResponse);
            chatClient.addGetRoomMessageResponse(RoomMessageListener, ChatClient.GetRoomMessageResponse);
            // The cached list is shown at once. The response to GetRecentConversation later
            // arrives as what 1 and redraws the list.
            showRecentMessages();
            chatClient.GetRecentConversation();
        }
        lvRecentConversation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Keeps CommonEventsClass from mapping the requested room to a chat queue.
                CommonEventsClass.isRecentConversation = true;
                // The room name is recorded before the request, so a room-message response that
                // arrives later can be matched to this tap.
                requestedRoomName = recentMessages[position].getRoomName();
                // When this returns null, the window opens only once a room-message event names
                // the same room.
                Room room = chatClient.GetOrRequestRoom(requestedRoomName);
                if (room != null) {
                    openChatWindow(room);
                }
            }
        });
    }

    private void showRecentMessages() {
        recentMessages = chatClient.getRecentMessages();
        ArrayList<String> titles = new ArrayList<String>();
        for (RecentMessage recentMessage : recentMessages) {
            // Each row shows the last message's RTF converted to plain text and trimmed, so row i
            // corresponds to recentMessages[i].
            titles.add(UtilityClass.convertRTFTOString(recentMessage.getRtf()).trim());
        }
        lvRecentConversation.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
    }

    private void openChatWindow(Room room) {
        // Clearing the name first stops any later room-message event for the same room from
        // opening a second window.
        requestedRoomName = null;
        Intent intent = new Intent(this, ChatWindowActivity.class);
        // ROOMNAME and RecentConversation are the extra keys handed to ChatWindowActivity; the
        // true value marks a conversation opened from this list.
        intent.putExtra("ROOMNAME", room.getRoomName());
        intent.putExtra("RecentConversation", true);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Chat events may arrive off the main thread: 1 is the recent-conversation list, 2 a room's
     * messages.
     */
    private GenericEventListener RecentConversationListener = new GenericEventListener() {
        @Override
        public void eventTriggered(Object sender, Event event) {
            // Only the event is forwarded; all view work happens in handleMessage on the Handler's
            // thread.
            handler.sendMessage(handler.obtainMessage(1, event));
        }
    };

    private GenericEventListener RoomMessageListener = new GenericEventListener() {
        @Override
        public void eventTriggered(Object sender, Event event) {
            handler.sendMessage(handler.obtainMessage(2, event));
        }
    };

    /**
     * new Handler() attaches to the looper of the thread creating the activity, which is the main
     * thread, so handleMessage may update views.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                showRecentMessages();
            } else if (msg.what == 2) {
                // The event's tag carries the Room, and names are compared ignoring case.
                // equalsIgnoreCase(null) is false, so room updates arrive with no pending request
                // are ignored.
                Room room = (Room) ((MessageEventArgs) msg.obj).getTag();
                if (room != null && room.getRoomName().equalsIgnoreCase(requestedRoomName)) {
                    openChatWindow(room);
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Repeats the removal done in GoBackActivity so it also happens when the activity is
        // destroyed without going back.
        if (chatClient != null) {
            chatClient.removeGetRecentConversationResponse(RecentConversationListener, ChatClient.GetRecentConversationResponse);
            chatClient.removeGetRoomMessageResponse(RoomMessageListener, ChatClient.GetRoomMessageResponse);
        }
        if (customLogout != null)
            customLogout.removeListener();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        GoBackActivity(false);
    }

    @OnClick(R.id.btn_title_left)
    void onBackClick() {
        onBackPressed();
    }

    /**
     * Unregisters the listeners before finishing. Passing true sets RESULT_OK, which closes
     * ChatQueueActivity too (used when chat has been switched off).
     */
    public void GoBackActivity(boolean goBackToWatchList) {
        if (chatClient != null) {
            chatClient.removeGetRecentConversationResponse(RecentConversationListener, ChatClient.GetRecentConversationResponse);
            chatClient.removeGetRoomMessageResponse(RoomMessageListener, ChatClient.GetRoomMessageResponse);
        }
        if (customLogout != null)
            customLogout.removeListener();
        // With false, no result is set, so the caller receives the Activity default of
        // RESULT_CANCELED.
        if (goBackToWatchList) {
            setResult(RESULT_OK, new Intent(this, ChatQueueActivity.class));
        }
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
