/*
 * Shows a single notice room: its title, plus the time and text of one message from that room.
 * onCreate looks the room up by the ROOMNAME extra and calls updateUI, which sends an
 * acknowledgement for that message when READSTATUS is true. Acknowledgement events from the chat
 * client go through handlerTest, which stores the chat-history value they carry. Leaving with back
 * returns the room name to MessageActivity as the result.
 */
package com.brilaria.traderclient;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;
import fenroNix.Amp.AmpDateFormatter;
import fenroNix.Amp.MessageTagKey;
import fenroNix.Eventing.Interfaces.Event;
import fenroNix.Eventing.Interfaces.GenericEventListener;
import fenroNix.Net.Chat.ChatClient;
import fenroNix.Net.Chat.Room;
import fenroNix.Net.Client.MessageEventArgs;
import fenroNix.Utils.DateHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilaria.ax1traderClient.R;
import com.brilaria.commonevents.CommonEventsClass;
import com.brilaria.utils.ApplicationConstants;
import com.brilaria.utils.UtilityClass;

import java.util.ArrayList;

public class MessageDetailActivity extends AppBaseActivity {

    private static final String TAG = MessageDetailActivity.class.getSimpleName();
    @BindView(R.id.tv_title_content)
    TextView txtPageTitle;
    @BindView(R.id.txt_subject)
    TextView txtSubject;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_description)
    TextView txtMessage;
    @BindView(R.id.btn_title_left)
    Button btnBack;
    private CommunicatorAdapter communicatorAdapter;
    private ChatClient chatClient;
    private Room roomReceived;
    private String roomName;
    /**
     * Filled from the room's message map in updateUI; only index 0 is shown.
     */
    private ArrayList<fenroNix.Amp.Message> messageList;
    private String chatHistoryRoomName;
    private CommonEventsClass customLogout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.message_detail_activity);
        ButterKnife.bind(this);
        txtPageTitle.setText(getResources().getString(R.string.R517));

        btnBack.setText(getResources().getString(R.string.R10857));
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setTextColor(getResources().getColor(R.color.blue_200));

        // Without the shared adapter nothing is registered, and the screen shows only the title
        // and the back button.
        if (ApplicationConstants.getCurrent() != null && ApplicationConstants.getCurrent().getAdapter() != null) {
            this.communicatorAdapter = ApplicationConstants.getCurrent().getAdapter();

            customLogout = new CommonEventsClass(this, communicatorAdapter);
            customLogout.addListener();

            this.chatClient = this.communicatorAdapter.getChatClient();
            if (chatClient != null) {
                roomName = getIntent().getStringExtra("ROOMNAME");
                // roomReceived can be null for an unknown or missing name, so updateUI is only
                // called when the room is found.
                roomReceived = this.chatClient.GetRoom(roomName);
                // Registered before updateUI, so the listener is in place before updateUI can send
                // an acknowledgement.
                chatClient.removeChatMessageAcknowledgement(ChatMessageAcknowledgementListener, ChatClient.ChatMessageAcknowledgement);
                chatClient.addChatMessageAcknowledgement(ChatMessageAcknowledgementListener, ChatClient.ChatMessageAcknowledgement);
                if (roomReceived != null) {
                    updateUI(roomReceived);
                }
            }
        }
    }

    /**
     * The logout listener and the acknowledgement listener are both removed here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (chatClient != null) {
            chatClient.removeChatMessageAcknowledgement(ChatMessageAcknowledgementListener, ChatClient.ChatMessageAcknowledgement);
        }
        if (customLogout != null) {
            customLogout.removeListener();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; finish() below ends the screen after setting a result
        // that carries the room name. MessageActivity reads only ROOMNAME from it and skips its
        // update when the name is null.
        if (chatClient != null) {
            chatClient.removeChatMessageAcknowledgement(ChatMessageAcknowledgementListener, ChatClient.ChatMessageAcknowledgement);
        }
        if (customLogout != null) {
            customLogout.removeListener();
        }

        Intent intent = new Intent(MessageDetailActivity.this, MessageActivity.class);
        intent.putExtra("ROOMNAME", roomName);
        setResult(MessageActivity.MESSAGE_DETAIL_REQUEST, intent);
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

    }

    @OnClick(R.id.btn_title_left)
    void onBackClick() {
        onBackPressed();
    }

    /**
     * Uses the first value in the room's message map, in that map's iteration order. An empty map
     * leaves the time and text unchanged. The timestamp is parsed and printed as month-day-year
     * with 24-hour time, and the RTF message body is shown as plain text.
     */
    private void updateUI(Room roomReceived) {

        txtSubject.setText(roomReceived.getTitle());
        Log.i("Check Values", "Size" + roomReceived.getMessages().size());
        messageList = new ArrayList<>(roomReceived.getMessages().values());
        if (messageList != null && messageList.size() > 0) {
            txtTime.setText(DateHelper.DateFormatter(AmpDateFormatter.ConvertStringToDateFormat(String.valueOf(messageList.get(0).
                    getItem(MessageTagKey.TimeStamp))), "MM-dd-yyyy HH:mm:ss"));
            txtMessage.setText(UtilityClass.convertRTFTOString(String.valueOf(messageList.get(0).getItem(MessageTagKey.Message))));
            Log.d(TAG, "updateUI: rtf " + messageList.get(0).getItem(MessageTagKey.Message).toString());
            Log.d(TAG, "updateUI: plain text " + UtilityClass.convertRTFTOString(messageList.get(0).getItem(MessageTagKey.Message).toString()));
            // Only a READSTATUS of true triggers the acknowledgement. The message id must print as
            // a decimal int, or parseInt throws NumberFormatException.
            if (getIntent().hasExtra("READSTATUS")) {
                if (getIntent().getBooleanExtra("READSTATUS", false)) {
                    chatClient.SendChatAcknowledgement(roomName,
                            Integer.parseInt(String.valueOf(messageList.get(0).getItem(MessageTagKey.Message_Id))));
                }
            }
        }
    }

    /**
     * Only queues the event to handlerTest under code 11, so its handling runs on the main thread.
     */
    private GenericEventListener ChatMessageAcknowledgementListener = new GenericEventListener() {
        @Override
        public void eventTriggered(Object o, Event event) {
            Log.i("Chat", "NewMessageReceivedListener");
            MessageEventArgs messageEventArgs = (MessageEventArgs) event;
            Message message = handlerTest.obtainMessage();
            message.what = 11;
            message.obj = messageEventArgs;
            handlerTest.sendMessage(message);
        }
    };

    /**
     * Created with the activity, so it runs on the main looper.
     */
    private final Handler handlerTest = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 11) {
                MessageEventArgs messageEventArgs = (MessageEventArgs) msg.obj;
                chatHistoryRoomName = String.valueOf((messageEventArgs.getMessage()).getItem(MessageTagKey.ChatHistory));
                Log.i("Message Details", "" + chatHistoryRoomName);
            }
        }
    };
}
