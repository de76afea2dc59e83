/*
 * Dialog button listener whose kind picks the action: kind 1 cancels the dialog, kind 2 does
 * nothing, and every other kind dismisses it.
 */
package dialogs;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener
{
	public static final DismissClickListener NOOP_LISTENER =
			new DismissClickListener(2);
	public final int kind;

	public DismissClickListener(int kind)
	{
		this.kind = kind;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		switch (kind)
		{
			case 0:
			case 4:
			case 5:
			case 6:
			case 7:
			case 3:
			default:
				// After dismissing, control falls through into case 2, whose break ends the
				// switch, so case 1 is never reached from here.
				dialog.dismiss();
			case 2:
				/* do nothing */
				break;
			case 1:
				dialog.cancel();
		}

	}
}
