/*
 * Adapter for the horizontal entry strip. Each row inflates item_entry, shows the title, loads the
 * image with Glide when there is one, and reports taps by position. It keeps the list it is given
 * rather than a copy, so the caller's changes to that list show after a notify.
 */
package com.syvalor.shoppingguide.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app511077.R;
import com.syvalor.shoppingguide.model.EntryBean;

import java.util.List;

/**
 * 入口列表: image and title of each entry; a tap hands its position to the listener.
 */
public class EntryAdapter extends RecyclerView.Adapter<EntryAdapter.EntryHolder> {

    private final List<EntryBean> entries;
    private final OnItemClickListener listener;

    static class EntryHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;

        EntryHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.img_entry);
            title = (TextView) itemView.findViewById(R.id.tv_entry_title);
        }
    }

    public EntryAdapter(List<EntryBean> entries, OnItemClickListener listener) {
        this.entries = entries;
        this.listener = listener;
    }

    @Override
    public EntryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EntryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_entry, parent, false));
    }

    @Override
    public void onBindViewHolder(final EntryHolder holder, int position) {
        EntryBean entry = entries.get(position);
        holder.title.setText(entry.getTitle());
        // Only a non-empty image address is handed to Glide.
        if (!TextUtils.isEmpty(entry.getImage())) {
            Glide.with(holder.image.getContext()).load(entry.getImage()).into(holder.image);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, taps do nothing.
                if (listener != null) {
                    // getAdapterPosition is read at tap time, so the position stays right even if
                    // rows moved after binding; during a layout change it can be NO_POSITION (-1).
                    listener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }
}
