/*
 * Shows the user a two-column grid of extra earning tasks fetched from the server. For a tapped
 * task it plays a rewarded video from the ad network the task names, then reports the task to the
 * server for credit. onCreate sets up the grid and then requests the task list, and the success
 * handler for that request builds the adapter. A tap stores the task in the static SelectedTask
 * and calls ShowVideo, which picks one of four ad loaders; each loader calls CreditExtraTask from
 * its reward or video-end callback. ShowVideo and CreditExtraTask both read SelectedTask, so it
 * must be set before either runs.
 */
package telvator.smartkinggames.solvepuzzle.cashlucky.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.appnext.base.Appnext;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;
import com.appnext.core.callbacks.OnVideoEnded;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.UnsupportedEncodingException;
import java.util.List;

import telvator.smartkinggames.solvepuzzle.cashlucky.R;
import telvator.smartkinggames.solvepuzzle.cashlucky.model.ExtraEarnData;
import telvator.smartkinggames.solvepuzzle.cashlucky.model.ExtraEarnResponse;
import telvator.smartkinggames.solvepuzzle.cashlucky.services.GetData;
import telvator.smartkinggames.solvepuzzle.cashlucky.services.GetServices;
import telvator.smartkinggames.solvepuzzle.cashlucky.services.MyEncrypt;
import telvator.smartkinggames.solvepuzzle.cashlucky.services.SaveData;

import org.json.JSONException;
import org.json.JSONObject;

