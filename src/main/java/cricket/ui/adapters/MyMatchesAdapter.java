/*
 * Fills a RecyclerView with match rows and native ad rows, picking each row kind from the item's
 * type string. A match row shows the first letter and full name of both teams plus the date and
 * time, and it reports taps to MyMatchClickListener with ACTION_MY_MATCH. An ad row shows the big
 * native ad slot on bind and registers one scroll listener per holder. When scrolling rests, that
 * listener calls loadAd, whose success callback runs showNativeAd on the same holder. The adShown
 * flag, shared by all listeners, limits reloads to one per fling.
 */
package cricket.ui.adapters;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.R;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.common.Constants;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.model.AdsDataModel;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.model.CompletedMatchesModel;

import modules.ads.manager.AdManager;
import lib.app.main.base.core.util.AdsDataProvider;
import lib.app.main.base.core.util.AppUtils;

import java.util.ArrayList;

/**
 * Match rows and ad rows as in LiveMatchesAdapter, but match rows show full team names and every
 * ad request is gated by AppUtils.isAdsEnabled().
 */
public class MyMatchesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    public ArrayList<CompletedMatchesModel> matches;
    public MyMatchClickListener listener;
    public RecyclerView recyclerView;
    /**
     * Set when an idle reload step runs and cleared when a fling settles; every ad row's listener
     * reads and writes this one flag.
     */
    public boolean adShown = false;

    public MyMatchesAdapter(Activity activity, ArrayList<CompletedMatchesModel> matches, MyMatchClickListener listener, RecyclerView recyclerView) {
        this.activity = activity;
        this.matches = matches;
        this.listener = listener;
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    /**
     * getType() must be non-null for every item, because equals is called on it without a check.
     */
    @Override
    public int getItemViewType(int position) {

        // 0 = match row, 1 = native ad row
        if (matches.get(position).getType().equals("0")) {
            return 0;
        } else if (matches.get(position).getType().equals("1")) {
            return 1;
        }

        // Other type strings return 121. onCreateViewHolder builds a match row for it, and
        // onBindViewHolder's default case leaves that row unbound.
        return 121;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        switch (viewHolder.getItemViewType()) {


            case 0:

                MyMatchViewHolder holder = (MyMatchViewHolder) viewHolder;
                CompletedMatchesModel model = matches.get(position);

                // charAt(0) needs non-empty team names, and an empty name throws. For example, a
                // team1 of "India" puts "I" in team1FullName, while the full name goes to the
                // label and name views below.
                char t1 = model.getTeam1().charAt(0);
                char t2 = model.getTeam2().charAt(0);

                holder.team1FullName.setText(Character.toString(t1));
                holder.team2FullName.setText(Character.toString(t2));

                // Remove IST from time string

                String myTimeString = model.getTime().replace("IST.", "");

                // Only the exact text "IST." is removed: "7:30 PM IST." becomes "7:30 PM " with
                // its trailing space, while "7:30 PM IST" stays unchanged.
                holder.team1Label.setText(model.getTeam1());
                holder.team2Label.setText(model.getTeam2());
                holder.team1Name.setText(model.getTeam1());
                holder.team2Name.setText(model.getTeam2());
                // The date and the trimmed time are joined with " | " into the one date view.
                holder.date.setText(model.getDate() + " | " + myTimeString );

                // The tap reports the position captured at this bind.
                holder.matchRow.setOnClickListener(v -> listener.onItemAction(Constants.ACTION_MY_MATCH, position));

                break;

            case 1:

                // The cast holds because onCreateViewHolder makes a MyAdViewHolder only for view
                // type 1.
                MyAdViewHolder adViewHolder = (MyAdViewHolder) viewHolder;

                model = matches.get(position);

                if (!AppUtils.isEmpty(model.getType())) {

                    if (model.getType().equals("1")) {

                        // When isAdsEnabled() is false, no ad is shown, but the scroll listener
                        // below is still added.
                        if (AppUtils.isAdsEnabled()) {

                            showNativeAd(adViewHolder, Constants.BIG_NATIVE_AD, Constants.TAG_MAIN);

                        }
                        // Each ad holder keeps one listener: the one from its last bind is
                        // removed before the new one is added.
                        recyclerView.removeOnScrollListener(adViewHolder.scrollListener);
                        recyclerView.addOnScrollListener(adViewHolder.scrollListener = new RecyclerView.OnScrollListener() {

                            @Override
                            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                super.onScrollStateChanged(recyclerView, newState);

                                // Example: a fling runs SETTLING then IDLE; SETTLING clears
                                // adShown, and IDLE reloads and sets it. With ads disabled the
                                // flag still flips here, so it keeps the same rhythm whether or
                                // not a load happens.
                                if (newState == RecyclerView.SCROLL_STATE_IDLE && !adShown) {

                                    if (AppUtils.isAdsEnabled()) {
                                        runAdOnScroll(MyMatchesAdapter.this, adViewHolder, Constants.BIG_NATIVE_AD, Constants.TAG_MAIN);
                                    }

                                    adShown = true;

                                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                                    if (!adShown) {
                                        return;
                                    }
                                    adShown = false;
                                }


                            }
                        });

                    }

                }



                break;

            default:
                break;
        }
    }

    /**
     * Forwards to loadAd on the given adapter; the anonymous scroll listener calls it.
     */
    public static void runAdOnScroll(MyMatchesAdapter adapter, MyAdViewHolder holder, int position, String tag) {

        adapter.loadAd(holder, position, tag);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        RecyclerView.ViewHolder viewHolder;

        // Inflates from the activity. Unknown view types fall to the default case and get the
        // match row layout.
        LayoutInflater inflater = LayoutInflater.from(activity);

        View view;

        switch (viewType) {

            case 0:
                view = inflater.inflate(R.layout.row_my_matches, viewGroup, false);
                viewHolder = new MyMatchViewHolder(view);
                break;

            case 1:
                view = inflater.inflate(R.layout.row_ad_show, viewGroup, false);
                viewHolder = new MyAdViewHolder(view);
                break;

            default:
                view = inflater.inflate(R.layout.row_my_matches, viewGroup, false);
                viewHolder = new MyMatchViewHolder(view);
        }

        return viewHolder;
    }

    /**
     * Holds the ad row's views plus the last scroll listener registered for this holder, kept so a
     * rebind can remove it first.
     */
    public static class MyAdViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout adContainer;
        public View mainSelection;
        public NativeAdLayout nativeAdLayout;
        public FrameLayout placeholder;
        public RecyclerView.OnScrollListener scrollListener;

        public MyAdViewHolder(@NonNull View itemView) {
            super(itemView);

            adContainer = itemView.findViewById(R.id.rlNativeAds);

            mainSelection = itemView.findViewById(R.id.llMainSelection);

            // These two views are looked up inside mainSelection, so the layout must nest them
            // there.
            nativeAdLayout = mainSelection.findViewById(R.id.nativeAdContainer);
            placeholder = mainSelection.findViewById(R.id.flPlaceholder);
        }
    }

    public static class MyMatchViewHolder extends RecyclerView.ViewHolder {

        public TextView team1Label;
        public TextView team1Name;
        public TextView team1FullName;
        public TextView team2FullName;
        public TextView team2Label;
        public TextView team2Name;
        public TextView date;
        public TextView time;
        public RelativeLayout matchRow;

        public MyMatchViewHolder(@NonNull View itemView) {
            super(itemView);

            team1Label = itemView.findViewById(R.id.tvMatchesTeam1);
            team1Name = itemView.findViewById(R.id.tvTeamName1);
            team2Name = itemView.findViewById(R.id.tvTeamName2);
            team1FullName = itemView.findViewById(R.id.tvTeam1Name);
            team2FullName = itemView.findViewById(R.id.tvTeam2Name);
            date = itemView.findViewById(R.id.tvDate);
            time = itemView.findViewById(R.id.tvTime);
            matchRow = itemView.findViewById(R.id.rlMatches);
            team2Label = itemView.findViewById(R.id.tvMatchesTeam2);
        }
    }

    /**
     * Row tap callback; this adapter passes ACTION_MY_MATCH and the position from the bind.
     */
    public interface MyMatchClickListener {
        void onItemAction(String destination, int position);
    }

    /**
     * Loads the ad for the given slot and, once it loads, shows it into the same holder through
     * showNativeAd. Unlike the bind path, this callback does not check isAdsEnabled().
     */
    public final void loadAd(MyAdViewHolder holder, int position, String tag) {
        // The slot number picks the account type and id from AdsDataProvider. A load failure or
        // close is only logged and leaves the row's visibility unchanged.
        AdsDataModel adsDataModel = AdsDataProvider.getNativeAdData(position);

        AdManager.getInstance().loadNativeAd(activity, adsDataModel.getAccountType(), adsDataModel.getId(), new AdManager.AdEventListener() {
            @Override
            public void onAdFailed(String error) {
                Log.e("Ads Exit Dlg==>", ""+error);

            }

            @Override
            public void onAdClosed() {
                Log.e(" Ads Exit Dlg ==>", "Close fb Yes");

            }

            @Override
            public void onAdLoaded(String message) {
                Log.e("Ads Exit Dlg==>", ""+message);
                // The success path shows the ad with TAG_MAIN rather than the tag that was given
                // to loadAd.
                showNativeAdOnCallback(MyMatchesAdapter.this,holder,position,Constants.TAG_MAIN);
            }
        }, position, holder.placeholder, tag);
    }

    /**
     * Displays the slot's ad in the holder's native ad layout. A failure or close hides the
     * container and main section, and a successful load shows both, so a reused holder keeps the
     * visibility from its last callback.
     */
    public final void showNativeAd(MyAdViewHolder holder, int position, String tag) {

        AdsDataModel adsDataModel = AdsDataProvider.getNativeAdData(position);

        AdManager.getInstance().showNativeAd(activity, adsDataModel.getAccountType(), position, new AdManager.AdEventListener() {
            @Override
            public void onAdFailed(String error) {
                holder.adContainer.setVisibility(View.GONE);
                holder.mainSelection.setVisibility(View.GONE);
                Log.e("Display Native Ads==>", ""+error);

            }

            @Override
            public void onAdClosed() {
                holder.adContainer.setVisibility(View.GONE);
                holder.mainSelection.setVisibility(View.GONE);
                Log.e("Res-meg ==>", "Close fb Yes");

            }

            @Override
            public void onAdLoaded(String message) {
                Log.e("Display Native Ads==>", ""+message);
                holder.adContainer.setVisibility(View.VISIBLE);
                holder.mainSelection.setVisibility(View.VISIBLE);

            }
        }, holder.nativeAdLayout, holder.placeholder, tag);
    }

    /**
     * Forwards to showNativeAd on the given adapter; loadAd's success callback goes through here.
     */
    public static void showNativeAdOnCallback(MyMatchesAdapter adapter,MyAdViewHolder holder, int position, String tag) {

        adapter.showNativeAd(holder, position, tag);
    }
}
