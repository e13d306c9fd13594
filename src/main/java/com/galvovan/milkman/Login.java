/*
 * Sign-in screen: it checks that both fields are filled, optionally remembers the typed
 * credentials, then asks the REST API for the user and, for a matching user, chains a request for
 * the company record. When the company status is "Success" it starts the dashboard at once, while
 * a ledger configuration request finishes in the background; an SMS configuration request is sent
 * alongside the login. Results go into public static fields that other screens read, so they hold
 * whatever the last sign-in set. A Firebase lookup of a user profile is a separate path.
 */
package com.galvovan.milkman;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.galvovan.actvities.PreferenceUtils;
import com.galvovan.api.APIClient;
import com.galvovan.dao.ConfigDAO;
import com.galvovan.dao.SmsConfigDAO;
import com.galvovan.dao.UsersDAO;
import com.galvovan.models.AppUsers;
import com.galvovan.models.CompanyName;
import com.galvovan.models.config.LedgerConfig;
import com.galvovan.models.config.SMSIntegration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Login extends AppCompatActivity {
    Button callSignup;
    ImageView imageView;
    TextView logo, tag;
    public static String invoiceToken = "INVOICE_TOKEN_PLACEHOLDER";
    public static String invoiceTokenType = "invoice";
    /**
     * Filled by the login callbacks below and read later by Dashboard; each stays set until a
     * later sign-in replaces it.
     */
    public static AppUsers appUsers;
    public static CompanyName companyName;
    public static LedgerConfig ledgerConfig;
    public static  SMSIntegration smsIntegration;
    TextInputLayout username, password;
    Button sign_in, forgot_password;
    ProgressBar spinner;
    /**
     * The three API interfaces are built when the activity instance is created, from the client
     * that APIClient.getClient() returns.
     */
    UsersDAO usersDAO = APIClient.getClient().create(UsersDAO.class);
    ConfigDAO cdao = APIClient.getClient().create(ConfigDAO.class);
    SmsConfigDAO smsConfigDAO = APIClient.getClient().create(SmsConfigDAO.class);
    CheckBox checkBoxRemember;
    /**
     * Name of the private preference file behind mPrefs; getPrefrenceData opens the same file, so
     * what loginUser writes is what fills the form next time.
     */
    private static String PREFS_NAME = "PrefsFile";
    private SharedPreferences mPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Remove the status bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_login);
        mPrefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE); //shared preference to store user data

        //Hook all views of Login.xml
        imageView = findViewById(R.id.imageView);
        logo = findViewById(R.id.logo_text);
        tag = findViewById(R.id.logo_tagline);
        username = findViewById(R.id.user_name);
        password = findViewById(R.id.pass_word);
        sign_in = findViewById(R.id.sign_in);
        spinner = findViewById(R.id.spinner);
        checkBoxRemember = findViewById(R.id.rememberMeChecckBox);
        callSignup = findViewById(R.id.call_signup);
        spinner.setVisibility(View.INVISIBLE); // initially progressbar set visibility invisible
        // Runs after the views are found because it writes straight into username, password and
        // checkBoxRemember.
        getPrefrenceData();

        callSignup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Login.this, Signup.class));
                // finish() drops the login screen, so backing out of sign-up does not return here
                // through the back stack.
                finish();
            }
        });

        sign_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loginUser(view);
            }
        });
    }

    //fill in the saved login data when the screen opens
    private void getPrefrenceData(){
        SharedPreferences sharedPreferences = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // Each key is restored only if present, so a cleared file leaves the fields empty and the
        // box unchecked; the keys match those written in loginUser.
        if (sharedPreferences.contains("pref_name")) {
            String u = sharedPreferences.getString("pref_name","");
            username.getEditText().setText(u);
        }
        if (sharedPreferences.contains("pref_pass")) {
            String p = sharedPreferences.getString("pref_pass","");
            password.getEditText().setText(p);
        }
        if (sharedPreferences.contains("pref_check")) {
            Boolean b = sharedPreferences.getBoolean("pref_check", false);
            checkBoxRemember.setChecked(b);
        }
    }

    /**
     * Only emptiness is checked: a blank field sets the error text and returns false, otherwise
     * any earlier error is cleared and hidden.
     */
    public Boolean validateUserName(){
        if(username.getEditText().getText().toString().isEmpty()){
            username.setError("Username is not valid!!!");
            return false;
        }else{
            username.setError(null);
            username.setErrorEnabled(false);
            return true;
        }

    }

    /**
     * Same rule for the password; whitespace-only input passes here even though loginUser trims it
     * to an empty string.
     */
    public Boolean validatePassword(){
        if(password.getEditText().getText().toString().isEmpty()){
            password.setError("password is not empty!!!");
            return false;
        }else{
            password.setError(null);
            password.setErrorEnabled(false);
            return true;
        }
    }

    public void loginUser(View view){
        // The single | evaluates both validators, so both fields show their error at once instead
        // of stopping at the first empty one.
        if(!validateUserName() | !validatePassword()){
            return;
        }
        final String userEnterUserName = username.getEditText().getText().toString().trim();
        final String userEnterPassword = password.getEditText().getText().toString().trim();

        System.out.println("User Enter"+userEnterUserName);
        //store user data in case of remember me
        if(checkBoxRemember.isChecked()){
            // With the box ticked, the username, password and tick are stored as plain preference
            // values; apply() writes them asynchronously.
            Boolean boolIsChecked = checkBoxRemember.isChecked();
            SharedPreferences.Editor editor = mPrefs.edit();
            editor.putString("pref_name", userEnterUserName);
            editor.putString("pref_pass", userEnterPassword);
            editor.putBoolean("pref_check", boolIsChecked);
            editor.apply();
            Toast.makeText(getApplicationContext(), "Setting has been Configured", Toast.LENGTH_SHORT).show();
        }else{
            // Unticking clears every key in the file, so the next visit starts with an empty form.
            mPrefs.edit().clear().apply();
        }
        spinner.setVisibility(View.VISIBLE);
        // Retrofit's enqueue runs the call in the background and delivers these callbacks on the
        // main thread, so views can be changed in them.
        usersDAO.userAppUserLogin(userEnterUserName, userEnterPassword).enqueue(new Callback<AppUsers>() {
            @Override
            public void onResponse(Call<AppUsers> call, Response<AppUsers> response) {
                // Only a successful response with a non-null body moves on; the other outcomes
                // leave the spinner showing with no message.
                if(response.isSuccessful()){
                    appUsers = response.body();
                    if(appUsers != null){
                        // The server's answer is accepted only when the typed name equals its
                        // email or mobile number, so one field covers both ways of signing in;
                        // otherwise the response's status and message appear in a toast.
                        if(userEnterUserName.equals(appUsers.getEmail()) || userEnterUserName.equals(appUsers.getMob_no())){
                            // These saved credentials are what Dashboard's logout sets back to
                            // null.
                            PreferenceUtils.saveEmail(userEnterUserName, Login.this);
                            PreferenceUtils.savePassword(userEnterPassword, Login.this);
                            // The company id is sent as a string, e.g. c_id 5 becomes "5".
                            usersDAO.getCompanyDetailByCID(appUsers.getC_id()+"").enqueue(new Callback<CompanyName>() {
                                @Override
                                public void onResponse(Call<CompanyName> call, Response<CompanyName> response) {
                                    if(response.isSuccessful() && response.body() != null){
                                        companyName = response.body();
                                        // The company's status string decides between going on and
                                        // showing its message; equals is called on getStatus(), so
                                        // that value must be non-null.
                                        if(companyName.getStatus().equals("Success")){
                                            // The ledger request is only started here; the steps
                                            // below do not wait for it, so Dashboard can open
                                            // while ledgerConfig still holds null or a value from
                                            // an earlier sign-in, and this callback only stores
                                            // the result and logs it.
                                            cdao.getGeneralConfig(companyName.getId()+"").enqueue(new Callback<LedgerConfig>() {
                                                @Override
                                                public void onResponse(Call<LedgerConfig> call, Response<LedgerConfig> response) {
                                                    if(response.isSuccessful()){
                                                        ledgerConfig = response.body();
                                                        System.out.println("General COnfig  " + ledgerConfig);
                                                        if(ledgerConfig == null){
                                                            System.out.println("No result for Ledger Config");
                                                        }else{
                                                            System.out.println("Ledger COnfig 2  " + ledgerConfig.toString());
                                                        }
                                                    }else{
                                                        System.out.println("Not Ledger Config Found!!");
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<LedgerConfig> call, Throwable t) {
                                                    System.out.println("Error !!" + t);
                                                }
                                            });
                                            spinner.setVisibility(View.GONE);
                                            System.out.println(companyName.toString());
                                            // These extras repeat data already in the static
                                            // fields, which is what Dashboard reads.
                                            Intent intent = new Intent(getApplicationContext(), Dashboard.class);
                                            // Also shown on success, with the user's status and
                                            // message.
                                            showToast();
                                            intent.putExtra("dairy_name", companyName.getPrint_name());
                                            intent.putExtra("user_name", appUsers.getUser_name());
                                            intent.putExtra("company_id", appUsers.getC_id());
                                            startActivity(intent);
                                            // The fields are cleared before finish(), so the typed
                                            // password does not stay in this instance's views.
                                            username.getEditText().getText().clear();
                                            password.getEditText().getText().clear();
                                            finish();
                                        }else{
                                            spinner.setVisibility(View.GONE);
                                            showCompanyToast();
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<CompanyName> call, Throwable t) {
                                    // Network or parsing failures hide the spinner and show the
                                    // exception's message.
                                    spinner.setVisibility(View.GONE);
                                    Toast.makeText(Login.this, "Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            });

                        }else{
                            showToast();
                            spinner.setVisibility(View.GONE);
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<AppUsers> call, Throwable t) {
                System.out.println(t);
                spinner.setVisibility(View.GONE);
                Toast.makeText(Login.this, "Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        // Sent on every sign-in attempt with the fixed id "1", whatever the login result; the body
        // is kept only on a successful response, and failures are ignored.
        smsConfigDAO.getSMSConfig("1").enqueue(new Callback<SMSIntegration>() {
            @Override
            public void onResponse(Call<SMSIntegration> call, Response<SMSIntegration> response) {
                if(response.isSuccessful()){
                    smsIntegration = response.body();
                }
            }

            @Override
            public void onFailure(Call<SMSIntegration> call, Throwable t) {

            }
        });
    }

    /**
     * Reads the static appUsers, so it must run after the login response has set it.
     */
    private void showToast(){
        Toast.makeText(this, "Status : " + appUsers.getStatus() + " Msg : " + appUsers.getMsg(), Toast.LENGTH_SHORT).show();
    }
    private void showCompanyToast(){
        Toast.makeText(this, "Status : " + companyName.getStatus() + " Msg : " + companyName.getMsg(), Toast.LENGTH_SHORT).show();
    }


    /**
     * Checks against Firebase Realtime Database: it queries "milk_supply_users" for entries whose
     * username child equals the typed name, then reads the child keyed by that same name, so
     * entries must be stored under their username.
     */
    private void isUser(){
        final String userEnterUserName = username.getEditText().getText().toString().trim();
        final String userEnterPassword = password.getEditText().getText().toString().trim();

        FirebaseDatabase rootNode;
        DatabaseReference reference;
        rootNode = FirebaseDatabase.getInstance();
        reference = rootNode.getReference("milk_supply_users");
        Query checkUser = reference.orderByChild("username").equalTo(userEnterUserName);

        checkUser.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange( DataSnapshot snapshot) {
                if(snapshot.exists()){
                    username.setError(null);
                    username.setErrorEnabled(false);
                    String passwordFromFirebase = snapshot.child(userEnterUserName).child("password").getValue(String.class);
                    // The node must have a password child, because equals is called on the value
                    // read; the comparison is of plain text.
                    if(passwordFromFirebase.equals(userEnterPassword)){
                        password.setError(null);
                        password.setErrorEnabled(false);

                        String nameFromDb = snapshot.child(userEnterUserName).child("fullname").getValue(String.class);
                        String usernameFromDb = snapshot.child(userEnterUserName).child("username").getValue(String.class);
                        String mobileFromDb = snapshot.child(userEnterUserName).child("mobile").getValue(String.class);
                        String emailFromDb = snapshot.child(userEnterUserName).child("email").getValue(String.class);

                        // On a match, the profile fields and the password go to user_profile as
                        // extras, and this screen is not finished.
                        Intent intent = new Intent(getApplicationContext(), user_profile.class);

                        intent.putExtra("fullname", nameFromDb);
                        intent.putExtra("username", usernameFromDb);
                        intent.putExtra("email", emailFromDb);
                        intent.putExtra("mobile", mobileFromDb);
                        intent.putExtra("password", passwordFromFirebase);

                        startActivity(intent);

                    }else{
                        password.setError("Wrong password entered");
                        password.requestFocus();
                    }
                }else{
                    username.setError("username not exists");
                    username.requestFocus();
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });
    }
}
