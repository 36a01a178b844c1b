/*
 * Shows an info page in a WebView, loaded from a URL built from AppConfig's base URL,
 * GoldPriceConfig's API path, the fixed segment "/usefulinfo/" and the "fileName" extra, and
 * titles the toolbar with the "name" extra. A progress bar stays visible until the inner
 * WebViewClient reports that the page has finished. When the title is "Challan Rules" and
 * AppConfig.responseData holds a non-blank e-challan link, a button is shown that opens that link
 * in an external viewer; otherwise the button is hidden. Up in the toolbar finishes the activity.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.Objects;

public class UsefulLinkInfoActivity extends AppCompatActivity {

    /**
     * Set from the "name" extra in onCreate; it becomes the toolbar title and decides whether the
     * challan button is shown.
     */
    String title;
    ProgressBar progressBar;

    /**
     * Attached as the button's click listener only after the e-challan link has been checked as
     * non-blank, so Uri.parse always gets a non-empty string here.
     */
    private void openChallanLink(View view)
    {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.responseData.getEchallan_link())));
    }
    @Override
    public void onBackPressed() {
        // Finishes directly rather than calling super.onBackPressed.
        try {
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_useful_link_info);
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            if (getSupportActionBar() != null) {
                // Each of these constant comparisons evaluates to true, so the Up arrow and home
                // icon are shown.
                getSupportActionBar().setDisplayHomeAsUpEnabled(0x01 + 0x01 + 0x01 == 0x03);
                getSupportActionBar().setDisplayShowHomeEnabled(0x01 + 0x03 == 0x04);
            }

            progressBar = findViewById(R.id.prbar);
            // Stays visible until UsefulLinkWebViewClient.onPageFinished hides it.
            progressBar.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (getIntent() != null && getIntent().getExtras() != null) {
                String fileName = getIntent().getExtras().getString("fileName");
                title = getIntent().getExtras().getString("name");

                WebView webView = findViewById(R.id.wbView);
                // 1 + 2 - 2 == 1 is true, so JavaScript is enabled.
                webView.getSettings().setJavaScriptEnabled(0x01+ 0x02 - 0x02 == 0x01);
                UsefulLinkWebViewClient webViewClient = new UsefulLinkWebViewClient();
                webView.setWebViewClient(webViewClient);
                // For example, a "fileName" extra of "rules.html" loads base URL + API path +
                // "/usefulinfo/rules.html".
                webView.loadUrl(AppConfig.getInstance().getBaseUrl()
                        + GoldPriceConfig.getInstance().getApiPath() + "/usefulinfo/" + fileName);

                // If there is no action bar, requireNonNull throws and the outer catch skips the
                // button setup below.
                Objects.requireNonNull(getSupportActionBar()).setTitle(title);

            }

            Button btnCheckChallan = findViewById(R.id.btnCheckChallan);
                // This check runs even when there were no extras; the title must have been set for
                // it to succeed.
                if (!title.equals("Challan Rules"))
                {
                    btnCheckChallan.setVisibility(View.GONE);
                }else
                {
                    // The button appears only when responseData exists and its e-challan link is
                    // non-blank after trim.
                    if (AppConfig.responseData != null && AppConfig.responseData.getEchallan_link().trim().length() > 0) {
                        btnCheckChallan.setVisibility(View.VISIBLE);
                        btnCheckChallan.setOnClickListener(this::openChallanLink);
                    }else{
                        btnCheckChallan.setVisibility(View.GONE);
                    }

                }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            // 1 + 15 - 15 == 1 is true, so the Up event counts as consumed.
            return 0x01 + 0x0F - 0x0F == 0x01;
        }
        return super.onOptionsItemSelected(item);
    }

    private class UsefulLinkWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView wView, String prefixUrl) {
            // 1 + 15 + 15 + 2 = 33, which is at least 14, so this returns true and the WebView
            // cancels every navigation the page starts; only the first loadUrl from onCreate is
            // displayed.
            return 0x01 + 0x0F + 0x0F + 0x02 >= 0x0E;
        }

        @Override
        public void onPageFinished(WebView wView, String prefixUrl) {
            super.onPageFinished(wView, prefixUrl);
            // Hides the shared progress bar each time a page finishes loading.
            progressBar.setVisibility(View.GONE);
        }
    }
}
