/*
 * Robolectric tests cover the custom text view and button fonts, how lifecycle events reach the
 * Vimeo player view, and bowler row binding. The player tests read the shadow of the player's web
 * view to see whether pause and destroy were called. The lifecycle adapter is driven both through
 * a real activity lifecycle and by direct callMethods calls with a MethodCallsLogger.
 */
package com.selrabex.cricketlive.livecrickettv.cricketlivetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;

import com.google.gson.Gson;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.androidvimeoplayer.view.VimeoPlayerView;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.androidvimeoplayer.view.VimeoPlayerView_LifecycleAdapter;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.model.LivePastBowlerModel;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.view.CustomButton;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.view.CustomTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import cricket.ui.adapters.BowlerScoreAdapter;

@RunWith(RobolectricTestRunner.class)
public class ViewsAndPartsTest extends AppTestSupport {

    @Test
    public void customViewsTakeTheFontTheirAttributeNames() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A plain TextView's typeface is the baseline that the custom views are compared against.
        Typeface plain = new TextView(activity).getTypeface();
        CustomTextView title = (CustomTextView) activity.getLayoutInflater().inflate(R.layout.layout_header, null).findViewById(R.id.tvMainTitle);
        CustomButton start = activity.getLayoutInflater().inflate(R.layout.activity_get_start, null).findViewById(R.id.btnStart);
        // Views inflated from the app's layouts must end up with a typeface different from the
        // platform default.
        assertNotEquals(plain, title.getTypeface());
        assertNotEquals(plain, start.getTypeface());

        // An attribute set holding only text has no font attribute, so each custom view must keep
        // the default typeface of its platform base class.
        AttributeSet noFont = Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, "Plain").build();
        assertEquals(plain, new CustomTextView(activity, noFont).getTypeface());
        assertEquals(new android.widget.Button(activity).getTypeface(), new CustomButton(activity, noFont).getTypeface());
    }

    @Test
    public void lifecycleStopAndDestroyReachThePlayerView() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        VimeoPlayerView player = new VimeoPlayerView(controller.get(), null);
        // The player is registered as an observer, so the activity's lifecycle events reach it.
        controller.get().getLifecycle().addObserver(player);

        // Pause alone must leave the web view running; the player reacts to stop, not to pause.
        controller.pause();
        assertFalse(shadowOf(player.playerWebView).wasOnPauseCalled());
        controller.stop();
        assertTrue(shadowOf(player.playerWebView).wasOnPauseCalled());
        assertFalse(shadowOf(player.playerWebView).wasDestroyCalled());
        controller.destroy();
        assertTrue(shadowOf(player.playerWebView).wasDestroyCalled());
        // Destroy also removes the web view from the player, leaving it with no children.
        assertEquals(0, player.getChildCount());
    }

    @Test
    public void lifecycleAdapterSkipsAnyEventCallsAndCallsTheLoggerRefuses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VimeoPlayerView player = new VimeoPlayerView(activity, null);
        VimeoPlayerView_LifecycleAdapter adapter = new VimeoPlayerView_LifecycleAdapter(player);
        MethodCallsLogger logger = new MethodCallsLogger();

        // With the any-event flag set, only handlers for any event run, so this ON_STOP call
        // invokes nothing; the ON_PAUSE call after it has no handler.
        adapter.callMethods(null, Lifecycle.Event.ON_STOP, true, logger);
        adapter.callMethods(null, Lifecycle.Event.ON_PAUSE, false, logger);
        assertFalse(shadowOf(player.playerWebView).wasOnPauseCalled());
        // Pre-approving onDestroy with call type 1 makes the adapter's own approval return false,
        // so the destroy handler is skipped.
        logger.approveCall("onDestroy", 1);
        adapter.callMethods(null, Lifecycle.Event.ON_DESTROY, false, logger);
        assertFalse(shadowOf(player.playerWebView).wasDestroyCalled());
        // With a null logger no approval is checked, and the destroy handler runs.
        adapter.callMethods(null, Lifecycle.Event.ON_DESTROY, false, null);
        assertTrue(shadowOf(player.playerWebView).wasDestroyCalled());
    }

    @Test
    public void bowlerRowsShowEachBowlersFigures() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The figures sit in a nested attributes object, and each is bound to its own column as
        // text.
        LivePastBowlerModel bowler = new Gson().fromJson("{\"shortName\":\"J Bumrah\",\"attributes\":{\"overs\":\"4\",\"maiden\":\"1\",\"runs\":\"14\",\"wickets\":\"3\",\"econ\":\"3.50\"}}", LivePastBowlerModel.class);
        // The list is copied into an ArrayList, so the adapter is given a mutable list.
        BowlerScoreAdapter adapter = new BowlerScoreAdapter(activity, new ArrayList<>(List.of(bowler)));
        BowlerScoreAdapter.BowlerViewHolder row = adapter.createViewHolder(parentList(activity), 0);
        adapter.bindViewHolder(row, 0);

        assertEquals("J Bumrah", row.nameView.getText().toString());
        assertEquals("4", row.oversView.getText().toString());
        assertEquals("1", row.maidensView.getText().toString());
        assertEquals("14", row.runsView.getText().toString());
        assertEquals("3", row.wicketsView.getText().toString());
        assertEquals("3.50", row.econRateView.getText().toString());
    }
}
