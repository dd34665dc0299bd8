/*
 * Inflates the home screen and attaches a news adapter and a server adapter to its two
 * RecyclerViews. Fresh adapters are created each time the view is created, so no list state
 * carries over when the view is rebuilt.
 */
package com.renvarix.online.launcher.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renvarix.online.R;
import com.renvarix.online.launcher.adapters.NewsAdapter;
import com.renvarix.online.launcher.adapters.ServerAdapter;

public class HomeFragment extends Fragment {
    public HomeFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = getLayoutInflater().inflate(R.layout.fragment_home, container, false);

        RecyclerView rvNews = view.findViewById(R.id.rvNews);
        RecyclerView rvServers = view.findViewById(R.id.rvServers);

        rvNews.setAdapter(new NewsAdapter(getContext()));
        rvServers.setAdapter(new ServerAdapter());

        return view;
    }
}
