/*
 * Collects the sign-up fields and posts a new user account through a Retrofit call. The text from
 * the five inputs is trimmed and combined with empty address fields, an "Active" status and the
 * current date for both timestamps. No field is checked before sending. The sign-in button opens
 * Login and finishes this screen.
 */
package com.galvovan.milkman;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.galvovan.api.APIClient;
import com.galvovan.dao.UsersDAO;
import com.galvovan.models.MilkUsers;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Signup extends AppCompatActivity {

    Button signIn, registerUser;
    TextInputLayout fullName, userName, email, mob, passWord;

    /**
     * Holds the last reply body and is written in onResponse.
     */
    MilkUsers milkUsersRet = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen flag is set before the layout is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_signup);

        signIn=findViewById(R.id.sign_in);
        registerUser=findViewById(R.id.register);

        fullName=findViewById(R.id.full_name);
        userName=findViewById(R.id.user_name);
        email=findViewById(R.id.email);
        mob=findViewById(R.id.mobile);
        passWord=findViewById(R.id.pass_word);

        signIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Signup.this, Login.class);
                startActivity(intent);
                finish();
            }
        });

        registerUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // One java.sql.Date built from this moment is used for both the created and
                // updated timestamps.
                Date currentTime = new Date();

                java.sql.Date sqlDate = new java.sql.Date(currentTime.getTime());

                MilkUsers milkUsers=new MilkUsers();
                milkUsers.setAddress1("");
                milkUsers.setAddress2("");
                milkUsers.setPincode("");
                milkUsers.setCity("");
                milkUsers.setStates("");
                milkUsers.setStatus("Active");
                milkUsers.setCreated_At(sqlDate);
                milkUsers.setUpdated_At(sqlDate);
                milkUsers.setName(fullName.getEditText().getText().toString().trim());
                milkUsers.setUser_name(userName.getEditText().getText().toString().trim());
                milkUsers.setEmail(email.getEditText().getText().toString().trim());
                milkUsers.setMobile(mob.getEditText().getText().toString().trim());
                // The password is trimmed like the other fields, so leading and trailing spaces
                // are dropped before sending.
                milkUsers.setPass_word(passWord.getEditText().getText().toString().trim());

                // A new UsersDAO proxy is created on every tap.
                UsersDAO usersDAO = APIClient.getClient().create(UsersDAO.class);

                // On success the result is only logged; a failure shows a toast. The screen stays
                // open and the fields are not cleared.
                usersDAO.createNewUsers(milkUsers)
                        .enqueue(new Callback<MilkUsers>() {
                            @Override
                            public void onResponse(Call<MilkUsers> call, Response<MilkUsers> response) {

                                if( response.isSuccessful()){
                                    milkUsersRet=response.body();
                                    if(milkUsersRet==null){
                                        System.out.println("Error to save data");
                                        Toast.makeText(Signup.this, "Error to save data", Toast.LENGTH_SHORT).show();
                                    }else if(milkUsersRet.getMobile().equals(mob.getEditText().getText().toString().trim())){
                                        System.out.println(milkUsersRet.toString());
                                    }
                                }else{
                                    // A reply with a non-2xx status shows that HTTP code.
                                    Toast.makeText(Signup.this, "Error Code  :" + response.code(), Toast.LENGTH_LONG).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<MilkUsers> call, Throwable t) {
                                // A network or conversion failure is both printed and shown as a
                                // toast.
                                System.out.println(t);
                                Toast.makeText(Signup.this, "Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });


            }
        });
    }
}
