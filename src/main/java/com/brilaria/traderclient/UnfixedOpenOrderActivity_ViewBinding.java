/*
 * Connects the views of an UnfixedOpenOrderActivity screen to the activity's fields, and
 * disconnects them later. The constructor runs the superclass binding first, then looks up each
 * view by id under a root view. unbind clears the stored target, nulls the same fields, and then
 * lets the superclass clear its own.
 */
package com.brilaria.traderclient;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class UnfixedOpenOrderActivity_ViewBinding extends AppBaseMenuActivity_ViewBinding
{
    /**
     * Held only until unbind; null means the bindings were already cleared.
     */
    private UnfixedOpenOrderActivity target;

    public UnfixedOpenOrderActivity_ViewBinding(UnfixedOpenOrderActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public UnfixedOpenOrderActivity_ViewBinding(UnfixedOpenOrderActivity target,
                                                          View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails with an error naming the quoted field if the id is absent
        // or the view has another type, so a layout change shows up at bind time.
        target.txtTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'txtTitleContent'", TextView.class);
        target.openPositionsActivityTitle = Utils.findRequiredViewAsType(source, R.id.tv_open_title, "field 'openPositionsActivityTitle'", TextView.class);
        target.netPLValue = Utils.findRequiredViewAsType(source, R.id.tv_total_value, "field 'netPLValue'", TextView.class);
        target.txtLabelSymbol = Utils.findRequiredViewAsType(source, R.id.txt_label_symbol, "field 'txtLabelSymbol'", TextView.class);
        target.txtLabelTradingMode = Utils.findRequiredViewAsType(source, R.id.txt_label_trading_mode, "field 'txtLabelTradingMode'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.bottomScroller, "field 'scrollView'", HorizontalScrollView.class);
        target.openPositionList = Utils.findRequiredViewAsType(source, R.id.list_view_open, "field 'openPositionList'", ListView.class);
    }

    @Override public void unbind() {
        UnfixedOpenOrderActivity target = this.target;
        // A second unbind throws instead of silently clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitleContent = null;
        target.openPositionsActivityTitle = null;
        target.netPLValue = null;
        target.txtLabelSymbol = null;
        target.txtLabelTradingMode = null;
        target.scrollView = null;
        target.openPositionList = null;

        // The superclass is cleared last, after this class's fields, mirroring the constructor's
        // order.
        super.unbind();
    }
}
