/*
 * Shows the symbols of the current watch list in a grid that is redrawn every second, and lets the
 * user place a market buy or sell on a tapped symbol from a popup. A tap collects the tradable
 * accounts whose group holds the symbol and opens the popup; a buy or sell tap runs
 * placeMarketOrder, then showConfirmationDialog, then placeConfirmedOrder, which stores the result
 * in placedPendingOrder. Order-status, position-status and symbol-list events from
 * CommunicatorAdapter are subscribed in onResume and removed in onPause and onDestroy. Each event
 * is posted to handlerTest, which matches it against placedPendingOrder by pending or request id
 * to show a pending, executed or rejection dialog. Account and quantity selection live in shared
 * fields that every popup resets.
 */
package com.brilaria.traderclient;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;
import fenroNix.Adapters.Communicator.WatchListSymbolManager;
import fenroNix.Amp.OrderSource;
import fenroNix.Amp.Trade.AvailableOrderSettings;
import fenroNix.Amp.Trade.OrderTag;
import fenroNix.Amp.Trade.TimeInForce;
import fenroNix.Amp.Trade.UnitsExp;
import fenroNix.Eventing.EventArgs;
import fenroNix.Eventing.Interfaces.Event;
import fenroNix.Eventing.Interfaces.GenericEventListener;
import fenroNix.LanguageSetting.LanguageSetting;
import fenroNix.Trading.ComponentModel.UITimer;
import fenroNix.Trading.Data.ISymbol;
import fenroNix.Trading.Data.PriceTrend;
import fenroNix.Trading.Data.Symbol;
import fenroNix.Trading.Exceptions.OrderValidationException;
import fenroNix.Trading.Exceptions.TraderException;
import fenroNix.Trading.Helpers.OrderHelper;
import fenroNix.Trading.Localization.AppLocalizer;
import fenroNix.Trading.Trade.DeliveryMode;
import fenroNix.Trading.Trade.IAccount;
import fenroNix.Trading.Trade.InvalidOrderInfo;
import fenroNix.Trading.Trade.InvalidOrderInfoEx;
import fenroNix.Trading.Trade.OpenOrder;
import fenroNix.Trading.Trade.Order;
import fenroNix.Trading.Trade.OrderStatus;
import fenroNix.Trading.Trade.OrderStatusEventArgs;
import fenroNix.Trading.Trade.OrderType;
import fenroNix.Trading.Trade.PendingOrder;
import fenroNix.Trading.Trade.PositionStatusEventArgs;
import fenroNix.Trading.Trade.SymbolSetting;
import fenroNix.Trading.Trade.TradingMode;
import fenroNix.Utils.DateHelper;
import fenroNix.Utils.NumberHelper;
import fenroNix.Utils.StringHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilaria.adapters.AdvanceListAdapter;
import com.brilaria.ax1traderClient.R;
import com.brilaria.commonevents.CommonEventsClass;
import com.brilaria.networkcheck.NetworkChangeReceiver;
import com.brilaria.priceformat.PriceFormat;
import com.brilaria.utils.ApplicationConstants;
import com.brilaria.utils.ResourceConstant;
import com.brilaria.utils.UtilityClass;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * customLogout, bottomAdvancedWatchList and bottomWatchList are used here but not declared in this
 * class, so they are fields inherited from AppBaseMenuActivity.
 */
public class AdvancedWatchListActivity extends AppBaseMenuActivity {
	/**
	 * These view fields are filled by ButterKnife.bind in onCreate and stay null until that call
	 * has run after setContentView.
	 */
	@BindView(R.id.tv_title_content)
	TextView txtTitleContent;
	@BindView(R.id.listview_advanced_watch_list)
	GridView advancedSymbolList;
	@BindView(R.id.bottomScroller)
	HorizontalScrollView  scrollView;

	/**
	 * Replaced by a new adapter each time updateCurrentSymbol runs. The one-second grid timer
	 * calls notifyDataSetChanged on whichever adapter is current at that moment.
	 */
	private AdvanceListAdapter advancedWatchListAdapter;
	/**
	 * Assigned only in onCreate, and only when ApplicationConstants has a current adapter. The
	 * lifecycle methods check it for null before adding or removing listeners.
	 */
	private CommunicatorAdapter communicatorAdapter;
	/**
	 * Both the filter and the receiver are created once, on the first onResume, and reused. The
	 * receiver is registered in every onResume and unregistered in every onPause.
	 */
	private IntentFilter filter;
	private NetworkChangeReceiver networkChangeReceiver;
	private Intent intent;
	private String TAG = AdvancedWatchListActivity.class.getSimpleName();
	/**
	 * alertDialog holds the most recent message dialog. orderConfirmation is the pending buy or
	 * sell confirmation; its isShowing state stops a grid tap or a second buy or sell from opening
	 * another one.
	 */
	private Dialog alertDialog, orderConfirmation;
	/**
	 * The trading popup for the tapped symbol. Grid taps are ignored while it is showing.
	 */
	private Dialog dialogAdwancedWindow;
	/**
	 * accountNumberList holds the tradable accounts whose group contains the tapped symbol, sorted
	 * by account id. iaccount is the unfiltered array it is built from.
	 */
	private ArrayList<IAccount> accountNumberList;
	private IAccount[] iaccount;
	/**
	 * These three lists are rebuilt by placeMarketOrder for each order. deliveryModeList is also
	 * read later by checkValidityVisible, so it keeps the value from the last order built.
	 */
	private ArrayList<Object> orderTypeList;
	private ArrayList<Object> deliveryModeList;
	private ArrayList<Object> timeInForceArray;
	/**
	 * The account currently shown in the popup. Swipes change it, and the buy and sell handlers
	 * read the symbol settings and place the order with it.
	 */
	private IAccount CurrentAccount;
	/**
	 * Result of the last PlaceOrder call; null until the first order is placed. handlerTest
	 * compares every incoming order or position event with its pending and request ids, so a new
	 * order replaces the previous one as the only order whose events are reported.
	 */
	private PendingOrder placedPendingOrder;
	/**
	 * Allowed quantities for CurrentAccount and the tapped symbol, stepped through by
	 * orderQuantityIndex. It is null when no account was given.
	 */
	List<Object> recivedOrderQuantity;
	/**
	 * Refreshes the grid once per second. It is created once, started on every onResume and
	 * stopped in onPause.
	 */
	private UITimer mUITimer;
	/**
	 * x1 and y1 are set on ACTION_DOWN and x2 and y2 on ACTION_UP. Only the x values decide the
	 * direction of an account swipe.
	 */
	float x1, x2,y1,y2;
	/**
	 * Positions in accountNumberList and recivedOrderQuantity. Both are reset to 0 when a popup
	 * opens and again when the account changes.
	 */
	int accountArrayIndex=0, orderQuantityIndex=0;
	/**
	 * Set true in onStart, onResume and placeConfirmedOrder, and false only in onDestroy. The
	 * handler shows result dialogs only while it is true.
	 */
	public boolean isActive=false;


