/*
 * Shows a points table in a RecyclerView, one row per Team, taking each cell's text from the
 * team's getPointsRowValues list by fixed index. Each bind first blanks all seven cells and then
 * fills only those whose index exists, so short or missing lists end up as blank cells instead of
 * failing.
 */
package cricket.ui.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrabex.cricketlive.livecrickettv.cricketlivetv.R;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.model.Team;

import java.util.List;

public class PointsTableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    public List<Team> teams;

    public PointsTableAdapter(Activity activity, List<Team> teams) {
        this.activity = activity;
        this.teams = teams;
    }

    @Override
    public int getItemCount() {
        // The row count is the number of teams; the values list is read per bind and does not
        // affect how many rows appear.
        return teams.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // The cast holds because onCreateViewHolder only ever makes a PointsViewHolder.
        PointsViewHolder holder = (PointsViewHolder) viewHolder;
        List<String> pointsValues = teams.get(position).getPointsRowValues();
        // Every field is cleared first, so a recycled row shows none of another team's values.
        for (TextView view : new TextView[]{holder.teamView, holder.matchesPlayedView, holder.winsView, holder.lossesView, holder.noResultView, holder.netRunRateView, holder.pointsView}) {
            view.setText("");
        }

        // A null or empty list leaves the whole row blank.
        if (pointsValues != null && pointsValues.size() > 0) {

            // Each field is set only if its index exists. For example, 5 values fill team, played,
            // wins and losses, and the other three views stay blank.
            if (pointsValues.size() >= 2) {
                // Index 0 is never shown, and the team cell reads index 1. A list with one value
                // passes the outer check but fills nothing; a list of eight or more fills every
                // cell and ignores anything past index 7.
                holder.teamView.setText(pointsValues.get(1));
            }

            if (pointsValues.size() > 2) {
                holder.matchesPlayedView.setText(pointsValues.get(2));
            }

            if (pointsValues.size() > 3) {
                holder.winsView.setText(pointsValues.get(3));
            }

            if (pointsValues.size() > 4) {
                holder.lossesView.setText(pointsValues.get(4));
            }

            if (pointsValues.size() > 5) {
                holder.noResultView.setText(pointsValues.get(5));
            }

            if (pointsValues.size() > 6) {
                holder.netRunRateView.setText(pointsValues.get(6));
            }

            if (pointsValues.size() > 7) {
                holder.pointsView.setText(pointsValues.get(7));
            }

        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Every position uses the same row_point_table layout, since getItemViewType is not
        // overridden.
        View view = LayoutInflater.from(activity).inflate(R.layout.row_point_table, viewGroup, false);
        return new PointsViewHolder(view);
    }


    /**
     * Holds the seven cell views, which map in order to indexes 1 to 7 of the values list.
     */
    public static class PointsViewHolder extends RecyclerView.ViewHolder {

        public TextView teamView;
        public TextView matchesPlayedView;
        public TextView winsView;
        public TextView lossesView;
        public TextView noResultView;
        public TextView netRunRateView;
        public TextView pointsView;

        public PointsViewHolder(@NonNull View itemView) {
            super(itemView);

            teamView = itemView.findViewById(R.id.tvTeamValue);
            matchesPlayedView = itemView.findViewById(R.id.tvPValue);
            winsView = itemView.findViewById(R.id.tvWValue);
            lossesView = itemView.findViewById(R.id.tvLValue);
            noResultView = itemView.findViewById(R.id.tvNRValue);
            netRunRateView = itemView.findViewById(R.id.tvNRRValue);
            pointsView = itemView.findViewById(R.id.tvPTSValue);

        }
    }
}
