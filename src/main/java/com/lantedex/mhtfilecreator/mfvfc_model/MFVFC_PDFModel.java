/*
 * Mutable holder for one PDF entry. It keeps a name, a file, size and date strings, a Bitmap, a
 * selection flag, and a modification Date, and only that Date decides ordering. The fields are
 * public and can also be reached through plain getters and setters.
 */
package com.lantedex.mhtfilecreator.mfvfc_model;

import android.graphics.Bitmap;

import java.io.File;
import java.util.Date;

public class MFVFC_PDFModel implements Comparable<MFVFC_PDFModel> {
    public String pdfname;
    public File pdffile;
    public String size;
    public String date;
    public Bitmap bitmap;
    public Date datemodify;
    public boolean selected;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getDate() {
        return date;
    }

    public Date getDatemodify() {
        return datemodify;
    }

    public File getPdffile() {
        return pdffile;
    }

    public String getPdfname() {
        return pdfname;
    }

    public boolean getSelected() {
        return selected;
    }

    public String getSize() {
        return size;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDatemodify(Date datemodify) {
        this.datemodify = datemodify;
    }

    public void setPdffile(File pdffile) {
        this.pdffile = pdffile;
    }

    public void setPdfname(String pdfname) {
        this.pdfname = pdfname;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSize(String size) {
        this.size = size;
    }

    @Override
    public int compareTo(MFVFC_PDFModel pdfModel) {
        // Orders by datemodify, oldest first. If either side has no date, the pair compares as
        // equal (0) rather than throwing.
        if (getDatemodify() != null && pdfModel.getDatemodify() != null) {
            return getDatemodify().compareTo(pdfModel.getDatemodify());
        } else {
            return 0;
        }
    }
}
