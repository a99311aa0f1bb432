/*
 * Shows the cancelled orders of every account the communicator adapter reports, in a list rebuilt
 * by a repeating UI timer. onCreate binds the views and either attaches a logout listener to the
 * shared adapter or shows the unable-to-connect dialog. It then wires the list to a single reused
 * ArrayList and resets the shared cancelled-order counters in CommonEventsClass. onResume
 * registers the connectivity receiver and starts the timer, and onPause unregisters the receiver
 * and stops the timer, so refreshing pauses while the screen is in the background. Pressing back
 * returns to the watch list with the stack above it cleared.
 */
package com.brilaria.traderclient;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;
import fenroNix.Trading.ComponentModel.UITimer;
import fenroNix.Trading.Trade.IAccount;
import fenroNix.Trading.Trade.Order;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilaria.adapters.CancelledOrderAdapter;
import com.brilaria.ax1traderClient.R;
import com.brilaria.commonevents.CommonEventsClass;
import com.brilaria.networkcheck.NetworkChangeReceiver;
import com.brilaria.utils.ApplicationConstants;
import com.brilaria.utils.ResourceConstant;
import com.brilaria.utils.UtilityClass;

import java.util.ArrayList;
import java.util.Collections;

public class CancelledOrderActivity extends AppBaseMenuActivity{

    private IntentFilter filter;
    private NetworkChangeReceiver networkChangeReceiver;

    /**
     * The same list instance is shared with cancelledAdapter; the timer clears and refills it in
     * place, so the adapter always renders this object and only needs notifyDataSetChanged.
     */
    private ArrayList<Order> cancelledOrderList;
    private CommunicatorAdapter communicatorAdapter;

    /**
     * Created lazily on the first showCancelledOrderList call that finds a connection, then only
     * started and stopped across resume and pause.
     */
    private UITimer mUITimer;

    private CancelledOrderAdapter cancelledAdapter;
    private Intent intent;
    private Dialog unableTOConnectConfirmation;

    /**
     * Accounts fetched on the most recent timer tick; overwritten on every refresh.
     */
    private IAccount[] iaccount;

    @BindView(R.id.list_view_cancelled_order)
    ListView selltedPositionListView;

    @BindView(R.id.tv_title_content)
    TextView txtTitleContent;

    @BindView(R.id.txt_label_symbol)
    TextView txtLableSymbol;

    @BindView(R.id.bottomScroller)
    HorizontalScrollView scrollView;

    @BindView(R.id.fl_working)
    FrameLayout flWorkingOrder;

