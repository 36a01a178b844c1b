package carinfo.loader;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.carinfo.CarDetailsActivity;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.carinfo.ImageZoomActivity;

import java.util.ArrayList;

import adapter.ImageSliderAdapter;

/**
 * The image pager of the car details screen: the zoom screen's Glide-loaded pages, where tapping
 * a page keeps its index in CarDetailsActivity.currentSlide and opens ImageZoomActivity there.
 */
public class ImagePagerAdapter extends ImageSliderAdapter {
    private Activity activity;

    public ImagePagerAdapter(Activity activity, ArrayList<String> images) {
        super(activity, images);
        this.activity = activity;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = (View) super.instantiateItem(container, position);
        page.setOnClickListener(v -> {
            CarDetailsActivity.currentSlide = position;
            activity.startActivity(new Intent(activity, ImageZoomActivity.class));
        });
        return page;
    }
}
