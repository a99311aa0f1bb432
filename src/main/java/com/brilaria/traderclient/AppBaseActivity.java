/*
 * attachBaseContext runs before onCreate, so wrapping the context here makes every resource lookup
 * of the screen use LocaleHelper's locale.
 */
package com.brilaria.traderclient;

import android.app.Activity;
import android.content.Context;

import com.brilaria.utils.LocaleHelper;

/**
 * Base activity for screens without the bottom menu; like AppBaseMenuActivity it only applies the
 * chosen locale to each screen.
 */
public class AppBaseActivity extends Activity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
}