	/**
	 * Inflates the layout and binds the views, scrolls the bottom bar to the watch-list button,
	 * hooks logout handling and prepares the adapter when a connection exists, and wires grid taps
	 * to the trading popup.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// To hide the title bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The no-title feature is requested before this call, because Android rejects feature
		// requests once content has been added.
		setContentView(R.layout.advanced_watchlist_activity);
		ButterKnife.bind(this);
		txtTitleContent.setText(getResources().getString(R.string.R85));
		UtilityClass.showBackground(bottomAdvancedWatchList, this);
		// The scroll is posted so that it runs after layout. Before layout, bottomWatchList's left
		// and top are still 0, and the bar would not move.
		scrollView.post(new Runnable() {
			@Override
			public void run() {
				scrollView.scrollTo(bottomWatchList.getLeft(), bottomWatchList.getTop());

			}
		});

		// Without a current adapter, communicatorAdapter stays null: no logout listener is added,
		// and later calls that use the adapter do not run through these setup steps.
		if( ApplicationConstants.getCurrent() != null && ApplicationConstants.getCurrent().getAdapter() != null){
			communicatorAdapter = ApplicationConstants.getCurrent().getAdapter();
			customLogout = new CommonEventsClass(this,communicatorAdapter);
			customLogout.addListener();
			if( ApplicationConstants.getCurrent() != null && ApplicationConstants.getCurrent().getAdapter() != null){
				communicatorAdapter.EnsureInstrumentsAdvancedInfoCreated();
			}

		}

		// Each tap opens the trading popup for the symbol at the tapped position.
		advancedSymbolList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int arg2, long arg3) {
				// The tap is ignored while either dialog is on screen, so at most one trading
				// popup or confirmation comes from grid taps at a time.
				if ((dialogAdwancedWindow == null || !dialogAdwancedWindow.isShowing()) && (orderConfirmation == null || !orderConfirmation.isShowing())) {
					// The cast holds because the adapter is built from the Symbol array returned
					// by getCurrentWatchListSymbols.
					ISymbol symbolObject = (ISymbol) adapterView.getItemAtPosition(arg2);
					showTradingOption(symbolObject);
				}
			}
		});


	}

	@Override
	protected void onStart() {
		super.onStart();
		isActive = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// isActive is set again here because onResume can follow onPause without onStart.
		isActive = true;
		//This will enable active network checking
		if (networkChangeReceiver == null) {
			networkChangeReceiver = new NetworkChangeReceiver();
		}
		if (filter == null) {
			filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
		}
		// Registered on every resume and paired with the unregister in onPause, so the receiver is
		// registered only while the activity is in the foreground.
		registerReceiver(networkChangeReceiver, filter);

		if (communicatorAdapter != null) {
			// Each listener is removed before it is added, so repeated resumes leave the adapter
			// holding at most one registration of each listener.
			communicatorAdapter.removeOrderStatusChanged(OrderStatusChangedListener,
					CommunicatorAdapter.OrderStatusChanged);
			communicatorAdapter.addOrderStatusChanged(OrderStatusChangedListener,
					CommunicatorAdapter.OrderStatusChanged);

			communicatorAdapter.removePositionStatusChanged(PositionStatusChangedListener,
					CommunicatorAdapter.PositionStatusChanged);
			communicatorAdapter.addPositionStatusChanged(PositionStatusChangedListener,
					CommunicatorAdapter.PositionStatusChanged);

			communicatorAdapter.symbolManager.removeSymbolsChanged(symbolChangedListener,
					WatchListSymbolManager.SymbolsChanged);
			communicatorAdapter.symbolManager.addSymbolsChanged(symbolChangedListener,
					WatchListSymbolManager.SymbolsChanged);
		}
		// The symbol list is reloaded first, so the timer started next refreshes an adapter that
		// holds the current watch list.
		updateCurrentSymbol();
		updateUIChanges();
	}

	@Override
	protected void onPause() {
		// Stops network checks, the grid timer and all three event subscriptions while the
		// activity is not in the foreground. Messages already queued on handlerTest are still
		// delivered.
		super.onPause();
		Log.i(TAG, "onPause------------------");
		if (networkChangeReceiver != null) {
			unregisterReceiver(networkChangeReceiver);
		}
		if (mUITimer != null) {
			// Only the grid timer is stopped here. A popup's own timer stops when that popup is
			// dismissed.
			mUITimer.stopUpdates();
		}

		if (communicatorAdapter != null) {
			communicatorAdapter.symbolManager.removeSymbolsChanged(symbolChangedListener,
					WatchListSymbolManager.SymbolsChanged);
			communicatorAdapter.removeOrderStatusChanged(OrderStatusChangedListener,
					CommunicatorAdapter.OrderStatusChanged);
			communicatorAdapter.removePositionStatusChanged(PositionStatusChangedListener,
					CommunicatorAdapter.PositionStatusChanged);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (handlerTest != null) {
			// Passing null removes every pending message and callback, so events queued before the
			// stop are not handled once the activity is no longer visible.
			handlerTest.removeCallbacksAndMessages(null);
		}
	}

	@Override
	protected void onDestroy() {
		// Removes the logout listener and the three event listeners, and clears isActive so that
		// later handler work shows no dialogs.
		super.onDestroy();
		if (customLogout != null) {
			customLogout.removeListener();
		}
		isActive = false;
		if (communicatorAdapter != null) {
			communicatorAdapter.symbolManager.removeSymbolsChanged(symbolChangedListener,
					WatchListSymbolManager.SymbolsChanged);
			communicatorAdapter.removeOrderStatusChanged(OrderStatusChangedListener,
					CommunicatorAdapter.OrderStatusChanged);
			communicatorAdapter.removePositionStatusChanged(PositionStatusChangedListener,
					CommunicatorAdapter.PositionStatusChanged);
		}
	}

	@Override
	public void onBackPressed() {
		// Removes the logout listener first, then returns to WatchListActivity. With CLEAR_TOP, an
		// existing WatchListActivity in the task is brought forward and the activities above it
		// are closed. This activity is finished after the slide animation is set.
		if (customLogout != null) {
			customLogout.removeListener();
		}
		intent = new Intent(this, WatchListActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		finish();
	}


	// Event fired up this watch list and updated in the UI used to update watchList here
	private GenericEventListener symbolChangedListener = new GenericEventListener() {
		// Carries no data. It posts message 5 so that the watch list is rebuilt on the thread that
		// owns handlerTest.
		@Override
		public void eventTriggered(Object sender, Event e) {
			Log.i("WatchList", "SymbolChangedListener");
			EventArgs eventArgsObj = (EventArgs) e;
			// handlerTest is created with the no-argument Handler constructor during activity
			// construction, so it runs on the main thread. Posting through it keeps view updates
			// on that thread whatever thread raises the event.
			Message msg = handlerTest.obtainMessage();
			msg.what = 5;
			handlerTest.sendMessage(msg);
		}
	};

	// Event to get the Order status
	private GenericEventListener OrderStatusChangedListener = new GenericEventListener() {

		// Forwards every order-status event to handlerTest as message 1, with the event arguments
		// in msg.obj. All filtering happens in the handler.
		@Override
		public void eventTriggered(Object sender, Event e) {
			Log.i("TradeTicket", "OrderStatusChangedListener");
			OrderStatusEventArgs orderStatusEventArgs = (OrderStatusEventArgs) e;
			Message msg = handlerTest.obtainMessage();
			msg.what = 1;
			msg.obj = orderStatusEventArgs;
			handlerTest.sendMessage(msg);

		}
	};

	// Event to get Position Status of Order
	private GenericEventListener PositionStatusChangedListener = new GenericEventListener() {

		// Only positions with status Executed are forwarded, as message 2; every other position
		// status is dropped here.
		@Override
		public void eventTriggered(Object sender, Event e) {
			Log.i("TradeTicket", "PositionStatusChangedListener");
			PositionStatusEventArgs positionStatusEventArgs = (PositionStatusEventArgs) e;
			if (positionStatusEventArgs.getStatus() == OrderStatus.Executed) {
				Message msg = handlerTest.obtainMessage();
				msg.what = 2;
				msg.obj = positionStatusEventArgs;
				handlerTest.sendMessage(msg);
			}

		}
	};

	// handler to handle the updates in an UI thread
	private final Handler handlerTest = new Handler() {
		// Dispatches on msg.what: 1 is an order-status change, 2 is an executed position and 5 is
		// a symbol-list change. Any exception is caught and printed, so one malformed event does
		// not end the activity.
		@Override
		public void handleMessage(Message msg) {
			// Other what values fall through every branch and do nothing.
			try {
				// order status change listener
				if (msg.what == 1) {
					Log.i(TAG, "Order status change listener");
					OrderStatusEventArgs orderStatusEventArgs = (OrderStatusEventArgs) msg.obj;
					// Events without an order, or that arrive before anything was placed, are
					// ignored.
					if (orderStatusEventArgs != null && orderStatusEventArgs.getOrder() != null) {
						Order order = orderStatusEventArgs.getOrder();
						if (placedPendingOrder != null && order != null) {
							Log.i("Order Status","Status------------->" + orderStatusEventArgs.getStatus());
							// A pending confirmation needs a positive pending id equal to the
							// placed one and status Pending. For example, placed id 42 and event
							// id 42 with Pending shows the dialog, while event id 43 shows
							// nothing.
							if ((order.getPendingId() > 0)&& (order.getPendingId() == placedPendingOrder.getPendingId()) && (orderStatusEventArgs.getStatus() == OrderStatus.Pending)) {
								// Market orders get no pending dialog; their confirmation comes
								// from the executed-position event in message 2.
								if ((placedPendingOrder.getOrderType() != OrderType.Market)&& isActive) {
									showPendingOrderConfirmation(order);
								}
							}

							// Order status rejected/cancelled
							else if (orderStatusEventArgs.getStatus() == OrderStatus.Rejected|| orderStatusEventArgs.getStatus() == OrderStatus.Cancelled) {

								// when pendingOrderCreated
								if ((order.getPendingId() > 0)&& (order.getPendingId() == placedPendingOrder.getPendingId())) {
									// In the rejected or cancelled case, the branches are tried in
									// order: a matching positive pending id, then a placed order
									// with pending id 0 and a matching request id, then an event
									// pending id of -1 with a matching request id.
									if (isActive) {

										// The rejection text is built by UtilityClass from the
										// rejected order and appended after the pending id and
										// item code.
										String message = UtilityClass.getRejectReasonMessage(AdvancedWatchListActivity.this,orderStatusEventArgs.getOrder());


										alertDialog = UtilityClass.showMessageAlertDialog(AdvancedWatchListActivity.this,
												getResources().getString(R.string.R134),
												" #" + orderStatusEventArgs.getOrder().getPendingId()+ " "+ orderStatusEventArgs.getOrder().getItemCode()+ ' '+ message,
												true);

										if (alertDialog != null && !alertDialog.isShowing()) {
											alertDialog.show();
										}
									}
								}

								// when pending order not created
								else if ((placedPendingOrder.getPendingId() == 0)&& (order.getRequestId() == placedPendingOrder.getRequestId())) {

									// Reached when the placed order never received a pending id.
									// For example, placed pending id 0 and request id 7, with an
									// event carrying pending id -1 and request id 7, lands here
									// rather than in the -1 branch below, because this test is
									// checked first.
									if (isActive) {
										alertDialog = UtilityClass.showMessageAlertDialog(AdvancedWatchListActivity.this,
												getResources().getString(R.string.R134),
												" #" + orderStatusEventArgs.getOrder().getPendingId()+ " "+ orderStatusEventArgs.getOrder().getItemCode()+ ' '+ getResources().getString(R.string.R1141),
												true);

										if (alertDialog != null	&& !alertDialog.isShowing()) {
											alertDialog.show();
										}
									}
								}

								// when Header Rejected orders
								else if (order.getPendingId() == -1
										&& order.getRequestId() == placedPendingOrder.getRequestId() && isActive) {

									// The dialog title defaults to string R134 and is replaced by
									// the order's reject reason whenever one is present.
									String message = getResources().getString(R.string.R134);

									if (order.getRejectReason() != null) {
										message = order.getRejectReason().toString();
									}

									alertDialog = UtilityClass
											.showMessageAlertDialog(
													AdvancedWatchListActivity.this,
													message,
													" #"+ orderStatusEventArgs.getOrder().getPendingId()	+ " "
															+ orderStatusEventArgs.getOrder().getItemCode()+ ' '+getResources().getString(R.string.R1141),
													true);

									if (alertDialog != null	&& !alertDialog.isShowing()) {
										alertDialog.show();
									}

								}

							}
						}
					}
				}

				// position status change listener
				else if (msg.what == 2) {

					Log.i(TAG, "Position status change listener");
					// Only an executed position whose pending id is positive and equals the placed
					// order's pending id is shown.
					PositionStatusEventArgs positionStatusEventArgs = (PositionStatusEventArgs) msg.obj;
					if (positionStatusEventArgs != null	&& positionStatusEventArgs.getOrder() != null) {
						OpenOrder order = positionStatusEventArgs.getOrder();
						Log.i("Position Status","Status------------->"+ order.getStatus());
						if (placedPendingOrder != null
								&& order != null
								&& order.getPendingId() > 0
								&& order.getPendingId() == placedPendingOrder.getPendingId()) {
							// The trade confirmation is shown only for Market orders; other order
							// types were already confirmed by the pending dialog.
							if ((placedPendingOrder.getOrderType() == OrderType.Market)&& isActive) {
								showTraderConfirmation(order);
							}
						}
					}
				}

				else if(msg.what == 5)
				{
					// Rebuilds the grid adapter from the symbol manager's current list.
					updateCurrentSymbol();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};



	/**
	 * Creates a new AdvanceListAdapter over the current watch-list symbols and sets it on the
	 * grid, discarding the previous adapter. Without a current connection adapter it shows a
	 * connection-failed dialog instead.
	 */
	private void updateCurrentSymbol() {
		// The check is against ApplicationConstants, but the symbols are read through the
		// communicatorAdapter field assigned in onCreate.
		if (ApplicationConstants.getCurrent() != null
				&& ApplicationConstants.getCurrent().getAdapter() != null) {

			Symbol getSymbolList[] = communicatorAdapter.symbolManager
					.getCurrentWatchListSymbols();
			advancedWatchListAdapter = new AdvanceListAdapter(
					AdvancedWatchListActivity.this, getSymbolList);
			advancedSymbolList.setAdapter(advancedWatchListAdapter);

		} else {
			alertDialog = UtilityClass.showUnableTOConnect(
					AdvancedWatchListActivity.this,
					ResourceConstant.CONNECTION_FAILED,
					ResourceConstant.UNABLE_TO_CONNECT_RELOGIN);
			// The dialog is shown only if it exists and is not already on screen.
			if (alertDialog != null && !alertDialog.isShowing()) {

				alertDialog.show();
			}
		}
	}

