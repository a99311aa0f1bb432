/*
 * Extends the base menu binding: the base constructor binds AppBaseMenuActivity's views first,
 * then this one binds NewsActivity's own fields. Clicks on title-right go to onRefreshClick,
 * title-left to onBackClick and img_title_left to onBackFromTitle, each through a debouncing
 * listener. unbind() clears this class's fields and listeners, then calls the base unbind(); a
 * repeated call throws before reaching the base.
 */
package com.brilaria.traderclient;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

/**
 * Binds the views and click handlers of NewsActivity on top of the bindings of its base class.
 */
public class NewsActivity_ViewBinding extends AppBaseMenuActivity_ViewBinding {
  /**
   * A typed reference separate from the base class's own, used to reach NewsActivity's fields;
   * nulled in unbind().
   */
  private NewsActivity target;

  private View view_img_title_left;

  private View view_btn_title_left;

  private View view_btn_title_right;

  public NewsActivity_ViewBinding(NewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsActivity_ViewBinding(final NewsActivity target, View source) {
    // The base binding runs first, so views that both classes look up are handled by the base
    // before this class's lookups.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_title_right, "field 'txtRefresh' and method 'onRefreshClick'");
    target.txtRefresh = Utils.castView(view, R.id.btn_title_right, "field 'txtRefresh'", Button.class);
    view_btn_title_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshClick();
      }
    });
    target.txtPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'txtPageTitle'", TextView.class);
    // The title-left view is bound to the field btnNewsCategory but clicks call onBackClick.
    view = Utils.findRequiredView(source, R.id.btn_title_left, "field 'btnNewsCategory' and method 'onBackClick'");
    target.btnNewsCategory = Utils.castView(view, R.id.btn_title_left, "field 'btnNewsCategory'", Button.class);
    view_btn_title_left = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.spinnerCategory = Utils.findRequiredViewAsType(source, R.id.spinner_category, "field 'spinnerCategory'", Spinner.class);
    target.newsListView = Utils.findRequiredViewAsType(source, R.id.list_view_news, "field 'newsListView'", ListView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.bottomScroller, "field 'scrollView'", HorizontalScrollView.class);
    target.flExecutedHolder = Utils.findRequiredViewAsType(source, R.id.fl_executed, "field 'flExecutedHolder'", FrameLayout.class);
    // img_title_left is bound only for its click, with no field, and the clicked view is passed to
    // the handler.
    view = Utils.findRequiredView(source, R.id.img_title_left, "method 'onBackFromTitle'");
    view_img_title_left = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackFromTitle(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtRefresh = null;
    target.txtPageTitle = null;
    target.btnNewsCategory = null;
    target.spinnerCategory = null;
    target.newsListView = null;
    target.scrollView = null;
    target.flExecutedHolder = null;

    // Each clickable view's listener is detached before its reference is dropped, so no late click
    // reaches the unbound activity.
    view_img_title_left.setOnClickListener(null);
    view_img_title_left = null;

    view_btn_title_left.setOnClickListener(null);
    view_btn_title_left = null;

    view_btn_title_right.setOnClickListener(null);
    view_btn_title_right = null;

    // The base unbind() runs last and clears the base class's own bindings after this class's
    // fields.
    super.unbind();
  }
}
