/*
 * Finds the market depth chart screen's views by resource id under a root view and stores each one
 * in a field of the activity, then clears them on unbind(). The fields cover a chart area with its
 * option images and spinners, a banner with symbol, time and bid and ask values, a market depth
 * list, and an order ticket with price, quantity, take-profit, stop-loss and deviation inputs. The
 * one-argument constructor roots the search at the window's decor view. The two-argument
 * constructor runs every lookup in sequence and stops at the first view that is missing or of the
 * wrong type. unbind() nulls each field again and drops the activity, so it can be called once per
 * binding.
 */
package com.brilaria.traderclient;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class MarketDepthChartActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind() sets it to null. A null value here
   * marks the binding as already released.
   */
  private MarketDepthChartActivity target;

  public MarketDepthChartActivity_ViewBinding(MarketDepthChartActivity target) {
    // Delegates with the decor view as the root, so any view in the window can match. The
    // activity's content must already be set, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MarketDepthChartActivity_ViewBinding(MarketDepthChartActivity target, View source) {
    // The activity is stored first, then the fields are assigned one by one. If a lookup throws
    // partway, the fields already assigned stay set on the activity, and the constructor returns
    // no binding, so unbind() is never reachable for that attempt.
    this.target = target;

    // The chart container is looked up as a LinearLayout. Whatever is drawn into it must be
    // attached as a child of a LinearLayout.
    target.chart_Area = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart_Area'", LinearLayout.class);
    target.toastlayout = Utils.findRequiredViewAsType(source, R.id.toastlayout, "field 'toastlayout'", LinearLayout.class);
    target.header_Layout = Utils.findRequiredViewAsType(source, R.id.headerlayout, "field 'header_Layout'", FrameLayout.class);
    target.chattype_text = Utils.findRequiredViewAsType(source, R.id.chattype_text, "field 'chattype_text'", TextView.class);
    // The crosshair text field is paired with the view whose id is toastdata, not an id named
    // after crosshairs. Renaming either side must keep that pairing.
    target.txtCrosshairInfo = Utils.findRequiredViewAsType(source, R.id.toastdata, "field 'txtCrosshairInfo'", TextView.class);
    target.txtBidQty = Utils.findRequiredViewAsType(source, R.id.tv_bid_qty, "field 'txtBidQty'", TextView.class);
    target.txtOfferQty = Utils.findRequiredViewAsType(source, R.id.tv_offer_qty, "field 'txtOfferQty'", TextView.class);
    // The market depth rows go in a ListView, with the bid and offer quantity text views looked up
    // just above it as separate fields.
    target.lvMarketDepth = Utils.findRequiredViewAsType(source, R.id.lv_marketdepth, "field 'lvMarketDepth'", ListView.class);
    target.linearLayoutBannerHolder = Utils.findRequiredViewAsType(source, R.id.linear_layout_banner_holder, "field 'linearLayoutBannerHolder'", LinearLayout.class);
    target.linearLayoutBuyHolder = Utils.findRequiredViewAsType(source, R.id.ll_buy_holder, "field 'linearLayoutBuyHolder'", LinearLayout.class);
    target.linearLayoutSellHolder = Utils.findRequiredViewAsType(source, R.id.ll_sell_holder, "field 'linearLayoutSellHolder'", LinearLayout.class);
    target.linearLayoutMarketDepthHolder = Utils.findRequiredViewAsType(source, R.id.ll_market_depth_holder, "field 'linearLayoutMarketDepthHolder'", LinearLayout.class);
    target.linearLayoutDeliveryInstrumentHolder = Utils.findRequiredViewAsType(source, R.id.ll_delivery_insturment_holder, "field 'linearLayoutDeliveryInstrumentHolder'", LinearLayout.class);
    // The banner fields keep their own names while pointing at these ids. bannerLowHigh receives
    // the high-value view and bannerId receives the spread view, so code writing to those fields
    // updates the high value and the spread.
    target.bannerSymbol = Utils.findRequiredViewAsType(source, R.id.tv_banner_symbol_name, "field 'bannerSymbol'", TextView.class);
    target.bannerTime = Utils.findRequiredViewAsType(source, R.id.tv_banner_time, "field 'bannerTime'", TextView.class);
    target.bannerLowValue = Utils.findRequiredViewAsType(source, R.id.tv_banner_symbol_low_value, "field 'bannerLowValue'", TextView.class);
    target.bannerLowHigh = Utils.findRequiredViewAsType(source, R.id.tv_banner_symbol_high_value, "field 'bannerLowHigh'", TextView.class);
    target.bannerId = Utils.findRequiredViewAsType(source, R.id.tv_banner_symbol_spread, "field 'bannerId'", TextView.class);
    target.txtFormattedBidValue = Utils.findRequiredViewAsType(source, R.id.txtFormattedBidValue, "field 'txtFormattedBidValue'", TextView.class);
    target.txtFormattedAskValue = Utils.findRequiredViewAsType(source, R.id.txtFormattedAskValue, "field 'txtFormattedAskValue'", TextView.class);
    // These holders group the order ticket's sections. Code that shows or hides a section can
    // toggle the holder instead of each child.
    target.llOrderTypeHolder = Utils.findRequiredViewAsType(source, R.id.ll_ordertype, "field 'llOrderTypeHolder'", LinearLayout.class);
    target.llAccountHolder = Utils.findRequiredViewAsType(source, R.id.ll_account_value, "field 'llAccountHolder'", LinearLayout.class);
    target.llQuantityHolder = Utils.findRequiredViewAsType(source, R.id.ll_quantityholder, "field 'llQuantityHolder'", LinearLayout.class);
    target.llAccountQtyHolder = Utils.findRequiredViewAsType(source, R.id.ll_account_qty_holder_trader, "field 'llAccountQtyHolder'", LinearLayout.class);
    target.llTogglePriceTitleHolder = Utils.findRequiredViewAsType(source, R.id.liear_layout_toggle_title_holder, "field 'llTogglePriceTitleHolder'", LinearLayout.class);
    target.llTogglePriceHolder = Utils.findRequiredViewAsType(source, R.id.linear_layout_toggle_price_holder, "field 'llTogglePriceHolder'", LinearLayout.class);
    target.llCheckBoxHOlder = Utils.findRequiredViewAsType(source, R.id.linear_layout_check_box_holder, "field 'llCheckBoxHOlder'", LinearLayout.class);
    target.llTakeProfitStopLossHolder = Utils.findRequiredViewAsType(source, R.id.linear_layout_profit_loss_holder, "field 'llTakeProfitStopLossHolder'", LinearLayout.class);
    target.llDeliveryTimeHolder = Utils.findRequiredViewAsType(source, R.id.linear_layout_time_delivery_holder, "field 'llDeliveryTimeHolder'", LinearLayout.class);
    target.llContigentOrderHolder = Utils.findRequiredViewAsType(source, R.id.linear_layout_contigent_order_holder, "field 'llContigentOrderHolder'", LinearLayout.class);
    target.llAccountQtyCompleteHolder = Utils.findRequiredViewAsType(source, R.id.linear_layout_account_qty_holder, "field 'llAccountQtyCompleteHolder'", LinearLayout.class);
    target.txtOrderTypeText = Utils.findRequiredViewAsType(source, R.id.tv_ordertype, "field 'txtOrderTypeText'", TextView.class);
    target.accountText = Utils.findRequiredViewAsType(source, R.id.tv_account_value, "field 'accountText'", TextView.class);
    // The four arrow fields for order type and account are looked up as TextView, so the layout
    // may declare them as TextView or any subclass of it, such as Button.
    target.btnOrderTypeLeftArrow = Utils.findRequiredViewAsType(source, R.id.btn_ordertype_left_arrow, "field 'btnOrderTypeLeftArrow'", TextView.class);
    target.btnOrderTypeRightArrow = Utils.findRequiredViewAsType(source, R.id.btn_ordertype_right_arrow, "field 'btnOrderTypeRightArrow'", TextView.class);
    target.btnAccountLeftArrow = Utils.findRequiredViewAsType(source, R.id.btn_account_left_arrow, "field 'btnAccountLeftArrow'", TextView.class);
    target.btnAccountRightArrow = Utils.findRequiredViewAsType(source, R.id.btn_account_right_arrow, "field 'btnAccountRightArrow'", TextView.class);
    target.deliveryModeText = Utils.findRequiredViewAsType(source, R.id.tv_delivery_mode_value, "field 'deliveryModeText'", TextView.class);
    // quantityText is an EditText, unlike most fields ending in Text here, which are plain
    // TextViews. Code can read and edit its input through the EditText API.
    target.quantityText = Utils.findRequiredViewAsType(source, R.id.ed_quantity_value, "field 'quantityText'", EditText.class);
    target.btnPlaceOrder = Utils.findRequiredViewAsType(source, R.id.tv_trade_ticket_place_order, "field 'btnPlaceOrder'", Button.class);
    // The price, quantity, take-profit and stop-loss steppers each have an up and a down
    // ImageButton. The order of assignment within a pair has no effect, because each field is set
    // independently.
    target.priceUpArrow = Utils.findRequiredViewAsType(source, R.id.btn_price_up_arrow, "field 'priceUpArrow'", ImageButton.class);
    target.priceDownArrow = Utils.findRequiredViewAsType(source, R.id.btn_price_down_arrow, "field 'priceDownArrow'", ImageButton.class);
    target.quantityDownArrow = Utils.findRequiredViewAsType(source, R.id.btn_quantity_down_arrow, "field 'quantityDownArrow'", ImageButton.class);
    target.quantityUpArrow = Utils.findRequiredViewAsType(source, R.id.btn_quantity_up_arrow, "field 'quantityUpArrow'", ImageButton.class);
    target.takeProfitDownArrow = Utils.findRequiredViewAsType(source, R.id.btn_take_profit_down_arrow, "field 'takeProfitDownArrow'", ImageButton.class);
    target.takeProfitUpArrow = Utils.findRequiredViewAsType(source, R.id.btn_take_profit_up_arrow, "field 'takeProfitUpArrow'", ImageButton.class);
    target.stopLossDownArrow = Utils.findRequiredViewAsType(source, R.id.btn_stop_loss_down_arrow, "field 'stopLossDownArrow'", ImageButton.class);
    target.stopLossUpArrow = Utils.findRequiredViewAsType(source, R.id.btn_stop_loss_up_arrow, "field 'stopLossUpArrow'", ImageButton.class);
    // The buy and sell toggles are TextViews rather than buttons. Any click behaviour must be
    // attached by the activity after binding.
    target.toggleBuyOption = Utils.findRequiredViewAsType(source, R.id.tv_toggle_buy_option, "field 'toggleBuyOption'", TextView.class);
    target.toggleSellOption = Utils.findRequiredViewAsType(source, R.id.tv_toggle_sell_option, "field 'toggleSellOption'", TextView.class);
    target.orderTypeText = Utils.findRequiredViewAsType(source, R.id.tv_order_type_value, "field 'orderTypeText'", TextView.class);
    target.timeInForceText = Utils.findRequiredViewAsType(source, R.id.tv_time_in_force_value, "field 'timeInForceText'", TextView.class);
    // Three text views sit beside the price, take-profit and stop-loss inputs. They are bound
    // separately from the EditTexts that hold the entered values.
    target.pricesuggestion = Utils.findRequiredViewAsType(source, R.id.price_sugg, "field 'pricesuggestion'", TextView.class);
    target.takeprofitsuggestion = Utils.findRequiredViewAsType(source, R.id.takeprofit_sugg, "field 'takeprofitsuggestion'", TextView.class);
    target.stoplosssuggesstion = Utils.findRequiredViewAsType(source, R.id.stoploss_sugg, "field 'stoplosssuggesstion'", TextView.class);
    // The account id label is a separate TextView from accountText, which was bound above to the
    // account value id.
    target.txtLabelAccountId = Utils.findRequiredViewAsType(source, R.id.txt_label_account_id_trade_ticket, "field 'txtLabelAccountId'", TextView.class);
    // Five CheckBoxes are bound. Three sit on the order ticket for take-profit, stop-loss and
    // deviation, and two sit in the banner for sell and buy. Their checked state is not touched
    // here.
    target.takeProfitCheckBox = Utils.findRequiredViewAsType(source, R.id.check_box_take_profit, "field 'takeProfitCheckBox'", CheckBox.class);
    target.stopLossCheckBox = Utils.findRequiredViewAsType(source, R.id.check_box_stop_loss, "field 'stopLossCheckBox'", CheckBox.class);
    target.deviationCheckBox = Utils.findRequiredViewAsType(source, R.id.check_box_deviation, "field 'deviationCheckBox'", CheckBox.class);
    target.bannerSellCheckbox = Utils.findRequiredViewAsType(source, R.id.banner_check_box_sell, "field 'bannerSellCheckbox'", CheckBox.class);
    target.bannerBuyCheckbox = Utils.findRequiredViewAsType(source, R.id.banner_check_box_buy, "field 'bannerBuyCheckbox'", CheckBox.class);
    // The price, take-profit, stop-loss and deviation inputs are EditTexts. deviationText uses an
    // id that begins with tv_, but the id prefix does not decide the type; the EditText cast does,
    // and it throws if the layout changes that view.
    target.priceText = Utils.findRequiredViewAsType(source, R.id.ed_price_value, "field 'priceText'", EditText.class);
    target.takeProfitText = Utils.findRequiredViewAsType(source, R.id.ed_take_profit_value, "field 'takeProfitText'", EditText.class);
    target.stopLossText = Utils.findRequiredViewAsType(source, R.id.ed_stop_loss_value, "field 'stopLossText'", EditText.class);
    target.deviationText = Utils.findRequiredViewAsType(source, R.id.tv_deviation_value, "field 'deviationText'", EditText.class);
    // More section holders for order type, time in force, delivery mode, deviation and the
    // take-profit and stop-loss areas. Each is a LinearLayout, and the cast throws if the layout
    // declares a different container.
    target.linearLayoutOrderType = Utils.findRequiredViewAsType(source, R.id.linear_layout_order_type_holder, "field 'linearLayoutOrderType'", LinearLayout.class);
    target.llTimeInForce = Utils.findRequiredViewAsType(source, R.id.ll_time_in_force, "field 'llTimeInForce'", LinearLayout.class);
    target.llDeliveryMode = Utils.findRequiredViewAsType(source, R.id.ll_delivery_mode, "field 'llDeliveryMode'", LinearLayout.class);
    target.linearLayoutTimeDeliveryTitleHodler = Utils.findRequiredViewAsType(source, R.id.linear_layout_time_delivery_title_holder, "field 'linearLayoutTimeDeliveryTitleHodler'", LinearLayout.class);
    target.linearLayoutDeviationHolder = Utils.findRequiredViewAsType(source, R.id.linear_layout_deviation_holder, "field 'linearLayoutDeviationHolder'", LinearLayout.class);
    target.linearLayoutTakeProfitSection = Utils.findRequiredViewAsType(source, R.id.linear_layout_take_profit_holder, "field 'linearLayoutTakeProfitSection'", LinearLayout.class);
    target.linearLayoutStopLossSection = Utils.findRequiredViewAsType(source, R.id.linear_layout_stop_loss_holder, "field 'linearLayoutStopLossSection'", LinearLayout.class);
    target.linearLayoutTakeProfitCheckBoxHolder = Utils.findRequiredViewAsType(source, R.id.linear_layout_take_profit_checkbok, "field 'linearLayoutTakeProfitCheckBoxHolder'", LinearLayout.class);
    target.linearLayoutStopLossCheckBoxHolder = Utils.findRequiredViewAsType(source, R.id.linear_layout_stop_loss_checkbok, "field 'linearLayoutStopLossCheckBoxHolder'", LinearLayout.class);
    target.linearLayoutDeliveryInstrumentContentHolder = Utils.findRequiredViewAsType(source, R.id.ll_delivery_instrument_content_holder, "field 'linearLayoutDeliveryInstrumentContentHolder'", LinearLayout.class);
    // rightView and leftView are looked up without a type. The check covers only their existence,
    // so the fields hold plain View references and no cast can fail.
    target.rightView = Utils.findRequiredView(source, R.id.rightView, "field 'rightView'");
    target.leftView = Utils.findRequiredView(source, R.id.leftView, "field 'leftView'");
    // Direction arrows for the buy and sell prices and the delivery instrument icon are
    // ImageViews, so their images can be swapped without replacing the view.
    target.imgBuyPriceArrow = Utils.findRequiredViewAsType(source, R.id.img_buy_price_arrow, "field 'imgBuyPriceArrow'", ImageView.class);
    target.imgSellPriceArrow = Utils.findRequiredViewAsType(source, R.id.img_sell_price_arrow, "field 'imgSellPriceArrow'", ImageView.class);
    target.imgDeliveryInstrumentIcon = Utils.findRequiredViewAsType(source, R.id.img_delivery_instrument_icon, "field 'imgDeliveryInstrumentIcon'", ImageView.class);
    // The chart's option images are bound as ImageViews. These include expand, close, move to end,
    // analysis, crosshair and symbol change. No click listeners are attached in this binding.
    target.imgChartMenuOption = Utils.findRequiredViewAsType(source, R.id.img_chart_expand_option, "field 'imgChartMenuOption'", ImageView.class);
    target.imgChartClose = Utils.findRequiredViewAsType(source, R.id.img_chart_close, "field 'imgChartClose'", ImageView.class);
    target.imgChartMoveToEnd = Utils.findRequiredViewAsType(source, R.id.img_chart_move_to_end, "field 'imgChartMoveToEnd'", ImageView.class);
    target.imgChartAnalysis = Utils.findRequiredViewAsType(source, R.id.img_chart_analysis, "field 'imgChartAnalysis'", ImageView.class);
    target.imgChartCrosshair = Utils.findRequiredViewAsType(source, R.id.img_chart_crosshair, "field 'imgChartCrosshair'", ImageView.class);
    target.imgChartSymbolChange = Utils.findRequiredViewAsType(source, R.id.img_chart_symbol_change, "field 'imgChartSymbolChange'", ImageView.class);
    // The three Spinners for time interval, chart type and symbol change are only located here.
    // Adapters and selection listeners must be set by the activity after the constructor returns.
    target.spTimeInterval = Utils.findRequiredViewAsType(source, R.id.sp_time_interval, "field 'spTimeInterval'", Spinner.class);
    target.spChartType = Utils.findRequiredViewAsType(source, R.id.sp_chart_type, "field 'spChartType'", Spinner.class);
    target.spSymbolChange = Utils.findRequiredViewAsType(source, R.id.sp_chart_symbol_change, "field 'spSymbolChange'", Spinner.class);
    // The chart options holder is the only RelativeLayout in this binding, so children placed
    // inside it rely on relative positioning rules.
    target.rlChartOptionsHolder = Utils.findRequiredViewAsType(source, R.id.relative_layout_chart_options_holder, "field 'rlChartOptionsHolder'", RelativeLayout.class);
    // loadingProgress is cast to LinearLayout, not to a progress widget. Showing or hiding loading
    // means changing this container's visibility.
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loadinglayout, "field 'loadingProgress'", LinearLayout.class);
  }

  /**
   * Releases the views so the activity no longer refers to them. It must run at most once for each
   * binding.
   */
  @Override
  public void unbind() {
    MarketDepthChartActivity target = this.target;
    // If unbind() is called a second time, it throws IllegalStateException rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is cleared before the fields, so a repeat call is caught by the null
    // check above.
    this.target = null;

    // Every field assigned in the constructor is nulled here in the same order. A field added to
    // the constructor but left out here would keep its view referenced after unbind().
    target.chart_Area = null;
    target.toastlayout = null;
    target.header_Layout = null;
    target.chattype_text = null;
    target.txtCrosshairInfo = null;
    target.txtBidQty = null;
    target.txtOfferQty = null;
    target.lvMarketDepth = null;
    target.linearLayoutBannerHolder = null;
    target.linearLayoutBuyHolder = null;
    target.linearLayoutSellHolder = null;
    target.linearLayoutMarketDepthHolder = null;
    target.linearLayoutDeliveryInstrumentHolder = null;
    target.bannerSymbol = null;
    target.bannerTime = null;
    target.bannerLowValue = null;
    target.bannerLowHigh = null;
    target.bannerId = null;
    target.txtFormattedBidValue = null;
    target.txtFormattedAskValue = null;
    target.llOrderTypeHolder = null;
    target.llAccountHolder = null;
    target.llQuantityHolder = null;
    target.llAccountQtyHolder = null;
    target.llTogglePriceTitleHolder = null;
    target.llTogglePriceHolder = null;
    target.llCheckBoxHOlder = null;
    target.llTakeProfitStopLossHolder = null;
    target.llDeliveryTimeHolder = null;
    target.llContigentOrderHolder = null;
    target.llAccountQtyCompleteHolder = null;
    target.txtOrderTypeText = null;
    target.accountText = null;
    target.btnOrderTypeLeftArrow = null;
    target.btnOrderTypeRightArrow = null;
    target.btnAccountLeftArrow = null;
    target.btnAccountRightArrow = null;
    target.deliveryModeText = null;
    target.quantityText = null;
    target.btnPlaceOrder = null;
    target.priceUpArrow = null;
    target.priceDownArrow = null;
    target.quantityDownArrow = null;
    target.quantityUpArrow = null;
    target.takeProfitDownArrow = null;
    target.takeProfitUpArrow = null;
    target.stopLossDownArrow = null;
    target.stopLossUpArrow = null;
    target.toggleBuyOption = null;
    target.toggleSellOption = null;
    target.orderTypeText = null;
    target.timeInForceText = null;
    target.pricesuggestion = null;
    target.takeprofitsuggestion = null;
    target.stoplosssuggesstion = null;
    target.txtLabelAccountId = null;
    target.takeProfitCheckBox = null;
    target.stopLossCheckBox = null;
    target.deviationCheckBox = null;
    target.bannerSellCheckbox = null;
    target.bannerBuyCheckbox = null;
    target.priceText = null;
    target.takeProfitText = null;
    target.stopLossText = null;
    target.deviationText = null;
    target.linearLayoutOrderType = null;
    target.llTimeInForce = null;
    target.llDeliveryMode = null;
    target.linearLayoutTimeDeliveryTitleHodler = null;
    target.linearLayoutDeviationHolder = null;
    target.linearLayoutTakeProfitSection = null;
    target.linearLayoutStopLossSection = null;
    target.linearLayoutTakeProfitCheckBoxHolder = null;
    target.linearLayoutStopLossCheckBoxHolder = null;
    target.linearLayoutDeliveryInstrumentContentHolder = null;
    // The two untyped views are released the same way as the typed ones.
    target.rightView = null;
    target.leftView = null;
    target.imgBuyPriceArrow = null;
    target.imgSellPriceArrow = null;
    target.imgDeliveryInstrumentIcon = null;
    target.imgChartMenuOption = null;
    target.imgChartClose = null;
    target.imgChartMoveToEnd = null;
    target.imgChartAnalysis = null;
    target.imgChartCrosshair = null;
    target.imgChartSymbolChange = null;
    target.spTimeInterval = null;
    target.spChartType = null;
    target.spSymbolChange = null;
    target.rlChartOptionsHolder = null;
    // This is the last field assigned in the constructor. After this line, no field set by the
    // binding still refers to a view.
    target.loadingProgress = null;
  }
}
