/*
 * Binds the selected-item and label text views of the closed instrument spinner by id, failing at
 * bind time if either is missing or has another type.
 */
package com.brilaria.boadapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class BOInstrumentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BOInstrumentAdapter.ViewHolder target;

  public BOInstrumentAdapter$ViewHolder_ViewBinding(BOInstrumentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtSelectedItem = Utils.findRequiredViewAsType(source, R.id.txt_selected_item, "field 'txtSelectedItem'", TextView.class);
    // The label field is bound to the txt_spinner_label id.
    target.txtLabel = Utils.findRequiredViewAsType(source, R.id.txt_spinner_label, "field 'txtLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    BOInstrumentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeated unbind() throw.
    this.target = null;

    target.txtSelectedItem = null;
    target.txtLabel = null;
  }
}
