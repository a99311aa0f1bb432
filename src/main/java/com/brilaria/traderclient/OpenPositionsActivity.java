/*
 * Shows a live list of open positions gathered from every trading account, together with their
 * combined unrealised profit or loss. onCreate binds the views and, when a CommunicatorAdapter is
 * available, creates the list adapter over the shared openOrdersList. onResume then starts a
 * one-second UITimer that rebuilds that list, re-sorts it and refreshes the total; onPause stops
 * the timer. Without an adapter, onResume shows a reconnect dialog instead of updating. The
 * selected row lives in the static OpenListAdapter.mSelectedItem, and the static
 * OffsetPositionActivity.isOffseted flag forces a new adapter on the next tick.
 */
package com.brilaria.traderclient;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.TextView;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;
import fenroNix.Amp.Trade.OrderTag;
import fenroNix.Trading.ComponentModel.UITimer;
import fenroNix.Trading.Trade.IAccount;
import fenroNix.Trading.Trade.OpenOrder;
import fenroNix.Utils.StringHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilaria.adapters.OpenListAdapter;
import com.brilaria.ax1traderClient.R;
import com.brilaria.commonevents.CommonEventsClass;
import com.brilaria.networkcheck.NetworkChangeReceiver;
import com.brilaria.utils.ApplicationConstants;
import com.brilaria.utils.ResourceConstant;
import com.brilaria.utils.UtilityClass;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * OpenPositionsActivity displays the open positions of all accounts (the bottom-menu Open item).
 * In product delivery mode unfixed delivery orders are left to UnfixedOpenOrderActivity, as CommonEventsClass counts them.
 */
public class OpenPositionsActivity extends AppBaseMenuActivity {

    /**
     * Taken from the application's current session in onCreate. It stays null when there is no
     * session, and onResume checks that null to choose between updating and the reconnect dialog.
     */
    private CommunicatorAdapter communicatorAdapter;
    /**
     * A single list instance shared with OpenListAdapter. The timer clears and refills it in
     * place, so the adapter always reads the latest contents.
     */
    private ArrayList<OpenOrder> openOrdersList;
    private OpenListAdapter openListAdapter;
    /**
     * Created on the first onResume and reused afterwards, so later resumes only restart the same
     * timer.
     */
    private UITimer mUITimer;
    private Intent intent;
    /**
     * Running sum of getUnrealisedPl over the orders kept on the last tick; it is reset to zero at
     * the start of each tick.
     */
    private double netPL;
    private NetworkChangeReceiver networkChangeReceiver;
    private IntentFilter filter;
    private Dialog unableTOConnectConfirmation;

