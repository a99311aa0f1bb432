/*
 * Binds OpenPositionsActivity's own view fields on top of the bottom-menu views bound by
 * AppBaseMenuActivity_ViewBinding. The superclass constructor runs first, then this class fills
 * the total, list, title, symbol label and scroller fields. unbind reverses the process: it nulls
 * these fields, marks itself cleared, then hands off to the superclass unbind.
 */
package com.brilaria.traderclient;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class OpenPositionsActivity_ViewBinding extends AppBaseMenuActivity_ViewBinding {
  /**
   * Kept apart from the superclass's own reference so this level can detect a second unbind before
   * touching any fields.
   */
  private OpenPositionsActivity target;

  public OpenPositionsActivity_ViewBinding(OpenPositionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenPositionsActivity_ViewBinding(OpenPositionsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.netPLValue = Utils.findRequiredViewAsType(source, R.id.tv_total_value, "field 'netPLValue'", TextView.class);
    target.openPositionList = Utils.findRequiredViewAsType(source, R.id.list_view_open, "field 'openPositionList'", ListView.class);
    target.txtTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'txtTitleContent'", TextView.class);
    target.txtLabelSymbol = Utils.findRequiredViewAsType(source, R.id.txt_label_symbol, "field 'txtLabelSymbol'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.bottomScroller, "field 'scrollView'", HorizontalScrollView.class);
  }

  @Override
  public void unbind() {
    OpenPositionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.netPLValue = null;
    target.openPositionList = null;
    target.txtTitleContent = null;
    target.txtLabelSymbol = null;
    target.scrollView = null;

    // Called last, after this level's fields are cleared, so the base menu bindings are released
    // as well.
    super.unbind();
  }
}
