/*
 * Robolectric tests for the milk purchase report and the ledger report, run against the backend
 * held by the test base. Each test logs in and registers a member. Data arrives either through the
 * purchase screen (enterLitres) or posted straight through the ledgers API. The tests then check
 * list rows, totals, deletion and the error path after the backend stops. Assertions on stored
 * data read backend.rows, which reflects what the screens sent.
 */
package com.galvovan.milkman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.galvovan.api.APIClient;
import com.galvovan.dao.LedgersDAO;
import com.galvovan.models.Ledgers;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

public class ReportsTest extends AppTestBase {

    /**
     * Saves one purchase through the purchase screen, then waits until exactly two more ledger
     * rows are stored, the number one saved purchase produces here, so later steps see the new
     * postings.
     */
    private void enterLitres(String code, String litres) throws InterruptedException {
        milk_purchase entry = open(milk_purchase.class);
        searchMember(entry, code, "Sunil Jadhav");
        type(entry, R.id.milk_ltr, litres);
        // The count is taken before the tap, so the wait measures this purchase alone.
        int before = backend.rows("ledgers").size();
        tap(entry, R.id.save_milk_entry);
        assertTrue(waitFor(() -> backend.rows("ledgers").size() == before + 2));
    }

    private static View row(ListView list, int position) {
        // Robolectric lays out no rows by itself; populateItems builds the adapter's child views
        // so getChildAt has something to return.
        shadowOf(list).populateItems();
        return list.getChildAt(position);
    }

