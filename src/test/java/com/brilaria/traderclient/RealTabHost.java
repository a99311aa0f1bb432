/*
 * Empty Robolectric shadows for TabHost and TabSpec: with no methods declared they replace no
 * behaviour, and they take effect only where a test's configuration lists them.
 */
package com.brilaria.traderclient;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Host setting: Robolectric's own TabHost shadow keeps tabs apart from the TabWidget, so the login screen's tab views
 * would not exist. These shadows implement nothing, so TabHost and its TabSpec run their real code.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
