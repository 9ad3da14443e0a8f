/*
 * Builds one Retrofit client on the first call and returns that same client after, with Gson for
 * bodies and every callback posted to the main looper.
 */
package lib.app.main.base.core.network;

import android.os.Handler;
import android.os.Looper;

import com.selrabex.cricketlive.livecrickettv.cricketlivetv.common.Constants;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client. Callbacks arrive on the main looper, as the screens touch views in them.
 */
public class ApiClient {

    private static Retrofit retrofit;

    public static Retrofit getClient() {
        // Built once, so the base URL is read only on this first call.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(Constants.SERVER_BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build();
        }
        return retrofit;
    }
}
