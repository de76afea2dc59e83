/*
 * decompress reads the top headers, then either treats the rest as one body or skips to the first
 * boundary line and loops. readHeaders takes a part's header block, readBody gathers lines up to
 * the next delimiter and returns that delimiter line, and savePart decodes and writes the part.
 * All reading goes through one BufferedReader, so parts are handled in file order and only one
 * body is held in memory at a time.
 */
package com.lantedex.mhtfilecreator.mfvfc_common;

import android.util.Base64;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Unpacks an .mht (MIME multipart) file part by part as it reads it, for files too large to parse
 * whole with MFVFC_MHTUnpack. Each part is decoded by its Content-Transfer-Encoding (base64,
 * quoted-printable, or as it stands) and written into the output folder under the last segment of
 * its Content-Location. Text parts whose charset is known, from the charset parameter or a byte
 * order mark, are written in UTF-8 behind a UTF-8 byte order mark, which a browser reads before
 * any charset the page itself declares.
 */
public class MFVFC_MHTParser implements MFVFC_Constants {
    private final File mhtFile;
    private final File outputFolder;
    /**
     * Incremented at the start of savePart, so the first part is 1. It names parts that have no
     * usable location.
     */
    private int partCount;

    public MFVFC_MHTParser(File mhtFile, File outputFolder) {
        this.mhtFile = mhtFile;
        this.outputFolder = outputFolder;
    }

