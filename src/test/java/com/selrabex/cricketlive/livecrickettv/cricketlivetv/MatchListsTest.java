/*
 * Robolectric tests of the match lists and the match details screen. The lists fetch from the stub
 * server and show matches with ad rows. A tapped match is saved and shown on the details screen,
 * and a failed fetch shows the alert. The two adapters are also checked outside any screen for
 * view types, row text, date formats and the ad row's reload on scroll.
 */
package com.selrabex.cricketlive.livecrickettv.cricketlivetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.activity.ComSeriesActivity;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.activity.LiveMatchesActivity;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.activity.MatchDetailsActivity;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.activity.MatchListActivity;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.activity.UpcomingMatchesActivity;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.common.Constants;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.model.CompletedMatchesModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import cricket.ui.adapters.LiveMatchesAdapter;
import cricket.ui.adapters.MyMatchesAdapter;
import lib.app.main.base.core.util.AppPreferences;
import lib.app.main.base.core.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class MatchListsTest extends AppTestSupport {

    /**
     * Waits until the screen has set an adapter, then lays the list out so its rows are bound and
     * can be found by position.
     */
    private static <T extends MatchListActivity> T openList(Class<T> screen) throws InterruptedException {
        T list = Robolectric.buildActivity(screen).setup().get();
        idleUntil(() -> list.matchesRecycler.getAdapter() != null);
        layOut(list.matchesRecycler);
        return list;
    }

    /**
     * Builds a match from JSON text; any field left out keeps its default.
     */
    private static CompletedMatchesModel match(String json) {
        return new Gson().fromJson(json, CompletedMatchesModel.class);
    }

    private static RecyclerView.ViewHolder bind(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, RecyclerView parent, int position) {
        // Creates a holder of the view type for that position and binds it without any layout, so
        // rows can be checked one at a time.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void upcomingListShowsTheServersMatchesAndAnAdRow() throws Exception {
        saveConfig();
        UpcomingMatchesActivity list = openList(UpcomingMatchesActivity.class);

        RecyclerView.Adapter<?> adapter = list.matchesRecycler.getAdapter();
        assertTrue(adapter instanceof MyMatchesAdapter);
        // Three items come from the stub's upcoming data, and position 1 is bound as an ad row.
        assertEquals(3, adapter.getItemCount());
        TextView team1 = list.matchesRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvMatchesTeam1);
        assertEquals("Mumbai Indians", team1.getText().toString());
        assertTrue(list.matchesRecycler.findViewHolderForAdapterPosition(1) instanceof MyMatchesAdapter.MyAdViewHolder);
    }

    @Test
    public void aTappedMatchIsSavedAndShownInDetails() throws Exception {
        // No config is saved here, yet the rows still show and can be tapped.
        ComSeriesActivity list = openList(ComSeriesActivity.class);
        // The tap saves the match and starts the details screen, which reads the saved match back.
        list.matchesRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlMatches).performClick();

        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(MatchDetailsActivity.class.getName(), next.getComponent().getClassName());
        MatchDetailsActivity details = Robolectric.buildActivity(MatchDetailsActivity.class, next).setup().get();
        assertEquals("Final", details.matchNameView.getText().toString());
        assertEquals("Kolkata Knight Riders", details.team1View.getText().toString());
        assertEquals("M. A. Chidambaram Stadium, Chennai", details.venueView.getText().toString());
        // Both teams have players, so the players block shows.
        assertEquals(View.VISIBLE, details.teamPlayersLayout.getVisibility());
        assertEquals(3, details.team2Adapter.getItemCount());
    }

    @Test
    public void detailsHidePlayersWhenATeamHasNone() throws Exception {
        // The match is saved directly with an empty team 2 list; details opens with no intent
        // extras and still reads it.
        AppPreferences.saveCompletedMatch(match("{\"type\":\"0\",\"matchName\":\"Match 9\",\"team1Player\":[\"Rohit Sharma\"],\"team2Player\":[]}"));
        MatchDetailsActivity details = Robolectric.buildActivity(MatchDetailsActivity.class).setup().get();

        assertEquals("Match 9", details.matchNameView.getText().toString());
        // One empty team is enough to hide the players block.
        assertEquals(View.GONE, details.teamPlayersLayout.getVisibility());
    }

    @Test
    public void liveListShowsShortNamesAndTheFormattedStartTime() throws Exception {
        // The live list uses its own adapter, which shows short names and the start time rewritten
        // to the display format.
        LiveMatchesActivity list = openList(LiveMatchesActivity.class);

        assertTrue(list.matchesRecycler.getAdapter() instanceof LiveMatchesAdapter);
        View row = list.matchesRecycler.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("RR", ((TextView) row.findViewById(R.id.tvMatchesTeam1)).getText().toString());
        assertEquals("SRH", ((TextView) row.findViewById(R.id.tvTeamName2)).getText().toString());
        assertEquals("16 Dec 2026 | 07:30 PM", ((TextView) row.findViewById(R.id.tvDate)).getText().toString());
        // Both flags get an image.
        assertNotNull(((ImageView) row.findViewById(R.id.ivFlagImg1)).getDrawable());
        assertNotNull(((ImageView) row.findViewById(R.id.ivFlagImg2)).getDrawable());
    }

    @Test
    public void failedFetchShowsTheAlert() throws Exception {
        // The server's only data is this one file, so the upcoming fetch finds none of its data
        // and fails.
        serveOnly("matches/other.json", "[]");
        UpcomingMatchesActivity list = Robolectric.buildActivity(UpcomingMatchesActivity.class).setup().get();

        // Waits until the progress dialog is gone; by then the latest alert holds the error
        // message, and no adapter was ever set.
        awaitAnswer();
        assertEquals(list.getString(R.string.something_went_wrong_try_agains), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(list.matchesRecycler.getAdapter());
    }

    @Test
    public void viewTypesFollowTheItemType() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView parent = parentList(activity);
        // Types "0", "1" and an unhandled "2" are bound through both adapters.
        ArrayList<CompletedMatchesModel> items = new ArrayList<>(List.of(match("{\"type\":\"0\"}"), match("{\"type\":\"1\"}"), match("{\"type\":\"2\",\"team1\":\"India\"}")));
        MyMatchesAdapter myMatches = new MyMatchesAdapter(activity, items, (destination, position) -> { }, parent);
        LiveMatchesAdapter liveMatches = new LiveMatchesAdapter(activity, items, (destination, position) -> { }, parent);

        for (RecyclerView.Adapter<RecyclerView.ViewHolder> adapter : List.<RecyclerView.Adapter<RecyclerView.ViewHolder>>of(myMatches, liveMatches)) {
            assertEquals(0, adapter.getItemViewType(0));
            assertEquals(1, adapter.getItemViewType(1));
            // An unknown type gets view type 121 and binds like a match row with an empty team
            // name.
            assertEquals(121, adapter.getItemViewType(2));
            View unknown = bind(adapter, parent, 2).itemView;
            assertEquals("", ((TextView) unknown.findViewById(R.id.tvMatchesTeam1)).getText().toString());
        }
        // For an unknown row MyMatchesAdapter uses its match holder, while LiveMatchesAdapter
        // binds type 1 as its ad holder.
        assertTrue(bind(myMatches, parent, 2) instanceof MyMatchesAdapter.MyMatchViewHolder);
        assertTrue(bind(liveMatches, parent, 1) instanceof LiveMatchesAdapter.LiveAdViewHolder);
    }

    @Test
    public void myMatchRowsShowInitialsAndDropOnlyTheExactIstSuffix() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView parent = parentList(activity);
        ArrayList<CompletedMatchesModel> items = new ArrayList<>(List.of(
                match("{\"type\":\"0\",\"team1\":\"India\",\"team2\":\"Denmark\",\"date\":\"1 Apr 2024\",\"time\":\"7:30 PM IST.\"}"),
                match("{\"type\":\"0\",\"team1\":\"India\",\"team2\":\"Denmark\",\"date\":\"1 Apr 2024\",\"time\":\"7:30 PM IST\"}")));
        MyMatchesAdapter adapter = new MyMatchesAdapter(activity, items, (destination, position) -> { }, parent);

        MyMatchesAdapter.MyMatchViewHolder row = (MyMatchesAdapter.MyMatchViewHolder) bind(adapter, parent, 0);
        // Team names show as their first letters, so "India" gives "I".
        assertEquals("I", row.team1FullName.getText().toString());
        assertEquals("D", row.team2FullName.getText().toString());
        // Only the exact suffix "IST." is dropped: "7:30 PM IST." becomes "7:30 PM " with its
        // trailing space, while "7:30 PM IST" stays whole.
        assertEquals("1 Apr 2024 | 7:30 PM ", row.date.getText().toString());
        row = (MyMatchesAdapter.MyMatchViewHolder) bind(adapter, parent, 1);
        assertEquals("1 Apr 2024 | 7:30 PM IST", row.date.getText().toString());
    }

    @Test
    public void startTimesAreFormattedAndUnparsableOnesKept() {
        // "2027-03-22T19:30:00" becomes "22 Mar 2027 | 07:30 PM", while "soon" fails to parse and
        // comes back unchanged.
        assertEquals("22 Mar 2027 | 07:30 PM", AppUtils.formatDate(Constants.SERVER_DATE_FORMAT, Constants.DISPLAY_DATE_FORMAT, "2027-03-22T19:30:00"));
        assertEquals("soon", AppUtils.formatDate(Constants.SERVER_DATE_FORMAT, Constants.DISPLAY_DATE_FORMAT, "soon"));
    }

    @Test
    public void adRowReloadsOnceWhenScrollingComesToRest() throws Exception {
        saveConfig();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView parent = parentList(activity);
        ArrayList<CompletedMatchesModel> items = new ArrayList<>(List.of(match("{\"type\":\"1\"}")));
        LiveMatchesAdapter adapter = new LiveMatchesAdapter(activity, items, (destination, position) -> { }, parent);
        LiveMatchesAdapter.LiveAdViewHolder adRow = (LiveMatchesAdapter.LiveAdViewHolder) bind(adapter, parent, 0);
        // Bound with a config saved, the ad row's container stays hidden until scrolling stops.
        assertEquals(View.GONE, adRow.adContainer.getVisibility());

        // setScrollState is private; calling it by reflection fires the scroll listeners' state
        // change, as real scrolling would.
        Method setScrollState = RecyclerView.class.getDeclaredMethod("setScrollState", int.class);
        setScrollState.setAccessible(true);
        setScrollState.invoke(parent, RecyclerView.SCROLL_STATE_SETTLING);
        // Settling is not rest, so no ad is shown yet.
        assertFalse(adapter.adShown);
        setScrollState.invoke(parent, RecyclerView.SCROLL_STATE_IDLE);
        // Coming to rest loads the ad once and shows the container.
        assertTrue(adapter.adShown);
        assertEquals(View.VISIBLE, adRow.adContainer.getVisibility());

        ((FrameLayout) adRow.placeholder).removeAllViews();
        // With the placeholder emptied, another drag and rest loads nothing more, since the ad was
        // already shown.
        setScrollState.invoke(parent, RecyclerView.SCROLL_STATE_DRAGGING);
        setScrollState.invoke(parent, RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(0, adRow.placeholder.getChildCount());
        // Settling sets adShown back to false.
        setScrollState.invoke(parent, RecyclerView.SCROLL_STATE_SETTLING);
        assertFalse(adapter.adShown);
    }

    @Test
    public void rebindingAnAdRowKeepsOneScrollListener() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView parent = parentList(activity);
        ArrayList<CompletedMatchesModel> items = new ArrayList<>(List.of(match("{\"type\":\"1\"}")));
        // Reads RecyclerView's private listener list to count the listeners the adapters
        // registered.
        Field scrollListeners = RecyclerView.class.getDeclaredField("mScrollListeners");
        scrollListeners.setAccessible(true);

        for (RecyclerView.Adapter<RecyclerView.ViewHolder> adapter : List.<RecyclerView.Adapter<RecyclerView.ViewHolder>>of(
                new MyMatchesAdapter(activity, items, (destination, position) -> { }, parent),
                new LiveMatchesAdapter(activity, items, (destination, position) -> { }, parent))) {
            // Cleared before each adapter, so the count covers only that adapter's bindings.
            parent.clearOnScrollListeners();
            RecyclerView.ViewHolder adRow = bind(adapter, parent, 0);
            adapter.bindViewHolder(adRow, 0);
            adapter.bindViewHolder(adRow, 0);
            // Three binds of the same ad row leave one listener, not three.
            assertEquals(1, ((List<?>) scrollListeners.get(parent)).size());
        }
    }
}
