/*
 * Binds the two message layouts and six text views of a ChatWindowAdapter.ViewHolder to a row
 * view, failing at once on a missing ID. unbind() clears every field and allows only one call.
 */
package com.brilaria.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class ChatWindowAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChatWindowAdapter.ViewHolder target;

  public ChatWindowAdapter$ViewHolder_ViewBinding(ChatWindowAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The fields form two groups. txtReceivedMessage, txtRightSender, txtRightSenderDate and
    // messageHolder make up one side, and txtSendMessage, txtLeftSender, txtLeftSenderDate and
    // senderHolder make up the other.
    target.txtReceivedMessage = Utils.findRequiredViewAsType(source, R.id.txt_received_message, "field 'txtReceivedMessage'", TextView.class);
    target.txtRightSender = Utils.findRequiredViewAsType(source, R.id.txt_right_sender, "field 'txtRightSender'", TextView.class);
    target.txtSendMessage = Utils.findRequiredViewAsType(source, R.id.txt_send_message, "field 'txtSendMessage'", TextView.class);
    target.txtLeftSender = Utils.findRequiredViewAsType(source, R.id.txt_left_sender, "field 'txtLeftSender'", TextView.class);
    target.txtRightSenderDate = Utils.findRequiredViewAsType(source, R.id.txt_right_sender_date, "field 'txtRightSenderDate'", TextView.class);
    target.txtLeftSenderDate = Utils.findRequiredViewAsType(source, R.id.txt_left_sender_date, "field 'txtLeftSenderDate'", TextView.class);
    // The adapter toggles these two holders so that a row shows exactly one side.
    target.messageHolder = Utils.findRequiredViewAsType(source, R.id.rl_received_chat_message_holder, "field 'messageHolder'", RelativeLayout.class);
    target.senderHolder = Utils.findRequiredViewAsType(source, R.id.rl_sender_chat_message_holder, "field 'senderHolder'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChatWindowAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtReceivedMessage = null;
    target.txtRightSender = null;
    target.txtSendMessage = null;
    target.txtLeftSender = null;
    target.txtRightSenderDate = null;
    target.txtLeftSenderDate = null;
    target.messageHolder = null;
    target.senderHolder = null;
  }
}
