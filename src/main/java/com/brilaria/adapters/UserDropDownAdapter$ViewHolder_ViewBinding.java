/*
 * Binds the closed-spinner row holder's selected-item text field to the view with id txt_view_item
 * when constructed, and clears it on unbind.
 */
package com.brilaria.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class UserDropDownAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserDropDownAdapter.ViewHolder target;

  public UserDropDownAdapter$ViewHolder_ViewBinding(UserDropDownAdapter.ViewHolder target, View source) {
    this.target = target;

    // ButterKnife fails here if source has no txt_view_item view or that view is not a TextView,
    // so the row layout must contain one.
    target.txtSelectedItem = Utils.findRequiredViewAsType(source, R.id.txt_view_item, "field 'txtSelectedItem'", TextView.class);
  }

  @Override
  public void unbind() {
    UserDropDownAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSelectedItem = null;
  }
}
