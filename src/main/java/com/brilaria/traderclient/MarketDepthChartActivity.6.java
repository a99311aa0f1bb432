package com.brilaria.traderclient;

import android.graphics.Color;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import fenroNix.Amp.AccountSettings1;
import fenroNix.Trading.Chart.Action;
import fenroNix.Trading.Chart.ChartType;
import fenroNix.Trading.Chart.HistoryRequestAnswer;
import fenroNix.Trading.Chart.IChartItemDataSubscriber;
import fenroNix.Trading.Chart.Periodicity;
import fenroNix.Trading.ComponentModel.UITimer;
import fenroNix.Trading.Data.ISymbol;
import fenroNix.Trading.Data.Symbol;
import fenroNix.Trading.Extensions.TradingModeEx;
import fenroNix.Trading.Helpers.OrderHelper;
import fenroNix.Trading.Trade.IAccount;
import fenroNix.Trading.Trade.OrderType;
import fenroNix.Trading.Trade.SymbolSetting;
import fenroNix.Trading.Trade.TradingMode;
import fenroNix.Utils.StringHelper;

import butterknife.BindView;
import com.brilaria.ax1traderClient.R;
import com.brilaria.chartfeature.ChartOptions;
import com.brilaria.chartfeature.ChartRealTimeUpdate;
import java.math.BigDecimal;
import java.util.ArrayList;
import org.stockchart.StockChartActivity;
import org.stockchart.core.Area;
import org.stockchart.series.LinearSeries;
import org.stockchart.series.StockSeries;

/**
 * The market depth chart screen: chart option handling, chart type and time
 * interval switching, and the contingent order price synchronisation.
 */
public class MarketDepthChartActivity extends StockChartActivity implements IChartItemDataSubscriber, View.OnClickListener, ChartRealTimeUpdate.IRealTimeChartUpdate {

    private static Periodicity DefaultPeriod = Periodicity.Minutely;
    private static int defaultBarSize = 1;
    @BindView(R.id.toastdata)
    TextView txtCrosshairInfo;
    @BindView(R.id.sp_chart_type)
    Spinner spChartType;
    @BindView(R.id.sp_time_interval)
    Spinner spTimeInterval;
    @BindView(R.id.img_chart_expand_option)
    ImageView imgChartMenuOption;
    @BindView(R.id.chattype_text)
    TextView chattype_text;

    @BindView(R.id.linear_layout_banner_holder)
    LinearLayout linearLayoutBannerHolder;
    @BindView(R.id.linear_layout_deviation_holder)
    LinearLayout linearLayoutDeviationHolder;
    @BindView(R.id.linear_layout_account_qty_holder)
    LinearLayout llAccountQtyCompleteHolder;
    @BindView(R.id.ll_ordertype)
    LinearLayout llOrderTypeHolder;
    @BindView(R.id.ll_time_in_force)
    LinearLayout llTimeInForce;
    @BindView(R.id.tv_order_type_value)
    TextView orderTypeText;
	 @BindView(R.id.ed_price_value)
    EditText priceText;
    @BindView(R.id.btn_price_down_arrow)
    ImageButton priceDownArrow;
    @BindView(R.id.btn_price_up_arrow)
    ImageButton priceUpArrow;
    @BindView(R.id.tv_time_in_force_value)
    TextView timeInForceText;
           @BindView(R.id.check_box_take_profit)
    CheckBox takeProfitCheckBox;
    @BindView(R.id.ed_take_profit_value)
    EditText takeProfitText;
    @BindView(R.id.check_box_stop_loss)
    CheckBox stopLossCheckBox;
    @BindView(R.id.ed_stop_loss_value)
    EditText stopLossText;



    
    @BindView(R.id.linear_layout_contigent_order_holder)
    LinearLayout llContigentOrderHolder;
    @BindView(R.id.ll_market_depth_holder)
    LinearLayout linearLayoutMarketDepthHolder;
    @BindView(R.id.ll_delivery_insturment_holder)
    LinearLayout linearLayoutDeliveryInstrumentHolder;