	// Update the UI in every 1000 ms
	private void updateUIChanges() {
		// The timer is built only once, so repeated resumes reuse the same UITimer and only
		// restart it.
		if (mUITimer == null) {
			mUITimer = new UITimer(new Runnable() {

				public void run() {
					// Ticks while disconnected do nothing, so the grid keeps its last values until
					// the connection returns.
					if (communicatorAdapter != null && communicatorAdapter.getConnected()) {
						Log.i(TAG, "UI Timer Running");
						if (advancedWatchListAdapter != null) {
							advancedWatchListAdapter.notifyDataSetChanged();
						}
					}
				}
			}, 1000);
		}
		mUITimer.startUpdates();
	}

	/**
	 * To show Alert Dialog on the  Symbol Click
	 */
	protected void showTradingOption(final ISymbol rowItem) {

		// Gathers the tradable accounts whose group contains the tapped symbol's id, sorts them
		// and opens the popup. If no account matches, the tap has no visible effect.
		iaccount = communicatorAdapter.getTradableAccounts();
		accountNumberList = new ArrayList<IAccount>();
		// The index is reset here as well as in the popup, so a new symbol always starts at the
		// first account.
		accountArrayIndex=0;
		for(int i=0;i<iaccount.length;i++){
			if(iaccount[i].getGroup().Contains(rowItem.getId()))
				accountNumberList.add(iaccount[i]);
		}

		if (accountNumberList.size() > 0) {
			// Sorting makes the first account, which the popup shows first, the one with the
			// lowest account id.
			Collections.sort(accountNumberList, new Comparator<IAccount>() {
				@Override
				public int compare(IAccount iAccount, IAccount iAccount1) {
					// Subtraction gives ascending order. For ids 1005 and 1002 the result is 3, so
					// 1002 comes first.
					return iAccount.getAccountId() - iAccount1.getAccountId();
				}
			});
			showMarketTraderBannerDialog(rowItem, accountNumberList);
		}

	}

	/**
	 * Method to get the Order List for particular symbol
	 */
	private List<Object> getOrderQuantityList(ISymbol rowItem, IAccount account) {
		// Returns null when no account is given. Otherwise it returns whatever
		// PopulateQuantityComboboxItems builds from the symbol setting's minimum, maximum and step
		// for that account's group.
		List<Object> recivedOrderQuantity = null;

		if (account != null) {

			// Settings are looked up by item code and group id, so different accounts can offer
			// different quantity ranges for the same symbol.
			SymbolSetting symbolSetting = communicatorAdapter.GetSymbolSetting(
					rowItem.getItemCode(), account.getGroup().getGroupId());
			recivedOrderQuantity = UtilityClass
					.PopulateQuantityComboboxItems(
							symbolSetting.getMinOrderQuantity(),
							symbolSetting.getMaxOrderQuantity(),
							symbolSetting.getOrderQuantityStep(), true);

			if (recivedOrderQuantity != null) {
				return recivedOrderQuantity;
			}
		}
		return recivedOrderQuantity;
	}

