/*
 * Binds SettingsActivity's title and three check boxes and connects the change-password,
 * edit-fields and about rows to their handlers, on top of the base menu binding. The superclass
 * constructor runs first and binds the inherited views. unbind clears this class's part first and
 * then calls super.unbind, the reverse of the constructor's order. The three rows have no field on
 * the activity, so they are kept only here for their listeners to be removed.
 */
package com.brilaria.traderclient;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class SettingsActivity_ViewBinding extends AppBaseMenuActivity_ViewBinding {
  private SettingsActivity target;

  private View changePasswordView;
  private View editFieldsView;
  private View aboutView;

  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    // The base class binds the fields that AppBaseMenuActivity declares, from the same source
    // view, before this class binds its own.
    super(target, source);

    this.target = target;

    target.txtTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'txtTitleContent'", TextView.class);
    target.chLargeText = Utils.findRequiredViewAsType(source, R.id.ch_large_text, "field 'chLargeText'", CheckBox.class);
    target.chLiteViewMode = Utils.findRequiredViewAsType(source, R.id.ch_lite_view_mode, "field 'chLiteViewMode'", CheckBox.class);
    target.chNotification = Utils.findRequiredViewAsType(source, R.id.ch_notification, "field 'chNotification'", CheckBox.class);
    // This row has a click handler but no field, so its view is stored only here for unbind.
    changePasswordView = Utils.findRequiredView(source, R.id.txt_change_password, "method 'onChangePassword'");
    changePasswordView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePassword();
      }
    });
    editFieldsView = Utils.findRequiredView(source, R.id.txt_edit_fields, "method 'onEditFields'");
    editFieldsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditFields();
      }
    });
    aboutView = Utils.findRequiredView(source, R.id.txt_about, "method 'onAbout'");
    aboutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAbout();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // A second unbind throws here, before super.unbind runs, so the base bindings are not cleared
    // twice through this class.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitleContent = null;
    target.chLargeText = null;
    target.chLiteViewMode = null;
    target.chNotification = null;

    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    editFieldsView.setOnClickListener(null);
    editFieldsView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;

    // The base part is cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
