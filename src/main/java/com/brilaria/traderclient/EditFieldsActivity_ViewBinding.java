/*
 * Finds the views of an EditFieldsActivity under a root view and stores them in the activity's
 * fields. It also routes clicks on the menu, title-left and title-right views to
 * onOptionMenuClick, OnBackClick and OnSaveClick through debouncing listeners. The three clickable
 * views are kept here so unbind() can detach their listeners later. unbind() may run only once: it
 * nulls the activity's view fields, clears the listeners and drops its own references, and a
 * second call throws IllegalStateException.
 */
package com.brilaria.traderclient;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import com.trader.tlv.TouchListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

/**
 * Binds the views and click handlers of EditFieldsActivity.
 */
public class EditFieldsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), and that null is the test that rejects a second unbind().
   */
  private EditFieldsActivity target;

  /**
   * Kept only so unbind() can remove the click listener it set, even after the activity's own
   * fields are nulled.
   */
  private View view_btn_title_left;

  private View view_menuBtn;

  private View view_btn_title_right;

  public EditFieldsActivity_ViewBinding(EditFieldsActivity target) {
    // With no root given, lookups search the whole window, so every id must exist in the
    // activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  public EditFieldsActivity_ViewBinding(final EditFieldsActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a missing menuBtn id fails
    // with an error that mentions both uses.
    view = Utils.findRequiredView(source, R.id.menuBtn, "field 'imgOverFlowMenu' and method 'onOptionMenuClick'");
    target.imgOverFlowMenu = Utils.castView(view, R.id.menuBtn, "field 'imgOverFlowMenu'", ImageView.class);
    // Holds the same view as imgOverFlowMenu, but this copy stays valid until unbind() clears the
    // listener.
    view_menuBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionMenuClick();
      }
    });
    // These views are only assigned and get no listener, so unbind() only nulls them.
    target.txtTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'txtTitleContent'", TextView.class);
    target.visibleFieldList = Utils.findRequiredViewAsType(source, R.id.lv_my_list_of_visible, "field 'visibleFieldList'", TouchListView.class);
    target.inVisibleFieldList = Utils.findRequiredViewAsType(source, R.id.lv_full_list_of_invisible, "field 'inVisibleFieldList'", TouchListView.class);
    target.linearLiteModeHolder = Utils.findRequiredViewAsType(source, R.id.linearLiteModeHolder, "field 'linearLiteModeHolder'", LinearLayout.class);
    target.linearStandardModeHolder = Utils.findRequiredViewAsType(source, R.id.linearStandardModeHolder, "field 'linearStandardModeHolder'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_title_left, "field 'btnBack' and method 'OnBackClick'");
    target.btnBack = Utils.castView(view, R.id.btn_title_left, "field 'btnBack'", Button.class);
    view_btn_title_left = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_title_right, "field 'btnSave' and method 'OnSaveClick'");
    target.btnSave = Utils.castView(view, R.id.btn_title_right, "field 'btnSave'", Button.class);
    view_btn_title_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSaveClick();
      }
    });
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view_symbol, "field 'searchView'", SearchView.class);
    target.fieldListview = Utils.findRequiredViewAsType(source, R.id.list_view_fields, "field 'fieldListview'", ListView.class);
  }

  @Override
  public void unbind() {
    EditFieldsActivity target = this.target;
    // Guard against a repeated unbind(); clearing target first means even a call that later fails
    // cannot be repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgOverFlowMenu = null;
    target.txtTitleContent = null;
    target.visibleFieldList = null;
    target.inVisibleFieldList = null;
    target.linearLiteModeHolder = null;
    target.linearStandardModeHolder = null;
    target.btnBack = null;
    target.btnSave = null;
    target.searchView = null;
    target.fieldListview = null;

    // Detaching the listeners stops a late click from calling into an activity whose fields are
    // already null.
    view_btn_title_left.setOnClickListener(null);
    view_btn_title_left = null;

    view_menuBtn.setOnClickListener(null);
    view_menuBtn = null;

    view_btn_title_right.setOnClickListener(null);
    view_btn_title_right = null;
  }
}
