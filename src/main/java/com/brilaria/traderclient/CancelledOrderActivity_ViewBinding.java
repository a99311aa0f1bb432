/*
 * Butter Knife view binding for CancelledOrderActivity: resolves the annotated view fields from a
 * root view and clears them again on unbind.
 */
package com.brilaria.traderclient;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class CancelledOrderActivity_ViewBinding extends AppBaseMenuActivity_ViewBinding {
  private CancelledOrderActivity target;

  public CancelledOrderActivity_ViewBinding(CancelledOrderActivity target) {
    // Without an explicit root, the activity's window decor view is searched, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public CancelledOrderActivity_ViewBinding(CancelledOrderActivity target, View source) {
    // The superclass constructor binds AppBaseMenuActivity's own fields first, against the same
    // source view.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type, naming the field in
    // the message.
    target.txtTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'txtTitleContent'", TextView.class);
    target.txtLableSymbol = Utils.findRequiredViewAsType(source, R.id.txt_label_symbol, "field 'txtLableSymbol'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.bottomScroller, "field 'scrollView'", HorizontalScrollView.class);
    target.selltedPositionListView = Utils.findRequiredViewAsType(source, R.id.list_view_cancelled_order, "field 'selltedPositionListView'", ListView.class);
    target.flWorkingOrder = Utils.findRequiredViewAsType(source, R.id.fl_working, "field 'flWorkingOrder'", FrameLayout.class);
    target.titleHolder = Utils.findRequiredViewAsType(source, R.id.relative_layout_cancelled_order_title_holder, "field 'titleHolder'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CancelledOrderActivity target = this.target;
    // A second unbind fails fast instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitleContent = null;
    target.txtLableSymbol = null;
    target.scrollView = null;
    target.selltedPositionListView = null;
    target.flWorkingOrder = null;
    target.titleHolder = null;

    // This class's fields are cleared before the superclass releases its own bindings.
    super.unbind();
  }
}
