/*
 * Static wrapper around one private SharedPreferences file that holds boolean flags such as the
 * intro's "check" flag; init must be called before any other method.
 */
package com.lantedex.mhtfilecreator.mfvfc_intro;

import android.content.Context;
import android.content.SharedPreferences;

public class MFVFC_Intro_Prefrences {
    public static SharedPreferences prefs;

    public static void init(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("MFVFC_Intro_Prefrences", Context.MODE_PRIVATE);
        }
    }

    public static boolean read(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public static void write(String key, boolean value) {
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putBoolean(key, value);
        // commit writes synchronously on the calling thread before it returns.
        prefsEditor.commit();
    }

    public static void Clear_Pref() {
        // Removes every key, so "check" reads false again and the intro slides show on the next
        // launch.
        prefs.edit().clear().commit();
    }
}
