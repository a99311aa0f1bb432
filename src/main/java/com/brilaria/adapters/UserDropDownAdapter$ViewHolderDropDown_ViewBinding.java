/*
 * Binds the drop-down row holder's account text field to the view with id txt_dropdown_item when
 * constructed, and clears that field again on unbind.
 */
package com.brilaria.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class UserDropDownAdapter$ViewHolderDropDown_ViewBinding implements Unbinder {
  private UserDropDownAdapter.ViewHolderDropDown target;

  public UserDropDownAdapter$ViewHolderDropDown_ViewBinding(UserDropDownAdapter.ViewHolderDropDown target,
      View source) {
    this.target = target;

    target.txtAccount = Utils.findRequiredViewAsType(source, R.id.txt_dropdown_item, "field 'txtAccount'", TextView.class);
  }

  @Override
  public void unbind() {
    UserDropDownAdapter.ViewHolderDropDown target = this.target;
    // The target is nulled before the field is cleared, so a second unbind finds it null and
    // throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAccount = null;
  }
}
