/*
 * Shows a list of strings in a RecyclerView, one per row. onCreateViewHolder inflates a row and
 * caches its views in a TeamNameViewHolder, and onBindViewHolder writes the string at each
 * position into that holder's text view.
 */
package cricket.ui.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrabex.cricketlive.livecrickettv.cricketlivetv.R;

import java.util.ArrayList;

public class TeamNameAdapter extends RecyclerView.Adapter<TeamNameAdapter.TeamNameViewHolder> {
    public Activity activity;
    public ArrayList<String> names;

    public TeamNameAdapter(Activity activity, ArrayList<String> names) {
        this.activity = activity;
        this.names = names;
    }

    @Override
    public int getItemCount() {
        // The list is held by reference from the constructor, so the count is the size of the
        // caller's list at the moment RecyclerView asks.
        return this.names.size();
    }

    @Override
    public void onBindViewHolder(TeamNameViewHolder teamNameViewHolder, int position) {
        teamNameViewHolder.nameView.setText(this.names.get(position));
    }

    @Override
    public TeamNameViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false lets the parent supply layout params while
        // RecyclerView attaches the row itself.
        return new TeamNameViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_team_member_namelist, viewGroup, false));
    }

    public static class TeamNameViewHolder extends RecyclerView.ViewHolder {
        public View view;
        public TextView nameView;
        public TeamNameViewHolder(View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.tvTeamPlayerName1);
            this.view = itemView.findViewById(R.id.viewTeam1);
        }
    }
}