    private static void pick(ledgers_reports report, int field, int year, int month, int day) {
        tap(report, field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so the test's 12 becomes 11, December.
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-thread work queued by the button click, so the chosen date reaches the
        // field before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Debits are passed as negative numbers and credits as positive ones, so every balance below
     * is their plain sum.
     */
    private static Ledgers ledger(long acId, String day, double debit, double credit) {
        Ledgers ledger = new Ledgers();
        ledger.setC_id(1);
        ledger.setAc_id(acId);
        ledger.setEdate(Date.valueOf(day));
        ledger.setDebit(debit);
        ledger.setCredit(credit);
        ledger.setT_type("M.P.");
        return ledger;
    }

    @Test
    public void milkReportListsTheEntriesAndDeletesOneAfterYes() throws Exception {
        logIn();
        milk_report empty = open(milk_report.class);
        // The progress circle hiding marks the end of the first load; with nothing saved, the list
        // is empty.
        assertTrue(waitFor(() -> empty.findViewById(R.id.progress_circular).getVisibility() == View.GONE));
        assertEquals(0, ((ListView) empty.findViewById(R.id.list_view)).getAdapter().getCount());
        String code = registerMember("Sunil Jadhav", "0", false, 0);
        enterLitres(code, "12.5");
        enterLitres(code, "8");

        milk_report report = open(milk_report.class);
        ListView list = report.findViewById(R.id.list_view);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));
        View first = row(list, 0);
        assertEquals("Sunil Jadhav(1)", text(first, R.id.member_code_name));
        assertEquals("12.5", text(first, R.id.milk_qty));
        assertEquals("1", text(first, R.id.collection_id));
        assertEquals("Buffalo", text(first, R.id.milk_type));
        assertEquals("MP-1-000001", text(first, R.id.trans_no));
        // The purchase date is today, compared in java.sql.Date's yyyy-mm-dd form.
        assertEquals(new Date(System.currentTimeMillis()).toString(), text(first, R.id.purchase_date));

        first.findViewById(R.id.deletePurchase).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you Sure to Delete Milk Purchase", shadowOf(dialog).getMessage().toString());
        // Answering No closes the dialog and changes neither the stored purchases nor the list.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertFalse(dialog.isShowing());
        assertEquals(2, backend.rows("purchases").size());
        assertEquals(2, list.getAdapter().getCount());

        // Answering Yes deletes the first purchase together with its two ledger rows, so only the
        // second purchase's rows, MP-1-000002, remain.
        row(list, 0).findViewById(R.id.deletePurchase).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 1));
        assertEquals(1, backend.rows("purchases").size());
        assertEquals(2, backend.rows("ledgers").size());
        for (com.google.gson.JsonObject ledger : backend.rows("ledgers")) {
            assertEquals("MP-1-000002", ledger.get("tranx_no").getAsString());
        }
        assertEquals("MP-1-000002", text(row(list, 0), R.id.trans_no));

        // A purchase saved while the report is open shows up only after refresh.
        enterLitres(code, "5");
        tap(report, R.id.refreshPageBtn);
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 2));

        // With the backend gone, refresh shows an "Error : " toast, hides the progress circle and
        // empties the list.
        backend.stop();
        tap(report, R.id.refreshPageBtn);
        assertTrue(waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Error : ")));
        assertEquals(View.GONE, report.findViewById(R.id.progress_circular).getVisibility());
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void ledgerReportRunsTheBalanceFromTheOpeningRow() throws Exception {
        logIn();
        // Worked balance: opening 200 plus the 500 credit on the 1st, before the range, gives the
        // 700 Cr opening row on the 5th.
        String code = registerMember("Sunil Jadhav", "200", false, 0);
        long memberId = backend.rows("members").get(0).get("id").getAsLong();
        List<Ledgers> posted = new ArrayList<>();
        posted.add(ledger(memberId, "2026-12-01", 0, 500));
        posted.add(ledger(memberId, "2026-12-08", -1200, 0));
        // Posted after the 8th's row, so the 5th-then-8th order on screen comes from sorting, not
        // from insertion.
        posted.add(ledger(memberId, "2026-12-05", 0, 300));
        posted.add(ledger(memberId, "2026-12-20", 0, 50));
        // Belongs to another account and falls inside the range; it must not appear in this
        // member's rows.
        posted.add(ledger(2, "2026-12-06", -300, 0));
        // execute() runs the call synchronously, so the rows are stored before the report opens.
        APIClient.getClient().create(LedgersDAO.class).postLedgers(posted).execute();

        ledgers_reports report = open(ledgers_reports.class);
        pick(report, R.id.from_date, 2026, 12, 5);
        pick(report, R.id.to_date, 2026, 12, 10);
        // The date field shows day/month/year unpadded.
        assertEquals("5/12/2026", text(report, R.id.from_date));
        type(report, R.id.code_text, code);
        tap(report, R.id.code_search_btn);
        ListView list = report.findViewById(R.id.ledger_list_view);
        // Three rows: the opening row plus the entries on the 5th and the 8th. The from date is
        // inclusive.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3));

        assertEquals("Sunil Jadhav", text(report, R.id.full_name));
        assertEquals("Opening Balance As on 2026-12-05", text(row(list, 0), R.id.remarks));
        assertEquals("700.00 Cr", text(row(list, 0), R.id.balance));
        assertEquals("2026-12-05", text(row(list, 1), R.id.e_Date));
        assertEquals("300.00", text(row(list, 1), R.id.credit));
        // 700 + 300 = 1000 Cr; then 1000 - 1200 = -200, shown as Dr.
        assertEquals("1000.00 Cr", text(row(list, 1), R.id.balance));
        assertEquals("1200.00", text(row(list, 2), R.id.debit));
        assertEquals("", text(row(list, 2), R.id.credit));
        assertEquals("-200.00 Dr", text(row(list, 2), R.id.balance));
        // Totals cover only rows inside the range.
        assertEquals("-1200.00", text(report, R.id.total_debit));
        assertEquals("300.00", text(report, R.id.total_credit));
        // The current balance counts every entry, including the 50 on the 20th: 200 + 500 + 300 -
        // 1200 + 50 = -150.
        assertEquals("-150.00", text(report, R.id.cur_bal_text));

        // No entries from the 11th to the 19th: the opening row alone, and the totals start over.
        pick(report, R.id.from_date, 2026, 12, 11);
        // The opening row carries the -200 Dr reached by the 10th, and the zero total shows as
        // "00.00".
        pick(report, R.id.to_date, 2026, 12, 19);
        tap(report, R.id.code_search_btn);
        assertTrue(waitFor(() -> report.findViewById(R.id.progress_circular).getVisibility() == View.GONE));
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("-200.00 Dr", text(row(list, 0), R.id.balance));
        assertEquals("00.00", text(report, R.id.total_debit));

        // No member has code 99: the name becomes "Not Found", one remark row replaces the ledger,
        // and the balance resets.
        type(report, R.id.code_text, "99");
        tap(report, R.id.code_search_btn);
        assertTrue(waitFor(() -> text(report, R.id.full_name).equals("Not Found")));
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Not Found Any member Code !! ", text(row(list, 0), R.id.remarks));
        assertEquals("00.00", text(report, R.id.cur_bal_text));

        // With the backend stopped, searching shows an "Error : " toast and hides the progress
        // circle.
        backend.stop();
        tap(report, R.id.code_search_btn);
        assertTrue(waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Error : ")));
        assertEquals(View.GONE, report.findViewById(R.id.progress_circular).getVisibility());
    }
}
