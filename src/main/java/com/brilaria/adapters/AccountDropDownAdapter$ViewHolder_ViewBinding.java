/*
 * Binds the one text view of the closed-spinner row holder and later releases it: the constructor
 * finds the view by id in the row and stores it in the holder, and unbind clears that field and
 * drops its own holder reference.
 */
package com.brilaria.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class AccountDropDownAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AccountDropDownAdapter.ViewHolder target;

  public AccountDropDownAdapter$ViewHolder_ViewBinding(AccountDropDownAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtSelectedItem = Utils.findRequiredViewAsType(source, R.id.txt_view_item, "field 'txtSelectedItem'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountDropDownAdapter.ViewHolder target = this.target;
    // A second unbind call throws here, because the first call already set the reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSelectedItem = null;
  }
}
