package com.melnolin.mesogjuhet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Two-column list that shows each shqip entry next to the gjermanisht entry at the same index.
 */
public class PlayAllListAdapter extends  RecyclerView.Adapter<PlayAllListAdapter.ViewHolder>{
    private ArrayList<String> shqip;
    private ArrayList<String> gjermanisht;
    private LayoutInflater mInflater;
    private PlayAllListAdapter.ItemClickListener mClickListener;

    // data is passed into the constructor
    public PlayAllListAdapter(Context context, ArrayList<String> shqip, ArrayList<String> gjermanisht) {
        this.mInflater = LayoutInflater.from(context);
        // The caller's lists are kept by reference. Later changes to them show only after the
        // adapter is notified.
        this.shqip = shqip;
        this.gjermanisht = gjermanisht;
        for (int i = 0; i < shqip.size(); i++) {
            System.out.println(shqip.get(i));
        }
    }

    // inflates the row layout from xml when needed
    @Override
    public PlayAllListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.list_playall_single, parent, false);
        return new PlayAllListAdapter.ViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(PlayAllListAdapter.ViewHolder holder, int position) {
        holder.shqip.setText(shqip.get(position));
        holder.gjermanisht.setText(gjermanisht.get(position));
    }

    // total number of rows
    @Override
    public int getItemCount() {
        // The row count comes from shqip alone, so gjermanisht must be at least as long.
        return shqip.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView shqip;
        TextView gjermanisht;

        ViewHolder(View itemView) {
            super(itemView);
            shqip = itemView.findViewById(R.id.answer);
            gjermanisht = itemView.findViewById(R.id.ger_w);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can be NO_POSITION (-1) while a layout is pending, so the
            // listener may receive -1.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    // convenience method for getting data at click position
    String getItem(int id) {
        // Returns only the shqip text at that index.
        return shqip.get(id);
    }

    // allows clicks events to be caught
    public void setClickListener(PlayAllListAdapter.ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // parent activity will implement this method to respond to click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
