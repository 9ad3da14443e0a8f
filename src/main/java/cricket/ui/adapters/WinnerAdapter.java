/*
 * Lists winner records in RecyclerView rows of team, venue and year. Each row's three text views
 * are looked up once in WinnerViewHolder, and onBindViewHolder copies the three model fields into
 * them for the row's position.
 */
package cricket.ui.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrabex.cricketlive.livecrickettv.cricketlivetv.R;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.model.WinnerModel;

import java.util.List;

public class WinnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public List<WinnerModel> winners;

    public WinnerAdapter(Activity activity, List<WinnerModel> winners) {
        this.activity = activity;
        this.winners = winners;
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the list passed in, which is held by reference.
        return this.winners.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast relies on onCreateViewHolder creating only WinnerViewHolder instances.
        WinnerViewHolder holder = (WinnerViewHolder) viewHolder;
        WinnerModel winnerModel = this.winners.get(position);
        // Unlike VenueAdapter, no field is checked for null, and each value is passed straight to
        // setText.
        holder.teamView.setText(winnerModel.getTeamName());
        holder.venueView.setText(winnerModel.getVenue());
        holder.yearView.setText(winnerModel.getYear());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates with the activity as context and attachToRoot false, since RecyclerView adds
        // the row itself.
        return new WinnerViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.row_winner_table, viewGroup, false));
    }

    public static class WinnerViewHolder extends RecyclerView.ViewHolder {
        public TextView teamView;
        public TextView venueView;
        public TextView yearView;

        public WinnerViewHolder(View view) {
            super(view);
            this.teamView = view.findViewById(R.id.tvTeamValue);
            this.venueView = view.findViewById(R.id.tvVValue);
            this.yearView = view.findViewById(R.id.tvWYear);
        }
    }
}
