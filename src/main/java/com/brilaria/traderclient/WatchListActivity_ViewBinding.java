/*
 * Connects the views of a WatchListActivity screen to the activity's fields and releases them when
 * the screen is done with them. The constructor binds the superclass fields first, then assigns
 * twenty-six views by id from one root view, mostly title TextViews plus several lists, a
 * scroller, a holder layout and a CustomeSpinner. unbind reverses this: it drops the target
 * reference, nulls every field it set, and finally calls the superclass unbind. The fields stay
 * usable only between construction and unbind.
 */
package com.brilaria.traderclient;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;
import com.brilaria.customwidget.CustomeSpinner;

public class WatchListActivity_ViewBinding extends AppBaseMenuActivity_ViewBinding
{
    /**
     * Non-null from construction until unbind; the null check in unbind depends on it.
     */
    private WatchListActivity target;

    public WatchListActivity_ViewBinding(WatchListActivity target) {
        // Binds against the decor view, so any view in the activity's window can be found by id.
        this(target, target.getWindow().getDecorView());
    }

    public WatchListActivity_ViewBinding(WatchListActivity target, View source) {
        // The language runs super first, so the superclass fields are bound before any of this
        // class's.
        super(target, source);

        this.target = target;

        // Each lookup fails with an error naming the quoted field if the id is missing from the
        // layout or the view is not of the given class. The quoted text has to match the field
        // name for that error to be useful.
        target.txtPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'txtPageTitle'", TextView.class);
        target.lblBid = Utils.findRequiredViewAsType(source, R.id.txtBidTitle, "field 'lblBid'", TextView.class);
        target.lblAsk = Utils.findRequiredViewAsType(source, R.id.txtAskTitle, "field 'lblAsk'", TextView.class);
        target.lblOpen = Utils.findRequiredViewAsType(source, R.id.txtOpenTitle, "field 'lblOpen'", TextView.class);
        target.lblHigh = Utils.findRequiredViewAsType(source, R.id.txtHighTitle, "field 'lblHigh'", TextView.class);
        target.lblLow = Utils.findRequiredViewAsType(source, R.id.txtLowTitle, "field 'lblLow'", TextView.class);
        target.lblPreviousClose = Utils.findRequiredViewAsType(source, R.id.txtPreviousCloseTitle, "field 'lblPreviousClose'", TextView.class);
        target.lblTime = Utils.findRequiredViewAsType(source, R.id.txtTimeTitle, "field 'lblTime'", TextView.class);
        target.lblLast = Utils.findRequiredViewAsType(source, R.id.txtLastTitle, "field 'lblLast'", TextView.class);
        target.lblSpread = Utils.findRequiredViewAsType(source, R.id.txtSpreadTitle, "field 'lblSpread'", TextView.class);
        target.lblItemType = Utils.findRequiredViewAsType(source, R.id.txtItemTypeTitle, "field 'lblItemType'", TextView.class);
        target.lblOpenPrice = Utils.findRequiredViewAsType(source, R.id.txtOpenPriceTitle, "field 'lblOpenPrice'", TextView.class);
        target.lblName = Utils.findRequiredViewAsType(source, R.id.txtNameTitle, "field 'lblName'", TextView.class);
        target.lblTradingStatus = Utils.findRequiredViewAsType(source, R.id.txtTradingStatusTitle, "field 'lblTradingStatus'", TextView.class);
        target.lblStatus = Utils.findRequiredViewAsType(source, R.id.txtStatusTitle, "field 'lblStatus'", TextView.class);
        target.lblNetChange = Utils.findRequiredViewAsType(source, R.id.txtNetChangeTitle, "field 'lblNetChange'", TextView.class);
        target.lblInfo = Utils.findRequiredViewAsType(source, R.id.txt_info_title, "field 'lblInfo'", TextView.class);
        // The same layout id, txt_label_symbol, is bound to txtLabelSymbol in
        // UnfixedOpenOrderActivity_ViewBinding; here the field is named lblSymbol.
        target.lblSymbol = Utils.findRequiredViewAsType(source, R.id.txt_label_symbol, "field 'lblSymbol'", TextView.class);
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgTitleLogo, "field 'imgLogo'", ImageView.class);
        target.imgOverFlowMenu = Utils.findRequiredViewAsType(source, R.id.menuBtn, "field 'imgOverFlowMenu'", ImageView.class);
        // Three ListViews are bound: listview_watch_list, listSymbol and listDetails. Each goes
        // into its own field.
        target.watchListView = Utils.findRequiredViewAsType(source, R.id.listview_watch_list, "field 'watchListView'", ListView.class);
        target.llDetailsTitleHolder = Utils.findRequiredViewAsType(source, R.id.ll_detail_title_holder, "field 'llDetailsTitleHolder'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.bottomScroller, "field 'scrollView'", HorizontalScrollView.class);
        target.symbolList = Utils.findRequiredViewAsType(source, R.id.listSymbol, "field 'symbolList'", ListView.class);
        target.detailList = Utils.findRequiredViewAsType(source, R.id.listDetails, "field 'detailList'", ListView.class);
        // The type check is against CustomeSpinner, so the view with this id must be that class or
        // a subclass of it.
        target.spTemplateSymbolList = Utils.findRequiredViewAsType(source, R.id.sp_symbol_list, "field 'spTemplateSymbolList'", CustomeSpinner.class);
    }

    @Override public void unbind() {
        WatchListActivity target = this.target;
        // Reading the target into a local first lets the field be nulled before the clearing
        // starts, so a repeated call fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here; a new binding needs a matching line
        // in both places.
        target.txtPageTitle = null;
        target.lblBid = null;
        target.lblAsk = null;
        target.lblOpen = null;
        target.lblHigh = null;
        target.lblLow = null;
        target.lblPreviousClose = null;
        target.lblTime = null;
        target.lblLast = null;
        target.lblSpread = null;
        target.lblItemType = null;
        target.lblOpenPrice = null;
        target.lblName = null;
        target.lblTradingStatus = null;
        target.lblStatus = null;
        target.lblNetChange = null;
        target.lblInfo = null;
        target.lblSymbol = null;
        target.imgLogo = null;
        target.imgOverFlowMenu = null;
        target.watchListView = null;
        target.llDetailsTitleHolder = null;
        target.scrollView = null;
        target.symbolList = null;
        target.detailList = null;
        target.spTemplateSymbolList = null;

        // The superclass unbind runs last, so its own null check applies to its own stored state.
        super.unbind();
    }
}
