/*
 * Callback that receives an absolute path string on a delete click.
 */
package com.lantedex.mhtfilecreator.mfvfc_common;

public interface MFVFC_DeleteCliclListner {
    public void ondeleteclick(String absolutePath);
}
