/*
 * Dialog button handler that either deletes or shares, chosen by kind: shareText is passed to
 * deleteFromExternalStorage for kind 0 and is sent as the shared text for every other kind.
 */
package dialogs;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.gms.ads.internal.util.zzat;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;
import com.lantedex.mhtfilecreator.mfvfc_creator.MFVFC_BottomOptionLayout;

public final class ShareOrDeleteClickListener implements DialogInterface.OnClickListener
{
	public final int kind;
	public final Object owner;
	public final String shareText;

	public ShareOrDeleteClickListener(Object owner, int kind, String shareText)
	{
		this.kind = kind;
		this.owner = owner;
		this.shareText = shareText;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		switch (kind)
		{
			case 0:
			{
				// Kind 0 needs an MFVFC_BottomOptionLayout owner; after the delete, its
				// deleteListener is notified with the string "delete".
				MFVFC_BottomOptionLayout layout = (MFVFC_BottomOptionLayout)owner;
				layout.deleteFromExternalStorage(shareText);
				layout.deleteListener.ondeleteclick("delete");
				break;
			}
			default:
			{
				zzat host = (zzat)owner;
				// getClass() throws NullPointerException on a null owner before the chooser is
				// built; the chooser wraps an ACTION_SEND text/plain intent titled "Share via".
				host.getClass();
				zzt.zzc();
				Intent shareIntent =
						Intent.createChooser(
								new Intent(Intent.ACTION_SEND)
										.setType("text/plain")
										.putExtra(Intent.EXTRA_TEXT, shareText)
								, "Share via"
						);
				zzs.zzZ(host.a, shareIntent);
				break;
			}
		}
	}
}
