package com.lantedex.mhtfilecreator.mfvfc_common;

import com.lantedex.mhtfilecreator.mfvfc_model.MFVFC_Attachment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Properties;

import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;

/**
 * Class that extracts files from mht file.
 */
public class MFVFC_MHTUnpack {
    /**
     * Extract images and other files from mht file.
     *
     * @param file mht file
     * @return collection of isolated files
     * @throws IOException        - if error occurs while reading file
     * @throws MessagingException - if problem occurred with mht file structure
     */
    public static Collection<MFVFC_Attachment> unpack(final File file) throws IOException, MessagingException {
        try (InputStream inputStream = new FileInputStream(file)) {
            return unpack(inputStream);
        }
    }

    /**
     * Extract images and other files from mht file.
     *
     * @param inputStream input stream of the mht file
     * @return collection of isolated files
     * @throws IOException        - if error occurs while reading file
     * @throws MessagingException - if problem occurred with mht file structure
     */
    public static Collection<MFVFC_Attachment> unpack(final InputStream inputStream) throws MessagingException, IOException {
        final Properties props = new Properties();
        // No mail settings are needed; the session only serves MIME parsing.
        final Session mailSession = Session.getDefaultInstance(props);
        final MimeMessage message = new MimeMessage(mailSession, inputStream);

        // A single-part message whose content is not a Multipart gives null, not an empty list.
        return collectAttachments(message.getContent());
    }

    /**
     * Extract images and other files from mht file.
     *
     * @param file file as byte array
     * @return collection of isolated files
     * @throws IOException        - if error occurs while reading file
     * @throws MessagingException - if problem occurred with mht file structure
     */
    public static Collection<MFVFC_Attachment> unpack(final byte[] file) throws MessagingException, IOException {
        return unpack(new ByteArrayInputStream(file));
    }

    /**
     * Recursively visit all parts and get attachments.
     *
     * @param o message part
     * @return all attachments files from mht file
     */
    public static ArrayList collectAttachments(Object o) {
        try {
            if (o instanceof Multipart) {
                Multipart multipart = (Multipart) o;
                ArrayList result = new ArrayList<>();
                for (int i = 0; i < multipart.getCount(); i++) {
                    ArrayList part = collectAttachments(multipart.getBodyPart(i));
                    // The recursion returns null for content it does not recognise, so such parts
                    // are skipped.
                    if (part != null) {
                        result.addAll(part);
                    }
                }
                return result;
            } else if (o instanceof MimeBodyPart) {
                MimeBodyPart mimeBodyPart = (MimeBodyPart) o;
                // A body part holding its own multipart is descended into rather than kept as one
                // attachment.
                if (mimeBodyPart.getContent() instanceof Multipart) {
                    Multipart multipart = (Multipart) mimeBodyPart.getContent();
                    ArrayList result = new ArrayList<>();
                    for (int i = 0; i < multipart.getCount(); i++) {
                        ArrayList part = collectAttachments(multipart.getBodyPart(i));
                        if (part != null) {
                            result.addAll(part);
                        }
                    }
                    return result;
                } else {
                    ArrayList list = new ArrayList<>();
                    list.add(new MFVFC_Attachment(mimeBodyPart));
                    return list;
                }
            }
            // Any other object, for example a String body, yields null.
            return null;
        } catch (Throwable throwable) {
            // Checked MessagingException and IOException escape unchecked here, so callers can
            // receive them although this method declares no throws clause.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
