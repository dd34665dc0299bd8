/*
 * Lists the news from Config as rows with the caption over its text. Row i binds newsCaption[i]
 * and newsInfo[i]. The adapter holds no data of its own.
 */
package com.renvarix.online.launcher.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvarix.online.launcher.config.Config;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;

    public NewsAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_2, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(Config.newsCaption[position]);
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(Config.newsInfo[position]);
    }

    @Override
    public int getItemCount() {
        // The count comes from newsCaption alone, so newsInfo needs at least as many entries, or
        // binding throws ArrayIndexOutOfBoundsException.
        return Config.newsCaption.length;
    }
}
