/*
 * Shows the pending orders of every account held by the current communicator adapter in a list
 * that a UITimer refreshes while the screen is resumed. onCreate binds the views, hands the
 * WorkingAdapter an empty orderList and sets up tap selection. onResume registers the connectivity
 * receiver and starts the refresh through showWorkingList; onPause unregisters the receiver and
 * stops the timer. The refresh clears and refills that same list in place, then notifies the
 * adapter. When no adapter is available, an unable-to-connect dialog is shown instead.
 */
package com.brilaria.traderclient;

import android.app.Dialog;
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
import fenroNix.Trading.Trade.Order;
import fenroNix.Trading.Trade.OrderType;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilaria.adapters.WorkingAdapter;
import com.brilaria.ax1traderClient.R;
import com.brilaria.commonevents.CommonEventsClass;
import com.brilaria.networkcheck.NetworkChangeReceiver;
import com.brilaria.utils.ApplicationConstants;
import com.brilaria.utils.ResourceConstant;
import com.brilaria.utils.UtilityClass;

import java.util.ArrayList;
import java.util.Collections;

public class WorkingActivity extends AppBaseMenuActivity {

	@BindView(R.id.list_view_working)
	ListView workingListView;
	@BindView(R.id.txt_label_symbol)
	TextView txtLabelSymbol;
	@BindView(R.id.bottomScroller)
	HorizontalScrollView scrollView;
	@BindView(R.id.fl_unfixed_order)
	FrameLayout flUnfixedOrder;
	private WorkingAdapter workingListAdapter;
	private Dialog unableTOConnectConfirmation;
	private NetworkChangeReceiver networkChangeReceiver;
	private IntentFilter filter;

	private ArrayList<Order> orderList = null;
	private IAccount[] iaccount;
	private UITimer mUITimer;

	private CommunicatorAdapter communicatorAdapter;


	@BindView(R.id.tv_title_content)
	TextView workingTitle;

