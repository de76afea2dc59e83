/*
 * Static helpers: one picks the highest-ranked shortcut id, and the other forwards content commits
 * to an InputConnection.
 */
package input;

import android.content.pm.ShortcutInfo;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;

import java.util.List;

public abstract class InputCompat
{
	public static String findTopShortcutId(List<ShortcutInfo> shortcuts)
	{
		String topId = null;
		int topRank = -1;

		for (ShortcutInfo shortcut : shortcuts)
		{
			// The strict comparison keeps the first of equal ranks, e.g. ranks 2, 5, 5 return the
			// id of the first rank-5 shortcut; an empty list returns null.
			if (shortcut.getRank() > topRank)
			{
				topRank = shortcut.getRank();
				topId = shortcut.getId();
			}
		}
		return topId;
	}

	public static boolean commitContent(
			InputConnection ic,
			InputContentInfo c,
			int flags,
			Bundle opts)
	{
		return ic.commitContent(c, flags, opts);
	}
}
