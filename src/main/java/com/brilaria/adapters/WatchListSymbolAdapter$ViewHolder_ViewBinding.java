/*
 * Connects a watch-list row's ViewHolder to the views of its inflated row. The constructor looks
 * up the type icon and the symbol name view by id and assigns them to the holder's fields; unbind
 * later clears both fields.
 */
package com.brilaria.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class WatchListSymbolAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WatchListSymbolAdapter.ViewHolder target;

  public WatchListSymbolAdapter$ViewHolder_ViewBinding(WatchListSymbolAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here, and the quoted field description names
    // the field in the error.
    target.symbolStateImage = Utils.findRequiredViewAsType(source, R.id.img_row_symbol_type, "field 'symbolStateImage'", ImageView.class);
    target.symbolTextView = Utils.findRequiredViewAsType(source, R.id.tv_row_symbol_name, "field 'symbolTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    WatchListSymbolAdapter.ViewHolder target = this.target;
    // Target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.symbolStateImage = null;
    target.symbolTextView = null;
  }
}
