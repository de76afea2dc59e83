/*
 * Static helpers: shared selection lists, object copies made through Gson JSON or Java
 * serialization, a string decoder, and null-or-empty checks for cursors, text fields, strings,
 * arrays and collections. The checks return a boxed Boolean. The EditText and CharSequence
 * overloads end in the String version, which trims.
 */
package com.lantedex.mhtfilecreator.mfvfc_common;

import android.database.Cursor;
import android.util.Base64;
import android.widget.EditText;

import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class MFVFC_Utils {
    /**
     * Static lists: every caller reads and changes the same instances, so their contents persist
     * until someone clears them.
     */
    public static ArrayList<File> selectemodelList = new ArrayList<>();
    public static ArrayList<File> temp = new ArrayList<>();
    public static ArrayList<String> DeleteSelect = new ArrayList<>();

    /**
     * Copies by serializing to JSON and parsing back as the runtime class, so only fields that
     * Gson handles survive; null input gives null.
     */
    public static <T> T cloneThroughJson(T entity) {
        if (entity == null) {
            return null;
        }
        Gson gson = new Gson();
        return (T) gson.fromJson(gson.toJson(entity), entity.getClass());
    }

    /**
     * Swaps _ @ ~ ! for A b C V, reverses the string, Base64-decodes it, and builds a String with
     * the platform default charset.
     */
    public static String decode(String str) {
        char[] given = {'_', '@', '~', '!'};
        char[] revised = {'A', 'b', 'C', 'V'};
        str = cloneThroughJson(str);
        for (int i = 0; i < 4; ++i) {
            str = str.replace(given[i], revised[i]);
        }
        String reversed;
        byte[] newStr = Base64.decode( new StringBuilder(str).reverse().toString()
                .getBytes(Charset.forName("UTF-8")), Base64.DEFAULT);

        reversed = new String(newStr);
        return reversed;
    }

    /**
     * Round-trips the object through Java serialization; any failure, such as a non-Serializable
     * object, prints the stack trace and returns null.
     */
    public static Object deepClone(Object object) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
            ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
            ObjectInputStream ois = new ObjectInputStream(bais);
            return ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Boolean isNullOrEmpty(Cursor cursor) {
        return cursor == null || cursor.getCount() == 0;
    }

    public static Boolean isNullOrEmpty(EditText editText) {
        return editText == null || isNullOrEmpty(editText.getText().toString());
    }

    public static Boolean isNullOrEmpty(CharSequence str) {
        return str == null || isNullOrEmpty(str.toString());
    }

    /**
     * Whitespace-only input counts as empty: "  " trims to length 0, so the result is true.
     */
    public static Boolean isNullOrEmpty(String s) {
        return s == null || s.trim().length() < 1;
    }

    public static <T> Boolean isNullOrEmpty(T[] list) {
        return list == null || list.length < 1;
    }

    public static <T> Boolean isNullOrEmpty(List<T> list) {
        return list == null || list.isEmpty();
    }

    public static <T> Boolean isNullOrEmpty(ArrayList<T> list) {
        return list == null || list.isEmpty();
    }

    public static <T, T1> Boolean isNullOrEmpty(HashMap<T, T1> map) {
        return map == null || map.isEmpty();
    }

    public static <T> Boolean isNullOrEmpty(HashSet<T> set) {
        return set == null || set.isEmpty();
    }
}
