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
 * UnfixedOpenOrderActivity class displays the unfixed delivery open orders of all accounts.
 */
public class UnfixedOpenOrderActivity extends AppBaseMenuActivity {
    /* references */

    /**
     * Instance to communicate with the server
     */
    private CommunicatorAdapter communicatorAdapter;
    /**
     * list to hold the unfixed delivery open orders
     */
    private ArrayList<OpenOrder> openOrdersList;
    /**
     * UI timer to fetch the updated data
     */
    private UITimer mUITimer;
    private Intent intent;
    private IAccount[] iaccount;
    /* end references */
    /* variables */
    /**
     * Variable to store the Net profit and loss
     */
    private double netPL;
    /**
     * This is public and static, so it is shared by every instance and can be changed from other
     * classes.
     */
    public static boolean canCloseEnabled;

    /* end variables */
    /* UI references */
    /**
     * TextView to display Net PL value
     */
    @BindView(R.id.tv_total_value)
    TextView netPLValue;

    /**
     * List view to display the open orders
     */
    @BindView(R.id.list_view_open)
    ListView openPositionList;

    @BindView(R.id.tv_title_content)
    TextView txtTitleContent;

    @BindView(R.id.txt_label_symbol)
    TextView txtLabelSymbol;

    @BindView(R.id.txt_label_trading_mode)
    TextView txtLabelTradingMode;

