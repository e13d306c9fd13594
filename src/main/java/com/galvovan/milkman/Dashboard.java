/*
 * Home screen shown after login: it fills its header from the account and company that Login
 * stored in static fields, and turns each menu card into a link to one feature screen. Every card
 * tap and the logout button start another activity and finish this one, so the dashboard is not
 * kept on the back stack, and the back key only shows a toast. Logout wipes the credentials saved
 * through PreferenceUtils before going back to Login.
 */
package com.galvovan.milkman;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.galvovan.actvities.PreferenceUtils;

public class Dashboard extends AppCompatActivity {
    private TextView user_name, dairy_name, dairy_id;
    private CardView accountCardView, milkEntryWithFS, milkentryCardView, milk_report_cardView, ledgersCardView, signOut;
    private Dashboard.LogoutListner logoutListner;
    /**
     * Overridden without calling super, so the back key never closes this screen; it is left only
     * through a card or logout.
     */
    @Override
    public void onBackPressed() {
        Toast.makeText(this, "There is no back action", Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        signOut = findViewById(R.id.logout);
        user_name = findViewById(R.id.login_userName_dashboard);
        dairy_name = findViewById(R.id.dairy_name);
        dairy_id = findViewById(R.id.dairy_id);

        accountCardView = findViewById(R.id.accountsCardView);
        milkEntryWithFS = findViewById(R.id.milkEntryWithFS);
        milkentryCardView = findViewById(R.id.milkentryCardView);
        milk_report_cardView = findViewById(R.id.milk_report_cardView);
        ledgersCardView = findViewById(R.id.ledgersCardView);

        // Login.appUsers and Login.companyName are set in Login's network callbacks before it
        // starts this activity, and both must be non-null when this screen is created.
        user_name.setText(Login.appUsers.getUser_name());
        dairy_name.setText(Login.companyName.getPrint_name());
        // Gives text such as "(Dairy ID: 12)" from the company id.
        dairy_id.setText("(Dairy ID: " + Login.companyName.getId() + ")");

        signOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSharedPrefrence();
            }
        });
        actionOnCardView();
    }

    /**
     * Each card opens its screen and then calls finish(), so the dashboard leaves the back stack
     * once a card is chosen.
     */
    private void actionOnCardView() {
        accountCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dashboard.this, Member_view.class);
                startActivity(intent);
                finish();
            }
        });

        milkEntryWithFS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dashboard.this, milk_purchase_fat.class);
                startActivity(intent);
                finish();
            }
        });

        milkentryCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dashboard.this, milk_purchase.class);
                startActivity(intent);
                finish();
            }
        });

        milk_report_cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dashboard.this, milk_report.class);
                startActivity(intent);
                finish();
            }
        });

        ledgersCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Dashboard.this, ledgers_reports.class);
                startActivity(intent);
                finish();
            }
        });
    }


    /**
     * Saving null email and password through PreferenceUtils undoes what Login saves after a
     * successful sign-in; Login is then started and this screen finished.
     */
    public void clearSharedPrefrence(){
        PreferenceUtils.saveEmail(null, this);
        PreferenceUtils.savePassword(null, this);
        startActivity(new Intent(this, Login.class));
        finish();
    }


    /**
     * Callback contract with one method for logging out and one for creating a new account; the
     * logoutListner field is typed with it.
     */
    public interface LogoutListner {
        void logOutPerform();
        void newAccountPerform();
    }
}
