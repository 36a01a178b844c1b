package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.util.HashMap;
import java.util.Map;

/**
 * Driving-licence status search. It loads the configured search page (licence_search_url2) for its
 * session cookie, view state, verification-code field, image and submit button, then runs
 * LicenceSearchTask with the typed licence number, birth date (dd-MM-yyyy) and code. A result
 * opens VahanDetailActivity with "from" = "licence".
 */
public class SearchLicenceActivity extends AppCompatActivity {

    /** Shown by LicenceSearchTask while it searches; cleared here once the search is over. */
    public ProgressDialog progressDialog = null;
    /** Set by LicenceSearchTask when the code must be typed again on a freshly loaded page. */
    public boolean waitingForCaptcha = false;

    private EditText licenceNoInput;
    private EditText dobInput;
    private EditText captchaInput;
    private ImageView captchaImage;
    private String cookie;
    private String viewState;
    private String sourceName;
    private String sourceElementId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_licence);
        try {
            setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        licenceNoInput = (EditText) findViewById(R.id.edtLicenceNo);
        dobInput = (EditText) findViewById(R.id.edtDob);
        captchaInput = (EditText) findViewById(R.id.edtCaptcha);
        captchaImage = (ImageView) findViewById(R.id.imgCaptcha);
        Button btnSearch = (Button) findViewById(R.id.btnSearch);
        btnSearch.setOnClickListener(v -> onSearchClicked(v));
        loadSearchPage();
    }

    private void onSearchClicked(View view) {
        String licenceNo = licenceNoInput.getText().toString().trim();
        String dob = dobInput.getText().toString().trim();
        String code = captchaInput.getText().toString().trim();
        if (licenceNo.length() <= 0 || dob.length() <= 0 || code.length() <= 0) {
            AppConfig.showToast(this, "Please enter licence number, date of birth and verification code.");
            return;
        }
        new LicenceSearchTask(this, licenceNo, dob, sourceName, code, sourceElementId, viewState, cookie).execute();
    }

    /**
     * Loads the search page on its own thread, so LicenceSearchTask may call it from its worker.
     * The form's one text input besides licence number and birth date is the verification-code
     * field; its image is fetched with the page's session cookie.
     */
    void loadSearchPage() {
        new Thread(() -> {
            try {
                String url = AppConfig.responseData.getLicence_search_url2();
                Connection.Response page = Jsoup.connect(url).timeout(60 * 1000).execute();
                StringBuilder cookies = new StringBuilder();
                for (Map.Entry<String, String> entry : page.cookies().entrySet()) {
                    cookies.append(cookies.length() > 0 ? "; " : "").append(entry.getKey()).append("=").append(entry.getValue());
                }
                Document document = page.parse();
                Element form = document.getElementById("form_rcdl");
                Element source = form.select("input[type=text]").not("[name=form_rcdl:tf_dlNO], [name=form_rcdl:tf_dob_input]").first();
                byte[] image = Jsoup.connect(form.select("img").first().absUrl("src")).header("Cookie", cookies.toString())
                        .ignoreContentType(true).timeout(60 * 1000).execute().bodyAsBytes();
                Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
                String state = form.select("input[name=javax.faces.ViewState]").val();
                String submitId = form.select("button[type=submit]").attr("id");
                runOnUiThread(() -> {
                    cookie = cookies.toString();
                    viewState = state;
                    sourceName = source.attr("name");
                    sourceElementId = submitId;
                    captchaImage.setImageBitmap(bitmap);
                    if (waitingForCaptcha) {
                        waitingForCaptcha = false;
                        captchaInput.setText("");
                        captchaInput.requestFocus();
                    }
                    dismissProgress();
                });
            } catch (Exception e) {
                e.printStackTrace();
                runOnUiThread(() -> {
                    dismissProgress();
                    AppConfig.showToast(this, getString(R.string.errorretry));
                });
            }
        }).start();
    }

    /** Opens the result screen with the parsed licence details. */
    void showResult(HashMap<String, String> details) {
        dismissProgress();
        Intent intent = new Intent(this, VahanDetailActivity.class);
        intent.putExtra("data", details);
        intent.putExtra("from", "licence");
        startActivity(intent);
    }

    private void dismissProgress() {
        if (progressDialog != null && !isFinishing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
