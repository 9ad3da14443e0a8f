/*
 * Base of the match-list screens. onCreate sets up the back arrow and the recycler, then, if the
 * network check passes, loadMatches fetches the subclass's path asynchronously. The Retrofit
 * callback hides the progress dialog, stores the body in matches and builds the adapter through
 * createAdapter, which subclasses may override. onItemAction shares the matches field and indexes
 * into it by the position the adapter reports.
 */
package com.selrabex.cricketlive.livecrickettv.cricketlivetv.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrabex.cricketlive.livecrickettv.cricketlivetv.R;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.common.Constants;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.model.CompletedMatchesModel;

import cricket.ui.adapters.LiveMatchesAdapter;
import cricket.ui.adapters.MyMatchesAdapter;
import lib.app.main.base.core.network.ApiClient;
import lib.app.main.base.core.network.ApiService;
import lib.app.main.base.core.ui.BaseActivity;
import lib.app.main.base.core.util.AppPreferences;
import lib.app.main.base.core.util.AppUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * What the upcoming, live and completed match lists share: each fetches its list from the app
 * server, shows it with ad rows, and a tapped match is saved and opened in MatchDetailsActivity.
 */
public abstract class MatchListActivity extends BaseActivity implements MyMatchesAdapter.MyMatchClickListener, LiveMatchesAdapter.MatchClickListener {
    /**
     * Set in onCreate before any other use; the adapters and dialogs take it as their context.
     */
    public Activity activity;
    public RecyclerView matchesRecycler;
    /**
     * Empty until a successful response replaces it. The adapter and onItemAction both read this
     * same list.
     */
    public ArrayList<CompletedMatchesModel> matches = new ArrayList<>();

    /**
     * The list's path below Constants.SERVER_BASE_URL.
     */
    public abstract String getMatchesPath();

    /**
     * The adapter that shows the list; match rows report taps to this screen.
     */
    public RecyclerView.Adapter<RecyclerView.ViewHolder> createAdapter() {
        // Reads matches at call time, so it must run after the response body has been stored.
        return new MyMatchesAdapter(activity, matches, this, matchesRecycler);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_list);
        activity = this;
        findViewById(R.id.ivBackArrow).setOnClickListener(view -> onBackPressed());
        matchesRecycler = findViewById(R.id.rvMatches);
        AppUtils.setupRecyclerView(activity, matchesRecycler);
        // With no network nothing is fetched, and the list stays empty with no adapter set.
        if (AppUtils.isNetworkAvailable(activity, true, false)) {
            loadMatches();
        }
    }

    public final void loadMatches() {
        // Shown before the request is queued; both callback paths hide it.
        AppUtils.showProgressDialog(activity, getString(R.string.loading));
        ApiClient.getClient().create(ApiService.class).getMatches(Constants.SERVER_BASE_URL + getMatchesPath()).enqueue(new Callback<ArrayList<CompletedMatchesModel>>() {
            @Override
            public void onFailure(@NonNull Call<ArrayList<CompletedMatchesModel>> call, @NonNull Throwable t) {
                t.printStackTrace();
                AppUtils.hideProgressDialog();
                AppUtils.showAlertDialog(activity, getString(R.string.app_name), getString(R.string.something_went_wrong_try_agains), true);
            }

            @Override
            public void onResponse(@NonNull Call<ArrayList<CompletedMatchesModel>> call, @NonNull Response<ArrayList<CompletedMatchesModel>> response) {
                AppUtils.hideProgressDialog();
                // A non-success status or a null body shows the same alert as a failed call.
                if (response.isSuccessful() && response.body() != null) {
                    // Assigned before setAdapter because createAdapter passes this field to the
                    // adapter. The reverse order would bind the old, empty list.
                    matches = response.body();
                    matchesRecycler.setAdapter(createAdapter());
                } else {
                    AppUtils.showAlertDialog(activity, getString(R.string.app_name), getString(R.string.something_went_wrong_try_agains), true);
                }
            }
        });
    }

    @Override
    public void onItemAction(String destination, int position) {
        // The match is saved before the details screen starts, so it is already stored when that
        // screen opens. destination is not used.
        AppPreferences.saveCompletedMatch(matches.get(position));
        startActivity(new Intent(activity, MatchDetailsActivity.class));
    }
}
