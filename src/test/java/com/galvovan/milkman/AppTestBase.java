package com.galvovan.milkman;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.galvovan.urls.Paths;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * Each test gets a fresh backend stand-in from the seed, with the app pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    static final String MOBILE = "9876543210";
    static final String PASSWORD = "milk123";

    Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        Paths.BASE_URL = backend.baseUrl();
        Login.appUsers = null;
        Login.companyName = null;
        Login.ledgerConfig = null;
        Login.smsIntegration = null;
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Runs the main looper until the condition holds, for five seconds at most. */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }

    /** Lets replies that may still come in arrive, for a check that something did not happen. */
    static void settle() throws InterruptedException {
        waitFor(() -> false);
    }

    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent()).setup().get();
    }

    /** Fills the login form and taps sign in, as a person does. */
    static Login typeLogin(Login login, String name, String password) {
        type(login, R.id.user_name, name);
        type(login, R.id.pass_word, password);
        login.findViewById(R.id.sign_in).performClick();
        return login;
    }

    /** Logs in with the seeded user and waits for the company and ledger config to load. */
    static Intent logIn() throws InterruptedException {
        Login login = typeLogin(open(Login.class), MOBILE, PASSWORD);
        assertTrue(waitFor(() -> login.isFinishing() && Login.ledgerConfig != null && Login.smsIntegration != null));
        return shadowOf(login).getNextStartedActivity();
    }

    /** Registers a member through Member_view, as a person does, and returns its code. */
    String registerMember(String name, String openingBalance, boolean debit, int rateList) throws InterruptedException {
        Member_view form = open(Member_view.class);
        Spinner rates = form.findViewById(R.id.rate_list_spinner);
        assertTrue(waitFor(() -> !text(form, R.id.member_code).isEmpty() && rates.getCount() == 2));
        String code = text(form, R.id.member_code);
        type(form, R.id.full_name, name);
        type(form, R.id.mobile, "9000000000");
        type(form, R.id.opBal, openingBalance);
        tap(form, debit ? R.id.debitRadio : R.id.creditRadio);
        rates.setSelection(rateList);
        int before = backend.rows("members").size();
        tap(form, R.id.register_member);
        assertTrue(waitFor(() -> backend.rows("members").size() > before));
        return code;
    }

    /** Looks a member up by code on an entry or report screen and waits for its name. */
    static void searchMember(Activity screen, String code, String name) throws InterruptedException {
        type(screen, R.id.code_text, code);
        tap(screen, R.id.code_search_btn);
        assertTrue(waitFor(() -> text(screen, R.id.full_name).equals(name)));
    }

    static void type(Activity screen, int field, String text) {
        ((TextInputLayout) screen.findViewById(field)).getEditText().setText(text);
    }

    static void tap(Activity screen, int view) {
        screen.findViewById(view).performClick();
    }

    static String text(View root, int view) {
        View found = root.findViewById(view);
        return found instanceof TextInputLayout
                ? ((TextInputLayout) found).getEditText().getText().toString()
                : ((TextView) found).getText().toString();
    }

    static String text(Activity screen, int view) {
        return text(screen.getWindow().getDecorView(), view);
    }
}
