/*
 * Drives the home screen: it fills a profile header from values read through SaveData, places a
 * native ad, and sends taps on the menu tiles to other screens, dialogs or server calls. The
 * static flag MyApplication.IsGetData gates both the ad and every tile tap. The ad is polled for
 * every 100 ms until the flag is set, and until then a tap only shows a wait message. Two tiles
 * call the server instead of navigating: daily check-in posts to GetServices.AddBonus and today's
 * offer posts to GetServices.GetSpinnerCount. Each sends the user's unique id inside an encrypted
 * "data" field, and the replies update SaveData before opening a screen or showing one of two
 * full-screen dialogs kept in the shared dialog field. Logging out clears stored data, leaves a
 * messaging topic and hands off to LoginWith.
 */
package telvator.smartkinggames.solvepuzzle.cashlucky.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.messaging.FirebaseMessaging;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.UnsupportedEncodingException;

import telvator.smartkinggames.solvepuzzle.cashlucky.MyApplication;
import telvator.smartkinggames.solvepuzzle.cashlucky.R;
import telvator.smartkinggames.solvepuzzle.cashlucky.services.GetData;
import telvator.smartkinggames.solvepuzzle.cashlucky.services.GetServices;
import telvator.smartkinggames.solvepuzzle.cashlucky.services.MyEncrypt;
import telvator.smartkinggames.solvepuzzle.cashlucky.services.SaveData;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

    /**
     * ButterKnife.bind in onCreate fills these view fields, so they are null before that call.
     */
    @BindView(R.id.imgAccount)
    ImageView imgAccount;
    @BindView(R.id.lblAccountName)
    TextView lblAccountName;
    @BindView(R.id.lblEmailMobile)
    TextView lblEmailMobile;

    /**
     * The container that AdLoad passes to GetServices.showBigNativeFB once the readiness flag is
     * set.
     */
    @BindView(R.id.divNativeAd)
    LinearLayout divNativeAd;

    @BindView(R.id.divAlert)
    LinearLayout divAlert;
    @BindView(R.id.divAccount)
    LinearLayout divAccount;
    @BindView(R.id.divTodaysOffer)
    LinearLayout divTodaysOffer;
    @BindView(R.id.divMathsBrainGrame)
    LinearLayout divMathsBrainGrame;
    @BindView(R.id.divFlipCoin)
    LinearLayout divFlipCoin;
    @BindView(R.id.divSpinWheel)
    LinearLayout divSpinWheel;
    @BindView(R.id.divDailyCheckIn)
    LinearLayout divDailyCheckIn;
    @BindView(R.id.divVerifyYourTeam)
    LinearLayout divVerifyYourTeam;
    @BindView(R.id.divRedeemHistory)
    LinearLayout divRedeemHistory;
    @BindView(R.id.divHelpSupport)
    LinearLayout divHelpSupport;
    @BindView(R.id.divTelegram)
    LinearLayout divTelegram;
    @BindView(R.id.divShare)
    LinearLayout divShare;
    @BindView(R.id.divReferAndEarn)
    LinearLayout divReferAndEarn;
    @BindView(R.id.divNetwork)
    LinearLayout divNetwork;
    @BindView(R.id.divRateUs)
    LinearLayout divRateUs;
    @BindView(R.id.divLogout)
    LinearLayout divLogout;
    @BindView(R.id.divProfile)
    LinearLayout divProfile;
    @BindView(R.id.divExtraTask)
    LinearLayout divExtraTask;
    @BindView(R.id.divRedeem)
    LinearLayout divRedeem;

    /**
     * Set to this activity in onCreate and read by every method and network callback below.
     */
    Context context;
    /**
     * Each dialog call replaces the previous builder or dialog held here.
     */
    AlertDialog.Builder builder;
    /**
     * Holds the most recent BonusDialog or GameDialog, and the OK listeners of both read it at
     * click time.
     */
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must follow setContentView, because ButterKnife looks the views up in the
        // inflated layout and all later view access depends on it.
        ButterKnife.bind(this);

        context = MainActivity.this;

        // Glide loads the stored photo URL asynchronously, caches it on disk under the automatic
        // strategy and crops it to a circle before setting it on imgAccount.
        Glide.with(context).load(SaveData.getPhotoUrl(context))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC).circleCrop())
                .into(imgAccount);
        lblAccountName.setText(SaveData.getName(context));
        // Email and mobile number share one label, on two lines joined by a newline.
        lblEmailMobile.setText(SaveData.getEmail(context) + "\n" + SaveData.getMobileNo(context));


        // Called last so divNativeAd is already bound when the ad is finally placed.
        AdLoad();
    }

    /**
     * Waits for MyApplication.IsGetData by re-posting itself on a new Handler every 100 ms, and
     * stops re-posting only once the flag is true. From onCreate that Handler uses the main
     * thread's looper, so each check runs on the UI thread. For example, if the flag turns true
     * 250 ms after onCreate, checks run at 0, 100, 200 and 300 ms, and the ad is placed on the
     * fourth check using the id from SaveData.getFBNativeOne.
     */
    public void AdLoad() {
        if (!MyApplication.IsGetData) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AdLoad();
                }
            }, 100);
        } else {
            GetServices.showBigNativeFB(context, divNativeAd, SaveData.getFBNativeOne(context));
        }
    }

    /**
     * Until IsGetData is true, a tap on any listed tile shows only the toast, with no animation
     * and no action.
     */
    @OnClick({R.id.divAlert, R.id.divAccount, R.id.divTodaysOffer, R.id.divMathsBrainGrame, R.id.divFlipCoin,
            R.id.divSpinWheel, R.id.divDailyCheckIn, R.id.divVerifyYourTeam, R.id.divRedeemHistory,
            R.id.divHelpSupport, R.id.divTelegram, R.id.divShare, R.id.divReferAndEarn,
            R.id.divNetwork, R.id.divRateUs, R.id.divLogout, R.id.divProfile, R.id.divExtraTask, R.id.divRedeem})
    public void onViewClicked(View view) {
        if (!MyApplication.IsGetData) {
            GetServices.ShowToast(context, "Please wait for a minutes");
        } else {

            // Every tap that gets past the readiness check plays the pop-up animation on the
            // tapped view before its action runs.
            GetServices.AnimationPopUp(view);
            switch (view.getId()) {
                case R.id.divAlert:
                    GetServices.NewIntent(context, NewsActivity.class);
                    // overridePendingTransition applies to the transition most recently requested,
                    // so it stays after the NewIntent call. The same animation pair follows each
                    // navigating tile below.
                    overridePendingTransition(R.anim.animation_one, R.anim.animation_two);
                    break;
                case R.id.divAccount:
                    GetServices.NewIntent(context, EarningReport.class);
                    overridePendingTransition(R.anim.animation_one, R.anim.animation_two);
                    break;
                case R.id.divTodaysOffer:
                    // This tile does not navigate directly: GetSpinner asks the server first and
                    // opens TodayOffer only when no spins remain.
                    GetSpinner();
                    break;
                case R.id.divExtraTask:
                    GetServices.NewIntent(context, ExtraTask.class);
                    overridePendingTransition(R.anim.animation_one, R.anim.animation_two);
                    break;
                case R.id.divMathsBrainGrame:
                    GetServices.NewIntent(context, BrainGame.class);
                    overridePendingTransition(R.anim.animation_one, R.anim.animation_two);
                    break;
                case R.id.divFlipCoin:
                    GetServices.NewIntent(context, FlipCoin.class);
                    overridePendingTransition(R.anim.animation_one, R.anim.animation_two);
                    break;
                case R.id.divSpinWheel:
                    GetServices.NewIntent(context, SpinnerGame.class);
                    overridePendingTransition(R.anim.animation_one, R.anim.animation_two);
                    break;
                case R.id.divDailyCheckIn:
                    // The stored flag decides whether the server is called. AddBonus sets it to
                    // false after any parsed reply, so a later tap shows this local dialog without
                    // sending a request.
                    if (SaveData.getTodayBonus(context)) {
                        AddBonus();
                    } else {
                        BonusDialog("Completed", "Please visit tomorrow \nto get more bonus by Daily Check In", R.drawable.ic_daily_check_in, false);
                    }
                    break;
                case R.id.divVerifyYourTeam:
                    GetServices.NewIntent(context, VerifyEarn.class);
                    overridePendingTransition(R.anim.animation_one, R.anim.animation_two);
                    break;
                case R.id.divRedeem:
                    GetServices.NewIntent(context, Redeem.class);
                    overridePendingTransition(R.anim.animation_one, R.anim.animation_two);
                    break;
                case R.id.divRedeemHistory:
                    GetServices.NewIntent(context, RedeemHistory.class);
                    overridePendingTransition(R.anim.animation_one, R.anim.animation_two);
                    break;
                case R.id.divHelpSupport:
                    GetServices.NewIntent(context, HelpAndSupport.class);
                    overridePendingTransition(R.anim.animation_one, R.anim.animation_two);
                    break;
                case R.id.divTelegram:
                    GetServices.OpenUrl(context, SaveData.getTelegramLink(context));
                    break;
                case R.id.divShare:
                    GetServices.ShareMyApp(context);
                    break;
                case R.id.divReferAndEarn:
                    GetServices.NewIntent(context, ReferEarn.class);
                    overridePendingTransition(R.anim.animation_one, R.anim.animation_two);
                    break;
                case R.id.divNetwork:
                    GetServices.NewIntent(context, MyTeam.class);
                    overridePendingTransition(R.anim.animation_one, R.anim.animation_two);
                    break;
                case R.id.divRateUs:
                    GetServices.RatingMyApp(context);
                    break;
                case R.id.divLogout:
                    // Logout goes through a confirmation dialog instead of acting on the first
                    // tap.
                    PopupLogout();
                    break;
            }
        }
    }

    /**
     * Builds the logout confirmation on the shared builder field. Because it is not cancelable,
     * back presses and outside touches do not close it; only one of its two buttons does.
     */
    public void PopupLogout() {
        builder = new AlertDialog.Builder(context, R.style.AppThemeDialog);
        builder.setCancelable(false);

        TextView title = new TextView(context);
        title.setText(getString(R.string.app_name));
        title.setGravity(Gravity.CENTER);
        // Padding is given in pixels and the text size in scaled pixels, the units these TextView
        // setters use by default.
        title.setPadding(0, 40, 0, 40);
        title.setTextSize(20);
        title.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
        title.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        builder.setCustomTitle(title);

        builder.setMessage("Are You Sure You Want To Logout");
        // "No" is the positive button with a null listener, so it only closes the dialog. "Yes" is
        // the neutral button, and it carries the logout steps.
        builder.setPositiveButton("No", null);
        builder.setNeutralButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SaveData.ClearData(context);
                // The topic name is the app name with spaces removed plus "News", so an app name
                // of "My Game" gives "MyGameNews".
                FirebaseMessaging.getInstance().unsubscribeFromTopic(getString(R.string.app_name).replace(" ", "") + "News");
                MyApplication.GetToken();
                // finish comes before the login screen is requested, so this screen is gone from
                // the back stack. The fade pair then applies to this transition.
                finish();
                GetServices.NewIntent(context, LoginWith.class);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        builder.show();
    }

    /**
     * Shows a full-screen, non-cancelable dialog from R.layout.app_dialog with the given title,
     * message and drawable resource. Only its OK button closes it. The new dialog replaces
     * whatever the dialog field held without dismissing that earlier dialog.
     */
    public void BonusDialog(String title, String msg, int img, boolean flag) {
        dialog = new Dialog(context, R.style.AppTheme_NoTitle_NoActionBar_FullScreen);
        dialog.setContentView(R.layout.app_dialog);
        // Color.parseColor reads the string as an ARGB color for the window behind the full-screen
        // layout.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#AA1C1C1C")));
        dialog.setTitle("");
        dialog.setCancelable(false);
        LinearLayout divDialog = dialog.findViewById(R.id.divDialog);
        // Only this dialog passes its root layout through GetServices.SetLayoutFont, and
        // GameDialog skips that step.
        GetServices.SetLayoutFont(context, divDialog);
        ImageView imgDialog = dialog.findViewById(R.id.imgDialog);
        TextView lblTitle = dialog.findViewById(R.id.lblTitle);
        TextView lblMessage = dialog.findViewById(R.id.lblMessage);
        Button btnOk = dialog.findViewById(R.id.btnOk);
        imgDialog.setImageResource(img);
        lblTitle.setText(title);
        lblMessage.setText(msg);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This dismisses whatever dialog the field holds at click time, not necessarily the
                // one this button belongs to.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * Uses the same layout and closing behavior as BonusDialog but with a fixed image and title,
     * so only the message varies. GetSpinner shows it when spins remain.
     */
    public void GameDialog(String msg) {
        dialog = new Dialog(context, R.style.AppTheme_NoTitle_NoActionBar_FullScreen);
        dialog.setContentView(R.layout.app_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#AA1C1C1C")));
        dialog.setTitle("");
        dialog.setCancelable(false);
        ImageView imgDialog = dialog.findViewById(R.id.imgDialog);
        TextView lblMessage = dialog.findViewById(R.id.lblMessage);
        TextView lblTitle = dialog.findViewById(R.id.lblTitle);
        Button btnOk = dialog.findViewById(R.id.btnOk);
        imgDialog.setImageResource(R.drawable.ic_todays_offer);
        lblTitle.setText("Todat's Offer");
        lblMessage.setText(msg);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * Runs only when GetServices.GetNetworkStatusWithDialog returns true, and otherwise sends
     * nothing. The body is {"data": E}, where E is MyEncrypt.EncryptData applied to the JSON text
     * {"user_unique_id": id}.
     */
    public void GetSpinner() {
        if (GetServices.GetNetworkStatusWithDialog(context)) {

            StringEntity entity = null;
            JSONObject jsonData = new JSONObject();
            try {
                jsonData.put("user_unique_id", SaveData.getUniqueID(context));

                // The whole inner JSON string is encrypted, not only the id value.
                String enData = MyEncrypt.EncryptData(jsonData.toString());

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("data", enData);
                entity = new StringEntity(jsonObject.toString());
            } catch (JSONException e1) {
                e1.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The post is asynchronous, so the callbacks below run later. onStart and onFinish
            // bracket the request with the progress dialog whether it succeeds or fails.
            GetData.GetClient(context, false).post(context, GetServices.GetSpinnerCount, entity, "application/json", new JsonHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    // A missing key throws JSONException, which skips the rest of this block after
                    // printing the trace. Every field is read before the SaveData calls, so a
                    // reply missing a key stores nothing.
                    if (response != null) {
                        try {
                            boolean flag = response.getBoolean("flag");
                            if (flag) {
                                // Total spins are the base count plus extra spins, so spinner 5
                                // and extraSpin 2 store a total of 7.
                                int spinnerTotalReceive = response.getInt("spinner") + response.getInt("extraSpin");
                                int spinnerCompleted = response.getInt("spinnerComplete");
                                int spinnerRemainToPlay = response.getInt("spinnerRemain");
                                String spinnerType = response.getString("spinnerType");

                                SaveData.setSpinnerTotal(context, spinnerTotalReceive);
                                SaveData.setSpinnerTotalComp(context, spinnerCompleted);
                                SaveData.setSpinnerType(context, spinnerType);

                                // The server's spinnerRemain, not total minus completed, picks the
                                // branch. A value of 0 opens TodayOffer, while 3 shows the
                                // locked-offer dialog.
                                if (spinnerRemainToPlay <= 0) {
                                    GetServices.NewIntent(context, TodayOffer.class);
                                    overridePendingTransition(R.anim.animation_one, R.anim.animation_two);
                                } else {
                                    GameDialog("Please complete all \"Spin Wheel\" task\nto unlock this offers");
                                }
                            } else {
                                // A false flag shows the server's own message and changes no
                                // stored values.
                                GetServices.ShowToast(context, response.getString("message"));
                            }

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
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject obj) {
                    GetServices.ShowToast(context, "Oops!!! Please try again");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    GetServices.ShowToast(context, "Oops!!! Please try again");
                }
            });
        }
    }

    /**
     * Uses the same network check and request shape as GetSpinner, posted to GetServices.AddBonus
     * instead. Any reply that parses with a flag clears the stored check-in flag, whether the flag
     * is true or false, so later taps take the local dialog branch in onViewClicked.
     */
    public void AddBonus() {
        if (GetServices.GetNetworkStatusWithDialog(context)) {

            StringEntity entity = null;
            JSONObject jsonData = new JSONObject();
            try {
                jsonData.put("user_unique_id", SaveData.getUniqueID(context));

                String enData = MyEncrypt.EncryptData(jsonData.toString());

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("data", enData);
                entity = new StringEntity(jsonObject.toString());
            } catch (JSONException e1) {
                e1.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            GetData.GetClient(context, false).post(context, GetServices.AddBonus, entity, "application/json", new JsonHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    if (response != null) {
                        try {
                            boolean flag = response.getBoolean("flag");
                            if (flag) {
                                SaveData.setTodayBonus(context, false);
                                // The bonus count goes straight into the message, so bonus 10
                                // reads "You got 10 coin". If bonus is missing, setTodayBonus has
                                // already run but no dialog appears.
                                BonusDialog("Congratulations", "You got " + response.getInt("bonus") + " coin\nby today's Daily Check In", R.drawable.ic_daily_check_in, true);
                            } else {
                                // A false flag is also treated as done: the local flag is cleared,
                                // and both the completed dialog and the server's message toast
                                // appear.
                                SaveData.setTodayBonus(context, false);
                                BonusDialog("Completed", "Your today's \"Daily Check In\" task completed \n" +
                                        "Please visit tomorrow to play and win more coin.", R.drawable.ic_daily_check_in, true);
                                GetServices.ShowToast(context, response.getString("message"));
                            }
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
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject obj) {
                    // A failed request leaves the stored check-in flag unchanged, so the next tap
                    // on the tile calls the server again.
                    GetServices.ShowToast(context, "Oops!!! Please try again");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    GetServices.ShowToast(context, "Oops!!! Please try again");
                }
            });
        }
    }
}
