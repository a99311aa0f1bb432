/*
 * Wires the two text views of an account drop-down row holder from an inflated row view, and later
 * releases them. The constructor does the lookups, `unbind` clears them, and `unbind` may run only
 * once per binding.
 */
package com.brilaria.boadapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class BOAccountAdapter$ViewHolderDropDown_ViewBinding implements Unbinder {
  private BOAccountAdapter.ViewHolderDropDown target;

  public BOAccountAdapter$ViewHolderDropDown_ViewBinding(BOAccountAdapter.ViewHolderDropDown target,
      View source) {
    this.target = target;

    target.txtAccount = Utils.findRequiredViewAsType(source, R.id.txt_left, "field 'txtAccount'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    BOAccountAdapter.ViewHolderDropDown target = this.target;
    // A second `unbind` call lands here because `target` was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAccount = null;
    target.txtAmount = null;
  }
}
