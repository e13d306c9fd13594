/*
 * Records one milk purchase for a member and posts the matching pair of ledger rows to a server
 * through Retrofit DAOs. The user first looks up a member by code, and the reply is kept in
 * members. Saving reads the date, litres and shift from the form, sends a MilkPurchase, and only
 * after a "Success" reply builds a debit row and a credit row tied to the returned entry number.
 * The form is then reset. Save refuses to run while members is null, so a lookup must come before
 * every save, because each reset clears the member again.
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

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class milk_purchase extends AppCompatActivity {

    //Variables
    Button backBtn_Dashboard, code_search_btn;
    /**
     * Built again on each tap of the date field, so it always opens on today rather than on the
     * last date picked.
     */
    DatePickerDialog datepicker;
    EditText entry_Date;
    Button save_milk_entry;
    ProgressBar progress_circular;
    /**
     * Copied from the checked radio button at save time; if no button is checked it keeps the
     * value from the previous save, or "" on the first save.
     */
    String shft = "";
    /**
     * Reset to null at the start of each code lookup and after each save, and set only from a
     * successful response body.
     * saveMilkInDB and both ledger rows read its id, names and rate list.
     */
    Members members = null;
    TextInputLayout full_name, code_text, milk_ltr;
    //Toggle Morning / Evening
     RadioButton radioButton, morning_radio, evening_radio;
    RadioGroup radioGroup;
       
    MilkRates milkRates = null;
    /**
     * Holds the server's reply to the latest save; cleared just before each request so the
     * callback reads only that reply.
     */
    MilkPurchase milkPurchase = null;
    //Creating All DAO's
    MembersDAO membersDAO = APIClient.getClient().create(MembersDAO.class);
    MilkRatesDAO milkRatesDAO = APIClient.getClient().create(MilkRatesDAO.class);
    DecimalFormat precision = new DecimalFormat("0.00");
    MilkPurchaseDAO milkPurchaseDAO = APIClient.getClient().create(MilkPurchaseDAO.class);
    LedgersDAO ledgersDAO = APIClient.getClient().create(LedgersDAO.class);
    /**
     * Cleared before each ledger post and then replaced by the response body.
     */
    List<Ledgers> ledgersesListResult = new ArrayList<Ledgers>();
    /**
     * bal is filled only by getCurrentBalance from the numeric message of a "Success" reply; as a
     * field it starts at 0.0 like cur_bal.
     */
    double bal, cur_bal = 0.0;
    ResponseMessage responseMessage2 = null;
    String mathshift;
    /**
     * Starts at 0; saveMilkInDB writes it as the purchase total and remaining amount, and uses it
     * for both ledger amounts.
     */
    double tot = 0;
    /**
     * Entry number returned by the server for the last saved purchase; used in the narration,
     * invoice id, invoice text and transaction number of both ledger rows.
     */
    long e_id = 0;
    /**
     * Date parsed from the date field at save time; kept in a field so the save callback can stamp
     * it on both ledger rows.
     */
    java.sql.Date SqlDat = null;
    /**
     * Clock time of the save in 12-hour form with an AM/PM marker, for example "07:30:15 PM".
     */
    String timeT = "";

    /**
     * The back key only shows a message and the activity stays open; leaving goes through the
     * dashboard button.
     */
    @Override
    public void onBackPressed() {
        Toast.makeText(this, "There is no back action", Toast.LENGTH_LONG).show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_milk_purchase);
        //hooks
        backBtn_Dashboard = findViewById(R.id.backBtn);
        code_search_btn = findViewById(R.id.code_search_btn);
        entry_Date = findViewById(R.id.milk_purchase_date);
        save_milk_entry = findViewById(R.id.save_milk_entry);
        progress_circular = findViewById(R.id.progress_circular);
        radioGroup = findViewById(R.id.radioGroup);
        morning_radio = findViewById(R.id.radio_morning);
        evening_radio = findViewById(R.id.radio_evening);
        full_name = findViewById(R.id.full_name);
        code_text = findViewById(R.id.code_text);
        milk_ltr = findViewById(R.id.milk_ltr);
        //Set default shift
         mathshift = Maths.getMorningEvening();
         if (mathshift.equals("Morning")) {
            morning_radio.setChecked(true);
        } else {
            evening_radio.setChecked(true);
        }
        //Date Picker Configuration
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so month index 2 shows as 3; the day and month are not
        // zero-padded, which SimpleDateFormat("dd/MM/yyyy") still parses at save time.
        entry_Date.setText(day + "/" + (month + 1) + "/" + year);
        entry_Date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Calender Functions
                Calendar calendar = Calendar.getInstance();
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int month = calendar.get(Calendar.MONTH);
                int year = calendar.get(Calendar.YEAR);

                datepicker = new DatePickerDialog(milk_purchase.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Only this text is read when saving; the values computed below are
                        // printed and not kept.
                        entry_Date.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
                        // java.sql.Date.valueOf accepts one-digit months and days in yyyy-m-d
                        // form; this value is only printed.
                        java.sql.Date sdate = java.sql.Date.valueOf( year + "-" + (monthOfYear + 1) + "-" + dayOfMonth );
                        java.util.Date DateTxt = null;
                        try {
                            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                            String time = entry_Date.getText().toString();
                            DateTxt = sdf.parse(time);
                                                      
                        } catch (ParseException ex) {
                            ex.printStackTrace();
                        }

                        System.out.println("Time in java.util.Date is : " + DateTxt);
                        System.out.println("Time in java.util.SQL is : " + convertUtilToSql(DateTxt));                        
                        System.out.println(sdate.toString());
                    }
                }, year, month, day);
                datepicker.show();
            }
        });

        //Back to Dashboard
        backBtn_Dashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the dashboard and finishes this activity so it leaves the back stack.
                Intent back = new Intent(milk_purchase.this, Dashboard.class);
                startActivity(back);
                finish();
            }
        });
        //Save Entry Milk Button
        save_milk_entry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveMilkInDB();
            }
        });
        code_search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared before the request so that a failed, empty or still-pending lookup
                // leaves saving blocked.
                members = null;
                // Both arguments go as strings: the company id from the login session and the
                // trimmed code text.
                membersDAO.getMemberbyCode("" + Login.companyName.getId(), code_text.getEditText().getText().toString().trim()).enqueue(new Callback<Members>() {
                    @Override
                    public void onResponse(Call<Members> call, Response<Members> response) {
                        // A non-2xx reply leaves members null and shows nothing.
                        if (response.isSuccessful()) {
                            members = response.body();
                            if (members == null) {
                                code_text.requestFocus();
                            } else {
                                full_name.getEditText().setText(members.getAc_name());
                                //Move focus to the litres field
                                milk_ltr.getEditText().selectAll();
                                milk_ltr.requestFocus();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Members> call, Throwable t) {
                        // On a network failure members stays null, so save keeps asking for a
                        // lookup.
                        Toast.makeText(getApplicationContext(), "Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
    
    /**
     * Needs members to be non-null, because it sends the member id with the company id.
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
     * Keeps the same millisecond instant; only the type changes, so ledger and purchase dates
     * carry the parsed day at local midnight.
     */
    private static java.sql.Date convertUtilToSql(java.util.Date uDate) {
       return new java.sql.Date(uDate.getTime());
    }


    /**
     * Changes no state; saveMilkInDB reads the checked button from radioGroup itself.
     */
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();   
        // Check which radio button was clicked
        switch (view.getId()) {
            case R.id.radio_morning:                
            break;
            case R.id.radio_evening:                
            break;
        }
    }
    
    /**
     * Validates the member and litres, then sends one purchase asynchronously. All later work,
     * including the ledger post, the button restore and the form reset, happens in the response
     * callback, in that order.
     */
    private void saveMilkInDB() {
        if (members == null) {
            Toast.makeText(getApplicationContext(), "Search the member code first!", Toast.LENGTH_LONG).show();
            code_text.requestFocus();
            return;
        }
        try {
            //INVISIBLE SAVE BUTTON ON SUBMIT
            save_milk_entry.setVisibility(View.INVISIBLE);
            progress_circular.setVisibility(View.VISIBLE);
            // Throws NumberFormatException on empty or non-numeric text, which the catch below
            // reports as an empty litre field; "12.5" gives 12.5 litres.
            double Ltr = Double.parseDouble(milk_ltr.getEditText().getText().toString().trim());
            Calendar c = Calendar.getInstance();
            SimpleDateFormat fmt = new SimpleDateFormat("hh:mm:ss a");
            timeT = fmt.format(c.getTime());
            java.util.Date DateTxt = null;
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            String time = entry_Date.getText().toString();
            // An unparseable date text throws ParseException, which the last catch only prints.
            DateTxt = sdf.parse(time);
            System.out.println("Time in java.util.Date is : " + DateTxt);
            SqlDat = convertUtilToSql(DateTxt);
            String fname = full_name.getEditText().getText().toString().trim();
            String fcode = code_text.getEditText().getText().toString().trim();            
            // NO_ID means no shift is checked; findViewById(NO_ID) is only used when an id exists.
            int selectedId = radioGroup.getCheckedRadioButtonId();
            radioButton = findViewById(selectedId);            
            if (selectedId == View.NO_ID) {
                //nothing selected
            } else {
                shft = radioButton.getText().toString().trim();
            }
            //Now save data in database
            MilkPurchase milkPurchase2 = new MilkPurchase();                         
            // 0 asks the server to assign the number; the assigned number comes back in the reply
            // and is read into e_id.
            milkPurchase2.setEntryNo(0);
            milkPurchase2.setC_id(Login.companyName.getId());
            milkPurchase2.setUser_id(Login.appUsers.getId());
            // The picked date is used as the entry date, start date and creation date alike.
            milkPurchase2.seteDate(SqlDat);
            milkPurchase2.setSdate(SqlDat);
            milkPurchase2.setCreated_At(SqlDat);
            milkPurchase2.setCreated_By(Login.appUsers.getUser_name());
            milkPurchase2.setShift(shft);
            // Milk type and purchase type are fixed, and fat, SNF, rate and bonus fields are sent
            // as zero, so only quantity and the tot value vary between entries.
            milkPurchase2.setMilkType("Buffalo");
            milkPurchase2.setPurchaseType("Credit");
            milkPurchase2.setFarmerCode(fcode);
            milkPurchase2.setFarmerName(fname);
            milkPurchase2.setFarmerId(members.getId());
            milkPurchase2.setNameCode(members.getPrint_name());
            milkPurchase2.setPriceList(members.getRate_list());
            milkPurchase2.setTx_from("Mobile");
            milkPurchase2.setTx_type("WMRE");
            milkPurchase2.setFatPer(0);
            milkPurchase2.setSnfPer(0);
            milkPurchase2.setRate(0);
            milkPurchase2.setQty(Ltr);
            milkPurchase2.setTotalAmt(tot);
            milkPurchase2.setPaidAmt(0);
            // Nothing is paid at entry, so the remaining amount equals the total.
            milkPurchase2.setRemainAmount(tot - 0);
            milkPurchase2.setBonusPer(0);
            milkPurchase2.setBonusAmount(0);
            milkPurchase2.setTotalWithBonus(0);
            milkPurchase2.setBonusActive(false);
            milkPurchase2.setTimeText(timeT);
            milkPurchase = null;
            milkPurchaseDAO.createNewMilkPurchase(milkPurchase2).enqueue(new Callback<MilkPurchase>() {
              @Override
              public void onResponse(Call<MilkPurchase> call, Response<MilkPurchase> response) {
                    if (response.isSuccessful()) {
                        milkPurchase = response.body();
                        if (milkPurchase != null) {
                            // Compared case-sensitively; any other status skips the ledger rows
                            // and shows the server's status and message.
                            if (milkPurchase.getStatus().equals("Success")) {
                                e_id = milkPurchase.getEntryNo();
                                //Save Ledger Entries Now
                                Ledgers l_debit = new Ledgers();
                                l_debit.setAc_name(Login.ledgerConfig.getMilk_purchase_ac());
                                l_debit.setDebit_ac(Login.ledgerConfig.getMilk_purchase_ac());
                                l_debit.setCredit_ac(members.getAc_name());
                                l_debit.setAc_id(Login.ledgerConfig.getMilk_purchase_ac_id());
                                l_debit.setCredit_id(members.getId());
                                l_debit.setDebit_id(Login.ledgerConfig.getMilk_purchase_ac_id());
                                l_debit.setGroup_name("Purchases");
                                l_debit.setGroup_id(10);
                                // Debit and amount carry the total negated; a tot of 250 gives
                                // -250.
                                l_debit.setDebit(tot * -1);
                                l_debit.setCredit(0);
                                l_debit.setAmount(tot * -1);
                                l_debit.setBalance(0);
                                // The second call overwrites the first, so the row is sent with an
                                // empty cur_crdr.
                                l_debit.setCur_crdr("Dr");
                                l_debit.setCur_crdr("");
                                l_debit.setT_type("M.P.");
                                l_debit.setSdate(SqlDat);
                                l_debit.setEdate(SqlDat);
                                // java.sql.Date.toString gives yyyy-mm-dd, so the text reads like
                                // "yyyy-mm-dd:07:30:15 PM".
                                l_debit.setText_date(SqlDat.toString() + ":" + timeT);
                                // The entry number is padded to width 6 by Maths.leftPad; the same
                                // padded text is repeated in the invoice text and transaction
                                // number.
                                l_debit.setNarrations("Milk Purchase Collection no. MP-" + Maths.leftPad(String.valueOf(e_id), 6));
                                l_debit.setInvoice_id(e_id);
                                l_debit.setC_id(Login.companyName.getId());
                                l_debit.setUser_id(Login.appUsers.getId());
                                l_debit.setCreated_id(Login.appUsers.getId());
                                // Company id goes between the prefix and the padded entry number,
                                // e.g. company 3 gives "MP-3-" followed by Maths.leftPad of e_id
                                // to width 6.
                                l_debit.setTranx_no("MP-" + Login.companyName.getId() + "-" + Maths.leftPad(String.valueOf(e_id), 6));
                                l_debit.setInvoice_text("MP-" + Maths.leftPad(String.valueOf(e_id), 6));
                                System.err.println("Debit : " + l_debit.toString());
                                // Member-side row: it is booked to the member's own account, with
                                // the total as a positive credit. It shares invoice id,
                                // transaction number, dates and narration with the debit row,
                                // which links the pair to one entry.
                                Ledgers l_credit = new Ledgers();
                                l_credit.setAc_name(members.getPrint_name());
                                l_credit.setDebit_ac(Login.ledgerConfig.getMilk_purchase_ac());
                                l_credit.setCredit_ac(members.getAc_name());
                                l_credit.setAc_id(members.getId());
                                l_credit.setCredit_id(members.getId());
                                l_credit.setDebit_id(Login.ledgerConfig.getMilk_purchase_ac_id());
                                l_credit.setGroup_name(Login.ledgerConfig.getFarmer_group());
                                // The group id is fixed at 6 here and at 10 for the debit row,
                                // while the group name comes from the ledger config.
                                l_credit.setGroup_id(6);
                                l_credit.setDebit(0);
                                l_credit.setCredit(tot);
                                l_credit.setAmount(tot);
                                l_credit.setBalance(0);
                                l_credit.setCur_crdr("Dr");
                                l_credit.setCur_crdr("");
                                l_credit.setT_type("M.P.");
                                l_credit.setSdate(SqlDat);
                                l_credit.setEdate(SqlDat);
                                l_credit.setText_date(SqlDat.toString() + ":" + timeT);
                                l_credit.setNarrations("Milk Purchase Collection no. MP-" + Maths.leftPad(String.valueOf(e_id), 6));
                                l_credit.setInvoice_id(e_id);
                                l_credit.setC_id(Login.companyName.getId());
                                l_credit.setUser_id(Login.appUsers.getId());
                                l_credit.setCreated_id(Login.appUsers.getId());
                                l_credit.setTranx_no("MP-" + Login.companyName.getId() + "-" + Maths.leftPad(String.valueOf(e_id), 6));
                                l_credit.setInvoice_text("MP-" + Maths.leftPad(String.valueOf(e_id), 6));
                                System.err.println("Credit : " + l_credit.toString());
                                // Both rows go in one request, with the debit row first.
                                List<Ledgers> l = new ArrayList<>();
                                l.add(l_debit);
                                l.add(l_credit);
                                ledgersesListResult.clear();
                                // Enqueued without waiting, so the lines after this call restore
                                // the button, show the status and reset the form at once; the
                                // ledger outcome is only reported through its own callbacks.
                                ledgersDAO.postLedgers(l).enqueue(new Callback<List<Ledgers>>() {
                                    @Override
                                    public void onResponse(Call<List<Ledgers>> call, Response<List<Ledgers>> response) {
                                        if (response.isSuccessful()) {
                                            ledgersesListResult = response.body();
                                            // An empty list in a successful reply is reported the
                                            // same way as a failed post.
                                            if (ledgersesListResult.isEmpty()) {
                                                Toast.makeText(getApplicationContext(), "Ledgers not posted Yet!!! :" , Toast.LENGTH_LONG).show();
                                            }else{
                                                 for (Ledgers ledger : ledgersesListResult) {
                                                    System.err.println(ledger.toString());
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
                                progress_circular.setVisibility(View.GONE);
                                save_milk_entry.setVisibility(View.VISIBLE);
                                Toast.makeText(getApplicationContext(), "Status :" + milkPurchase.getStatus() + " Msg : " + milkPurchase.getMsg(), Toast.LENGTH_SHORT).show();
                                // Clears members, so the next save needs a fresh code lookup.
                                refreshMilkEntry();// Refresh milk Entry Fields after successful entry save.
                            } else {
                                //Show error                                           
                                progress_circular.setVisibility(View.GONE);
                                save_milk_entry.setVisibility(View.VISIBLE);
                                Toast.makeText(getApplicationContext(), "Status :" + milkPurchase.getStatus() + " Msg : " + milkPurchase.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        // A non-2xx reply shows the HTTP status code and keeps the form as typed,
                        // so the user can retry.
                        progress_circular.setVisibility(View.GONE);
                        save_milk_entry.setVisibility(View.VISIBLE);
                        Toast.makeText(getApplicationContext(), "Error Code  :" + response.code(), Toast.LENGTH_LONG).show();
                    }
                }               
                @Override
                public void onFailure(Call<MilkPurchase> call, Throwable t) {
                    progress_circular.setVisibility(View.GONE);
                    save_milk_entry.setVisibility(View.VISIBLE);
                    Toast.makeText(getApplicationContext(), "Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (NumberFormatException e) {
            // Reached when the litre text does not parse; the request is never sent.
            progress_circular.setVisibility(View.GONE);
            save_milk_entry.setVisibility(View.VISIBLE);
            Toast.makeText(getApplicationContext(), "Milk Ltr can't be empty!", Toast.LENGTH_LONG).show();
        } catch (ParseException e) {
            // An unparseable date only prints a stack trace; no message is shown to the user.
            e.printStackTrace();
        }
    }

    /**
     * Clears code, name and member and sets litres to "0.0". Focus returns to the code field for
     * the next entry.
     */
    private void refreshMilkEntry() {
        members = null;
        code_text.getEditText().setText("");
        full_name.getEditText().setText("");
        milk_ltr.getEditText().setText("0.0");
        code_text.requestFocus();
    }
}
