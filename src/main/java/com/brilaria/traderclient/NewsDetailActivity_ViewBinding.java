/*
 * Connects NewsDetailActivity's annotated fields and click methods to the views of its layout. The
 * constructor looks up each id in the source view, casts it to the field's type and stores it on
 * the activity. It also attaches debounced click listeners that call onTitleClick and onBackClick.
 * The two clickable views are kept in fields of their own so unbind can detach their listeners.
 * unbind clears everything and may run only once, because the null target marks that it has
 * already happened.
 */
package com.brilaria.traderclient;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  private NewsDetailActivity target;

  private View btnBackView;
  private View txtSubjectView;

  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    // With no source given, lookups run against the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.txtPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'txtPageTitle'", TextView.class);
    // The subject view is found once and used for both the field and the listener.
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names what needed it.
    view = Utils.findRequiredView(source, R.id.txt_subject, "field 'txtSubject' and method 'onTitleClick'");
    target.txtSubject = Utils.castView(view, R.id.txt_subject, "field 'txtSubject'", TextView.class);
    txtSubjectView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has finished
    // posting, so a double tap does not call onTitleClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleClick();
      }
    });
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_title_left, "field 'btnBack' and method 'onBackClick'");
    target.btnBack = Utils.castView(view, R.id.btn_title_left, "field 'btnBack'", Button.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    NewsDetailActivity target = this.target;
    // The first unbind sets target to null, so a second call stops here with an exception instead
    // of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPageTitle = null;
    target.txtSubject = null;
    target.txtTime = null;
    target.txtDescription = null;
    target.btnBack = null;

    // Detaching the listeners drops the views' references back to the activity held by the
    // anonymous listener classes.
    txtSubjectView.setOnClickListener(null);
    txtSubjectView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
