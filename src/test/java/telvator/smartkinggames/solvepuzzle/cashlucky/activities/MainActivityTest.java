/*
 * Checks the home screen against the backend: that its tiles are wired, that it waits for the app
 * data, and what each tile does once a user is signed in, from opening screens and links to the
 * spin-gated offer, the daily check-in and logout. Home builds MainActivity through its full
 * lifecycle. Tap clicks a tile and drains the main looper, so started intents, dialogs and toasts
 * that follow at once can be checked directly. Server replies arrive later and are waited for with
 * Await.
 */
package telvator.smartkinggames.solvepuzzle.cashlucky.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import telvator.smartkinggames.solvepuzzle.cashlucky.MyApplication;
import telvator.smartkinggames.solvepuzzle.cashlucky.R;
import telvator.smartkinggames.solvepuzzle.cashlucky.services.SaveData;

public class MainActivityTest extends AppTest {

    MainActivity Home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    void Tap(LinearLayout tile) {
        tile.performClick();
        // Idling runs the work posted by the click, but an HTTP reply may still be pending. That
        // is why tests that reach the server follow Tap with Await.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads a text view by id from the most recent dialog, custom layouts included. It throws if
     * that dialog has no such view.
     */
    static String DialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void TilesAreBoundAndWaitForAppData() {
        MainActivity home = Home();
        LinearLayout[] tiles = {home.divAlert, home.divAccount, home.divTodaysOffer, home.divMathsBrainGrame, home.divFlipCoin,
                home.divSpinWheel, home.divDailyCheckIn, home.divVerifyYourTeam, home.divRedeemHistory, home.divHelpSupport,
                home.divTelegram, home.divShare, home.divReferAndEarn, home.divNetwork, home.divRateUs, home.divLogout,
                home.divProfile, home.divExtraTask, home.divRedeem};
        for (LinearLayout tile : tiles) {
            assertTrue(tile.hasOnClickListeners());
        }
        assertEquals(2131296398, R.id.divProfile);

        // No sign-in ran and IsGetData was reset before the test, so the tile only shows the wait
        // toast and starts nothing.
        Tap(home.divExtraTask);
        assertEquals("Please wait for a minutes", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void HomeShowsTheAccount() {
        SignIn("U1001");
        MainActivity home = Home();
        assertEquals("Asha Rao", home.lblAccountName.getText().toString());
        // Email and mobile share one label, joined by a newline. The mobile is the number
        // SaveAccount builds from the id: 9876500 followed by 1001.
        assertEquals("asha.rao@example.com\n98765001001", home.lblEmailMobile.getText().toString());
        // The photo is set asynchronously, so the test waits for the drawable.
        Await(() -> home.imgAccount.getDrawable() != null);
    }

    @Test
    public void AppDataLoadsAtStartAndFillsTheNativeAd() {
        // Calling onCreate by hand after saving the account makes GetToken run with a user id
        // already in place, as on a later start.
        SaveAccount(app, "U1001");
        ((MyApplication) app).onCreate();
        MainActivity home = Home();
        Await(() -> home.divNativeAd.getChildCount() > 0);
        assertTrue(MyApplication.IsGetData);
        assertEquals("100200300_native_one", SaveData.getFBNativeOne(app));
        assertEquals("https://t.me/task_rewards_news", SaveData.getTelegramLink(app));
        assertTrue(SaveData.getTodayBonus(app));
    }

    @Test
    public void TilesOpenTheirScreens() {
        SignIn("U1001");
        MainActivity home = Home();
        Object[][] tiles = {{home.divAlert, NewsActivity.class}, {home.divAccount, EarningReport.class},
                {home.divExtraTask, ExtraTask.class}, {home.divMathsBrainGrame, BrainGame.class}, {home.divFlipCoin, FlipCoin.class},
                {home.divSpinWheel, SpinnerGame.class}, {home.divVerifyYourTeam, VerifyEarn.class}, {home.divRedeem, Redeem.class},
                {home.divRedeemHistory, RedeemHistory.class}, {home.divHelpSupport, HelpAndSupport.class},
                {home.divReferAndEarn, ReferEarn.class}, {home.divNetwork, MyTeam.class}};
        for (Object[] tile : tiles) {
            Tap((LinearLayout) tile[0]);
            assertEquals(((Class<?>) tile[1]).getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void TodaysOfferOpensOnceNoSpinsRemain() {
        SignIn("U1001");
        MainActivity home = Home();
        Tap(home.divTodaysOffer);
        Await(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(TodayOffer.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // U1001's spinner total and completed count both come back as 7, so no spins remain and
        // the offer opens. U1002 in the next test still has spins left.
        assertEquals(7, app.getSharedPreferences("SaveData", 0).getInt("SpinnerTotal", -1));
        assertEquals(7, app.getSharedPreferences("SaveData", 0).getInt("SpinnerTotalComp", -1));
    }

    @Test
    public void TodaysOfferIsLockedWhileSpinsRemain() {
        SignIn("U1002");
        MainActivity home = Home();
        Tap(home.divTodaysOffer);
        // The lock message is a custom dialog, so the wait checks that the latest dialog has
        // lblMessage, not merely that a dialog exists.
        Await(() -> ShadowDialog.getLatestDialog() instanceof Dialog && ShadowDialog.getLatestDialog().findViewById(R.id.lblMessage) != null);
        assertEquals("Please complete all \"Spin Wheel\" task\nto unlock this offers", DialogText(R.id.lblMessage));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void ServerRefusalAndFailureShowAToast() {
        SignIn("U1001");
        MainActivity home = Home();
        // An id the server does not know gives a refused reply with its own toast. Stopping the
        // server then gives a failed request with a different toast.
        app.getSharedPreferences("SaveData", 0).edit().putString("UniqueID", "U9999").commit();
        Tap(home.divTodaysOffer);
        Await(() -> "User not found. Please login again".equals(ShadowToast.getTextOfLatestToast()));

        // The server stays down only until AppTest's After step starts it again.
        BackendServer.Stop();
        Tap(home.divTodaysOffer);
        Await(() -> "Oops!!! Please try again".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void CheckInClaimsOncePerDay() {
        SignIn("U1001");
        MainActivity home = Home();
        // The first tap, with TodayBonus still true from GetToken, claims the bonus: 120 coins
        // become 130 and the saved flag turns false.
        Tap(home.divDailyCheckIn);
        Await(() -> ShadowDialog.getLatestDialog() instanceof Dialog && ShadowDialog.getLatestDialog().findViewById(R.id.lblTitle) != null);
        assertEquals("Congratulations", DialogText(R.id.lblTitle));
        assertEquals("You got 10 coin\nby today's Daily Check In", DialogText(R.id.lblMessage));
        assertEquals(130, BackendServer.data.User("U1001").coins);
        assertFalse(SaveData.getTodayBonus(app));

        // Forcing the flag back to true makes the next tap ask the server again, which refuses a
        // second claim that day. Coins stay at 130.
        SaveData.setTodayBonus(app, true);
        Tap(home.divDailyCheckIn);
        Await(() -> "You have already claimed today's bonus".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Completed", DialogText(R.id.lblTitle));
        assertEquals(130, BackendServer.data.User("U1001").coins);
    }

    @Test
    public void CheckInDoneShowsCompletedWithoutARequest() throws InterruptedException {
        SignIn("U1001");
        MainActivity home = Home();
        SaveData.setTodayBonus(app, false);
        Tap(home.divDailyCheckIn);
        assertEquals("Completed", DialogText(R.id.lblTitle));
        // The sleep and idle give any request time to land. A bonusDay still null shows none
        // reached the server.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(BackendServer.data.User("U1001").bonusDay);
    }

    @Test
    public void TelegramShareAndRateOpenTheirLinks() {
        SignIn("U1001");
        MainActivity home = Home();
        Tap(home.divTelegram);
        Intent telegram = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, telegram.getAction());
        // This is the link that the sign-in reply saved.
        assertEquals("https://t.me/task_rewards_news", telegram.getDataString());

        Tap(home.divShare);
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app.getPackageName()));

        Tap(home.divRateUs);
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void LogoutConfirmsThenSignsOut() {
        SignIn("U1001");
        MainActivity home = Home();
        Tap(home.divLogout);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNull(shadowOf(home).getNextStartedActivity());

        // The neutral button confirms the logout; before it is pressed, nothing has been started.
        confirm.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming clears the saved data, unsubscribes from the news topic (seen in its log
        // line), finishes the home screen and opens LoginWith.
        assertEquals("", SaveData.getUniqueID(app));
        assertTrue(ShadowLog.getLogsForTag("FirebaseMessaging").get(0).msg.endsWith("topic TaskRewardsNews"));
        assertTrue(home.isFinishing());
        assertEquals(LoginWith.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
