/*
 * ButterKnife binding for BOTraderActivity. The constructors look up each required view in the
 * source view and assign it to the activity's package-private fields. They then attach a
 * debouncing click listener to every id in CLICK_IDS, and each listener forwards to
 * target.onClick. unbind reverses this: it nulls the target, clears the fields and detaches the
 * listeners, and it may be called only once.
 */
package com.brilaria.binaryoptiontrader;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class BOTraderActivity_ViewBinding implements Unbinder {
  private BOTraderActivity target;

  /**
   * The views wired to onClick, in the order of CLICK_IDS, kept so unbind can detach them.
   */
  private static final int[] CLICK_IDS = {R.id.btn_bo_up, R.id.btn_bo_down, R.id.txt_bo_orders, R.id.txt_bo_expired,
      R.id.txt_bo_account_statement, R.id.txt_bo_news, R.id.txt_bo_messages, R.id.txt_bo_chat};
  private View[] clickViews = new View[CLICK_IDS.length];

  public BOTraderActivity_ViewBinding(BOTraderActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public BOTraderActivity_ViewBinding(final BOTraderActivity target, View source) {
    this.target = target;

    // Each required lookup throws when the view is missing or of another type, so a layout change
    // fails here at bind time rather than later.
    target.txtTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'txtTitleContent'", TextView.class);
    target.spInstrument = Utils.findRequiredViewAsType(source, R.id.sp_bo_instrument, "field 'spInstrument'", Spinner.class);
    target.spContract = Utils.findRequiredViewAsType(source, R.id.sp_bo_contract, "field 'spContract'", Spinner.class);
    target.edAmount = Utils.findRequiredViewAsType(source, R.id.ed_bo_amount, "field 'edAmount'", EditText.class);
    target.elvOrders = Utils.findRequiredViewAsType(source, R.id.elv_bo_orders, "field 'elvOrders'", ExpandableListView.class);
    target.txtBalance = Utils.findRequiredViewAsType(source, R.id.tv_bo_balance, "field 'txtBalance'", TextView.class);
    target.txtTradersChoice = Utils.findRequiredViewAsType(source, R.id.tv_bo_traders_choice, "field 'txtTradersChoice'", TextView.class);
    // clickViews is filled in CLICK_IDS order, and unbind walks the same array to undo it.
    for (int i = 0; i < CLICK_IDS.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onClick'");
      // DebouncingOnClickListener drops clicks that arrive while an earlier one is still pending,
      // so a double tap on Up or Down calls onClick only once.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    BOTraderActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call is caught by the check above.
    this.target = null;

    target.txtTitleContent = null;
    target.spInstrument = null;
    target.spContract = null;
    target.edAmount = null;
    target.elvOrders = null;
    target.txtBalance = null;
    target.txtTradersChoice = null;

    for (int i = 0; i < clickViews.length; i++) {
      // Removing the listeners stops the views from keeping a reference to the activity after
      // unbinding.
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
