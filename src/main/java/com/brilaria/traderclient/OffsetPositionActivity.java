/*
 * Shows one open order with the positions that can be offset against it, lets the user tick rows
 * and set a quantity per row, and sends the chosen offsets. onCreate gets the order and its
 * PositionOffsetInfo from the communicator adapter. It inflates one row per OffsetablePosition
 * into llRootLayout and keeps each row's checkbox, quantity field and picker button in three
 * parallel arrays, indexed by the row number stored as a string tag. Checkbox changes, focus loss
 * and picker choices all run calculateValue, which updates the row's enabled flag and offset
 * quantity and, while the total stays within the order quantity, refreshes positionOffsetInfo and
 * the summary fields. The offset button calls OffsetPosition, which rebuilds positionOffsetInfo
 * from the enabled rows, checks the quantity step and submits it.
 */
package com.brilaria.traderclient;

import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;
import fenroNix.LanguageSetting.LanguageSetting;
import fenroNix.Trading.Exceptions.OrderValidationException;
import fenroNix.Trading.Exceptions.TraderException;
import fenroNix.Trading.Localization.AppLocalizer;
import fenroNix.Trading.Localization.LocalizationId;
import fenroNix.Trading.Trade.InvalidOrderInfo;
import fenroNix.Trading.Trade.InvalidOrderInfoEx;
import fenroNix.Trading.Trade.OffsetablePosition;
import fenroNix.Trading.Trade.OpenOrder;
import fenroNix.Trading.Trade.PositionOffsetInfo;
import fenroNix.Trading.Trade.SymbolSetting;
import fenroNix.Utils.NumberHelper;
import fenroNix.Utils.StringHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilaria.ax1traderClient.R;
import com.brilaria.commonevents.CommonEventsClass;
import com.brilaria.networkcheck.NetworkChangeReceiver;
import com.brilaria.utils.ApplicationConstants;
import com.brilaria.utils.ResourceConstant;
import com.brilaria.utils.UtilityClass;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OffsetPositionActivity extends AppBaseActivity {


	/**
	 * Static, and set to true only after OffsetPosition has handed the request to the adapter;
	 * nothing in this class sets it back to false.
	 */
	public static boolean isOffseted;
	/**
	 * True from onStart or onResume until onDestroy; onStop leaves it unchanged.
	 */
	public boolean isActive = false;
	private LayoutInflater layoutInflater;
	private View convertView;
	@BindView(R.id.btn_title_right)
	Button btnCancel;
	@BindView(R.id.btn_offset_position)
	Button btnOffsetPosition;
	@BindView(R.id.ed_account_number)
	EditText edAccountNumber;
	@BindView(R.id.ed_open_price)
	EditText edOpenPrice;
	@BindView(R.id.ed_quantity)
	EditText edQuantity;
	@BindView(R.id.ed_remaining_qty)
	EditText edRemainingQty;
	@BindView(R.id.ed_offset_qty)
	EditText edOffsetQty;
	@BindView(R.id.llRootLayout)
	LinearLayout llRootLayout;
	@BindView(R.id.txt_label_account_id)
	TextView txtLabelAccountId;
	@BindView(R.id.tv_title_content)
	TextView txtPageTitle ;
	@BindView(R.id.view_TempView)
	View viewTemp;
	/**
	 * Created in onCreate and created again in onResume if null; the receiver is registered only
	 * in onResume and unregistered in onPause.
	 */
	private NetworkChangeReceiver networkChangeReceiver;
	private IntentFilter filter;

	private CommunicatorAdapter communicatorAdapter;
	/**
	 * Stays null when the adapter is missing or the lookup finds nothing, and in that case no rows
	 * are built.
	 */
	private OpenOrder openOrder;
	private OffsetablePosition[] offsetablePosition;
	private PositionOffsetInfo positionOffsetInfo;

	private Dialog alertDialog;

	/**
	 * One inflated row per offsetable position; it stays null when there are no rows, so the
	 * listener wiring in onCreate is skipped.
	 */
	private View[] allView;

	/**
	 * These three arrays are parallel and share the row index, which is also the string tag on
	 * each view, so listeners get their row back with Integer.parseInt on the tag.
	 */
	private CheckBox[] dyChOffsetArray;
	private ImageButton[] dyImageButton;
	private EditText[] dyEditTextQty;

	/**
	 * Scratch references that each pass of the row loop overwrites; after onCreate they point only
	 * at the last row.
	 */
	private CheckBox dyChOffset;
	private EditText dyEditOffsetQty;
	private ImageButton dyBtnQty;

	private TextView txtPositionId;
	private TextView txtClosePrice;
	private TextView txtTotalQty;

	private CommonEventsClass customLogout;
	private Dialog unableTOConnectConfirmation;

	/**
	 * Width 10, two decimals and a trailing line separator; the padding and separator are why
	 * every displayed result below is trimmed.
	 */
	private String formatString = "%10.2f%n";

	/**
	 * Elapsed-realtime stamp of the last offset click that was accepted; it starts at 0, so the
	 * first click passes once uptime exceeds CLICK_INTERVAL.
	 */
	private long mLastClickTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Android requires the window feature to be requested before setContentView, otherwise it
		// throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.offset_position_details);
		ButterKnife.bind(this);
		txtLabelAccountId.setText(UtilityClass.getRelevantString(this,R.string.R12));
		// Must come after bind because it sizes btnOffsetPosition.
		showViewForOrientation();

		btnCancel.setVisibility(View.VISIBLE);
		btnCancel.setText(getResources().getString(R.string.R60));
		btnCancel.setTextColor(getResources().getColor(R.color.blue_200));
		networkChangeReceiver = new NetworkChangeReceiver();
		filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");

		// Without an adapter only the reconnect dialog is shown; openOrder stays null and the
		// screen keeps its empty fields.
		if (ApplicationConstants.getCurrent() != null && ApplicationConstants.getCurrent().getAdapter() != null) {
			communicatorAdapter = ApplicationConstants.getCurrent().getAdapter();

			if (communicatorAdapter != null) {
				customLogout = new CommonEventsClass(OffsetPositionActivity.this, communicatorAdapter);
				customLogout.addListener();

				if (getIntent() != null) {
					// The order is looked up by two int extras keyed by the strings R12 and R75,
					// each defaulting to 0 when missing.
					openOrder = communicatorAdapter.GetOpenOrder(getIntent().getIntExtra(getResources().getString(R.string.R12), 0), getIntent().getIntExtra(getResources().getString(R.string.R75), 0));
				}

			}
		} else {
			unableTOConnectConfirmation = UtilityClass.showUnableTOConnect(this, ResourceConstant.CONNECTION_FAILED, ResourceConstant.UNABLE_TO_CONNECT_RELOGIN);

			if (unableTOConnectConfirmation != null && !unableTOConnectConfirmation.isShowing())
				unableTOConnectConfirmation.show();
		}

		if (openOrder != null) {
			txtPageTitle.setText(openOrder.getItemCode() + " - " + openOrder.getOrderId() + "(" + openOrder.getMode().toString() + ")");
			edAccountNumber.setText(String.valueOf(openOrder.getAccountId()));
			edOpenPrice.setText(StringHelper.FormatNumber(openOrder.getFormatString(), openOrder.getOrderPrice()));
			edQuantity.setText(String.valueOf(openOrder.getQuantity()));
			edRemainingQty.setText(String.valueOf(openOrder.getRemainingQuantity()));
			positionOffsetInfo = communicatorAdapter.GetOffsetablePositions(openOrder);

			if (positionOffsetInfo != null) {
				offsetablePosition = positionOffsetInfo.getOffsetableOrders();

				if (offsetablePosition != null) {

					// The offset total starts at the used quantity reported by the adapter, before
					// the user changes anything.
					edOffsetQty.setText(String.valueOf(positionOffsetInfo.getQuantityUsed()));

					allView = new View[offsetablePosition.length];

					dyChOffsetArray = new CheckBox[offsetablePosition.length];
					dyEditTextQty = new EditText[offsetablePosition.length];
					dyImageButton = new ImageButton[offsetablePosition.length];

					for (int count = 0; count < offsetablePosition.length; count++) {

						layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
						// Inflated without a parent, so the row is attached only by the addView
						// call below; its tag is the row index as a string.
						convertView = layoutInflater.inflate(R.layout.offset_list_item, null);
						convertView.setTag(String.valueOf(count));

						dyChOffset = (CheckBox) convertView.findViewById(R.id.cb_offset);
						txtPositionId = (TextView) convertView.findViewById(R.id.txt_position_id);
						txtClosePrice = (TextView) convertView.findViewById(R.id.txt_close_price);
						txtTotalQty = (TextView) convertView.findViewById(R.id.txt_total_qty);
						dyEditOffsetQty = (EditText) convertView.findViewById(R.id.ed_offset_qty);
						dyBtnQty = (ImageButton) convertView.findViewById(R.id.btn_offset_qty);

						txtPositionId.setText(String.valueOf(offsetablePosition[count].getPositionId()));
						txtClosePrice.setText(String.valueOf(offsetablePosition[count].getOrderPrice()));
						txtTotalQty.setText(String.valueOf(offsetablePosition[count].getTotalQuantity()));

						dyChOffset.setTag(String.valueOf(count));
						dyEditOffsetQty.setTag(String.valueOf(count));
						dyBtnQty.setTag(String.valueOf(count));

						dyChOffsetArray[count] = dyChOffset;
						dyEditTextQty[count] = dyEditOffsetQty;
						dyImageButton[count] = dyBtnQty;

						allView[count] = convertView;
						llRootLayout.addView(allView[count]);
					}
				}
			}
		}

		// Second pass: each row starts with its quantity field and picker disabled, and only its
		// checkbox turns them on.
		if (allView != null) {
			for (int count = 0; count < allView.length; count++) {
				convertView = allView[count];
				dyChOffset = (CheckBox) convertView.findViewById(R.id.cb_offset);
				dyEditOffsetQty = (EditText) convertView.findViewById(R.id.ed_offset_qty);
				dyBtnQty = (ImageButton) convertView.findViewById(R.id.btn_offset_qty);
				dyEditTextQty[count].setFocusable(false);
				dyImageButton[count].setFocusable(false);
				dyImageButton[count].setClickable(false);

				// Unticking a row disables and clears its field and hides the picker; in both
				// branches the field is cleared again before calculateValue, so ticking a row
				// again always starts from an empty quantity.
				dyChOffsetArray[count].setOnCheckedChangeListener(new OnCheckedChangeListener() {
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						if (isChecked) {
							dyEditTextQty[Integer.parseInt(String.valueOf(buttonView.getTag()))].setFocusableInTouchMode(true);
							dyEditTextQty[Integer.parseInt(String.valueOf(buttonView.getTag()))].setFocusable(true);

							dyImageButton[Integer.parseInt(String.valueOf(buttonView.getTag()))].setClickable(true);
							dyImageButton[Integer.parseInt(String.valueOf(buttonView.getTag()))].setFocusable(true);
							dyImageButton[Integer.parseInt(String.valueOf(buttonView.getTag()))].setVisibility(View.VISIBLE);
						} else {
							dyEditTextQty[Integer.parseInt(String.valueOf(buttonView.getTag()))].setFocusable(false);
							dyEditTextQty[Integer.parseInt(String.valueOf(buttonView.getTag()))].setText("");
							dyImageButton[Integer.parseInt(String.valueOf(buttonView.getTag()))].setClickable(false);
							dyImageButton[Integer.parseInt(String.valueOf(buttonView.getTag()))].setFocusable(false);
							dyImageButton[Integer.parseInt(String.valueOf(buttonView.getTag()))].setVisibility(View.INVISIBLE);
						}
						int tag = Integer.parseInt(String.valueOf(buttonView.getTag()));
						dyEditTextQty[tag].setText("");
						calculateValue(tag);
					}
				});

				// Typed text only counts once the field loses focus, which is when calculateValue
				// reads it.
				dyEditTextQty[count].setOnFocusChangeListener(new OnFocusChangeListener() {


					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						int tag = Integer.parseInt(String.valueOf(v.getTag()));
						if (!hasFocus) {
							calculateValue(tag);
						}
					}
				});


				// On Done, focus is cleared from every field, which fires the focus listener above
				// for the field being edited; returning false leaves the default editor handling
				// in place.
				dyEditTextQty[count].setOnEditorActionListener(new OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
						if (actionId == EditorInfo.IME_ACTION_DONE) {
							for (int count = 0; count < dyEditTextQty.length; count++) {
								dyEditTextQty[count].clearFocus();
							}
							UtilityClass.hideKeyboard(OffsetPositionActivity.this);
						}
						return false;
					}
				});

				// Opens a dropdown of quantities for this row, capped at the smaller of the row's
				// total and the available quantity plus the row's current entry. Example:
				// available 3 with 2 already entered gives 5, so a row totalling 4 offers up to 4
				// and a row totalling 10 offers up to 5.
				dyImageButton[count].setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						final int currentPosition = Integer.parseInt(String.valueOf(v.getTag()));
						List<Object> positionQuantity = null;

						double totalQuantity = positionOffsetInfo.getQuantityAvailable() + NumberHelper.TryParseStringToDouble(dyEditTextQty[currentPosition].getText().toString());

						if (totalQuantity >= offsetablePosition[currentPosition].getTotalQuantity()) {
							positionQuantity = UtilityClass.PopulateQuantityComboboxItems(0, offsetablePosition[currentPosition].getTotalQuantity(), -1, true);
						} else if (totalQuantity < offsetablePosition[currentPosition].getTotalQuantity()) {
							positionQuantity = UtilityClass.PopulateQuantityComboboxItems(0, totalQuantity, -1, true);
						}

						if (positionQuantity != null && positionQuantity.size() > 0) {
							positionQuantity.remove(0);
						}

						Log.i("Arr23ay", "After removed Lsit Size:" + positionQuantity.size());

						// The button's screen position anchors the popup, which appears 80 px
						// below its top with a fixed width of 250 px.
						int[] location = new int[2];
						v.getLocationOnScreen(location);

						final PopupWindow popupWindow = new PopupWindow(OffsetPositionActivity.this);
						ListView listView = new ListView(OffsetPositionActivity.this);

						if (positionQuantity != null) {
							listView.setAdapter(new QuantityAdapter(positionQuantity));
						}
						listView.setOnItemClickListener(new OnItemClickListener() {

							public void onItemClick(AdapterView<?> l, View v, int position, long id) {
								if (popupWindow != null) {
									if (popupWindow.isShowing()) {
										popupWindow.dismiss();
									}
								}
								// The chosen value is formatted and trimmed into the row's field,
								// then calculateValue records it and refreshes the totals.
								dyEditTextQty[currentPosition].setText(StringHelper.FormatNumber(formatString, Double.valueOf(String.valueOf(l.getAdapter().getItem(position)))).trim());
								calculateValue(currentPosition);
							}
						});
						// Focusable so the list gets key and touch focus ahead of the activity
						// while it is shown.
						popupWindow.setFocusable(true);
						popupWindow.setWidth(250);
						popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
						popupWindow.setContentView(listView);
						popupWindow.showAtLocation(allView[currentPosition], Gravity.NO_GRAVITY, location[0], location[1] + 80);
					}
				});
			}
		}

		// Rejects taps that come within CLICK_INTERVAL of the last accepted one, then disables the
		// button. Every path that does not finish the activity enables it again.
		btnOffsetPosition.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Preventing multiple clicks
				if (SystemClock.elapsedRealtime() - mLastClickTime < UtilityClass.CLICK_INTERVAL){
					return;
				}
				mLastClickTime = SystemClock.elapsedRealtime();

				btnOffsetPosition.setClickable(false);
				btnOffsetPosition.setEnabled(false);


				if (ApplicationConstants.getCurrent() != null && ApplicationConstants.getCurrent().getAdapter() != null) {
					// Nothing is sent unless a positive quantity has been assigned; otherwise the
					// alert with R134 and R1003 is shown.
					if(positionOffsetInfo != null && positionOffsetInfo.getQuantityUsed() > 0) {
						OffsetPosition();
					}
					else
					{
						btnOffsetPosition.setClickable(true);
						btnOffsetPosition.setEnabled(true);
						alertDialog = UtilityClass.showMessageAlertDialog(OffsetPositionActivity.this, getResources().getString(R.string.R134), getResources().getString(R.string.R1003),false);

						if (alertDialog != null && !alertDialog.isShowing())
							alertDialog.show();
					}

				} else {
					btnOffsetPosition.setClickable(true);
					btnOffsetPosition.setEnabled(true);
					unableTOConnectConfirmation = UtilityClass.showUnableTOConnect(OffsetPositionActivity.this, ResourceConstant.CONNECTION_FAILED, ResourceConstant.UNABLE_TO_CONNECT_RELOGIN);

					if (unableTOConnectConfirmation != null && !unableTOConnectConfirmation.isShowing())
						unableTOConnectConfirmation.show();
				}
			}
		});

		// Whenever viewTemp gains focus, the offset button's click handler runs, with the same
		// debounce and checks as a tap.
		viewTemp.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {

				if (hasFocus) {
					btnOffsetPosition.performClick();
				}
			}
		});

		btnCancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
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

		// Registers the receiver on every resume to pair with the unregister in onPause; any
		// exception here is printed and swallowed.
		try {
			isActive = true;
			if (networkChangeReceiver == null) {
				networkChangeReceiver = new NetworkChangeReceiver();
			}

			if (filter == null) {
				filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
			}
			registerReceiver(networkChangeReceiver, filter);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Unregister the receiver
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
		isActive = false;
		if(customLogout != null)
	        customLogout.removeListener();
	}

	/**
	 * Removes the logout listener and hides the keyboard before finishing; the transition override
	 * comes after finish so the slide animation replaces the default one.
	 */
	@Override
	public void onBackPressed() {
		if(customLogout != null)
	        customLogout.removeListener();
		UtilityClass.hideKeyboard(this);
		finish();
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// Resizes the offset button for the new orientation.
		showViewForOrientation();
	}

	/**
	 * Landscape (width greater than height) makes the button 50% of the width and 15% of the
	 * height; portrait makes it 70% and 8%; both use a 2% height margin. Example: 1080x1920
	 * portrait gives 756 by 153 with a margin of 38, after integer truncation.
	 */
	private void showViewForOrientation(){
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		int height = displayMetrics.heightPixels;
		int width = displayMetrics.widthPixels;

		if (getResources().getDisplayMetrics().widthPixels > getResources().getDisplayMetrics().heightPixels)
		{
			btnOffsetPosition.setLayoutParams(UtilityClass.setCustomLayoutParams(width * 50 / 100, height * 15 / 100, height * 2 / 100, -1, Gravity.CENTER, 0));
		}
		else
		{
			btnOffsetPosition.setLayoutParams(UtilityClass.setCustomLayoutParams(width * 70 / 100, height * 8 / 100, height * 2 / 100, -1, Gravity.CENTER, 0));
		}
	}

	/**
	 * Sends only rows whose enabled flag calculateValue set, wrapped in a new PositionOffsetInfo
	 * that holds the target order and the used quantity.
	 */
	protected void OffsetPosition() {
		try {
			List<OffsetablePosition> selectedPositions = new ArrayList<OffsetablePosition>();
			for (int count = 0; count < offsetablePosition.length; count++) {
				if (offsetablePosition[count].getEnabled()) {
					selectedPositions.add(offsetablePosition[count]);
				}
			}

			Double quantity = positionOffsetInfo.getQuantityUsed();
			positionOffsetInfo = new PositionOffsetInfo();
			positionOffsetInfo.setTargetPosition(openOrder);
			positionOffsetInfo.setQuantityUsed(quantity);

			positionOffsetInfo.setOffsetableOrders(selectedPositions.toArray(new OffsetablePosition[selectedPositions.size()]));

			SymbolSetting symbolSetting = openOrder.getAccount().getGroup().GetGroupSettings(openOrder.getSymbol().getId());

			// BigDecimal.valueOf goes through Double.toString, so a value like 1.3 stays an exact
			// decimal and the remainder check avoids binary rounding. Example: 1.5 with step 0.5
			// leaves 0 and is sent, while 1.3 leaves 0.3 and triggers the multiples alert. A step
			// of 0 or less skips the check.
			BigDecimal quantityBigDecimal = BigDecimal.valueOf(quantity);
			BigDecimal orderQuantityStep = BigDecimal.valueOf(symbolSetting.getOrderQuantityStep());

			if (symbolSetting.getOrderQuantityStep() > 0 && quantityBigDecimal.remainder(orderQuantityStep).compareTo(BigDecimal.ZERO) != 0) {
				btnOffsetPosition.setClickable(true);
				btnOffsetPosition.setEnabled(true);

				UtilityClass.showAlertDialog(OffsetPositionActivity.this, getResources().getString(R.string.R134), String.format(LanguageSetting.getAppLocale(), "%1$s %2$s", AppLocalizer.getDefault().GetString(LocalizationId.QuantityShouldBeInMultiplesOf), symbolSetting.getOrderQuantityStep()), getResources().getString(R.string.R167), null, null);
			} else {

				// On success the button stays disabled, because the activity finishes straight
				// away.
				communicatorAdapter.OffsetPosition(positionOffsetInfo);

				isOffseted = true;
				finish();
			}
		}catch (OrderValidationException ex)
		{
			btnOffsetPosition.setClickable(true);
			btnOffsetPosition.setEnabled(true);
			// Validation failures are shown with a message built from the exception's
			// InvalidOrderInfo. Trader errors use the adapter's string for their id. Any other
			// exception is only printed, and the button is enabled again in each case.
			InvalidOrderInfo validationResult = ex.getInfo();
			UtilityClass.showAlertDialog(OffsetPositionActivity.this, getResources().getString(R.string.R134), InvalidOrderInfoEx.GetErrorMessage(validationResult, AppLocalizer.getDefault()), getResources().getString(R.string.R167), null, null);
		}
		catch(TraderException tEx){
			btnOffsetPosition.setClickable(true);
			btnOffsetPosition.setEnabled(true);
			UtilityClass.showAlertDialog(OffsetPositionActivity.this, getResources().getString(R.string.R134), communicatorAdapter.GetString(tEx.getId()), getResources().getString(R.string.R167), null, null);
		} catch (Exception e) {
			e.printStackTrace();
			btnOffsetPosition.setClickable(true);
			btnOffsetPosition.setEnabled(true);
		}
	}

	/**
	 * Marks the row enabled or not from its checkbox, then totals every positive field into
	 * dQuantity while checking the current row against its total and the order quantity. Example:
	 * order 5, row A holds 3, current row B (total 4) gets 4. The loop stores 4 for B and reaches
	 * 7. The check after the loop fails because 7 is more than 5, so 4 is taken back out, B's
	 * offset becomes 0, its field shows 0.00, and 3 becomes the used quantity.
	 */
	protected void calculateValue(int currentPosition){

		if (!dyChOffsetArray[currentPosition].isChecked()) {
			dyEditTextQty[currentPosition].setText("");
			offsetablePosition[currentPosition].setEnabled(false);
		}
		else {

            offsetablePosition[currentPosition].setEnabled(true);
		}

		double dQuantity = 0;
		for (int index = 0; index < dyEditTextQty.length; index++) {
			if(NumberHelper.TryParseStringToDouble(dyEditTextQty[index].getText().toString()) > 0
                    && NumberHelper.TryParseStringToDouble(dyEditTextQty[index].getText().toString()) > 0)
			{
				if (offsetablePosition[currentPosition].getTotalQuantity() >= NumberHelper.TryParseStringToDouble(dyEditTextQty[currentPosition].getText().toString()) && dQuantity <= openOrder.getQuantity())
                {
                    offsetablePosition[currentPosition].setOffsetQuantity(NumberHelper.TryParseStringToDouble(dyEditTextQty[currentPosition].getText().toString()));
                }
                else
                {
                    offsetablePosition[currentPosition].setOffsetQuantity(0.00);

                    dyEditTextQty[currentPosition].setText("0.00");
                }


				dQuantity += NumberHelper.TryParseStringToDouble(dyEditTextQty[index].getText().toString());


			}
		}

		// Final check for the current row after the loop: if its entry exceeds its total, or the
		// sum exceeds the order quantity, its share is removed from the sum and the row is reset
		// to 0.00.
		if (offsetablePosition[currentPosition].getTotalQuantity() >= NumberHelper.TryParseStringToDouble(dyEditTextQty[currentPosition].getText().toString()) && dQuantity <= openOrder.getQuantity())
        {
            offsetablePosition[currentPosition].setOffsetQuantity(NumberHelper.TryParseStringToDouble(dyEditTextQty[currentPosition].getText().toString()));
        }
		else {
            // Here the row's entry is taken back out of the sum, and that row's offset is
            // cleared before the field is set to 0.00.
            dQuantity -= NumberHelper.TryParseStringToDouble(dyEditTextQty[currentPosition].getText().toString());

            offsetablePosition[currentPosition].setOffsetQuantity(0.00);

			dyEditTextQty[currentPosition].setText("0.00");
		}

		// The summary is updated only when the sum fits the order quantity; formatting and then
		// parsing rounds the stored quantity to two decimals.
		if(dQuantity <=  openOrder.getQuantity()) {

			positionOffsetInfo.setQuantityUsed(Double.valueOf(StringHelper.FormatNumber(formatString, dQuantity)));

			edOffsetQty.setText(StringHelper.FormatNumber(formatString, positionOffsetInfo.getQuantityUsed()).trim());
			edRemainingQty.setText(StringHelper.FormatNumber(formatString, positionOffsetInfo.getQuantityAvailable()).trim());
		}
	}

	/**
	 * Feeds the picker popup with a list of quantity values, showing each one formatted to two
	 * decimals.
	 */
	private class QuantityAdapter extends BaseAdapter {
		List<Object> quantity;
		private LayoutInflater dylayoutInflater;

		public QuantityAdapter(List<Object> quantity) {
			this.quantity = quantity;
		}

		public int getCount() {
			return quantity.size();
		}

		public Object getItem(int position) {
			return quantity.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Reuses recycled rows through the ViewHolder stored in each row's tag, so the text view
		 * is looked up only when a row is first inflated.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder viewHolder = null;
			if (convertView == null) {
				dylayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = dylayoutInflater.inflate(R.layout.list_text_view, null);
				viewHolder = new ViewHolder();
				viewHolder.txtQuantity = (TextView) convertView.findViewById(R.id.txt_dynamic_quantity);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			viewHolder.txtQuantity.setText(StringHelper.FormatNumber(formatString, Double.valueOf(String.valueOf(quantity.get(position)))).trim());
			return convertView;
		}

		class ViewHolder {
			TextView txtQuantity;
		}
	}

	/**
	 * Runs calculateValue after each edit, using the row index held in the watched field's tag.
	 */
	class CustomTextWatcher implements TextWatcher {

		private EditText text;

		public CustomTextWatcher(EditText text) {
			this.text = text;
		}

		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		public void afterTextChanged(Editable s) {
			calculateValue(Integer.parseInt(String.valueOf(text.getTag())));
		}
	}
}
