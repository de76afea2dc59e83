/*
 * Callback contract with two shareItem overloads, one of which also takes a delete listener, plus
 * notifications for progress-bar visibility and list size.
 */
package com.lantedex.mhtfilecreator.mfvfc_common;

public interface MFVFC_Sharefilepath {
    public void shareItem(MFVFC_DeleteCliclListner deleteListener,String filename, String mainpath, String desc, String absolutePath);

    public void ProgressbarShow(boolean show);

    public void shareItem(String filename, String mainpath, String desc, String absolutePath);

    public void listSize(int size);
}