    /**
     * Title of Open position activity
     */
    @BindView(R.id.tv_open_title)
    TextView openPositionsActivityTitle;
    /**
     * Horizontal scroll view of the bottom side bar
     */
    @BindView(R.id.bottomScroller)
    HorizontalScrollView scrollView;
    /**
     * The network change receiver
     */
    private NetworkChangeReceiver networkChangeReceiver;
    /**
     * Intent filter to receive the connectivity action
     */
    private IntentFilter filter;
    /**
     * Adapter class for the list view
     */
    private OpenListAdapter openListAdapter;
    /**
     * Reconnect dialog; it is kept so that a repeat check can skip showing it while it is already
     * visible.
     */
    private Dialog unableTOConnectConfirmation;
    /*  end UI references */

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, or the platform throws when the content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.open_activity);
        ButterKnife.bind(this );
        // Any failure during setup is printed and swallowed. The counters below are still reset
        // afterward.
        try {
            txtLabelSymbol.setText(UtilityClass.getRelevantString(this, R.string.R11));
            UtilityClass.showBackground(bottomUnfixedOrder,this);
            // In product delivery mode the trading mode label is hidden, and the bottom bar
            // scrolls to the advanced watch list instead.
            if (getResources().getBoolean(R.bool.enable_product_delivery_mode)) {
                txtLabelTradingMode.setVisibility(View.GONE);
            } else {
                txtLabelTradingMode.setVisibility(View.VISIBLE);
            }



            txtTitleContent.setText(getResources().getString(R.string.R11073));

            /* bringing the particular scroll view to the top of the visible area */
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    Log.i("ScrollView", "Runnable");
                    if (getResources().getBoolean(R.bool.enable_product_delivery_mode)) {
                        scrollView.scrollTo(bottomAdvancedWatchList.getLeft(), bottomAdvancedWatchList.getTop());
                    } else {
                        scrollView.scrollTo(bottomWatchList.getLeft(), bottomWatchList.getTop());
                    }
                }
            });

            /* referencing the network change receiver to get the connection changes */
            networkChangeReceiver = new NetworkChangeReceiver();
            /* initialize the intent filter to get the CONNECTIVITY_CHANGE action */
            filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

            // The list and adapter are created only when connected. Otherwise openListAdapter
            // stays null until updateOpenList creates both.
            if (ApplicationConstants.getCurrent() != null && ApplicationConstants.getCurrent().getAdapter() != null) {
                communicatorAdapter = ApplicationConstants.getCurrent().getAdapter(); // getting instance to communicate with server
                customLogout=new CommonEventsClass(UnfixedOpenOrderActivity.this,communicatorAdapter);
                customLogout.addListener();
                openOrdersList = new ArrayList<OpenOrder>();                                        // initializing the open order list
                openListAdapter = new OpenListAdapter(this, openOrdersList, communicatorAdapter);   // initializing the open order custom adapter
                openPositionList.setAdapter(openListAdapter);                                       // setting the adapter to the open position list

            } else {
                unableTOConnectConfirmation = UtilityClass.showUnableTOConnect(UnfixedOpenOrderActivity.this, ResourceConstant.CONNECTION_FAILED,
                        ResourceConstant.UNABLE_TO_CONNECT_RELOGIN);
                if (unableTOConnectConfirmation != null && !unableTOConnectConfirmation.isShowing())
                    unableTOConnectConfirmation.show();
            }

            /* On click listener to the list view item, when it get selected the row should be highlighted */
            openPositionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(final AdapterView<?> parent, final View view, int position, long id) {
                    if (OpenListAdapter.mSelectedItem != null && OpenListAdapter.mSelectedItem.trim().length() > 0) {
                        // mSelectedItem is the selected row position as a string, and it is shared
                        // with the adapter. Tapping the selected row again clears it.
                        if (Integer.parseInt(OpenListAdapter.mSelectedItem) == position) {
                            OpenListAdapter.mSelectedItem = null;
                            openListAdapter.notifyDataSetChanged();
                        } else {
                            OpenListAdapter.mSelectedItem = String.valueOf(position);
                            openListAdapter.notifyDataSetChanged();
                        }
                    } else {
                        OpenListAdapter.mSelectedItem = String.valueOf(position);
                        openListAdapter.notifyDataSetChanged();
                    }
                    /*To bring the clicked list item onto the screen when clicked */
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            Rect posRect = new Rect();
                            // parent is checked here but view is not; both are final captures of
                            // the clicked row.
                            if (parent != null) {
                                view.getDrawingRect(posRect);
                                parent.requestChildRectangleOnScreen(view, posRect, false);
                            }
                        }
                    });


                }
            });



        } catch (Exception e) {
            e.printStackTrace();
        }
        // The unfixed-order badge count and pending list are reset each time the screen is
        // created.
        CommonEventsClass.newUnfixedCount=0;
        if(CommonEventsClass.currentUnfixedOrderList!=null)
            CommonEventsClass.currentUnfixedOrderList.clear();

    }

    /* lifecycle methods */

    /**
     * When activity is resumed the data fetch is done and updated periodically.
     */
    @Override
    protected void onResume() {
        super.onResume();

        try {
            /* registering the connectivity action to network change receiver */
            if (networkChangeReceiver == null)
                networkChangeReceiver = new NetworkChangeReceiver();

            if (filter == null)
                filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

            // This is paired with unregisterReceiver in onPause, once per resume and pause cycle.
            registerReceiver(networkChangeReceiver, filter);

            if (ApplicationConstants.getCurrent() != null && ApplicationConstants.getCurrent().getAdapter() != null) {
                /* update the open order list */
                updateOpenList();
            } else {
                unableTOConnectConfirmation = UtilityClass.showUnableTOConnect(UnfixedOpenOrderActivity.this, ResourceConstant.CONNECTION_FAILED,
                        ResourceConstant.UNABLE_TO_CONNECT_RELOGIN);
                if (unableTOConnectConfirmation != null && !unableTOConnectConfirmation.isShowing())
                    unableTOConnectConfirmation.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Stopping the timer and unregister the network change receiver
     */
    @Override
    protected void onPause() {
        super.onPause();
        /* unregister network Receiver */
        if (networkChangeReceiver != null) {
            unregisterReceiver(networkChangeReceiver);
        }
        /* stop the timer task */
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
        if (customLogout != null) {
            customLogout.removeListener();
        }
    }


    /**
     * If back key is pressed it moves to the watch list screen
     */
    @Override
    public void onBackPressed() {
        // The listener is removed before leaving, so that logout events stop reaching this
        // activity.
        if (customLogout != null) {
            customLogout.removeListener();
        }
        intent = new Intent(UnfixedOpenOrderActivity.this, WatchListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }


    /**
     * the method has the timer task, which is having instance of runnable and with given time interval the
     * open orders are fetched from server and updated.
     */
    private void updateOpenList() {
        // The list is null only when onCreate found no connection; in that case
        // communicatorAdapter is taken from the current connection here.
        if (communicatorAdapter == null)
            communicatorAdapter = ApplicationConstants.getCurrent().getAdapter();
        if (openOrdersList == null) {
            openOrdersList = new ArrayList<OpenOrder>();
            openListAdapter = new OpenListAdapter(this, openOrdersList, communicatorAdapter);
            openPositionList.setAdapter(openListAdapter);
        }

        if (mUITimer == null) {
            mUITimer = new UITimer(new Runnable() {
                @Override
                public void run() {
                    // With no adapter, the tick skips loading and only refreshes or rebuilds the
                    // adapter below.
                    if (communicatorAdapter != null) {
                        /* if list is not null clear it until new order is added to list */
                        if (openOrdersList != null)
                            openOrdersList.clear();
                        /* fetch the latest unfixed delivery open orders and store them in the list */
                        iaccount = communicatorAdapter.getAccounts();
                        // The total sums unrealised P/L only for the orders kept. For example, 10
                        // and -4 give 6.00, shown in green.
                        netPL = 0;
                        OpenOrder[] openOrders;
                        for (int i = 0; i < iaccount.length; i++) {
                            openOrders = iaccount[i].getOpenOrders().GetOpenOrders();
                            for (int j = 0; j < openOrders.length; j++) {
                                // Only orders tagged DeliveryUnFixed or DeliveryUnFixedDelivered
                                // are listed and counted in the total.
                                if (openOrders[j].getOrderTag() == OrderTag.DeliveryUnFixed||openOrders[j].getOrderTag()== OrderTag.DeliveryUnFixedDelivered) {
                                    openOrdersList.add(openOrders[j]);
                                    netPL = netPL + openOrders[j].getUnrealisedPl(); /* calculating the PL value*/
                                }
                            }
                        }
                        /* sorting the data by order ID, newest first */
                        Collections.sort(openOrdersList, new Comparator<OpenOrder>() {
                            @Override
                            public int compare(OpenOrder lhs, OpenOrder rhs) {
                                // This gives descending order-ID order. Subtracting IDs can
                                // overflow for IDs that are far apart.
                                return rhs.getOrderId() - lhs.getOrderId();
                            }
                        });
                        /* display the total PL and its color */
                        netPLValue.setText(StringHelper.formatAmountValue(netPL,"#,##0.00"));
                        // A total of exactly zero is shown in red.
                        if (netPL > 0) {
                            netPLValue.setTextColor(getResources().getColor(R.color.green));
                        } else {
                            netPLValue.setTextColor(getResources().getColor(R.color.red));
                        }
                    }
                    // After an offset in OffsetPositionActivity, a fresh adapter is set once and
                    // the flag is reset. A null adapter also leads to creating a new one.
                    if (openListAdapter != null && !OffsetPositionActivity.isOffseted) { // if adapter is not null and nothing was offset, refresh it with the updated data.
                        openListAdapter.notifyDataSetChanged();
                    } else { // otherwise create a new adapter and set it to the list view
                        OffsetPositionActivity.isOffseted = false;
                        openListAdapter = new OpenListAdapter(UnfixedOpenOrderActivity.this, openOrdersList, communicatorAdapter);
                        openPositionList.setAdapter(openListAdapter);
                    }
                }
            }, 1000);
            // This starts the refresh every 1000 units, as given to UITimer; onPause stops it and
            // later resumes restart it.
            mUITimer.startUpdates();
        } else {
            mUITimer.startUpdates();
        }
    }

}
