/*
 * Records one milk purchase from a member on a single screen. A code lookup loads the member and
 * their ledger balance. Litres, FAT and SNF then fetch a rate, which gives the total and the
 * projected new balance. Saving posts a purchase record and, once the server accepts it, two
 * matching ledger entries, then clears the form. The three network calls share state through
 * instance fields (members, FAT, SNF, SqlDat, timeT, e_id, tot), so they must run in order: member
 * search, then rate lookup, then save.
 */
package com.galvovan.milkman;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.galvovan.api.APIClient;
import com.galvovan.dao.LedgersDAO;
import com.galvovan.dao.MembersDAO;
import com.galvovan.dao.MilkPurchaseDAO;
import com.galvovan.dao.MilkRatesDAO;
import com.galvovan.maths.Maths;
import com.galvovan.models.Ledgers;
import com.galvovan.models.Members;
import com.galvovan.models.MilkPurchase;
import com.galvovan.models.MilkRates;
import com.galvovan.response.ResponseMessage;

import java.sql.Date;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class milk_purchase_fat extends AppCompatActivity {

    /**
     * rate_search_snf holds the rate-lookup button (R.id.rate_search_btn), and save_milk_entry is
     * swapped with progress_circular while a save is in flight.
     */
    Button backBtn_Dashboard, code_search_btn, rate_search_snf, save_milk_entry;
    EditText entry_Date;
    TextView cur_bal_text, new_bal_text;
    ProgressBar progress_circular;
    RadioGroup radioGroup;
    RadioButton morning_radio, evening_radio, radioButton;
    /**
     * The form inputs are TextInputLayout wrappers, so every read and write goes through
     * getEditText().
     */
    TextInputLayout full_name, code_text, milk_ltr, snf_per, fat_per, milk_rate, total_amount;
    DatePickerDialog datepicker;
    /**
     * mathshift holds the shift suggested at start-up; shft holds the label of the radio button
     * checked at save time and stays "" if none is checked.
     */
    String mathshift, shft = "";
    /**
     * members is set only by a successful getMemberCode response and reset to null by
     * refreshMilkEntry; both the rate lookup and the save refuse to run while it is null.
     */
    Members members = null;
    MilkRates milkRates = null;
    MilkPurchase milkPurchase = null;
    /**
     * Each DAO is a Retrofit service built from APIClient.getClient(); every call on them is
     * enqueued, so results arrive later in callbacks, not in the calling method.
     */
    MembersDAO membersDAO = APIClient.getClient().create(MembersDAO.class);
    MilkRatesDAO milkRatesDAO = APIClient.getClient().create(MilkRatesDAO.class);

    DecimalFormat precision = new DecimalFormat("0.00");

    MilkPurchaseDAO milkPurchaseDAO = APIClient.getClient().create(MilkPurchaseDAO.class);

    /**
     * FAT and SNF hold the normalised percentages written by getMilkRateBySNF; saveMilkInDB parses
     * these strings rather than the text fields, so a save needs a rate lookup first.
     */
    String FAT = "", SNF = "";
    /**
     * bal is the balance loaded by getCurrentBalance; cur_bal is that shown balance plus this
     * entry's total, computed after a rate is found.
     */
    double bal = 0.0, cur_bal = 0.0;
    ResponseMessage responseMessage2 = null;
    double tot = 0.0;
    /**
     * e_id receives the entry number the server assigns to a saved purchase, and the ledger
     * references and transaction numbers are built from it.
     */
    long e_id = 0;
    /**
     * SqlDat and timeT are set during a save and then read inside the asynchronous callbacks when
     * the ledger entries are built.
     */
    Date SqlDat = null;
    String timeT = "";
    LedgersDAO ledgersDAO = APIClient.getClient().create(LedgersDAO.class);
    List<Ledgers> ledgersesListResult = new ArrayList<>();

    @Override
    public void onBackPressed() {
        // The system back action is replaced by a message, so the screen is left only through the
        // back button, which opens Dashboard and finishes this activity.
        Toast.makeText(this, "There is no back action", Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_milk_purchase_fat);

        backBtn_Dashboard = findViewById(R.id.backBtn);
        code_search_btn = findViewById(R.id.code_search_btn);
        rate_search_snf = findViewById(R.id.rate_search_btn);
        save_milk_entry = findViewById(R.id.save_milk_entry);

        entry_Date = findViewById(R.id.entry_date);
        cur_bal_text = findViewById(R.id.cur_bal_text);
        new_bal_text = findViewById(R.id.new_bal_text);
        progress_circular = findViewById(R.id.progress_circular);

        //Form Fields ID
        radioGroup = findViewById(R.id.radioGroup);
        morning_radio = findViewById(R.id.radio_morning);
        evening_radio = findViewById(R.id.radio_evening);

        full_name = findViewById(R.id.full_name);
        code_text = findViewById(R.id.code_text);
        milk_ltr = findViewById(R.id.milk_ltr);
        snf_per = findViewById(R.id.snf_per);
        fat_per = findViewById(R.id.fat_per);
        milk_rate = findViewById(R.id.milk_rate);
        total_amount = findViewById(R.id.total_amount);

        // Any value other than "Morning" checks the evening button, so one of the two shifts
        // always starts out selected.
        mathshift = Maths.getMorningEvening();
        if (mathshift.equals("Morning")) {
            morning_radio.setChecked(true);
        } else {
            evening_radio.setChecked(true);
        }

        Calendar cal = Calendar.getInstance();
        final int day = cal.get(Calendar.DAY_OF_MONTH);
        final int month = cal.get(Calendar.MONTH);
        final int year = cal.get(Calendar.YEAR);
        // Calendar months are zero-based, hence the +1; the text has no zero padding, and the
        // dd/MM/yyyy parser used on save still reads it because numeric fields are parsed without
        // fixed width.
        entry_Date.setText("" + day + "/" + (month + 1) + "/" + year);

        entry_Date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker always opens on today, not on the date already in the field.
                Calendar cur_cal = Calendar.getInstance();
                final int day = cur_cal.get(Calendar.DAY_OF_MONTH);
                final int month = cur_cal.get(Calendar.MONTH);
                final int year = cur_cal.get(Calendar.YEAR);

                datepicker = new DatePickerDialog(milk_purchase_fat.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Only the field text matters to the save path; date1 and the util/sql
                        // conversions below are just printed.
                        entry_Date.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
                        java.sql.Date date1 = Date.valueOf(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                        java.util.Date utildate = null;
                        try {
                            utildate = simpleDateFormat.parse(entry_Date.getText().toString());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        System.out.println("Time in java.util.Date is : " + utildate);
                        System.out.println("Time in java.util.SQL is : " + convertUtilToSql(utildate));
                        System.out.println(date1.toString());
                    }
                }, year, month, day);
                datepicker.show();
            }
        });

        backBtn_Dashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(milk_purchase_fat.this, Dashboard.class);
                startActivity(intent);
                finish();
            }
        });

        save_milk_entry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveMilkInDB();
            }
        });

        // The member lookup runs both when the code field gains focus and when it loses it, so
        // leaving the field after typing a code triggers the search.
        code_text.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    getMemberCode();
                    Toast.makeText(getApplicationContext(), "Got the focus", Toast.LENGTH_LONG).show();
                } else {
                    getMemberCode();
                }
            }
        });

        code_search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMemberCode();
            }
        });

        rate_search_snf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order (litres, FAT, SNF), and the first failure focuses its
                // field and stops there; "0" is rejected as a literal string only, so "0.0" gets
                // through.
                if (milk_ltr.getEditText().getText().toString().equals("") || milk_ltr.getEditText().getText().toString().equals("0")) {
                    Toast.makeText(milk_purchase_fat.this, "Milk Ltr can't be empty!", Toast.LENGTH_LONG).show();
                    milk_ltr.requestFocus();
                } else {
                    if (fat_per.getEditText().getText().toString().equals("") || fat_per.getEditText().getText().toString().equals("0")) {
                        Toast.makeText(milk_purchase_fat.this, "FAT % can't be empty!", Toast.LENGTH_LONG).show();
                        fat_per.requestFocus();
                    } else if (snf_per.getEditText().getText().toString().equals("") || snf_per.getEditText().getText().toString().equals("0")) {
                        Toast.makeText(milk_purchase_fat.this, "SNF % can't be empty!", Toast.LENGTH_LONG).show();
                        snf_per.requestFocus();
                    } else {
                        getMilkRateBySNF();
                    }
                }
            }
        });
    }

    /**
     * Normalises the FAT and SNF entries, asks the server for the rate under the member's rate
     * list, and fills rate, total and new balance; the member search must have succeeded first.
     */
    private void getMilkRateBySNF() {
        if (members == null) {
            Toast.makeText(getApplicationContext(), "Search the member code first!", Toast.LENGTH_LONG).show();
            code_text.requestFocus();
            return;
        }
        milkRates = null;
        FAT = "";
        SNF = "";

        // FAT above 10 is treated as entered without a decimal point and divided by 10, so 45
        // becomes 4.5 while 4.5 or exactly 10 stay as they are.
        double fat = Double.parseDouble(fat_per.getEditText().getText().toString());
        if (fat > 10) {
            fat = fat / 10;
            FAT = String.valueOf(fat);
        } else {
            FAT = String.valueOf(fat);
        }

        // SNF is scaled by its magnitude: 8.5 stays, 85 becomes 8.5, and 850 becomes 8.5 after
        // dividing by 100.
        double snf = Double.parseDouble(snf_per.getEditText().getText().toString());
        if (snf < 10) {
            SNF = String.valueOf(snf);
        } else if (snf >= 10 && snf < 100) {
            snf = snf / 10;
            SNF = String.valueOf(snf);
        } else if (snf >= 100) {
            snf = snf / 100;
            SNF = String.valueOf(snf);
        }

        milkRatesDAO.getMilkrateByFATandSNF("" + Login.companyName.getId(), FAT.trim(), SNF.trim(), members.getRate_list())
                .enqueue(new Callback<MilkRates>() {
                    @Override
                    public void onResponse(Call<MilkRates> call, Response<MilkRates> response) {
                        if (response.isSuccessful()) {
                            milkRates = response.body();
                            // A null body or a zero rate only moves focus to the field that needs
                            // attention, and the rate and total fields keep their old text.
                            if (milkRates == null) {
                                snf_per.requestFocus();
                            } else {
                                double rate = milkRates.getRate();
                                if (rate == 0 || milkRates == null) {
                                    milk_rate.requestFocus();
                                } else {
                                    double ltr = Double.parseDouble(milk_ltr.getEditText().getText().toString().trim());
                                    // The current balance is parsed from the label that
                                    // getCurrentBalance filled, so this needs that call to have
                                    // finished; an unparsable label throws here inside the
                                    // callback.
                                    double bal = Double.parseDouble(cur_bal_text.getText().toString().trim());
                                    // For example, 10 litres at 42.50 gives 425.00, and with a
                                    // shown balance of 1000.00 the new balance label becomes
                                    // 1425.00.
                                    double shft_total = ltr * rate;

                                    milk_rate.getEditText().setText(precision.format(rate));
                                    total_amount.getEditText().setText(precision.format(shft_total));

                                    cur_bal = bal + shft_total;
                                    new_bal_text.setText(Maths.convertDecimal2D(cur_bal));

                                    save_milk_entry.requestFocus();
                                }
                            }
                        }
                    }

                    // A failed rate request is ignored silently, and the rate and total fields
                    // keep their previous values.
                    @Override
                    public void onFailure(Call<MilkRates> call, Throwable t) {

                    }
                });
    }

    /**
     * Clears members before the request, so until the response arrives the rate lookup and the
     * save both treat the member as unknown.
     */
    private void getMemberCode() {
        members = null;
        membersDAO.getMemberbyCode("" + Login.companyName.getId(), code_text.getEditText().getText().toString().trim(), Login.invoiceToken, Login.invoiceTokenType).enqueue(new Callback<Members>() {
            @Override
            public void onResponse(Call<Members> call, Response<Members> response) {
                if (response.isSuccessful()) {

                    members = response.body();
                    // A successful response with no body means no match; only the focus moves, and
                    // the name and balance keep whatever they showed before.
                    if (members == null) {
                        code_text.requestFocus();
                    } else {
                        full_name.getEditText().setText(members.getAc_name());
                        // Starts the balance request as a separate asynchronous call, so the
                        // balance label may still show the old value for a while after the name
                        // appears.
                        getCurrentBalance();
                        milk_ltr.getEditText().selectAll();
                        milk_ltr.requestFocus();
                    }
                }
            }

            @Override
            public void onFailure(Call<Members> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Keeps only the millisecond instant of the java.util.Date; a null argument throws
     * NullPointerException.
     */
    private static java.sql.Date convertUtilToSql(java.util.Date uDate) {
        return new java.sql.Date(uDate.getTime());
    }

    public void onRadioButtonClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();

        switch (view.getId()) {
            case R.id.radio_morning:
                break;

            case R.id.radio_evening:
                break;
        }
    }

    /**
     * Fills bal and the current-balance label only when the server reports status "Success"; its
     * message text must parse as a number.
     */
    private void getCurrentBalance() {
        ledgersDAO.getCurrentBalanceByIDandCID("" + Login.companyName.getId(), "" + members.getId()).enqueue(new Callback<ResponseMessage>() {
            @Override
            public void onResponse(Call<ResponseMessage> call, Response<ResponseMessage> response) {
                if (response.isSuccessful()) {
                    responseMessage2 = response.body();
                    if (responseMessage2.getStatus().equals("Success")) {
                        System.out.println(responseMessage2.toString());
                        bal = Double.parseDouble(responseMessage2.getMsg());
                        System.out.println("Total : " + bal);
                        cur_bal_text.setText(Maths.convertDecimal2D(bal));
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseMessage> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Validates the member, parses every numeric field, builds a MilkPurchase and posts it; on
     * acceptance it posts the paired ledger entries and resets the form.
     */
    private void saveMilkInDB() {
        if (members == null) {
            Toast.makeText(getApplicationContext(), "Search the member code first!", Toast.LENGTH_LONG).show();
            code_text.requestFocus();
            return;
        }
        try {
            // The save button is hidden while the request runs, so it cannot be pressed twice;
            // each server outcome below shows it again.
            save_milk_entry.setVisibility(ProgressBar.INVISIBLE);
            progress_circular.setVisibility(ProgressBar.VISIBLE);

            // Reading the normalised SNF and FAT fields means an empty string throws
            // NumberFormatException when no rate lookup has run, and that leads to the catch at
            // the end.
            double snf = Double.parseDouble(SNF.trim());
            double fat = Double.parseDouble(FAT.trim());

            double ltr = Double.parseDouble(milk_ltr.getEditText().getText().toString().trim());
            double rt = Double.parseDouble(milk_rate.getEditText().getText().toString().trim());
            tot = Double.parseDouble(total_amount.getEditText().getText().toString().trim());
            // Both balances come from the labels, so they are the values last shown to the user,
            // not ones recomputed here.
            double lastBal = Double.parseDouble(cur_bal_text.getText().toString());
            double newBal = Double.parseDouble(new_bal_text.getText().toString());

            //Get Time Date in String Format
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("hh:mm:ss a");
            timeT = df.format(cal.getTime());

            SimpleDateFormat simpleTimeFormat = new SimpleDateFormat("dd/MM/yyyy");
            // The entry date is taken from the field text at save time, so a date picked in the
            // dialog is the one used for the record and both ledgers.
            java.util.Date utildate = simpleTimeFormat.parse(entry_Date.getText().toString());
            SqlDat = convertUtilToSql(utildate);

            String name = full_name.getEditText().getText().toString().trim();
            String code = code_text.getEditText().getText().toString().trim();

            // findViewById(View.NO_ID) is called even when nothing is checked, but shft is only
            // overwritten when a button is actually selected.
            int selectedId = radioGroup.getCheckedRadioButtonId();
            radioButton = findViewById(selectedId);
            if (selectedId != View.NO_ID) {
                shft = radioButton.getText().toString().trim();
            }

            // The milk type follows the normalised FAT alone: 4.5 gives "Cow", while 5.0, 6.2 or 0
            // give "Buffalo".
            String milkType = (fat > 0 && fat < 5) ? "Cow" : "Buffalo";

            MilkPurchase mpurchase = new MilkPurchase();

            // Entry number 0 is sent, and the server's reply carries the real number read into
            // e_id.
            mpurchase.setEntryNo(0L);
            mpurchase.setC_id(Login.companyName.getId());
            mpurchase.setUser_id(Login.appUsers.getId());
            mpurchase.seteDate(SqlDat);
            mpurchase.setSdate(SqlDat);
            mpurchase.setCreated_At(SqlDat);
            mpurchase.setCreated_By(Login.appUsers.getUser_name());

            mpurchase.setShift(shft);
            mpurchase.setMilkType(milkType);
            mpurchase.setPurchaseType("Credit");
            mpurchase.setFarmerCode(code);
            mpurchase.setFarmerName(name);
            mpurchase.setFarmerId(members.getId());
            mpurchase.setNameCode(members.getPrint_name());
            mpurchase.setPriceList(members.getRate_list());
            mpurchase.setTx_from("Mobile");
            mpurchase.setTx_type("WMRE");
            mpurchase.setFatPer(fat);
            mpurchase.setSnfPer(snf);

            mpurchase.setRate(rt);
            mpurchase.setQty(ltr);
            mpurchase.setTotalAmt(tot);
            // The purchase is recorded as fully unpaid credit, so the remaining amount equals the
            // total and all bonus fields are zero.
            mpurchase.setPaidAmt(0.0);
            mpurchase.setRemainAmount(tot - 0.0);
            mpurchase.setLast_bal(lastBal);
            mpurchase.setNew_bal(newBal);
            mpurchase.setBonusPer(0.0);
            mpurchase.setBonusAmount(0.0);
            mpurchase.setTotalWithBonus(0.0);
            mpurchase.setBonusActive(false);
            mpurchase.setTimeText(timeT);
            mpurchase.setToken(Login.invoiceToken);
            mpurchase.setType(Login.invoiceTokenType);

            milkPurchase = null;

            milkPurchaseDAO.createNewMilkPurchase(mpurchase).enqueue(new Callback<MilkPurchase>() {
                @Override
                public void onResponse(Call<MilkPurchase> call, Response<MilkPurchase> response) {
                    if (response.isSuccessful()) {
                        milkPurchase = response.body();
                        if (milkPurchase != null) {
                            // Ledger entries are posted only after the purchase is accepted with
                            // status "Success", so each pair refers to an existing entry number.
                            if (milkPurchase.getStatus().equals("Success")) {

                                e_id = milkPurchase.getEntryNo();

                                // This entry books the total against the configured milk-purchase
                                // account as a negative amount.
                                Ledgers debitLedger = new Ledgers();
                                debitLedger.setAc_name(Login.ledgerConfig.getMilk_purchase_ac());
                                debitLedger.setDebit_ac(Login.ledgerConfig.getMilk_purchase_ac());
                                debitLedger.setCredit_ac(members.getAc_name());
                                debitLedger.setAc_id(Login.ledgerConfig.getMilk_purchase_ac_id());
                                debitLedger.setCredit_id(members.getId());
                                debitLedger.setDebit_id(Login.ledgerConfig.getMilk_purchase_ac_id());
                                debitLedger.setGroup_name("Purchases");
                                debitLedger.setGroup_id(10L);
                                debitLedger.setDebit((-tot));
                                debitLedger.setCredit(0);
                                debitLedger.setAmount(-tot);
                                debitLedger.setBalance(0);
                                debitLedger.setCur_crdr("Dr");
                                debitLedger.setCur_crdr("");
                                debitLedger.setT_type("M.P.");
                                debitLedger.setSdate(SqlDat);
                                debitLedger.setEdate(SqlDat);
                                // java.sql.Date.toString gives yyyy-mm-dd, so the text date reads
                                // as that date, a colon, and the 12-hour time string taken at
                                // save.
                                debitLedger.setText_date(SqlDat.toString() + ":" + timeT);
                                debitLedger.setNarrations("Milk Purchase Collection no. MP-" + Maths.leftPad(String.valueOf(e_id), 6));
                                debitLedger.setRemarks("Milk ltr = " + ltr + " FAT % =" + fat + " SNF % = " + snf + " Rate =" + rt);
                                debitLedger.setInvoice_id(e_id);
                                debitLedger.setC_id(Login.companyName.getId());
                                debitLedger.setUser_id(Login.appUsers.getId());
                                debitLedger.setCreated_id(Login.appUsers.getId());
                                // The transaction number joins the company id with the entry
                                // number passed through Maths.leftPad at width 6, and both ledger
                                // entries get the same value.
                                debitLedger.setTranx_no("MP-" + Login.companyName.getId() + "-" + Maths.leftPad(String.valueOf(e_id), 6));
                                debitLedger.setInvoice_text("MP-" + Maths.leftPad(String.valueOf(e_id), 6));

                                System.err.println("Debit : " + debitLedger.toString());

                                // The member side carries +tot under the member's account id,
                                // mirroring the negative amount on the debit entry, and both share
                                // invoice_id e_id.
                                Ledgers creditLedger = new Ledgers();
                                creditLedger.setAc_name(members.getPrint_name());
                                creditLedger.setDebit_ac(Login.ledgerConfig.getMilk_purchase_ac());
                                creditLedger.setCredit_ac(members.getAc_name());
                                creditLedger.setAc_id(members.getId());
                                creditLedger.setCredit_id(members.getId());
                                creditLedger.setDebit_id(Login.ledgerConfig.getMilk_purchase_ac_id());
                                creditLedger.setGroup_name(Login.ledgerConfig.getFarmer_group());
                                creditLedger.setGroup_id(6L);
                                creditLedger.setDebit(0);
                                creditLedger.setCredit((tot));
                                creditLedger.setAmount((tot));
                                creditLedger.setBalance(0);
                                creditLedger.setCur_crdr("Dr");
                                creditLedger.setCur_crdr("");
                                creditLedger.setT_type("M.P.");
                                creditLedger.setSdate(SqlDat);
                                creditLedger.setEdate(SqlDat);
                                creditLedger.setText_date(SqlDat.toString() + ":" + timeT);
                                creditLedger.setNarrations("Milk Purchase Collection no. MP-" + Maths.leftPad(String.valueOf(e_id), 6));
                                creditLedger.setRemarks("Milk ltr = " + ltr + " FAT % =" + fat + " SNF % = " + snf + " Rate =" + rt);
                                creditLedger.setInvoice_id(e_id);
                                creditLedger.setC_id(Login.companyName.getId());
                                creditLedger.setUser_id(Login.appUsers.getId());
                                creditLedger.setCreated_id(Login.appUsers.getId());
                                creditLedger.setTranx_no("MP-" + Login.companyName.getId() + "-" + Maths.leftPad(String.valueOf(e_id), 6));
                                creditLedger.setInvoice_text("MP-" + Maths.leftPad(String.valueOf(e_id), 6));

                                System.err.println("Credit : " + creditLedger.toString());

                                List<Ledgers> ledgersesList = new ArrayList<>();
                                ledgersesList.add(debitLedger);
                                ledgersesList.add(creditLedger);

                                // The shared result list is cleared and then replaced by the
                                // response body, so it holds only the latest posting's reply.
                                ledgersesListResult.clear();
                                ledgersDAO.postLedgers(ledgersesList).enqueue(new Callback<List<Ledgers>>() {
                                    @Override
                                    public void onResponse(Call<List<Ledgers>> call, Response<List<Ledgers>> response) {
                                        if (response.isSuccessful()) {
                                            ledgersesListResult = response.body();
                                            if (ledgersesListResult.isEmpty()) {
                                                Toast.makeText(getApplicationContext(), "Ledgers not posted Yet!!! :", Toast.LENGTH_LONG).show();
                                            } else {
                                                for (Ledgers ledgers : ledgersesListResult) {
                                                    System.err.println(ledgers.toString());
                                                }
                                            }
                                        }

                                    }

                                    @Override
                                    public void onFailure(Call<List<Ledgers>> call, Throwable t) {
                                        System.out.println(t);
                                        Toast.makeText(getApplicationContext(), "Ledgers not posted Yet!!! :" + t.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                });

                                // The button is restored and the form cleared straight after
                                // enqueueing the ledger post, without waiting for it, so ledger
                                // errors show up only as a later message.
                                progress_circular.setVisibility(ProgressBar.GONE);
                                save_milk_entry.setVisibility(ProgressBar.VISIBLE);

                                Toast.makeText(getApplicationContext(), "Status :" + milkPurchase.getStatus()
                                        + " Msg : " + milkPurchase.getMsg(), Toast.LENGTH_SHORT).show();

                                // The ledger objects already hold their values, so clearing
                                // members and the fields here does not change what is posted.
                                refreshMilkEntry();
                            } else {
                                progress_circular.setVisibility(ProgressBar.GONE);
                                save_milk_entry.setVisibility(ProgressBar.VISIBLE);
                                Toast.makeText(getApplicationContext(), "Status :" + milkPurchase.getStatus()
                                        + " Msg : " + milkPurchase.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        progress_circular.setVisibility(ProgressBar.GONE);
                        save_milk_entry.setVisibility(ProgressBar.VISIBLE);
                        Toast.makeText(getApplicationContext(), "Error Code  :" + response.code(), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<MilkPurchase> call, Throwable t) {
                    progress_circular.setVisibility(ProgressBar.GONE);
                    save_milk_entry.setVisibility(ProgressBar.VISIBLE);
                    Toast.makeText(getApplicationContext(), "Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });

        } catch (NumberFormatException e) {
            // Missing or invalid input: bring the save button back
            progress_circular.setVisibility(ProgressBar.GONE);
            save_milk_entry.setVisibility(ProgressBar.VISIBLE);
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * This readies the form for the next entry: the member is cleared, the rate, total and both
     * balances show "0.00", and focus returns to the member code.
     */
    private void refreshMilkEntry() {
        // With members null again, a new code search is needed before the next rate lookup or save
        // will proceed.
        members = null;
        code_text.getEditText().setText("");
        full_name.getEditText().setText("");
        snf_per.getEditText().setText("");
        fat_per.getEditText().setText("");
        milk_ltr.getEditText().setText("");
        milk_rate.getEditText().setText("0.00");
        total_amount.getEditText().setText("0.00");
        cur_bal_text.setText("0.00");
        new_bal_text.setText("0.00");
        code_text.requestFocus();
    }
}
