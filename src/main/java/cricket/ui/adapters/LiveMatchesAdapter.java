/*
 * Lists live matches in a RecyclerView that mixes match rows with native ad rows, choosing the row
 * kind from each model's type string. Match rows show both teams' short names, flag images loaded
 * with Glide, a blinking live marker and a formatted start time, and they report taps to the
 * MatchClickListener with the row position. Ad rows ask AdManager to show the big native ad slot
 * when bound, then register a scroll listener that reloads that slot once scrolling comes to rest.
 * loadAd feeds a successful load back into showNativeAd, and the adShown flag is shared by all ad
 * rows.
 */
package cricket.ui.adapters;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAdLayout;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.R;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.common.Constants;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.model.AdsDataModel;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.model.CompletedMatchesModel;

import modules.ads.manager.AdManager;
import lib.app.main.base.core.util.AdsDataProvider;
import lib.app.main.base.core.util.AppUtils;

import java.util.ArrayList;

public class LiveMatchesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    public ArrayList<CompletedMatchesModel> matches;
    public MatchClickListener listener;
    /**
     * Shared by every ad row's scroll listener. It is set after a reload on idle and cleared when
     * a fling settles, so one fling allows one reload.
     */
    public boolean adShown = false;
    /**
     * Holds only the time text of the most recent bind; each match row bind overwrites it.
     */
    public String timeText;
    /**
     * The list's own RecyclerView, kept so ad rows can add and remove scroll listeners on it.
     */
    public RecyclerView recyclerView;

    public LiveMatchesAdapter(Activity activity, ArrayList<CompletedMatchesModel> matches, MatchClickListener listener, RecyclerView recyclerView) {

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
     * getType() must be non-null for every item, since equals is called on it directly.
     */
    @Override
    public int getItemViewType(int position) {

        // 0 = match row, 1 = native ad row
        if (matches.get(position).getType().equals("0")) {
            return 0;
        } else if (matches.get(position).getType().equals("1")) {
            return 1;
        }
        // Any other type string, for example "2", lands here; onCreateViewHolder builds a match
        // row for it, but onBindViewHolder's default case sets nothing on that row.
        return 121;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        // Switches on the holder's view type rather than re-reading the model, so each cast below
        // matches the holder that onCreateViewHolder made for that type.
        switch (viewHolder.getItemViewType()) {

            case 0:

                LiveMatchViewHolder holder = (LiveMatchViewHolder) viewHolder;
                CompletedMatchesModel model = matches.get(position);

                // Converts the server start time string from SERVER_DATE_FORMAT to
                // DISPLAY_DATE_FORMAT through AppUtils.formatDate.
                timeText = AppUtils.formatDate(Constants.SERVER_DATE_FORMAT, Constants.DISPLAY_DATE_FORMAT, model.getStartTime());

                // A fresh blink animation is loaded on every bind and attached to the live marker.
                Animation pulseAnimation = AnimationUtils.loadAnimation(activity, R.anim.blink);

                holder.liveSymbol.setAnimation(pulseAnimation);


                // Each flag shows a fixed placeholder drawable while Glide loads the image from
                // the model; Glide.with(activity) ties the request to the activity's lifecycle.
                Glide.with(activity).asBitmap().placeholder(R.drawable.ic_india)
                        .load(model.getT1Flag())
                        .into(holder.flag1);

                Glide.with(activity).asBitmap().placeholder(R.drawable.ic_denmark)
                        .load(model.getT2Falg())
                        .into(holder.flag2);

                // The label and name views on each side both get the same short name.
                holder.team1Label.setText(model.getT1ShortName());
                holder.team2Label.setText(model.getT2ShortName());
                holder.team1Name.setText(model.getT1ShortName());
                holder.team2Name.setText(model.getT2ShortName());
                holder.date.setText(timeText);

                // The lambda keeps the position from this bind, so a tap reports that index
                // together with ACTION_LIVE_MATCH.
                holder.matchRow.setOnClickListener(v -> listener.onItemAction(Constants.ACTION_LIVE_MATCH, position));

                break;

            case 1:

                LiveAdViewHolder adViewHolder = (LiveAdViewHolder) viewHolder;
                model = matches.get(position);

                if (!AppUtils.isEmpty(model.getType())) {

                    if (model.getType().equals("1")) {

                        // The slot passed is Constants.BIG_NATIVE_AD, not the list position,
                        // so every ad row asks for the same ad slot.
                        showNativeAd(adViewHolder, Constants.BIG_NATIVE_AD, Constants.TAG_MAIN);


                        // adShown is one adapter field shared by every listener registered here,
                        // so all ad rows see the same flag.
                        // Each ad holder keeps one listener: the one from its last bind is
                        // removed before the new one is added.
                        recyclerView.removeOnScrollListener(adViewHolder.scrollListener);
                        recyclerView.addOnScrollListener(adViewHolder.scrollListener = new RecyclerView.OnScrollListener() {

                            @Override
                            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                super.onScrollStateChanged(recyclerView, newState);

                                // Example: a fling that stops runs SETTLING then IDLE. SETTLING
                                // with adShown true clears it, and the following IDLE sees false,
                                // reloads and sets it again. A drag released without a fling goes
                                // DRAGGING then IDLE with adShown still true, so no reload
                                // happens. Listeners run one after another, so once the first ad
                                // row's listener sets the flag, the others skip on that same idle.
                                if (newState == RecyclerView.SCROLL_STATE_IDLE && !adShown) {

                                    runAdOnScroll(LiveMatchesAdapter.this, adViewHolder, Constants.BIG_NATIVE_AD, Constants.TAG_MAIN);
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
    public static void runAdOnScroll(LiveMatchesAdapter adapter, LiveAdViewHolder holder, int position, String tag) {

        adapter.loadAd(holder, position, tag);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        RecyclerView.ViewHolder viewHolder;
        // Inflates from the activity rather than the parent's context. The default case builds
        // unknown view types such as 121 as match rows.
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view;

        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.row_live_matches, viewGroup, false);
                viewHolder = new LiveMatchViewHolder(view);
                break;

            case 1:
                view = inflater.inflate(R.layout.row_ad_show, viewGroup, false);
                viewHolder = new LiveAdViewHolder(view);
                break;

            default:
                view = inflater.inflate(R.layout.row_live_matches, viewGroup, false);
                viewHolder = new LiveMatchViewHolder(view);
        }

        return viewHolder;
    }

    /**
     * Holds the ad row's views and the scroll listener last registered for it, so the next bind
     * can remove that listener first.
     */
    public static class LiveAdViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout adContainer;
        public View mainSelection;
        public NativeAdLayout nativeAdLayout;
        public FrameLayout placeholder;
        public RecyclerView.OnScrollListener scrollListener;

        public LiveAdViewHolder(@NonNull View itemView) {
            super(itemView);

            adContainer = itemView.findViewById(R.id.rlNativeAds);

            mainSelection = itemView.findViewById(R.id.llMainSelection);

            // These two views are searched inside mainSelection, not the whole row, so the layout
            // must nest them there.
            nativeAdLayout = mainSelection.findViewById(R.id.nativeAdContainer);
            placeholder = mainSelection.findViewById(R.id.flPlaceholder);
        }
    }

    public static class LiveMatchViewHolder extends RecyclerView.ViewHolder {

        public TextView team1Label;
        public TextView team1Name;
        public TextView team2Label;
        public TextView team2Name;
        public TextView date;
        public RelativeLayout matchRow;
        public ImageView flag1;
        public ImageView flag2;
        public LinearLayout liveSymbol;

        public LiveMatchViewHolder(@NonNull View itemView) {
            super(itemView);

            team1Label = itemView.findViewById(R.id.tvMatchesTeam1);
            team1Name = itemView.findViewById(R.id.tvTeamName1);
            team2Name = itemView.findViewById(R.id.tvTeamName2);
            date = itemView.findViewById(R.id.tvDate);
            matchRow = itemView.findViewById(R.id.rlMatches);
            flag1 = itemView.findViewById(R.id.ivFlagImg1);
            flag2 = itemView.findViewById(R.id.ivFlagImg2);
            liveSymbol = itemView.findViewById(R.id.llLiveMatchSymbol);
            team2Label = itemView.findViewById(R.id.tvMatchesTeam2);
        }
    }

    /**
     * Receives a row tap as an action string and the tapped position; this adapter always passes
     * ACTION_LIVE_MATCH.
     */
    public interface MatchClickListener {
        void onItemAction(String destination, int position);
    }

    /**
     * Looks up the slot's account type and id through AdsDataProvider and asks AdManager to load a
     * native ad into the holder's placeholder. On success it shows the ad through
     * showNativeAdOnCallback with TAG_MAIN, whatever tag was passed in. Failures and closes are
     * only logged, which leaves the row's visibility as it was.
     */
    public final void loadAd(LiveAdViewHolder holder, int position, String tag) {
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
                showNativeAdOnCallback(LiveMatchesAdapter.this,holder,position,Constants.TAG_MAIN);
            }
        }, position, holder.placeholder, tag);
    }

    /**
     * Asks AdManager to display the slot's ad in the holder's native ad layout. A failure or close
     * hides both the container and the main section, and a load makes both visible again, so a
     * recycled ad row keeps whichever state its last callback set.
     */
    public final void showNativeAd(LiveAdViewHolder holder, int position, String tag) {

        AdsDataModel adsDataModel = AdsDataProvider.getNativeAdData(position);

        AdManager.getInstance().showNativeAd(activity, adsDataModel.getAccountType(), position, new AdManager.AdEventListener() {
            @Override
            public void onAdFailed(String error) {
                holder.adContainer.setVisibility(View.GONE);
                holder.mainSelection.setVisibility(View.GONE);
                Log.e("Display Nativ Ads==>", ""+error);

            }

            @Override
            public void onAdClosed() {
                holder.adContainer.setVisibility(View.GONE);
                holder.mainSelection.setVisibility(View.GONE);
                Log.e("Resmeg ==>", "Close fb Yes");

            }

            @Override
            public void onAdLoaded(String message) {
                Log.e("Display Nativ Ads==>", ""+message);
                holder.adContainer.setVisibility(View.VISIBLE);
                holder.mainSelection.setVisibility(View.VISIBLE);

            }
        }, holder.nativeAdLayout, holder.placeholder, tag);
    }

    /**
     * Forwards to showNativeAd on the given adapter; loadAd's success callback goes through here.
     */
    public static void showNativeAdOnCallback(LiveMatchesAdapter adapter,LiveAdViewHolder holder, int position, String tag) {

        adapter.showNativeAd(holder, position, tag);
    }
}