    @BindView(R.id.relative_layout_chart_options_holder)
    RelativeLayout rlChartOptionsHolder;
    String symbolValue;
    String receivedItemCode;
    private ISymbol receivedSymbol;
    private LinearSeries line_Series;
    private StockSeries ohlc_Series;
    boolean show_Prograss = true;
    boolean weekly_enable = false;
    private ArrayList<Object> orderTypeList;
    private ArrayList<Object> timeInForceArray;
    private double stopLossValue;
    private double priceValue;
    private String TAG;
    private IAccount CurrentAccount;
    private int orderTypeIndex;
    private int timeInForceIndex;
    private double takeProfitValue;
    private TradingMode defaultTradingMode;
	boolean candle_Move;
	Area priceArea;

    int timeIntravel;
	private ChartType defaultChartType;
	private SymbolSetting symbolSetting;
	private UITimer mMarketDepthUITimer;

    /** Forwards a chart history answer to the UI handler as message 1. */
    public class InnerClass implements Action<HistoryRequestAnswer> {

		@Override
		public void OnAction(HistoryRequestAnswer param) {
			Message message=handler.obtainMessage();
			message.what=1;
			message.obj=param;
			handler.sendMessage(message);
		}
	}

    /**
     * Applies a chart option from the chart menu. For Symbol the object must be an ISymbol, for
     * ChartType a ChartType, and for TimeInterval the spinner label string. Any other value throws
     * a ClassCastException.
     */
    private void chartModuleOptionsChange(ChartOptions chartSubMenu, Object object) {
        String currentDefaultPeriodicity = "";
        switch (chartSubMenu) {

            case Symbol:

                receivedItemCode = ((ISymbol) object).getItemCode();
                receivedSymbol = (Symbol) ((ISymbol) object);
                int itemCodeIndex = receivedSymbol.getDotPosition();
                // Builds a pattern with one "0" per decimal place of the symbol, e.g. a dot
                // position of 3 gives "#.000". A dot position of 0 leaves "#.". The result is
                // stored in a static field shared with WatchListActivity.
                WatchListActivity.selectedSymbolFormatString = "#.";
                for (int x = 0; x < itemCodeIndex; x++) {
                    WatchListActivity.selectedSymbolFormatString = WatchListActivity.selectedSymbolFormatString + "0";
                }
				// priceArea may not be created yet when a symbol arrives first, so the axis label
				// format is applied only when it exists.
				if(priceArea != null){
					priceArea.getRightAxis().setDefaultLabelFormat(WatchListActivity.selectedSymbolFormatString);
				}
                txtCrosshairInfo.setText("");
                setSymbol(receivedSymbol.getItemCode());
				// A new symbol always starts on the one-minute interval, and the spinner is reset
				// to "m1" below to match.
				setInterval(Periodicity.Minutely);

                new InnerClass();
                defaultBarSize = 1;

                chattype_text.setText(symbolValue + "," + this.getResources().getString(R.string.R10986));
                setDefaultTimeInterval();
				GetChartHistoryData();

                getStockChartView().invalidate();

				show_Prograss = true;
					updateFirstAccountDetails(CurrentAccount);
				// Any running market depth timer is stopped and dropped before a new one is
				// started for the new symbol, so two timers never update the screen at once.
				if(mMarketDepthUITimer!=null) {
					mMarketDepthUITimer.stopUpdates();
				}
				mMarketDepthUITimer = null;
				updateMarketDepthUITimer(true);
			  break;



            case ChartType:
			// Series are cleared before the new view type is applied. Here priceArea is
			// dereferenced without a null check, unlike the Symbol case.
			if(priceArea.getSeries()!=null) {
				priceArea.getSeries().clear();
			}
            ChartType mChartType = (ChartType) object;

            if (mChartType == ChartType.Area) {
				line_Series = setChartAreaFillColor(line_Series);
				timeIntravel=20000;
			}else if(mChartType == ChartType.Line)

			{
				line_Series.getAppearance().setFillColors(Color.TRANSPARENT);
				timeIntravel=20000;
			}
			else if(mChartType==ChartType.Bar)
			{
				ohlc_Series = setChartViewType(ohlc_Series,mChartType);
				// Switching to bar or candlestick while the tick interval is selected moves the
				// chart to one-minute bars, because OHLC views cannot show tick data.
				if(((String) spTimeInterval.getSelectedItem()).equalsIgnoreCase(getResources().getString(R.string.t1))){
					new InnerClass();
					defaultBarSize = 1;
					DefaultPeriod = Periodicity.Minutely;
					timeIntravel=20000;
                    setDefaultTimeInterval();
					chattype_text.setText(symbolValue + ", " + this.getResources().getString(R.string.R10986));
				}
			}else if(mChartType==ChartType.CandleStick)
			{

				ohlc_Series = setChartViewType(ohlc_Series,mChartType);
				if(((String) spTimeInterval.getSelectedItem()).equalsIgnoreCase(getResources().getString(R.string.t1))){
					new InnerClass();
					defaultBarSize = 1;
					DefaultPeriod = Periodicity.Minutely;
					timeIntravel=20000;
                    setDefaultTimeInterval();
					chattype_text.setText(symbolValue + ", " + this.getResources().getString(R.string.R10986));
				}
			}

				
				GetChartHistoryData();
                candle_Move=true;
            break;

            case TimeInterval:
			 String timeIntervalSelectedId=(String) object;
			 timeIntravel=20000;
			  if (timeIntervalSelectedId.equalsIgnoreCase(getResources().getString(R.string.t1))) {
				  // Tick data is drawn only as a line, so the OHLC series is taken out and the
				  // line series put back before the tick period is set.
				  priceArea.getSeries().clear();
				  priceArea.getSeries().remove(ohlc_Series);
				  priceArea.getSeries().add(line_Series);
				weekly_enable = false;
				defaultBarSize = 1;
				DefaultPeriod = Periodicity.Tick;
				// Tick mode uses a refresh interval of 4000, shorter than the 20000 set for every
				// other interval just above.
				timeIntravel=4000;
				// Candlestick and bar views need OHLC bars, which tick data lacks, so a candle or
				// bar type is switched to line and the chart type spinner is synced to match.
				if (defaultChartType == ChartType.CandleStick || defaultChartType == ChartType.Bar) {
				defaultChartType = ChartType.Line;
				String lineText = getResources().getString(R.string.line_chart);
				selectRequiredChartType(lineText);

				}

				currentDefaultPeriodicity = getResources().getString(R.string.R22);
			  }
			  else if (timeIntervalSelectedId.equalsIgnoreCase(getResources().getString(R.string.m1))) {
			  weekly_enable = false;
			  defaultBarSize = 1;
			  DefaultPeriod = Periodicity.Minutely;
			  currentDefaultPeriodicity = getResources().getString(R.string.R10986);
			  }
			  else if (timeIntervalSelectedId.equalsIgnoreCase(getResources().getString(R.string.m5))) {
			  weekly_enable = false;
			  defaultBarSize = 5;
			  DefaultPeriod = Periodicity.Minutely;
			  currentDefaultPeriodicity = getResources().getString(R.string.R10977);
			  }
			  else if (timeIntervalSelectedId.equalsIgnoreCase(getResources().getString(R.string.m10))) {
			  weekly_enable = false;
			  defaultBarSize = 10;
			  DefaultPeriod = Periodicity.Minutely;
			  currentDefaultPeriodicity = getResources().getString(R.string.R11002);
			  }
			  else if (timeIntervalSelectedId.equalsIgnoreCase(getResources().getString(R.string.m15))) {
			  weekly_enable = false;
			  defaultBarSize = 15;
			  DefaultPeriod = Periodicity.Minutely;
			  currentDefaultPeriodicity = getResources().getString(R.string.m15);
			  }
			  else if (timeIntervalSelectedId.equalsIgnoreCase(getResources().getString(R.string.m30))) {
			  weekly_enable = false;
			  defaultBarSize = 30;
			  DefaultPeriod = Periodicity.Minutely;
			  currentDefaultPeriodicity = getResources().getString(R.string.R11003);
			  }
			  else if (timeIntervalSelectedId.equalsIgnoreCase(getResources().getString(R.string.h1))) {
			  weekly_enable = false;
			  defaultBarSize = 1;
			  DefaultPeriod = Periodicity.Hourly;
			  currentDefaultPeriodicity = getResources().getString(R.string.R10979);
			  }
			  else if (timeIntervalSelectedId.equalsIgnoreCase(getResources().getString(R.string.d1))) {
			  weekly_enable = false;
			  defaultBarSize = 1;
			  DefaultPeriod = Periodicity.Daily;
			  currentDefaultPeriodicity = getResources().getString(R.string.R201);
			  }
			  else if(timeIntervalSelectedId.equalsIgnoreCase(getResources().getString(R.string.w1))){
			  weekly_enable = true;
			  defaultBarSize = 1;
			  DefaultPeriod = Periodicity.Weekly;
			  currentDefaultPeriodicity = getResources().getString(R.string.R11011);
			  }

			// The InnerClass instance is created and dropped at once; history answers reach the UI
			// through GetChartHistoryData and the handler, not through this object.
			new InnerClass();
			chattype_text.setText(symbolValue + ", " + currentDefaultPeriodicity);
		 	GetChartHistoryData();
			show_Prograss=true;
			candle_Move =true;

			break;

            default:
                break;
        }
    }

