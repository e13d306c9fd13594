/*
 * Tests both milk purchase screens, by litres and by FAT and SNF, after a login and a member
 * registered through the form. A save must store one purchase row and a ledger pair, with one row
 * on the milk purchase account and one on the member's account, so the tests wait for two ledger
 * rows. Guard cases check that a save or rate search needs a looked-up member and filled fields,
 * and that a failed call gives the save button back.
 */
package com.galvovan.milkman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class MilkEntryTest extends AppTestBase {

    /**
     * Finds the ledger row posted to an account id: 2 is the milk purchase account from the ledger
     * config, and the member's own id is the other side.
     */
    private static JsonObject row(List<JsonObject> ledgers, long acId) {
        for (JsonObject ledger : ledgers) {
            if (ledger.get("ac_id").getAsLong() == acId) {
                return ledger;
            }
        }
        throw new AssertionError("no ledger row for account " + acId);
    }

    @Test
    public void litresEntrySavesThePurchaseAndItsLedgerPair() throws Exception {
        logIn();
        String code = registerMember("Sunil Jadhav", "0", false, 0);
        // Member ids come from the backend, so the test reads the stored row instead of assuming a
        // value.
        long memberId = backend.rows("members").get(0).get("id").getAsLong();

        milk_purchase entry = open(milk_purchase.class);
        searchMember(entry, code, "Sunil Jadhav");
        tap(entry, R.id.milk_purchase_date);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 11 is December; the field then shows
        // day/month/year, and the stored purchase uses year-month-day.
        picker.updateDate(2026, 11, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles so the date listener has written the field before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5/12/2026", text(entry, R.id.milk_purchase_date));
        tap(entry, R.id.radio_evening);
        type(entry, R.id.milk_ltr, "12.5");
        tap(entry, R.id.save_milk_entry);
        assertTrue(waitFor(() -> backend.rows("ledgers").size() == 2));

        JsonObject purchase = backend.rows("purchases").get(0);
        assertEquals(12.5, purchase.get("qty").getAsDouble(), 0);
        assertEquals("Evening", purchase.get("shift").getAsString());
        assertEquals("2026-12-05", purchase.get("eDate").getAsString());
        assertEquals(memberId, purchase.get("farmerId").getAsLong());
        List<JsonObject> ledgers = backend.rows("ledgers");
        for (JsonObject ledger : ledgers) {
            // Both rows of the pair share the transaction number and narration of the first
            // purchase.
            assertEquals("MP-1-000001", ledger.get("tranx_no").getAsString());
            assertEquals("Milk Purchase Collection no. MP-000001", ledger.get("narrations").getAsString());
            assertEquals("2026-12-05", ledger.get("edate").getAsString());
        }
        assertEquals("Milk Purchase A/c", row(ledgers, 2).get("ac_name").getAsString());
        assertEquals("Sunil Jadhav(1)", row(ledgers, memberId).get("ac_name").getAsString());
        // A save clears the code and resets litres to 0.0 for the next entry.
        assertEquals("", text(entry, R.id.code_text));
        assertEquals("0.0", text(entry, R.id.milk_ltr));
    }

    @Test
    public void litresSaveNeedsALookedUpMemberAndGivesTheButtonBackOnFailure() throws Exception {
        logIn();
        String code = registerMember("Sunil Jadhav", "0", false, 0);
        milk_purchase entry = open(milk_purchase.class);
        // The code is typed but not searched, so no member is selected and save must refuse.
        type(entry, R.id.code_text, code);
        type(entry, R.id.milk_ltr, "4");
        tap(entry, R.id.save_milk_entry);
        assertEquals("Search the member code first!", ShadowToast.getTextOfLatestToast());

        searchMember(entry, code, "Sunil Jadhav");
        type(entry, R.id.milk_ltr, "");
        tap(entry, R.id.save_milk_entry);
        assertEquals("Milk Ltr can't be empty!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, entry.findViewById(R.id.save_milk_entry).getVisibility());

        type(entry, R.id.milk_ltr, "4");
        tap(entry, R.id.save_milk_entry);
        assertTrue(waitFor(() -> backend.rows("ledgers").size() == 2));
        // A new code typed after a save is not sent with the last member.
        type(entry, R.id.code_text, "99");
        type(entry, R.id.milk_ltr, "6");
        tap(entry, R.id.save_milk_entry);
        assertEquals("Search the member code first!", ShadowToast.getTextOfLatestToast());

        searchMember(entry, code, "Sunil Jadhav");
        // The member is looked up again before the backend stops, so only the save call can fail.
        backend.stop();
        tap(entry, R.id.save_milk_entry);
        assertTrue(waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Error : ")));
        assertEquals(View.VISIBLE, entry.findViewById(R.id.save_milk_entry).getVisibility());
        assertEquals(View.GONE, entry.findViewById(R.id.progress_circular).getVisibility());
    }

    @Test
    public void fatSnfEntryPricesTheMilkAndRaisesTheBalance() throws Exception {
        logIn();
        // Registers the member with a debit opening balance of 250, which this screen shows as
        // -250.00.
        String code = registerMember("Sunil Jadhav", "250", true, 0);
        long memberId = backend.rows("members").get(0).get("id").getAsLong();

        milk_purchase_fat entry = open(milk_purchase_fat.class);
        searchMember(entry, code, "Sunil Jadhav");
        assertTrue(waitFor(() -> text(entry, R.id.cur_bal_text).equals("-250.00")));
        type(entry, R.id.fat_per, "45");
        type(entry, R.id.snf_per, "85");
        tap(entry, R.id.rate_search_btn);
        // Rate search checks litres, FAT and SNF in turn, and while any of them is blank the rate
        // field stays empty, even after settle.
        assertEquals("Milk Ltr can't be empty!", ShadowToast.getTextOfLatestToast());
        settle();
        assertEquals("", text(entry, R.id.milk_rate));
        type(entry, R.id.milk_ltr, "10");
        type(entry, R.id.fat_per, "");
        tap(entry, R.id.rate_search_btn);
        assertEquals("FAT % can't be empty!", ShadowToast.getTextOfLatestToast());
        type(entry, R.id.fat_per, "45");
        type(entry, R.id.snf_per, "");
        tap(entry, R.id.rate_search_btn);
        assertEquals("SNF % can't be empty!", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(entry, R.id.milk_rate));
        type(entry, R.id.snf_per, "85");
        tap(entry, R.id.rate_search_btn);
        // For 4.5 FAT and 8.5 SNF the rate is 31.00, so 10 litres give 310.00 and the balance
        // moves from -250.00 to -250 + 310 = 60.00.
        assertTrue(waitFor(() -> text(entry, R.id.milk_rate).equals("31.00")));
        assertEquals("310.00", text(entry, R.id.total_amount));
        assertEquals("60.00", text(entry, R.id.new_bal_text));

        tap(entry, R.id.save_milk_entry);
        assertTrue(waitFor(() -> backend.rows("ledgers").size() == 2));
        JsonObject purchase = backend.rows("purchases").get(0);
        // Rate list position 0 was chosen at registration, so the milk is Cow, and the typed 45
        // and 85 are stored as 4.5 and 8.5.
        assertEquals("Cow", purchase.get("milkType").getAsString());
        assertEquals(4.5, purchase.get("fatPer").getAsDouble(), 0);
        assertEquals(8.5, purchase.get("snfPer").getAsDouble(), 0);
        assertEquals(310.0, purchase.get("totalAmt").getAsDouble(), 0);
        assertEquals(-250.0, purchase.get("last_bal").getAsDouble(), 0);
        assertEquals(60.0, purchase.get("new_bal").getAsDouble(), 0);
        List<JsonObject> ledgers = backend.rows("ledgers");
        // The purchase account takes the amount as a negative debit, and the member gets the same
        // amount as credit.
        assertEquals(-310.0, row(ledgers, 2).get("debit").getAsDouble(), 0);
        assertEquals(310.0, row(ledgers, memberId).get("credit").getAsDouble(), 0);
        assertEquals("MP-1-000001", row(ledgers, memberId).get("tranx_no").getAsString());
        // After a save the shown balance resets to 0.00 until the member is searched again, which
        // then shows 60.00.
        assertEquals("0.00", text(entry, R.id.cur_bal_text));

        searchMember(entry, code, "Sunil Jadhav");
        assertTrue(waitFor(() -> text(entry, R.id.cur_bal_text).equals("60.00")));
        type(entry, R.id.milk_ltr, "10");
        type(entry, R.id.fat_per, "45");
        type(entry, R.id.snf_per, "85");
        tap(entry, R.id.rate_search_btn);
        assertTrue(waitFor(() -> text(entry, R.id.milk_rate).equals("31.00")));
        backend.stop();
        tap(entry, R.id.save_milk_entry);
        assertTrue(waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Error : ")));
        assertEquals(View.VISIBLE, entry.findViewById(R.id.save_milk_entry).getVisibility());
    }

    @Test
    public void rateSearchScalesFatAndSnfAndSaveNeedsALookup() throws Exception {
        logIn();
        String code = registerMember("Meena Shinde", "0", false, 1);

        milk_purchase_fat entry = open(milk_purchase_fat.class);
        type(entry, R.id.milk_ltr, "2");
        type(entry, R.id.fat_per, "65");
        type(entry, R.id.snf_per, "85");
        tap(entry, R.id.rate_search_btn);
        // Without a member lookup the rate search is refused, even with every field filled.
        assertEquals("Search the member code first!", ShadowToast.getTextOfLatestToast());
        searchMember(entry, code, "Meena Shinde");
        // Saving before any rate is found stores nothing and keeps the button visible; settle
        // gives any late request time to land.
        tap(entry, R.id.save_milk_entry);
        assertEquals(View.VISIBLE, entry.findViewById(R.id.save_milk_entry).getVisibility());
        settle();
        assertTrue(backend.rows("purchases").isEmpty());

        // FAT of 10 or less and SNF below 10 are sent as typed; SNF above 100 is read as hundredths.
        type(entry, R.id.fat_per, "6.5");
        // SNF 900 is read as 9.00, which with 6.5 FAT gives 43.00 on this member's rate list.
        type(entry, R.id.snf_per, "900");
        tap(entry, R.id.rate_search_btn);
        assertTrue(waitFor(() -> text(entry, R.id.milk_rate).equals("43.00")));
        type(entry, R.id.milk_ltr, "3");
        type(entry, R.id.snf_per, "9.0");
        tap(entry, R.id.rate_search_btn);
        // SNF typed as 9.0 must give the same 43.00 rate as 900, so 3 litres total 3 × 43 =
        // 129.00.
        assertTrue(waitFor(() -> text(entry, R.id.total_amount).equals("129.00")));
        tap(entry, R.id.save_milk_entry);
        assertTrue(waitFor(() -> backend.rows("purchases").size() == 1));
        // Rate list position 1 at registration makes the milk Buffalo, and the stored SNF is 9.0.
        assertEquals("Buffalo", backend.rows("purchases").get(0).get("milkType").getAsString());
        assertEquals(9.0, backend.rows("purchases").get(0).get("snfPer").getAsDouble(), 0);
    }
}
