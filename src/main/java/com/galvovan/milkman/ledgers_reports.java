/*
 * Shows one member's ledger statement for a chosen date range. The from and to date pickers set
 * the date strings f_d, t_d and f_d1, and the search button reads them, first looking up the
 * member by code and then calling getCurrentBalance. getCurrentBalance issues three calls: the
 * member's overall current balance, the balance up to the day before the from date, and the posted
 * entries between the two dates. The middle reply plus the member's own opening balance becomes
 * the first row, and each entry then gets a running balance built on it. Debit and credit totals
 * are shown below the list, and search_bal, tot_dr, tot_cr and bal are reset at each search.
 */
package com.galvovan.milkman;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.galvovan.api.APIClient;
import com.galvovan.dao.LedgersDAO;
import com.galvovan.dao.MembersDAO;
import com.galvovan.dao.MilkPurchaseDAO;
import com.galvovan.maths.Maths;
import com.galvovan.models.Ledgers;
import com.galvovan.models.Members;
import com.galvovan.recycleview.LedgerReportAdapter;
import com.galvovan.response.ResponseMessage;

import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ledgers_reports extends AppCompatActivity {
    MilkPurchaseDAO milkPurchaseDAO = APIClient.getClient().create(MilkPurchaseDAO.class);
    LedgersDAO ledgersDAO = APIClient.getClient().create(LedgersDAO.class);
    MembersDAO membersDAO= APIClient.getClient().create(MembersDAO.class);


    ArrayAdapter adapter;
    ListView listView;
    /**
     * Rows behind the list view; every adapter built here wraps this same list, so it is cleared
     * and refilled in place rather than replaced.
     */
    ArrayList<Ledgers> ledgersArrayList = new ArrayList<>();
    ArrayList<Ledgers> ledgersArrayList1 = new ArrayList<>();
    Members members = null;
    /**
     * Gets the opening row first, then is replaced wholesale by the server's entry list in the
     * posted-entries callback.
     */
    ArrayList<Ledgers> ledgersTransactionsesList = new ArrayList<>();

    /**
     * Member's overall current balance as the server reports it, shown in cur_bal_text; zeroed at
     * each search and by getBlankAdapter.
     */
    double bal = 0;
    double cur_bal = 0;
    /**
     * Sums of every returned entry's debit and credit for the current search, shown as the totals.
     */
    double tot_dr = 0;
    double tot_cr = 0;
    /**
     * Running balance: starts at the opening balance, then moves by each entry's debit plus credit
     * in list order.
     */
    double search_bal = 0;

    Button backBtn_Dashboard;
    Button refreshPageBtn;

    EditText fromDate;
    DatePickerDialog fromdatepicker;

    EditText toDate;
    DatePickerDialog todatePicker;


    Button code_search_btn;
    TextView cur_bal_text, total_debit, total_credit;
    TextInputLayout full_name, code_text;
    ProgressBar progress_circular;

    /**
     * From and to dates as year-month-day strings sent to the server; f_d1 is the day before f_d
     * and is the end date for the opening-balance query.
     */
    String f_d, t_d;
    String f_d1;
    /**
     * Same day as f_d1, kept as a java.sql.Date.
     */
    Date   open_date;

    ResponseMessage responseMessage2 = null;
    /**
     * Opening-balance reply for the current search; null until it arrives, and the posted-entries
     * callback checks it before showing anything.
     */
    ResponseMessage responseMessageFrom;

    @Override
    public void onBackPressed() {
        // Consumes the back key; leaving this screen goes through backBtn, which opens Dashboard.
        Toast.makeText(this, "There is no back action", Toast.LENGTH_SHORT).show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ledgers_reports);

        listView = findViewById(R.id.ledger_list_view);
        backBtn_Dashboard = findViewById(R.id.backBtn);
        refreshPageBtn = findViewById(R.id.refreshPageBtn);


        fromDate = findViewById(R.id.from_date);
        toDate = findViewById(R.id.to_date);

        code_search_btn = findViewById(R.id.code_search_btn);

        cur_bal_text = findViewById(R.id.cur_bal_text);

        total_debit =findViewById(R.id.total_debit);
        total_credit =findViewById(R.id.total_credit);

        full_name = findViewById(R.id.full_name);
        code_text = findViewById(R.id.code_text);

        progress_circular = findViewById(R.id.progress_circular);
        progress_circular.setVisibility(View.GONE);

        // Both date fields and both date strings start at today, so a search without picking dates
        // covers a single day.
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);

        // Zero-pad single-digit months (MONTH is zero-based)
        if(month < 9){
            // Only the month is zero-padded: MONTH 8 becomes "09" and MONTH 9 becomes "10", while
            // a day of 5 stays "5".
            f_d = year + "-" + "0"+(month + 1) + "-" + day;
            t_d = year + "-" + "0"+(month + 1) + "-" + day;

        }
        else{
            f_d = year + "-" + (month + 1) + "-" + day;
            t_d = year + "-" + (month + 1) + "-" + day;
        }

        GregorianCalendar gc = new GregorianCalendar();

        gc.setTime(new java.util.Date());
        // The default opening-balance end date is yesterday, so that balance covers everything
        // before the from date.
        gc.add(Calendar.DATE, -1); // minus number would decrement the days

        java.util.Date d = gc.getTime();
        // Written in yyyy-MM-dd form, as java.sql.Date prints it, to match the date strings sent
        // to the server.
        f_d1 = Maths.convertUtilToSql(d).toString();

        open_date = Maths.convertUtilToSql(d);

        System.err.println("From SQL Sting" + f_d);

        //Set Presentdate in both Date Views
        fromDate.setText(day+ "/" + (month+1 ) + "/" + year);
        toDate.setText(day+ "/" + (month+1) + "/" + year);

        // The dialog always opens on today's date, not on the date already in the field.
        fromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar calendar = Calendar.getInstance();
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int month = calendar.get(Calendar.MONTH);
                int year = calendar.get(Calendar.YEAR);

                fromdatepicker = new DatePickerDialog(ledgers_reports.this,  new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int mYear, int mMonth, int mDay) {
                        // The field text is written first because the parse below reads the date
                        // back from the field rather than from mYear, mMonth and mDay.
                        fromDate.setText(mDay + "/" + (mMonth + 1) + "/" + mYear);

                        Date pickedDate = Date.valueOf(mYear + "-" + (mMonth + 1) + "-" + mDay);
                        java.util.Date time;
                        try{
                            // The pattern dd/MM/yyyy matches the text written just above, so the
                            // parse gives the picked day at local midnight.
                            time=new SimpleDateFormat("dd/MM/yyyy").parse(fromDate.getText().toString());
                        }catch(ParseException e){
                            e.printStackTrace();
                            time=null;
                        }
                        GregorianCalendar gc = new GregorianCalendar();
                        gc.setTime(time);
                        // Picking the first of a month gives the last day of the previous month in
                        // f_d1.
                        gc.add(Calendar.DATE, -1); // minus number would decrement the days

                        java.util.Date d = gc.getTime();
                        f_d1 = Maths.convertUtilToSql(d).toString();

                        open_date = Maths.convertUtilToSql(d);

                        // f_d is the picked day itself, and it also labels and dates the opening
                        // row.
                        f_d = Maths.convertUtilToSql(time).toString();
                        System.out.println("Time in java.util.Date is : " + time);
                        System.out.println("Time in java.util.SQL is : " + Maths.convertUtilToSql(time));

                        System.out.println(pickedDate.toString());
                    }
                }, year, month, day);
                fromdatepicker.show();
            }
        });

        toDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar calendar = Calendar.getInstance();
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int month = calendar.get(Calendar.MONTH);
                int year = calendar.get(Calendar.YEAR);

                todatePicker = new DatePickerDialog(ledgers_reports.this,  new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int mYear, int mMonth, int mDay) {
                        // Same flow as the from picker, but t_d takes the picked day with no
                        // shift, and f_d1 is not touched.
                        toDate.setText(mDay + "/" + (mMonth + 1) + "/" + mYear);

                        Date pickedDate = Date.valueOf(mYear + "-" + (mMonth + 1) + "-" + mDay);

                        java.util.Date time;
                        try{
                            // Parsed back from the field text with the same dd/MM/yyyy pattern as
                            // the from picker.
                            time=new SimpleDateFormat("dd/MM/yyyy").parse(toDate.getText().toString());
                        }catch(ParseException e){
                            e.printStackTrace();
                            time=null;
                        }
                        t_d = Maths.convertUtilToSql(time).toString();
                        System.out.println("Time in java.util.Date is : " + time);
                        System.out.println("Time in java.util.SQL is : " + Maths.convertUtilToSql(time));

                        System.out.println(pickedDate.toString());
                    }
                }, year, month, day);
                todatePicker.show();
            }
        });

        backBtn_Dashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // finish() after startActivity drops this screen, so returning to Dashboard does
                // not stack a second report.
                Intent intent = new Intent(ledgers_reports.this, Dashboard.class);
                startActivity(intent);
                finish();
            }
        });


        code_search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The spinner is hidden again by the member lookup when it stops early, or by the
                // posted-entries callback once the search completes.
                progress_circular.setVisibility(View.VISIBLE);
                getMemberCode();
            }
        });


    }

    /**
     * Looks up the member by company id and trimmed code, sending the login token and token type.
     * A null body only refocuses the code field. Status "Failed" shows "Not Found" and a
     * placeholder row. Otherwise the name is filled in and getCurrentBalance runs. An HTTP error
     * shows its status code in a toast.
     */
    private void getMemberCode(){
        // Cleared first so the previous search's member is not kept while this lookup is pending.
        members = null;
        membersDAO.getMemberbyCode(Login.companyName.getId()+"", code_text.getEditText().getText().toString().trim(), Login.invoiceToken,Login.invoiceTokenType).enqueue(new Callback<Members>() {
            @Override
            public void onResponse(Call<Members> call, Response<Members> response) {
                if(response.isSuccessful()){
                    members = response.body();
                    if(members == null){
                        code_text.requestFocus();
                        progress_circular.setVisibility(View.GONE);
                    }
                    else{
                       if(members.getStatus().equals("Failed") ){
                            code_text.requestFocus();
                            full_name.getEditText().setText("Not Found");
                            progress_circular.setVisibility(View.GONE);
                            getBlankAdapter();
                       }else{
                           full_name.getEditText().setText(members.getAc_name());
                           getCurrentBalance();
                       }
                    }
                }else{
                    progress_circular.setVisibility(View.GONE);
                    Toast.makeText(ledgers_reports.this, "Error Code  :" + response.code(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<Members> call, Throwable t) {
                progress_circular.setVisibility(View.GONE);
                Toast.makeText(ledgers_reports.this, "Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Zeroes all balances and totals, then shows a single placeholder row dated f_d with zero
     * balance. Because search_bal has just been set to 0, the check below always picks "Dr".
     */
    private void getBlankAdapter(){
        ledgersArrayList.clear();
        tot_dr =0;
        tot_cr =0;
        bal =0;
        search_bal =0;
        Ledgers notFoundRow = new Ledgers();
        // The adapter wraps ledgersArrayList before the row is added, and the row still shows once
        // it is attached below because the adapter holds that same list.
        LedgerReportAdapter  ledgerReportAdapter= new LedgerReportAdapter(getApplicationContext(), R.layout.member_ledgers_list, ledgersArrayList);
        notFoundRow.setRemarks("Not Found Any member Code !! ");
        notFoundRow.setEdate(Date.valueOf(f_d));
        if(search_bal <= 0){
            notFoundRow.setBal_crdr("Dr");
        }else{
            notFoundRow.setBal_crdr("Cr");
        }
        notFoundRow.setBalance(0);
        ledgersArrayList.add(notFoundRow);
        progress_circular.setVisibility(View.GONE);

        listView.setAdapter(ledgerReportAdapter);
        total_debit.setText(Maths.convertDecimal2D(tot_dr));
        total_credit.setText(Maths.convertDecimal2D(tot_cr));
        cur_bal_text.setText(Maths.convertDecimal2D(bal));
    }

    /**
     * Needs members set by a successful lookup. It enqueues the current-balance, opening-balance
     * and posted-entries calls one after another without waiting; each reply updates the shared
     * fields and the list.
     */
    private void getCurrentBalance(){
        progress_circular.setVisibility(View.VISIBLE);
        ledgersArrayList.clear();

        // Sets bal and cur_bal_text only when the status is "Success"; any other reply or a
        // failure leaves the label as it was.
        ledgersDAO.getCurrentBalanceByIDandCID(Login.companyName.getId()+"", members.getId() + "").enqueue(new Callback<ResponseMessage>() {
            @Override
            public void onResponse(Call<ResponseMessage> call, Response<ResponseMessage> response) {
                if(response.isSuccessful()){

                    responseMessage2 = response.body();

                    if(responseMessage2.getStatus().equals("Success")){
                        System.out.println(responseMessage2.toString());
                        // The message carries the balance as decimal text.
                        bal = Double.parseDouble(responseMessage2.getMsg());
                        System.out.println("Total : " + bal);
                        cur_bal_text.setText(Maths.convertDecimal2D(bal));

                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseMessage> call, Throwable t) {

            }
        });

        // Created here and filled in by the opening-balance callback, which adds it as the first
        // row.
        Ledgers ledgers = new Ledgers();
        ledgersArrayList.clear();
        ledgersTransactionsesList.clear();

        // enqueue returns at once, so these resets run before any reply arrives and do not
        // overwrite bal set by the current-balance reply.
        search_bal = 0;
        cur_bal = 0;
        bal = 0;
        tot_dr = 0;
        tot_cr = 0;
        // Cleared so that the posted entries below are shown only after this search's opening
        // balance has come in.
        responseMessageFrom = null;

        LedgerReportAdapter  ledgerReportAdapter= new LedgerReportAdapter(getApplicationContext(), R.layout.member_ledgers_list, ledgersArrayList);
        // Attached at once, so the list view never holds an adapter whose list was just cleared.
        listView.setAdapter(ledgerReportAdapter);


        // Balance up to f_d1, the day before the from date.
        ledgersDAO.getCurrentBalanceByIDandCIDandEndDate(Login.companyName.getId()+"", members.getId() + "",f_d1).enqueue(new Callback<ResponseMessage>() {
                    @Override
                    public void onResponse(Call<ResponseMessage> call, Response<ResponseMessage> response) {
                        if(response.isSuccessful()){

                            responseMessageFrom = response.body();
                            // A "Failed" status or an empty message adds no opening row, but
                            // responseMessageFrom is still set, so the entries are still shown and
                            // their running balance starts from 0.
                            if((responseMessageFrom.getStatus().equals("Failed")) || (responseMessageFrom.getMsg().equals(""))){

                            }
                            else{
                                double balance = Double.parseDouble(responseMessageFrom.getMsg());
                                // Example: a server balance of -200 with op_bal 50 gives
                                // search_bal -150, labelled "Dr".
                                search_bal = balance+members.getOp_bal() ;
                                ledgers.setRemarks("Opening Balance As on "+ f_d);
                                ledgers.setEdate(Date.valueOf(f_d));
                                // Zero or below is labelled "Dr" and anything above it "Cr"; the
                                // entry rows below use the same rule.
                                if(search_bal <= 0){
                                    ledgers.setBal_crdr("Dr");
                                }else{
                                    ledgers.setBal_crdr("Cr");
                                }
                                ledgers.setBalance(search_bal);
                                ledgersArrayList.add(ledgers);
                                ledgerReportAdapter.notifyDataSetChanged();
                                // Also added to ledgersTransactionsesList, which the
                                // posted-entries reply then replaces.
                                ledgersTransactionsesList.add(ledgers);
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseMessage> call, Throwable t) {

                    }
                });


            // All three calls are enqueued without waiting on each other. APIClient sends one call
            // at a time, so the opening balance reply has come in before this one and the running
            // balance starts from its search_bal. Without that reply no entries are shown.
            ledgersDAO.getPostedLedgersBetweenTwoDatesAcID(f_d, t_d,Login.companyName.getId()+"", members.getId()+"").enqueue(new Callback<ArrayList<Ledgers>>() {
                @Override
                public void onResponse(Call<ArrayList<Ledgers>> call, Response<ArrayList<Ledgers>> response) {

                    // Both conditions must hold: an HTTP error and a missing opening-balance reply
                    // both fall to the else branch below.
                    if(response.isSuccessful() && responseMessageFrom != null){
                        ledgersTransactionsesList = response.body();
                        if(ledgersTransactionsesList.isEmpty()){

                        }else{
                            for(Ledgers ledger : ledgersTransactionsesList){
                                tot_dr = tot_dr + ledger.getDebit();
                                tot_cr = tot_cr + ledger.getCredit();
                                // Debit and credit are both added as given, so each value's own
                                // sign sets the direction. Example: search_bal -150 with debit -50
                                // and credit 0 gives -200, labelled "Dr".
                                search_bal = search_bal+ledger.getDebit()+ledger.getCredit();
                                if(search_bal <= 0){
                                    ledger.setBal_crdr("Dr");
                                }else{
                                    ledger.setBal_crdr("Cr");
                                }
                                ledger.setBalance(search_bal);

                                // Appended after the opening row, so the list shows the opening
                                // balance, then the entries in the order the server sent them.
                                ledgersArrayList.add(ledger);
                                System.out.println("-->"+ledger.toString() + " Total \n"+ ledgersArrayList.size());
                            }
                        }
                        progress_circular.setVisibility(View.GONE);
                        // ledgerReportAdapter was built on ledgersArrayList before any rows
                        // arrived. It holds that same list, so attaching it again shows the rows
                        // added above, or only the opening row when no entry came back.
                        listView.setAdapter(ledgerReportAdapter);
                        // Only the totals are updated here; cur_bal_text keeps the value from the
                        // current-balance reply.
                        total_debit.setText(Maths.convertDecimal2D(tot_dr));
                        total_credit.setText(Maths.convertDecimal2D(tot_cr));


                    }else{
                        // Reached on an HTTP error, or when the opening-balance reply has not
                        // arrived.
                        System.out.println("Error");
                        progress_circular.setVisibility(View.GONE);
                        Toast.makeText(ledgers_reports.this, "Ledgers not loaded!!", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<Ledgers>> call, Throwable t) {
                    progress_circular.setVisibility(View.GONE);
                    Toast.makeText(ledgers_reports.this, "Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });



    }
}
