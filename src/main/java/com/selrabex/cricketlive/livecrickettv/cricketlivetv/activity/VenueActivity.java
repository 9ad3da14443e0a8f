/*
 * Builds an in-memory list of grounds and shows it. onCreate calls initViews, which prepares the
 * recycler, fills venues through loadVenueData and only then attaches VenueAdapter. Nothing is
 * fetched from the network.
 */
package com.selrabex.cricketlive.livecrickettv.cricketlivetv.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.selrabex.cricketlive.livecrickettv.cricketlivetv.R;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.model.VenueModel;

import cricket.ui.adapters.VenueAdapter;
import lib.app.main.base.core.ui.BaseActivity;
import lib.app.main.base.core.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists a fixed set of grounds, each with its place and picture.
 */
public class VenueActivity extends BaseActivity {
    public Activity activity;
    public RecyclerView venueRecyclerView;
    /**
     * Each loadVenueData call appends to this list, so calling it twice would list every ground
     * twice.
     */
    public List<VenueModel> venues = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_venue);
        activity = this;
        initViews();
    }

    public final void initViews() {
        // The arrow goes through onBackPressed, so it closes the screen just as the Back key does.
        findViewById(R.id.ivBackArrow).setOnClickListener(view -> onBackPressed());
        venueRecyclerView = findViewById(R.id.rvVenue);
        AppUtils.setupRecyclerView(activity, venueRecyclerView);
        // Filled before the adapter is created, so the first layout already has all nine rows and
        // no notify call is needed.
        loadVenueData();
        venueRecyclerView.setAdapter(new VenueAdapter(activity, venues));
    }

    /**
     * Appends the fixed grounds; the adapter shows them in this order.
     */
    public final void loadVenueData() {
        addVenue("Wankhede Stadium", "Mumbai");
        addVenue("Eden Gardens", "Kolkata");
        addVenue("M. Chinnaswamy Stadium", "Bengaluru");
        addVenue("M. A. Chidambaram Stadium", "Chennai");
        addVenue("Arun Jaitley Stadium", "Delhi");
        addVenue("Rajiv Gandhi International Stadium", "Hyderabad");
        addVenue("Narendra Modi Stadium", "Ahmedabad");
        addVenue("Sawai Mansingh Stadium", "Jaipur");
        addVenue("Dubai International Cricket Stadium", "Dubai");
    }

    /**
     * Every ground gets the same drawable, so only name and place tell the rows apart.
     */
    public final void addVenue(String name, String place) {
        VenueModel venue = new VenueModel();
        venue.setName(name);
        venue.setPlace(place);
        venue.setImg(R.drawable.ic_venue);
        venues.add(venue);
    }
}
