package app.network;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.BikeBrandsActivity;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.AppConfig;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.DataList;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.ResponseData;

import java.util.ArrayList;

/**
 * Builds the brand list off the main thread and hands it to BikeBrandsActivity; the String result
 * is always null and is not used.
 */
public class BikeBrandsTask extends AsyncTask<String, Void, String> {
	@SuppressLint("StaticFieldLeak")
	private final Activity activity;
	/**
	 * Stays null when AppConfig.responseData is null or the fetch throws before the loop; a
	 * failure inside the loop passes a partial list.
	 */
	ArrayList<DataList> brands = null;

	public BikeBrandsTask(Activity activity) {
		this.activity = activity;
	}
	@Override
	protected void onPreExecute() {
		super.onPreExecute();

	}
	@Override
	protected String doInBackground(String... params) {
		try {
			ResponseData responseData = AppConfig.responseData;
			if(responseData!=null) {
				h8.h_2 document = e8.b_2.a(responseData.getBikeinfobrandslink().trim()).
						d(60000).get();
				j8.b_2 divElements = document.I0("div[id=" + "all_brands" + "]").
						p("ul").p("li");
				brands = new ArrayList<>();
				for (int i = 0; i < divElements.size(); i++) {
					String mainImage = divElements.get(i).I0("img").j("src");
					String mainName = divElements.get(i).I0("span").q();
					String mainHref = divElements.get(i).I0("a").j("href");
					DataList model = new DataList();
					// Three names get fixed logo files; any other name becomes lowercase with
					// spaces as hyphens, e.g. "Some Brand" gives brandLogo_168x84/some-brand.jpg.
					// If src lacks "spacer3x2.png" it is kept as is.
					if (mainName.equals("Jawa")) {
						model.setBrandImage(mainImage.replace("spacer3x2.png", "brandLogo_168x84/jawa-motorcycles.jpg"));
					} else if (mainName.equals("Joy e-bike")) {
						model.setBrandImage(mainImage.replace("spacer3x2.png", "brandLogo_168x84/joye-bike.jpg"));
					} else if (mainName.contains("Husqvarna")) {
						model.setBrandImage(mainImage.replace("spacer3x2.png", "brandLogo_168x84/husqvarna.jpg"));
					} else {
						model.setBrandImage(mainImage.replace("spacer3x2.png", "brandLogo_168x84/" + mainName.toLowerCase().replace(" ", "-") + ".jpg"));
					}
					model.setBrandName(mainName);
					model.setBrandHref(mainHref);
					brands.add(model);
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		try {
			((BikeBrandsActivity)activity).showBrandList(brands);
		}catch (Exception e){
			e.printStackTrace();
		}

	}
}