    @BindView(R.id.relative_layout_cancelled_order_title_holder)
    RelativeLayout titleHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.cancelledorder_activity);
        ButterKnife.bind(this);
        txtTitleContent.setText(getResources().getString(R.string.R88));
        txtLableSymbol.setText(UtilityClass.getRelevantString(CancelledOrderActivity.this, R.string.R11));

        UtilityClass.showBackground(bottomCancelled,this);

        // Posted so it runs after layout, when flWorkingOrder has real coordinates; before the
        // first layout pass getLeft and getTop would both be zero.
        scrollView.post(new Runnable() {
            public void run() {
                Log.i("ScrollView","Runnable");
                scrollView.scrollTo(flWorkingOrder.getLeft(), flWorkingOrder.getTop());
            }
        });


        // Both the current session and its adapter must exist to attach the listener; otherwise
        // the unable-to-connect dialog is shown, and only if it is not already showing.
        if (ApplicationConstants.getCurrent()!=null && ApplicationConstants.getCurrent().getAdapter()!=null) {
            communicatorAdapter = ApplicationConstants.getCurrent().getAdapter();
            customLogout = new CommonEventsClass(this,communicatorAdapter);
            customLogout.addListener();
        } else {
            unableTOConnectConfirmation = UtilityClass.showUnableTOConnect(CancelledOrderActivity.this, ResourceConstant.CONNECTION_FAILED, ResourceConstant.UNABLE_TO_CONNECT_RELOGIN);
            if (unableTOConnectConfirmation!=null && !unableTOConnectConfirmation.isShowing()) {
                unableTOConnectConfirmation.show();
            }
        }

        // The adapter keeps this reference, so later refreshes must mutate this list rather than
        // assign a new one.
        cancelledOrderList=new ArrayList<Order>();
        cancelledAdapter=new CancelledOrderAdapter(CancelledOrderActivity.this,cancelledOrderList);
        selltedPositionListView.setAdapter(cancelledAdapter);

        // The list was created just above and is still empty, so in effect the empty view is set
        // only when the shared cancelledCount is positive.
        if (CommonEventsClass.cancelledCount>0 && cancelledOrderList.size()==0) {
            selltedPositionListView.setEmptyView(findViewById(R.id.emptyElement));
        }


        selltedPositionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, long id) {
                // mSelectedItem is a static String holding the selected row position, shared by
                // all CancelledOrderAdapter instances; tapping the selected row clears it and
                // tapping any other row moves it. Example: with "3" selected, tapping row 3 sets
                // null and tapping row 5 sets "5".
                if (CancelledOrderAdapter.mSelectedItem!=null && CancelledOrderAdapter.mSelectedItem.trim().length() > 0) {
                    if (Integer.parseInt(CancelledOrderAdapter.mSelectedItem)==position) {
                        CancelledOrderAdapter.mSelectedItem = null;
                        cancelledAdapter.notifyDataSetChanged();
                    } else {
                        CancelledOrderAdapter.mSelectedItem = String.valueOf(position);
                        cancelledAdapter.notifyDataSetChanged();
                    }
                } else {
                    CancelledOrderAdapter.mSelectedItem = String.valueOf(position);
                    cancelledAdapter.notifyDataSetChanged();
                }

                // Posted so the tapped row is brought fully on screen after the adapter redraw,
                // using the row's own bounds in its local coordinates.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        Rect parentRect = new Rect();
                        view.getDrawingRect(parentRect);
                        adapterView.requestChildRectangleOnScreen(view, parentRect, false);
                    }
                });
            }
        });

        // Resets shared static state in CommonEventsClass each time this screen is created; the
        // clear runs only if that list has already been created.
        CommonEventsClass.newCancelledCount=0;
        if (CommonEventsClass.currentCancelledList!=null) {
            CommonEventsClass.currentCancelledList.clear();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // The receiver and filter are created once and reused, so each resume registers the
            // same receiver that onPause unregisters.
            if (networkChangeReceiver == null) {
                networkChangeReceiver = new NetworkChangeReceiver();
            }
            if (filter == null) {
                filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            }
            registerReceiver(networkChangeReceiver, filter);

            // Any exception from registration or from starting the refresh is printed and
            // otherwise ignored.
            showCancelledOrderList();

        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pairs with the registration in onResume.
        if (networkChangeReceiver!=null) {
            unregisterReceiver(networkChangeReceiver);
        }


        // Stopping the timer halts the per-second rebuilds while the screen is hidden; onResume
        // restarts the same timer.
        if (mUITimer!=null) {
            mUITimer.stopUpdates();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the logout listener added in onCreate; customLogout is null when onCreate found
        // no connection.
        if (customLogout!=null) {
            customLogout.removeListener();
        }
    }

    @Override
    public void onBackPressed() {
        if (customLogout!=null) {
            customLogout.removeListener();
        }
        // CLEAR_TOP closes every activity above an existing WatchListActivity in the task instead
        // of stacking a new copy on top.
        intent=new Intent(CancelledOrderActivity.this, WatchListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        // Called after finish to replace the default exit animation with a slide to the right.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    private void showCancelledOrderList() {

        // Rebuilds the list, adapter and empty view only if the list reference has been lost since
        // onCreate.
        if (cancelledOrderList==null) {
            cancelledOrderList = new ArrayList<Order>();
            cancelledAdapter = new CancelledOrderAdapter(CancelledOrderActivity.this, cancelledOrderList);
            selltedPositionListView.setAdapter(cancelledAdapter);
            selltedPositionListView.setEmptyView(findViewById(R.id.emptyElement));
        }

        if (ApplicationConstants.getCurrent()!=null && ApplicationConstants.getCurrent().getAdapter()!=null) {
            // The timer is built once; both branches then start it, so later calls just restart
            // the existing timer.
            if (mUITimer==null) {
                // Reloads the cancelled orders of all accounts every second
                mUITimer = new UITimer(new Runnable() {
                    @Override
                    public void run() {
                        // Each tick rebuilds the list from scratch: clear it, append the cancelled
                        // orders of every account in account order, then sort by Order's natural
                        // ordering. Example: two accounts with 2 and 3 cancelled orders give 5
                        // entries before sorting.
                        if (communicatorAdapter!=null) {
                            if (cancelledOrderList!=null) {
                                cancelledOrderList.clear();
                            }
                            iaccount = communicatorAdapter.getAccounts();
                            for (int i = 0; i < iaccount.length; i++) {
                                Order[] tmp = iaccount[i].getCancelledOrders().GetCancelledOrders();
                                for (int j = 0; j < tmp.length; j++) {
                                    cancelledOrderList.add(tmp[j]);
                                }
                            }
                            Collections.sort(cancelledOrderList);
                        }

                        // Notifying after the rebuild makes the ListView redraw from the new
                        // contents; it also runs when communicatorAdapter is null.
                        if (cancelledAdapter!=null) {
                            cancelledAdapter.notifyDataSetChanged();
                        }
                    }
                }, 1000);

                mUITimer.startUpdates();
            } else {
                mUITimer.startUpdates();
            }
        } else {
            // Without a connection no timer is created, so the list stays empty and the dialog is
            // shown only if it is not already visible.
            unableTOConnectConfirmation = UtilityClass.showUnableTOConnect(CancelledOrderActivity.this, ResourceConstant.CONNECTION_FAILED, ResourceConstant.UNABLE_TO_CONNECT_RELOGIN);
            if (unableTOConnectConfirmation!=null && !unableTOConnectConfirmation.isShowing()) {
                unableTOConnectConfirmation.show();
            }
        }
    }
}
