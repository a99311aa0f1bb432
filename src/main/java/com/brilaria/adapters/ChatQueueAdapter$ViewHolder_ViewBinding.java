/*
 * Fills the three view fields of a ChatQueueAdapter.ViewHolder from a row view, failing at once if
 * a required ID is missing. unbind() clears them, and only one call is allowed.
 */
package com.brilaria.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class ChatQueueAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChatQueueAdapter.ViewHolder target;

  public ChatQueueAdapter$ViewHolder_ViewBinding(ChatQueueAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtChatQueueName = Utils.findRequiredViewAsType(source, R.id.txt_chat_queue_name, "field 'txtChatQueueName'", TextView.class);
    target.txtChatRequestStatus = Utils.findRequiredViewAsType(source, R.id.txt_chat_queue_request_status, "field 'txtChatRequestStatus'", TextView.class);
    target.imgAvailability = Utils.findRequiredViewAsType(source, R.id.img_chat_queue_availability, "field 'imgAvailability'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChatQueueAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
    target.txtChatQueueName = null;
    target.txtChatRequestStatus = null;
    target.imgAvailability = null;
  }
}
