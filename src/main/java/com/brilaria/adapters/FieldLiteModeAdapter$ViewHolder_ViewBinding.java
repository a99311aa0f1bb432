/*
 * Binds the single label text view, found by the id label, of a lite-mode field row holder. Unbind
 * clears it and throws if called a second time.
 */
package com.brilaria.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class FieldLiteModeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FieldLiteModeAdapter.ViewHolder target;

  public FieldLiteModeAdapter$ViewHolder_ViewBinding(FieldLiteModeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtSymbolCode = Utils.findRequiredViewAsType(source, R.id.label, "field 'txtSymbolCode'", TextView.class);
  }

  @Override
  public void unbind() {
    FieldLiteModeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSymbolCode = null;
  }
}
