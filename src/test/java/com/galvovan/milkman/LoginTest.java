/*
 * Covers the outcomes of tapping sign in: the seeded user loading company and ledger config, blank
 * fields caught before any request, a wrong password answered with a Failed status, and a stopped
 * backend answered with an Error toast.
 */
package com.galvovan.milkman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestBase {

    @Test
    public void rightPasswordLoadsTheCompanyAndOpensDashboard() throws Exception {
        // Logs in by email instead of mobile number; the reply must still carry the seeded mobile
        // and company id 1.
        Login login = typeLogin(open(Login.class), "ravi@dairy.example", PASSWORD);

        // Finishing alone is not enough, so the wait also holds until the ledger config and SMS
        // integration statics are set.
        assertTrue(waitFor(() -> login.isFinishing() && Login.ledgerConfig != null && Login.smsIntegration != null));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(Dashboard.class.getName(), next.getComponent().getClassName());
        assertEquals(MOBILE, Login.appUsers.getMob_no());
        assertEquals(1, Login.appUsers.getC_id());
        assertEquals("Green Valley Dairy", Login.companyName.getPrint_name());
        assertEquals("Milk Purchase A/c", Login.ledgerConfig.getMilk_purchase_ac());
        assertEquals(2, Login.ledgerConfig.getMilk_purchase_ac_id());
        assertEquals("Members", Login.ledgerConfig.getFarmer_group());
    }

    @Test
    public void emptyFieldsAndAWrongPasswordKeepLoginOpen() throws Exception {
        Login login = typeLogin(open(Login.class), "", "");
        // settle lets any reply arrive, so the null appUsers below shows that no login was
        // answered for blank fields.
        settle();
        assertEquals("Username is not valid!!!", ((TextInputLayout) login.findViewById(R.id.user_name)).getError());
        assertEquals("password is not empty!!!", ((TextInputLayout) login.findViewById(R.id.pass_word)).getError());
        assertEquals(View.INVISIBLE, login.findViewById(R.id.spinner).getVisibility());
        assertNull(Login.appUsers);

        typeLogin(login, MOBILE, "wrong");
        assertTrue(waitFor(() -> Login.appUsers != null));
        // Idles once more so work queued with the reply runs before the toast is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Status : Failed Msg : Wrong mobile no., email or password", ShadowToast.getTextOfLatestToast());
        assertNull(((TextInputLayout) login.findViewById(R.id.user_name)).getError());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(Login.companyName);

        // A stopped backend makes the next sign in fail at the connection, which must hide the
        // spinner and keep the screen open.
        backend.stop();
        typeLogin(login, MOBILE, PASSWORD);
        assertTrue(waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Error : ")));
        assertEquals(View.GONE, login.findViewById(R.id.spinner).getVisibility());
        assertFalse(login.isFinishing());
    }
}
