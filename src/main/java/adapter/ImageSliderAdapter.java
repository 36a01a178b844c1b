/*
 * Builds pages lazily as the pager asks for them: instantiateItem creates a fresh ImageView, adds
 * it to the container and returns that same view as the page key. That is why isViewFromObject
 * compares by identity and destroyItem can cast the key back to a View and remove it.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Full-screen pages of ImageZoomActivity: one Glide-loaded image per URL.
 */
public class ImageSliderAdapter extends PagerAdapter {
    private Context context;
    private ArrayList<String> images;

    public ImageSliderAdapter(Context context, ArrayList<String> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        // The list is held by reference, so its current size sets the page count; a change to it
        // shows only after the pager is told that the data changed.
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Glide loads asynchronously, so the view is attached and returned before its image
        // arrives.
        Glide.with(context).load(images.get(position)).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
