/*
 * Drives the whole start path once. It launches the splash screen with the manifest's launch
 * intent and waits until the splash has saved the fetched ad config. It then moves the main looper
 * on by the splash delay, builds whichever activity the splash started, and prints every visible,
 * non-empty text in that activity's view tree.
 */
package com.selrabex.cricketlive.livecrickettv.cricketlivetv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrabex.cricketlive.livecrickettv.cricketlivetv.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import lib.app.main.base.core.util.AppPreferences;

/**
 * The README's start: the app's launcher under Robolectric against the data server from stubs/.
 * It lets the splash delay pass and prints the screen reached and the texts it shows. Not a test
 * of its own (surefire runs it only when asked for by name).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends AppTestSupport {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The manifest's launch intent is passed in, so the splash gets the same intent as a real
        // start.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        System.out.println("Started " + splash.getClass().getSimpleName() + " against " + server.getBaseUrl());
        // Waits for the splash's fetch to save the config, since network answers come from other
        // threads.
        idleUntil(() -> AppPreferences.getAdvertiseConfig() != null);
        // Then moves the looper's clock on by the splash delay, so that whatever the splash posted
        // for after that delay runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.splashDelayMillis));

        // Takes the intent the splash started off the queue; its class name decides which screen
        // to build.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        List<String> texts = new ArrayList<>();
        collectTexts(screen.getWindow().getDecorView(), texts);
        System.out.println("Reached " + screen.getClass().getSimpleName() + ", showing: " + String.join(" | ", texts));
    }

    /**
     * Walks the views depth-first in child order; an invisible view hides its whole subtree.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
