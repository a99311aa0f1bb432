/*
 * Binds the selected-item and label text views of the closed news category spinner to a
 * NewsCategoryAdapter.ViewHolder, and clears them on unbind. Calling unbind twice throws, because
 * the first call sets target to null.
 */
package com.brilaria.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class NewsCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewsCategoryAdapter.ViewHolder target;

  public NewsCategoryAdapter$ViewHolder_ViewBinding(NewsCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view at either id that is not a TextView, makes the lookup throw with the
    // field name in the message.
    target.txtSelectedItem = Utils.findRequiredViewAsType(source, R.id.txt_selected_item, "field 'txtSelectedItem'", TextView.class);
    target.txtLabel = Utils.findRequiredViewAsType(source, R.id.txt_spinner_label, "field 'txtLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsCategoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSelectedItem = null;
    target.txtLabel = null;
  }
}
