/*
 * Gives the Robolectric tests one way to seed and read rows and one way to move between screens.
 * Rows go in through Database.kitapEkle in the form's column layout and come back as HashMaps, and
 * stored, startDate and weekdays turn them into comparable strings. Screens are built with
 * setup(), and next() follows the intent the previous screen actually started, so a chain of
 * next() calls retraces the app's own navigation. back and press idle the main looper so that
 * callbacks posted by key or dialog handling have run before the caller asserts.
 */
package com.zenletec.ev.gunlukkitappaylasimi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;
import java.util.HashMap;

/** Test helpers: stores books through Database and moves between the app's screens. */
final class Books {

    private Books() {
    }

    static Database db() {
        // Builds a new Database on every call over the same application, and tests rely on
        // separate calls seeing the same rows, as add followed by only() does.
        return new Database(RuntimeEnvironment.getApplication());
    }

    /** Today moved by the given number of days. */
    static Calendar day(int offset) {
        Calendar day = Calendar.getInstance();
        // Calendar.add with DATE rolls over month and year ends, so day(3) taken on the 30th lands
        // in the next month.
        day.add(Calendar.DATE, offset);
        return day;
    }

    /** Stores a book read from today to today + days, with flags Monday to Sunday, as k_ekle does. */
    static void add(String name, int startPage, int currentPage, int lastPage, int days, String... flags) {
        addFrom(0, name, startPage, currentPage, lastPage, days, flags);
    }

    /** The same, for a book whose reading starts the given number of days from today. */
    static void addFrom(int startOffset, String name, int startPage, int currentPage, int lastPage, int days, String... flags) {
        Calendar start = day(startOffset);
        // The end is measured from today, not from the start offset: addFrom(1, ..., 20, ...)
        // starts tomorrow and ends 20 days from today.
        Calendar end = day(days);
        // The start page is packed into the name column after "--", and months go in zero-based
        // straight from Calendar.MONTH. flags must hold at least seven entries, or indexing
        // throws.
        db().kitapEkle(name + "--" + startPage, String.valueOf(currentPage), String.valueOf(lastPage),
                String.valueOf(start.get(Calendar.DAY_OF_MONTH)), String.valueOf(start.get(Calendar.MONTH)), String.valueOf(start.get(Calendar.YEAR)),
                String.valueOf(end.get(Calendar.DAY_OF_MONTH)), String.valueOf(end.get(Calendar.MONTH)), String.valueOf(end.get(Calendar.YEAR)),
                flags[0], flags[1], flags[2], flags[3], flags[4], flags[5], flags[6]);
    }

    /** A date as the table stores it: day, zero-based month and year. */
    static String stored(Calendar day) {
        // For example, the 5th of the third month gives "5/2/" followed by the year.
        return day.get(Calendar.DAY_OF_MONTH) + "/" + day.get(Calendar.MONTH) + "/" + day.get(Calendar.YEAR);
    }

    static String startDate(HashMap<String, String> book) {
        return book.get("igun") + "/" + book.get("iay") + "/" + book.get("iyil");
    }

    /** The weekday flags, Monday to Sunday, as one string such as "1010000". */
    static String weekdays(HashMap<String, String> book) {
        return book.get("gpazartesi") + book.get("gsali") + book.get("gcarsamba") + book.get("gpersembe")
                + book.get("gcuma") + book.get("gcumartesi") + book.get("gpazar");
    }

    static String[] everyDay() {
        return new String[] {"1", "1", "1", "1", "1", "1", "1"};
    }

    static HashMap<String, String> only() {
        // Throws IndexOutOfBoundsException when the table is empty, so tests call it only after a
        // book has been added or edited.
        return db().kitaplar().get(0);
    }

    static <T extends Activity> T start(Class<T> type) {
        // setup() takes the activity through create, start and resume, so any start-up bookkeeping
        // in onCreate has run before the test reads views or preferences.
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Opens a screen with the "id" extra, as the lists do. */
    static <T extends Activity> T start(Class<T> type, int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        intent.putExtra("id", id);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the screen that the given one started last, with the intent it was given. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so each launch can be followed
        // once. If nothing was started, it returns null and getComponent() throws.
        Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Presses and releases the device back key. */
    static void back(Activity screen) {
        // Both events are sent so that handlers acting on key down or on key up both see a full
        // press.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void press(int button) {
        // Takes the latest dialog Robolectric saw shown; the cast fails if that dialog is not an
        // AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static final int YES = DialogInterface.BUTTON_POSITIVE;
    static final int NO = DialogInterface.BUTTON_NEGATIVE;
}
