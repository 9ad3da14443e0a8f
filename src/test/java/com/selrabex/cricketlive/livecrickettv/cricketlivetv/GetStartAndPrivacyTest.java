/*
 * Robolectric tests of the start screen and the privacy policy screen. Each of the start screen's
 * two buttons starts its own screen. The policy screen loads the URL from the saved config into
 * its web view, and loads nothing when there is no config or no connection. Its back arrow
 * finishes it in every case.
 */
package com.selrabex.cricketlive.livecrickettv.cricketlivetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.webkit.WebView;

import com.selrabex.cricketlive.livecrickettv.cricketlivetv.activity.GetStartActivity;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.activity.PrivacyPolicyActivity;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.activity.SelectScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GetStartAndPrivacyTest extends AppTestSupport {

    @Test
    public void getStartButtonsOpenTheHubAndThePolicy() {
        GetStartActivity getStart = Robolectric.buildActivity(GetStartActivity.class).setup().get();

        // getNextStartedActivity takes the intent off the queue, so each click is checked before
        // the next one.
        getStart.findViewById(R.id.btnStart).performClick();
        assertEquals(SelectScreenActivity.class.getName(), shadowOf(getStart).getNextStartedActivity().getComponent().getClassName());
        getStart.findViewById(R.id.btnPrivacyPolicy).performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(getStart).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void policyScreenLoadsTheConfigsPolicyUrl() throws Exception {
        // The stub config holds the placeholder ${BASE_URL}; putting this server's URL in its
        // place makes the expected policy URL known.
        saveConfig("${BASE_URL}", server.getBaseUrl());
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();

        WebView webView = policy.findViewById(R.id.webView);
        assertEquals(server.getBaseUrl() + "privacy.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals(policy.getString(R.string.privacy_policy), policy.titleView.getText().toString());
    }

    @Test
    public void policyScreenWithNoSavedConfigOpensAndLoadsNothing() {
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();

        // With no saved config the web view gets no URL, yet the screen still opens and its arrow
        // still works.
        assertNull(shadowOf((WebView) policy.findViewById(R.id.webView)).getLastLoadedUrl());
        policy.findViewById(R.id.ivBackArrow).performClick();
        assertTrue(policy.isFinishing());
    }

    @Test
    public void offlinePolicyScreenOpensAndItsArrowCloses() throws Exception {
        // With the back flag off and no active network, the screen still opens, loads nothing and
        // closes from its arrow.
        saveConfig("\"back\": true", "\"back\": false");
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network info, isNetworkAvailable reports no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();

        assertNull(shadowOf((WebView) policy.findViewById(R.id.webView)).getLastLoadedUrl());
        policy.findViewById(R.id.ivBackArrow).performClick();
        assertTrue(policy.isFinishing());
    }
}
