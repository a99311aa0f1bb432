/*
 * Butter Knife binding for CategoryActivity: finds its three views, routes clicks on the title-bar
 * button to onCacelClick, and undoes both on unbind.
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

public class CategoryActivity_ViewBinding implements Unbinder {
  private CategoryActivity target;

  /**
   * Keeps the button so unbind can remove its click listener after the activity's field has been
   * cleared.
   */
  private View view2131296418;

  public CategoryActivity_ViewBinding(CategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CategoryActivity_ViewBinding(final CategoryActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'txtTitle'", TextView.class);
    // One lookup serves both the field and the click handler, and castView then checks that the
    // view is a Button.
    view = Utils.findRequiredView(source, R.id.btn_title_right, "field 'cancelText' and method 'onCacelClick'");
    target.cancelText = Utils.castView(view, R.id.btn_title_right, "field 'cancelText'", Button.class);
    view2131296418 = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a fast
    // double tap calls onCacelClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCacelClick();
      }
    });
    target.categoryListView = Utils.findRequiredViewAsType(source, R.id.list_view_category, "field 'categoryListView'", ListView.class);
  }

  @Override
  public void unbind() {
    CategoryActivity target = this.target;
    // Calling unbind twice throws instead of using a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.cancelText = null;
    target.categoryListView = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
  }
}
