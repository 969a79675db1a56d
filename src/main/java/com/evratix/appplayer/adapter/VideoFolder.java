/*
 * Adapts a list of folder Items to RecyclerView rows. Each row shows the folder's name and its
 * video count, and a click passes the row's Item to an optional listener. The list is kept by
 * reference, so the caller's later changes appear once the adapter is notified.
 */
package com.evratix.appplayer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evratix.appplayer.R;

import java.util.ArrayList;

/**
 * One row a folder: its name and how many videos it holds.
 */
public class VideoFolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View v, Item item, int position);
    }

    private Context context;
    private ArrayList<Item> folders;
    private OnItemClickListener listener;

    public VideoFolder(Context context, ArrayList<Item> folders) {
        this.context = context;
        this.folders = folders;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // row. Passing false leaves the row unattached so RecyclerView can add it itself.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_folder, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final Item item = folders.get(position);
        ((TextView) holder.itemView.findViewById(R.id.name)).setText(item.getName());
        ((TextView) holder.itemView.findViewById(R.id.count)).setText(item.videoList.size() + " videos");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemClick(v, item, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }
}
