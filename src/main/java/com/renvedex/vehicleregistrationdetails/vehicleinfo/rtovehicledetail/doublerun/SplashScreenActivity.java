/*
 * Waits for a network connection, then fetches the remote ad config over Retrofit and stores it in
 * AppConfig.responseData. Depending on that config, it shows one splash interstitial before
 * opening MainActivity. The config must be stored before showInterstitialAd runs, because that
 * method reads every ad id and the network choice from it. A failed call, a null body and
 * exceptions caught around the fetch fall back to openMainActivity, which also finishes the
 * splash. Along the way the splash asks AdManager to load its four interstitials.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.ResponseData;

import app.network.ApiClientProvider;
import app.network.VehicleApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashScreenActivity extends AppCompatActivity {

    // Runs the connection retries; onDestroy drops any still pending.
    private final Handler retryHandler = new Handler();

    /**
     * Picks the splash interstitial network from show_amb_load: "1" and "3" use the two AdMob
     * interstitial ids, "2" uses the Ad Manager id. Any other value skips the splash ad. Every
     * path ends in openMainActivity, either right away or when the ad is dismissed or fails to
     * show. A null show_amb_load throws from the switch, and the caller's catch then opens the
     * main screen.
     */
    private void showInterstitialAd() {
        // The network choice is read once, from the responseData that fetchConfig stored just
        // before calling this method.
        String show_amb_load = AppConfig.responseData.getShow_amb_load();
        switch (show_amb_load) {
            case "1":
                AdRequest amb = new AdRequest.Builder().build();
                // This branch loads an AdMob interstitial with the first AdMob id. The main screen
                // opens only from one of the callbacks below, so the splash stays up until the
                // load either fails or the ad closes.
                InterstitialAd.load(this, AppConfig.responseData.getAmb_inter_id(), amb, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        try {
                            // A failed splash ad still asks AdManager to load its four
                            // interstitials before moving on to the main screen.
                            AdManager.getInstance().loadAmbInterstitial(SplashScreenActivity.this);
                            AdManager.getInstance().loadAdxInterstitial(SplashScreenActivity.this);
                            AdManager.getInstance().loadFbInterstitial(SplashScreenActivity.this);
                            AdManager.getInstance().loadAmb2Interstitial(SplashScreenActivity.this);
                            try {
                                openMainActivity();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The content callback is attached before show(), so both dismissal and a
                        // show failure are observed.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                try {
                                    openMainActivity();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // A show failure is handled like a dismissal, so the user is not
                                // left on the splash screen.
                                onAdDismissedFullScreenContent();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        });
                        // AdManager's four interstitial requests go out before show(), so they
                        // start while the splash ad is on screen rather than after it closes.
                        AdManager.getInstance().loadAmbInterstitial(SplashScreenActivity.this);
                        AdManager.getInstance().loadAmb2Interstitial(SplashScreenActivity.this);
                        AdManager.getInstance().loadAdxInterstitial(SplashScreenActivity.this);
                        AdManager.getInstance().loadFbInterstitial(SplashScreenActivity.this);
                        interstitialAd.show(SplashScreenActivity.this);
                    }
                });
                return;
            case "2":
                AdManagerAdRequest adx = new AdManagerAdRequest.Builder().build();
                // Same flow as the first case, but it uses the Ad Manager API and the Ad Manager
                // interstitial id.
                AdManagerInterstitialAd.load(this, AppConfig.responseData.getAdx_inter_id(), adx, new AdManagerInterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        try {
                            AdManager.getInstance().loadAmbInterstitial(SplashScreenActivity.this);
                            AdManager.getInstance().loadAdxInterstitial(SplashScreenActivity.this);
                            AdManager.getInstance().loadFbInterstitial(SplashScreenActivity.this);
                            AdManager.getInstance().loadAmb2Interstitial(SplashScreenActivity.this);
                            try {
                                openMainActivity();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }

                    @Override
                    public void onAdLoaded(AdManagerInterstitialAd adxInterstitial) {
                        adxInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                try {
                                    openMainActivity();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                onAdDismissedFullScreenContent();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        });
                        AdManager.getInstance().loadAmbInterstitial(SplashScreenActivity.this);
                        AdManager.getInstance().loadAdxInterstitial(SplashScreenActivity.this);
                        AdManager.getInstance().loadFbInterstitial(SplashScreenActivity.this);
                        AdManager.getInstance().loadAmb2Interstitial(SplashScreenActivity.this);
                        adxInterstitial.show(SplashScreenActivity.this);
                    }
                });
                return;
            case "3":
                AdRequest amb2 = new AdRequest.Builder().build();
                // Same AdMob API as the first case, but with the second AdMob interstitial id.
                InterstitialAd.load(this, AppConfig.responseData.getAmb2_inter_id(), amb2, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        try {
                            AdManager.getInstance().loadAmbInterstitial(SplashScreenActivity.this);
                            AdManager.getInstance().loadAdxInterstitial(SplashScreenActivity.this);
                            AdManager.getInstance().loadFbInterstitial(SplashScreenActivity.this);
                            AdManager.getInstance().loadAmb2Interstitial(SplashScreenActivity.this);
                            openMainActivity();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                try {
                                    openMainActivity();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                onAdDismissedFullScreenContent();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        });
                        AdManager.getInstance().loadAmbInterstitial(SplashScreenActivity.this);
                        AdManager.getInstance().loadAdxInterstitial(SplashScreenActivity.this);
                        AdManager.getInstance().loadFbInterstitial(SplashScreenActivity.this);
                        AdManager.getInstance().loadAmb2Interstitial(SplashScreenActivity.this);
                        interstitialAd.show(SplashScreenActivity.this);
                    }
                });
                return;
            default:
                // No splash ad is shown for this value. AdManager's interstitials are still
                // requested before the main screen opens at once.
                try {
                    AdManager.getInstance().loadAmbInterstitial(this);
                    AdManager.getInstance().loadAdxInterstitial(this);
                    AdManager.getInstance().loadFbInterstitial(this);
                    AdManager.getInstance().loadAmb2Interstitial(this);
                    openMainActivity();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

    /**
     * Retries every 2000 ms until a connection is found or the splash is destroyed, showing the
     * connection toast on each failed try. The config is fetched only once a connection exists.
     */
    private void checkInternetAndFetch() {
        if (AppConfig.isNetworkAvailable(this)) {
            fetchConfig();
        } else {
            // The retry is posted before the toast, so a failure while showing the toast cannot
            // stop the retry loop.
            retryHandler.postDelayed(() -> checkInternetAndFetch(), 2000);
            try {
                Toast.makeText(this, getString(R.string.checkconnection), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
            }
        }
    }

    void fetchConfig() {

        try {
            VehicleApi apiService = ApiClientProvider.getClient().create(VehicleApi.class);

            // The address is a plain concatenation of the base URL, API path, version path and
            // endpoint name, plus ".php". No separators are added, so each part must carry its own
            // slashes.
            String url = AppConfig.getInstance().getBaseUrl() + GoldPriceConfig.getInstance().getApiPath() + AppConfig.getInstance().getVersionPath() + GoldPriceConfig.getInstance().getFirstDataEndpoint() + ".php";

            Call<ResponseData> call = apiService.fetchData(url);

            // enqueue runs the request off the main thread. On Android, Retrofit delivers these
            // callbacks back on the main thread, so they can start activities.
            call.enqueue(new Callback<ResponseData>() {
                @Override
                public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                    try {
                        // Retrofit returns a null body for non-2xx responses, so a server error
                        // skips the ads and goes straight to the main screen.
                        if (response.body() != null) {
                            // The config is stored before showInterstitialAd runs, because that
                            // method reads the ad ids and show_amb_load from this object.
                            AppConfig.responseData = response.body();
                            // The AppOpenManager is built with the application instance, and only
                            // after a non-null config has been stored.
                            AppOpenManager appOpenManager = new AppOpenManager(VehicleInfoApplication.getInstance());
                            showInterstitialAd();
                        } else {
                            openMainActivity();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        openMainActivity();
                    }
                }

                @Override
                public void onFailure(Call<ResponseData> call, Throwable t) {
                    // A transport failure is not retried. The app moves on to the main screen
                    // without storing a config.
                    try {
                        openMainActivity();
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
            // A failure while building the client or the URL also falls back to the main screen.
            openMainActivity();
        }
    }

    void openMainActivity() {
        try {
            // finish() takes the splash off the back stack, so back from MainActivity does not
            // return here. Exceptions are ignored.
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } catch (Exception e) { }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash_screen);
        try {
            // Starts the connection check, which either fetches now or schedules retries on
            // retryHandler.
            checkInternetAndFetch();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending retry. No connection check or toast then runs after
        // the splash is gone, for example when the user leaves while still offline.
        retryHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
