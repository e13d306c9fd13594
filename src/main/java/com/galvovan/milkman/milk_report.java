/*
 * Shows the milk purchases recorded by the logged-in user for the current company, with a button
 * that reloads them. onCreate wires the buttons and calls refreshPage once. Each refresh clears
 * the static list, attaches a new MilkCollectionsAdapter over it, fetches the entries and appends
 * them. It then attaches the adapter again so the rows appear.
 */
package com.galvovan.milkman;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galvovan.api.APIClient;
import com.galvovan.dao.MilkPurchaseDAO;
import com.galvovan.models.MilkPurchase;
import com.galvovan.recycleview.MilkCollectionsAdapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class milk_report extends AppCompatActivity {

    ArrayAdapter adapter;
    /**
     * Static and public, so one list is shared by every instance of this screen and by any code
     * that reads it. Each refresh clears it first so entries are not doubled.
     */
    public static ArrayList<MilkPurchase> milkCollectionList = new ArrayList<>();
   
    MilkPurchaseDAO milkPurchaseDAO = APIClient.getClient().create(MilkPurchaseDAO.class);
    /**
     * Replaced by each response body; the rows shown come from milkCollectionList.
     */
    ArrayList<MilkPurchase> milkPurchaseList = new ArrayList<>();
    //Variables
    Button backBtn_Dashboard, refreshPageBtn;
    ListView listView ;
    ProgressBar progress_circular;
    /**
     * The back key only shows a message; leaving goes through the dashboard button.
     */
    @Override
    public void onBackPressed() {
        Toast.makeText(this, "There is no back action", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_milk_report);
        
        //Hooks
        listView = findViewById(R.id.list_view);
        backBtn_Dashboard = findViewById(R.id.backBtn);
        refreshPageBtn = findViewById(R.id.refreshPageBtn);
        progress_circular = findViewById(R.id.progress_circular);
        
        //Progress Bar Circular
        progress_circular.setVisibility(View.VISIBLE);

        //Back to Dashboard
        backBtn_Dashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent back = new Intent(milk_report.this, Dashboard.class);
                startActivity(back);
                finish();
            }
        });

        refreshPageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshPage();
            }
        });

        //Now call the refresh page function
        refreshPage();
        
    }

    /**
     * Safe to call repeatedly: each call starts from an empty list and a new adapter, and shows
     * the spinner until a reply or failure arrives.
     */
    private void refreshPage() {
        //Progress Bar Circular
        progress_circular.setVisibility(View.VISIBLE);
        milkCollectionList.clear();
        MilkCollectionsAdapter milkCollectionsAdapter = new MilkCollectionsAdapter(getApplicationContext(), R.layout.milk_collection_list, milkCollectionList);
        // Attached at once, so the list view never holds an adapter whose list was just cleared.
        listView.setAdapter(milkCollectionsAdapter);
        //Load this user's milk purchases and show them in the list
        milkPurchaseDAO.getMilkPurchaseListByMobileLoginID(""+Login.companyName.getId(), ""+Login.appUsers.getId()).enqueue(new Callback<ArrayList<MilkPurchase>>() {
            @Override
            public void onResponse(Call<ArrayList<MilkPurchase>> call, Response<ArrayList<MilkPurchase>> response) {
                if (response.isSuccessful()) {
                    milkPurchaseList = response.body();
                    // An empty result still hides the spinner and leaves an empty list.
                    if (!milkPurchaseList.isEmpty()) {
                        for (MilkPurchase milkPurchase : milkPurchaseList) {                             
                            milkCollectionList.add(milkPurchase);
                            //Show in Console
                            System.out.println("Inner Test" + milkPurchase.toString());
                        }
                    }
                    //Progress Bar Circular
                    progress_circular.setVisibility(View.GONE);
                    // Attached again after every row has been added, so the rows show.
                    listView.setAdapter(milkCollectionsAdapter);
                }
            }
            @Override
            public void onFailure(Call<ArrayList<MilkPurchase>> call, Throwable t) {
                // On failure the list stays empty from the clear above and an error message is
                // shown.
                progress_circular.setVisibility(View.GONE);
                Toast.makeText(milk_report.this, "Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }  
}
