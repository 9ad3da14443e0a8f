/*
 * A static screen. onCreate inflates the layout, sets the title from a string resource and makes
 * the back arrow act like the Back key.
 */
package com.selrabex.cricketlive.livecrickettv.cricketlivetv.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.selrabex.cricketlive.livecrickettv.cricketlivetv.R;

import lib.app.main.base.core.ui.BaseActivity;

/**
 * The exit screen Back from the hubs lands on, with the task below it cleared. Its Back and back
 * arrow close it, which leaves the app.
 */
public class TrendingAppsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trending_apps);
        ((TextView) findViewById(R.id.tvMainTitle)).setText(R.string.trending_apps);
        // Routes the arrow through onBackPressed so both exits behave the same.
        findViewById(R.id.ivBackArrow).setOnClickListener(view -> onBackPressed());
    }
}
