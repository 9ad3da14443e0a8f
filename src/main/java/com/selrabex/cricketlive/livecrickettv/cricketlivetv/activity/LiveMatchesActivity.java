/*
 * Overrides both the base list's path and its adapter. LiveMatchesAdapter receives the same list,
 * tap listener and recycler as the default adapter would.
 */
package com.selrabex.cricketlive.livecrickettv.cricketlivetv.activity;

import androidx.recyclerview.widget.RecyclerView;

import cricket.ui.adapters.LiveMatchesAdapter;

/**
 * The live matches, from the app server's matches/live.json list, shown with their flags and start time.
 */
public class LiveMatchesActivity extends MatchListActivity {

    @Override
    public String getMatchesPath() {
        return "matches/live.json";
    }

    @Override
    public RecyclerView.Adapter<RecyclerView.ViewHolder> createAdapter() {
        // Runs only after matches holds the fetched body.
        return new LiveMatchesAdapter(activity, matches, this, matchesRecycler);
    }
}
