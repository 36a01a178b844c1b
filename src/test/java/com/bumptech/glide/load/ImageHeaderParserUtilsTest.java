/*
 * Robolectric test that has Glide fetch a PNG from a local StubServer into an 80x60 ImageView,
 * then checks the resulting bitmap's size.
 */
package com.bumptech.glide.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.bumptech.glide.Glide;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ImageHeaderParserUtilsTest {
    @Test
    public void glideLoadsAServedPngIntoAnImageView() throws Exception {
        ImageView imageView = new ImageView(RuntimeEnvironment.getApplication());
        // The view is never laid out, so these layout params are the only size Glide can read for
        // the target.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(80, 60));
        Glide.with(RuntimeEnvironment.getApplication())
                .load(StubServer.start().baseUrl() + "data/img/car1.png")
                .into(imageView);
        // Glide decodes off the main thread and delivers to the main looper, which Robolectric
        // does not run by itself. The loop sleeps and drains it up to 200 times, about 10 seconds,
        // until a drawable appears.
        for (int i = 0; i < 200 && imageView.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(imageView.getDrawable() instanceof BitmapDrawable);
        // The 48-pixel square, scaled to fit the 80x60 view.
        assertEquals(60, ((BitmapDrawable) imageView.getDrawable()).getBitmap().getWidth());
    }
}
