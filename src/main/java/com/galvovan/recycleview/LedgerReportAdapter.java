/*
 * Turns each Ledgers item of an ArrayAdapter into a row view for a ledger report list. getView
 * copies the needed fields into a fresh Ledgers object, inflates a new row from the layout given
 * to the constructor, and fills six text views from that copy.
 */
package com.galvovan.recycleview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvovan.maths.Maths;
import com.galvovan.milkman.R;
import com.galvovan.models.Ledgers;

import java.util.ArrayList;

public class LedgerReportAdapter extends ArrayAdapter<Ledgers> {
    private Context context;
    /**
     * Layout resource id taken from the constructor; getView inflates it once per call.
     */
    int mResource;

    public LedgerReportAdapter(Context context, int resource, ArrayList<Ledgers> objects) {
        super(context, resource, objects);
        this.context =  context;
        this.mResource =resource;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Builds a copy from getItem(position), so nothing done to the copy reaches the backing
        // list.
        Ledgers ledgers = new Ledgers();
        ledgers.setEdate(getItem(position).getEdate());
        ledgers.setT_type(getItem(position).getT_type());
        ledgers.setDebit(getItem(position).getDebit());
        ledgers.setCredit(getItem(position).getCredit());
        ledgers.setRemarks(getItem(position).getRemarks());
        ledgers.setNarrations(getItem(position).getNarrations());
        ledgers.setBalance(getItem(position).getBalance());
        ledgers.setBal_crdr(getItem(position).getBal_crdr());
        System.out.println("hhhh "+ledgers.toString());
        System.out.println("Get Items : "+getItem(position).toString());

        LayoutInflater inflater = LayoutInflater.from(context);
        // The passed convertView is discarded and a new row is inflated every time, so no row view
        // is reused.
        convertView=inflater.inflate(mResource, parent,false);
        TextView e_Date =convertView.findViewById(R.id.e_Date);
        TextView trans_type = convertView.findViewById(R.id.trans_type);
        TextView debit_id = convertView.findViewById(R.id.debit);
        TextView credit_id = convertView.findViewById(R.id.credit);
        TextView balance_id = convertView.findViewById(R.id.balance);
        TextView remarks_id = convertView.findViewById(R.id.remarks);

        // getEdate must be non-null for the row to render, since toString is called on it
        // directly.
        e_Date.setText(ledgers.getEdate().toString());
        trans_type.setText(ledgers.getT_type());
        remarks_id.setText(ledgers.getRemarks());
        // The balance is formatted by Maths.convertDecimal2D and followed by a space and the
        // Bal_crdr text.
        balance_id.setText(Maths.convertDecimal2D(ledgers.getBalance())+" "+ledgers.getBal_crdr());
        // An exact 0.0 debit leaves the cell empty; any other value shows its absolute value, so a
        // debit of -150.5 is passed to Maths.convertDecimal2D as 150.5.
        if(ledgers.getDebit() ==0.0) {
            debit_id.setText("");
        }else {
            debit_id.setText(""+Maths.convertDecimal2D(Math.abs(ledgers.getDebit())));
        }
        // Credit follows the same rule as debit: blank at exactly 0.0, otherwise its absolute
        // value to two decimals.
        if(ledgers.getCredit() ==0.0){
            credit_id.setText("");
        }else {
           credit_id.setText(""+Maths.convertDecimal2D(Math.abs(ledgers.getCredit())));
        }

        return convertView;

    }
}
