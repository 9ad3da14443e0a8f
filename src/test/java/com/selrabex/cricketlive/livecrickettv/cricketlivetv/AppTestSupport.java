/*
 * Base class for the Robolectric tests. One data server per test class serves the stub files, and
 * before each test the app's base URL and points-table URL are pointed at it. A test may switch to
 * a one-file server through serveOnly, and those extra servers are stopped after the test. Helpers
 * lay lists out, run the main looper until a condition holds, and save the stub ad config to
 * preferences as the splash would.
 */
package com.selrabex.cricketlive.livecrickettv.cricketlivetv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.common.Constants;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.model.AdvertiseNewModel;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import dataserver.DataServer;
import lib.app.main.base.core.util.AppPreferences;

/**
 * Starts the data server from stubs/ for a test class and points the app's URL settings at it.
 */
public abstract class AppTestSupport {

    /**
     * A relative path, so the tests must run with the project directory as the working directory.
     */
    public static final Path DATA = Paths.get("stubs/server/data");

    protected static DataServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = DataServer.start(0, DATA);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private final List<DataServer> extraServers = new ArrayList<>();

    @Before
    public void pointAppAtServer() {
        // Runs before every test, which undoes any serveOnly from the test before.
        pointAppAt(server);
    }

    @After
    public void stopExtraServers() {
        extraServers.forEach(DataServer::stop);
    }

    private static void pointAppAt(DataServer dataServer) {
        // These are static fields, so any code that reads them later sees these URLs.
        Constants.SERVER_BASE_URL = dataServer.getBaseUrl();
        Constants.POINTS_TABLE_URL = dataServer.getBaseUrl() + "graphql";
    }

    /**
     * Points the app at a server whose data is this one file (the stubs' file with an edit, or new
     * text), for the answers the stubs' data does not give.
     */
    public void serveOnly(String path, String content) throws IOException {
        // A new temporary directory on every call, so files from earlier calls are not served.
        Path dir = Files.createTempDirectory("data");
        Files.createDirectories(dir.resolve(path).getParent());
        Files.writeString(dir.resolve(path), content);
        // Tracked so that stopExtraServers stops it after the test.
        DataServer dataServer = DataServer.start(0, dir);
        extraServers.add(dataServer);
        pointAppAt(dataServer);
    }

    public static String stubFile(String path, String from, String to) throws IOException {
        return Files.readString(DATA.resolve(path)).replace(from, to);
    }

    /**
     * A list for rows bound outside a screen.
     */
    public static RecyclerView parentList(Activity activity) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        return list;
    }

    /**
     * Measures and lays a list out, so its rows are bound.
     */
    public static void layOut(View view) {
        // An exact size of 1080 by 4000, so the list has room to bind its rows without a window.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    /**
     * Runs the main looper until the condition holds, as network answers arrive from other threads.
     */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Allows ten seconds of wall time before the test fails.
        long end = System.currentTimeMillis() + 10_000;
        // Idles once first, so a condition that work already queued satisfies passes without any
        // sleep.
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            // The sleep lets other threads post their results before the next idle.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static AdvertiseNewModel saveConfig() throws IOException {
        return saveConfig("", "");
    }

    /**
     * Runs the main looper until a screen's answer has come: its progress dialog is gone.
     */
    public static void awaitAnswer() throws InterruptedException {
        // Also passes when no dialog was ever shown.
        idleUntil(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing()));
    }

    /**
     * Saves the data server's config (with edits applied to its JSON text), as the splash does.
     */
    public static AdvertiseNewModel saveConfig(String from, String to) throws IOException {
        AdvertiseNewModel config = new Gson().fromJson(stubFile("config/data.json", from, to), AdvertiseNewModel.class);
        AppPreferences.saveAdvertiseConfig(config);
        // Also stores the config's c as the interval at which the AppUtils counters wrap.
        AppPreferences.saveLong(Constants.PREF_COUNT_KEY, config.getC());
        return config;
    }
}
