/*
 * Renders a flat list of StatsModel items as a sectioned RecyclerView: items flagged as headers
 * become header rows, and the rest become tappable child rows, with both kinds showing the model's
 * title. getItemViewType picks 0 or 2, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder casts the holder by that type. Taps on a child row pass its model to the
 * StatsClickListener when one is given.
 */
package cricket.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrabex.cricketlive.livecrickettv.cricketlivetv.R;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.model.StatsModel;

import java.util.List;

public class StatsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<StatsModel> stats;

    public StatsClickListener listener;

    /**
     * listener may be null, which leaves child rows without tap handling.
     */
    public StatsAdapter(List<StatsModel> stats, StatsClickListener listener) {
        this.stats = stats;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return stats.size();
    }

    @Override
    public int getItemViewType(int position) {
        StatsModel statsModel = stats.get(position);

        // 0 = header row, 2 = child row
        return statsModel.isHeader() ? 0 : 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The model is read once for both row kinds, and only its title is shown.
        StatsModel model = stats.get(position);

        switch (viewHolder.getItemViewType()) {

            case 0:
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
                headerViewHolder.headerTitle.setText(model.getTitle());
                break;

            case 2:
                ChildViewHolder childViewHolder = (ChildViewHolder) viewHolder;
                childViewHolder.childText.setText(model.getTitle());

                // With a null listener no click handler is set at all. The lambda captures this
                // bind's model, so a tap reports the item last bound to the row.
                if (listener != null) {
                    childViewHolder.childText.setOnClickListener(v -> listener.onStatClick(model));
                }

                break;

            default:
                break;

        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case 2:
                View childView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.row_child, viewGroup, false);
                return new ChildViewHolder(childView);

            // View type 0 and any unexpected type both get the header layout.
            case 0:
            default:
                View headerView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.row_header, viewGroup, false);
                return new HeaderViewHolder(headerView);

        }
    }

    /**
     * Receives the tapped child's model, not its position.
     */
    public interface StatsClickListener {
        void onStatClick(StatsModel stats);
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView headerTitle;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            headerTitle = itemView.findViewById(R.id.tvHeaderTitle);
        }
    }

    public static class ChildViewHolder extends RecyclerView.ViewHolder {
        public TextView childText;

        public ChildViewHolder(@NonNull View itemView) {
            super(itemView);
            childText = itemView.findViewById(R.id.tvChild);
        }
    }
}
