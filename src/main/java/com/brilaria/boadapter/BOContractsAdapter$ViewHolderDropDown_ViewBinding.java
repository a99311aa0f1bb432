/*
 * Binds the contract-name and right-hand text views of a contract drop-down row holder by id,
 * failing fast when the inflated layout lacks one; `unbind` nulls them and refuses a second call.
 */
package com.brilaria.boadapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class BOContractsAdapter$ViewHolderDropDown_ViewBinding implements Unbinder {
  private BOContractsAdapter.ViewHolderDropDown target;

  public BOContractsAdapter$ViewHolderDropDown_ViewBinding(
      BOContractsAdapter.ViewHolderDropDown target, View source) {
    this.target = target;

    target.txtContract = Utils.findRequiredViewAsType(source, R.id.txt_left, "field 'txtContract'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
  }

  @Override
  public void unbind() {
    BOContractsAdapter.ViewHolderDropDown target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing `target` first makes the check above reject any later call.
    this.target = null;

    target.txtContract = null;
    target.txtRight = null;
  }
}
