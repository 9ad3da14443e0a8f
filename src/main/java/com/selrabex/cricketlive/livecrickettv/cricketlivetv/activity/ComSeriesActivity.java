/*
 * Hands MatchListActivity the completed-list path. Loading, ad rows, the adapter and tap handling
 * all come from the base class.
 */
package com.selrabex.cricketlive.livecrickettv.cricketlivetv.activity;

/**
 * The completed matches, from the app server's matches/completed.json list.
 */
public class ComSeriesActivity extends MatchListActivity {

    @Override
    public String getMatchesPath() {
        return "matches/completed.json";
    }
}
