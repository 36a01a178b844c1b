package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.network.ApiClientProvider;
import app.network.VehicleApi;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.ResponseData;
import server.StubServer;

/**
 * The start command (README): the app starts as Android starts it, against stubs/server, and the
 * home screen is written to target/start/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    static String base;

    @BeforeClass
    public static void startServer() throws Exception {
        base = StubServer.start().baseUrl();
        System.setProperty(AppConfig.BASE_URL_SETTING, base);
    }

    /** The startup config, fetched from stubs/server with the app's own client, for tests of later screens. */
    public static ResponseData config() throws Exception {
        startServer();
        String url = AppConfig.getInstance().getBaseUrl() + "api/DoubleRun/getFirstDataV3.9.php";
        return ApiClientProvider.getClient().create(VehicleApi.class).fetchData(url).execute().body();
    }

    /** The config as stubs/server gives it, with every ad network's count set to zero (turned off). */
    public static ResponseData zeroAdCounts() throws Exception {
        JsonObject config = new Gson().toJsonTree(config()).getAsJsonObject();
        for (String count : new String[] {"ad_mob_count", "ad2_mob_count", "fbadCount", "adx_count"}) {
            config.addProperty(count, 0);
        }
        return new Gson().fromJson(config, ResponseData.class);
    }

    /** Idles the main looper until the app has started its next screen (network on real threads). */
    public static Intent nextStarted(Application app) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /**
     * Lets background loads finish and runs the main looper (and its delayed posts) until done
     * holds, for at most 60 s; fails if it never does.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 60000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        }
        assertTrue(done.getAsBoolean());
    }

    /** Lays a view tree out on a phone-sized screen, so lists create their rows. */
    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof VehicleInfoApplication);
        // Android runs the manifest's ProcessLifecycleOwner initializer before any activity;
        // Robolectric installs no content providers, so it is run here.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        Intent next = nextStarted(app);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(AppConfig.responseData);
        assertTrue(AppConfig.responseData.getEngQB().startsWith(base));
        // The splash registered the app-open manager with the process lifecycle.
        assertTrue(((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).getObserverCount() > 0);
        assertTrue(ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED));
        // The splash's fb interstitial request failed (stand-in), which frees its slot for the next request.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(AdManager.getInstance().fbInterstitialAd);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        View root = main.getWindow().getDecorView().getRootView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File png = new File("target/start/home.png").getAbsoluteFile();
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen: " + png);
    }

    @Test
    public void splashOpensHomeWithServerDown() throws Exception {
        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        System.setProperty(AppConfig.BASE_URL_SETTING, "http://127.0.0.1:" + closed + "/");
        try {
            AppConfig.responseData = null;
            Robolectric.buildActivity(SplashScreenActivity.class).setup();
            Intent next = nextStarted(RuntimeEnvironment.getApplication());
            assertNotNull(next);
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            System.setProperty(AppConfig.BASE_URL_SETTING, base);
        }
    }
}
