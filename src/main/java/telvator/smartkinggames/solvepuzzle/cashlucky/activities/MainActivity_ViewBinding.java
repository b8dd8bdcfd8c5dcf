/*
 * Connects MainActivity's views to its fields and sends clicks on nineteen of its rows to one
 * handler. The two-argument constructor looks up each view by id under a source view and stores it
 * in the matching activity field. For each clickable row it also keeps the view in a private field
 * and attaches a DebouncingOnClickListener that forwards to target.onViewClicked. The one-argument
 * constructor uses the activity's window decor view as that source. unbind undoes all of this: it
 * clears the activity's fields, detaches each listener and drops the kept views, and it works only
 * once.
 */
package telvator.smartkinggames.solvepuzzle.cashlucky.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telvator.smartkinggames.solvepuzzle.cashlucky.R;

/**
 * Keeps the bound activity plus one reference per clickable row, so unbind can undo exactly what
 * the constructor set up.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which nulls it first; a null here is how a repeated
   * unbind is detected.
   */
  private MainActivity target;

  /**
   * Each viewNNN field holds one clickable row so unbind can remove its listener later. Each is
   * set once in the constructor and nulled in unbind, and none is read anywhere else.
   */
  private View view2131296398;

  private View view2131296388;

  private View view2131296404;

  private View view2131296407;

  private View view2131296390;

  private View view2131296408;

  private View view2131296391;

  private View view2131296395;

  private View view2131296402;

  private View view2131296400;

  private View view2131296401;

  private View view2131296397;

  private View view2131296384;

  private View view2131296393;

  private View view2131296399;

  private View view2131296392;

  private View view2131296383;

  private View view2131296403;

  private View view2131296406;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the whole window decor view, so it must run after the activity's content view is
    // set. Otherwise the required lookups below fail and construction throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    // Stored so unbind can reach the activity's fields after construction.
    this.target = target;

    // One local is reused for every clickable row. Each row is fetched untyped first, so the same
    // reference can be cast into the field, kept for unbind and given its listener.
    View view;
    // Display-only views are fetched and type-checked in one call. A missing id or a view of
    // another class makes the lookup throw, and the quoted description names the field in the
    // message.
    target.imgAccount = Utils.findRequiredViewAsType(source, R.id.imgAccount, "field 'imgAccount'", ImageView.class);
    target.lblAccountName = Utils.findRequiredViewAsType(source, R.id.lblAccountName, "field 'lblAccountName'", TextView.class);
    target.lblEmailMobile = Utils.findRequiredViewAsType(source, R.id.lblEmailMobile, "field 'lblEmailMobile'", TextView.class);
    // The description names both the field and onViewClicked, so a failed lookup reports both uses
    // of this id.
    view = Utils.findRequiredView(source, R.id.divProfile, "field 'divProfile' and method 'onViewClicked'");
    target.divProfile = Utils.castView(view, R.id.divProfile, "field 'divProfile'", LinearLayout.class);
    // Kept only so that unbind can later clear the listener set on the next line.
    view2131296398 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap reaches onViewClicked once. The handler gets the tapped view and must tell
    // rows apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the captured constructor parameter rather than this.target, so this
        // listener keeps calling the activity until unbind removes it from the view.
        target.onViewClicked(p0);
      }
    });
    // Every block from here to divTelegram repeats the same four steps for another row. Only the
    // id, the activity field and the kept-view slot change, so a new clickable row needs all four
    // steps plus a matching cleanup pair in unbind.
    view = Utils.findRequiredView(source, R.id.divDailyCheckIn, "field 'divDailyCheckIn' and method 'onViewClicked'");
    target.divDailyCheckIn = Utils.castView(view, R.id.divDailyCheckIn, "field 'divDailyCheckIn'", LinearLayout.class);
    view2131296388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.divSpinWheel, "field 'divSpinWheel' and method 'onViewClicked'");
    target.divSpinWheel = Utils.castView(view, R.id.divSpinWheel, "field 'divSpinWheel'", LinearLayout.class);
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.divTodaysOffer, "field 'divTodaysOffer' and method 'onViewClicked'");
    target.divTodaysOffer = Utils.castView(view, R.id.divTodaysOffer, "field 'divTodaysOffer'", LinearLayout.class);
    view2131296407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.divExtraTask, "field 'divExtraTask' and method 'onViewClicked'");
    target.divExtraTask = Utils.castView(view, R.id.divExtraTask, "field 'divExtraTask'", LinearLayout.class);
    view2131296390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.divVerifyYourTeam, "field 'divVerifyYourTeam' and method 'onViewClicked'");
    target.divVerifyYourTeam = Utils.castView(view, R.id.divVerifyYourTeam, "field 'divVerifyYourTeam'", LinearLayout.class);
    view2131296408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.divFlipCoin, "field 'divFlipCoin' and method 'onViewClicked'");
    target.divFlipCoin = Utils.castView(view, R.id.divFlipCoin, "field 'divFlipCoin'", LinearLayout.class);
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.divMathsBrainGrame, "field 'divMathsBrainGrame' and method 'onViewClicked'");
    target.divMathsBrainGrame = Utils.castView(view, R.id.divMathsBrainGrame, "field 'divMathsBrainGrame'", LinearLayout.class);
    view2131296395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.divReferAndEarn, "field 'divReferAndEarn' and method 'onViewClicked'");
    target.divReferAndEarn = Utils.castView(view, R.id.divReferAndEarn, "field 'divReferAndEarn'", LinearLayout.class);
    view2131296402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.divRedeem, "field 'divRedeem' and method 'onViewClicked'");
    target.divRedeem = Utils.castView(view, R.id.divRedeem, "field 'divRedeem'", LinearLayout.class);
    view2131296400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.divRedeemHistory, "field 'divRedeemHistory' and method 'onViewClicked'");
    target.divRedeemHistory = Utils.castView(view, R.id.divRedeemHistory, "field 'divRedeemHistory'", LinearLayout.class);
    view2131296401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.divNetwork, "field 'divNetwork' and method 'onViewClicked'");
    target.divNetwork = Utils.castView(view, R.id.divNetwork, "field 'divNetwork'", LinearLayout.class);
    view2131296397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.divAlert, "field 'divAlert' and method 'onViewClicked'");
    target.divAlert = Utils.castView(view, R.id.divAlert, "field 'divAlert'", LinearLayout.class);
    view2131296384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.divLogout, "field 'divLogout' and method 'onViewClicked'");
    target.divLogout = Utils.castView(view, R.id.divLogout, "field 'divLogout'", LinearLayout.class);
    view2131296393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.divRateUs, "field 'divRateUs' and method 'onViewClicked'");
    target.divRateUs = Utils.castView(view, R.id.divRateUs, "field 'divRateUs'", LinearLayout.class);
    view2131296399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.divHelpSupport, "field 'divHelpSupport' and method 'onViewClicked'");
    target.divHelpSupport = Utils.castView(view, R.id.divHelpSupport, "field 'divHelpSupport'", LinearLayout.class);
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.divAccount, "field 'divAccount' and method 'onViewClicked'");
    target.divAccount = Utils.castView(view, R.id.divAccount, "field 'divAccount'", LinearLayout.class);
    view2131296383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.divShare, "field 'divShare' and method 'onViewClicked'");
    target.divShare = Utils.castView(view, R.id.divShare, "field 'divShare'", LinearLayout.class);
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.divTelegram, "field 'divTelegram' and method 'onViewClicked'");
    target.divTelegram = Utils.castView(view, R.id.divTelegram, "field 'divTelegram'", LinearLayout.class);
    view2131296406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // divNativeAd is bound without a listener or kept view, so unbind only clears its field.
    target.divNativeAd = Utils.findRequiredViewAsType(source, R.id.divNativeAd, "field 'divNativeAd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the activity reachable for the field resets below after the member is
    // cleared.
    MainActivity target = this.target;
    // A second call finds the member already null and throws, so callers must unbind exactly once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so even if a later step fails, the binding counts as released.
    this.target = null;

    // Nulling the activity's fields lets the views be freed even if the activity object itself
    // stays alive.
    target.imgAccount = null;
    target.lblAccountName = null;
    target.lblEmailMobile = null;
    target.divProfile = null;
    target.divDailyCheckIn = null;
    target.divSpinWheel = null;
    target.divTodaysOffer = null;
    target.divExtraTask = null;
    target.divVerifyYourTeam = null;
    target.divFlipCoin = null;
    target.divMathsBrainGrame = null;
    target.divReferAndEarn = null;
    target.divRedeem = null;
    target.divRedeemHistory = null;
    target.divNetwork = null;
    target.divAlert = null;
    target.divLogout = null;
    target.divRateUs = null;
    target.divHelpSupport = null;
    target.divAccount = null;
    target.divShare = null;
    target.divTelegram = null;
    target.divNativeAd = null;

    // Each listener is removed before its view reference is dropped. The listeners capture the
    // activity, so a view that outlives the binding would otherwise keep calling onViewClicked on
    // it.
    view2131296398.setOnClickListener(null);
    view2131296398 = null;
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131296407.setOnClickListener(null);
    view2131296407 = null;
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
    view2131296408.setOnClickListener(null);
    view2131296408 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131296399.setOnClickListener(null);
    view2131296399 = null;
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
    view2131296383.setOnClickListener(null);
    view2131296383 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
  }
}
