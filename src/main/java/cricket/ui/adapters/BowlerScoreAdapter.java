/*
 * Shows one row per bowler in a RecyclerView, filling a row_bowler_score layout with the bowler's
 * short name and five figures read from the model's attributes. onCreateViewHolder inflates the
 * row, and the holder looks up its text views once. After that, onBindViewHolder only sets text,
 * so scrolling reuses those lookups. The list passed in is kept by reference, so row count and
 * contents follow that list, and RecyclerView must be notified when it changes.
 */
package cricket.ui.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrabex.cricketlive.livecrickettv.cricketlivetv.R;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.model.LivePastBowlerModel;

import java.util.ArrayList;

public class BowlerScoreAdapter extends RecyclerView.Adapter<BowlerScoreAdapter.BowlerViewHolder> {

    public Activity activity;
    public ArrayList<LivePastBowlerModel> bowlers;

    public BowlerScoreAdapter(Activity activity, ArrayList<LivePastBowlerModel> bowlers) {
        this.activity = activity;
        this.bowlers = bowlers;
    }

    @Override
    public int getItemCount() {
        // The row count is the list size; an empty list shows no rows.
        return bowlers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BowlerViewHolder viewHolder, int position) {
        // Each line below calls getAttributes() again, so that value must be non-null for every
        // bowler or the bind throws.
        LivePastBowlerModel bowlerModel = bowlers.get(position);
        viewHolder.nameView.setText(bowlerModel.getShortName());
        viewHolder.oversView.setText(bowlerModel.getAttributes().getOvers());
        viewHolder.maidensView.setText(bowlerModel.getAttributes().getMaiden());
        viewHolder.runsView.setText(bowlerModel.getAttributes().getRuns());
        viewHolder.wicketsView.setText(bowlerModel.getAttributes().getWickets());
        viewHolder.econRateView.setText(bowlerModel.getAttributes().getEcon());
    }

    @NonNull
    @Override
    public BowlerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself, while the
        // parent still supplies the layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_bowler_score, viewGroup, false);
        return new BowlerViewHolder(view);
    }

    public static class BowlerViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout bowlerLayout;
        public TextView nameView;
        public TextView oversView;
        public TextView maidensView;
        public TextView runsView;
        public TextView wicketsView;
        public TextView econRateView;

        public BowlerViewHolder(@NonNull View itemView) {
            super(itemView);

            // The views are found once per holder, so later binds of a recycled row need no
            // further lookups.
            nameView = itemView.findViewById(R.id.tvBowlerName);
            oversView = itemView.findViewById(R.id.tvOversBowler);
            maidensView = itemView.findViewById(R.id.tvMaidensBowler);
            runsView = itemView.findViewById(R.id.tvRunBowler);
            wicketsView = itemView.findViewById(R.id.tvWicketBowler);
            econRateView = itemView.findViewById(R.id.tvEcoRateBowler);

            bowlerLayout = itemView.findViewById(R.id.llBowler);

        }
    }
}
