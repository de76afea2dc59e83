/*
 * Writes one value into SharedPreferences under the given key, picking the typed put method from
 * the value's runtime class, and saves it synchronously.
 */
package com.lantedex.mhtfilecreator.mfvfc_common;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

public class MFVFC_UtilsPrefs {
	
	@SuppressLint("ApplySharedPref")
	public static void addObjectToPrefs(Object object, String key,
			SharedPreferences mSharedPrefs) {
		if (object != null && mSharedPrefs != null) {
			SharedPreferences.Editor editor = mSharedPrefs.edit();

			if (object instanceof String) {
				String value = (String) object;
				// Strings that isNullOrEmpty flags are not written, so a string already stored
				// under the key stays as it was.
				if (!MFVFC_Utils.isNullOrEmpty(value))
					editor.putString(key, value);

			} else if (object instanceof Integer) {
				editor.putInt(key, (Integer) object);

			} else if (object instanceof Long) {
				editor.putLong(key, (Long) object);

			} else if (object instanceof Float) {
				editor.putFloat(key, (Float) object);

			} else if (object instanceof Boolean) {
				editor.putBoolean(key, (Boolean) object);

			}

			// commit runs even when nothing was put, as for a Double or a rejected string. It
			// blocks until written, unlike apply.
			editor.commit();
		}
	}
}
