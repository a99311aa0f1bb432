/*
 * Finds the symbol-management screen's views by resource id under a root view, stores each in a
 * field of the activity, and clears them again on unbind(). The one-argument constructor uses the
 * window's decor view as the root, and the two-argument constructor does every lookup. unbind()
 * nulls the same fields and the held activity, so each binding can be released once.
 */
package com.brilaria.traderclient;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;
import com.trader.tlv.TouchListView;

public class ManageSymbolActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(). After that it is null, and that null is how a
   * repeated unbind() is detected.
   */
  private ManageSymbolActivity target;

  public ManageSymbolActivity_ViewBinding(ManageSymbolActivity target) {
    // Rooting the search at the decor view covers the whole window. The activity's layout must
    // therefore already be in place, or the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public ManageSymbolActivity_ViewBinding(ManageSymbolActivity target, View source) {
    this.target = target;

    // Each lookup throws if no view with the id exists under source, or if the view is not of the
    // given class. The quoted field name is used in that error message. myList and
    // unSelectedSymbolListView are both looked up as TouchListView.
    target.txtTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'txtTitleContent'", TextView.class);
    target.imgOverFlowMenu = Utils.findRequiredViewAsType(source, R.id.menuBtn, "field 'imgOverFlowMenu'", ImageView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_title_left, "field 'btnBack'", Button.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btnSave'", Button.class);
    target.expandableListview = Utils.findRequiredViewAsType(source, R.id.expandable_list_view_symbols, "field 'expandableListview'", ExpandableListView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view_symbol, "field 'searchView'", SearchView.class);
    target.myList = Utils.findRequiredViewAsType(source, R.id.lv_my_list_of_symbols, "field 'myList'", TouchListView.class);
    target.unSelectedSymbolListView = Utils.findRequiredViewAsType(source, R.id.lv_full_list_of_symbols, "field 'unSelectedSymbolListView'", TouchListView.class);
    target.linearStandardModeHolder = Utils.findRequiredViewAsType(source, R.id.linearStandardModeHolder, "field 'linearStandardModeHolder'", LinearLayout.class);
    target.linearLiteModeHolder = Utils.findRequiredViewAsType(source, R.id.linearLiteModeHolder, "field 'linearLiteModeHolder'", LinearLayout.class);
    target.fullSearchView = Utils.findRequiredViewAsType(source, R.id.sv_full_list_symbols, "field 'fullSearchView'", SearchView.class);
  }

  @Override
  public void unbind() {
    ManageSymbolActivity target = this.target;
    // A second unbind() throws here instead of doing nothing, so callers must release each binding
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitleContent = null;
    target.imgOverFlowMenu = null;
    target.btnBack = null;
    target.btnSave = null;
    target.expandableListview = null;
    target.searchView = null;
    target.myList = null;
    target.unSelectedSymbolListView = null;
    target.linearStandardModeHolder = null;
    target.linearLiteModeHolder = null;
    target.fullSearchView = null;
  }
}
