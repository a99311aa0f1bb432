/*
 * Copies views from a root view into the activity's view fields and sets them back to null on
 * unbind. The superclass binding runs first on bind and last on unbind.
 */
package com.brilaria.traderclient;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class SettledPositionActivity_ViewBinding extends AppBaseMenuActivity_ViewBinding {
  private SettledPositionActivity target;

  public SettledPositionActivity_ViewBinding(SettledPositionActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set with
    // setContentView before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SettledPositionActivity_ViewBinding(SettledPositionActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: if an id is missing or its view has another type,
    // findRequiredViewAsType throws, naming the field in the message.
    target.txtTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'txtTitleContent'", TextView.class);
    target.totalText = Utils.findRequiredViewAsType(source, R.id.tv_settled_position_total_value, "field 'totalText'", TextView.class);
    target.txtLabelSymbol = Utils.findRequiredViewAsType(source, R.id.txt_label_symbol, "field 'txtLabelSymbol'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.bottomScroller, "field 'scrollView'", HorizontalScrollView.class);
    target.selltedPositionListView = Utils.findRequiredViewAsType(source, R.id.list_view_settled_position, "field 'selltedPositionListView'", ListView.class);
    target.flOpenOrder = Utils.findRequiredViewAsType(source, R.id.fl_open_order, "field 'flOpenOrder'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SettledPositionActivity target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitleContent = null;
    target.totalText = null;
    target.txtLabelSymbol = null;
    target.scrollView = null;
    target.selltedPositionListView = null;
    target.flOpenOrder = null;

    super.unbind();
  }
}
