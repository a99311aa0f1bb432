/*
 * Connects the subject, message and time text views of a message row to a
 * MessageAdapter.ViewHolder, and clears them on unbind. A second unbind throws
 * IllegalStateException, because the first call clears target.
 */
package com.brilaria.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class MessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageAdapter.ViewHolder target;

  public MessageAdapter$ViewHolder_ViewBinding(MessageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'txtMessage'", TextView.class);
    // The field name and the id differ here: txtSender is bound to R.id.txt_subject.
    target.txtSender = Utils.findRequiredViewAsType(source, R.id.txt_subject, "field 'txtSender'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMessage = null;
    target.txtSender = null;
    target.txtTime = null;
  }
}
