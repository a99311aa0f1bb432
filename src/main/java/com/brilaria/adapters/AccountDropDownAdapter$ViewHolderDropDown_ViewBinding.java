/*
 * Binds the one text view of a drop-down row holder and later releases it: the constructor finds
 * the view by id in the row and stores it in the holder, and unbind clears that field and drops
 * its own holder reference.
 */
package com.brilaria.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class AccountDropDownAdapter$ViewHolderDropDown_ViewBinding implements Unbinder {
  private AccountDropDownAdapter.ViewHolderDropDown target;

  public AccountDropDownAdapter$ViewHolderDropDown_ViewBinding(
      AccountDropDownAdapter.ViewHolderDropDown target, View source) {
    this.target = target;

    target.txtAccount = Utils.findRequiredViewAsType(source, R.id.txt_dropdown_item, "field 'txtAccount'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountDropDownAdapter.ViewHolderDropDown target = this.target;
    // A second unbind call throws here, because the first call already set the reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAccount = null;
  }
}
