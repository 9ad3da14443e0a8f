/*
 * Retrofit GET calls that each take a full URL: one parses into the ad config, one hands back the
 * raw body for the caller to read, and one parses into a list of matches.
 */
package lib.app.main.base.core.network;

import com.selrabex.cricketlive.livecrickettv.cricketlivetv.model.AdvertiseNewModel;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.model.CompletedMatchesModel;

import java.util.ArrayList;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * The app server's calls; each takes its whole URL.
 */
public interface ApiService {

    @GET
    Call<AdvertiseNewModel> fetchData(@Url String url);

    @GET
    Call<ResponseBody> getStats(@Url String url);

    @GET
    Call<ArrayList<CompletedMatchesModel>> getMatches(@Url String url);
}
