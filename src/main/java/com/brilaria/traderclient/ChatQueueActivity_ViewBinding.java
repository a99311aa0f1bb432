/*
 * Binds ChatQueueActivity's view fields and click handlers in the ButterKnife style. The
 * constructor finds each required view under the source root, casts it, assigns it to the
 * activity, and attaches debouncing listeners that call the activity's handler methods. The
 * clicked views are kept so that unbind can detach their listeners, and unbind also clears the
 * activity fields.
 */
package com.brilaria.traderclient;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class ChatQueueActivity_ViewBinding extends AppBaseMenuActivity_ViewBinding {
  private ChatQueueActivity target;

  private View recentConversationView;

  private View backButtonView;

  private View backFromTitleView;

  /**
   * Uses the window's decor view as the root, so it must run after setContentView or the required
   * lookups fail.
   */
  public ChatQueueActivity_ViewBinding(ChatQueueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatQueueActivity_ViewBinding(final ChatQueueActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.txtPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'txtPageTitle'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.bottomScroller, "field 'scrollView'", HorizontalScrollView.class);
    // menuBtn is both a field and a click target, so it is found once, cast for the field, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.menuBtn, "field 'imgRecentConversation' and method 'onRecentConversation'");
    target.imgRecentConversation = Utils.castView(view, R.id.menuBtn, "field 'imgRecentConversation'", ImageView.class);
    recentConversationView = view;
    // The debouncing listener filters out rapid repeat clicks before calling onRecentConversation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecentConversation();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_title_left, "field 'btnBack' and method 'OnBackClick'");
    target.btnBack = Utils.castView(view, R.id.btn_title_left, "field 'btnBack'", Button.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBackClick();
      }
    });
    target.lv_chat_support = Utils.findRequiredViewAsType(source, R.id.lv_chat_support, "field 'lv_chat_support'", ListView.class);
    // img_back binds only a method, so no field is set and only the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onBackFromTitle'");
    backFromTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackFromTitle(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatQueueActivity target = this.target;
    // A second unbind throws; target is cleared first so that later calls detect this.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPageTitle = null;
    target.scrollView = null;
    target.imgRecentConversation = null;
    target.btnBack = null;
    target.lv_chat_support = null;

    recentConversationView.setOnClickListener(null);
    recentConversationView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    backFromTitleView.setOnClickListener(null);
    backFromTitleView = null;

    // Called last, so the base class clears its own bindings after this class has cleared the
    // activity's fields.
    super.unbind();
  }
}
