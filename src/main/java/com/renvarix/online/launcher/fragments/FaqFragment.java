/*
 * Builds a vertical list of question-and-answer entries from two parallel string arrays in Config
 * and shows it in a RecyclerView through a FaqAdapter. Everything happens in onCreateView, so the
 * list and the adapter are rebuilt each time the fragment's view is created.
 */
package com.renvarix.online.launcher.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.renvarix.online.R;
import com.renvarix.online.launcher.adapters.FaqAdapter;
import com.renvarix.online.launcher.config.Config;
import com.renvarix.online.launcher.schemas.FaqInfo;

import java.util.ArrayList;

public class FaqFragment extends Fragment {
    private RecyclerView mFaqRecycler;
    private FaqAdapter mFaqAdapter;

    public FaqFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_faq, container, false);

        mFaqRecycler = view.findViewById(R.id.faq_recycler);
        SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) mFaqRecycler.getItemAnimator();
        if (simpleItemAnimator != null) {
            // With change animations off, an item the adapter reports as changed redraws in place
            // instead of cross-fading between its old and new holders.
            simpleItemAnimator.setSupportsChangeAnimations(false);
            mFaqRecycler.setItemAnimator(simpleItemAnimator);
        }
        mFaqRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mFaqAdapter = new FaqAdapter(getActivity());


        ArrayList<FaqInfo> faqInfoList = new ArrayList<>();
        // Captions and answers are paired by index, and the count comes from faqCaption. faqInfo
        // must therefore be at least as long, or this throws; any extra faqInfo entries are
        // ignored.
        for(int i=0;i < Config.faqCaption.length;i++){
            faqInfoList.add(new FaqInfo(Config.faqCaption[i], Config.faqInfo[i]));
        }

        mFaqAdapter.setFaqList(faqInfoList);
        mFaqRecycler.setAdapter(mFaqAdapter);

        return view;
    }
}
