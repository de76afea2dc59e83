/*
 * Always-enabled back handler shared by three screens. It reuses those screens' click listeners,
 * so a back press runs the same code as their clicks.
 */
package dialogs;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.lantedex.mhtfilecreator.mfvfc_activity.MFVFC_MainActivity;
import com.lantedex.mhtfilecreator.mfvfc_activity.MFVFC_MyCreation;
import com.lantedex.mhtfilecreator.mfvfc_activity.MyCreationActionListener;
import com.lantedex.mhtfilecreator.mfvfc_creator.MFVFC_SreachengineActivity;

/**
 * Back by kind: 0 search engine (back in the page history, else close), 2 main (exit dialog),
 * 3 my creation (the interstitial if loaded, else the main screen). The activity must match the
 * kind.
 */
public final class BackPressCallback extends OnBackPressedCallback
{
	public final AppCompatActivity activity;
	public final int kind;

	public BackPressCallback(AppCompatActivity activity, int kind)
	{
		// Enabled from the start, so it takes back presses as soon as it is registered.
		super(true);
		this.activity = activity;
		this.kind = kind;
	}

	@Override public final void handleOnBackPressed()
	{
		switch (kind)
		{
			case 0:
				// Runs NavigationClickListener with action 1 directly, with no view to pass.
				new NavigationClickListener((MFVFC_SreachengineActivity)activity, 1).onClick(null);
				return;
			case 2:
				MFVFC_MainActivity.showExitDialog((MFVFC_MainActivity)activity, activity);
				return;
			// Every kind other than 0 and 2 lands here, so an activity that is not an
			// MFVFC_MyCreation makes the cast throw ClassCastException.
			default:
				new MyCreationActionListener((MFVFC_MyCreation)activity, 1).onClick(null);
		}
	}
}
