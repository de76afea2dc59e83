/*
 * Wraps one JavaMail MimeBodyPart, derives a file name and a bare MIME type from its headers, and
 * leaves saving to the part itself. getFileName tries the part's own file name, then
 * Content-Location, then Content-ID, and stops at the first that gives a value, returning null
 * when none does.
 */
package com.lantedex.mhtfilecreator.mfvfc_model;

import com.lantedex.mhtfilecreator.mfvfc_common.MFVFC_Utils;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.mail.MessagingException;
import javax.mail.internet.MimeBodyPart;

public class MFVFC_Attachment {

    public final MimeBodyPart bodyPart;

    public MFVFC_Attachment(MimeBodyPart mimeBodyPart) {
        this.bodyPart = mimeBodyPart;
    }

    public String getFileName() throws MessagingException {
        // Try get name from the part
        String fileName = bodyPart.getFileName();
        if (fileName != null) {
            return fileName;
        }

        // Try get name from Content-Location
        if (bodyPart.getHeader("Content-Location") != null && bodyPart.getHeader("Content-Location").length > 0) {
            String contentLocation = bodyPart.getHeader("Content-Location")[0];

            if (contentLocation != null && contentLocation.contains("http") && !contentLocation.contains("htm") && bodyPart.isMimeType("text/html"))
                return "index.htm";

            try {
                URL url = new URL(contentLocation);
                contentLocation = url.getFile();

                return contentLocation.substring(contentLocation.lastIndexOf('/') + 1);
            } catch (MalformedURLException e) {
                if (!MFVFC_Utils.isNullOrEmpty(contentLocation)) {
                    try {
                        // A location that is not a URL, such as "images/pic.jpg", gives "pic.jpg".
                        // With no '/' at all, lastIndexOf returns -1 and the whole string is kept.
                        return contentLocation.substring(contentLocation.lastIndexOf('/') + 1);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                return contentLocation;
            }
        }

        // Try get name from Content-ID
        String contentID = bodyPart.getContentID();
        // The Content-ID is returned as it appears in the header, with no trimming.
        if (contentID != null)
            return contentID;

        return null;
    }

    public MimeBodyPart getMimeBodyPart() {
        return bodyPart;
    }

    public String getMimeType() throws MessagingException {
        String type = bodyPart.getContentType();
        // Drops parameters, so "text/html; charset=utf-8" becomes "text/html". A type without ';'
        // is returned unchanged and untrimmed.
        int delimiterIndex = type.indexOf(';');
        return (delimiterIndex != -1) ? type.substring(0, delimiterIndex) : type;
    }

    public void saveFile(File toFile) throws IOException, MessagingException {
        bodyPart.saveFile(toFile);
    }

    public void saveFile(String fileName) throws IOException, MessagingException {
        bodyPart.saveFile(fileName);
    }
}
