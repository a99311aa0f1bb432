/*
 * Binds the two text views of the instrument spinner's drop-down row by id, each one required and
 * type-checked. On the one allowed unbind() call it drops the holder reference and nulls both
 * fields.
 */
package com.brilaria.boadapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class BOInstrumentAdapter$ViewHolderDropDown_ViewBinding implements Unbinder {
  private BOInstrumentAdapter.ViewHolderDropDown target;

  public BOInstrumentAdapter$ViewHolderDropDown_ViewBinding(
      BOInstrumentAdapter.ViewHolderDropDown target, View source) {
    this.target = target;

    target.txtSymbol = Utils.findRequiredViewAsType(source, R.id.txt_left, "field 'txtSymbol'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
  }

  @Override
  public void unbind() {
    BOInstrumentAdapter.ViewHolderDropDown target = this.target;
    // Throws on a second call, since the first unbind() left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSymbol = null;
    target.txtRight = null;
  }
}
