/*
 * Lets the user pick one of four question languages and then opens StartDLExamActivity with the
 * question set for that language. Tapping a language shows a progress dialog that the user cannot
 * dismiss. It then makes an asynchronous Retrofit call using an identifier read from
 * AppConfig.responseData and saves the returned body in the static sharedResponse. From there it
 * either starts the exam screen directly or hands the Intent to AdManager, which picks a path from
 * a shared counter. In parallel, onCreate loads one of several native ad kinds into the ad_view
 * container, chosen by a numeric flag in the same configuration.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import app.network.ApiClientProvider;
import app.network.VehicleApi;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun.model.ResponseData;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All four language loaders share the same pendingCall and loadingDialog fields, so each tap
 * replaces whatever the previous tap stored there.
 */
public class ChooseLanguageActivity extends AppCompatActivity {

   /**
    * Holds the most recently enqueued question request; the next language tap overwrites it.
    */
   private Call<ResponseData> pendingCall;
  /**
   * Kept as a field rather than a local so the asynchronous callbacks dismiss the dialog created
   * by the tap that started them. Because the dialog is not cancelable, a second tap cannot
   * normally happen while one is showing.
   */
  private ProgressDialog loadingDialog;

  /**
   * Set from every non-null response body just before navigation. It is public and static, so it
   * stays set after this activity finishes and can be read by code outside it.
   */
  public static ResponseData sharedResponse;

