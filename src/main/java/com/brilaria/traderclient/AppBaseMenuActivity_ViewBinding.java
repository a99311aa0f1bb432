/*
 * Connects AppBaseMenuActivity to its layout. The constructor looks up every bottom-menu view by
 * id under a root view and stores it in the activity's field. For the clickable views it also
 * installs a debouncing listener that forwards the tap to the matching handler on the activity.
 * Each clickable view is also kept in a private field here, so unbind() can later detach its
 * listener. unbind() clears the activity's fields and those listeners, and a second call throws.
 */
package com.brilaria.traderclient;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class AppBaseMenuActivity_ViewBinding implements Unbinder {
  private AppBaseMenuActivity target;

  /**
   * One private field per clickable menu view, seventeen in all, each set in the constructor and
   * cleared in unbind(); the five views bound without a click handler have no such field.
   */
  private View view7f0903a4;

  private View view7f0903a5;

  private View view7f090398;

  private View view7f0903a0;

  private View view7f0903a6;

  private View view7f0903a2;

  private View view7f090396;

  private View view7f090399;

  private View view7f090395;

  private View view7f09039f;

  private View view7f090397;

  private View view7f09039d;

  private View view7f09039b;

  private View view7f0903a1;

  private View view7f09039c;

  private View view7f09039a;

  private View view7f0903a3;

  /**
   * Uses the window's decor view as the search root, so every bound id must be in the activity's
   * content; called before the layout is set, the required-view lookups below fail because the ids
   * are not found.
   */
  public AppBaseMenuActivity_ViewBinding(AppBaseMenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is stored first so unbind() can find it; each listener captures the final target
   * parameter, which is why unbind() has to detach them for the activity to be released.
   */
  public AppBaseMenuActivity_ViewBinding(final AppBaseMenuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that quotes this description when the id is
    // absent, and castView throws likewise when the view is not a TextView, so a layout missing a
    // menu id fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_bottom_watch_list, "field 'bottomWatchList' and method 'OnWatchList'");
    target.bottomWatchList = Utils.castView(view, R.id.tv_bottom_watch_list, "field 'bottomWatchList'", TextView.class);
    view7f0903a4 = view ;
    // DebouncingOnClickListener filters rapid repeat taps before calling doClick, so a quick
    // double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnWatchList(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_wl_advanced, "field 'bottomAdvancedWatchList' and method 'OnAdvancedWatchList'");
    target.bottomAdvancedWatchList = Utils.castView(view, R.id.tv_bottom_wl_advanced, "field 'bottomAdvancedWatchList'", TextView.class);
    view7f0903a5 = view ;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnAdvancedWatchList(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_delivery_note, "field 'bottomDeliveryReceipt' and method 'OnDeliveryNote'");
    target.bottomDeliveryReceipt = Utils.castView(view, R.id.tv_bottom_delivery_note, "field 'bottomDeliveryReceipt'", TextView.class);
    view7f090398 = view ;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnDeliveryNote(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_open, "field 'bottomOpen' and method 'OnOpen'");
    target.bottomOpen = Utils.castView(view, R.id.tv_bottom_open, "field 'bottomOpen'", TextView.class);
    view7f0903a0 = view ;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnOpen(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_working, "field 'bottomWorking' and method 'OnWorking'");
    target.bottomWorking = Utils.castView(view, R.id.tv_bottom_working, "field 'bottomWorking'", TextView.class);
    view7f0903a6 = view ;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnWorking(p0);
      }
    });
    // bottomMore only gets its field; it has no handler, so no listener is set and no view field
    // is kept for it.
    target.bottomMore = Utils.findRequiredViewAsType(source, R.id.tv_bottom_more, "field 'bottomMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bottom_settled, "field 'bottomSettled' and method 'OnSettled'");
    target.bottomSettled = Utils.castView(view, R.id.tv_bottom_settled, "field 'bottomSettled'", TextView.class);
    view7f0903a2 = view ;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSettled(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_cancelled, "field 'bottomCancelled' and method 'OnCancelled'");
    target.bottomCancelled = Utils.castView(view, R.id.tv_bottom_cancelled, "field 'bottomCancelled'", TextView.class);
    view7f090396 = view ;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCancelled(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_executed, "field 'bottomExecuted' and method 'OnExecuted'");
    target.bottomExecuted = Utils.castView(view, R.id.tv_bottom_executed, "field 'bottomExecuted'", TextView.class);
    view7f090399 = view ;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // OnExecuted takes no parameter, so the clicked view p0 is dropped here.
        target.OnExecuted();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_account, "field 'bottomAccount' and method 'onAccount'");
    target.bottomAccount = Utils.castView(view, R.id.tv_bottom_account, "field 'bottomAccount'", TextView.class);
    view7f090395 = view ;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccount(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_news, "field 'bottomNews' and method 'onNews'");
    target.bottomNews = Utils.castView(view, R.id.tv_bottom_news, "field 'bottomNews'", TextView.class);
    view7f09039f = view ;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_chat, "field 'bottomChat' and method 'onChat'");
    target.bottomChat = Utils.castView(view, R.id.tv_bottom_chat, "field 'bottomChat'", TextView.class);
    view7f090397 = view ;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChat(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_message, "field 'bottomMessage' and method 'onMessage'");
    target.bottomMessage = Utils.castView(view, R.id.tv_bottom_message, "field 'bottomMessage'", TextView.class);
    view7f09039d = view ;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_journal, "field 'bottomJournal' and method 'onJournal'");
    target.bottomJournal = Utils.castView(view, R.id.tv_bottom_journal, "field 'bottomJournal'", TextView.class);
    view7f09039b = view ;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJournal(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_setting, "field 'bottomSettings' and method 'onSetting'");
    target.bottomSettings = Utils.castView(view, R.id.tv_bottom_setting, "field 'bottomSettings'", TextView.class);
    view7f0903a1 = view ;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetting(p0);
      }
    });
    // Wired like the others; whether a tap shows anything depends on the activity's customLogout
    // being non-null.
    view = Utils.findRequiredView(source, R.id.tv_bottom_logout, "field 'bottomLogout' and method 'onLogout'");
    target.bottomLogout = Utils.castView(view, R.id.tv_bottom_logout, "field 'bottomLogout'", TextView.class);
    view7f09039c = view ;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_exit, "field 'bottomExit' and method 'onExit'");
    target.bottomExit = Utils.castView(view, R.id.tv_bottom_exit, "field 'bottomExit'", TextView.class);
    view7f09039a = view ;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_unfixed, "field 'bottomUnfixedOrder' and method 'onUnFixed'");
    target.bottomUnfixedOrder = Utils.castView(view, R.id.tv_bottom_unfixed, "field 'bottomUnfixedOrder'", TextView.class);
    view7f0903a3 = view ;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnFixed(p0);
      }
    });
    // These four views are looked up and cast in one call with findRequiredViewAsType, which fails
    // the same way when an id is missing; because linearBottomMenu and imgBack are required,
    // showBottomMenu's null checks matter only before binding or after unbind.
    target.txtWatchListCount = Utils.findRequiredViewAsType(source, R.id.txt_watch_list_count, "field 'txtWatchListCount'", TextView.class);
    target.txtAdvancedInstrumentCount = Utils.findRequiredViewAsType(source, R.id.txt_advanced_watch_list_count, "field 'txtAdvancedInstrumentCount'", TextView.class);
    target.linearBottomMenu = Utils.findRequiredViewAsType(source, R.id.linear_layout_bottom_menu, "field 'linearBottomMenu'", LinearLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
  }

  /**
   * target is cleared at the start of the first call, so this check turns any repeat call into an
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    AppBaseMenuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views, and from then on
    // showBottomMenu changes nothing.
    target.bottomWatchList = null;
    target.bottomAdvancedWatchList = null;
    target.bottomDeliveryReceipt = null;
    target.bottomOpen = null;
    target.bottomWorking = null;
    target.bottomMore = null;
    target.bottomSettled = null;
    target.bottomCancelled = null;
    target.bottomExecuted = null;
    target.bottomAccount = null;
    target.bottomNews = null;
    target.bottomChat = null;
    target.bottomMessage = null;
    target.bottomJournal = null;
    target.bottomSettings = null;
    target.bottomLogout = null;
    target.bottomExit = null;
    target.bottomUnfixedOrder = null;
    target.txtWatchListCount = null;
    target.txtAdvancedInstrumentCount = null;
    target.linearBottomMenu = null;
    target.imgBack = null;

    // Removing each listener breaks the chain from the view through the anonymous listener to the
    // activity; the five views without a listener are not touched here because none was set on
    // them.
    view7f0903a4.setOnClickListener(null);
    view7f0903a4 = null;
    view7f0903a5.setOnClickListener(null);
    view7f0903a5 = null;
    view7f090398.setOnClickListener(null);
    view7f090398 = null;
    view7f0903a0.setOnClickListener(null);
    view7f0903a0 = null;
    view7f0903a6.setOnClickListener(null);
    view7f0903a6 = null;
    view7f0903a2.setOnClickListener(null);
    view7f0903a2 = null;
    view7f090396.setOnClickListener(null);
    view7f090396 = null;
    view7f090399.setOnClickListener(null);
    view7f090399 = null;
    view7f090395.setOnClickListener(null);
    view7f090395 = null;
    view7f09039f.setOnClickListener(null);
    view7f09039f = null;
    view7f090397.setOnClickListener(null);
    view7f090397 = null;
    view7f09039d.setOnClickListener(null);
    view7f09039d = null;
    view7f09039b.setOnClickListener(null);
    view7f09039b = null;
    view7f0903a1.setOnClickListener(null);
    view7f0903a1 = null;
    view7f09039c.setOnClickListener(null);
    view7f09039c = null;
    view7f09039a.setOnClickListener(null);
    view7f09039a = null;
    // Last of the seventeen; after this the binding object keeps no view or activity reference.
    view7f0903a3.setOnClickListener(null);
    view7f0903a3 = null;
  }
}
