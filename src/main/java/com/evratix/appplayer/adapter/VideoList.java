/*
 * Adapts a list of Videos to RecyclerView cells that show each video's display name. A click
 * passes the cell's Video and its current adapter position to an optional listener.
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
 * One cell a video of a folder: its name.
 */
public class VideoList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View v, Video item, int position);
    }

    private Context context;
    private ArrayList<Video> videos;
    private OnItemClickListener listener;

    public VideoList(Context context, ArrayList<Video> videos) {
        this.context = context;
        this.videos = videos;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An empty anonymous subclass is needed because ViewHolder is abstract; the cell is
        // inflated unattached so RecyclerView can add it.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final Video video = videos.get(position);
        ((TextView) holder.itemView.findViewById(R.id.name)).setText(video.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemClick(v, video, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }
}
