/*
 * Fills the profile labels and fields from values passed in the launching Intent; nothing is
 * loaded from or saved to the server here.
 */
package com.galvovan.milkman;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;

public class user_profile extends AppCompatActivity {

    //Variables
    TextInputLayout fullName, email, phoneNo, password;
    TextView usernameLabel, fullNameLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        //Hooks
        fullName = findViewById(R.id.full_name_profile);
        email = findViewById(R.id.email_profile);
        phoneNo = findViewById(R.id.phone_no_profile);
        password = findViewById(R.id.password_profile);
        fullNameLabel = findViewById(R.id.fullNameLabel);
        usernameLabel = findViewById(R.id.username_text);
        showAllUsers();
    }

    /**
     * Reads five string extras by their keys, which the caller must have put under those exact
     * names. A missing extra comes back null, and setText shows it as empty text.
     */
    public void showAllUsers() {
        Intent i = getIntent();
        String user_name = i.getStringExtra("username");
        String full_Name = i.getStringExtra("fullname");
        String email_Id = i.getStringExtra("email");
        String phone_No = i.getStringExtra("mobile");
        String password_Str = i.getStringExtra("password");
        
        fullNameLabel.setText(full_Name);
        usernameLabel.setText(user_name);
        fullName.getEditText().setText(full_Name);
        email.getEditText().setText(email_Id);
        phoneNo.getEditText().setText(phone_No);
        password.getEditText().setText(password_Str);
    }
}
