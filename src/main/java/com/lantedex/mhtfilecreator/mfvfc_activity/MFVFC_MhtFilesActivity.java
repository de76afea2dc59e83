/*
 * Base activity holding the file work of the .mht screens. getPathFromUri copies a picked URI into
 * the app's MHTDroid folder under a chosen name; openMhtFile then splits that file into its parts
 * inside a per-file contents folder from getMhtContentsDir; readRecentFiles reads back the JSON
 * records kept in MHTRecentsDir. Subclasses set fileUri before starting their tasks, and
 * openMhtFile reports an oversized file only through sizeErrorMessage, so callers read that field
 * after unpacking.
 */
package com.lantedex.mhtfilecreator.mfvfc_activity;

import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import com.lantedex.mhtfilecreator.AppResourceIds;
import com.lantedex.mhtfilecreator.mfvfc_common.MFVFC_MHTUnpack;
import com.lantedex.mhtfilecreator.mfvfc_common.MFVFC_Utils;
import com.lantedex.mhtfilecreator.mfvfc_common.MFVFC_UtilsFiles;
import com.lantedex.mhtfilecreator.mfvfc_model.MFVFC_Attachment;
import com.lantedex.mhtfilecreator.mfvfc_model.MFVFC_RecentFileModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.mail.MessagingException;

/**
 * What the screens that open .mht files share (MFVFC_MyCreation, MFVFC_FilesSelection,
 * MFVFC_RecentActivity): copying the picked file into the app, unpacking it, and the folders for
 * the copies, their contents and the JSON records of opened files.
 */
public class MFVFC_MhtFilesActivity extends AppCompatActivity {
    /**
     * Only openMhtFile writes it, and only to report an oversized file; nothing in this class
     * resets it.
     */
    public String sizeErrorMessage;
    /**
     * The file the current screen is working on; subclasses assign it before starting the tasks
     * that open it.
     */
    public Uri fileUri;

    /**
     * An existing file is truncated. The text is encoded with the platform default charset.
     */
    public static void fileWrite(String path, String content_in) throws IOException {
        FileOutputStream fileOutputStream = new FileOutputStream(path);
        fileOutputStream.write(content_in.getBytes());
        fileOutputStream.close();
    }

    /**
     * Decides whether a write path stays inside dir. Canonicalising may touch the file system and
     * throw IOException, which openMhtFile's handler catches, so that part is not saved. The
     * separator check matters only for a root base such as "/", whose canonical form already ends
     * with one. A target equal to dir itself counts as outside, since it lacks the trailing
     * separator.
     */
    private static boolean isInsideDir(String dir, String path) throws IOException {
        String base = new File(dir).getCanonicalPath();
        String target = new File(path).getCanonicalPath();
        // The separator is appended before the prefix test, so a base of /data/x matches
        // /data/x/a.html but not /data/xy/a.html. Canonical paths resolve ".." and symlinks first,
        // so an attachment named "../a.html" is judged by where it really lands.
        return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
    }

    /**
     * The returned path ends with a separator so a file name can be appended directly. mkdir
     * creates only the last level, whose parent is the app's internal files directory.
     */
    public final String getMhtDir(Boolean isLegacy) {
        // isLegacy is unboxed, so a null Boolean throws NullPointerException.
        String dirName = isLegacy.booleanValue() ? "MHTDroidLegacy" : "MHTDroid";
        // Example: with a files directory of /data/x/files and isLegacy false this gives
        // /data/x/files/MHTDroid/.
        String outputPathName = getFilesDir() + File.separator + dirName + File.separator;
        File outputDir = new File(outputPathName);
        if (!outputDir.exists()) {
            // mkdir's result is not checked; if it fails, the path is still returned and later
            // writes into it fail instead.
            outputDir.mkdir();
        }
        return outputPathName;
    }

    public final String getMhtRecentFilesDir() {
        // Same shape as getMhtDir: always ends with a separator and creates only the last level.
        String outputPathName = getFilesDir() + File.separator + "MHTRecentsDir" + File.separator;
            File checkFile = new File(outputPathName);
            Log.i("LoadFilesActivity123", " getMhtRecentFilesDir 123 " + checkFile.exists());
        if (!checkFile.exists()) {
            checkFile.mkdir();
        }
        return outputPathName;
    }

    /**
     * mhtName is appended as is, so it must be a single path segment for mkdir to succeed.
     */
    public String getMhtContentsDir(String mhtName) {
        // Always under the non-legacy MHTDroid folder, whatever folder getPathFromUri used for the
        // copy; e.g. mhtName "page" gives .../MHTDroid/page/.
        String path = getMhtDir(false) + mhtName + File.separator;
        File file = new File(path);
        if (!file.exists()) {
            file.mkdir();
        }
        return path;
    }

