/*
 * Shows one string as a numbered RecyclerView list. The constructor cuts the text into entries at
 * each "#_#" once. getItemCount reports how many pieces there are, and each bound row gets its
 * piece plus a 1-based index.
 */
package com.elvora.kemeileshangjia.myAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elvora.kemeileshangjia.R;

public class update_adapter extends RecyclerView.Adapter<update_adapter.viewholder> {
    Context con;
    String[] sr;

    public update_adapter(Context con, String content) {
        this.con = con;
        // "#_#" has no regex metacharacters, so split matches it literally and drops trailing
        // empty pieces: "a#_#b#_#" gives two rows, while an empty string still gives one empty
        // row.
        sr = content.split("#_#");
    }

    @NonNull
    @Override
    public viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new viewholder(LayoutInflater.from(con).inflate(R.layout.update_adapter_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull viewholder holder, int position) {
        holder.nr.setText(sr[position]);
        // Positions start at 0, so the first row reads "1.".
        holder.xh.setText((position + 1) + ".");
    }

    @Override
    public int getItemCount() {
        return sr.length;
    }

    class viewholder extends RecyclerView.ViewHolder {
        TextView xh, nr;

        viewholder(@NonNull View itemView) {
            super(itemView);
            xh = itemView.findViewById(R.id.xh);
            nr = itemView.findViewById(R.id.nr);
        }
    }
}
