package telvator.smartkinggames.solvepuzzle.cashlucky.activities;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;

import telvator.smartkinggames.solvepuzzle.cashlucky.MyApplication;

/**
 * The start command (README), not a test: the app under Robolectric, its host, against the backend
 * stand-in, with a user signed in as the login screen leaves one. It prints the home screen.
 */
public class StartApp extends AppTest {

    @Test
    public void Start() {
        SaveAccount(app, "U1001");
        ((MyApplication) app).onCreate();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Await(() -> home.divNativeAd.getChildCount() > 0);

        home.divExtraTask.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(home).getNextStartedActivity();
        System.out.println("Home screen\n  account: " + home.lblAccountName.getText()
                + "\n  email/mobile: " + home.lblEmailMobile.getText().toString().replace("\n", " / ")
                + "\n  app data loaded: " + MyApplication.IsGetData
                + "\n  native ad shown: " + (home.divNativeAd.getChildCount() > 0)
                + "\n  Extra Task tile opens: " + (opened == null ? "nothing" : opened.getComponent().getShortClassName()));
    }
}
