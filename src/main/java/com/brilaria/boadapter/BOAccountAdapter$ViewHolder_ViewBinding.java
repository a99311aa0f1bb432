/*
 * Binds the selected-account text and the label text of the closed-spinner holder by view id,
 * failing when the row layout lacks either id; `unbind` later drops both references.
 */
package com.brilaria.boadapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class BOAccountAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BOAccountAdapter.ViewHolder target;

  public BOAccountAdapter$ViewHolder_ViewBinding(BOAccountAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtSelectedItem = Utils.findRequiredViewAsType(source, R.id.txt_selected_item, "field 'txtSelectedItem'", TextView.class);
    target.txtLabel = Utils.findRequiredViewAsType(source, R.id.txt_spinner_label, "field 'txtLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    BOAccountAdapter.ViewHolder target = this.target;
    // `target` is cleared before the fields, so any repeated call throws instead of touching the
    // holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSelectedItem = null;
    target.txtLabel = null;
  }
}
