/*
 * Binds the five views that DeliveryReceiptListActivity declares with @BindView. The base menu
 * binding handles the inherited views first, and unbind clears this class's fields before handing
 * off to the base unbind.
 */
package com.brilaria.traderclient;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class DeliveryReceiptListActivity_ViewBinding extends AppBaseMenuActivity_ViewBinding {
  private DeliveryReceiptListActivity target;

  public DeliveryReceiptListActivity_ViewBinding(DeliveryReceiptListActivity target) {
    // Uses the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public DeliveryReceiptListActivity_ViewBinding(DeliveryReceiptListActivity target, View source) {
    // The base menu views are bound before this class's own fields.
    super(target, source);

    this.target = target;

    target.txtTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'txtTitleContent'", TextView.class);
    target.netPLValue = Utils.findRequiredViewAsType(source, R.id.tv_total_value, "field 'netPLValue'", TextView.class);
    target.txtLableSymbol = Utils.findRequiredViewAsType(source, R.id.txt_label_symbol, "field 'txtLableSymbol'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.bottomScroller, "field 'scrollView'", HorizontalScrollView.class);
    target.openPositionList = Utils.findRequiredViewAsType(source, R.id.list_view_open, "field 'openPositionList'", ListView.class);
  }

  @Override
  public void unbind() {
    DeliveryReceiptListActivity target = this.target;
    // A second unbind throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitleContent = null;
    target.netPLValue = null;
    target.txtLableSymbol = null;
    target.scrollView = null;
    target.openPositionList = null;

    // The base class's views are cleared only after this class's fields.
    super.unbind();
  }
}
