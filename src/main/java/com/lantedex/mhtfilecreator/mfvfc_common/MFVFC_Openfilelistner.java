/*
 * Callback that receives a file name and a main path.
 */
package com.lantedex.mhtfilecreator.mfvfc_common;

public interface MFVFC_Openfilelistner {
    public void open(String filename, String mainpath);
}
