/*
 * Stand-in for the ad module's settings (stubs/, see README): the URLs the remote config sets and
 * the quiz banner's art, a plain colour placeholder for the missing GIF.
 */
package modules.ads.manager.config;

import com.selrabex.cricketlive.livecrickettv.cricketlivetv.R;

public class AdConfig {

    public static String primaryUrl = "";
    public static String queryUrl = "";
    public static String messageUrl = "";

    public static int getGifResource() {
        return R.color.quiz_gif;
    }
}
