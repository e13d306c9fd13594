/*
 * Checks that the launcher entry of the app package opens the login form with the expected labels.
 * The activity class is read from the launch intent, so the test follows the manifest instead of
 * naming a screen. It starts no backend, since it only reads text from the first layout.
 */
package com.galvovan.milkman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;


import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherOpensTheLoginForm() throws Exception {
        // Null here means the manifest declares no launcher activity for this package.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.galvovan.milkman");
        assertNotNull(launch);
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        assertEquals("Milkman", ((TextView) activity.findViewById(R.id.logo_text)).getText().toString());
        // Hints are read from the TextInputLayout wrappers, not from their edit texts.
        assertEquals("Mobile no. or email", ((TextInputLayout) activity.findViewById(R.id.user_name)).getHint().toString());
        assertEquals("Password", ((TextInputLayout) activity.findViewById(R.id.pass_word)).getHint().toString());
        assertEquals("Sign in", ((TextView) activity.findViewById(R.id.sign_in)).getText().toString());
        assertEquals("Remember me", ((TextView) activity.findViewById(R.id.rememberMeChecckBox)).getText().toString());
    }
}