	/**
	 * Method to show Popup Window to place order
	 */
	private void showMarketTraderBannerDialog(final ISymbol rowItem,
											  final ArrayList<IAccount> accountNumberList) {
		// Both indices start at 0, so every popup opens on the first sorted account and the first
		// quantity entry. The caller only opens the popup with a non-empty account list.
		accountArrayIndex= 0;
		orderQuantityIndex=0;

		//get the order quantity list for first itemcode and its account
		recivedOrderQuantity = getOrderQuantityList(rowItem, accountNumberList.get(0));

		// The Holo light dialog theme wrapper styles the popup independently of the activity's own
		// theme.
		Context context = new ContextThemeWrapper(this, R.style.Theme_Holo_Light_Dialog_MinWidth);
		dialogAdwancedWindow = new Dialog(context);
		dialogAdwancedWindow.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogAdwancedWindow.setContentView(R.layout.banner_trade_window);
		// The animation style must be set on the window attributes before show for it to apply.
		dialogAdwancedWindow.getWindow().getAttributes().windowAnimations = R.style.MyDialogAnimation;


		final TextView advancedWatchListSymbol = (TextView) dialogAdwancedWindow.
				findViewById(R.id.tv_banner_symbol_name);

		final TextView advancedWatchListTime = (TextView) dialogAdwancedWindow.
				findViewById(R.id.tv_banner_time);

		final TextView advancedWatchListLowValue = (TextView) dialogAdwancedWindow.
				findViewById(R.id.tv_banner_symbol_low_value);

		final TextView advancedWatchListHighValue = (TextView) dialogAdwancedWindow.
				findViewById(R.id.tv_banner_symbol_high_value);

		final TextView advancedWatchListId = (TextView) dialogAdwancedWindow.
				findViewById(R.id.tv_banner_symbol_spread);

		final LinearLayout accountQtyHolder = (LinearLayout) dialogAdwancedWindow.
				findViewById(R.id.ll_account_qty_holder);
		final LinearLayout buyHolder = (LinearLayout) dialogAdwancedWindow.findViewById(R.id.ll_buy_holder);
		final LinearLayout sellHolder = (LinearLayout) dialogAdwancedWindow.findViewById(R.id.ll_sell_holder);
		final LinearLayout accountValueHolder = (LinearLayout) dialogAdwancedWindow.findViewById(R.id.banner_ll_account_value);

		final TextView txtAccountValue = (TextView) dialogAdwancedWindow.findViewById(R.id.banner_tv_account_value);
		final ImageButton quantityDownButton = (ImageButton) dialogAdwancedWindow.findViewById(R.id.banner_btn_quantity_down_arrow);
		final ImageButton quantityUpButton = (ImageButton) dialogAdwancedWindow.findViewById(R.id.banner_btn_quantity_up_arrow);
		final EditText edQuantity = (EditText) dialogAdwancedWindow.findViewById(R.id.banner_ed_quantity_value);
		final TextView txtFormattedBidValue = dialogAdwancedWindow.findViewById(R.id.txtFormattedBidValue);
		final TextView txtFormattedAskValue = dialogAdwancedWindow.findViewById(R.id.txtFormattedAskValue);
		ImageView imgBuyPriceArrow = dialogAdwancedWindow.findViewById(R.id.img_buy_price_arrow);
		ImageView imgSellPriceArrow = dialogAdwancedWindow.findViewById(R.id.img_sell_price_arrow);
		TextView txtAccLbl=dialogAdwancedWindow.findViewById(R.id.txt_label_account_id);
		txtAccLbl.setText(UtilityClass.getRelevantString(this, R.string.R12));

		// The account and quantity row is made visible explicitly each time the popup is built.
		accountQtyHolder.setVisibility(View.VISIBLE);
		// Update values to popup window in every second
		final Runnable updateUITask = new Runnable() {

			// Runs once per second while the popup is open. It repaints the symbol title, session
			// color, time, low, high, spread, bid, ask and trend arrows from the live rowItem, and
			// only while the adapter reports a connection.
			public void run() {
				if (communicatorAdapter != null && communicatorAdapter.getConnected()) {

					advancedWatchListSymbol.setText(UtilityClass.showSymbolTitleText
							(AdvancedWatchListActivity.this, rowItem));

					//Set the background Color
					if(rowItem.getSession()!=null){
						// The session color is applied only when the symbol has a session, so a
						// symbol without one keeps the previous background.
						advancedWatchListSymbol.setBackgroundColor(rowItem.getSession().getColor());
					}


					advancedWatchListTime.setText(DateHelper.DateFormatter(
							rowItem.getTime(), "HH:mm:ss"));

					advancedWatchListLowValue
					.setText(StringHelper.FormatNumber(	rowItem.getFormatString(), rowItem.getLow(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));

					advancedWatchListHighValue
					.setText(StringHelper.FormatNumber(	rowItem.getFormatString(), rowItem.getHigh(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));

					advancedWatchListId.setText(String.valueOf(rowItem.getSpread()));

					// A formatting failure is caught here, so a bad tick skips the price and arrow
					// update but the timer keeps running.
					try {
						String formattedBidValue = StringHelper
								.FormatNumber(rowItem.getFormatString(), rowItem.getBid(), UtilityClass.isThousandSeparatorEnabled, "#,##0");
						String formattedAskValue = StringHelper
								.FormatNumber(rowItem.getFormatString(), rowItem.getAsk(), UtilityClass.isThousandSeparatorEnabled, "#,##0");
						// The bid and ask trends are read separately, so the two arrows can point
						// in different directions.
						PriceTrend bidTrend = rowItem.getPriceTrend();
						PriceTrend askTrend = rowItem.getPriceTrendAsk();

								// When either significant-digit length is positive, both prices
								// are split by those lengths into the advanced spanned form.
								// Otherwise plain spanned formatting is used.
								if (rowItem.getLeastSignificantDigitLength() > 0 || rowItem.getMostSignificantDigitLength() > 0) {
									txtFormattedAskValue.setText(PriceFormat. getFormattedSpannedStringInAdvanced(formattedAskValue,rowItem.getMostSignificantDigitLength(),rowItem.getLeastSignificantDigitLength(),-1));
									txtFormattedBidValue.setText(PriceFormat.getFormattedSpannedStringInAdvanced(formattedBidValue,rowItem.getMostSignificantDigitLength(),rowItem.getLeastSignificantDigitLength(),-1));
								}else {
									txtFormattedBidValue.setText(PriceFormat.getNormalFormatSpannedString(formattedBidValue));
									txtFormattedAskValue.setText(PriceFormat.getNormalFormatSpannedString(formattedAskValue));
								}

						int bidTrendImage = PriceFormat.getPriceTrendArrow(AdvancedWatchListActivity.this, bidTrend);
						imgBuyPriceArrow.setImageResource(bidTrendImage);
						int askTrendImage = PriceFormat.getPriceTrendArrow(AdvancedWatchListActivity.this, askTrend);
						imgSellPriceArrow.setImageResource(askTrendImage);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		};

		//update the value of "updateUITask" for every 1000 ms
		final UITimer dialogUITimer = new UITimer(updateUITask, 1000);
		// This timer belongs to the popup alone and is stopped by the dismiss listener below.
		// Without that step it would keep repainting a closed dialog every second.
		dialogUITimer.startUpdates();

		// The popup opens on the account at accountArrayIndex, which is 0 at this point, and that
		// account becomes CurrentAccount.
		if(accountNumberList != null && accountNumberList.size() > 0){
			//Current Account will update in locally when user swipes left or right,
			// so by setting it in showMarketTraderBannerDialog init time, we can get the first account in list
			CurrentAccount = accountNumberList.get(accountArrayIndex);
			// The label shows the account number, while CurrentAccount keeps the whole account
			// used for settings and orders.
			txtAccountValue.setText(accountNumberList.get(accountArrayIndex).getAccountNumber());
		}

		//Quantity Value for the Symbol clicked
		if (recivedOrderQuantity != null	&& recivedOrderQuantity.size() > 0) {
			// The field starts at the first quantity entry. If the list is null or empty, the
			// field keeps whatever text the layout gives it.
			orderQuantityIndex = 0;
			edQuantity.setText(recivedOrderQuantity.get(0).toString());
		}

		// Swiping the account row moves through accountNumberList. Returning true consumes
		// ACTION_DOWN, which Android needs before it delivers the matching ACTION_UP to this
		// listener.
		accountValueHolder.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent swipe) {

				// Only horizontal movement counts: x2 greater than x1 moves to the previous
				// account, x2 less than x1 moves to the next, and equal x changes nothing.
				// Vertical movement is ignored.
				switch (swipe.getAction()) {
					// Only the starting point is recorded; nothing changes until the finger lifts.
					case MotionEvent.ACTION_DOWN:
						x1 = swipe.getX();
						y1 = swipe.getY();
						break;

					// The swipe is judged on release, so a single gesture moves at most one
					// account.
					case MotionEvent.ACTION_UP:
						x2 = swipe.getX();
						y2 = swipe.getY();

						//if user swipes right
						if (x1 < x2) {
							// Clamped at the first account: at index 0 a right swipe only rewrites
							// the same account number.
							if (accountArrayIndex != 0) {
								accountArrayIndex -= 1;
								if (accountNumberList != null) {
									CurrentAccount = accountNumberList.get(accountArrayIndex);

									// getting order quantity list for each user clicks on the left and right side
									recivedOrderQuantity = getOrderQuantityList(rowItem, accountNumberList.get(accountArrayIndex));

									// The quantity list is reloaded for the new account because
									// the range depends on its group. If the new list is null or
									// empty, the old text stays in the field while the arrow
									// buttons stop working.
									if (recivedOrderQuantity != null	&& recivedOrderQuantity.size() > 0) {
										orderQuantityIndex = 0;
										edQuantity.setText(recivedOrderQuantity.get(orderQuantityIndex).toString());
									}
								}
							}

							//show each account
							txtAccountValue.setText(accountNumberList.get(accountArrayIndex).getAccountNumber());
						}
						//if user swipes left
						if (x1 > x2) {
							// Clamped at the last account. With three accounts at index 2, a left
							// swipe leaves the index at 2.
							if (accountArrayIndex != accountNumberList.size() - 1) {
								accountArrayIndex += 1;

								if (accountNumberList != null) {
									CurrentAccount = accountNumberList.get(accountArrayIndex);

									// getting order quantity list for each user clicks on the left and right side
									recivedOrderQuantity = getOrderQuantityList(rowItem, accountNumberList.get(accountArrayIndex));

									if (recivedOrderQuantity != null && recivedOrderQuantity.size() > 0) {
										orderQuantityIndex = 0;
										edQuantity.setText(recivedOrderQuantity.get(orderQuantityIndex).toString());

									}
								}
							}

							// show each account
							txtAccountValue.setText(accountNumberList.get(accountArrayIndex).getAccountNumber());

						}
						break;
				}
				return true;
			}
		});

		// Steps down one entry, stopping at index 0. At index 0 the first entry is written again.
		quantityDownButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (recivedOrderQuantity != null) {
					Log.i("Check","Quantity DOWN Order Index:----"+ orderQuantityIndex);
					// The index follows the buttons only. Text the user types is not mapped back
					// to an index, so the next arrow press steps from the last button position.
					if (orderQuantityIndex != 0) {
						orderQuantityIndex -= 1;
					}
					edQuantity.setText(String.valueOf(recivedOrderQuantity.get(orderQuantityIndex)));
					// Selecting all the text lets the next typed digits replace the value instead
					// of appending to it.
					edQuantity.selectAll();
					Log.i("Check","After Quantity DOWN Order Index:----"+ orderQuantityIndex);
				}
			}

		});

