/*
 * Looks up the title text, the symbol grid and the bottom horizontal scroller under the given root
 * and assigns them to the activity's fields. unbind nulls those three and then hands over to the
 * base unbind. None of these views gets a click handler, so there is no listener to detach.
 */
package com.brilaria.traderclient;

import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

/**
 * Binds the views of AdvancedWatchListActivity on top of the bindings of its base class.
 */
public class AdvancedWatchListActivity_ViewBinding extends AppBaseMenuActivity_ViewBinding {
  private AdvancedWatchListActivity target;

  public AdvancedWatchListActivity_ViewBinding(AdvancedWatchListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdvancedWatchListActivity_ViewBinding(AdvancedWatchListActivity target, View source) {
    // Base views are bound first so the inherited fields exist before the activity's own.
    super(target, source);

    this.target = target;

    target.txtTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'txtTitleContent'", TextView.class);
    target.advancedSymbolList = Utils.findRequiredViewAsType(source, R.id.listview_advanced_watch_list, "field 'advancedSymbolList'", GridView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.bottomScroller, "field 'scrollView'", HorizontalScrollView.class);
  }

  @Override
  public void unbind() {
    AdvancedWatchListActivity target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitleContent = null;
    target.advancedSymbolList = null;
    target.scrollView = null;

    super.unbind();
  }
}
