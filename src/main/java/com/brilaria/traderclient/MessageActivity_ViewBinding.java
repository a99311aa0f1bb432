/*
 * Connects MessageActivity's title, bottom scroller and message list to their views, and sends
 * taps on the back image to onBackFromTitle; unbind undoes each of these.
 */
package com.brilaria.traderclient;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class MessageActivity_ViewBinding extends AppBaseMenuActivity_ViewBinding {
  private MessageActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View view7f090186;

  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    // The superclass binds AppBaseMenuActivity's views first. Each lookup below throws if the id
    // is missing or has the wrong type, and the error names the field or method.
    super(target, source);

    this.target = target;

    View view;
    target.txtPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'txtPageTitle'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.bottomScroller, "field 'scrollView'", HorizontalScrollView.class);
    target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", ListView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onBackFromTitle'");
    view7f090186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackFromTitle(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // A second unbind throws. The target reference is dropped before its fields are cleared, and
    // the superclass then clears its own bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPageTitle = null;
    target.scrollView = null;
    target.lvMessage = null;

    view7f090186.setOnClickListener(null);
    view7f090186 = null;

    super.unbind();
  }
}
