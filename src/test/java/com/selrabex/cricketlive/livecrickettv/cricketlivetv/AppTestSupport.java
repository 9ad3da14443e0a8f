package com.selrabex.cricketlive.livecrickettv.cricketlivetv;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.common.Constants;
import com.selrabex.cricketlive.livecrickettv.cricketlivetv.model.AdvertiseNewModel;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import dataserver.DataServer;
import lib.app.main.base.core.util.AppPreferences;

/**
 * Starts the data server from stubs/ for a test class and points the app's URL settings at it.
 */
public abstract class AppTestSupport {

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

    @Before
    public void pointAppAtServer() {
        Constants.SERVER_BASE_URL = server.getBaseUrl();
        Constants.POINTS_TABLE_URL = server.getBaseUrl() + "graphql";
    }

    /**
     * Runs the main looper until the condition holds, as network answers arrive from other threads.
     */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Saves the data server's config (with edits applied to its JSON text), as the splash does.
     */
    public static AdvertiseNewModel saveConfig(String from, String to) throws IOException {
        String json = Files.readString(DATA.resolve("config/data.json")).replace(from, to);
        AdvertiseNewModel config = new Gson().fromJson(json, AdvertiseNewModel.class);
        AppPreferences.saveAdvertiseConfig(config);
        AppPreferences.saveLong(Constants.PREF_COUNT_KEY, config.getC());
        return config;
    }
}
