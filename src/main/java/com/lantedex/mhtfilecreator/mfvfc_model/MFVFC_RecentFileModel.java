/*
 * Plain mutable record with public fields and no behaviour; implementing Serializable lets it
 * travel as an Intent extra.
 */
package com.lantedex.mhtfilecreator.mfvfc_model;

import java.io.Serializable;

/**
 * The record of one opened .mht file: stored as JSON in the recents folder and handed to the
 * viewer as the "recentFileModel" extra.
 */
public class MFVFC_RecentFileModel implements Serializable {
    /** The URI the file was opened from. */
    public String origUriStr;
    /** The app's copy of the .mht file. */
    public String mhtFilePath;
    public String mhtFileName;
    /** Where the parts were unpacked. */
    public String dirPath;
    /** The page to show; empty when the .mht itself is shown. */
    public String pathOfHtmlFileToLoad;
    public boolean loadMhtToWebView;
    public String errorStr;
    /**
     * Epoch milliseconds; MFVFC_RecentAdapter formats it as the row's time.
     */
    public long timeStamp;
}