    @BindView(R.id.tv_total_value)
    TextView netPLValue;
    @BindView(R.id.list_view_open)
    ListView openPositionList;
    @BindView(R.id.tv_title_content)
    TextView txtTitleContent;
    @BindView(R.id.txt_label_symbol)
    TextView txtLabelSymbol;
    @BindView(R.id.bottomScroller)
    HorizontalScrollView scrollView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.open_activity);
        ButterKnife.bind(this);
        showBottomMenu();
        txtLabelSymbol.setText(UtilityClass.getRelevantString(this, R.string.R11));
        UtilityClass.showBackground(bottomOpen, this);
        txtTitleContent.setText(getResources().getString(R.string.R103));
        // Posted so the scroll happens after layout, when bottomWatchList has its final position.
        // Before layout, getLeft and getTop return 0.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(bottomWatchList.getLeft(), bottomWatchList.getTop());
            }
        });
        // The receiver and filter are created once here. They are registered in onResume and
        // unregistered in onPause, so the two calls stay paired.
        networkChangeReceiver = new NetworkChangeReceiver();
        filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

        // Without a current session none of these objects are created, and onResume takes the
        // reconnect branch instead of starting the timer.
        if (ApplicationConstants.getCurrent() != null && ApplicationConstants.getCurrent().getAdapter() != null) {
            communicatorAdapter = ApplicationConstants.getCurrent().getAdapter();
            customLogout = new CommonEventsClass(this, communicatorAdapter);
            customLogout.addListener();
            openOrdersList = new ArrayList<OpenOrder>();
            openListAdapter = new OpenListAdapter(this, openOrdersList, communicatorAdapter);
            openPositionList.setAdapter(openListAdapter);
        }

        // Tapping a row expands it; tapping the expanded row again collapses it.
        openPositionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // mSelectedItem holds the position as a string. Tapping row 3 sets it to "3";
                // tapping row 3 again sets it back to null, collapsing the row.
                if (String.valueOf(position).equals(OpenListAdapter.mSelectedItem)) {
                    OpenListAdapter.mSelectedItem = null;
                } else {
                    OpenListAdapter.mSelectedItem = String.valueOf(position);
                }
                openListAdapter.notifyDataSetChanged();
            }
        });
        // The new-open-order badge is reset once the list has been seen.
        CommonEventsClass.newOpenCount = 0;
        CommonEventsClass.currentOpenOrderList.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume and unregistered in onPause, one call for one call.
        registerReceiver(networkChangeReceiver, filter);
        if (communicatorAdapter != null) {
            updateOpenList();
        } else {
            unableTOConnectConfirmation = UtilityClass.showUnableTOConnect(this, ResourceConstant.CONNECTION_FAILED,
                    ResourceConstant.UNABLE_TO_CONNECT_RELOGIN);
            if (unableTOConnectConfirmation != null && !unableTOConnectConfirmation.isShowing())
                unableTOConnectConfirmation.show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(networkChangeReceiver);
        // Stopping the timer keeps the list from refreshing while the screen is hidden; onResume
        // restarts the same timer.
        if (mUITimer != null)
            mUITimer.stopUpdates();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (customLogout != null) {
            customLogout.removeListener();
        }
    }

    /**
     * If back key is pressed it moves to the watch list screen
     */
    @Override
    public void onBackPressed() {
        if (customLogout != null) {
            customLogout.removeListener();
        }
        // FLAG_ACTIVITY_CLEAR_TOP returns to an existing WatchListActivity and finishes the
        // activities above it, instead of stacking a new copy.
        intent = new Intent(OpenPositionsActivity.this, WatchListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Refreshes the open positions and the net P/L once a second while the screen is in front.
     */
    private void updateOpenList() {
        if (mUITimer == null) {
            mUITimer = new UITimer(new Runnable() {
                @Override
                public void run() {
                    // Each tick rebuilds the list from scratch, so a closed position drops out and
                    // netPL never carries over from the previous tick.
                    openOrdersList.clear();
                    netPL = 0;
                    IAccount[] accounts = communicatorAdapter.getAccounts();
                    for (int i = 0; i < accounts.length; i++) {
                        OpenOrder[] openOrders = accounts[i].getOpenOrders().GetOpenOrders();
                        for (int j = 0; j < openOrders.length; j++) {
                            // && binds tighter than ||. With the delivery mode flag off, every
                            // order is kept. With it on, orders tagged DeliveryUnFixed or
                            // DeliveryUnFixedDelivered are skipped and add nothing to netPL.
                            if (!getResources().getBoolean(R.bool.enable_product_delivery_mode) || openOrders[j].getOrderTag() != OrderTag.DeliveryUnFixed && openOrders[j].getOrderTag() != OrderTag.DeliveryUnFixedDelivered) {
                                openOrdersList.add(openOrders[j]);
                                netPL = netPL + openOrders[j].getUnrealisedPl();
                            }
                        }
                    }
                    /* newest order first */
                    Collections.sort(openOrdersList, new Comparator<OpenOrder>() {
                        @Override
                        public int compare(OpenOrder lhs, OpenOrder rhs) {
                            // Sorts by descending order id. For ids 7 and 12, compare(7, 12)
                            // returns 12 - 7 = 5, which is positive, so 12 sorts ahead of 7.
                            return rhs.getOrderId() - lhs.getOrderId();
                        }
                    });
                    netPLValue.setText(StringHelper.formatAmountValue(netPL, "#,##0.00"));
                    // Only a strictly positive total is shown in green; a total of exactly zero is
                    // shown in red, the same as a loss.
                    netPLValue.setTextColor(getResources().getColor(netPL > 0 ? R.color.green : R.color.red));
                    // After an offset a fresh adapter is set once, as in UnfixedOpenOrderActivity.
                    if (!OffsetPositionActivity.isOffseted) {
                        openListAdapter.notifyDataSetChanged();
                    } else {
                        OffsetPositionActivity.isOffseted = false;
                        openListAdapter = new OpenListAdapter(OpenPositionsActivity.this, openOrdersList, communicatorAdapter);
                        openPositionList.setAdapter(openListAdapter);
                    }
                }
            }, 1000);
        }
        // Runs on every call, including the first one that creates the timer, with the 1000 ms
        // period passed above.
        mUITimer.startUpdates();
    }

}
