/*
 * Shows FaqInfo entries as two-line rows with the answer collapsible under its question. The open
 * or closed state lives in each FaqInfo, not in the row view, so a recycled row is redrawn with
 * the right state. A tap flips that flag and asks for the one row to be rebound.
 */
package com.renvarix.online.launcher.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvarix.online.launcher.schemas.FaqInfo;

import java.util.ArrayList;

/**
 * A row a question; a tap shows its answer under it, a second tap hides it again.
 */
public class FaqAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Supplies the layout inflater for new rows.
     */
    private final Activity mActivity;
    /**
     * Starts empty, so the list shows no rows until setFaqList is called.
     */
    private ArrayList<FaqInfo> mFaqList = new ArrayList<>();

    public FaqAdapter(Activity activity) {
        mActivity = activity;
    }

    /**
     * The adapter keeps this list object itself, so later changes to it appear only after a notify
     * call.
     */
    public void setFaqList(ArrayList<FaqInfo> faqList) {
        mFaqList = faqList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(mActivity.getLayoutInflater().inflate(android.R.layout.simple_list_item_2, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FaqInfo faqInfo = mFaqList.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(faqInfo.caption);
        TextView info = holder.itemView.findViewById(android.R.id.text2);
        info.setText(faqInfo.info);
        // GONE rather than INVISIBLE, so a hidden answer takes no height in the row.
        info.setVisibility(faqInfo.expanded ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            faqInfo.expanded = !faqInfo.expanded;
            // The position is read at tap time, not captured at bind time, because the row may
            // have moved since it was bound.
            notifyItemChanged(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return mFaqList.size();
    }
}
