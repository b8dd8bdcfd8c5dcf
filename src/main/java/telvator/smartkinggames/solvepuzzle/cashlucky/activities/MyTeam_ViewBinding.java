/*
 * A constructor runs once the layout is in place and fills the activity's fields by view id;
 * unbind() then releases them and may be called only once.
 */
package telvator.smartkinggames.solvepuzzle.cashlucky.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvator.smartkinggames.solvepuzzle.cashlucky.R;

/**
 * Sets MyTeam's four view fields from the layout and clears them again on unbind.
 */
public class MyTeam_ViewBinding implements Unbinder {
	private MyTeam target;

	@UiThread
	public MyTeam_ViewBinding(MyTeam target) {
		// Searches the whole window's decor view, so the activity's content view must be set
		// before this runs.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public MyTeam_ViewBinding(MyTeam target, View source) {
		this.target = target;

		// Throws if the id is absent from source or the view isn't of the given class; the quoted
		// text names the field in that error.
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.BindData = Utils.findRequiredViewAsType(source, R.id.BindData, "field 'BindData'", RecyclerView.class);
		target.AdLinear = Utils.findRequiredViewAsType(source, R.id.AdLinear, "field 'AdLinear'", LinearLayout.class);
		target.btnBanner = Utils.findRequiredViewAsType(source, R.id.btnBanner, "field 'btnBanner'", Button.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		MyTeam target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first makes a second unbind() hit the check above and throw.
		this.target = null;

		target.toolbar = null;
		target.BindData = null;
		target.AdLinear = null;
		target.btnBanner = null;
	}
}
