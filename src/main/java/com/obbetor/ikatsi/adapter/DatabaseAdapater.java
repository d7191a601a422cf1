/*
 * Binds a list of Database records to RecyclerView rows, each showing a numbered entry with a
 * name, an address and a period. onCreateViewHolder inflates the row layout, and each holder looks
 * up its text views once. onBindViewHolder then fills those views from the list entry at the given
 * position. getItemCount uses the same list, so the list passed to the constructor controls both
 * the row count and the row content.
 */
package com.obbetor.ikatsi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obbetor.ikatsi.R;
import com.obbetor.ikatsi.model.Database;

import java.util.List;

public class DatabaseAdapater extends RecyclerView.Adapter<DatabaseAdapater.DatabaseView> {
    Context mContext;
    List<Database> databaseList;

    public DatabaseAdapater(Context mContext, List<Database> databaseList) {
        this.mContext = mContext;
        this.databaseList = databaseList;
    }

    @Override
    public DatabaseAdapater.DatabaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        //Inflate
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_database, parent, false);

        return new DatabaseView(view);
    }

    /**
     * Reads each field from the list entry at position. The number column is one-based with a
     * trailing dot, so position 0 shows "1." and position 4 shows "5.".
     */
    @Override
    public void onBindViewHolder(DatabaseAdapater.DatabaseView holder, int position) {
        //Bind
        holder.tvNumber.setText((position + 1) + ".");
        holder.tvName.setText(databaseList.get(position).getName());
        holder.tvAddress.setText(databaseList.get(position).getAddress());
        holder.tvPeriod.setText(databaseList.get(position).getPeriod());
    }

    @Override
    public int getItemCount() {
        return databaseList.size();
    }


    public class DatabaseView extends RecyclerView.ViewHolder {
        TextView tvWork, tvNumber, tvName, tvAddress, tvPeriod, tvEmail;


        public DatabaseView(View itemView) {
            super(itemView);
            // The views are found once per holder, so every later rebind only sets text instead of
            // searching the layout again.
            tvNumber = itemView.findViewById(R.id.tvNumber);
            tvName = itemView.findViewById(R.id.tvName);
            tvAddress = itemView.findViewById(R.id.tvAddress);
            tvPeriod = itemView.findViewById(R.id.tvPeriod);
        }
    }
}
