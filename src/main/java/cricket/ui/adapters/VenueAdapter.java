/*
 * Binds a list of venue models into RecyclerView rows that show a title, a place and an image.
 * onCreateViewHolder builds the holder that caches those three views once, and onBindViewHolder
 * fills them for each position.
 */
package cricket.ui.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrabex.cricketlive.livecrickettv.cricketlivetv.R;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.model.VenueModel;

import com.bumptech.glide.Glide;

import java.util.List;

public class VenueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public List<VenueModel> venueModels;

    public VenueAdapter(Activity activity, List<VenueModel> venueModels) {
        this.activity = activity;
        this.venueModels = venueModels;
    }

    @Override
    public int getItemCount() {
        return this.venueModels.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder returns a VenueViewHolder for every view type,
        // so adding another holder type would break this cast.
        VenueViewHolder holder = (VenueViewHolder) viewHolder;
        VenueModel venueModel = this.venueModels.get(position);
        // A null name or place skips its setText call rather than writing null into the view.
        if (venueModel.getName() != null) {
            holder.titleView.setText(venueModel.getName());
        }
        if (venueModel.getPlace() != null) {
            holder.placeView.setText(venueModel.getPlace());
        }
        // The image is loaded whenever the venue has one, with or without a place.
        if (venueModel.getImg() != 0) {
            // Glide.with(activity) ties the image request to that activity's lifecycle.
            Glide.with(this.activity).load(venueModel.getImg()).into(holder.imageView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates from the activity rather than the parent's context, and attachToRoot false
        // leaves attaching the row to RecyclerView.
        return new VenueViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.row_venue, viewGroup, false));
    }

    public static class VenueViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView placeView;
        public TextView titleView;

        public VenueViewHolder(View view) {
            super(view);
            this.titleView = view.findViewById(R.id.tvVenueTitle);
            this.placeView = view.findViewById(R.id.tvVenuePlace);
            this.imageView = view.findViewById(R.id.ivVenueImage);
        }
    }
}
