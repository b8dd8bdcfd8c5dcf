/*
 * Robolectric tests of the MyTeam screen for the signed-in user U1001. One test checks the team
 * list, two cut the network to check that nothing loads while offline and that loading either
 * resumes or stops for good, and one clicks rows. Each test signs in before building the activity.
 * The list arrives only after setup returns, so tests wait for team.adapter to turn non-null
 * instead of reading it at once.
 */
package telvator.smartkinggames.solvepuzzle.cashlucky.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import telvator.smartkinggames.solvepuzzle.cashlucky.R;

public class MyTeamTest extends AppTest {

    /**
     * Builds and fully starts the activity, then waits for the adapter, which stays null until the
     * list has loaded.
     */
    MyTeam Team() {
        MyTeam team = Robolectric.buildActivity(MyTeam.class).setup().get();
        Await(() -> team.adapter != null);
        return team;
    }

    @Test
    public void ListsTheUsersTeam() {
        SignIn("U1001");
        MyTeam team = Team();
        assertEquals(4, team.adapter.getItemCount());
        assertEquals("Ben Cole", ((TextView) Row(team.BindData, 0).findViewById(R.id.lblUserName)).getText().toString());
        assertEquals("ben.cole@example.com", ((TextView) Row(team.BindData, 0).findViewById(R.id.lblMobileNo)).getText().toString());
        // Row 0's count label reads "1", which ties it to the row-click test below, where this row
        // opens a member.
        assertEquals("1", ((TextView) Row(team.BindData, 0).findViewById(R.id.lblCount)).getText().toString());
    }

    @Test
    public void OfflineSendsNothingUntilTheNetworkIsBack() {
        SignIn("U1001");
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // The shadowed ConnectivityManager reports offline when its active network is null; the
        // saved value in online brings the connection back later.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        MyTeam team = Robolectric.buildActivity(MyTeam.class).setup().get();
        // Ten steps of 500 ms move the main looper 5 s ahead, time enough for any retries to run
        // while the adapter must stay null.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertNull(team.adapter);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Restoring the network should let a later attempt fill the list, so the test waits for
        // the adapter again rather than asserting at once.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        Await(() -> team.adapter != null);
        assertEquals(4, team.adapter.getItemCount());
    }

    @Test
    public void LeavingWhileOfflineStopsThePolling() {
        SignIn("U1001");
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);

        ActivityController<MyTeam> controller = Robolectric.buildActivity(MyTeam.class).setup();
        // The activity is torn down while still offline, so the network only comes back after it
        // is gone.
        controller.pause().stop().destroy();
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Waits 1.5 s of wall-clock time, giving any polling still scheduled a chance to run and
        // set the adapter.
        long end = System.currentTimeMillis() + 1500;
        Await(() -> System.currentTimeMillis() > end);
        assertNull(controller.get().adapter);
    }

    @Test
    public void RowWithATeamOpensTheMemberAndAnAd() {
        SignIn("U1001");
        MyTeam team = Team();
        // Row 1 is expected to start nothing, whereas row 0, whose count is 1, opens NetworkUser.
        Row(team.BindData, 1).performClick();
        assertNull(shadowOf(team).getNextStartedActivity());

        Row(team.BindData, 0).performClick();
        assertEquals(NetworkUser.class.getName(), shadowOf(team).getNextStartedActivity().getComponent().getClassName());
        // The clicked member's id and row data are checked through NetworkUser's static fields,
        // not through the started intent.
        assertEquals(Collections.singletonList("U1002"), NetworkUser.AllClickedID);
        assertEquals("Ben Cole", NetworkUser.SelectedData.getUserName());
        Await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }
}
