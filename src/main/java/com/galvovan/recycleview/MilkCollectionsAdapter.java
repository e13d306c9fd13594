/*
 * Shows each MilkPurchase item as a row with a delete button, and deletes a purchase through a
 * remote call after the user confirms. getView copies the item, builds a transaction number,
 * inflates a new row and binds eleven text views. Pressing delete opens a Yes/No dialog. Yes sends
 * deleteMilkPurchaseByEntry with the entry number, the company id, the transaction number and the
 * token pair read from static fields on Login. Only a successful HTTP response removes the
 * purchase, from both milk_report.milkCollectionList and this adapter, before the list is redrawn.
 */
package com.galvovan.recycleview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvovan.api.APIClient;
import com.galvovan.dao.MilkPurchaseDAO;
import com.galvovan.maths.Maths;
import com.galvovan.milkman.Login;
import com.galvovan.milkman.R;
import com.galvovan.milkman.milk_report;
import com.galvovan.models.MilkPurchase;
import com.galvovan.response.ResponseMessage;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MilkCollectionsAdapter extends ArrayAdapter<MilkPurchase> {
    /**
     * One Retrofit service per adapter instance, created from APIClient's client when the adapter
     * is constructed and shared by every row's delete call.
     */
    MilkPurchaseDAO milkPurchaseDAO = APIClient.getClient().create(MilkPurchaseDAO.class);

    private Context context;
    /**
     * Layout resource id from the constructor, inflated afresh for every row.
     */
    int mResource;

    public MilkCollectionsAdapter(Context context, int resource, ArrayList<MilkPurchase> objects) {
        super(context, resource, objects);
        this.context =  context;
        this.mResource =resource;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        // Copy of the item at position; the delete listeners below capture this copy, not the live
        // list entry.
        MilkPurchase milkPurchase = new MilkPurchase();
        milkPurchase.setNameCode(getItem(position).getNameCode());
        milkPurchase.setQty(getItem(position).getQty());
        milkPurchase.setRate(getItem(position).getRate());
        milkPurchase.setFatPer(getItem(position).getFatPer());
        milkPurchase.setSnfPer(getItem(position).getSnfPer());
        milkPurchase.setTotalAmt(getItem(position).getTotalAmt());
        milkPurchase.setShift(getItem(position).getShift());
        milkPurchase.setEntryNo(getItem(position).getEntryNo());
        milkPurchase.seteDate(getItem(position).geteDate());
        milkPurchase.setMilkType(getItem(position).getMilkType());

        // Joins MP, the item's c_id and the entry number left-padded to six by Maths.leftPad with
        // hyphens. For c_id 3 and entry 42 it is MP-3- followed by Maths.leftPad("42", 6). The
        // result is shown in the row and sent with the delete request.
        String tranx_no = "MP"+"-"+getItem(position).getC_id()+"-"+Maths.leftPad(String.valueOf(milkPurchase.getEntryNo()),6);

        System.out.println("Get Items : "+getItem(position).toString());
        LayoutInflater inflater = LayoutInflater.from(context);
        // convertView is replaced by a newly inflated row on each call, so views are not recycled
        // and every row gets its own click listener.
        convertView=inflater.inflate(mResource, parent,false);
        TextView member_code_name =convertView.findViewById(R.id.member_code_name);
        TextView shift_id = convertView.findViewById(R.id.milk_entry_shift);
        TextView qty_id = convertView.findViewById(R.id.milk_qty);
        TextView rate_id = convertView.findViewById(R.id.milk_rate);
        TextView fatper_id = convertView.findViewById(R.id.fat_per);
        TextView snfper_id = convertView.findViewById(R.id.snf_per);
        TextView totalamt_id = convertView.findViewById(R.id.milk_total_amount);
        TextView entry_id = convertView.findViewById(R.id.collection_id);
        TextView EDate_id = convertView.findViewById(R.id.purchase_date);
        TextView milk_type_id = convertView.findViewById(R.id.milk_type);
        TextView tranx_no_id = convertView.findViewById(R.id.trans_no);

        Button deletePurchase = convertView.findViewById(R.id.deletePurchase);

        member_code_name.setText(milkPurchase.getNameCode());
        shift_id.setText(milkPurchase.getShift());
        // Numbers and the date become text through concatenation with an empty string, so a null
        // date object would show as the text null.
        rate_id.setText(""+milkPurchase.getRate());
        qty_id.setText(""+milkPurchase.getQty());
        fatper_id.setText(""+milkPurchase.getFatPer());
        snfper_id.setText(""+milkPurchase.getSnfPer());
        totalamt_id.setText(""+milkPurchase.getTotalAmt());
        entry_id.setText(""+milkPurchase.getEntryNo());
        EDate_id.setText(""+milkPurchase.geteDate());
        milk_type_id.setText(""+milkPurchase.getMilkType());
        tranx_no_id.setText(tranx_no);

        deletePurchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is built on the root view's context, because the listener has only
                // the clicked view to work from.
                AlertDialog.Builder builder1 = new AlertDialog.Builder(v.getRootView().getContext());
                builder1.setMessage("Are you Sure to Delete Milk Purchase");
                // Cancelable, so dismissing with back or an outside tap behaves like No and sends
                // nothing.
                builder1.setCancelable(true);
                builder1.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        System.out.println("Delete : "+milkPurchase.toString());
                        // Entry number and company id are sent as Strings. Login.companyName must
                        // be non-null by the time Yes is pressed, since getId is called on it, and
                        // the token pair is read from Login at that same moment.
                        Call<ResponseMessage> deleteMilkPurchaseByID = milkPurchaseDAO.deleteMilkPurchaseByEntry(""+milkPurchase.getEntryNo(), ""+Login.companyName.getId(),tranx_no, Login.invoiceToken, Login.invoiceTokenType);
                        // enqueue runs the request asynchronously. On Android, Retrofit delivers
                        // these callbacks on the main thread, which lets them change the adapter
                        // directly.
                        deleteMilkPurchaseByID.enqueue(new Callback<ResponseMessage>() {
                            @Override
                            public void onResponse(Call<ResponseMessage> call, Response<ResponseMessage> response) {

                                if (response.isSuccessful()) {
                                    ResponseMessage responseMessage = response.body();
                                    // position is the index captured when this row was built.
                                    // milk_report.milkCollectionList is trimmed by that index, while
                                    // the adapter removes by object. ArrayAdapter.remove matches
                                    // with equals, and milkPurchase is a copy, so that removal
                                    // relies on MilkPurchase.equals.
                                    milk_report.milkCollectionList.remove(position);
                                    MilkCollectionsAdapter.this.remove(milkPurchase);
                                    // Redraws the list once both removals are done.
                                    MilkCollectionsAdapter.this.notifyDataSetChanged();

                                    Toast.makeText(getContext(), "Status = " + responseMessage.getStatus() + "\n Msg :" + responseMessage.getMsg(), Toast.LENGTH_SHORT).show();
                                } else {
                                    // A non-2xx response shows the HTTP code and message and
                                    // leaves both lists unchanged.
                                    Toast.makeText(getContext(), "Status = " + response.code() + "\n Msg :" + response.message(), Toast.LENGTH_SHORT).show();
                                }

                            }

                            // A network failure shows the error, and the row stays in place.
                            @Override
                            public void onFailure(Call<ResponseMessage> call, Throwable t) {
                                Toast.makeText(getContext(), "Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
                builder1.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // No only closes the dialog; no request is made.
                        dialog.cancel();
                    }
                });
                AlertDialog alert11 = builder1.create();
                alert11.show();
                // Shows the transaction number as soon as the button is pressed, before the user
                // has answered the dialog.
                Toast.makeText(v.getContext(),"ROW PRESSED = " + tranx_no, Toast.LENGTH_SHORT).show();
            }
        });

        return convertView;

    }
}
