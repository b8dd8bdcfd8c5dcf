/*
 * Drives the ExtraTask screen against the backend. Each test signs in as U1001, opens the screen,
 * waits for its adapter, then taps grid cells and checks the toast, dialog or the user's totals on
 * the server. The expected totals start from U1001's initial 120 coins and 2 extra spins, which
 * AppTest restores after each test.
 */
package telvator.smartkinggames.solvepuzzle.cashlucky.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import telvator.smartkinggames.solvepuzzle.cashlucky.R;

public class ExtraTaskTest extends AppTest {

    /**
     * The adapter is still null right after setup, so the looper runs until the task list reply
     * has set it.
     */
    ExtraTask Tasks() {
        SignIn("U1001");
        ExtraTask tasks = Robolectric.buildActivity(ExtraTask.class).setup().get();
        Await(() -> tasks.adapter != null);
        return tasks;
    }

    /**
     * Taps a task and waits for the toast that ends it: a played video's credit, or why not.
     */
    void Play(ExtraTask tasks, int position, String toast) {
        Row(tasks.BindData, position).performClick();
        Await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void TasksFillTheGridWithAdCellsSpanningTheRow() {
        ExtraTask tasks = Tasks();
        assertEquals(5, tasks.adapter.getItemCount());
        GridLayoutManager.SpanSizeLookup spans = tasks.mLayoutManager.getSpanSizeLookup();
        // Span sizes by position: cells 0 and 3 get span 2 and the others span 1.
        int[] expected = {2, 1, 1, 2, 1};
        for (int position = 0; position < expected.length; position++) {
            assertEquals(expected[position], spans.getSpanSize(position));
        }
        assertEquals("Bonus Spin", ((TextView) Row(tasks.BindData, 1).findViewById(R.id.lblTitle)).getText().toString());
    }

    @Test
    public void FacebookVideoCreditsTheTaskOncePerDay() {
        ExtraTask tasks = Tasks();
        Play(tasks, 0, "You got 10 coin");
        assertEquals(130, BackendServer.data.User("U1001").coins);
        // The server refuses a second play of the same task that day, so coins stay at 130 (120
        // plus the first credit of 10).
        Play(tasks, 0, "You have already completed this task today");
        assertEquals(130, BackendServer.data.User("U1001").coins);
    }

    @Test
    public void GoogleVideoCreditsTheTask() {
        // This task credits spins rather than coins: 2 extra spins become 3.
        Play(Tasks(), 1, "You got 1 spin");
        assertEquals(3, BackendServer.data.User("U1001").extraSpin);
    }

    @Test
    public void AppLovinVideoCreditsTheTask() {
        Play(Tasks(), 2, "You got 15 coin");
        assertEquals(135, BackendServer.data.User("U1001").coins);
    }

    @Test
    public void AppnextVideoCreditsTheTask() {
        Play(Tasks(), 3, "You got 2 spin");
        assertEquals(4, BackendServer.data.User("U1001").extraSpin);
    }

    @Test
    public void UnknownAdTypeShowsVideoNotFound() {
        ExtraTask tasks = Tasks();
        Row(tasks.BindData, 4).performClick();
        assertEquals("Video not found for you. Please try after some time",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void FailedLoadHidesTheProgressAndCreditsNothing() {
        // With an empty video id the load of this task's video fails. The screen shows its failure
        // toast and no credit reaches the server, so extraSpin stays at 2.
        BackendServer.data.tasks.get(1).videoId = "";
        ExtraTask tasks = Tasks();
        Play(tasks, 1, "Oops!! Please try after sum time.");
        // The progress dialog opened for the load must be closed again after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, BackendServer.data.User("U1001").extraSpin);
    }

    @Test
    public void BannersAndNativeAdsShow() {
        ExtraTask tasks = Tasks();
        Await(() -> tasks.btnBanner.getVisibility() == View.GONE);
        assertEquals(2, tasks.AdLinear.getChildCount());
        Await(() -> ((LinearLayout) Row(tasks.BindData, 3).findViewById(R.id.linearNative)).getChildCount() > 0);
        assertEquals(View.GONE, Row(tasks.BindData, 0).findViewById(R.id.linearNative).getVisibility());

        // MyTeam, opened with the same saved ad ids, must show the same pattern on its list: a
        // banner, plus a native ad in row 3 and none in row 0.
        MyTeam team = Robolectric.buildActivity(MyTeam.class).setup().get();
        Await(() -> team.adapter != null && team.btnBanner.getVisibility() == View.GONE);
        Await(() -> ((LinearLayout) Row(team.BindData, 3).findViewById(R.id.linearNative)).getChildCount() > 0);
        assertEquals(View.GONE, Row(team.BindData, 0).findViewById(R.id.linearNative).getVisibility());
    }
}