    public void decompress() throws IOException {
        // If the folder cannot be made, opening the first part's output stream throws.
        outputFolder.mkdirs();
        // Latin-1 maps every byte to one char and back, so bodies that are not encoded keep
        // their bytes.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(mhtFile), StandardCharsets.ISO_8859_1))) {
            Map<String, String> headers = readHeaders(reader);
            // For example, a content type of multipart/related; boundary="abc" gives abc, and the
            // delimiter lines then start with --abc.
            String boundary = getParameter(headers.get(CONTENT_TYPE), BOUNDARY);
            if (boundary == null) {
                // Not multipart: the whole body is the one part.
                StringBuilder body = new StringBuilder();
                readBody(reader, null, body);
                savePart(headers, body.toString());
                return;
            }
            String delimiter = "--" + boundary;
            String line = reader.readLine();
            // The preamble before the first delimiter is skipped. If no delimiter appears, line
            // ends null and nothing is written.
            while (line != null && !line.startsWith(delimiter)) {
                line = reader.readLine();
            }
            // readBody returns the next delimiter line, so the loop stops at the closing
            // --boundary-- or at end of file. A file with no closing delimiter still saves its
            // last part.
            while (line != null && !line.startsWith(delimiter + "--")) {
                Map<String, String> partHeaders = readHeaders(reader);
                StringBuilder body = new StringBuilder();
                line = readBody(reader, delimiter, body);
                savePart(partHeaders, body.toString());
            }
        }
    }

    /** Header names are matched ignoring case; folded lines are joined. */
    private static Map<String, String> readHeaders(BufferedReader reader) throws IOException {
        // The case-insensitive map lets Content-Type and content-type find the same entry. A
        // repeated header keeps only its last value.
        Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        String name = null;
        String line;
        // The blank line that ends the block is consumed here, so the body starts on the next
        // line.
        while ((line = reader.readLine()) != null && !line.isEmpty()) {
            // A continuation line that comes before any header name is dropped, and so is a line
            // with no colon or one that starts with a colon.
            if ((line.startsWith(" ") || line.startsWith("\t")) && name != null) {
                headers.put(name, headers.get(name) + " " + line.trim());
            } else if (line.indexOf(':') > 0) {
                name = line.substring(0, line.indexOf(':')).trim();
                headers.put(name, line.substring(line.indexOf(':') + 1).trim());
            }
        }
        return headers;
    }

    /**
     * Appends the lines up to the delimiter, joined by CRLF, and returns the delimiter line (null
     * at the end of the file).
     */
    private static String readBody(BufferedReader reader, String delimiter, StringBuilder body) throws IOException {
        String line;
        // A null delimiter reads to end of file. BufferedReader drops line ends, so lines are
        // rejoined with CRLF, and decodeQuotedPrintable relies on that CRLF to spot soft breaks.
        while ((line = reader.readLine()) != null && (delimiter == null || !line.startsWith(delimiter))) {
            if (body.length() > 0) {
                body.append("\r\n");
            }
            body.append(line);
        }
        return line;
    }

    /** The value of a parameter such as boundary or charset, without quotes; null if absent. */
    static String getParameter(String headerValue, String parameter) {
        if (headerValue == null) {
            return null;
        }
        for (String part : headerValue.split(";")) {
            int eq = part.indexOf('=');
            if (eq > 0 && part.substring(0, eq).trim().equalsIgnoreCase(parameter)) {
                String value = part.substring(eq + 1).trim();
                // Requiring a length over 1 keeps a lone quote character from being treated as a
                // quoted empty value.
                if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
                    value = value.substring(1, value.length() - 1);
                }
                return value;
            }
        }
        return null;
    }

    private void savePart(Map<String, String> headers, String body) throws IOException {
        partCount++;
        String contentType = headers.get(CONTENT_TYPE);
        // Parameters are cut off and the rest is lowercased, so Text/HTML; charset=utf-8 becomes
        // text/html. A part with no content type counts as text/plain.
        String mimeType = contentType == null ? "text/plain" : contentType.split(";")[0].trim().toLowerCase(Locale.ROOT);
        String encoding = headers.get(CONTENT_TRANSFER_ENCODING);
        // Taken from the header, possibly replaced below by a byte order mark. It decides whether
        // a text part is re-encoded as UTF-8 when it is written.
        String charset = getParameter(contentType, CHAR_SET);
        byte[] bytes;
        if ("base64".equalsIgnoreCase(encoding)) {
            bytes = Base64.decode(body, Base64.DEFAULT);
        } else if ("quoted-printable".equalsIgnoreCase(encoding)) {
            // The byte order mark test runs on the body before it is decoded, and a match
            // overrides the header's charset.
            if (body.startsWith(UTF8_BOM)) {
                charset = "UTF-8";
            } else if (body.startsWith(UTF16_BOM1)) {
                charset = "UTF-16LE";
            } else if (body.startsWith(UTF16_BOM2)) {
                charset = "UTF-16BE";
            }
            bytes = decodeQuotedPrintable(body);
        } else {
            // Unencoded bodies were read as Latin-1, so encoding them back with Latin-1 gives the
            // file's own bytes, except that readBody made every line end CRLF.
            bytes = body.getBytes(StandardCharsets.ISO_8859_1);
        }
        // A later part that maps to the same name overwrites the earlier file.
        File out = new File(outputFolder, fileName(headers.get(CONTENT_LOCATION), mimeType));
        try (OutputStream stream = new FileOutputStream(out)) {
            // Only text parts with a charset this runtime supports are re-encoded. Everything
            // else, including text with an unsupported charset, is written as decoded bytes.
            if (mimeType.startsWith("text/") && charset != null && Charset.isSupported(charset)) {
                String text = new String(bytes, charset);
                // A byte order mark that decoded into the text is removed, so that only the mark
                // written next remains.
                if (text.startsWith("\uFEFF")) {
                    text = text.substring(1);
                }
                // The constant matched against undecoded bodies is passed through
                // decodeQuotedPrintable here to get the mark's bytes.
                stream.write(decodeQuotedPrintable(UTF8_BOM));
                stream.write(text.getBytes(StandardCharsets.UTF_8));
            } else {
                stream.write(bytes);
            }
        }
    }

    /**
     * The last path segment of Content-Location; an HTML part whose http location names no htm
     * file is index.htm, as MFVFC_Attachment names it. A part with no usable name is index.html
     * for HTML, else part plus its number.
     */
    private String fileName(String location, String mimeType) {
        if (location != null) {
            // An HTML part whose location contains http and has no htm anywhere in it, such as a
            // site's root address, is saved as index.htm. The test is a plain substring check on
            // the whole location.
            if (location.contains("http") && !location.contains("htm") && mimeType.equals("text/html")) {
                return "index.htm";
            }
            // Everything after the last slash is kept, query string included. Empty, . and ..
            // names are refused, so a part cannot name the output folder or its parent.
            String name = location.substring(location.lastIndexOf('/') + 1);
            if (!name.isEmpty() && !name.equals(".") && !name.equals("..")) {
                return name;
            }
        }
        // For example, a third part that is an image with no location is saved as part3.
        return mimeType.equals("text/html") ? "index.html" : "part" + partCount;
    }

    /** "=" at a line end is a soft break; "=XX" is the byte 0xXX. */
    static byte[] decodeQuotedPrintable(String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(text.length());
        // For example, =41 writes the byte 0x41 and =\r\n is dropped as a soft break. A lone = at
        // the very end stops decoding, and = before non-hex text such as =Z is written as it
        // stands.
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c != '=') {
                // write keeps the low 8 bits, which for Latin-1 text is the file's byte.
                out.write(c);
            } else if (i == text.length() - 1) {
                break;
            } else if (text.startsWith("\r\n", i + 1)) {
                // i += 2 lands on the LF, and the loop's own increment then steps past it.
                i += 2;
            } else if (i + 2 < text.length() && isHex(text.charAt(i + 1)) && isHex(text.charAt(i + 2))) {
                out.write(Integer.parseInt(text.substring(i + 1, i + 3), 16));
                i += 2;
            } else {
                out.write(c);
            }
        }
        return out.toByteArray();
    }

    private static boolean isHex(char c) {
        return Character.digit(c, 16) >= 0;
    }
}
