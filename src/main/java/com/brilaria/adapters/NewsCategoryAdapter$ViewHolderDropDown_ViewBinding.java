/*
 * Binds the left and right text views of a news category dropdown row to a
 * NewsCategoryAdapter.ViewHolderDropDown, and sets them to null on unbind. The stored target is
 * cleared on the first unbind, so a second call throws IllegalStateException.
 */
package com.brilaria.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class NewsCategoryAdapter$ViewHolderDropDown_ViewBinding implements Unbinder {
  private NewsCategoryAdapter.ViewHolderDropDown target;

  public NewsCategoryAdapter$ViewHolderDropDown_ViewBinding(
      NewsCategoryAdapter.ViewHolderDropDown target, View source) {
    this.target = target;

    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txt_left, "field 'txtCategory'", TextView.class);
    // txtAmount comes from txt_right and txtCategory from txt_left. Both ids must exist in the
    // dropdown layout, or the lookup throws.
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsCategoryAdapter.ViewHolderDropDown target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCategory = null;
    target.txtAmount = null;
  }
}
