/*
 * Scrapes the bike brand list page whose address comes from AppConfig.responseData and turns each
 * list item under the all_brands div into a DataList with a name, a link and a logo address.
 * BikeBrandsActivity then receives the list. The fetch and parse run in doInBackground on a worker
 * thread. onPostExecute runs later on the main thread and reads the brands field that
 * doInBackground filled.
 */
package app.network;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;

import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.BikeBrandsActivity;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.AppConfig;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.DataList;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.ResponseData;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class BikeBrandsTask extends AsyncTask<String, Void, String> {
	@SuppressLint("StaticFieldLeak")
	private final Activity activity;
	/**
	 * Stays null when responseData is null or the request fails before the list is made, and the
	 * activity then receives null. A failure partway through the loop leaves a partial list.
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
				Document document = Jsoup.connect(responseData.getBikeinfobrandslink().trim()).
						timeout(60000).get();
				Elements divElements = document.select("div[id=" + "all_brands" + "]").
						select("ul").select("li");
				brands = new ArrayList<>();
				for (int i = 0; i < divElements.size(); i++) {
					String mainImage = divElements.get(i).select("img").attr("src");
					String mainName = divElements.get(i).select("span").text();
					String mainHref = divElements.get(i).select("a").attr("href");
					DataList brand = new DataList();
					// The page's image src holds a spacer file name, which is swapped for a logo
					// path. Three brands use fixed file names. The rest derive the file from the
					// name, so "Royal Enfield" becomes brandLogo_168x84/royal-enfield.jpg.
					if (mainName.equals("Jawa")) {
						brand.setBrandImage(mainImage.replace("spacer3x2.png", "brandLogo_168x84/jawa-motorcycles.jpg"));
					} else if (mainName.equals("Joy e-bike")) {
						brand.setBrandImage(mainImage.replace("spacer3x2.png", "brandLogo_168x84/joye-bike.jpg"));
					} else if (mainName.contains("Husqvarna")) {
						brand.setBrandImage(mainImage.replace("spacer3x2.png", "brandLogo_168x84/husqvarna.jpg"));
					} else {
						brand.setBrandImage(mainImage.replace("spacer3x2.png", "brandLogo_168x84/" + mainName.toLowerCase().replace(" ", "-") + ".jpg"));
					}
					brand.setBrandName(mainName);
					brand.setBrandHref(mainHref);
					brands.add(brand);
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