	/**
	 * Only Bar and CandleStick change the view type; other chart types return the series
	 * unchanged.
	 */
	private StockSeries setChartViewType(StockSeries stockseries,ChartType mChartType){
		if(mChartType==ChartType.Bar){
			stockseries.setViewType(StockSeries.ViewType.BAR);
		}
		else if(mChartType==ChartType.CandleStick){
			stockseries.setViewType(StockSeries.ViewType.CANDLESTICK);
		}
		return stockseries;
	}
	private LinearSeries setChartAreaFillColor(LinearSeries line_Series) {
		line_Series.getAppearance().setPrimaryFillColor(getResources().getColor(R.color.white_50));
		line_Series.getAppearance().setSecondaryFillColor(getResources().getColor(R.color.white_20));

		return line_Series;
	}

	/**
	 * Selects the "m1" entry in the interval spinner and stores its position as the tag. If no
	 * entry matches, the selection is left as it was.
	 */
	private void setDefaultTimeInterval()
	{
		for (int i = 0; i < spTimeInterval.getCount(); i++) {
			if(getResources().getString(R.string.m1).equalsIgnoreCase(((String)spTimeInterval.getItemAtPosition(i)))) {
				spTimeInterval.setSelection(i);
				spTimeInterval.setTag(i);
				break;
			}
		}
	}


