package telvator.smartkinggames.solvepuzzle.cashlucky.activities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import backend.BackendServer;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import telvator.smartkinggames.solvepuzzle.cashlucky.MyApplication;

/**
 * The app under Robolectric against the backend stand-in, whose data starts afresh for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    Context app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void StartServer() throws IOException {
        BackendServer.Start();
    }

    @Before
    public void NoAppDataYet() {
        MyApplication.IsGetData = false;
    }

    @After
    public void ResetServer() throws IOException {
        BackendServer.Start();
    }

    /**
     * Saves the account as the login screen does, then loads the app data as after a login.
     */
    void SignIn(String uniqueId) {
        SaveAccount(app, uniqueId);
        MyApplication.GetToken();
        Await(() -> MyApplication.IsGetData);
    }

    static void SaveAccount(Context context, String uniqueId) {
        BackendServer.User user = BackendServer.data.User(uniqueId);
        context.getSharedPreferences("SaveData", Context.MODE_PRIVATE).edit()
                .putString("UniqueID", uniqueId)
                .putString("Name", user.userName)
                .putString("Email", user.emailId)
                .putString("MobileNo", "9876500" + uniqueId.substring(1))
                .putString("PhotoUrl", "android.resource://" + context.getPackageName() + "/drawable/ic_coin")
                .commit();
    }

    /**
     * Runs the main looper, its clock keeping pace, until done holds; the app's HTTP and ad callbacks arrive there.
     */
    static void Await(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A list row's view, after laying the list out on a tall screen.
     */
    static View Row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
