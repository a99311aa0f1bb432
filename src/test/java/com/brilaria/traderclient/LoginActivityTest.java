/*
 * Robolectric tests of the login screen as the launcher starts it: the package's launch intent
 * must name LoginActivity, the screen built from it shows the user-name, password and login views,
 * and a login tap with only a password filled raises the R2 toast while no other activity starts
 * and the screen stays open.
 */
package com.brilaria.traderclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.brilaria.ax1traderClient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Resolves the launch intent from the package manager, so a manifest whose launcher entry
     * names another activity fails the assertion before anything is built. setup() then takes the
     * activity through create, start and resume.
     */
    private LoginActivity startFromLauncher() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
    }

    @Test
    public void theLauncherOpensTheLoginForm() {
        LoginActivity activity = startFromLauncher();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.ed_user_name).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ed_password).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_login).getVisibility());
    }

    @Test
    public void anEmptyUserNameShowsItsMessageAndStaysOnLogin() {
        LoginActivity activity = startFromLauncher();
        ((EditText) activity.findViewById(R.id.ed_password)).setText("secret1");
        // Runs main-looper tasks due within the next second, so anything the screen posted after
        // the text change has run before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        activity.findViewById(R.id.btn_login).performClick();

        assertEquals(activity.getString(R.string.R2), ShadowToast.getTextOfLatestToast());
        // No started activity and a screen that is not finishing together show that the login
        // stopped at the user-name check.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(!activity.isFinishing());
    }
}
