/*
 * Connects WorkingActivity's @BindView fields to their views for ButterKnife.bind(this) in
 * onCreate. The constructor looks up each id in the source view, which defaults to the window's
 * decor view, and assigns it to the matching field. unbind clears those fields and then the
 * parent's.
 */
package com.brilaria.traderclient;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class WorkingActivity_ViewBinding extends AppBaseMenuActivity_ViewBinding {
  private WorkingActivity target;

  public WorkingActivity_ViewBinding(WorkingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkingActivity_ViewBinding(WorkingActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
    // another type, so the layout must contain all five views.
    target.workingTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'workingTitle'", TextView.class);
    target.txtLabelSymbol = Utils.findRequiredViewAsType(source, R.id.txt_label_symbol, "field 'txtLabelSymbol'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.bottomScroller, "field 'scrollView'", HorizontalScrollView.class);
    target.flUnfixedOrder = Utils.findRequiredViewAsType(source, R.id.fl_unfixed_order, "field 'flUnfixedOrder'", FrameLayout.class);
    target.workingListView = Utils.findRequiredViewAsType(source, R.id.list_view_working, "field 'workingListView'", ListView.class);
  }

  @Override
  public void unbind() {
    WorkingActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workingTitle = null;
    target.txtLabelSymbol = null;
    target.scrollView = null;
    target.flUnfixedOrder = null;
    target.workingListView = null;

    super.unbind();
  }
}