public class ExtraTask extends AppCompatActivity {
    Context context;
    /**
     * Parsed task response and its data list; AllExtraData is the same list the adapter shows, and
     * click handlers index it by adapter position.
     */
    ExtraEarnResponse Response;
    List<ExtraEarnData> AllExtraData;
    /**
     * Null until the task request succeeds; each successful load replaces it with a new adapter.
     */
    RecyclerViewAdapter adapter;
    /**
     * Kept in a field because its own load listener calls show on it.
     */
    RewardedVideoAd mRewardedVideoAd;
    public GridLayoutManager mLayoutManager;
    /**
     * Static, so it outlives this activity; onCreate resets it to null, and a cell click sets it
     * just before ShowVideo.
     */
    public static ExtraEarnData SelectedTask;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.AdLinear)
    LinearLayout AdLinear;
    @BindView(R.id.btnBanner)
    Button btnBanner;
    @BindView(R.id.BindData)
    RecyclerView BindData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.extra_task);
        // Must follow setContentView, since the bound views are looked up in that layout; the
        // bound fields are null before this call.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // The up arrow shown here is turned into a back press by onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        context = ExtraTask.this;
        SelectedTask = null;
        GetServices.BannerAD(context, AdLinear, SaveData.getBannerTwo(context), btnBanner);

        // The grid is set up before the request, so the adapter can be attached as soon as the
        // response arrives.
        FirstLoad();
        GetExtraTask();
    }

    public void FirstLoad() {
        BindData.setHasFixedSize(true);
        BindData.setItemAnimator(new DefaultItemAnimator());
        // Two spans per row: a span size of 1 fills half a row and 2 fills the whole row.
        mLayoutManager = new GridLayoutManager(context, 2);

        // Ad cells span the full row, task cells take half of it
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Reads the adapter field, whose view type depends only on position: position 3
                // gives type 2 and span 2, and position 4 gives type 0 and span 1.
                switch (adapter.getItemViewType(position)) {
                    case 0:
                        return 1;
                    case 2:
                        return 2;
                    default:
                        return -1;
                }
            }
        });

        BindData.setLayoutManager(mLayoutManager);
    }

    /**
     * Posts the user's id to the task endpoint and fills the grid when the reply's flag is true;
     * sends nothing when GetNetworkStatusWithDialog returns false.
     */
    public void GetExtraTask() {
        if (GetServices.GetNetworkStatusWithDialog(context)) {
            StringEntity stringEntity = null;
            JSONObject jsonParams = new JSONObject();
            try {
                jsonParams.put("user_unique_id", SaveData.getUniqueID(context));


                // The plain JSON is encrypted and sent as the string value of a single data key,
                // so the body has the form {"data": ...}.
                String myData = MyEncrypt.EncryptData(jsonParams.toString());
                JSONObject json = new JSONObject();
                json.put("data", myData);

                stringEntity = new StringEntity(json.toString());

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            GetData.GetClient(context, false).post(context, GetServices.GetExtraTask, stringEntity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    if (response != null) {
                        try {
                            // When flag is true, the whole response is parsed with Gson and its
                            // data list becomes the adapter's list; when it is false, the server's
                            // message is shown instead. A missing flag key throws JSONException,
                            // which is only printed.
                            if (response.getBoolean("flag")) {
                                Response = new Gson().fromJson(response.toString(), ExtraEarnResponse.class);

                                AllExtraData = Response.getData();

                                adapter = new RecyclerViewAdapter(AllExtraData, context);
                                BindData.setAdapter(adapter);

                            } else
                                GetServices.ShowToast(context, response.getString("message"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onStart() {
                    super.onStart();
                    GetServices.showProgressDialog(context);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    GetServices.hideProgressDialog();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    GetServices.ShowToast(context, "Oops!!! Please try again");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                    GetServices.ShowToast(context, "Oops!!! Please try again");
                }
            });
        }
    }

    /**
     * Dispatches on the task's ad type, compared without case, so "Google" and "google" both reach
     * GoogleVideo; any other value shows a message and plays nothing. SelectedTask must be
     * non-null here.
     */
    public void ShowVideo() {
        if (SelectedTask.getAdType().equalsIgnoreCase("facebook"))
            FacebookVideo();
        else if (SelectedTask.getAdType().equalsIgnoreCase("google"))
            GoogleVideo();
        else if (SelectedTask.getAdType().equalsIgnoreCase("applovin"))
            AppLovinVideo();
        else if (SelectedTask.getAdType().equalsIgnoreCase("appnext"))
            AppNextVideo();
        else
            GetServices.ShowMessage(context, "Video not found for you. Please try after some time");
    }

    /**
     * Reports the watched task in the same encrypted data envelope as GetExtraTask, adding
     * SelectedTask's task id to the user id. The server's message is shown whether flag is true or
     * false, and no progress dialog appears for this request.
     */
    public void CreditExtraTask() {
        if (GetServices.GetNetworkStatusWithDialog(context)) {

            StringEntity stringEntity = null;
            JSONObject jsonParams = new JSONObject();
            try {
                jsonParams.put("user_unique_id", SaveData.getUniqueID(context));
                jsonParams.put("task_id", SelectedTask.getTaskId());

                String myData = MyEncrypt.EncryptData(jsonParams.toString());
                JSONObject json = new JSONObject();
                json.put("data", myData);

                stringEntity = new StringEntity(json.toString());

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            GetData.GetClient(context, false).post(context, GetServices.ExtraTaskComplete, stringEntity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    if (response != null) {
                        try {
                            if (response.getBoolean("flag"))
                                GetServices.ShowToast(context, response.getString("message"));
                            else
                                GetServices.ShowToast(context, response.getString("message"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    GetServices.ShowToast(context, "Oops!!! Please try again");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                    GetServices.ShowToast(context, "Oops!!! Please try again");
                }
            });
        }
    }

    /**
     * Loads a Facebook rewarded video with the task's video id as the placement id, shows it once
     * loaded, and credits the task when the video completes.
     */
    public void FacebookVideo() {
        // The cancelable dialog stays up until the ad loads or reports an error.
        GetServices.showProgressDialogCancelable(context);

        final com.facebook.ads.RewardedVideoAd rewardedVideoAd = new com.facebook.ads.RewardedVideoAd(context, SelectedTask.getVideoId());
        rewardedVideoAd.setAdListener(new RewardedVideoAdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {
                // On error the dialog is hidden without any message, so the tap ends there.
                GetServices.hideProgressDialog();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                GetServices.hideProgressDialog();
                rewardedVideoAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onRewardedVideoCompleted() {
                // Credit is requested from the completion callback; the close callback does
                // nothing.
                CreditExtraTask();
            }

            @Override
            public void onRewardedVideoClosed() {

            }
        });
        // Loading starts only after the listener is set, so the load and error callbacks are
        // already in place.
        rewardedVideoAd.loadAd();
    }

    /**
     * Loads a Google rewarded video. The task's video id is passed both to MobileAds.initialize
     * and as the ad unit in loadAd, and the request registers GetServices.TestID as a test device.
     */
    public void GoogleVideo() {
        GetServices.showProgressDialogCancelable(context);

        MobileAds.initialize(this, SelectedTask.getVideoId());
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(GetServices.TestID)
                .build();
        mRewardedVideoAd.loadAd(SelectedTask.getVideoId(), adRequest);

        mRewardedVideoAd.setRewardedVideoAdListener(new com.google.android.gms.ads.reward.RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                GetServices.hideProgressDialog();
                mRewardedVideoAd.show();
            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoAdClosed() {

            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                // Credit is tied to onRewarded rather than to onRewardedVideoCompleted, which does
                // nothing.
                CreditExtraTask();
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                // A load failure hides the dialog and asks the user to retry; the error code is
                // not shown.
                GetServices.hideProgressDialog();
                GetServices.ShowToast(context, "Oops!! Please try after sum time.");
            }

            @Override
            public void onRewardedVideoCompleted() {

            }
        });
    }

    /**
     * Loads and shows an AppLovin incentivized video. The casts to Activity hold because onCreate
     * sets context to this activity.
     */
    public void AppLovinVideo() {
        AppLovinSdk.initializeSdk((Activity) context);
        GetServices.showProgressDialogCancelable(context);

        final AppLovinIncentivizedInterstitial myIncent = AppLovinIncentivizedInterstitial.create((Activity) context);
        final AppLovinAdVideoPlaybackListener appLovinAdVideoPlaybackListener = new AppLovinAdVideoPlaybackListener() {
            @Override
            public void videoPlaybackBegan(AppLovinAd appLovinAd) {
            }

            @Override
            public void videoPlaybackEnded(AppLovinAd appLovinAd, double percentViewed, boolean fullyWatched) {
                // Credit is requested from the playback-end callback.
                CreditExtraTask();
            }
        };

        myIncent.preload(new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd appLovinAd) {
                GetServices.hideProgressDialog();
                // Shown only after preload delivers an ad; only the playback listener is passed,
                // and the other listener arguments are null.
                myIncent.show((Activity) context, null, appLovinAdVideoPlaybackListener, null, null);
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                GetServices.hideProgressDialog();
                GetServices.ShowToast(context, "Oops!! Please try after sum time.");
            }
        });
    }

    /**
     * Loads and shows an Appnext rewarded video with the task's video id, crediting the task from
     * the video-ended callback.
     */
    public void AppNextVideo() {
        Appnext.init(context);
        GetServices.showProgressDialogCancelable(context);

        final RewardedVideo rewarded_ad = new RewardedVideo(context, SelectedTask.getVideoId());
        rewarded_ad.setOnAdLoadedCallback(new OnAdLoaded() {
            @Override
            public void adLoaded(String bannerid) {
                GetServices.hideProgressDialog();
                rewarded_ad.showAd();
            }
        });
        rewarded_ad.setOnAdOpenedCallback(new OnAdOpened() {
            @Override
            public void adOpened() {

            }
        });
        rewarded_ad.setOnAdClickedCallback(new OnAdClicked() {
            @Override
            public void adClicked() {

            }
        });
        rewarded_ad.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {

            }
        });
        rewarded_ad.setOnAdErrorCallback(new OnAdError() {
            @Override
            public void adError(String error) {
                // Errors hide the dialog and show a retry toast; the error text itself is not
                // shown.
                GetServices.hideProgressDialog();
                GetServices.ShowToast(context, "Oops!! Please try after sum time.");
            }
        });
        rewarded_ad.setOnVideoEndedCallback(new OnVideoEnded() {
            @Override
            public void videoEnded() {
                CreditExtraTask();
            }
        });
        // All callbacks are registered before loading starts.
        rewarded_ad.loadAd();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Binds the task list to grid cells. Items at positions divisible by adDisplayFrequency use
     * the full-width ad_cell layout, and the rest use the half-width extra_task_cell. Both kinds
     * show a task and start its video when tapped.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<ExtraEarnData> AdapterList;
        Context AdapterContext;

        /**
         * With 3, positions 0, 3, 6 and so on become ad cells.
         */
        private int adDisplayFrequency = 3;

        /**
         * Caches the task cell's title, count, icon and card views, so binding does not repeat the
         * lookups.
         */
        class ViewHolder0 extends RecyclerView.ViewHolder {
            public TextView lblTabName;
            public TextView lblCoins;
            public ImageView imgType;
            public CardView divCell;

            public ViewHolder0(View view) {
                super(view);
                lblTabName = view.findViewById(R.id.lblTitle);
                lblCoins = view.findViewById(R.id.lblCoinSpin);
                imgType = view.findViewById(R.id.imgTask);
                divCell = view.findViewById(R.id.divCell);
            }
        }

        /**
         * Holds the same task views as ViewHolder0, plus linearNative, the container for a native
         * ad inside ad_cell.
         */
        class ViewHolder2 extends RecyclerView.ViewHolder {
            public TextView lblTabName;
            public TextView lblCoins;
            public ImageView imgType;
            public CardView divCell;
            public LinearLayout linearNative;

            public ViewHolder2(View view) {
                super(view);
                linearNative = view.findViewById(R.id.linearNative);
                lblTabName = view.findViewById(R.id.lblTitle);
                lblCoins = view.findViewById(R.id.lblCoinSpin);
                imgType = view.findViewById(R.id.imgTask);
                divCell = view.findViewById(R.id.divCell);
            }
        }

        public RecyclerViewAdapter(List<ExtraEarnData> data, Context context) {
            super();
            AdapterContext = context;
            AdapterList = data;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // getItemViewType only yields 0 or 2, so one branch always runs for this adapter's own
            // types.
            RecyclerView.ViewHolder holderRet = null;
            View view;
            switch (viewType) {
                case 0:
                    view = LayoutInflater.from(AdapterContext).inflate(R.layout.extra_task_cell, parent, false);
                    holderRet = new ViewHolder0(view);
                    break;
                case 2:
                    view = LayoutInflater.from(AdapterContext).inflate(R.layout.ad_cell, parent, false);
                    holderRet = new ViewHolder2(view);
                    break;
            }
            return holderRet;
        }

        // Every adDisplayFrequency-th item is shown as a cell with room for a native ad
        @Override
        public int getItemViewType(int position) {
            // With frequency 3, positions 0, 3 and 6 give 2 (ad cell), and positions 1, 2, 4 and 5
            // give 0.
            return position % adDisplayFrequency == 0 ? 2 : 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // The holder's type equals getItemViewType(position), so each cast below matches the
            // holder built in onCreateViewHolder.
            switch (holder.getItemViewType()) {
                case 0:
                    ViewHolder0 holder0 = (ViewHolder0) holder;
                    holder0.lblTabName.setText(AdapterList.get(position).getTabName());
                    // Appending an empty string turns the count into text.
                    holder0.lblCoins.setText(AdapterList.get(position).getCount() + "");
                    // A random card color is picked on every bind, so a cell's color changes when
                    // it scrolls back into view.
                    holder0.divCell.setCardBackgroundColor(GetServices.GetRandomColor());
                    holder0.imgType.clearColorFilter();

                    // A credit type of "coin", in any case, shows the coin icon; every other value
                    // shows the spin icon.
                    if (AdapterList.get(position).getCreditType().equalsIgnoreCase("coin"))
                        holder0.imgType.setImageResource(R.drawable.ic_coin);
                    else
                        holder0.imgType.setImageResource(R.drawable.ic_spin);

                    GetServices.SetLayoutFont(context, (ViewGroup) holder0.itemView);

                    holder0.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Uses the position captured at bind time to read AllExtraData, the
                            // same list the adapter was built from.
                            SelectedTask = AllExtraData.get(position);
                            ShowVideo();
                        }
                    });
                    break;

                case 2:
                    ViewHolder2 holder2 = (ViewHolder2) holder;
                    holder2.lblTabName.setText(AdapterList.get(position).getTabName());
                    holder2.lblCoins.setText(AdapterList.get(position).getCount() + "");
                    holder2.divCell.setCardBackgroundColor(GetServices.GetRandomColor());
                    holder2.imgType.clearColorFilter();

                    if (AdapterList.get(position).getCreditType().equalsIgnoreCase("coin"))
                        holder2.imgType.setImageResource(R.drawable.ic_coin);
                    else
                        holder2.imgType.setImageResource(R.drawable.ic_spin);

                    GetServices.SetLayoutFont(context, (ViewGroup) holder2.itemView);

                    holder2.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SelectedTask = AllExtraData.get(position);
                            ShowVideo();
                        }
                    });

                    // Position 0 is an ad-cell slot but shows no native ad, so the first row is a
                    // full-width task. Later ad cells at 3, 6 and so on load a Facebook native ad
                    // with SaveData.getFBNativeOne. Setting GONE clears a visible ad container
                    // left on a recycled holder.
                    if (position != 0) {
                        holder2.linearNative.setVisibility(View.VISIBLE);
                        GetServices.showBigNativeFB(context, holder2.linearNative, SaveData.getFBNativeOne(context));
                    } else
                        holder2.linearNative.setVisibility(View.GONE);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            // Ad cells are tasks shown in another layout, so the count is just the list size.
            return AdapterList.size();
        }
    }
}
