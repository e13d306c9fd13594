/*
 * Drives the account screens through Robolectric against the backend that AppTestBase starts for
 * each test: login with remember-me, the dashboard, sign-out, sign-up and the profile screen. Each
 * test acts as a user would, by typing and tapping, and then checks views, shared preferences,
 * started intents or the rows the backend stored. Network replies reach the main thread only when
 * its looper runs, so calls are awaited with waitFor.
 */
package com.galvovan.milkman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CheckBox;

import com.galvovan.actvities.PreferenceUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class AccountsTest extends AppTestBase {

    /**
     * Class name of the next activity the screen started; getNextStartedActivity removes that
     * intent from the queue, so each call returns a newer one.
     */
    private static String next(Activity screen) {
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void rememberMeStoresTheLoginAndClearsItWhenUnchecked() throws Exception {
        Login login = open(Login.class);
        ((CheckBox) login.findViewById(R.id.rememberMeChecckBox)).setChecked(true);
        typeLogin(login, MOBILE, PASSWORD);
        // Remember-me keeps the login in the PrefsFile preferences under pref_name, pref_pass and
        // pref_check; this reads the same file the app writes.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
        assertEquals(MOBILE, prefs.getString("pref_name", null));
        assertEquals(PASSWORD, prefs.getString("pref_pass", null));
        assertTrue(prefs.getBoolean("pref_check", false));

        // A second Login screen must fill both fields and the box from the stored values.
        Login again = open(Login.class);
        assertEquals(MOBILE, text(again, R.id.user_name));
        assertEquals(PASSWORD, text(again, R.id.pass_word));
        assertTrue(((CheckBox) again.findViewById(R.id.rememberMeChecckBox)).isChecked());

        ((CheckBox) again.findViewById(R.id.rememberMeChecckBox)).setChecked(false);
        // Signing in with the box cleared must remove all three keys, not just leave them empty.
        typeLogin(again, MOBILE, PASSWORD);
        assertFalse(prefs.contains("pref_name") || prefs.contains("pref_pass") || prefs.contains("pref_check"));
    }

    @Test
    public void dashboardShowsTheDairyAndOpensEachScreen() throws Exception {
        // Built from the intent that login started, so the dashboard receives whatever login
        // passed on.
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class, logIn()).setup().get();
        assertEquals("Ravi Kumar", text(dashboard, R.id.login_userName_dashboard));
        assertEquals("Green Valley Dairy", text(dashboard, R.id.dairy_name));
        assertEquals("(Dairy ID: 1)", text(dashboard, R.id.dairy_id));

        // Parallel arrays: the card at index i must open the screen at index i, and next() takes
        // each intent in turn so every tap is checked on its own.
        int[] cards = {R.id.accountsCardView, R.id.milkEntryWithFS, R.id.milkentryCardView, R.id.milk_report_cardView, R.id.ledgersCardView};
        Class<?>[] screens = {Member_view.class, milk_purchase_fat.class, milk_purchase.class, milk_report.class, ledgers_reports.class};
        for (int i = 0; i < cards.length; i++) {
            tap(dashboard, cards[i]);
            assertEquals(screens[i].getName(), next(dashboard));
        }

        // A dashboard with no extras, used only for the back press, which must show a toast and
        // leave the screen open.
        Dashboard stays = Robolectric.buildActivity(Dashboard.class).setup().get();
        stays.onBackPressed();
        assertEquals("There is no back action", ShadowToast.getTextOfLatestToast());
        assertFalse(stays.isFinishing());
    }

    @Test
    public void signOutClearsTheStoredLoginAndOpensLogin() throws Exception {
        logIn();
        assertEquals(MOBILE, PreferenceUtils.getEmail(RuntimeEnvironment.getApplication()));
        assertEquals(PASSWORD, PreferenceUtils.getPassword(RuntimeEnvironment.getApplication()));
        // A wrong password after that is not stored over the right one.
        typeLogin(open(Login.class), MOBILE, "wrong");
        assertTrue(waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Status : Failed")));
        assertEquals(PASSWORD, PreferenceUtils.getPassword(RuntimeEnvironment.getApplication()));

        // Logout must clear the stored login so both reads return null, then open Login and finish
        // the dashboard.
        Dashboard dashboard = open(Dashboard.class);
        tap(dashboard, R.id.logout);
        assertNull(PreferenceUtils.getEmail(dashboard));
        assertNull(PreferenceUtils.getPassword(dashboard));
        assertEquals(Login.class.getName(), next(dashboard));
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void signUpPostsTheNewAccountAndSignInReturnsToLogin() throws Exception {
        Login login = open(Login.class);
        tap(login, R.id.call_signup);
        Intent toSignup = shadowOf(login).getNextStartedActivity();
        assertEquals(Signup.class.getName(), toSignup.getComponent().getClassName());

        Signup signup = Robolectric.buildActivity(Signup.class, toSignup).setup().get();
        type(signup, R.id.full_name, "Asha Patil");
        type(signup, R.id.user_name, "asha");
        type(signup, R.id.email, "asha@dairy.example");
        // The spaces around the mobile number check that the form trims it before posting.
        type(signup, R.id.mobile, " 9123456780 ");
        type(signup, R.id.pass_word, "cows4ever");
        tap(signup, R.id.register);
        assertTrue(waitFor(() -> !backend.rows("users").isEmpty()));
        List<JsonObject> users = backend.rows("users");
        assertEquals(1, users.size());
        JsonObject user = users.get(0);
        assertEquals("Asha Patil", user.get("name").getAsString());
        assertEquals("asha", user.get("user_name").getAsString());
        assertEquals("asha@dairy.example", user.get("email").getAsString());
        assertEquals("9123456780", user.get("mobile").getAsString());
        assertEquals("cows4ever", user.get("pass_word").getAsString());
        assertEquals("Active", user.get("status").getAsString());

        // With the backend down, the same register tap must end in an Error toast instead of a
        // stored row.
        backend.stop();
        tap(signup, R.id.register);
        assertTrue(waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Error : ")));

        tap(signup, R.id.sign_in);
        assertEquals(Login.class.getName(), next(signup));
        assertTrue(signup.isFinishing());
    }

    @Test
    public void userProfileShowsTheValuesItIsStartedWith() {
        // The profile takes its values from these extras; the full name goes to both the label and
        // the field.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), user_profile.class)
                .putExtra("username", "ravi").putExtra("fullname", "Ravi Kumar").putExtra("email", "ravi@dairy.example")
                .putExtra("mobile", MOBILE).putExtra("password", PASSWORD);
        user_profile profile = Robolectric.buildActivity(user_profile.class, intent).setup().get();
        assertEquals("ravi", text(profile, R.id.username_text));
        assertEquals("Ravi Kumar", text(profile, R.id.fullNameLabel));
        assertEquals("Ravi Kumar", text(profile, R.id.full_name_profile));
        assertEquals("ravi@dairy.example", text(profile, R.id.email_profile));
        assertEquals(MOBILE, text(profile, R.id.phone_no_profile));
        assertEquals(PASSWORD, text(profile, R.id.password_profile));
    }
}
