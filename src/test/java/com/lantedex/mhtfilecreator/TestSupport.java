package com.lantedex.mhtfilecreator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** What the tests share: waiting for background tasks, and small .mht files. */
public final class TestSupport {
    /** Runs the main looper until the condition holds; AsyncTasks work on real threads. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is ten seconds ahead, and fail throws an AssertionError, which is the only
        // way out of the loop when the condition never holds.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Idling runs whatever has been posted to the main looper so far, such as results from
            // finished background tasks, so the condition can change; the sleep gives those
            // threads time between checks.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Runs callbacks posted after the last idle, so work queued as the condition turned true
        // is done before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * FileProvider keeps each authority's roots in a static cache, while every test has storage
     * folders of its own; a test that makes content:// Uris begins with an empty cache.
     */
    public static void forgetFileProviderRoots() {
        try {
            // The cache is looked up by field name; if FileProvider has no such field, the test
            // fails with the wrapped exception, and since the field is static, get takes null.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The activity that `from` starts next, asserted to be of the class. */
    public static Intent nextStarted(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A null intent compares as null against the expected name, so an activity that started
        // nothing fails the assertion instead of throwing a NullPointerException.
        assertEquals(expected.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    /** A two-part web archive: an HTML page and a base64 PNG that it shows. */
    public static final String MHT = "From: <Saved by the test>\r\n"
            + "Subject: Test page\r\n"
            + "MIME-Version: 1.0\r\n"
            + "Content-Type: multipart/related; type=\"text/html\"; boundary=\"----=_Part_1\"\r\n"
            + "\r\n"
            + "------=_Part_1\r\n"
            + "Content-Type: text/html; charset=\"utf-8\"\r\n"
            + "Content-Transfer-Encoding: quoted-printable\r\n"
            + "Content-Location: https://example.com/\r\n"
            + "\r\n"
            + "<html><head><title>Test page</title></head><body><p class=3D\"x\">Caf=C3=A9</p><img src=3D\"logo.png\"></body></html>\r\n"
            + "------=_Part_1\r\n"
            + "Content-Type: image/png\r\n"
            + "Content-Transfer-Encoding: base64\r\n"
            + "Content-Location: https://example.com/img/logo.png\r\n"
            + "\r\n"
            + "iVBORw0KGgo=\r\n"
            + "------=_Part_1--\r\n";

    /**
     * Parent folders are made first, and ISO-8859-1 writes each char below 256 as one byte, so the
     * ASCII text of MHT reaches the file unchanged, with its quoted-printable escapes still as
     * text; the file is returned so a test can write it and pass it on in one expression.
     */
    public static File writeMht(File file, String content) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return file;
    }
}
