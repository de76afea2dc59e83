/*
 * Abstraction over input content info: the content and link URIs, the description, permission
 * request and release, and the wrapped object.
 */
package input;

import android.content.ClipDescription;
import android.net.Uri;

public interface ContentInfoInterface
{
	Uri getContentUri();
	ClipDescription getDescription();
	Uri getLinkUri();
	void requestPermission();
	void releasePermission();

	Object unwrap();
}
