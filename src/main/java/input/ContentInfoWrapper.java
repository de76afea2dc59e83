/*
 * Implements ContentInfoInterface by forwarding every call to a single InputContentInfo, either
 * adopted from an existing object or built from a content URI, description and link URI.
 */
package input;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class ContentInfoWrapper implements ContentInfoInterface
{
	public final InputContentInfo contentInfo;

	public ContentInfoWrapper(Object info)
	{
		// The cast throws ClassCastException unless info is an InputContentInfo.
		contentInfo = (InputContentInfo)info;
	}

	public ContentInfoWrapper(Uri contentUri, ClipDescription description, Uri linkUri)
	{
		contentInfo = new InputContentInfo(contentUri, description, linkUri);
	}

	@Override public final Uri getContentUri()
	{
		return contentInfo.getContentUri();
	}

	@Override public final ClipDescription getDescription()
	{
		return contentInfo.getDescription();
	}

	@Override public final Uri getLinkUri()
	{
		return contentInfo.getLinkUri();
	}

	@Override public final void requestPermission()
	{
		contentInfo.requestPermission();
	}
	@Override public final void releasePermission()
	{
		contentInfo.releasePermission();
	}

	@Override public final Object unwrap()
	{
		// Returns the very instance held here, so it can be passed back to platform calls such as
		// InputConnection.commitContent.
		return contentInfo;
	}
}
