/*
 * Exercises member registration on Member_view after a real login: the proposed code, the rate
 * list, field checks, the stored member row, clearing the form, and what happens when two open
 * forms propose the same code or the backend is down. Rows are read straight from the backend to
 * check what the form posted.
 */
package com.galvovan.milkman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Spinner;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MemberViewTest extends AppTestBase {

    @Test
    public void registersAMemberAndProposesTheNextCode() throws Exception {
        logIn();
        Member_view form = open(Member_view.class);
        Spinner rates = form.findViewById(R.id.rate_list_spinner);
        // With no members yet the form proposes code 1, and the rate list spinner fills with two
        // entries once the reply arrives.
        assertTrue(waitFor(() -> text(form, R.id.member_code).equals("1") && rates.getCount() == 2));
        assertEquals("Cow", rates.getItemAtPosition(0));
        assertEquals("Buffalo", rates.getItemAtPosition(1));

        // Tapping register with a blank name and mobile must only set the field errors.
        tap(form, R.id.register_member);
        assertEquals("Member Name is Required!!", ((TextInputLayout) form.findViewById(R.id.full_name)).getError());
        assertEquals("Mobile No. should be 10 digits!!", ((TextInputLayout) form.findViewById(R.id.mobile)).getError());

        type(form, R.id.full_name, "Sunil Jadhav");
        type(form, R.id.mobile, "9988776655");
        type(form, R.id.city_address, "Nashik");
        type(form, R.id.opBal, "250");
        tap(form, R.id.debitRadio);
        rates.setSelection(1);
        tap(form, R.id.register_member);
        // After a save the form asks for the next code, so seeing 2 shows that both the save and
        // the refresh ended.
        assertTrue(waitFor(() -> text(form, R.id.member_code).equals("2")));

        assertEquals(1, backend.rows("members").size());
        JsonObject member = backend.rows("members").get(0);
        assertEquals(1, member.get("code").getAsLong());
        // The print name is the member name followed by the code in brackets.
        assertEquals("Sunil Jadhav(1)", member.get("print_name").getAsString());
        assertEquals("Buffalo", member.get("rate_list").getAsString());
        // A debit opening balance of 250 is stored as -250 with Dr beside it, and the city fills
        // both city and address.
        assertEquals(-250.0, member.get("op_bal").getAsDouble(), 0);
        assertEquals("Dr", member.get("op_cr_dr").getAsString());
        assertEquals("9988776655", member.get("mob").getAsString());
        assertEquals("Nashik", member.get("city").getAsString());
        assertEquals("Nashik", member.get("address").getAsString());
        assertEquals("", text(form, R.id.full_name));
        assertEquals("", text(form, R.id.mobile));
        assertEquals("0", text(form, R.id.opBal));

        type(form, R.id.full_name, "half typed");
        type(form, R.id.mobile, "9000000000");
        // An empty opening balance cannot be parsed, so the form shows a toast and keeps the
        // register button visible.
        type(form, R.id.opBal, "");
        tap(form, R.id.register_member);
        assertEquals("Member code and opening balance must be numbers!!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, form.findViewById(R.id.register_member).getVisibility());
        tap(form, R.id.resetBtn);
        assertEquals("", text(form, R.id.full_name));
        assertEquals("0", text(form, R.id.opBal));
        tap(form, R.id.backBtn);
        assertEquals(Dashboard.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCodeAlreadyTakenKeepsTheFormForARetry() throws Exception {
        logIn();
        Member_view first = open(Member_view.class);
        // Both forms load before either one saves, so both propose code 1 and the second save hits
        // a code already taken.
        Member_view second = open(Member_view.class);
        assertTrue(waitFor(() -> text(first, R.id.member_code).equals("1") && text(second, R.id.member_code).equals("1")));
        type(first, R.id.full_name, "First Farmer");
        type(first, R.id.mobile, "9000000001");
        tap(first, R.id.register_member);
        assertTrue(waitFor(() -> text(first, R.id.member_code).equals("2")));

        type(second, R.id.full_name, "Second Farmer");
        type(second, R.id.mobile, "9000000002");
        tap(second, R.id.register_member);
        assertTrue(waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Status : Failed")));
        assertEquals(1, backend.rows("members").size());
        // The Failed reply keeps the typed name and the old code, so the user can retry.
        assertEquals("Second Farmer", text(second, R.id.full_name));
        assertEquals("1", text(second, R.id.member_code));

        // With the backend down, the retry must give the button back and hide the progress circle.
        backend.stop();
        tap(second, R.id.register_member);
        assertTrue(waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Error : ")));
        assertEquals(View.VISIBLE, second.findViewById(R.id.register_member).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.progress_circular).getVisibility());
    }
}
