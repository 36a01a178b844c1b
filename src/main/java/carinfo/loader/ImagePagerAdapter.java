package carinfo.loader;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.carinfo.CarDetailsActivity;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.carinfo.ImageZoomActivity;

import java.util.ArrayList;

/**
 * The image pager of the car details screen: one Glide-loaded page per image URL. Tapping a page
 * keeps its index in CarDetailsActivity.currentSlide and opens ImageZoomActivity there.
 */
public class ImagePagerAdapter extends PagerAdapter {
    private Activity activity;
    private ArrayList<String> images;

    public ImagePagerAdapter(Activity activity, ArrayList<String> images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(activity).load(images.get(position)).into(imageView);
        imageView.setOnClickListener(v -> {
            CarDetailsActivity.currentSlide = position;
            activity.startActivity(new Intent(activity, ImageZoomActivity.class));
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