		// Steps up one entry and stops at the last index. With five entries at index 4, the index
		// stays at 4.
		quantityUpButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (recivedOrderQuantity != null) {
					Log.i("Check","Quantity UP Order Index:----"+ orderQuantityIndex);
					if (orderQuantityIndex != recivedOrderQuantity.size() - 1) {
						orderQuantityIndex += 1;
					}
					edQuantity.setText(String.valueOf(recivedOrderQuantity.get(orderQuantityIndex)));
					edQuantity.selectAll();
					Log.i("Check","After Quantity UP Order Index:----"+ orderQuantityIndex);
				}
			}

		});

		// Checks run in this order: Buy is allowed by the account's symbol settings, then the
		// symbol is tradable and available, then the typed quantity is above 0. Each failed check
		// shows its own alert and leaves the popup open.
		buyHolder.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Trading rules for the symbol are read from the account selected at the tap.
				final SymbolSetting symbolSetting = CurrentAccount.getGroup().GetGroupSettings(rowItem.getId());
				// The settings come from CurrentAccount at tap time, so a swipe just before
				// tapping changes which rules apply.
				if (OrderHelper.CheckAvaiableOrderSetting(symbolSetting, AvailableOrderSettings.Buy)) {
					if (rowItem.getTradable() && symbolSetting.isAvailableForTrading()) {
						// The quantity is taken from the edit field's text, not from the quantity
						// list, so a typed value is used as long as it parses above 0. An entry of
						// 0 is refused.
						if(NumberHelper.TryParseStringToDouble(edQuantity.getText().toString()) > 0){
							// An order is built only if no confirmation is already showing.
							if (orderConfirmation == null || !orderConfirmation.isShowing()) {
								placeMarketOrder(rowItem, CurrentAccount, TradingMode.B, edQuantity.getText().toString().trim());
							}
							// The popup closes once the quantity check passes, even when a
							// confirmation was already on screen and no new order was built.
							dialogAdwancedWindow.dismiss();

						} else {
							UtilityClass.showAlertDialog(
									AdvancedWatchListActivity.this,
									getResources().getString(R.string.R134),
									getResources().getString(R.string.R1003),
									getResources().getString(R.string.R167), null,
									null);
						}
					} else {
						UtilityClass.showAlertDialog(
								AdvancedWatchListActivity.this,
								getResources().getString(R.string.R134),
								UtilityClass.getRelevantString(AdvancedWatchListActivity.this, R.string.R1069),
								getResources().getString(R.string.R167), null,
								null);
					}

				} else {
					UtilityClass
					.showAlertDialog(AdvancedWatchListActivity.this,
							getResources().getString(R.string.R134),
							getResources().getString(R.string.R1106),
							getResources().getString(R.string.R167), null,
							null);
				}

			}
		});

		// Same sequence as buy, checking the Sell setting and passing TradingMode.S. A disallowed
		// sell shows string R1107 instead of R1106.
		sellHolder.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				final SymbolSetting symbolSetting = CurrentAccount.getGroup().GetGroupSettings(rowItem.getId());
				if (OrderHelper.CheckAvaiableOrderSetting(symbolSetting, AvailableOrderSettings.Sell)) {

					if (rowItem.getTradable() && symbolSetting.isAvailableForTrading()) {
						if(NumberHelper.TryParseStringToDouble(edQuantity.getText().toString()) > 0){
							if (orderConfirmation == null || !orderConfirmation.isShowing()) {
								placeMarketOrder(rowItem, CurrentAccount, TradingMode.S, edQuantity.getText().toString().trim());
							}
							// As with buy, the popup closes once the quantity is accepted.
							dialogAdwancedWindow.dismiss();
						} else {
							UtilityClass.showAlertDialog(
									AdvancedWatchListActivity.this,
									getResources().getString(R.string.R134),
									getResources().getString(R.string.R1003),
									getResources().getString(R.string.R167),
									null, null);
						}
					} else {
						UtilityClass
						.showAlertDialog(AdvancedWatchListActivity.this,
								getResources().getString(R.string.R134),
								UtilityClass.getRelevantString(AdvancedWatchListActivity.this, R.string.R1069),
								getResources().getString(R.string.R167),
								null, null);
					}

				} else {
					UtilityClass
					.showAlertDialog(AdvancedWatchListActivity.this,
							getResources().getString(R.string.R134),
							getResources().getString(R.string.R1107),
							getResources().getString(R.string.R167), null,
							null);
				}

			}
		});

		// Closing the popup in any way hides the keyboard and stops the popup's timer.
		dialogAdwancedWindow.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				UtilityClass.hideKeyboard(AdvancedWatchListActivity.this);
				dialogUITimer.stopUpdates();
			}
		});

		// Shown last, after all views and listeners are wired.
		dialogAdwancedWindow.show();

	}

	/**
	 * Method to check if the order can be placed for a particular symbol with
	 * an account
	 */
	protected void placeMarketOrder(final ISymbol rowItem, IAccount item,
									final TradingMode mode, String quantityValue) {

		// Builds a Market order for the account and symbol, then opens the confirmation if the
		// adapter accepts it. If Market is not among the available order types, or no types come
		// back, alert R1068 is shown, and only while active.
		try {
			orderTypeList = communicatorAdapter.getAvailableOrderTypes(item,rowItem);

			// A null or empty list goes to the same R1068 alert as a list without Market.
			if (orderTypeList != null && orderTypeList.size() > 0) {
				boolean isOrderTypeAvailable = false;

				// Order types are compared by identity, which works for enum constants.
				for (int i = 0; i < orderTypeList.size(); i++) {
					if (orderTypeList.get(i) == OrderType.Market) {
						isOrderTypeAvailable = true;
						break;
					}
				}

				if (isOrderTypeAvailable) {
					// Only Regular delivery is listed. checkValidityVisible later sees this
					// single-entry list and reports true.
					deliveryModeList = new ArrayList<Object>();
					deliveryModeList.add(0, DeliveryMode.Regular);

					// Only the first entry, Day, is passed to the order below.
					timeInForceArray = new ArrayList<Object>();
					timeInForceArray.add(TimeInForce.Day);
					timeInForceArray.add(TimeInForce.GTC);
					timeInForceArray.add(TimeInForce.GTF);
					// getAvailableOrderTypes lists Market first, so this is the Market entry found above.
					Order finalOrder = OrderHelper.GenerateOrder(item,
							rowItem.getItemCode(), mode,
							(OrderType) orderTypeList.get(0),
							(DeliveryMode) deliveryModeList.get(0),
							NumberHelper.TryParseStringToDouble(quantityValue),
							0.0, 0.0, 0.0, 0.0, rowItem.getSpread(), false,
							(TimeInForce) timeInForceArray.get(0), Double.NaN);
					// Trading is switched on before validation, so IsValidOrderToPlace is checked
					// with trading enabled.
					if(!communicatorAdapter.getTradingEnabled()){
						communicatorAdapter.EnableTrading() ;
					}

					// If validation returns false, nothing is shown here. Validation failures that
					// throw land in the catch blocks below.
					if (finalOrder != null	&& communicatorAdapter.IsValidOrderToPlace(finalOrder)) {
						showConfirmationDialog(finalOrder);
					}

				} else {
					// The alert is skipped when the activity is no longer active, so a late call
					// raises no dialog.
					if (isActive) {
						alertDialog = UtilityClass.showMessageAlertDialog(AdvancedWatchListActivity.this,getResources().getString(R.string.R134),getResources().getString(R.string.R1068),true);

						if (alertDialog != null	&& !alertDialog.isShowing()) {
							alertDialog.show();
						}
					}
				}

			} else {
				// need to add the common message for not a valid order to place
				if (isActive) {
					alertDialog = UtilityClass.showMessageAlertDialog(AdvancedWatchListActivity.this,getResources().getString(R.string.R134),getResources().getString(R.string.R1068),true);

					if (alertDialog != null	&& !alertDialog.isShowing()) {
						alertDialog.show();
					}
				}
			}

		} catch (OrderValidationException ex) {
			// The invalid-order reason is localized through the default AppLocalizer before it is
			// shown.
			InvalidOrderInfo reason = ex.getInfo();
			UtilityClass.showAlertDialog(
					AdvancedWatchListActivity.this,
					getResources().getString(R.string.R134),
					InvalidOrderInfoEx.GetErrorMessage(reason,AppLocalizer.getDefault()),
					getResources().getString(R.string.R167), null, null);

		} catch (TraderException e) {
			// Trader errors are shown using the adapter's string for the exception id.
			UtilityClass.showAlertDialog(AdvancedWatchListActivity.this,
					getResources().getString(R.string.R134), communicatorAdapter.GetString(e.getId()),
					getResources().getString(R.string.R167), null, null);
		}

	}

	/**
	 * Method will ask for user confirmation before placing a order
	 */
	private void showConfirmationDialog(final Order formatedOrder) {

		// Fills the confirmation dialog from the built order. If the symbol allows delivery
		// details, the user picks a fixed or unfixed delivery button; otherwise a single buy or
		// sell OK button places the order. Every button dismisses the dialog before placing.
		try {

			// Uses the same Holo light dialog theme as the trading popup.
			Context context = new ContextThemeWrapper(this,
					R.style.Theme_Holo_Light_Dialog_MinWidth);
			orderConfirmation = new Dialog(context);
			orderConfirmation.requestWindowFeature(Window.FEATURE_NO_TITLE);
			orderConfirmation.setContentView(R.layout.order_conformation_dialog);

			TextView dialogButtonOk = (TextView) orderConfirmation
					.findViewById(R.id.order_dialogOk);
			TextView dialogButtonCancel = (TextView) orderConfirmation
					.findViewById(R.id.order_dialogCancel);
			TextView dialogSymbolValue = (TextView) orderConfirmation
					.findViewById(R.id.order_dialogSymbolValue);
			TextView dialogAccountValue = (TextView) orderConfirmation
					.findViewById(R.id.order_dialogAccountValue);
			TextView dialogTradingModeValue = (TextView) orderConfirmation
					.findViewById(R.id.order_dialogTradingModeValue);
			TextView dialogQuantityValue = (TextView) orderConfirmation
					.findViewById(R.id.order_dialogQuantityValue);
			TextView dialogOrderTypeValue = (TextView) orderConfirmation
					.findViewById(R.id.order_dialogOrderTypeValue);
			TextView dialogValidityValue = (TextView) orderConfirmation
					.findViewById(R.id.order_dialogValidityValue);
			TextView dialogPriceValue = (TextView) orderConfirmation
					.findViewById(R.id.order_dialogPriceValue);
			LinearLayout timeInForceHolder = (LinearLayout) orderConfirmation
					.findViewById(R.id.ll_time_in_force_holder);
			TextView dialogTimeInForceValue = (TextView) orderConfirmation
					.findViewById(R.id.order_dialogTimeInForceValue);
			TextView title = (TextView) orderConfirmation
					.findViewById(R.id.dialogTitleText);
			LinearLayout takeProfitHolder = (LinearLayout) orderConfirmation
					.findViewById(R.id.ll_take_profit_holder);
			LinearLayout stopLossHolder = (LinearLayout) orderConfirmation
					.findViewById(R.id.ll_stop_loss_holder);
			TextView dialogTakeProfit = (TextView) orderConfirmation
					.findViewById(R.id.order_dialogTakeProfit);
			TextView dialogStopLossValue = (TextView) orderConfirmation
					.findViewById(R.id.order_dialogStopLoss);
			LinearLayout layoutDeliveryOptionsUnfixed = (LinearLayout) orderConfirmation
					.findViewById(R.id.ll_delivery_options_unfixed_holder);
			LinearLayout layoutDeliveryOptionsFixed = (LinearLayout) orderConfirmation
					.findViewById(R.id.ll_delivery_options_fixed_holder);
			TextView DeliveryOptionsValueUnFixed = (TextView) orderConfirmation
					.findViewById(R.id.order_dialog_buy_unfixed_price);
			TextView DeliveryOptionsValueFixed = (TextView) orderConfirmation
					.findViewById(R.id.order_dialog_buy_fixed_price);
			LinearLayout layoutValidityHolder = (LinearLayout) orderConfirmation
					.findViewById(R.id.ll_validity_holder);

			TextView symbolText = orderConfirmation.findViewById(R.id.txt_label_symbol);
			TextView accountText = orderConfirmation.findViewById(R.id.txt_label_account_id);
			symbolText.setText(UtilityClass.getRelevantString(this, R.string.R11));
			accountText.setText(UtilityClass.getRelevantString(this, R.string.R12));

			// The title shows string R123, the symbol title text and a question mark.
			title.setText(getResources().getString(R.string.R123) + " "
					+ UtilityClass.showSymbolTitleText(AdvancedWatchListActivity.this, formatedOrder.getSymbol()) + " ? ");

			dialogSymbolValue.setText(formatedOrder.getItemCode());
			dialogAccountValue.setText(formatedOrder.getAccount()
					.getAccountNumber());
			// The mode label and its color come from B or S: B uses R9 in green, and any other
			// mode uses R10 in red.
			dialogTradingModeValue.setText((formatedOrder.getMode() == TradingMode.B ? getResources()
					.getString(R.string.R9) : getResources().getString(R.string.R10)));
			dialogTradingModeValue.setTextColor((formatedOrder.getMode() == TradingMode.B ? getResources()
					.getColor(R.color.green) : getResources().getColor(R.color.red)));
			dialogQuantityValue.setText(String.valueOf(formatedOrder.getQuantity()));
			dialogOrderTypeValue.setText(formatedOrder
					.getOrderType().toString());
			dialogValidityValue.setText(formatedOrder.getDelivery()
					.toString());
			if (formatedOrder.getMode() == TradingMode.B) {
				title.setBackgroundColor(getResources().getColor(R.color.selected_buy_green));
			} else {
				title.setBackgroundColor(getResources().getColor(R.color.selected_sell_red));
			}
			// Market orders show text R68 instead of a price and hide time in force. Other types
			// show the order price and time in force.
			if (formatedOrder.getOrderType().equals(OrderType.Market)) {
				dialogPriceValue.setText(getResources().getString(R.string.R68));
				timeInForceHolder.setVisibility(View.GONE);
			} else {

				dialogPriceValue.setText(String.valueOf(formatedOrder.getOrderPrice()));
				timeInForceHolder.setVisibility(View.VISIBLE);
				dialogTimeInForceValue.setText(formatedOrder.getTimeInForce().toString());
			}
			//to show take profit
			if (formatedOrder.getLimitPrice() > 0) {
				// Take profit and stop loss rows are shown only for prices above 0. Otherwise they
				// are hidden and their text is reset to 0.00.
				takeProfitHolder.setVisibility(View.VISIBLE);
				dialogTakeProfit.setText(StringHelper.FormatNumber(formatedOrder.getFormatString(), formatedOrder.getLimitPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));
			} else {
				takeProfitHolder.setVisibility(View.GONE);
				dialogTakeProfit.setText("0.00");
			}

			//to show stop loss value
			if (formatedOrder.getStopPrice() > 0) {
				stopLossHolder.setVisibility(View.VISIBLE);
				dialogStopLossValue.setText(StringHelper.FormatNumber(formatedOrder.getFormatString(), formatedOrder.getStopPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));
			} else {
				dialogStopLossValue.setText("0.00");
				stopLossHolder.setVisibility(View.GONE);
			}


			// The OK button's label repeats the buy or sell label.
			dialogButtonOk.setText((formatedOrder.getMode() == TradingMode.B ? getResources()
					.getString(R.string.R9) : getResources().getString(R.string.R10)));
			// DeliveryOptions

			SymbolSetting symbolSetting = communicatorAdapter.GetSymbolSetting(formatedOrder.getSymbol().getId(), formatedOrder.getAccount().getGroupId());

			// With delivery details enabled, each allowed delivery option shows its own button and
			// OK is hidden, so the order can only be placed through one of those buttons. If the
			// settings allow neither option, only Cancel remains.
			if (OrderHelper.CanShowDeliveryInstrumentDetails(symbolSetting)) {
				if (OrderHelper.CheckAvaiableOrderSetting(symbolSetting, AvailableOrderSettings.DeliveryFixed)) {
					layoutDeliveryOptionsFixed.setVisibility(View.VISIBLE);
					if (formatedOrder.getMode() == TradingMode.B) {
						DeliveryOptionsValueFixed.setText(getResources()
								.getString(R.string.R9)
								+ "\n"
								+ getResources().getString(R.string.R11051));
					} else {
						DeliveryOptionsValueFixed.setText(getResources()
								.getString(R.string.R10)
								+ "\n"
								+ getResources().getString(R.string.R11051));
					}

				}
				if (OrderHelper.CheckAvaiableOrderSetting(symbolSetting, AvailableOrderSettings.DeliveryUnFixed)) {
					layoutDeliveryOptionsUnfixed.setVisibility(View.VISIBLE);
					if (formatedOrder.getMode() == TradingMode.B) {
						DeliveryOptionsValueUnFixed.setText(getResources()
								.getString(R.string.R9)
								+ "\n"
								+ getResources().getString(R.string.R11050));
					} else {
						DeliveryOptionsValueUnFixed.setText(getResources()
								.getString(R.string.R10)
								+ "\n"
								+ getResources().getString(R.string.R11050));
					}
				}
				dialogButtonOk.setVisibility(View.GONE);
			} else {
				// Both delivery rows are hidden explicitly, so only OK and Cancel remain.
				layoutDeliveryOptionsUnfixed.setVisibility(View.GONE);
				layoutDeliveryOptionsFixed.setVisibility(View.GONE);
				dialogButtonOk.setVisibility(View.VISIBLE);
			}

			// With the product delivery flag on and Regular as the only delivery mode, the
			// validity row is hidden.
			if(getResources().getBoolean(R.bool.enable_product_delivery_mode)) {
				if (checkValidityVisible()) {
					layoutValidityHolder.setVisibility(View.GONE);
				}
			}
			// Placing through OK tags the order Unknown, which later selects the plain R25 or R26
			// confirmation text.
			dialogButtonOk.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					// Each button dismisses first, so the confirmation is already gone when
					// placeConfirmedOrder runs and any error alert appears.
					orderConfirmation.dismiss();
					formatedOrder.setOrderTag(OrderTag.Unknown);
					placeConfirmedOrder(formatedOrder);
				}
			});

			DeliveryOptionsValueUnFixed
			.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					orderConfirmation.dismiss();
					// With the product delivery flag on, the unfixed option places the opposite
					// side. A buy confirmed here is sent as S and a sell as B; other modes are
					// left unchanged.
					if(getResources().getBoolean(R.bool.enable_product_delivery_mode)) {

						if (formatedOrder.getMode() == TradingMode.B) {
							formatedOrder.setMode(TradingMode.S);
						} else if (formatedOrder.getMode() == TradingMode.S) {
							formatedOrder.setMode(TradingMode.B);
						}
					}
					// The tag is set after any mode flip, and showTraderConfirmation later reads
					// both the tag and the mode.
					formatedOrder.setOrderTag(OrderTag.DeliveryUnFixed);
					placeConfirmedOrder(formatedOrder);
				}
			});

			// The fixed option keeps the chosen mode and only tags the order DeliveryFixed.
			DeliveryOptionsValueFixed
			.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					orderConfirmation.dismiss();
					formatedOrder.setOrderTag(OrderTag.DeliveryFixed);
					placeConfirmedOrder(formatedOrder);
				}
			});

			// Cancel discards the built order; nothing is placed and placedPendingOrder keeps its
			// previous value.
			dialogButtonCancel.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					orderConfirmation.dismiss();
				}
			});

			// Not cancelable, so Back or an outside tap cannot close it; only its buttons do.
			orderConfirmation.setCancelable(false);
			orderConfirmation.show();

		} catch (OrderValidationException ex) {
			InvalidOrderInfo reason = ex.getInfo();
			UtilityClass.showAlertDialog(
					AdvancedWatchListActivity.this,
					getResources().getString(R.string.R134),
					InvalidOrderInfoEx.GetErrorMessage(reason,AppLocalizer.getDefault()),
					getResources().getString(R.string.R167), null, null);
		} catch (TraderException e) {
			Log.i(TAG, "marlo reached" + e.getId());
			UtilityClass.showAlertDialog(AdvancedWatchListActivity.this,
					getResources().getString(R.string.R134), communicatorAdapter.GetString(e.getId()),
					getResources().getString(R.string.R167), null, null);
		}

	}

	/**
	 * Method to place a confirmed Order
	 * 
	 * @param formatedOrder
	 *            order to be place
	 */
	protected void placeConfirmedOrder(Order formatedOrder) {

		// Sends the confirmed order and stores the returned pending order, which handlerTest later
		// matches against order and position events.
		try {
			// isActive is set before placing, so the resulting status events can show their
			// dialogs.
			isActive = true;
			// Marks the order as coming from this screen before it is sent.
			formatedOrder.setOrderSource(OrderSource.AndroidAdvanceWatchlist);

			// The previous placedPendingOrder is overwritten, including with null, so events for
			// an earlier order no longer match.
			placedPendingOrder = communicatorAdapter.PlaceOrder(formatedOrder);
			if (placedPendingOrder != null) {
				Log.i(TAG, "Pending Order Created------------------------------------>");
				Log.i(TAG, "<------------------------------------>");
				Log.i(TAG, "Pending Order:" + placedPendingOrder.getItemCode());
			} else {
				Log.i(TAG, "Pending Order Not Created------------------------------------>");
			}

		} catch (OrderValidationException ex) {
			InvalidOrderInfo reason = ex.getInfo();
			UtilityClass.showAlertDialog(
					AdvancedWatchListActivity.this,
					getResources().getString(R.string.R134),
					InvalidOrderInfoEx.GetErrorMessage(reason,AppLocalizer.getDefault()),
					getResources().getString(R.string.R167), null, null);
		} catch (TraderException te) {
			Log.i(TAG, "marlo reached" + te.getId());
			UtilityClass.showAlertDialog(AdvancedWatchListActivity.this,
					getResources().getString(R.string.R134), communicatorAdapter.GetString(te.getId()),
					getResources().getString(R.string.R167), null, null);

		}catch (NullPointerException ne){
			ne.printStackTrace();
		}

	}

	/**
	 * Method to display the Successful response for Market order
	 */
	protected void showTraderConfirmation(OpenOrder order) {
		// Builds the executed-order dialog for a market order. Color and message depend on mode,
		// order tag and the product delivery flag; the remaining rows show order id, account,
		// symbol, quantity, type, validity, price and placement time.
		Context context = new ContextThemeWrapper(this,
				R.style.Theme_Holo_Light_Dialog_MinWidth);
		final Dialog traderConfirmation = new Dialog(context);
		traderConfirmation.requestWindowFeature(Window.FEATURE_NO_TITLE);
		traderConfirmation.setContentView(R.layout.tradeconformation_dialog);

		TextView dialogOrderId = (TextView) traderConfirmation
				.findViewById(R.id.trade_dialogOrderIdValue);
		TextView dialogAccount = (TextView) traderConfirmation
				.findViewById(R.id.trade_dialogAccountValue);
		TextView dialogSymbol = (TextView) traderConfirmation
				.findViewById(R.id.trade_dialogSymbolValue);
		TextView dialogQuantity = (TextView) traderConfirmation
				.findViewById(R.id.trade_dialogQuantityValue);
		TextView dialogOrderType = (TextView) traderConfirmation
				.findViewById(R.id.trade_dialogOrderTypeValue);
		TextView dialogValidity = (TextView) traderConfirmation
				.findViewById(R.id.trade_dialogValidityValue);
		TextView dialogPrice = (TextView) traderConfirmation
				.findViewById(R.id.trade_dialogPriceValue);
		TextView dialogConfirmedTime = (TextView) traderConfirmation
				.findViewById(R.id.trade_dialogConfirmedTimeValue);
		TextView dialogOkButton = (TextView) traderConfirmation
				.findViewById(R.id.okButton);
		LinearLayout timeInForceLayout = (LinearLayout) traderConfirmation
				.findViewById(R.id.ll_timeInForce);
		TextView dialogTimeInForce = (TextView) traderConfirmation
				.findViewById(R.id.trade_dialogTimeInForceValue);
		TextView orderConfirmationText = (TextView) traderConfirmation
				.findViewById(R.id.txt_order_confirmation);
		TextView tradeDialogOrderTagValue = (TextView) traderConfirmation
				.findViewById(R.id.trade_dialogOrderTagValue);

		TextView symbolLabel = traderConfirmation
				.findViewById(R.id.txt_label_symbol);
		TextView accountLabel = traderConfirmation
				.findViewById(R.id.txt_label_account_id);

		RelativeLayout llOrderMessage = (RelativeLayout) traderConfirmation
				.findViewById(R.id.ll_order_message);
		LinearLayout layoutValidityHolder = (LinearLayout) traderConfirmation
				.findViewById(R.id.ll_validity_holder);

		TextView headTitle = (TextView) traderConfirmation
				.findViewById(R.id.lbl_order_id);

		TextView symbolText = traderConfirmation
				.findViewById(R.id.txt_label_symbol);
		TextView accountText = traderConfirmation
				.findViewById(R.id.txt_label_account_id);

		symbolText.setText(UtilityClass.getRelevantString(this, R.string.R11));
		accountText.setText(UtilityClass.getRelevantString(this, R.string.R12));

		symbolLabel.setText(UtilityClass.getRelevantString(this, R.string.R11));
		accountLabel.setText(UtilityClass.getRelevantString(this, R.string.R12));

		// Visibility is forced on because this shared layout is also used by the pending dialog.
		llOrderMessage.setVisibility(View.VISIBLE);
		orderConfirmationText.setVisibility(View.VISIBLE);
		// For a buy, text and color are chosen as follows. Tag Unknown gives the green R25 line.
		// An unfixed tag with the flag on gives the R26 line. Any other tag uses the R20263
		// template. Green is used for an unfixed tag and red for other tags.
		if (order.getMode() == TradingMode.B) {
			orderConfirmationText.setTextColor(getResources().getColor(
					R.color.green));

			if (order.getOrderTag() != OrderTag.Unknown) {
				// With the flag on, the template's quantity carries a unit suffix from UnitsExp;
				// with the flag off it is the bare quantity.
				if (getResources().getBoolean(R.bool.enable_product_delivery_mode)) {

					// The R26 line has the form quantity, item code, at sign, then formatted
					// price.
					if (order.getOrderTag() == OrderTag.DeliveryUnFixed) {
						orderConfirmationText.setText(
								getResources().getString(R.string.R26)
								+ " "
								+ String.valueOf(order.getOrderQuantity())
								+ " "
								+ order.getItemCode() + " @ "
								+ StringHelper.FormatNumber(order.getFormatString(), order.getOrderPrice(), UtilityClass.isThousandSeparatorEnabled , "#,##0"));
					} else {
						// The template is filled by msgFormat with the quantity and unit, item
						// code, formatted price, currency name and tag string. It is then
						// formatted with the app locale and trimmed.
						Locale localeObj = LanguageSetting.getAppLocale() ;
						orderConfirmationText.setText(String.format(
								localeObj,
								UtilityClass
								.msgFormat(
										getResources()
										.getString(
												R.string.R20263),
												String.valueOf(order.getOrderQuantity())
												+ " "
												+ UnitsExp.forValue(order
														.getSymbol().getUnitId()),
														order.getItemCode(),
														StringHelper.FormatNumber(order.getFormatString(), order.getOrderPrice(), UtilityClass.isThousandSeparatorEnabled , "#,##0"),
														communicatorAdapter.GetCurrecyName(order
																.getSymbol().getCurrencyId()),
																UtilityClass.GetOrderTagString(this,
																		order.getOrderTag())))
																		.trim());
					}
				} else {
					orderConfirmationText.setText(String.format(
							LanguageSetting.getAppLocale(),
							UtilityClass
							.msgFormat(
									getResources()
									.getString(
											R.string.R20263),
											String.valueOf(order.getOrderQuantity()),
											order.getItemCode(),
											StringHelper.FormatNumber(order.getFormatString(), order.getOrderPrice(), UtilityClass.isThousandSeparatorEnabled , "#,##0"),
											communicatorAdapter
											.GetCurrecyName(order
													.getSymbol()
													.getCurrencyId()),
													UtilityClass.GetOrderTagString(this,
															order.getOrderTag())))
															.trim());
				}
				// Color is set after the text, so a buy with a tag other than unfixed ends in red.
				if (order.getOrderTag() == OrderTag.DeliveryUnFixed) {
					orderConfirmationText.setTextColor(getResources().getColor(R.color.green));
				} else {
					orderConfirmationText.setTextColor(getResources().getColor(R.color.red));
				}
			} else {
				// Without a tag, the buy line starts with R25 and keeps the green set above.
				orderConfirmationText
				.setText(getResources().getString(R.string.R25) + " "
						+ String.valueOf(order.getOrderQuantity()) + " "
						+ order.getItemCode() + " @ "
						+ StringHelper.FormatNumber(order.getFormatString(), order.getOrderPrice(), UtilityClass.isThousandSeparatorEnabled , "#,##0"));
			}

		} else {

			// For a sell with the flag on, the unfixed tag uses the green R20263 template with
			// units; any other tag uses the red R26 line. With the flag off, every sell uses the
			// red R26 line.
			if (getResources().getBoolean(R.bool.enable_product_delivery_mode)) {
				if (order.getOrderTag() == OrderTag.DeliveryUnFixed) {
					Locale localeObj = LanguageSetting.getAppLocale() ;
					orderConfirmationText.setText(String
							.format(localeObj, UtilityClass.msgFormat(
									getResources().getString(R.string.R20263),
									String.valueOf(order.getOrderQuantity())
									+ " "
									+ UnitsExp.forValue(order
											.getSymbol().getUnitId()),
											order.getItemCode(),
											StringHelper.FormatNumber(order.getFormatString(), order.getOrderPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0"),
											communicatorAdapter
											.GetCurrecyName(order
													.getSymbol().getCurrencyId()),
													UtilityClass.GetOrderTagString(this,
															order.getOrderTag())))
															.trim());
					orderConfirmationText.setTextColor(getResources().getColor(R.color.green));
				} else {
					orderConfirmationText.setTextColor(getResources().getColor(R.color.red));
					orderConfirmationText
					.setText(getResources().getString(R.string.R26)
							+ " "
							+ String.valueOf(order.getOrderQuantity())
							+ " "
							+ order.getItemCode() + " @ "
							+ StringHelper.FormatNumber(order.getFormatString(), order.getOrderPrice(), UtilityClass.isThousandSeparatorEnabled ,  "#,##0"));
				}
			} else {

				// Text color is set before the text here; the order of the two calls does not
				// change the result.
				orderConfirmationText.setTextColor(getResources().getColor(
						R.color.red));
				orderConfirmationText.setText(getResources().getString(
						R.string.R26)
						+ " "
						+ String.valueOf(order.getOrderQuantity())
						+ " "
						+ order.getItemCode()
						+ " @ "
						+ StringHelper.FormatNumber(order.getFormatString(), order.getOrderPrice(), UtilityClass.isThousandSeparatorEnabled , "#,##0"));

			}

		}

		// The executed order's own id is shown here, whereas the pending dialog shows the pending
		// id.
		dialogOrderId.setText(String.valueOf(order.getOrderId()));
		dialogAccount.setText(order.getAccount().getAccountNumber());
		dialogSymbol.setText(order.getItemCode());

		// With the product delivery flag on, quantity gains the unit suffix and price gains the
		// currency name.
		if (getResources().getBoolean(R.bool.enable_product_delivery_mode)) {
			dialogQuantity.setText(String.valueOf(order.getOrderQuantity()) + " " + UnitsExp.forValue(order.getSymbol().getUnitId()));
		} else {
			dialogQuantity.setText(String.valueOf(order.getOrderQuantity()));
		}

		dialogOrderType.setText(order.getOrderType().toString());
		dialogValidity.setText(order.getDelivery().toString());
		if (getResources().getBoolean(R.bool.enable_product_delivery_mode)) {
			dialogPrice.setText(	StringHelper.FormatNumber(order.getFormatString(), order.getOrderPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0") + " " + communicatorAdapter.GetCurrecyName(order.getSymbol().getCurrencyId()));
		} else {
			dialogPrice.setText(	StringHelper.FormatNumber(order.getFormatString(), order.getOrderPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));
		}
		// Placement time is shown as month-day-year with 24-hour time.
		dialogConfirmedTime.setText(DateHelper.DateFormatter(order.getPlacedTime(), "MM-dd-yyyy HH:mm:ss"));
		// Time in force is shown only for non-Market orders.
		if (order.getOrderType().equals(OrderType.Market)) {
			timeInForceLayout.setVisibility(View.GONE);
		} else {
			timeInForceLayout.setVisibility(View.VISIBLE);
			dialogTimeInForce.setText(order.getTimeInForce().toString());
		}

		// When the tag is Unknown, the tag row keeps whatever the layout gives it.
		if (order.getOrderTag() != OrderTag.Unknown) {
			tradeDialogOrderTagValue.setText(order.getOrderTag().toString());
		}
		// Same validity rule as in the confirmation dialog: hidden only with the flag on and a
		// single Regular delivery mode.
		if(getResources().getBoolean(R.bool.enable_product_delivery_mode)) {
			if (checkValidityVisible()) {
				layoutValidityHolder.setVisibility(View.GONE);
			}
		}
		headTitle.setText(UtilityClass.getRelevantString(this, R.string.R317));

		dialogOkButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				traderConfirmation.dismiss();
			}
		});
		// Only the OK button closes the dialog.
		traderConfirmation.setCancelable(false);

		traderConfirmation.show();

	}

	private boolean checkValidityVisible() {
		// True only when the last order built used exactly one delivery mode and that mode is
		// Regular. Before any order is built the list is null, so the result is false and the
		// validity rows stay as laid out.
		return deliveryModeList != null && deliveryModeList.size() == 1 && deliveryModeList.contains(DeliveryMode.Regular);
	}

	/**
	 * Method to display the Successful response for Pending order
	 */
	protected void showPendingOrderConfirmation(Order order) {

		// Builds the dialog for a non-market order accepted as pending. It shows the pending id as
		// the order id, and the take profit and stop loss rows only when their prices are above 0.
		Context context = new ContextThemeWrapper(this,
				R.style.Theme_Holo_Light_Dialog_MinWidth);
		final Dialog traderConfirmation = new Dialog(context);
		traderConfirmation.requestWindowFeature(Window.FEATURE_NO_TITLE);
		traderConfirmation.setContentView(R.layout.tradeconformation_dialog);

		TextView dialogOrderId = (TextView) traderConfirmation
				.findViewById(R.id.trade_dialogOrderIdValue);
		TextView dialogAccount = (TextView) traderConfirmation
				.findViewById(R.id.trade_dialogAccountValue);
		TextView dialogSymbol = (TextView) traderConfirmation
				.findViewById(R.id.trade_dialogSymbolValue);
		TextView dialogQuantity = (TextView) traderConfirmation
				.findViewById(R.id.trade_dialogQuantityValue);
		TextView dialogOrderType = (TextView) traderConfirmation
				.findViewById(R.id.trade_dialogOrderTypeValue);
		TextView dialogValidity = (TextView) traderConfirmation
				.findViewById(R.id.trade_dialogValidityValue);
		TextView dialogPrice = (TextView) traderConfirmation
				.findViewById(R.id.trade_dialogPriceValue);
		TextView dialogConfirmedTime = (TextView) traderConfirmation
				.findViewById(R.id.trade_dialogConfirmedTimeValue);
		TextView dialogOkButton = (TextView) traderConfirmation
				.findViewById(R.id.okButton);
		LinearLayout timeInForceLayout = (LinearLayout) traderConfirmation
				.findViewById(R.id.ll_timeInForce);
		TextView dialogTimeInForce = (TextView) traderConfirmation
				.findViewById(R.id.trade_dialogTimeInForceValue);
		TextView orderConfirmationText = (TextView) traderConfirmation
				.findViewById(R.id.txt_order_confirmation);
		RelativeLayout llOrderMessage = (RelativeLayout) traderConfirmation
				.findViewById(R.id.ll_order_message);

		LinearLayout layoutTakeProfitHolder = (LinearLayout) traderConfirmation
				.findViewById(R.id.ll_take_profit_holder);
		LinearLayout layoutStopLossHolder = (LinearLayout) traderConfirmation
				.findViewById(R.id.ll_stop_loss_holder);
		TextView dialogTakeProfit = (TextView) traderConfirmation
				.findViewById(R.id.order_dialogTakeProfit);
		TextView dialogStopLossValue = (TextView) traderConfirmation
				.findViewById(R.id.order_dialogStopLoss);

		TextView headerTitle = (TextView) traderConfirmation
				.findViewById(R.id.lbl_order_id);

		TextView dialogTradeKeyValue = (TextView) traderConfirmation
				.findViewById(R.id.trade_dialogOrderTagValue);

		LinearLayout layoutValidityHolder = (LinearLayout) traderConfirmation
				.findViewById(R.id.ll_validity_holder);

		TextView dialogHeaderValue = (TextView) traderConfirmation
				.findViewById(R.id.tv_time_field_Text);

		TextView titleValue = (TextView) traderConfirmation
				.findViewById(R.id.dialogTitleText);
		TextView symbolText = traderConfirmation
				.findViewById(R.id.txt_label_symbol);
		TextView accountText = traderConfirmation
				.findViewById(R.id.txt_label_account_id);

		symbolText.setText(UtilityClass.getRelevantString(this, R.string.R11));
		accountText.setText(UtilityClass.getRelevantString(this, R.string.R12));

		llOrderMessage.setVisibility(View.VISIBLE);
		orderConfirmationText.setVisibility(View.VISIBLE);
		// A buy shows label R284 before the quantity. With the product delivery flag on and an
		// unfixed tag, the text is rebuilt with R285 instead.
		if (order.getMode() == TradingMode.B) {
			orderConfirmationText.setTextColor(getResources().getColor(R.color.green));
			orderConfirmationText.setText(
					getResources().getString(R.string.R1019)
					+ ' '
					+ order.getItemCode()
					+ '\n'
					+ getResources().getString(R.string.R284)
					+ ": "
					+ String.valueOf(order.getQuantity()));

			// The text is overwritten rather than appended, so only the unfixed form remains when
			// this test passes.
			if (getResources().getBoolean(R.bool.enable_product_delivery_mode)) {
				if (order.getOrderTag() == OrderTag.DeliveryUnFixed) {
					orderConfirmationText.setText(
							getResources().getString(R.string.R1019) + ' '
							+ order.getItemCode() + '\n'
							+ getResources().getString(R.string.R285)
							+ ": " + String.valueOf(order.getQuantity()));
				}
			}
		} else {
			// A sell mirrors the buy case: R285 normally, swapped to R284 for an unfixed tag with
			// the flag on. The text is always red.
			orderConfirmationText.setTextColor(getResources().getColor(R.color.red));
			orderConfirmationText.setText(
					getResources().getString(R.string.R1019)
					+ ' '
					+ order.getItemCode()
					+ '\n'
					+ getResources().getString(R.string.R285) + ": "
					+ String.valueOf(order.getQuantity()));

			if (getResources().getBoolean(R.bool.enable_product_delivery_mode)) {
				if (order.getOrderTag() == OrderTag.DeliveryUnFixed) {
					orderConfirmationText.setText(
							getResources().getString(R.string.R1019) + ' '
							+ order.getItemCode() + '\n'
							+ getResources().getString(R.string.R284) + ": "
							+ String.valueOf(order.getQuantity()));
				}
			}
		}

		// Title and header labels replace the layout defaults, because this layout is shared with
		// the executed-order dialog.
		titleValue.setText(getResources().getString(R.string.R2139));
		dialogHeaderValue.setText(getResources().getString(R.string.R153));
		// A pending order has no executed order id yet, so the pending id fills the order id row.
		dialogOrderId.setText(String.valueOf(order.getPendingId()));
		dialogAccount.setText(order.getAccount().getAccountNumber());
		dialogSymbol.setText(order.getItemCode());
		dialogQuantity.setText(String.valueOf(order.getQuantity()));
		dialogOrderType.setText(order.getOrderType().toString());
		dialogValidity.setText(order.getDelivery().toString());
		// With the product delivery flag on, the currency name is appended to the price, as in the
		// executed-order dialog.
		if (getResources().getBoolean(R.bool.enable_product_delivery_mode)) {
			dialogPrice.setText(StringHelper.FormatNumber(order.getFormatString(), order.getOrderPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0") + " " + communicatorAdapter.GetCurrecyName(order.getSymbol().getCurrencyId()));
		} else {
			dialogPrice.setText(	StringHelper.FormatNumber(order.getFormatString(), order.getOrderPrice(), UtilityClass.isThousandSeparatorEnabled, "#,##0"));
		}
		dialogConfirmedTime.setText(DateHelper.DateFormatter(order.getPlacedTime(), "MM-dd-yyyy HH:mm:ss"));
		// to show time in force
		if (order.getOrderType().equals(OrderType.Market)) {
			timeInForceLayout.setVisibility(View.GONE);
		} else {
			timeInForceLayout.setVisibility(View.VISIBLE);
			dialogTimeInForce.setText(order.getTimeInForce().toString());
		}

		//to show take profit
		if (order.getLimitPrice() > 0) {
			// The rows are hidden and reset to 0.00 when a price is 0 or below, so a zero never
			// appears as a take profit or stop loss.
			layoutTakeProfitHolder.setVisibility(View.VISIBLE);
			dialogTakeProfit.setText(	StringHelper.FormatNumber(order.getFormatString(), order.getLimitPrice(), UtilityClass.isThousandSeparatorEnabled , "#,##0") );
		} else {
			layoutTakeProfitHolder.setVisibility(View.GONE);
			dialogTakeProfit.setText("0.00");
		}

		//to show stop loss value
		if (order.getStopPrice() > 0) {
			// The stop loss row uses the same rule as take profit.
			layoutStopLossHolder.setVisibility(View.VISIBLE);
			dialogStopLossValue.setText(	StringHelper.FormatNumber(order.getFormatString(), order.getStopPrice(), UtilityClass.isThousandSeparatorEnabled , "#,##0") );
		} else {
			dialogStopLossValue.setText("0.00");
			layoutStopLossHolder.setVisibility(View.GONE);
		}

		// The tag row is filled only for a known tag.
		if (order.getOrderTag() != OrderTag.Unknown) {
			dialogTradeKeyValue.setText(order.getOrderTag().toString());
		}

		// Hidden only with the flag on and a single Regular delivery mode left from the last order
		// built.
		if (getResources().getBoolean(R.bool.enable_product_delivery_mode)) {
			if (checkValidityVisible()) {
				layoutValidityHolder.setVisibility(View.GONE);
			}
		}
		headerTitle.setText(getResources().getString(R.string.R70));
		dialogOkButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				traderConfirmation.dismiss();
			}
		});

		// Not cancelable, so the dialog stays until OK is pressed.
		traderConfirmation.setCancelable(false);
		traderConfirmation.show();

	}

}
