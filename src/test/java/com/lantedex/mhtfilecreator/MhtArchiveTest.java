/*
 * Tests for unpacking .mht archives. MFVFC_MHTUnpack turns the bytes into attachments, each named
 * from its disposition filename, location or content id. MFVFC_MHTParser decodes every part into a
 * folder. archive builds a multipart/related message with boundary B and CRLF line ends, and parse
 * writes it to a temporary file and runs the parser. Strings become bytes as ISO-8859-1 so each
 * char gives exactly one byte, which keeps escaped high bytes as they were written.
 */
package com.lantedex.mhtfilecreator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lantedex.mhtfilecreator.mfvfc_common.MFVFC_MHTParser;
import com.lantedex.mhtfilecreator.mfvfc_common.MFVFC_MHTUnpack;
import com.lantedex.mhtfilecreator.mfvfc_model.MFVFC_Attachment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Unpacking .mht archives: MFVFC_MHTUnpack with MFVFC_Attachment's names, and MFVFC_MHTParser. */
@RunWith(RobolectricTestRunner.class)
public class MhtArchiveTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * Each part is preceded by --B and a CRLF, and the message ends with --B--. The preamble must
     * be skipped by the readers.
     */
    private static String archive(String... parts) {
        StringBuilder mht = new StringBuilder("MIME-Version: 1.0\r\nContent-Type: multipart/related;\r\n\tboundary=\"B\"\r\n\r\npreamble\r\n");
        for (String part : parts) {
            mht.append("--B\r\n").append(part).append("\r\n");
        }
        return mht.append("--B--\r\n").toString();
    }

    /**
     * Names, traced part by part: an http location ending in a slash gives index.htm, a relative
     * path gives its last segment, and a query string stays in the name. A disposition filename
     * wins over a location. A content id is used with its angle brackets. A part with neither
     * gives null. MIME types drop their parameters, such as charset.
     */
    @Test
    public void unpackNamesPartsByFileNameLocationOrContentId() throws Exception {
        String mht = archive(
                "Content-Type: text/html; charset=utf-8\r\nContent-Location: http://example.com/\r\n\r\n<p>home</p>",
                "Content-Type: image/gif\r\nContent-Location: img/logo.gif\r\nContent-Transfer-Encoding: base64\r\n\r\nR0lG",
                "Content-Type: text/css\r\nContent-Location: https://example.com/a/style.css?v=2\r\n\r\np{}",
                "Content-Type: text/plain\r\nContent-Disposition: attachment; filename=\"notes.txt\"\r\nContent-Location: http://example.com/x\r\n\r\nhi",
                "Content-Type: application/octet-stream\r\nContent-ID: <part5@example>\r\n\r\nzz",
                "Content-Type: text/plain\r\n\r\nnameless");
        List<String> names = new ArrayList<>();
        List<String> types = new ArrayList<>();
        for (MFVFC_Attachment attachment : MFVFC_MHTUnpack.unpack(mht.getBytes(StandardCharsets.ISO_8859_1))) {
            names.add(attachment.getFileName());
            types.add(attachment.getMimeType());
        }
        assertEquals(Arrays.asList("index.htm", "logo.gif", "style.css?v=2", "notes.txt", "<part5@example>", null), names);
        assertEquals(Arrays.asList("text/html", "image/gif", "text/css", "text/plain", "application/octet-stream", "text/plain"), types);
    }

    @Test
    public void unpackOfASinglePartMessageGivesNoList() throws Exception {
        // A message that is not multipart gives null, not a one-element list.
        assertNull(MFVFC_MHTUnpack.unpack("Content-Type: text/html\r\n\r\n<p>x</p>".getBytes(StandardCharsets.US_ASCII)));
    }

    private File parse(String mht) throws IOException {
        File file = temp.newFile("page.mht");
        Files.write(file.toPath(), mht.getBytes(StandardCharsets.ISO_8859_1));
        File out = new File(temp.getRoot(), "out");
        new MFVFC_MHTParser(file, out).decompress();
        return out;
    }

    private static byte[] read(File dir, String name) throws IOException {
        return Files.readAllBytes(new File(dir, name).toPath());
    }

    /**
     * Prefixes the UTF-8 byte order mark that the parser writes before text it has decoded.
     */
    private static byte[] utf8WithBom(String text) {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        byte[] bytes = new byte[body.length + 3];
        bytes[0] = (byte) 0xEF;
        bytes[1] = (byte) 0xBB;
        bytes[2] = (byte) 0xBF;
        System.arraycopy(body, 0, bytes, 3, body.length);
        return bytes;
    }

    @Test
    public void parserDecodesEachPartIntoTheFolder() throws IOException {
        File out = parse(archive(
                "Content-Type: text/html; charset=\"windows-1252\"\r\nContent-Transfer-Encoding: quoted-printable\r\nContent-Location: https://example.com/news/\r\n\r\n<p class=3D\"a\">caf=E9 =\r\nlong line</p>",
                "Content-Type: image/png\r\ncontent-transfer-encoding: BASE64\r\nContent-Location: https://example.com/img/dot.png\r\n\r\niVBO\r\nRw==",
                "Content-Type: text/css\r\nContent-Transfer-Encoding: quoted-printable\r\nContent-Location: https://example.com/s.css\r\n\r\n=FF=FEa=00{=00}=00",
                "Content-Type: application/javascript\r\nContent-Location: https://example.com/app.js\r\n\r\nvar x = 1;\r\nvar y = 2;"));
        // Quoted-printable =3D becomes '=' and =E9 becomes é under windows-1252, and the soft
        // break "=" before CRLF joins the two lines. The text is written again as UTF-8 behind the
        // mark, and the location ending in a slash names it index.htm.
        assertArrayEquals(utf8WithBom("<p class=\"a\">café long line</p>"), read(out, "index.htm"));
        // The base64 lines are joined before decoding, and the transfer-encoding header is matched
        // whatever its case.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, read(out, "dot.png"));
        // A UTF-16 byte order mark in quoted-printable gives the charset.
        assertArrayEquals(utf8WithBom("a{}"), read(out, "s.css"));
        // A part with no transfer encoding is copied byte for byte, CRLFs included and no mark
        // added.
        assertArrayEquals("var x = 1;\r\nvar y = 2;".getBytes(StandardCharsets.ISO_8859_1), read(out, "app.js"));
        // Exactly four files shows that nothing extra, such as the preamble, was written.
        assertEquals(4, out.list().length);
    }

    @Test
    public void parserNamesNamelessPartsAndKeepsThemInTheFolder() throws IOException {
        // An HTML part with no location gets index.html, not index.htm. A location ending in ".."
        // gives no usable name, so the part is named part2 from its position counted from 1. The
        // page has no charset and is written without a mark.
        File out = parse(archive(
                "Content-Type: text/html\r\n\r\n<p>page</p>",
                "Content-Type: image/gif\r\nContent-Location: https://example.com/x/..\r\n\r\nGIF"));
        String[] names = out.list();
        Arrays.sort(names);
        assertArrayEquals(new String[]{"index.html", "part2"}, names);
        assertArrayEquals("<p>page</p>".getBytes(StandardCharsets.US_ASCII), read(out, "index.html"));
    }

    @Test
    public void parserWritesASinglePartMessageWhole() throws IOException {
        // A single-part message is written whole under the last segment of its location, with the
        // CRLF between its lines kept.
        File out = parse("Content-Type: text/html; charset=utf-8\r\nContent-Location: https://example.com/a/page.html\r\n\r\n<p>one</p>\r\n<p>two</p>");
        assertArrayEquals(utf8WithBom("<p>one</p>\r\n<p>two</p>"), read(out, "page.html"));
    }
}
