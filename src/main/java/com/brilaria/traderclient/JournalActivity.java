/*
 * Shows a journal list backed by symbolvalue1, which initVariable fills with five identical
 * entries before the list is handed to JournalAdapter. onCreate finds the views by id and scrolls
 * the bottom bar to bottomJournal after layout. It then either registers the CommonEventsClass
 * listener on the shared communicator adapter or shows the reconnect dialog. The connectivity
 * receiver built in onCreate is registered in onResume and unregistered in onPause, and back
 * navigation reopens WatchListActivity.
 */
package com.brilaria.traderclient;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;

import butterknife.ButterKnife;

import com.brilaria.adapters.JournalAdapter;
import com.brilaria.ax1traderClient.R;
import com.brilaria.commonevents.CommonEventsClass;
import com.brilaria.networkcheck.NetworkChangeReceiver;
import com.brilaria.utils.ApplicationConstants;
import com.brilaria.utils.ResourceConstant;
import com.brilaria.utils.UtilityClass;

import java.util.ArrayList;

public class JournalActivity extends AppBaseMenuActivity implements View.OnClickListener {
    /**
     * Raw list that becomes the JournalAdapter's data; initVariable fills it before the adapter is
     * built.
     */
    ArrayList symbolvalue1 = new ArrayList();
    private RelativeLayout titleHolder;
    private TextView titleMoreText;
    private ListView journalListView;
    private JournalAdapter journalAdapter;
    private HorizontalScrollView scrollView;
    private NetworkChangeReceiver networkChangeReceiver;
    private IntentFilter filter;
    private CommunicatorAdapter communicatorAdapter;
    private Intent intent;
    private int height;
    private int width;
    private Dialog unableTOConnectConfirmation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.journal_activity);
        ButterKnife.bind(this);
        // Must run before scrollView and journalListView are used below, because it assigns them.
        initVariable();

        // Posted so bottomJournal's position is read after layout rather than as zero.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                Log.i("ScrollView", "Runnable");
                scrollView.scrollTo(bottomJournal.getLeft(), bottomJournal.getTop());
            }
        });

        // A live adapter is stored and the CommonEventsClass listener is registered for onDestroy
        // to remove; otherwise the reconnect dialog is shown unless it is already visible.
        if (ApplicationConstants.getCurrent() != null && ApplicationConstants.getCurrent().getAdapter() != null) {
            CommunicatorAdapter commadapter = ApplicationConstants.getCurrent().getAdapter();
            communicatorAdapter = commadapter;
            customLogout = new CommonEventsClass(JournalActivity.this, commadapter);
            customLogout.addListener();
        } else {
            unableTOConnectConfirmation = UtilityClass.showUnableTOConnect(this,
                    ResourceConstant.CONNECTION_FAILED, ResourceConstant.UNABLE_TO_CONNECT_RELOGIN);
            if (unableTOConnectConfirmation != null && !unableTOConnectConfirmation.isShowing())
                unableTOConnectConfirmation.show();
        }
        // Both are created once here; onResume relies on them being set.
        networkChangeReceiver = new NetworkChangeReceiver();
        filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        journalAdapter = new JournalAdapter(JournalActivity.this, symbolvalue1);
        journalListView.setAdapter(journalAdapter);
        // Clicks on the header text are routed to onClick below.
        titleMoreText.setOnClickListener(this);
    }

    public void initVariable() {
        titleHolder = (RelativeLayout) findViewById(R.id.relative_layout_journal_title_holder);
        titleMoreText = (TextView) findViewById(R.id.tv_journal_more);
        journalListView = (ListView) findViewById(R.id.list_view_journal);
        scrollView = (HorizontalScrollView) findViewById(R.id.bottomScroller);
        // Five identical "1" entries, giving the adapter a list of size five.
        symbolvalue1.add("1");
        symbolvalue1.add("1");
        symbolvalue1.add("1");
        symbolvalue1.add("1");
        symbolvalue1.add("1");

    }

    @Override
    public void onBackPressed(){
        // super finishes this activity, and WatchListActivity is then started with CLEAR_TOP,
        // which brings an existing instance forward and removes the activities above it.
        super.onBackPressed();
        intent = new Intent(this,WatchListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }
    @Override public void onClick(View v) {
        switch (v.getId()) {
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Paired with unregisterReceiver in onPause, so the receiver listens only while the screen
        // is in the foreground.
        registerReceiver(networkChangeReceiver, filter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (networkChangeReceiver != null)
            unregisterReceiver(networkChangeReceiver);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener that onCreate added when a connection existed.
        if (customLogout != null) customLogout.removeListener();
    }
}
