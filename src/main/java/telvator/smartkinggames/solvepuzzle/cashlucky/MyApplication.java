/*
 * Fetches the app data when the process starts, and again whenever GetToken is called. onCreate
 * keeps the application as a static context, then GetToken posts the saved user id, encrypted by
 * MyEncrypt, to the GetToken endpoint on an async client. The reply's callback runs on the calling
 * thread's looper. Its values are written through SaveData only when the reply's flag is true, and
 * IsGetData is raised only after all of them are written.
 */
package telvator.smartkinggames.solvepuzzle.cashlucky;

import android.app.Application;
import android.content.Context;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.UnsupportedEncodingException;

import telvator.smartkinggames.solvepuzzle.cashlucky.services.GetData;
import telvator.smartkinggames.solvepuzzle.cashlucky.services.GetServices;
import telvator.smartkinggames.solvepuzzle.cashlucky.services.MyEncrypt;
import telvator.smartkinggames.solvepuzzle.cashlucky.services.SaveData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the app data (ad unit ids, Telegram link, today's check-in) at start. The screens wait on
 * IsGetData before they use it.
 */
public class MyApplication extends Application {
    /**
     * Stays false until a reply with a true flag has been saved. Nothing in this class sets it
     * back, so a later GetToken call that fails leaves an earlier true in place.
     */
    public static boolean IsGetData;
    static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // This must come before GetToken, which reads the user id and builds its client from this
        // context.
        context = this;
        GetToken();
    }

    public static void GetToken() {
        StringEntity entity = null;
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("user_unique_id", SaveData.getUniqueID(context));

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("data", MyEncrypt.EncryptData(jsonData.toString()));
            entity = new StringEntity(jsonObject.toString());
        } catch (JSONException e1) {
            e1.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        GetData.GetClient(context, false).post(context, GetServices.GetToken, entity, "application/json", new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    // If a key is missing, getString throws after the earlier setters have already
                    // written. Some saved values can then be new while IsGetData stays false.
                    if (response != null && response.getBoolean("flag")) {
                        SaveData.setFBNativeOne(context, response.getString("fbNativeOne"));
                        SaveData.setFBNativeBannerOne(context, response.getString("fbNativeBannerOne"));
                        SaveData.setFBInterstitialOne(context, response.getString("fbInterstitialOne"));
                        SaveData.setBannerTwo(context, response.getString("bannerTwo"));
                        SaveData.setTelegramLink(context, response.getString("telegramLink"));
                        SaveData.setTodayBonus(context, response.getBoolean("todayBonus"));
                        IsGetData = true;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
