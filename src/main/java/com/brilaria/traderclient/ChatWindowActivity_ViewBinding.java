/*
 * Finds the chat screen's title, message box, back and send buttons, bottom holder and list under
 * a root view, stores them in the activity's fields, and routes button taps to onBackClick and
 * onSendClick; unbind reverses all of it and may run only once.
 */
package com.brilaria.traderclient;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class ChatWindowActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null marks the bindings as already cleared.
   */
  private ChatWindowActivity target;

  /**
   * Kept apart from the activity's btnBack so unbind can still detach the listener after that
   * field is nulled.
   */
  private View btnBackView;
  private View btnSendView;

  public ChatWindowActivity_ViewBinding(ChatWindowActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ChatWindowActivity_ViewBinding(final ChatWindowActivity target, View source) {
    this.target = target;

    View view;
    target.txtPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'txtPageTitle'", TextView.class);
    target.edMessage = Utils.findRequiredViewAsType(source, R.id.ed_message, "field 'edMessage'", EditText.class);
    // One lookup serves both the field and the click handler; the quoted text appears only in the
    // error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_title_left, "field 'btnBack' and method 'onBackClick'");
    target.btnBack = Utils.castView(view, R.id.btn_title_left, "field 'btnBack'", Button.class);
    btnBackView = view;
    // The anonymous listener captures target, which is why unbind has to remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onSendClick'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
    target.llChatWindowSendHolder = Utils.findRequiredViewAsType(source, R.id.ll_bottom_window, "field 'llChatWindowSendHolder'", LinearLayout.class);
    target.lv_chat_support = Utils.findRequiredViewAsType(source, R.id.lv_chat_support, "field 'lv_chat_support'", ListView.class);
  }

  @Override
  public void unbind() {
    ChatWindowActivity target = this.target;
    // A second unbind fails here instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPageTitle = null;
    target.edMessage = null;
    target.btnBack = null;
    target.btnSend = null;
    target.llChatWindowSendHolder = null;
    target.lv_chat_support = null;

    // Removing the listeners drops the views' hold on the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