    /**
     * Copies the content behind the URI into the MHT directory and returns the new path. It
     * returns null when no extension can be found from either the URI or the source file.
     */
    public String getPathFromUri(Uri uri, Boolean isLegacy, String Name) {
        // A direct file-system path when the utility can resolve one; null or empty sends the code
        // down the display-name route.
        String filePath = MFVFC_UtilsFiles.getFilePathByURI(this, uri);
        String fileExtension = null;
        String fileName = null;
        if (MFVFC_Utils.isNullOrEmpty(filePath)) {
            // Without a direct path, take the display name or else the last segment of the URI path
            Cursor cursor;
            try {
                // A URI with no scheme throws here. The Throwable handler leaves the extension
                // null, so the source file path is tried next.
                if (uri.getScheme().equals("content") && (cursor = getContentResolver().query(uri, null, null, null, null)) != null ) {
                    if (cursor.moveToFirst()) {
                        // getColumnIndex returns -1 when the column is absent, and getString(-1)
                        // throws. That throw lands in the same handler.
                        fileName = cursor.getString(cursor.getColumnIndex("_display_name"));
                    }
                }
                if (fileName == null) {
                    // Uri.getPath is null for an opaque URI; the NullPointerException below then
                    // lands in the Throwable handler.
                    String path = uri.getPath();
                    fileName = path;
                    // A path with no slash is used whole as the name.
                    int cut = path.lastIndexOf('/');
                    // Example: a path of /files/page.mht cuts after the last slash and gives
                    // page.mht.
                    if (cut != -1) {
                        fileName = fileName.substring(cut + 1);
                    }
                }
                try {
                    if (!MFVFC_Utils.isNullOrEmpty(fileName)) {
                        fileExtension = MFVFC_UtilsFiles.getFileExtention(new File(fileName));
                    }
                    if (MFVFC_Utils.isNullOrEmpty(fileName)) {
                        MFVFC_UtilsFiles.getFileNameWithoutExtention(new File(fileName));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    MFVFC_Utils.isNullOrEmpty(filePath);
                    MFVFC_Utils.isNullOrEmpty((String)fileExtension);
                    MFVFC_Utils.isNullOrEmpty((String)fileExtension);
                }
            } catch (Throwable th) {
                th.printStackTrace();
                MFVFC_Utils.isNullOrEmpty(filePath);
                MFVFC_Utils.isNullOrEmpty((String)fileExtension);
                MFVFC_Utils.isNullOrEmpty((String)fileExtension);
                fileExtension = null;
            }
        } else {
            // With a direct path the extension is left for the source-file lookup below.
            fileExtension = null;
        }
        File srcFile = null;
        try {
            if (!MFVFC_Utils.isNullOrEmpty(filePath)) {
                srcFile = new File(filePath);
            }
            // Fallback for either branch: when the name gave no extension, the source file is
            // asked.
            if (MFVFC_Utils.isNullOrEmpty(fileExtension)) {
                fileExtension = MFVFC_UtilsFiles.getFileExtention(srcFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MFVFC_Utils.isNullOrEmpty(fileExtension);
            srcFile = null;
        }
        // Without an extension no destination name can be built, so nothing is copied.
        if (MFVFC_Utils.isNullOrEmpty(fileExtension)) {
            return null;
        }
        try {
            // The destination takes its base name from Name and its extension from the lookups
            // above; a null Name makes new File throw NullPointerException and falls to the
            // timestamp name.
            String str = MFVFC_UtilsFiles.getFileNameWithoutExtention(new File(Name));
            Log.e("MyFileNAME", " newname " + str);
            fileName = getMhtDir(isLegacy) + str + "." + fileExtension;
        } catch (Exception e) {
            Log.e("MyFileNAME", " str " + null);
            // If deriving a name from Name fails, a timestamped name keeps the destination unique
            // per millisecond.
            fileName = getMhtDir(isLegacy) + "file " + System.currentTimeMillis() + "." + fileExtension;
        }
        // Also taken when the direct path names a file that does not exist.
        if (srcFile == null || !srcFile.exists()) {
            // No readable source file: copy the content through the content resolver
            InputStream inputStream = null;
            FileOutputStream outputStream = null;
            try {
                inputStream = getContentResolver().openInputStream(uri);
                if (inputStream != null) {
                    try {
                        // An existing file at fileName is truncated and overwritten.
                        outputStream = new FileOutputStream(new File(fileName));
                    } catch (Exception openException) {
                        openException.printStackTrace();
                        // On open or copy failure the path is still returned, so callers cannot
                        // take the returned path as proof that a complete file exists.
                        return fileName;
                    }
                    try {
                        // read may return fewer than 4096 bytes, so only the first n are written;
                        // -1 marks the end of the stream.
                        byte[] buf = new byte[4096];
                        while (true) {
                            int n = inputStream.read(buf);
                            if (n == -1) {
                                break;
                            }
                            outputStream.write(buf, 0, n);
                        }
                        outputStream.flush();
                    } catch (Exception copyException) {
                        copyException.printStackTrace();
                        return fileName;
                    } catch (Throwable th) {
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (IOException closeException) {
                                closeException.printStackTrace();
                            }
                        }
                        throw th;
                    }
                }
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception closeException) {
                        closeException.printStackTrace();
                    }
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached also when openInputStream returned null, in which case nothing was written.
            return fileName;
        }
        // A source file that exists is copied directly, without the content resolver.
        MFVFC_UtilsFiles.copyFile(new File(filePath), new File(fileName));
        return fileName;
    }
    /**
     * Unpacks the file behind mhtUri into mhtContentsDir, one file per part. Every failure is
     * printed and swallowed; the only signal back is sizeErrorMessage.
     */
    public void openMhtFile(Uri mhtUri, String mhtContentsDir) {
        try {
            int mhtSize = 0;
            InputStream inputStream = getContentResolver().openInputStream(mhtUri);
            if (inputStream != null) {
                try {
                    // The size test below uses available(), not a length from the provider.
                    mhtSize = inputStream.available();
                } catch (Exception e) {
                    e.printStackTrace();
                    inputStream.close();
                }
            }
            // Files larger than 30 MB are not unpacked
            if (mhtSize <= 0 || ((mhtSize / 1024) / 1024) <= 30) {
                // Example: 32,000,000 bytes is 31,250 KB and 30 MB after integer division, so it
                // unpacks; 32,505,856 bytes gives 31 and is refused. A reported size of 0 also
                // unpacks.
                Collection<MFVFC_Attachment> attachmentList = MFVFC_MHTUnpack.unpack(inputStream);
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException closeException) {
                        closeException.printStackTrace();
                    }
                }
                if (attachmentList != null) {
                    try {
                        // A MessagingException from reading a part's name or type ends the whole
                        // loop, so the remaining parts are skipped; a failure while saving skips
                        // only that part.
                        for (MFVFC_Attachment attachment : attachmentList) {
                            if (attachment != null) {
                                String mhtFilePath = null;
                                String attachmentFileName = attachment.getFileName();
                                if (MFVFC_Utils.isNullOrEmpty(attachmentFileName)) {
                                    // Nameless parts share fixed names, so a later nameless part
                                    // of the same kind overwrites the earlier file in the contents
                                    // directory.
                                    if (attachment.getMimeType().equals("application/octet-stream")) {
                                        mhtFilePath = mhtContentsDir + "bogus.html";
                                    } else {
                                        mhtFilePath = mhtContentsDir + "index.html";
                                    }
                                } else {
                                    // The part's own name is appended as is, so it may contain
                                    // folders or "..".
                                    mhtFilePath = mhtContentsDir + attachmentFileName;
                                }
                                try {
                                    // Attachments whose name resolves outside the contents
                                    // directory are skipped silently and are not reported to the
                                    // caller.
                                    if (isInsideDir(mhtContentsDir, mhtFilePath)) {
                                        attachment.saveFile(mhtFilePath);
                                    }
                                } catch (Exception saveException) {
                                    saveException.printStackTrace();
                                }
                            }
                        }
                    } catch (MessagingException messagingException) {
                        messagingException.printStackTrace();
                    }
                }
            } else {
                // The oversized file is neither unpacked nor partly written; the stream is only
                // closed.
                this.sizeErrorMessage = getString(AppResourceIds.string.mhtSizeError);
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException closeException) {
                        closeException.printStackTrace();
                    }
                }
            }
        } catch (Throwable th) {
            // Also absorbs failures from openInputStream and unpack, so a caller cannot tell an
            // unpack error from success except by the missing files.
            th.printStackTrace();
        }
    }

    /**
     * The records of opened files, newest first; records that cannot be read are left out.
     */
    public List<MFVFC_RecentFileModel> readRecentFiles() {
        List<MFVFC_RecentFileModel> records = new ArrayList<>();
        Gson gson = new Gson();
        // Every file in the recents folder is treated as one JSON record.
        for (File file : MFVFC_UtilsFiles.getLstOfFilesInDir(new File(getMhtRecentFilesDir()))) {
            try {
                MFVFC_RecentFileModel record = gson.fromJson(MFVFC_UtilsFiles.getGsonStrFromFile(file), new RecentFileModelTypeToken().getType());
                // Records lacking mhtFilePath are dropped, since the viewer loads that path when
                // nothing was unpacked.
                if (record != null && !MFVFC_Utils.isNullOrEmpty(record.mhtFilePath)) {
                    records.add(record);
                }
            } catch (RuntimeException e) {
                // Gson signals bad JSON with a RuntimeException, so one corrupt file is logged and
                // skipped instead of failing the whole list.
                Log.e("MhtFiles", "record not read: " + file, e);
            }
        }
        // Descending timeStamp: records stamped 100, 300 and 200 come out 300, 200, 100; the sort
        // is stable, so equal stamps keep the listing order.
        Collections.sort(records, Comparator.comparingLong((MFVFC_RecentFileModel record) -> record.timeStamp).reversed());
        return records;
    }
}