  /**
   * Only finishes this activity; the toolbar up arrow is routed here too, so both exits behave the
   * same.
   */
  @Override
  public void onBackPressed() {
    try {
      finish();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be inflated before any of the findViewById calls below, or they would return
    // null.
    setContentView(R.layout.activity_choose_language);

    try {
      // Any failure here is ignored so the rest of the screen still gets built.
      AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    } catch (Exception e2) {
    }
    try {
      // The up arrow enabled here is handled in onOptionsItemSelected through android.R.id.home.
      setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
      if (getSupportActionBar() != null) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
      }

      // Listeners are bound before ad setup. The ad code sits in its own inner try, so an
      // exception there cannot stop the language buttons from working.
      bindLanguageButtons();

      try {
          // Final because the ad callbacks and lambdas below capture it.
          final LinearLayout adContainer = findViewById(R.id.ad_view);
        // The flag picks the ad source: 1 uses amb_native_id, which must be non-null; 2 uses
        // adx_native_id; 3 hands the container to AdManager.showFbNative; 4 uses amb2_native_id.
        // Any other value, or a null responseData, falls through to hiding the container.
        if (AppConfig.responseData != null && AppConfig.responseData.getIsNativeselectlang() == 1
            && AppConfig.responseData.getAmb_native_id() != null) {
          new AdLoader.Builder(this, AppConfig.responseData.getAmb_native_id())
              .forNativeAd(nativeAd -> populateNativeAd(adContainer, nativeAd))

              .withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                  try {
                    // Hiding on failure leaves no empty placeholder above or below the language
                    // buttons.
                    adContainer.setVisibility(View.GONE);
                  } catch (Exception e) {
                    e.printStackTrace();
                  }
                }
              }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build()
              .loadAd(new AdRequest.Builder().build());
        } else if (AppConfig.responseData != null && AppConfig.responseData.getIsNativeselectlang() == 2) {
          new AdLoader.Builder(this, AppConfig.responseData.getAdx_native_id())
              .forNativeAd(nativeAd -> populateAdxNativeAd(adContainer, nativeAd))

              .withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                  try {
                    adContainer.setVisibility(View.GONE);
                  } catch (Exception e) {
                    e.printStackTrace();
                  }
                }
              }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build()
              .loadAd(new AdRequest.Builder().build());
        } else if (AppConfig.responseData != null && AppConfig.responseData.getIsNativeselectlang() == 3) {
          // AdManager fills or hides the container itself; no local populate method is involved
          // for this source.
          AdManager.getInstance().showFbNative(this, adContainer);

        } else if (AppConfig.responseData != null && AppConfig.responseData.getIsNativeselectlang() == 4) {
          new AdLoader.Builder(this, AppConfig.responseData.getAmb2_native_id())
              .forNativeAd(nativeAd -> populateAmb2NativeAd(adContainer, nativeAd))

              .withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                  try {
                    adContainer.setVisibility(View.GONE);
                  } catch (Exception e) {
                    e.printStackTrace();
                  }
                }
              }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build()
              .loadAd(new AdRequest.Builder().build());
        } else {
          // With no usable configuration the ad area is removed from the layout instead of staying
          // blank.
          adContainer.setVisibility(View.GONE);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Inflates native_ad_layout and lets AdManager bind the ad's assets to it. It then swaps the
   * result into the container, so only one ad view is ever shown.
   */
  private void populateNativeAd(LinearLayout adContainer,
      NativeAd nativeAd) {
    try {
      // The ad arrives asynchronously. If the activity was destroyed in the meantime, destroy() is
      // called on it and nothing is inflated.
      if (isDestroyed()) {
        nativeAd.destroy();
          return;
      }
      // Inflated with a null parent because it is attached manually by addView below.
      final NativeAdView adView = (NativeAdView) LayoutInflater.from(this)
          .inflate(R.layout.native_ad_layout, null);
      AdManager.getInstance().populateAdmobNativeAd(nativeAd, adView, adContainer);
      // Clears any earlier content so repeated loads do not stack ads.
      adContainer.removeAllViews();
      adContainer.addView(adView);

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Handles flag value 2 and does exactly what populateNativeAd does, including the isDestroyed
   * guard, with a different ad unit upstream.
   */
  private void populateAdxNativeAd(LinearLayout adContainer,
      NativeAd nativeAd) {
    try {
      if (isDestroyed()) {
        nativeAd.destroy();
          return;
      }
      final NativeAdView adView = (NativeAdView) LayoutInflater.from(this)
          .inflate(R.layout.native_ad_layout, null);
      AdManager.getInstance().populateAdmobNativeAd(nativeAd, adView, adContainer);
      adContainer.removeAllViews();
      adContainer.addView(adView);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Handles flag value 4, with the same destroyed-check, inflate and swap steps as
   * populateNativeAd.
   */
  private void populateAmb2NativeAd(LinearLayout adContainer,
      NativeAd nativeAd) {
    try {
      if (isDestroyed()) {
        nativeAd.destroy();
          return;
      }
      final NativeAdView adView = (NativeAdView) LayoutInflater.from(this)
          .inflate(R.layout.native_ad_layout, null);
      AdManager.getInstance().populateAdmobNativeAd(nativeAd, adView, adContainer);
      adContainer.removeAllViews();
      adContainer.addView(adView);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Shows the dialog, then requests the English question set named by getEngQB. A non-null body
   * leads to navigation; a null body or a network failure shows a toast; in every case the dialog
   * is dismissed. The view argument is accepted but not read.
   */
  private void loadEnglishQuestions(VehicleApi apiService, View v) {
    loadingDialog = new ProgressDialog(this);
    // Non-cancelable, so the user cannot tap another language while this request is in flight.
    loadingDialog.setCancelable(false);
    loadingDialog.setMessage("Please wait.");
    loadingDialog.show();
    // If the configuration or the English identifier is missing, no request is made and the dialog
    // closes at once without any message.
    if (AppConfig.responseData != null && AppConfig.responseData.getEngQB() != null) {
      pendingCall = apiService.fetchEnglishQuestions(AppConfig.responseData.getEngQB());
      // Retrofit on Android delivers these callbacks on the main thread, which is why they can
      // touch the dialog, show toasts and start activities directly.
      pendingCall.enqueue(new Callback<ResponseData>() {
        @Override
        public void onFailure(Call<ResponseData> call, Throwable t) {
          // Failure covers transport errors such as no connection; the user gets the same message
          // as for an empty reply.
          if (loadingDialog != null)
            loadingDialog.dismiss();
          try {
            Toast.makeText(ChooseLanguageActivity.this, "No Data Found.", Toast.LENGTH_LONG).show();
          } catch (Exception e) {
            e.printStackTrace();
          }
        }

        @Override
        public void onResponse(Call<ResponseData> call,
            Response<ResponseData> response) {
          try {
            // Retrofit gives a null body for non-2xx responses, so an HTTP error status ends up in
            // the else branch with a toast rather than in onFailure.
            if (response.body() != null) {
              // Stored before any navigation so the value is already in place when
              // StartDLExamActivity starts, whether that happens now or after an ad.
              sharedResponse = response.body();
              try {
                final Intent intent = new Intent(ChooseLanguageActivity.this,
                    StartDLExamActivity.class);

                // ad start

                final int currentCount = AdManager.getInstance().nextCount();
                // nextCount advances the shared counter once per successful load. The value is
                // tested against amb, amb2, fb and adx in that order, and the first match hands
                // the Intent to AdManager to launch. For example, if none match, the exam starts
                // immediately.
                if (AdManager.getInstance().isAmbTurn(currentCount)) {
                  AdManager.getInstance().launchAfterAmbAd(ChooseLanguageActivity.this, intent,
                      true);

                } else if (AdManager.getInstance().isAmb2Turn(currentCount)) {

                  AdManager.getInstance().launchAfterAmb2Ad(ChooseLanguageActivity.this, intent,
                      true);

                } else if (AdManager.getInstance().isFbTurn(currentCount)) {

                  AdManager.getInstance().launchAfterFbAd(ChooseLanguageActivity.this, intent,
                      true);

                } else if (AdManager.getInstance().isAdxTurn(currentCount)) {

                  AdManager.getInstance().launchAfterAdxAd(ChooseLanguageActivity.this, intent,
                      true);

                } else {

                  startActivity(intent);
                  // Finishing here means back from the exam does not return to the language list.
                  finish();

                }

              } catch (Exception e) {
              }

            } else {
              try {
                Toast.makeText(ChooseLanguageActivity.this, "No Data Found.", Toast.LENGTH_LONG).show();
              } catch (Exception e) {
                e.printStackTrace();
              }

            }
            // Runs after either branch, so the dialog closes whether navigation started or a toast
            // was shown.
            if (loadingDialog != null)
              loadingDialog.dismiss();
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      });
    } else {
      // No request exists in this branch, so this is the only place the dialog gets closed.
      loadingDialog.dismiss();
    }
  }

  /**
   * This follows the same flow as the English loader, using getGujQB and fetchGujaratiQuestions.
   */
  private void loadGujaratiQuestions(VehicleApi apiService, View v) {
    loadingDialog = new ProgressDialog(this);
    loadingDialog.setCancelable(false);
    loadingDialog.setMessage("Please wait.");
    loadingDialog.show();
    // Same guard as the English loader: with no Gujarati identifier the dialog closes and nothing
    // else happens.
    if (AppConfig.responseData != null && AppConfig.responseData.getGujQB() != null) {
      pendingCall = apiService.fetchGujaratiQuestions(AppConfig.responseData.getGujQB());
      pendingCall.enqueue(new Callback<ResponseData>() {
        @Override
        public void onFailure(Call<ResponseData> call, Throwable t) {
          if (loadingDialog != null)
            loadingDialog.dismiss();
          try {
            Toast.makeText(ChooseLanguageActivity.this, "No Data Found.", Toast.LENGTH_LONG).show();
          } catch (Exception e) {
            e.printStackTrace();
          }
        }

        @Override
        public void onResponse(Call<ResponseData> call,
            Response<ResponseData> response) {
          try {
            if (response.body() != null) {
              // Overwrites whatever set an earlier language choice left in the static field.
              sharedResponse = response.body();
              try {
                final Intent intent = new Intent(ChooseLanguageActivity.this,
                    StartDLExamActivity.class);

                // ad start

                final int currentCount = AdManager.getInstance().nextCount();
                if (AdManager.getInstance().isAmbTurn(currentCount)) {
                  AdManager.getInstance().launchAfterAmbAd(ChooseLanguageActivity.this, intent,
                      true);

                } else if (AdManager.getInstance().isAmb2Turn(currentCount)) {

                  AdManager.getInstance().launchAfterAmb2Ad(ChooseLanguageActivity.this, intent,
                      true);

                } else if (AdManager.getInstance().isFbTurn(currentCount)) {

                  AdManager.getInstance().launchAfterFbAd(ChooseLanguageActivity.this, intent,
                      true);

                } else if (AdManager.getInstance().isAdxTurn(currentCount)) {

                  AdManager.getInstance().launchAfterAdxAd(ChooseLanguageActivity.this, intent,
                      true);

                } else {

                  startActivity(intent);
                  // As in the English path, only the direct-start branch finishes here; the
                  // AdManager branches receive the Intent instead.
                  finish();

                }

              } catch (Exception e) {
              }

            } else {
              try {
                Toast.makeText(ChooseLanguageActivity.this, "No Data Found.", Toast.LENGTH_LONG).show();
              } catch (Exception e) {
                e.printStackTrace();
              }

            }
            if (loadingDialog != null)
              loadingDialog.dismiss();
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      });
    } else {
      loadingDialog.dismiss();
    }
  }

  /**
   * This follows the same flow as the English loader, using getHindiQB and fetchHindiQuestions.
   */
  private void loadHindiQuestions(VehicleApi apiService, View v) {
    loadingDialog = new ProgressDialog(this);
    loadingDialog.setCancelable(false);
    loadingDialog.setMessage("Please wait.");
    loadingDialog.show();
    // With no Hindi identifier configured, the request is skipped and the dialog closes
    // immediately.
    if (AppConfig.responseData != null && AppConfig.responseData.getHindiQB() != null) {
      pendingCall = apiService.fetchHindiQuestions(AppConfig.responseData.getHindiQB());
      pendingCall.enqueue(new Callback<ResponseData>() {
        @Override
        public void onFailure(Call<ResponseData> call, Throwable t) {
          if (loadingDialog != null)
            loadingDialog.dismiss();
          try {
            Toast.makeText(ChooseLanguageActivity.this, "No Data Found.", Toast.LENGTH_LONG).show();
          } catch (Exception e) {
            e.printStackTrace();
          }
        }

        @Override
        public void onResponse(Call<ResponseData> call,
            Response<ResponseData> response) {
          try {
            if (response.body() != null) {
              // The Hindi set replaces any previously stored response before the exam screen is
              // opened.
              sharedResponse = response.body();
              try {
                final Intent intent = new Intent(ChooseLanguageActivity.this,
                    StartDLExamActivity.class);

                // ad start

                final int currentCount = AdManager.getInstance().nextCount();
                if (AdManager.getInstance().isAmbTurn(currentCount)) {
                  AdManager.getInstance().launchAfterAmbAd(ChooseLanguageActivity.this, intent,
                      true);

                } else if (AdManager.getInstance().isAmb2Turn(currentCount)) {

                  AdManager.getInstance().launchAfterAmb2Ad(ChooseLanguageActivity.this, intent,
                      true);

                } else if (AdManager.getInstance().isFbTurn(currentCount)) {

                  AdManager.getInstance().launchAfterFbAd(ChooseLanguageActivity.this, intent,
                      true);

                } else if (AdManager.getInstance().isAdxTurn(currentCount)) {

                  AdManager.getInstance().launchAfterAdxAd(ChooseLanguageActivity.this, intent,
                      true);

                } else {

                  startActivity(intent);
                  finish();

                }

              } catch (Exception e) {
              }

            } else {
              try {
                Toast.makeText(ChooseLanguageActivity.this, "No Data Found.", Toast.LENGTH_LONG).show();
              } catch (Exception e) {
                e.printStackTrace();
              }

            }
            if (loadingDialog != null)
              loadingDialog.dismiss();
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      });
    } else {
      loadingDialog.dismiss();
    }
  }

  /**
   * This follows the same flow as the English loader, using getMarathiQB and fetchMarathiQuestions.
   */
  private void loadMarathiQuestions(VehicleApi apiService, View v) {
    loadingDialog = new ProgressDialog(this);
    loadingDialog.setCancelable(false);
    loadingDialog.setMessage("Please wait.");
    loadingDialog.show();
    // With no Marathi identifier configured, the request is skipped and the dialog closes
    // immediately.
    if (AppConfig.responseData != null && AppConfig.responseData.getMarathiQB() != null) {
      pendingCall = apiService.fetchMarathiQuestions(AppConfig.responseData.getMarathiQB());
      pendingCall.enqueue(new Callback<ResponseData>() {
        @Override
        public void onFailure(Call<ResponseData> call, Throwable t) {
          if (loadingDialog != null)
            loadingDialog.dismiss();
          try {
            Toast.makeText(ChooseLanguageActivity.this, "No Data Found.", Toast.LENGTH_LONG).show();
          } catch (Exception e) {
            e.printStackTrace();
          }
        }

        @Override
        public void onResponse(Call<ResponseData> call,
            Response<ResponseData> response) {
          try {
            if (response.body() != null) {
              sharedResponse = response.body();
              try {
                final Intent intent = new Intent(ChooseLanguageActivity.this,
                    StartDLExamActivity.class);

                // ad start

                final int currentCount = AdManager.getInstance().nextCount();
                // Each successful load, whatever its language, consumes one counter step, so ad
                // turns rotate across languages rather than per language.
                if (AdManager.getInstance().isAmbTurn(currentCount)) {
                  AdManager.getInstance().launchAfterAmbAd(ChooseLanguageActivity.this, intent,
                      true);

                } else if (AdManager.getInstance().isAmb2Turn(currentCount)) {

                  AdManager.getInstance().launchAfterAmb2Ad(ChooseLanguageActivity.this, intent,
                      true);

                } else if (AdManager.getInstance().isFbTurn(currentCount)) {

                  AdManager.getInstance().launchAfterFbAd(ChooseLanguageActivity.this, intent,
                      true);

                } else if (AdManager.getInstance().isAdxTurn(currentCount)) {

                  AdManager.getInstance().launchAfterAdxAd(ChooseLanguageActivity.this, intent,
                      true);

                } else {

                  startActivity(intent);
                  finish();

                }

              } catch (Exception e) {
              }

            } else {
              try {
                Toast.makeText(ChooseLanguageActivity.this, "No Data Found.", Toast.LENGTH_LONG).show();
              } catch (Exception e) {
                e.printStackTrace();
              }

            }
            // Dismissed even when navigation was handed to AdManager, so the dialog never outlives
            // this callback.
            if (loadingDialog != null)
              loadingDialog.dismiss();
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      });
    } else {
      loadingDialog.dismiss();
    }
  }

  /**
   * Wires the four language rows to their loaders. All of them share one VehicleApi instance,
   * created once per activity.
   */
  @SuppressLint("ClickableViewAccessibility")
  private void bindLanguageButtons() {
    // Built once here and captured by all four lambdas rather than rebuilt on every tap.
    final VehicleApi apiService = ApiClientProvider.getClient().create(
        VehicleApi.class);

    View loutEnglish = findViewById(R.id.loutEnglish);
    View loutGujarati = findViewById(R.id.loutGujarati);
    View loutHindi = findViewById(R.id.loutHindi);
    View loutMarathi = findViewById(R.id.loutMarathi);

    loutEnglish.setOnClickListener(v -> loadEnglishQuestions(apiService, v));

    loutGujarati.setOnClickListener(v -> loadGujaratiQuestions(apiService, v));

    loutHindi.setOnClickListener(v -> loadHindiQuestions(apiService, v));

    loutMarathi.setOnClickListener(v -> loadMarathiQuestions(apiService, v));

  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    final int id = item.getItemId();
    // The toolbar up arrow arrives as android.R.id.home. Routing it through onBackPressed keeps
    // both exits identical, and returning true marks the event as handled.
    if (id == android.R.id.home) {

      onBackPressed();

      return true;
    }
    // Any other menu item goes to the default handling.
    return super.onOptionsItemSelected(item);

  }
}
