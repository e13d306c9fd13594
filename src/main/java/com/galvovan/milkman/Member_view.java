/*
 * Registers a new member with the server through Retrofit calls. On creation it asks the server
 * for the highest member code and fills in the next one, and it loads the price list names into
 * the spinner. Picking a spinner item stores that name in list_name. The register button checks
 * the name and mobile fields, builds a Members object from the form, the checked radio buttons and
 * the current date, and posts it. A "Success" reply resets the form, which also fetches the next
 * code. Company and user ids are read from the static Login.companyName, so that must be filled
 * before this screen is used.
 */
package com.galvovan.milkman;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.galvovan.api.APIClient;
import com.galvovan.dao.MembersDAO;
import com.galvovan.dao.MilkRatesDAO;
import com.galvovan.models.MemberCode;
import com.galvovan.models.Members;
import com.galvovan.models.PriceList;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own spinner listener, so each selection is written straight into list_name.
 */
public class Member_view extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    Button memberregister_btn, backBtn_Dashboard, resetBtn;
    /**
     * Both Retrofit service proxies are built when the field initializers run, which is before
     * onCreate.
     */
    MilkRatesDAO milkRatesDAO = APIClient.getClient().create(MilkRatesDAO.class);
    MembersDAO membersDAO = APIClient.getClient().create(MembersDAO.class);
    TextInputLayout member_code, full_name, mobile, city_address, opBal;
    ArrayAdapter<String> dataAdapter;
    Spinner spinner;
    RadioButton radioButton, crdrButton;
    RadioGroup radioGroup, crdrGroup;
    /**
     * Holds the price list names in the order the server returns them. dataAdapter wraps this same
     * list, so a spinner position indexes straight into it.
     */
    List<String> list = new ArrayList<>();
    String gender_type, crdr_type;
    /**
     * val holds the proposed member code text written by loadData. list_name holds the chosen
     * price list name and stays null until the spinner reports a selection.
     */
    String val = "", list_name;
    List<String> priceString = new ArrayList<>();
    MemberCode mc;
    Members membersNew;
    ProgressBar progress_circular;

    @Override
    public void onBackPressed() {
        // Back navigation is replaced by a toast. The only way to leave is the back button, which
        // opens Dashboard and finishes this screen.
        Toast.makeText(this, "There is no back action", Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_view);

        spinner = findViewById(R.id.rate_list_spinner);

        backBtn_Dashboard = findViewById(R.id.backBtn);
        resetBtn = findViewById(R.id.resetBtn);
        memberregister_btn = findViewById(R.id.register_member);
        member_code = findViewById(R.id.member_code);
        full_name = findViewById(R.id.full_name);
        mobile = findViewById(R.id.mobile);

        radioGroup = findViewById(R.id.radioGroup);
        crdrGroup = findViewById(R.id.crdrGroup);

        city_address = findViewById(R.id.city_address);
        opBal = findViewById(R.id.opBal);
        progress_circular = findViewById(R.id.progress_circular);
        // The progress bar stays hidden until a save starts. saveMemberToServer swaps it with the
        // register button.
        progress_circular.setVisibility(View.INVISIBLE);

        // Both requests are asynchronous, so the code field and the spinner fill in later. If
        // register is tapped before loadData replies, the code field is empty and the parse in
        // saveMemberToServer rejects it.
        loadData();
        loadDataList();

        spinner.setOnItemSelectedListener(this);

        full_name.getEditText().requestFocus();

        // The adapter is built after loadDataList has been enqueued but is only attached inside
        // its callback. Retrofit on Android delivers callbacks on the main thread, so the callback
        // cannot run until onCreate returns, and the adapter exists by then.
        dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshMemberView();
            }
        });

        backBtn_Dashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Member_view.this, Dashboard.class);
                startActivity(intent);
                finish();
            }
        });

        memberregister_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Non-short-circuit OR so both fields show their errors
                if (!validateUserName() | !mobileNoLength()) {
                    return;
                } else {
                    saveMemberToServer();
                }

            }
        });
    }

    /**
     * Returns false and shows an error only when the text is empty. The text is not trimmed, so a
     * name of only spaces passes.
     */
    public Boolean validateUserName() {
        String val = full_name.getEditText().getText().toString();

        if (val.isEmpty()) {
            full_name.setError("Member Name is Required!!");
            return false;
        } else {
            full_name.setError(null);
            full_name.setErrorEnabled(false);
            return true;
        }
    }

    /**
     * Counts characters only, without trimming. For example, "98765 4321" has 10 characters and
     * passes.
     */
    public Boolean mobileNoLength() {
        if (mobile.getEditText().getText().toString().length() != 10) {
            mobile.setError("Mobile No. should be 10 digits!!");
            return false;
        } else {
            // Unlike validateUserName, this does not call setError(null) first.
            // setErrorEnabled(false) alone hides the earlier message.
            mobile.setErrorEnabled(false);
            return true;
        }
    }

    private void saveMemberToServer() {

        // Hiding the button blocks a second tap while the request is in flight. The parse-failure
        // path, the status branches and onFailure all show it again.
        memberregister_btn.setVisibility(View.INVISIBLE);
        progress_circular.setVisibility(View.VISIBLE);

        System.out.println("List : " + list_name);
        // When no button is checked, gender_type keeps its previous value, which is null before
        // the first save.
        int selectedId = radioGroup.getCheckedRadioButtonId();
        radioButton = findViewById(selectedId);
        if (selectedId == View.NO_ID) {
        } else {
            gender_type = radioButton.getText().toString().trim();
        }

        int selectedCrdrId = crdrGroup.getCheckedRadioButtonId();
        crdrButton = findViewById(selectedCrdrId);
        if (selectedCrdrId == View.NO_ID) {
        } else {
            crdr_type = crdrButton.getText().toString().trim();
        }

        Date currentTime = new Date();
        System.out.println("Time in java.util.Date is : " + currentTime);
        // This one timestamp becomes the opening, created and updated dates, and its string form
        // becomes the start date.
        java.sql.Date sqlDate = convertUtilToSql(currentTime);

        // Empty or non-numeric text throws NumberFormatException here, and so does a code that
        // loadData has not filled in yet; the button then comes back with a message.
        double open_bal;
        long code;
        try {
            open_bal = Double.parseDouble(opBal.getEditText().getText().toString().trim());
            code = Long.parseLong(member_code.getEditText().getText().toString());
        } catch (NumberFormatException e) {
            progress_circular.setVisibility(View.GONE);
            memberregister_btn.setVisibility(View.VISIBLE);
            Toast.makeText(Member_view.this, "Member code and opening balance must be numbers!!", Toast.LENGTH_LONG).show();
            return;
        }

        Members members = new Members();

        // Both ids are read from the static Login.companyName.
        members.setC_id(Login.companyName.getId());
        members.setUser_id(Login.companyName.getUser_id());
        // The code text comes from loadData and is parsed as a long above.
        members.setCode(code);
        members.setAc_name(full_name.getEditText().getText().toString().trim());
        // The print name is the trimmed name followed by the raw code text in parentheses. For
        // example, name N and code 12 give "N(12)".
        members.setPrint_name(full_name.getEditText().getText().toString().trim() + "(" + member_code.getEditText().getText().toString() + ")");
        // Every member gets the fixed group id 6 and the group name "Members".
        members.setG_id(6L);
        members.setGroup_name("Members");

        // Debit balances are stored as negative amounts
        if (crdr_type.equals("Credit")) {
            members.setOp_bal(open_bal);
            members.setClose_bal(open_bal);
            members.setClose_cr_dr("Cr");
            members.setOp_cr_dr("Cr");
        } else {
            // Any choice other than Credit lands here. An opening balance of 250 is stored as -250
            // with Dr, while Credit keeps 250 with Cr.
            members.setOp_bal(-open_bal);
            members.setClose_bal(-open_bal);
            members.setClose_cr_dr("Dr");
            members.setOp_cr_dr("Dr");
        }

        // This is whatever the spinner last reported, and it stays null if no selection event has
        // fired yet.
        members.setRate_list(list_name);

        members.setGender(gender_type);
        members.setAddress(city_address.getEditText().getText().toString().trim());

        // The one city/address field fills both the address and the city.
        members.setCity(city_address.getEditText().getText().toString().trim());
        members.setMob(mobile.getEditText().getText().toString().trim());

        // Bank details are sent as empty strings, not left unset.
        members.setBank_ifsc("");
        members.setBank_name("");
        members.setBank_city("");
        members.setBank_address("");
        members.setBank_ac_payee_name("");
        members.setBank_ac_no("");
        members.setBank_ac_upi("");

        members.setOp_date(sqlDate);
        members.setCreated_At(sqlDate);
        members.setUpdated_At(sqlDate);
        // java.sql.Date.toString gives yyyy-mm-dd, so the start date is sent as date text.
        members.setSt_date(sqlDate.toString());

        System.out.println("Before Save " + members.toString());

        // enqueue returns at once. The callback runs later on the main thread, where it can update
        // the views.
        membersDAO.createNewMember(members)
                .enqueue(new Callback<Members>() {
                    @Override
                    public void onResponse(Call<Members> call, Response<Members> response) {
                        // Only a successful response with a body updates the screen. Any other
                        // response changes nothing here.
                        if (response.isSuccessful()) {
                            membersNew = response.body();
                            if (membersNew != null) {
                                System.out.println(membersNew.toString());
                                // The comparison uses the exact string "Success". Any other
                                // status keeps the form filled so the entry can be retried.
                                if (membersNew.getStatus().equals("Success")) {

                                    progress_circular.setVisibility(View.GONE);
                                    memberregister_btn.setVisibility(View.VISIBLE);

                                    Toast.makeText(Member_view.this, "Status : " + membersNew.getStatus() + " Msg: " + membersNew.getMsg(), Toast.LENGTH_SHORT).show();
                                    // The reset starts a new code fetch, so the next entry is
                                    // offered the next code.
                                    refreshMemberView();
                                } else {

                                    progress_circular.setVisibility(View.GONE);
                                    memberregister_btn.setVisibility(View.VISIBLE);

                                    Toast.makeText(Member_view.this, "Status : " + membersNew.getStatus() + " Msg: " + membersNew.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Members> call, Throwable t) {
                        // Network or conversion errors bring the button back so the user can try
                        // again.
                        progress_circular.setVisibility(View.GONE);
                        memberregister_btn.setVisibility(View.VISIBLE);
                        Toast.makeText(Member_view.this, "Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Builds a gateway URL from the Login.smsIntegration settings and sends it as a blocking
     * request. Only the message text, which holds the member name and the proposed code in val, is
     * URL-encoded as UTF-8. The other query values are inserted as they are, and the number gets a
     * 91 prefix.
     */
    private void sendSMS() {

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR) {
            // Allows the blocking HTTP call on the main thread
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            String url = "";
            String smsUrlDetail = "Dear " + full_name.getEditText().getText().toString() + " your Member Code is = " + val + " for Any info call 5550100000, https://www.dairy.example";
            try {
                smsUrlDetail = URLEncoder.encode(smsUrlDetail, "UTF-8");
                url = Login.smsIntegration.getWeb_api() + "user=" + Login.smsIntegration.getUser_name() + "&password=" + Login.smsIntegration.getPass_word() + "&senderid=" + Login.smsIntegration.getSender_id() + "&channel=" + Login.smsIntegration.getChannel_type()
                        + "&DCS=0&flashsms=0&number=91" + mobile.getEditText().getText().toString().trim() + "&text=" + smsUrlDetail + "&route=22";

                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.connect();
                int responseCode = conn.getResponseCode();
                // Only an HTTP 200 reply is read, and its lines are joined into a buffer with no
                // separators. Any IOException is printed and otherwise ignored.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                    StringBuffer buffer = new StringBuffer();

                    String line = "";
                    while ((line = reader.readLine()) != null) {
                        buffer.append(line);
                    }

                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds each price list name to list, the list behind dataAdapter, and then attaches the
     * adapter so the spinner shows them. list itself is not cleared here; onCreate is the only
     * caller, so the names are added once.
     */
    private void loadDataList() {
        priceString.clear();
        milkRatesDAO.getPriceList(Login.companyName.getId() + "")
                .enqueue(new Callback<List<PriceList>>() {
                    @Override
                    public void onResponse(Call<List<PriceList>> call, Response<List<PriceList>> response) {
                        if (response.isSuccessful()) {
                            for (PriceList priceList : response.body()) {
                                list.add(priceList.getList_name());
                            }
                            spinner.setAdapter(dataAdapter);
                        }
                    }

                    // On failure nothing happens, so the spinner never gets an adapter.
                    @Override
                    public void onFailure(Call<List<PriceList>> call, Throwable t) {
                    }
                });
    }

    /**
     * Clears the name, address and mobile fields and sets the opening balance to "0". Radio and
     * spinner choices are kept. The loadData call overwrites the code field when its reply
     * arrives.
     */
    private void refreshMemberView() {
        loadData();
        full_name.getEditText().setText("");
        opBal.getEditText().setText("0");
        city_address.getEditText().setText("");
        mobile.getEditText().setText("");
        full_name.requestFocus();
    }

    private static java.sql.Date convertUtilToSql(java.util.Date uDate) {
        return new java.sql.Date(uDate.getTime());
    }

    // Fetches the highest member code and proposes the next one
    private void loadData() {
        membersDAO.getMemberCode(Login.companyName.getId() + "")
                .enqueue(new Callback<MemberCode>() {
                    @Override
                    public void onResponse(Call<MemberCode> call, Response<MemberCode> response) {
                        // For example, a server code of "41" gives val "42", while a null code or
                        // a null body gives "1". The code must be numeric text for Long.parseLong.
                        mc = null;
                        if (response.isSuccessful()) {
                            mc = response.body();

                            if (mc != null) {
                                String code = mc.getCode();

                                if (code == null) {
                                    val = "1";
                                } else {
                                    long maxCode = Long.parseLong(code);
                                    maxCode++;
                                    val = String.valueOf(maxCode);
                                }
                                member_code.getEditText().setText(val);
                            } else {
                                val = "1";
                                member_code.getEditText().setText(val);
                                System.out.println(mc);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<MemberCode> call, Throwable t) {
                        // On failure the code field keeps whatever text it already had.
                        System.out.println(t);
                    }
                });
    }

    /**
     * The Credit/Debit and gender values that are saved are read from the radio groups in
     * saveMemberToServer, not here.
     */
    public void onRadioButtonClicked(View view) {
        RadioButton radioButton = (RadioButton) view;
        boolean checked = radioButton.isChecked();

        switch (view.getId()) {
            case R.id.creditRadio:
                if (checked == true)
                    break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position indexes list directly because dataAdapter wraps that same list.
        list_name = list.get(position);

        Toast.makeText(getApplicationContext(), list.get(position), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
