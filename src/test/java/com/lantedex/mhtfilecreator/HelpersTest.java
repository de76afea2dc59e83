/*
 * Unit tests for shared helpers. They cover the emptiness checks and the two kinds of clone in
 * MFVFC_Utils, the day difference, preference writes, the ordering of MFVFC_PDFModel, the choice
 * of top shortcut, closing pool entries in PoolEntryProcessor, the constraint broadcast forwarded
 * to the work manager's alarm service, and a layout that swallows touches. Each test builds its
 * own inputs, and the only shared state is the Robolectric application.
 */
package com.lantedex.mhtfilecreator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ShortcutInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.work.impl.background.systemalarm.SystemAlarmService;

import com.lantedex.mhtfilecreator.mfvfc_common.MFVFC_Utils;
import com.lantedex.mhtfilecreator.mfvfc_common.MFVFC_UtilsCalendar;
import com.lantedex.mhtfilecreator.mfvfc_common.MFVFC_UtilsPrefs;
import com.lantedex.mhtfilecreator.mfvfc_model.MFVFC_PDFModel;

import org.apache.http.pool.PoolEntry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.workscheduler.ConstraintChangedReceiver;
import input.InputCompat;
import net.pelvovan.callbacks.PoolEntryProcessor;
import widget.TouchBlockingFrameLayout;

