/*
 * Wires RecentConversationActivity's title, back button and list fields to its layout, and routes
 * back-button clicks through a debounced listener to onBackClick. The back button view is also
 * kept here so unbind can detach that listener after nulling the activity's fields. unbind can run
 * only once.
 */
package com.brilaria.traderclient;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class RecentConversationActivity_ViewBinding implements Unbinder {
  private RecentConversationActivity target;

  private View btnBackView;

  public RecentConversationActivity_ViewBinding(RecentConversationActivity target) {
    // Uses the decor view as the lookup root, which requires the activity's content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  public RecentConversationActivity_ViewBinding(final RecentConversationActivity target, View source) {
    this.target = target;

    View view;
    target.txtPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'txtPageTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_title_left, "field 'btnBack' and method 'onBackClick'");
    target.btnBack = Utils.castView(view, R.id.btn_title_left, "field 'btnBack'", Button.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.lvRecentConversation = Utils.findRequiredViewAsType(source, R.id.lv_recent_conversation, "field 'lvRecentConversation'", ListView.class);
  }

  @Override
  public void unbind() {
    RecentConversationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPageTitle = null;
    target.btnBack = null;
    target.lvRecentConversation = null;

    // Detaching the listener drops the button's reference back to the activity through the
    // anonymous listener.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
