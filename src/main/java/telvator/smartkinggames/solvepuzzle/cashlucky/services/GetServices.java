/*
 * Collects the request URLs built on Domain and the static UI helpers that the screens call. The
 * network helpers ask ConnectivityManager for the active network. The dialog helpers keep one
 * ProgressDialog in a static field, so showing and hiding can happen from different places. Each
 * ad helper creates a Facebook ad, attaches a listener and starts the load. The listener places
 * the ad's view only once the ad has loaded and does nothing on error. Ad unit ids come from the
 * callers or, for the interstitial, from SaveData, where MyApplication.GetToken stores them.
 */
package telvator.smartkinggames.solvepuzzle.cashlucky.services;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

import java.util.Random;

import telvator.smartkinggames.solvepuzzle.cashlucky.R;

/**
 * The server's endpoints and the helpers that every screen shares: network checks, toasts,
 * dialogs, intents, fonts and ads.
 */
public class GetServices {
    /**
     * The app's backend. It points at this machine, where the backend stand-in listens.
     */
    public static final String Domain = "http://127.0.0.1:8089/";
    /**
     * Each endpoint is Domain plus a path name, so changing Domain moves all six. The trailing
     * slash on Domain is what separates host and path.
     */
    public static final String GetToken = Domain + "GetToken";
    public static final String GetSpinnerCount = Domain + "GetSpinnerCount";
    public static final String AddBonus = Domain + "AddBonus";
    public static final String GetExtraTask = Domain + "GetExtraTask";
    public static final String ExtraTaskComplete = Domain + "ExtraTaskComplete";
    public static final String GetMyTeam = Domain + "GetMyTeam";

    /**
     * The test device that Google ad requests name.
     */
    public static final String TestID = "3E5F7A1C9B2D4E6F8A0B1C2D3E4F5A6B";

    /**
     * Card colours dark enough for white text.
     */
    static final int[] CardColors = {0xFF3949AB, 0xFF00897B, 0xFF8E24AA, 0xFFD81B60, 0xFF6D4C41, 0xFF5E35B1, 0xFF1565C0, 0xFF2E7D32};

    /**
     * One progress dialog at a time, so hideProgressDialog closes whichever is showing.
     */
    static ProgressDialog progressDialog;