	Intent intent;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.working_activity);

        ButterKnife.bind(this);

		txtLabelSymbol.setText(UtilityClass.getRelevantString(WorkingActivity.this,R.string.R11));
		UtilityClass.showBackground(bottomWorking, WorkingActivity.this);
		workingTitle.setText(getResources().getString(R.string.R261));
		// Posted so the scroll runs after layout, when getLeft and getTop hold real positions; the
		// enable_product_delivery_mode flag picks which bottom item is brought into view.
		scrollView.post(new Runnable() {
			@Override
			public void run() {
				Log.i("ScrollView","Runnable");
				if(getResources().getBoolean(R.bool.enable_product_delivery_mode)){
					scrollView.scrollTo(flUnfixedOrder.getLeft(), flUnfixedOrder.getTop());
				}else{
					scrollView.scrollTo(bottomAdvancedWatchList.getLeft(), bottomAdvancedWatchList.getTop());
				}
			}
		});
		networkChangeReceiver = new NetworkChangeReceiver();
		filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");

		// The logout listener is added only when an adapter exists, so customLogout stays null
		// otherwise. The dialog is shown only if it is not already showing.
		if (ApplicationConstants.getCurrent() != null && ApplicationConstants.getCurrent().getAdapter() != null) {
			communicatorAdapter = ApplicationConstants.getCurrent().getAdapter();
			customLogout = new CommonEventsClass(this, communicatorAdapter);
			customLogout.addListener();
		} else {
			unableTOConnectConfirmation = UtilityClass.showUnableTOConnect(this,
					ResourceConstant.CONNECTION_FAILED, ResourceConstant.UNABLE_TO_CONNECT_RELOGIN);
			if (unableTOConnectConfirmation != null && !unableTOConnectConfirmation.isShowing())
				unableTOConnectConfirmation.show();
		}


		orderList = new ArrayList<>();
		// The adapter keeps this exact list object, so later refills show up after
		// notifyDataSetChanged.
		workingListAdapter = new WorkingAdapter(this, orderList);

		workingListView.setAdapter(workingListAdapter);
		// orderList was just created and is empty, so only CommonEventsClass.pendingCount decides
		// whether the empty view is set.
		if(CommonEventsClass.pendingCount>0){
			if(orderList.size()==0){
				workingListView.setEmptyView(findViewById(R.id.emptyElement));
			}
		}
		workingListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// mSelectedItem holds the selected row position as text and is shared statically
				// with WorkingAdapter. With "3" selected, tapping row 3 sets it to null and
				// tapping row 5 sets it to "5".
				if (WorkingAdapter.mSelectedItem != null && WorkingAdapter.mSelectedItem.trim().length() > 0) {
					if (Integer.parseInt(WorkingAdapter.mSelectedItem) == position) {
						WorkingAdapter.mSelectedItem = null;
						workingListAdapter.notifyDataSetChanged();
					} else {
						WorkingAdapter.mSelectedItem = String.valueOf(position);
						workingListAdapter.notifyDataSetChanged();
					}
				} else {
					WorkingAdapter.mSelectedItem = String.valueOf(position);
					workingListAdapter.notifyDataSetChanged();
				}


				// Runs after the rows redraw and asks the list to scroll until the whole tapped
				// row is visible.
				view.post(new Runnable() {
					@Override
					public void run() {
						Rect scrollBounds = new Rect();
						view.getDrawingRect(scrollBounds);
						parent.requestChildRectangleOnScreen(view, scrollBounds, false);
					}
				});

			}
		});

		// Opening this screen resets the shared new-pending counter and empties the shared current
		// pending list.
		CommonEventsClass.newPendingCount=0;
		if(CommonEventsClass.currentPendingList!=null){
		    CommonEventsClass.currentPendingList.clear();
        }
	}

	@Override
	protected void onResume() {
		super.onResume();


		try {
			if (networkChangeReceiver == null)
				networkChangeReceiver = new NetworkChangeReceiver();

			if (filter == null)
				filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");

			// Registered on each resume and unregistered in onPause, so the two calls stay paired.
			registerReceiver(networkChangeReceiver, filter);

			if (ApplicationConstants.getCurrent() != null && ApplicationConstants.getCurrent().getAdapter() != null) {
				showWorkingList();
			} else {
				unableTOConnectConfirmation = UtilityClass.showUnableTOConnect(this,
						ResourceConstant.CONNECTION_FAILED, ResourceConstant.UNABLE_TO_CONNECT_RELOGIN);
				if (unableTOConnectConfirmation != null && !unableTOConnectConfirmation.isShowing())
					unableTOConnectConfirmation.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		if (networkChangeReceiver != null)
			unregisterReceiver(networkChangeReceiver);

		if(mUITimer!=null){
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
		if (customLogout != null)
			customLogout.removeListener();
	}

	@Override
	public void onBackPressed() {
		if (customLogout != null)
			customLogout.removeListener();
		// CLEAR_TOP removes activities above an existing WatchListActivity. The transition
		// override comes after finish so the slide animation applies to this exit.
		intent=new Intent(this,WatchListActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
		overridePendingTransition (R.anim.slide_in_left, R.anim.slide_out_right);
	}

	private void showWorkingList() {
		// Rebuilds the list and adapter only when orderList is null; normally onCreate has already
		// set both.
		if (orderList == null) {
			orderList = new ArrayList<>();
			workingListAdapter = new WorkingAdapter(this, orderList);
			workingListView.setAdapter(workingListAdapter);
		}

		if (mUITimer == null) {
			// Each run rebuilds orderList from scratch. It walks every account's pending orders,
			// drops the two market-maker quote types and sorts the rest by Order's natural
			// ordering. For example, two accounts with 3 and 1 pending orders, one of them a
			// MarketMakerQuote, leave 3 rows.
			mUITimer=new UITimer(new Runnable() {
				@Override
				public void run() {
					if(communicatorAdapter!=null){
						if(orderList!=null)
							orderList.clear();

						iaccount = communicatorAdapter.getAccounts();
						for (int i = 0; i < iaccount.length; i++) {
							Order[] ords = iaccount[i].getPendingOrders().GetPendingOrders();
							for (int j = 0; j < ords.length; j++) {
								if(ords[j].getOrderType()!= OrderType.MarketMakerEPLQuote && ords[j].getOrderType()!= OrderType.MarketMakerQuote) {
									orderList.add(ords[j]);
								}
							}
						}
						Collections.sort(orderList);
					}
						// The adapter is notified even when communicatorAdapter is null; the list
						// is then left unchanged.
						if(workingListAdapter!=null){
							workingListAdapter.notifyDataSetChanged();
						}
				}
			},1000);
			mUITimer.startUpdates();
		} else {
			// A timer from an earlier resume is restarted, not rebuilt.
			mUITimer.startUpdates();

		}
	}
}
