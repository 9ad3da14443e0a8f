/*
 * Robolectric tests cover the points table, the stats category list and its detail lists, the
 * winners list and the venues list, with answers served by the test server. openDetails builds a
 * details screen from a category model, waits for the answer and lays out the list. Layout must
 * come before firstRow, because a RecyclerView has no view holders until it has been laid out.
 * Edge-case rows are checked by creating and binding adapters by hand on a parent list, without
 * going through a server. Server overrides and Constants URLs set in a test stay in place for the
 * rest of that test, so later screens in the same test see them.
 */
package com.selrabex.cricketlive.livecrickettv.cricketlivetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.activity.PointTableActivity;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.activity.StatsActivity;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.activity.StatsDetailsActivity;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.activity.VenueActivity;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.activity.WinnerActivity;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.common.Constants;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.model.StateInfoModel;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.model.StatsModel;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.model.Team;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.model.VenueModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;

import cricket.ui.adapters.PointsTableAdapter;
import cricket.ui.adapters.StatsDetailsAdapter;
import cricket.ui.adapters.VenueAdapter;
import lib.app.main.base.core.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class StatsPointsWinnersVenuesTest extends AppTestSupport {

    /**
     * The cast assumes the id belongs to a TextView; any other view type throws
     * ClassCastException.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Matches a category by its localized title string; get() throws NoSuchElementException when
     * no title matches.
     */
    private static StatsModel category(StatsActivity stats, int titleId) {
        return stats.statsList.stream().filter(model -> model.getTitle().equals(stats.getString(titleId))).findFirst().get();
    }

    /**
     * The category travels under the "model" key as a Serializable extra, the same key
     * StatsActivity uses when it starts the details screen.
     */
    private static StatsDetailsActivity openDetails(StatsModel category) throws InterruptedException {
        Intent intent = new Intent().putExtra("model", category);
        StatsDetailsActivity details = Robolectric.buildActivity(StatsDetailsActivity.class, intent).setup().get();
        awaitAnswer();
        // Laying out the recycler is needed before firstRow, because view holders only exist after
        // layout.
        layOut(details.pointsRecycler);
        return details;
    }

    /**
     * Throws NullPointerException if the list is empty or has not been laid out, since position 0
     * then has no holder.
     */
    private static View firstRow(RecyclerView list) {
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void pointsTableShowsTheHeadersAndTheFirstGroup() throws Exception {
        PointTableActivity table = Robolectric.buildActivity(PointTableActivity.class).setup().get();
        awaitAnswer();

        // Header texts come from the served headers list, one per column.
        assertEquals("Team", table.teamView.getText().toString());
        assertEquals("NRR", table.netRunRateView.getText().toString());
        assertEquals("PTS", table.pointsView.getText().toString());
        // The row count covers only the first group of the served table.
        assertEquals(3, table.pointsList.getAdapter().getItemCount());
        layOut(table.pointsList);
        assertEquals("Kolkata Knight Riders", text(firstRow(table.pointsList), R.id.tvTeamValue));
        assertEquals("+1.428", text(firstRow(table.pointsList), R.id.tvNRRValue));
    }

    @Test
    public void shortHeaderAndRowListsSetOnlyTheColumnsPresent() throws Exception {
        // The served table has only four headers and no groups, so fewer columns than the screen
        // has are available.
        serveOnly("points/1358696-8018.json", "{\"data\":{\"interactivePoints\":{\"headers\":[\"#\",\"Side\",\"Played\",\"Won\"],\"groups\":[]}}}");
        PointTableActivity table = Robolectric.buildActivity(PointTableActivity.class).setup().get();
        awaitAnswer();
        assertEquals("Side", table.teamView.getText().toString());
        assertEquals("Won", table.winsView.getText().toString());
        // With no fifth header, the losses column keeps its layout's default text.
        assertEquals(table.getString(R.string.lost), table.lossesView.getText().toString());
        // An empty group list leaves the list without an adapter at all, rather than with an empty
        // one.
        assertNull(table.pointsList.getAdapter());

        // A row with four values and a row with none test how binding copes with a short value
        // list.
        Team shortRow = new Gson().fromJson("{\"pointsRowValues\":[\"1\",\"India\",\"7\",\"6\"]}", Team.class);
        Team emptyRow = new Gson().fromJson("{\"pointsRowValues\":[]}", Team.class);
        RecyclerView parent = parentList(table);
        PointsTableAdapter adapter = new PointsTableAdapter(table, List.of(shortRow, emptyRow));
        // createViewHolder and bindViewHolder are the public RecyclerView entry points that call
        // the adapter's create and bind methods.
        PointsTableAdapter.PointsViewHolder row = (PointsTableAdapter.PointsViewHolder) adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(row, 0);
        assertEquals("India", row.teamView.getText().toString());
        assertEquals("6", row.winsView.getText().toString());
        // A missing value binds as empty text instead of throwing on a short list.
        assertEquals("", row.lossesView.getText().toString());
        adapter.bindViewHolder(row, 1);
        // The empty row reuses the same holder and clears the team text it held from the first
        // bind.
        assertEquals("", row.teamView.getText().toString());
    }

    @Test
    public void pointsTableScreenOpensWhileTheServerHasNotAnswered() throws Exception {
        PointTableActivity table;
        // A loopback socket with backlog 1 accepts the connection but never replies, so the
        // request stays pending while the progress dialog is showing.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Constants.POINTS_TABLE_URL = "http://127.0.0.1:" + silent.getLocalPort() + "/graphql";
            table = Robolectric.buildActivity(PointTableActivity.class).setup().get();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        }
        // Once the socket is closed the request fails, and the table is left with no adapter.
        awaitAnswer();
        assertNull(table.pointsList.getAdapter());
    }

    @Test
    public void statsListsTheCategoriesAndARowOpensItsDetails() throws Exception {
        StatsActivity stats = Robolectric.buildActivity(StatsActivity.class).setup().get();
        layOut(stats.statsRecycler);
        // Position 0 is a section header, so the item count below includes header rows as well as
        // categories.
        assertEquals(stats.getString(R.string.batting), text(firstRow(stats.statsRecycler), R.id.tvHeaderTitle));
        assertEquals(16, stats.statsRecycler.getAdapter().getItemCount());

        // Position 1 is the first category row; its child view carries the click that opens the
        // details screen.
        stats.statsRecycler.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvChild).performClick();
        Intent next = shadowOf(stats).getNextStartedActivity();
        assertEquals(StatsDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The category read back from the started intent is passed to openDetails, which builds a
        // fresh intent around it.
        StatsDetailsActivity details = openDetails((StatsModel) next.getSerializableExtra("model"));
        assertEquals(stats.getString(R.string.most_runs), details.titleText.getText().toString());
        assertTrue(details.pointsRecycler.getAdapter() instanceof StatsDetailsAdapter);
        assertEquals(2, details.pointsRecycler.getAdapter().getItemCount());
        assertEquals("RCB", text(firstRow(details.pointsRecycler), R.id.tvTeamStats));
        assertEquals("741", text(firstRow(details.pointsRecycler), R.id.tvRValue));
        assertEquals("61.75", text(firstRow(details.pointsRecycler), R.id.tvAvgValue));
    }

    @Test
    public void detailColumnsFollowTheCategory() throws Exception {
        StatsActivity stats = Robolectric.buildActivity(StatsActivity.class).setup().get();

        View wickets = firstRow(openDetails(category(stats, R.string.most_wickets)).pointsRecycler);
        assertEquals("Harshal Patel", text(wickets, R.id.tvTeamStats));
        // The innings column shows overs in the balls-to-overs format, not a plain count.
        assertEquals("49.3", text(wickets, R.id.tvIValue));
        assertEquals("24", text(wickets, R.id.tvRValue));
        assertEquals("19.12", text(wickets, R.id.tvAvgValue));

        View strikeRate = firstRow(openDetails(category(stats, R.string.best_bowling_strike_rate)).pointsRecycler);
        assertEquals("12.37", text(strikeRate, R.id.tvAvgValue));

        // Best bowling shows team and figures only: the runs and average columns are hidden in
        // each row, and so is the third header label.
        StatsDetailsActivity bestBowling = openDetails(category(stats, R.string.best_bowling));
        View figures = firstRow(bestBowling.pointsRecycler);
        assertEquals("RR", text(figures, R.id.tvMValue));
        assertEquals("5-21", text(figures, R.id.tvIValue));
        assertEquals(View.GONE, figures.findViewById(R.id.tvRValue).getVisibility());
        assertEquals(View.GONE, figures.findViewById(R.id.tvAvgValue).getVisibility());
        assertEquals(View.GONE, bestBowling.findViewById(R.id.tvLabelThird).getVisibility());
    }

    @Test
    public void bowlingStrikeRateRowIsTitledForBowling() {
        StatsActivity stats = Robolectric.buildActivity(StatsActivity.class).setup().get();
        // The category is found by its identifier, so the check holds even when the title text is
        // wrong.
        StatsModel lowestSr = stats.statsList.stream().filter(model -> "lowestSr".equals(model.getIdentify())).findFirst().get();
        assertEquals(stats.getString(R.string.best_bowling_strike_rate), lowestSr.getTitle());

        // balls 27 become overs "4.3" (4 full overs of 6 plus 3 balls), and the strike rate goes
        // into the average column.
        StateInfoModel bowler = new Gson().fromJson("{\"playerName\":\"A\",\"balls\":27,\"wickets\":3,\"avg\":\"20.00\",\"sr\":\"9.00\"}", StateInfoModel.class);
        RecyclerView parent = parentList(stats);
        StatsDetailsAdapter adapter = new StatsDetailsAdapter(stats, List.of(bowler), lowestSr);
        StatsDetailsAdapter.StatsViewHolder row = (StatsDetailsAdapter.StatsViewHolder) adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(row, 0);
        assertEquals("9.00", row.averageView.getText().toString());
        assertEquals("4.3", row.inningsView.getText().toString());
    }

    @Test
    public void ballsAreShownAsOvers() {
        // 27 balls give 4 full overs with 3 left over, 0 gives "0.0", and 120 gives exactly 20
        // overs, so the decimal digit is leftover balls and not a fraction.
        assertEquals("4.3", AppUtils.ballsToOvers(27));
        assertEquals("0.0", AppUtils.ballsToOvers(0));
        assertEquals("20.0", AppUtils.ballsToOvers(120));
    }

    @Test
    public void nonArrayBodyOrAnErrorStatusShowsNoRowsAndTheAlert() throws Exception {
        StatsActivity stats = Robolectric.buildActivity(StatsActivity.class).setup().get();
        // The body is an object where a list is expected, so parsing should fail and show the
        // generic error alert.
        serveOnly("stats/3472/mostRuns.json", "{\"error\":\"not a list\"}");
        StatsDetailsActivity notAList = openDetails(category(stats, R.string.most_runs));
        assertNull(notAList.pointsRecycler.getAdapter());
        assertEquals(stats.getString(R.string.something_went_wrong_try_agains), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Resetting clears the latest dialog, so the next assert cannot pass on the first alert.
        ShadowAlertDialog.reset();

        // The most sixes file is not served after the override, so this request gets an error
        // status.
        StatsDetailsActivity notFound = openDetails(category(stats, R.string.most_sixes));
        assertNull(notFound.pointsRecycler.getAdapter());
        assertEquals(stats.getString(R.string.something_went_wrong_try_agains), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void winnersAreListedNewestFirst() {
        WinnerActivity winners = Robolectric.buildActivity(WinnerActivity.class).setup().get();
        // Fourteen rows are expected; the first row holds the most recent year listed.
        assertEquals(14, winners.winnersRecyclerView.getAdapter().getItemCount());
        layOut(winners.winnersRecyclerView);
        View newest = firstRow(winners.winnersRecyclerView);
        assertEquals("Chennai Super Kings", text(newest, R.id.tvTeamValue));
        assertEquals("Dubai", text(newest, R.id.tvVValue));
        assertEquals("2021", text(newest, R.id.tvWYear));
    }

    @Test
    public void venuesAreListedWithTheirPlaces() throws Exception {
        VenueActivity venues = Robolectric.buildActivity(VenueActivity.class).setup().get();
        assertTrue(venues.venueRecyclerView.getAdapter() instanceof VenueAdapter);
        // Checks only a lower bound, so adding venues does not break the test.
        assertTrue(venues.venueRecyclerView.getAdapter().getItemCount() >= 2);
        layOut(venues.venueRecyclerView);
        View first = firstRow(venues.venueRecyclerView);
        assertEquals("Wankhede Stadium", text(first, R.id.tvVenueTitle));
        assertEquals("Mumbai", text(first, R.id.tvVenuePlace));

        // A venue with an image but no place, to check that binding still completes without a
        // place set.
        VenueModel noPlace = new VenueModel();
        noPlace.setImg(R.drawable.ic_venue);
        VenueAdapter adapter = new VenueAdapter(venues, List.of(noPlace));
        VenueAdapter.VenueViewHolder row = (VenueAdapter.VenueViewHolder) adapter.createViewHolder(parentList(venues), 0);
        adapter.bindViewHolder(row, 0);
        // Passes once the image has been loaded into the view; it does not finish if the image
        // never loads.
        idleUntil(() -> row.imageView.getDrawable() != null);
    }
}