    /**
     * When there is no active network, getActiveNetworkInfo returns null and the result is false.
     * Otherwise the result is whether that network reports itself connected.
     */
    public static boolean GetNetworkStatus(Context context) {
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * When there is no connection it also shows the app's alert dialog, so a caller only needs to
     * act on the returned value.
     */
    public static boolean GetNetworkStatusWithDialog(Context context) {
        if (GetNetworkStatus(context)) {
            return true;
        }
        ShowMessage(context, "No internet connection. Please check your network and try again");
        return false;
    }

    public static void ShowToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void ShowMessage(Context context, String msg) {
        new AlertDialog.Builder(context, R.style.AppThemeDialog)
                .setTitle(R.string.app_name)
                .setMessage(msg)
                .setPositiveButton("OK", null)
                .show();
    }

    public static void showProgressDialog(Context context) {
        ShowProgress(context, false);
    }

    public static void showProgressDialogCancelable(Context context) {
        ShowProgress(context, true);
    }

    static void ShowProgress(Context context, boolean cancelable) {
        // Dismissing any dialog still on screen first keeps the static field pointing at the only
        // one open. Without this, the older dialog would lose its reference and hideProgressDialog
        // could never close it.
        hideProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    public static void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The field is cleared even when the dialog was already closed, so a second hide call does
        // nothing.
        progressDialog = null;
    }

    /**
     * A new Random on each call picks one of the eight colours with equal chance. The bound is the
     * array length, so the index always falls in 0..7.
     */
    public static int GetRandomColor() {
        return CardColors[new Random().nextInt(CardColors.length)];
    }

    /**
     * Sets the app's typeface on every TextView (buttons included) below the group.
     */
    public static void SetLayoutFont(Context context, ViewGroup group) {
        // Walks the tree depth first: nested groups recurse, and any TextView subclass at a leaf
        // gets the sans-serif typeface. The group itself and non-text leaves are left unchanged.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup) {
                SetLayoutFont(context, (ViewGroup) child);
            } else if (child instanceof TextView) {
                ((TextView) child).setTypeface(Typeface.SANS_SERIF);
            }
        }
    }

    public static void NewIntent(Context context, Class<?> activity) {
        context.startActivity(new Intent(context, activity));
    }

    public static void AnimationPopUp(View view) {
        // Grows the view from 80% to full size around its own centre (pivot 0.5 of width and
        // height) over 200 ms.
        ScaleAnimation animation = new ScaleAnimation(0.8f, 1f, 0.8f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        view.startAnimation(animation);
    }

    public static void OpenUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Builds the store listing URL from this app's own package name. ShareMyApp and RatingMyApp
     * both use it.
     */
    static String StoreUrl(Context context) {
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    public static void ShareMyApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The share text always ends with the store URL.
        intent.putExtra(Intent.EXTRA_TEXT, "Play, complete tasks and earn coins with " + context.getString(R.string.app_name) + ": " + StoreUrl(context));
        context.startActivity(intent);
    }

    public static void RatingMyApp(Context context) {
        OpenUrl(context, StoreUrl(context));
    }

    /**
     * btnBanner holds the banner's place until the banner has loaded.
     */
    public static void BannerAD(Context context, final LinearLayout layout, String unitId, final Button btnBanner) {
        // On error the listener does nothing, so btnBanner stays visible and the layout gets no
        // ad.
        final AdView adView = new AdView(context, unitId, AdSize.BANNER_HEIGHT_50);
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                btnBanner.setVisibility(View.GONE);
                // The ad is appended after the layout's existing children, unlike NativeListener,
                // which empties the layout first.
                layout.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        adView.loadAd();
    }

    public static void showBigNativeFB(final Context context, LinearLayout layout, String unitId) {
        final NativeAd nativeAd = new NativeAd(context, unitId);
        nativeAd.setAdListener(new NativeListener(layout) {
            @Override
            View Render() {
                // Render captures the same nativeAd that was loaded, so the view is built from the
                // ad whose data has arrived.
                return NativeAdView.render(context, nativeAd);
            }
        });
        nativeAd.loadAd();
    }

    public static void showNativeBannerFB(final Context context, LinearLayout layout, String unitId) {
        final NativeBannerAd nativeBannerAd = new NativeBannerAd(context, unitId);
        nativeBannerAd.setAdListener(new NativeListener(layout) {
            @Override
            View Render() {
                // Native banners use the fixed 100-height template.
                return NativeBannerAdView.render(context, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100);
            }
        });
        nativeBannerAd.loadAd();
    }

    /**
     * Puts a loaded native ad's view into the layout, in place of whatever it held.
     */
    abstract static class NativeListener implements NativeAdListener {
        LinearLayout layout;

        NativeListener(LinearLayout layout) {
            this.layout = layout;
        }

        /**
         * Each ad helper supplies this to build the view for its own ad type. It is called only
         * from onAdLoaded, once the ad has its data.
         */
        abstract View Render();

        @Override
        public void onAdLoaded(Ad ad) {
            // Clearing first means a second load replaces the earlier ad instead of stacking
            // another view.
            layout.removeAllViews();
            layout.addView(Render());
        }

        @Override
        public void onMediaDownloaded(Ad ad) {
        }

        /**
         * A failed load leaves the layout exactly as it was.
         */
        @Override
        public void onError(Ad ad, AdError adError) {
        }

        @Override
        public void onAdClicked(Ad ad) {
        }

        @Override
        public void onLoggingImpression(Ad ad) {
        }
    }

    public static void ShowInterstitialAd1(Context context) {
        // The unit id is the one GetToken saved. Before that reply, SaveData returns its empty
        // default.
        final InterstitialAd interstitialAd = new InterstitialAd(context, SaveData.getFBInterstitialOne(context));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The ad is shown the moment it finishes loading, not at a moment the caller
                // picks. On error nothing is shown.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        interstitialAd.loadAd();
    }
}
