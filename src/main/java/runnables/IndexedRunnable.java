/*
 * Runs one step picked by the index fixed at construction. Only index 29 does anything: it starts
 * the main screen with a slide animation and finishes the current activity. Every other index does
 * nothing.
 */
package runnables;

import android.app.Activity;
import android.content.Intent;

import com.lantedex.mhtfilecreator.R;
import com.lantedex.mhtfilecreator.mfvfc_activity.MFVFC_MainActivity;

/**
 * A delayed step chosen by index; 29 leaves the splash for the main screen.
 */
public final class IndexedRunnable implements Runnable
{
	public final Activity activity;
	public final int index;

	public IndexedRunnable(Activity activity, int index)
	{
		this.activity = activity;
		this.index = index;
	}

	@Override public final void run()
	{
		switch (index)
		{
			case 29:
				activity.startActivity(new Intent(activity, MFVFC_MainActivity.class));
				// The transition override comes after startActivity so that it applies to the
				// switch that call begins.
				activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
				// Finishing after the start takes this activity off the back stack, so back from
				// the main screen does not come here again.
				activity.finish();
				break;
			default:
				break;
		}
	}
}
