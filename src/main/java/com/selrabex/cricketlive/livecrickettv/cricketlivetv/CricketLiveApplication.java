/*
 * Gives AppPreferences the application context once per process, in onCreate, so every later
 * screen can read and save preferences through it.
 */
package com.selrabex.cricketlive.livecrickettv.cricketlivetv;

import android.app.Application;

import lib.app.main.base.core.util.AppPreferences;

/**
 * Hands AppPreferences its context before any screen starts.
 */
public class CricketLiveApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppPreferences.init(this);
    }
}
