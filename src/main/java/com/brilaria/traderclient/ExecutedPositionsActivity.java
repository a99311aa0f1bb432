/*
 * Shows the executed orders of every account held by the shared communicator adapter in a list
 * that a UITimer refreshes while the screen is resumed. onCreate binds the views, checks for a
 * connection, registers the CommonEventsClass listener and wires an empty list to its adapter.
 * onResume registers the connectivity receiver and starts the refresh, and onPause unregisters the
 * receiver and stops the timer. Each tick clears executedOrderList, refills it from the accounts,
 * sorts it and tells the adapter to redraw. Row selection lives in the static
 * ExecutedPositionAdapter.mSelectedItem as a position string, and back navigation returns to
 * WatchListActivity.
 */
package com.brilaria.traderclient;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.TextView;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;
import fenroNix.Trading.ComponentModel.UITimer;
import fenroNix.Trading.Trade.IAccount;
import fenroNix.Trading.Trade.OpenOrder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilaria.adapters.ExecutedPositionAdapter;
import com.brilaria.ax1traderClient.R;
import com.brilaria.commonevents.CommonEventsClass;
import com.brilaria.networkcheck.NetworkChangeReceiver;
import com.brilaria.utils.ApplicationConstants;
import com.brilaria.utils.ResourceConstant;
import com.brilaria.utils.UtilityClass;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ExecutedPositionsActivity extends AppBaseMenuActivity {

    @BindView(R.id.list_view_executed_position)
    ListView executedPositionListView;
    @BindView(R.id.tv_executed_position_more)
    TextView moreTitleText;
    @BindView(R.id.bottomScroller)
    HorizontalScrollView scrollView;
    @BindView(R.id.fl_settled)
    FrameLayout flSettledOrder;
    @BindView(R.id.tv_title_content)
    TextView txtTitleContent;
    /**
     * The list object passed to executedPositionAdapter's constructor; the timer task clears and
     * refills this same object on each tick and then calls notifyDataSetChanged.
     */
    private ArrayList<OpenOrder> executedOrderList;
    /**
     * Fetched again from communicatorAdapter on every tick, so accounts added or removed between
     * ticks are picked up.
     */
    private IAccount[] iaccount;
    @BindView(R.id.txt_label_symbol)
    TextView txtLableSymbol;

    private NetworkChangeReceiver networkChangeReceiver;
    private IntentFilter filter;
    /**
     * Set in onCreate only when a connection exists; while it is null the timer task skips the
     * rebuild and only notifies the adapter.
     */
    private CommunicatorAdapter communicatorAdapter;
    private Intent intent;
    private Dialog unableTOConnectConfirmation;
    private ExecutedPositionAdapter executedPositionAdapter;
    /**
     * Shown by the timer task when an account returns no executed orders; every use is guarded by
     * a null check.
     */
    ProgressDialog mDialog;
    TextView textload;
    /**
     * Created once by showExecutedOrderList and kept across resumes; onPause stops its updates and
     * the next onResume starts them again.
     */
    private UITimer mUITimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.executedposition_activity);
        // Binding has to happen before any @BindView field below is read, or those fields are
        // still null.
        ButterKnife.bind(this);
        txtLableSymbol.setText(UtilityClass.getRelevantString(ExecutedPositionsActivity.this, R.string.R11));

        UtilityClass.showBackground(bottomExecuted,this);
        if (getResources().getBoolean(R.bool.enable_product_delivery_mode))
            txtTitleContent.setText(getResources().getString(R.string.R11054));
        else
            txtTitleContent.setText(getResources().getString(R.string.R95));


        // Posted so the scroll runs after layout, when flSettledOrder has real coordinates; read
        // at once they would still be zero.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                Log.i("ScrollView", "Runnable");
                scrollView.scrollTo(flSettledOrder.getLeft(), flSettledOrder.getTop());
            }
        });

        // With a live adapter, keep it for the timer task and register the CommonEventsClass
        // listener that onDestroy and onBackPressed remove; without one, show the reconnect
        // dialog, guarded so a dialog that is already visible is not shown again.
        if (ApplicationConstants.getCurrent() != null && ApplicationConstants.getCurrent().getAdapter() != null) {
            CommunicatorAdapter commadapter = ApplicationConstants.getCurrent().getAdapter();
            communicatorAdapter = commadapter;
            customLogout = new CommonEventsClass(ExecutedPositionsActivity.this, commadapter);
            customLogout.addListener();
        } else {
            Log.w("traderlog", "network problem2");
            unableTOConnectConfirmation = UtilityClass.showUnableTOConnect(this,
                    ResourceConstant.CONNECTION_FAILED, ResourceConstant.UNABLE_TO_CONNECT_RELOGIN);
            if (unableTOConnectConfirmation != null && !unableTOConnectConfirmation.isShowing())
                unableTOConnectConfirmation.show();
        }

        // Created here but registered only in onResume, so it listens just while the screen is in
        // the foreground.
        networkChangeReceiver = new NetworkChangeReceiver();
        filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        Intent intent = getIntent();
        if (intent != null) {
            // Opened from a notification: clear any row selection, and if there is no adapter or
            // it reports itself disconnected, restart at LoginActivity with the task cleared.
            if (intent.hasExtra("Notification")) {
                ExecutedPositionAdapter.mSelectedItem = "";
                if (communicatorAdapter == null || (communicatorAdapter != null && !communicatorAdapter.getConnected())) {
                    Intent in = new Intent(this, LoginActivity.class);
                    in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(in);
                    finish();
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    // Kills this app's own process once the login screen has been requested.
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        }
        // Resets the shared executed counter and list in CommonEventsClass each time this screen
        // is created.
        CommonEventsClass.newExecutedCount = 0;
        if (CommonEventsClass.currentExecutedList != null)
            CommonEventsClass.currentExecutedList.clear();
        // Starts empty; rows arrive only once the timer task runs after onResume.
        executedOrderList = new ArrayList<>();
        executedPositionAdapter = new ExecutedPositionAdapter(ExecutedPositionsActivity.this, executedOrderList);
        executedPositionListView.setAdapter(executedPositionAdapter);
        // The inner check always holds here because the list was just created, so the empty view
        // is set whenever CommonEventsClass.executedCount is positive.
        if (CommonEventsClass.executedCount > 0) {
            if (executedOrderList.size() == 0) {
                executedPositionListView.setEmptyView(findViewById(R.id.emptyElement));
            }
        }
        // Tapping a row toggles its selection: with "3" selected, a tap on row 3 clears it to null
        // and a tap on row 5 sets "5"; a null or blank value means no row is selected.
        executedPositionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                if (ExecutedPositionAdapter.mSelectedItem != null
                        && ExecutedPositionAdapter.mSelectedItem.trim().length() > 0) {
                    if (Integer.parseInt(ExecutedPositionAdapter.mSelectedItem) == position) {
                        ExecutedPositionAdapter.mSelectedItem = null;
                        executedPositionAdapter.notifyDataSetChanged();
                    } else {
                        ExecutedPositionAdapter.mSelectedItem = String.valueOf(position);
                        executedPositionAdapter.notifyDataSetChanged();
                    }
                } else {
                    ExecutedPositionAdapter.mSelectedItem = String.valueOf(position);
                    executedPositionAdapter.notifyDataSetChanged();
                }
                // Posted so the request runs after the adapter has redrawn the row, then asks the
                // list to scroll the whole row into view.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        Rect r = new Rect();
                        view.getDrawingRect(r);

                        parent.requestChildRectangleOnScreen(view, r, false);
                    }
                });
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Any exception from registering or loading is printed and swallowed, so the screen still
        // resumes.
        try {
            Log.w("traderlog", "network problem3");
            // Recreated if missing so registerReceiver always gets a receiver and a filter.
            if (networkChangeReceiver == null) networkChangeReceiver = new NetworkChangeReceiver();
            if (filter == null)
                filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            // Paired with unregisterReceiver in onPause.
            registerReceiver(networkChangeReceiver, filter);
            // The refresh starts only with a live adapter; otherwise the reconnect dialog is
            // shown, as in onCreate.
            if (ApplicationConstants.getCurrent() != null && ApplicationConstants.getCurrent().getAdapter() != null) {
                Log.w("traderlog", "loading");
                showExecutedOrderList();
            } else {
                unableTOConnectConfirmation = UtilityClass.showUnableTOConnect(this,
                        ResourceConstant.CONNECTION_FAILED, ResourceConstant.UNABLE_TO_CONNECT_RELOGIN);
                if (unableTOConnectConfirmation != null && !unableTOConnectConfirmation.isShowing())
                    unableTOConnectConfirmation.show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (networkChangeReceiver != null)
            unregisterReceiver(networkChangeReceiver);
        // Stopping the timer keeps the list from refreshing in the background;
        // showExecutedOrderList starts it again on the next resume.
        if (mUITimer != null)
            mUITimer.stopUpdates();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (customLogout != null) customLogout.removeListener();
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour without calling super: it drops the listener, starts
        // WatchListActivity with CLEAR_TOP so an existing instance comes forward, and finishes
        // this screen with a slide animation.
        if (customLogout != null) customLogout.removeListener();
        intent = new Intent(this, WatchListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * The header text acts as a back button.
     */
    @OnClick(R.id.tv_executed_position_more)
    void onBackClick() {
        onBackPressed();
    }

    private void showExecutedOrderList() {

        // True only if the list was never created; after onCreate it exists, so this branch just
        // guards first use.
        if (executedOrderList == null) {
            executedOrderList = new ArrayList<>();
            executedPositionAdapter = new ExecutedPositionAdapter(ExecutedPositionsActivity.this, executedOrderList);
            executedPositionListView.setAdapter(executedPositionAdapter);
            executedPositionListView.setEmptyView(findViewById(R.id.emptyElement));
        }


        // The timer is built once with its task and 1000 as its period argument; later calls only
        // restart it.
        if (mUITimer == null) {
            mUITimer = new UITimer(new Runnable() {
                @Override
                public void run() {
                    // Without an adapter, the list is not rebuilt and only the redraw below runs.
                    if (communicatorAdapter != null) {
                        if (executedOrderList != null)
                            executedOrderList.clear();
                        iaccount = communicatorAdapter.getAccounts();
                        // Orders from every account are joined into one list; an account returning
                        // null adds nothing.
                        for (int j = 0; j < iaccount.length; j++) {
                            OpenOrder[] o = iaccount[j].getExecutedOrders().GetExecutedOrders();
                            // A null order array from an account shows mDialog when one is set and
                            // not already visible.
                            if (o == null) {
                                if (mDialog != null) {
                                    if (false == mDialog.isShowing()) {
                                        mDialog.show();
                                    }
                                }
                            } else {
                                if (mDialog != null) {
                                    if (false == mDialog.isShowing()) {
                                        mDialog.dismiss();
                                    }
                                }
                            }

                            if (o != null) {
                                for (int i = 0; i < o.length; i++) {
                                    executedOrderList.add(o[i]);
                                }
                            }
                        }

                        // sort orders by order id, newest first.
                        Collections.sort(executedOrderList, new Comparator<OpenOrder>() {
                            @Override
                            public int compare(OpenOrder openOrder1, OpenOrder openOrder2) {
                                // Sorts by order id, largest first: for ids 5 and 9, compare(5, 9)
                                // returns 4, a positive value, so order 9 is placed ahead of order
                                // 5.
                                int value1 = openOrder1.getOrderId();
                                int value2 = openOrder2.getOrderId();
                                return (value2 - value1);
                            }
                        });
                    }

                    // Redraws after every tick, even when there is no adapter connection.
                    if (executedPositionAdapter != null) {
                        executedPositionAdapter.notifyDataSetChanged();
                    }
                }
            }, 1000);
            mUITimer.startUpdates();
        } else {
            mUITimer.startUpdates();
        }
    }

}
