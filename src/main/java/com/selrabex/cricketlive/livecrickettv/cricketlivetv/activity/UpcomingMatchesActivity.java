/*
 * Hands MatchListActivity the upcoming-list path and keeps the default adapter.
 */
package com.selrabex.cricketlive.livecrickettv.cricketlivetv.activity;

/**
 * The upcoming matches, from the app server's matches/upcoming.json list.
 */
public class UpcomingMatchesActivity extends MatchListActivity {

    @Override
    public String getMatchesPath() {
        return "matches/upcoming.json";
    }
}
