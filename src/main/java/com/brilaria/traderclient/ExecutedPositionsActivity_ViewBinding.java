/*
 * Connects ExecutedPositionsActivity's annotated fields to views in the layout and wires the
 * header's click to onBackClick. The constructor looks up each required view by id under source
 * and throws if one is absent or has the wrong type. It keeps the clickable view so its listener
 * can be removed later. unbind reverses all of this: it nulls the six fields and the click
 * listener, and a second call throws.
 */
package com.brilaria.traderclient;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class ExecutedPositionsActivity_ViewBinding extends AppBaseMenuActivity_ViewBinding {
    private ExecutedPositionsActivity target;

    /**
     * Holds the header view so unbind can clear its click listener.
     */
    private View view7f0903d5;

    public ExecutedPositionsActivity_ViewBinding(ExecutedPositionsActivity target) {
        // Uses the window's decor view as the root to search when no view is given.
        this(target, target.getWindow().getDecorView());
    }

    public ExecutedPositionsActivity_ViewBinding(final ExecutedPositionsActivity target, View source) {
        // The parent binding runs first, before this class binds its own fields.
        super(target, source);

        this.target = target;

        View view;
        target.txtTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'txtTitleContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_executed_position_more, "field 'moreTitleText' and method 'onBackClick'");
        target.moreTitleText = Utils.castView(view, R.id.tv_executed_position_more, "field 'moreTitleText'", TextView.class);
        view7f0903d5 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling onBackClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
        target.txtLableSymbol = Utils.findRequiredViewAsType(source, R.id.txt_label_symbol, "field 'txtLableSymbol'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.bottomScroller, "field 'scrollView'", HorizontalScrollView.class);
        target.executedPositionListView = Utils.findRequiredViewAsType(source, R.id.list_view_executed_position, "field 'executedPositionListView'", ListView.class);
        target.flSettledOrder = Utils.findRequiredViewAsType(source, R.id.fl_settled, "field 'flSettledOrder'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ExecutedPositionsActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitleContent = null;
        target.moreTitleText = null;
        target.txtLableSymbol = null;
        target.scrollView = null;
        target.executedPositionListView = null;
        target.flSettledOrder = null;

        view7f0903d5.setOnClickListener(null);
        view7f0903d5 = null;

        // The parent's bindings are cleared last, after this class's own.
        super.unbind();
    }
}
