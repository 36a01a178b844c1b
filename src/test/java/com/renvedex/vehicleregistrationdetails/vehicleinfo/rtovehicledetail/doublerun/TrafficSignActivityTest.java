/*
 * Checks the traffic-sign screen against the config's sign feed. With a reachable feed the list
 * fills and the spinner hides. With no config, an unreachable host or an error reply the spinner
 * still hides, and the last two also show the server-error toast. AppConfig.responseData is
 * static, so @After clears it.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.net.ServerSocket;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The traffic-sign screen lists the signs of stubs/server's english_traffic_signs feed. */
@RunWith(RobolectricTestRunner.class)
public class TrafficSignActivityTest {

    @After
    public void clear() {
        AppConfig.responseData = null;
    }

    @Test
    public void listsTheSignsOfTheConfiguredFeed() throws Exception {
        AppConfig.responseData = StartApp.config();
        TrafficSignActivity activity = Robolectric.buildActivity(TrafficSignActivity.class).setup().get();
        RecyclerView signs = activity.findViewById(R.id.rcSignList);
        // The assertions need the filled adapter and laid-out rows, so the test waits for the
        // adapter and then lays the list out.
        StartApp.waitFor(() -> signs.getAdapter() != null);
        StartApp.layOut(signs);
        assertEquals(5, signs.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        View second = signs.getChildAt(1);
        // The label is one-based: the row at index 1 reads 2.
        assertEquals("2 :", ((TextView) second.findViewById(R.id.txtQuestionLabel)).getText().toString());
        assertEquals("No entry", ((TextView) second.findViewById(R.id.txtAns)).getText().toString());
        assertEquals(View.VISIBLE, second.findViewById(R.id.imgSign).getVisibility());
    }

    @Test
    public void withNoFeedTheSpinnerGivesWayToAnError() throws Exception {
        // No config loaded (the server was down at start): nothing can be fetched.
        TrafficSignActivity noConfig = Robolectric.buildActivity(TrafficSignActivity.class).setup().get();
        assertEquals(View.GONE, noConfig.progressBar.getVisibility());

        // Binding port 0 takes a free port, and closing the socket frees it again, so a request to
        // that port finds nothing listening.
        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        AppConfig.responseData = StartApp.config();
        // A feed whose server can't be reached, then one the server answers with an error.
        for (String feed : new String[] {"http://127.0.0.1:" + closed + "/signs.json", StartApp.base + "data/signs/missing.json"}) {
            // Reset so that the toast read below comes from this round's screen.
            ShadowToast.reset();
            AppConfig.responseData.setEnglish_traffic_signs(feed);
            TrafficSignActivity activity = Robolectric.buildActivity(TrafficSignActivity.class).setup().get();
            StartApp.waitFor(() -> activity.progressBar.getVisibility() == View.GONE);
            assertEquals(activity.getString(R.string.servererror), ShadowToast.getTextOfLatestToast());
        }
    }
}
