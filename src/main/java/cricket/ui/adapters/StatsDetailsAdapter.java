/*
 * Fills the stats table's rows. onCreateViewHolder inflates a row and caches its five TextViews,
 * and onBindViewHolder decides for each row which StateInfoModel fields go into the label and the
 * four value cells. That choice rests only on statsModel's title, compared against string
 * resources on every bind, so one adapter serves every batting and bowling category. The list and
 * statsModel are shared with the caller and read at bind time; the holders keep no data between
 * binds.
 */
package cricket.ui.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrabex.cricketlive.livecrickettv.cricketlivetv.R;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.model.StateInfoModel;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.model.StatsModel;

import lib.app.main.base.core.util.AppUtils;

import java.util.List;

/**
 * Binds one stats-table row per StateInfoModel. Which fields fill the four value columns depends
 * on the title of statsModel.
 */
public class StatsDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used both as the inflation context and as the source of the localized titles compared in
     * onBindViewHolder.
     */
    public Activity activity;
    public List<StateInfoModel> stateInfoList;
    /**
     * Only its title is read here, and that title decides the column mapping for every row.
     */
    public StatsModel statsModel;

    /**
     * The list is stored as given, not copied. Changes to it show up only after the caller
     * notifies the adapter.
     */
    public StatsDetailsAdapter(Activity activity, List<StateInfoModel> statesInfo, StatsModel statsModel) {
        this.activity = activity;
        this.stateInfoList = statesInfo;
        // statsModel must have a non-null title, since the first bind calls
        // getTitle().equalsIgnoreCase and would throw otherwise.
        this.statsModel = statsModel;
    }

    @Override
    public int getItemCount() {
        // The row count always follows the list size. A null list throws here.
        return this.stateInfoList.size();
    }

    // The columns shown depend on which statistic the table lists.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Declared without a value. Java's definite-assignment rule guarantees that every path
        // reaching the final setText has set it.
        String lastColumnText;
        // The cast holds because onCreateViewHolder only ever creates StatsViewHolder; any other
        // holder type would throw ClassCastException here.
        StatsViewHolder holder = (StatsViewHolder) viewHolder;
        // position runs from 0 to getItemCount()-1, which RecyclerView derives from this list's
        // size.
        StateInfoModel statesInfoModel = this.stateInfoList.get(position);
        // Titles are matched case-insensitively against string resources, so the match uses the
        // resource text of the current locale.
        if (this.statsModel.getTitle().equalsIgnoreCase(this.activity.getString(R.string.most_runs))) {
            // The counts are ints, so String.valueOf is needed; setText(int) would treat the
            // number as a resource id.
            holder.matchesView.setText(String.valueOf(statesInfoModel.getMatches()));
            holder.inningsView.setText(String.valueOf(statesInfoModel.getInnings()));
            holder.runsView.setText(String.valueOf(statesInfoModel.getRuns()));
            // For most runs, the last column is the average and the label shows the team, not the
            // player.
            lastColumnText = statesInfoModel.getAvg();
            holder.teamLabel.setText(statesInfoModel.getTeam());
        }else if (this.statsModel.getTitle().equalsIgnoreCase(this.activity.getString(R.string.highest_score))) {
            // Highest score reuses the M/I/R columns for runs, balls and strike rate. The last
            // column shows the opponent's short name.
            holder.teamLabel.setText(statesInfoModel.getPlayerName());
            holder.matchesView.setText(String.valueOf(statesInfoModel.getRuns()));
            holder.inningsView.setText(String.valueOf(statesInfoModel.getBalls()));
            holder.runsView.setText(String.valueOf(statesInfoModel.getSr()));
            lastColumnText = statesInfoModel.getOpponentShortName();
        } else {
            // All batting titles share matches, innings and runs. Only the last column changes.
            if (!this.statsModel.getTitle().equalsIgnoreCase(this.activity.getString(R.string.best_batting_average)) && !this.statsModel.getTitle().equalsIgnoreCase(this.activity.getString(R.string.best_batting_strike_rate)) && !this.statsModel.getTitle().equalsIgnoreCase(this.activity.getString(R.string.most_hundreds)) && !this.statsModel.getTitle().equalsIgnoreCase(this.activity.getString(R.string.most_fifties)) && !this.statsModel.getTitle().equalsIgnoreCase(this.activity.getString(R.string.most_fours)) && !this.statsModel.getTitle().equalsIgnoreCase(this.activity.getString(R.string.most_sixes))) {
                // All bowling titles except best bowling share maidens, overs and wickets.
                if (!this.statsModel.getTitle().equalsIgnoreCase(this.activity.getString(R.string.most_wickets)) && !this.statsModel.getTitle().equalsIgnoreCase(this.activity.getString(R.string.best_bowling_average)) && !this.statsModel.getTitle().equalsIgnoreCase(this.activity.getString(R.string.most_5_wickets_haul)) && !this.statsModel.getTitle().equalsIgnoreCase(this.activity.getString(R.string.best_economy)) && !this.statsModel.getTitle().equalsIgnoreCase(this.activity.getString(R.string.best_bowling_strike_rate))) {
                    // Best bowling shows figures as "wickets-runs", so 5 wickets for 20 runs reads
                    // "5-20". It hides the last two columns and returns before the shared average
                    // write.
                    if (this.statsModel.getTitle().equalsIgnoreCase(this.activity.getString(R.string.best_bowling))) {
                        holder.teamLabel.setText(statesInfoModel.getPlayerName());
                        holder.matchesView.setText(String.valueOf(statesInfoModel.getOpponentShortName()));
                        holder.inningsView.setText(statesInfoModel.getWickets() + "-" + statesInfoModel.getRuns());
                        holder.runsView.setVisibility(View.GONE);
                        holder.averageView.setVisibility(View.GONE);
                        return;
                    }
                    // A title that matches no known statistic binds nothing.
                    return;
                }else {
                    // Bowling rows label the player, not the team, and put maidens in the M cell.
                    holder.teamLabel.setText(statesInfoModel.getPlayerName());
                    holder.matchesView.setText(String.valueOf(statesInfoModel.getMaidens()));
                    // If the balls-to-overs conversion throws, the error is logged and the column
                    // is blanked, so the rest of the row still binds.
                    try {
                        // The ball count goes in raw; the overs cell shows whatever
                        // AppUtils.ballsToOvers returns for it.
                        holder.inningsView.setText(AppUtils.ballsToOvers(statesInfoModel.getBalls()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        holder.inningsView.setText("");
                    } 
                    // In bowling tables the R cell holds wickets.
                    holder.runsView.setText(String.valueOf(statesInfoModel.getWickets()));
                    // This picks only the last cell. Most wickets and best bowling average both
                    // reach the average branch.
                    if (this.statsModel.getTitle().equalsIgnoreCase(this.activity.getString(R.string.most_5_wickets_haul))) {
                        // Trace for most 5 wickets haul: it is excluded from the batting list and
                        // found in the bowling list, so the row shows maidens, overs, wickets and
                        // the haul count.
                        lastColumnText = String.valueOf(statesInfoModel.getWktHauls());
                    } else if (this.statsModel.getTitle().equalsIgnoreCase(this.activity.getString(R.string.best_economy))) {
                        // Economy arrives as a string and is shown unchanged.
                        lastColumnText = statesInfoModel.getEcon();
                    } else if (!this.statsModel.getTitle().equalsIgnoreCase(this.activity.getString(R.string.best_bowling_strike_rate))) {
                        lastColumnText = statesInfoModel.getAvg();
                    } else {
                        lastColumnText = statesInfoModel.getSr();
                    }
                }
            } else {
                // Unlike most runs, which labels the team, these titles put the player's name in
                // the label.
                holder.teamLabel.setText(statesInfoModel.getPlayerName());
                holder.matchesView.setText(String.valueOf(statesInfoModel.getMatches()));
                holder.inningsView.setText(String.valueOf(statesInfoModel.getInnings()));
                holder.runsView.setText(String.valueOf(statesInfoModel.getRuns()));
                // Best batting strike rate shows the strike rate. Best batting average falls
                // through to the average below.
                if (!this.statsModel.getTitle().equalsIgnoreCase(this.activity.getString(R.string.best_batting_strike_rate))) {
                    // The count cells come from ints and need String.valueOf, while avg and sr are
                    // already strings.
                    if (this.statsModel.getTitle().equalsIgnoreCase(this.activity.getString(R.string.most_hundreds))) {
                        lastColumnText = String.valueOf(statesInfoModel.getHundreds());
                    } else if (this.statsModel.getTitle().equalsIgnoreCase(this.activity.getString(R.string.most_fifties))) {
                        lastColumnText = String.valueOf(statesInfoModel.getFifties());
                    } else if (this.statsModel.getTitle().equalsIgnoreCase(this.activity.getString(R.string.most_fours))) {
                        // Trace for most fours: it is neither most runs nor highest score, it is
                        // found in the batting list, and it is not strike rate, hundreds or
                        // fifties, so the last cell gets the fours count.
                        lastColumnText = String.valueOf(statesInfoModel.getFours());
                    } else if (!this.statsModel.getTitle().equalsIgnoreCase(this.activity.getString(R.string.most_sixes))) {
                        lastColumnText = statesInfoModel.getAvg();
                    } else {
                        lastColumnText = String.valueOf(statesInfoModel.getSixes());
                    }
                } else {
                    lastColumnText = statesInfoModel.getSr();
                }
            }
        }
        // Every branch that reaches here has assigned lastColumnText. Best bowling and unmatched titles
        // return earlier.
        holder.averageView.setText(lastColumnText);
    }

    /**
     * viewType is ignored; every row uses the same layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with the parent for layout params but not attached. RecyclerView attaches the
        // row itself.
        return new StatsViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.row_stats_table, viewGroup, false));
    }

    /**
     * Caches the five row views once per holder. What each column means is decided at bind time.
     */
    public static class StatsViewHolder extends RecyclerView.ViewHolder {
        /**
         * Public so onBindViewHolder can set them directly. The ids map to the M, I, R and average
         * cells of the row layout.
         */
        public TextView averageView;
        public TextView inningsView;
        public TextView matchesView;
        public TextView runsView;
        public TextView teamLabel;

        public StatsViewHolder(View view) {
            super(view);
            this.teamLabel = view.findViewById(R.id.tvTeamStats);
            this.matchesView = view.findViewById(R.id.tvMValue);
            this.inningsView = view.findViewById(R.id.tvIValue);
            this.runsView = view.findViewById(R.id.tvRValue);
            this.averageView = view.findViewById(R.id.tvAvgValue);
        }
    }
}
