/*
 * Stateless static helpers over java.io.File: splitting a name at its last dot, reading a file as
 * text, listing a folder's plain files, turning a URI into a path, copying, and recursive
 * deletion. Errors are logged and turned into null, false or an early return rather than thrown,
 * so callers check results instead of catching.
 */
package com.lantedex.mhtfilecreator.mfvfc_common;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * File helpers for opening and recording .mht files.
 */
public class MFVFC_UtilsFiles {

    /**
     * "page.v2.mht" gives "page.v2"; a name without a dot is returned whole.
     */
    public static String getFileNameWithoutExtention(File file) {
        String name = file.getName();
        // lastIndexOf picks the final dot, so a name like .nomedia has its dot at 0 and yields an
        // empty string.
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    public static String getFileNameWithExtention(File file) {
        return file.getName();
    }

    /**
     * The text after the last dot of the name, or null when the name has none.
     */
    public static String getFileExtention(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // A trailing dot, as in notes., gives an empty string, not null.
        return dot < 0 ? null : name.substring(dot + 1);
    }

    /**
     * The whole file as text in the platform charset, which MFVFC_MyCreation.fileWrite also uses;
     * null when it cannot be read.
     */
    public static String getGsonStrFromFile(File file) {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            // toString with no argument decodes with the platform default charset.
            return out.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The plain files directly in dir; empty when dir is missing or not a directory.
     */
    public static ArrayList<File> getLstOfFilesInDir(File dir) {
        ArrayList<File> files = new ArrayList<>();
        // listFiles returns null for a path that does not exist, a plain file or an I/O error,
        // hence the null check.
        File[] listed = dir.listFiles();
        if (listed != null) {
            for (File file : listed) {
                if (file.isFile()) {
                    files.add(file);
                }
            }
        }
        return files;
    }

    /**
     * A path on disk for the URI: the path of a file URI, or the _data column that a content
     * provider may offer; null when there is none.
     */
    public static String getFilePathByURI(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equals(uri.getScheme())) {
            // Only the first row's _data value is used. A null cursor or an empty result falls
            // through to null.
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    // getString can itself return null when the provider leaves the column empty.
                    return cursor.getString(0);
                }
            } catch (Exception e) {
                // Providers that have no _data column throw; the caller then copies the stream.
            }
        }
        return null;
    }

    /**
     * A failed copy is only logged. A file copied onto itself, as when a recorded copy is opened
     * again, is left as it is.
     */
    public static void copyFile(File src, File dst) {
        try {
            // Canonical paths resolve symbolic links and . or .. segments, so two spellings of one
            // path count as the same file. Opening the destination for writing would otherwise
            // truncate the source before it is read.
            if (src.getCanonicalPath().equals(dst.getCanonicalPath())) {
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // Both streams are closed even when copying fails. Bytes already written to dst on error
        // stay there.
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            copy(in, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes a file, or a folder with all it holds; true when it is gone.
     */
    public static boolean deleteRecursive(File file) {
        // Children are removed first because File.delete fails on a non-empty folder. Their
        // results are ignored, so a child that cannot be removed makes the folder's own delete
        // return false.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        return file.delete();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // read returns -1 only at the end of the stream; each chunk of up to 8192 bytes is written
        // as it arrives.
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
    }
}