/** The helpers that callers rest on. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    /**
     * The transient field shows which values a clone carries over: draft must not survive.
     */
    public static class Note implements Serializable {
        public String text;
        public transient String draft;
    }

    @Test
    public void utilsTellEmptinessAndClone() {
        // Strings count as empty when null or all whitespace, so a tab and spaces are empty but "
        // a " is not. Empty collections and arrays are empty too.
        assertTrue(MFVFC_Utils.isNullOrEmpty((String) null));
        assertTrue(MFVFC_Utils.isNullOrEmpty("  \t"));
        assertFalse(MFVFC_Utils.isNullOrEmpty(" a "));
        assertTrue(MFVFC_Utils.isNullOrEmpty(new ArrayList<String>()));
        assertTrue(MFVFC_Utils.isNullOrEmpty(new String[0]));

        Note note = new Note();
        note.text = "kept";
        note.draft = "dropped";
        // The JSON clone is a new object that keeps text and drops the transient draft.
        Note json = MFVFC_Utils.cloneThroughJson(note);
        assertNotSame(note, json);
        assertEquals("kept", json.text);
        assertNull(json.draft);
        Note deep = (Note) MFVFC_Utils.deepClone(note);
        assertEquals("kept", deep.text);
        // An object that is not serializable gives null, not an exception.
        assertNull(MFVFC_Utils.deepClone(new Object()));
    }

    @Test
    public void calendarCountsWholeDaysEitherWay() {
        Date start = new Date(0);
        // 36 hours is 1.5 days and counts as 1 whole day. Swapping the dates gives 1 again, not
        // -1.
        Date later = new Date(TimeUnit.HOURS.toMillis(36));
        assertEquals(1, MFVFC_UtilsCalendar.getDifferenceInDays(later, start));
        assertEquals(1, MFVFC_UtilsCalendar.getDifferenceInDays(start, later));
    }

    @Test
    public void prefsStoreValuesButNoEmptyString() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("t", Context.MODE_PRIVATE);
        MFVFC_UtilsPrefs.addObjectToPrefs("first", "s", prefs);
        // The empty string is not written, so "s" keeps "first".
        MFVFC_UtilsPrefs.addObjectToPrefs("", "s", prefs);
        MFVFC_UtilsPrefs.addObjectToPrefs(7, "i", prefs);
        MFVFC_UtilsPrefs.addObjectToPrefs(8L, "l", prefs);
        MFVFC_UtilsPrefs.addObjectToPrefs(true, "b", prefs);
        assertEquals("first", prefs.getString("s", null));
        assertEquals(7, prefs.getInt("i", 0));
        assertEquals(8L, prefs.getLong("l", 0));
        assertTrue(prefs.getBoolean("b", false));
    }

    private static MFVFC_PDFModel model(String name, Long modified) {
        MFVFC_PDFModel model = new MFVFC_PDFModel();
        model.setPdfname(name);
        // A null modification date is allowed, so compareTo can be tested on it.
        model.setDatemodify(modified == null ? null : new Date(modified));
        return model;
    }

    @Test
    public void pdfModelsOrderByModificationDate() {
        List<MFVFC_PDFModel> models = new ArrayList<>(Arrays.asList(model("c", 3L), model("a", 1L), model("b", 2L)));
        Collections.sort(models);
        assertEquals("a", models.get(0).getPdfname());
        assertEquals("c", models.get(2).getPdfname());
        // A model with no date compares equal (0) to one dated 5, so sorting keeps it in place
        // among the others.
        assertEquals(0, model("x", null).compareTo(model("y", 5L)));
    }

    private static ShortcutInfo shortcut(String id, int rank) {
        return new ShortcutInfo.Builder(RuntimeEnvironment.getApplication(), id).setShortLabel(id).setRank(rank).build();
    }

    @Test
    public void topShortcutIsTheHighestRankedFirstOne() {
        // b and c tie at rank 2, and the earlier one in the list wins. One shortcut gives its id,
        // and an empty list gives null.
        assertEquals("b", InputCompat.findTopShortcutId(Arrays.asList(shortcut("a", 0), shortcut("b", 2), shortcut("c", 2))));
        assertEquals("a", InputCompat.findTopShortcutId(Arrays.asList(shortcut("a", 0))));
        assertNull(InputCompat.findTopShortcutId(new ArrayList<>()));
    }

    private static PoolEntry<String, String> entry(long timeToLiveMs) {
        // The anonymous subclass records close() in a flag, so the test can read whether the
        // processor closed the entry.
        return new PoolEntry<String, String>("id", "route", "conn", timeToLiveMs, TimeUnit.MILLISECONDS) {
            boolean closed;

            @Override
            public boolean isClosed() {
                return closed;
            }

            @Override
            public void close() {
                closed = true;
            }
        };
    }

    @Test
    public void poolEntryProcessorClosesIdleOrExpiredEntries() {
        PoolEntry<String, String> entry = entry(1000);
        // With 0 as the first argument, the second is an idle cutoff. An entry last updated 1 ms
        // after it stays open, and one updated exactly at it is closed.
        new PoolEntryProcessor(0, entry.getUpdated() - 1).process(entry);
        assertFalse(entry.isClosed());
        new PoolEntryProcessor(0, entry.getUpdated()).process(entry);
        assertTrue(entry.isClosed());

        PoolEntry<String, String> expiring = entry(1000);
        // With 1 as the first argument, the second is the current time checked against the 1000 ms
        // time to live: at updated + 999 the entry stays open, and at updated + 1000 it is closed.
        new PoolEntryProcessor(1, expiring.getUpdated() + 999).process(expiring);
        assertFalse(expiring.isClosed());
        new PoolEntryProcessor(1, expiring.getUpdated() + 1000).process(expiring);
        assertTrue(expiring.isClosed());
    }

    @Test
    public void constraintBroadcastReachesTheAlarmService() {
        Context app = RuntimeEnvironment.getApplication();
        // The battery broadcast must be passed on as a start of SystemAlarmService with the action
        // ACTION_CONSTRAINTS_CHANGED.
        new ConstraintChangedReceiver() {
        }.onReceive(app, new Intent("android.intent.action.BATTERY_OKAY"));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SystemAlarmService.class.getName(), started.getComponent().getClassName());
        assertEquals("ACTION_CONSTRAINTS_CHANGED", started.getAction());
    }

    @Test
    public void touchBlockingLayoutKeepsTouchesFromTheViewsBehind() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(context);
        Button behind = new Button(context);
        AtomicBoolean clicked = new AtomicBoolean();
        behind.setOnClickListener(v -> clicked.set(true));
        parent.addView(behind, 100, 100);
        parent.addView(new TouchBlockingFrameLayout(context), 100, 100);
        // Measure and layout give both children their 100 by 100 bounds, so the touch at (50, 50)
        // hits them. The blocking layout was added last, so it is on top and gets the touch first.
        parent.measure(0, 0);
        parent.layout(0, 0, 100, 100);
        long now = SystemClock.uptimeMillis();
        // The down event is consumed, yet the button behind must never see a click.
        assertTrue(parent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0)));
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 50, 50, 0));
        assertFalse(clicked.get());
    }
}