    /**
     * Selects the spinner entry whose label matches, ignoring case. Null or unmatched labels leave
     * the selection unchanged.
     */
    private void selectRequiredChartType(String requiredChartType) {
        if (requiredChartType != null) {
            for (int i = 0; i < spChartType.getCount(); i++) {
                if (requiredChartType.equalsIgnoreCase(((String) spChartType.getItemAtPosition(i)))) {
                    spChartType.setSelection(i);
                    spChartType.setTag(i);
                    break;
                }
            }
        }
    }

    private void setChartTypeIcon(ImageView imageView, ChartType chartType) {
        if (chartType != null) {
            switch (chartType) {
                case Line:
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.line_chat_test_gray));
                    break;
                case Area:
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.area_chat_test_gray));
                    break;
                case CandleStick:
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.candle_chart_test_gray));
                    break;

                case Bar:
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.bar_chat_test_gray));
                    break;
            }
        }
    }

    /**
     * Returns null for a chart type without a label, so callers must handle null.
     */
    private String getDefaultChartTypeString(ChartType chartType) {
        switch (chartType) {
            case Line:
                return getResources().getString(R.string.line_chart);

            case Area:
                return getResources().getString(R.string.area_chart);

            case Bar:
                return getResources().getString(R.string.bar_chart);

            case CandleStick:
                return getResources().getString(R.string.candle_chart);

        }
        return null;
    }

    /**
     * The collapse and expand toggle works only in portrait, when the width is less than the
     * height; in landscape the call does nothing. The visibility of the banner decides whether
     * this call collapses or restores the order panels.
     */
    private void expandFullChartView() {
        DisplayMetrics metrics = getCurrentDisplayMetrics();
        if (metrics.widthPixels < metrics.heightPixels) {
            if (linearLayoutBannerHolder.getVisibility() == View.VISIBLE) {
                linearLayoutBannerHolder.setVisibility(View.GONE);
                // Only one of the delivery instrument panel and the market depth panel is shown
                // for a symbol, so only the one in use is hidden.
                if(OrderHelper.CanShowDeliveryInstrumentDetails(symbolSetting)) {
                    linearLayoutDeliveryInstrumentHolder.setVisibility(View.GONE);
                }else{
                    linearLayoutMarketDepthHolder.setVisibility(View.GONE);
                }
                llOrderTypeHolder.setVisibility(View.GONE);
                linearLayoutBannerHolder.setVisibility(View.GONE);
                llAccountQtyCompleteHolder.setVisibility(View.GONE);
                llContigentOrderHolder.setVisibility(View.GONE);
                rlChartOptionsHolder.setVisibility(View.VISIBLE);
                imgChartMenuOption.setImageDrawable(getResources().getDrawable(R.drawable.chart_menu_minimize));
            } else {
                llOrderTypeHolder.setVisibility(View.VISIBLE);
                llAccountQtyCompleteHolder.setVisibility(View.VISIBLE);
                linearLayoutBannerHolder.setVisibility(View.VISIBLE);
                showViewModeRelevantContent();
                rlChartOptionsHolder.setVisibility(View.GONE);
                imgChartMenuOption.setImageDrawable(getResources().getDrawable(R.drawable.chart_menu));

            }
        }
    }

    /**
     * Shows the selected order type and resyncs the contingent prices. The index must be valid for
     * orderTypeList; an empty or null list just clears the label.
     */
    private void setOrderType(int orderTypeSelectedIndex) {
        if (orderTypeList != null && orderTypeList.size() > 0) {
            orderTypeText.setText(orderTypeList.get(orderTypeSelectedIndex).toString());
			SyncContigentPrice();
            // Market orders carry no price or time in force, so the price input and arrows are
            // disabled and cleared. The deviation panel is shown only when the account has
            // deviation enabled.
            if (orderTypeList.get(orderTypeSelectedIndex).toString().equalsIgnoreCase(String.valueOf(OrderType.Market))) {

                takeProfitText.setBackgroundColor(getResources().getColor(R.color.dark_grey));
                priceDownArrow.setEnabled(false);
                priceUpArrow.setEnabled(false);
                timeInForceText.setText("");
                llTimeInForce.setEnabled(false);
                priceText.setText("");
                priceText.setFocusable(false);
                priceText.setBackgroundColor(getResources().getColor(R.color.dark_grey));
                priceDownArrow.setBackgroundColor(getResources().getColor(R.color.black_mixed_gary));
                priceUpArrow.setBackgroundColor(getResources().getColor(R.color.black_mixed_gary));
                if (CurrentAccount != null) {
                    if (CurrentAccount.getAccountSettingDeviation().contains(AccountSettings1.DeviationEnabled)) {
                        linearLayoutDeviationHolder.setVisibility(View.VISIBLE);
                    } else {
                        linearLayoutDeviationHolder.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                priceText.setFocusableInTouchMode(true);
                // Restores the last synced price. receivedSymbol must be set here, because the
                // price is formatted with the symbol's format string.
                priceText.setText(StringHelper.FormatNumber(receivedSymbol.getFormatString(), priceValue));
                priceDownArrow.setEnabled(true);
                priceUpArrow.setEnabled(true);
                timeInForceText.setText(timeInForceArray.get(timeInForceIndex).toString());
                llTimeInForce.setEnabled(true);
                linearLayoutDeviationHolder.setVisibility(View.INVISIBLE);
                priceDownArrow.setBackgroundColor(getResources().getColor(R.color.black));
                priceUpArrow.setBackgroundColor(getResources().getColor(R.color.black));
            }
        } else {
            orderTypeText.setText("");
        }
    }

    /**
     * Recomputes the entry price, take profit and stop loss from the current account, symbol,
     * order type and trading mode. Nothing is recomputed until the symbol has a positive tick. Any
     * exception is printed and swallowed, so the fields can keep stale values.
     */
    private void SyncContigentPrice() {
    	try {

			if (CurrentAccount != null && receivedSymbol != null) {


				if (receivedSymbol.getTick() > 0) {
					BigDecimal tickDecimal = BigDecimal.valueOf(receivedSymbol.getTick());
					double bid = receivedSymbol.getBid();
					double ask = receivedSymbol.getAsk();

					OrderType orderType = (OrderType) orderTypeList.get(orderTypeIndex);
					priceValue = GetContigentPrice(CurrentAccount, receivedSymbol, orderType, defaultTradingMode);
					// A negative computed price is clamped to 0, and 0 is shown as an empty price
					// field.
					priceValue = priceValue > 0 ? priceValue : 0;
					if (priceValue == 0) {
						priceText.setText("");
					} else {

						priceText.setText(StringHelper.FormatNumber(receivedSymbol.getFormatString(), priceValue));
					}

					if (takeProfitCheckBox.isChecked()) {
						// Take profit is a Limit order and stop loss a Stop order. Both use the
						// toggled trading mode because they close the position on the opposite
						// side.
						takeProfitValue = GetContigentPrice(CurrentAccount, receivedSymbol, OrderType.Limit, TradingModeEx.Toggle(defaultTradingMode));
						Log.i(TAG, "SynchContingetPrice:Take Profit Value->" + takeProfitValue);

						takeProfitText.setText(StringHelper.FormatNumber(receivedSymbol.getFormatString(), takeProfitValue));

					} else {
						takeProfitValue = 0;

						takeProfitText.setText("");

					}

					if (stopLossCheckBox.isChecked()) {
						stopLossValue = GetContigentPrice(CurrentAccount, receivedSymbol, OrderType.Stop, TradingModeEx.Toggle(defaultTradingMode));
						Log.i(TAG, "SynchContingetPrice:Stop Price Value->" + stopLossValue);

						stopLossText.setText(StringHelper.FormatNumber(receivedSymbol.getFormatString(), stopLossValue));

					} else {

						stopLossValue = 0;
						stopLossText.setText("");
					}


				}
				ValidateContigentPrice();
			}

		}catch(Exception ex){ex.printStackTrace();}
    }

	/**
	 * Recomputes only the contingent price for the checkbox that changed, using the same rules as
	 * SyncContigentPrice. Validation runs only when order types are loaded.
	 */
	private void SynchContingentPriceCheckBoxUpdate(CheckBox chkBox) {
		if (CurrentAccount != null && receivedSymbol != null) {


			if (receivedSymbol.getTick() > 0) {
				BigDecimal tickDecimal = BigDecimal.valueOf(receivedSymbol.getTick());
				double bid = receivedSymbol.getBid();
				double ask = receivedSymbol.getAsk();

				switch(chkBox.getId()){
					case R.id.check_box_take_profit:
						if (takeProfitCheckBox.isChecked()) {
							takeProfitValue = GetContigentPrice(CurrentAccount, receivedSymbol, OrderType.Limit, TradingModeEx.Toggle(defaultTradingMode));
							Log.i(TAG, "SynchContingetPrice:Take Profit Value->" + takeProfitValue);

							takeProfitText.setText(StringHelper.FormatNumber(receivedSymbol.getFormatString(), takeProfitValue));



						} else {
							takeProfitValue = 0;

							takeProfitText.setText("");
						}

						break;
					case R.id.check_box_stop_loss:
						if (stopLossCheckBox.isChecked()) {
							stopLossValue = GetContigentPrice(CurrentAccount, receivedSymbol, OrderType.Stop, TradingModeEx.Toggle(defaultTradingMode));
							Log.i(TAG, "SynchContingetPrice:Stop Price Value->" + stopLossValue);

							stopLossText.setText(StringHelper.FormatNumber(receivedSymbol.getFormatString(), stopLossValue));

						} else {

							stopLossValue = 0;
							stopLossText.setText("");
						}
						break;

				}


			}
			if(orderTypeList != null && orderTypeList.size() > 0){
				ValidateContigentPrice();
			}
		}
	}

}
