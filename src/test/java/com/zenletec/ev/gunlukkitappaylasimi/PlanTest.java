/*
 * Covers the reading-plan side of AnaEkran and the screens it opens. On start-up, AnaEkran rolls
 * forward to today a dated page log (text1/text11 onward), the daily counts g1 onward and the
 * month totals a1 onward, all kept in default SharedPreferences; tests therefore seed those
 * preferences and rows before calling start(). Recording a page on BugunkuDetay or
 * TumKitaplarDetay moves the book's current page and start date and adds the pages to today's log
 * entry. OtomatikDagitim rewrites weekday flags from its sliders, and ScrollViewActivity charts
 * the g and a values.
 */
package com.zenletec.ev.gunlukkitappaylasimi;

import static com.zenletec.ev.gunlukkitappaylasimi.Books.add;
import static com.zenletec.ev.gunlukkitappaylasimi.Books.day;
import static com.zenletec.ev.gunlukkitappaylasimi.Books.db;
import static com.zenletec.ev.gunlukkitappaylasimi.Books.everyDay;
import static com.zenletec.ev.gunlukkitappaylasimi.Books.next;
import static com.zenletec.ev.gunlukkitappaylasimi.Books.only;
import static com.zenletec.ev.gunlukkitappaylasimi.Books.start;
import static com.zenletec.ev.gunlukkitappaylasimi.Books.startDate;
import static com.zenletec.ev.gunlukkitappaylasimi.Books.stored;
import static com.zenletec.ev.gunlukkitappaylasimi.Books.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlanTest {

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** A page log date, "d / m" as AnaEkran writes it. */
    private static String logDate(int offset) {
        Calendar day = day(offset);
        return day.get(Calendar.DAY_OF_MONTH) + " / " + (day.get(Calendar.MONTH) + 1);
    }

    private static void enter(Activity screen, String page) {
        ((EditText) screen.findViewById(R.id.eYapilanSayfa)).setText(page);
        screen.findViewById(R.id.btSayfayaKadarTamamlandi).performClick();
    }

    /** An empty page, one below the current page and one past the last page each get their toast. */
    private static void refusesPagesOutside(Activity screen, int current, int last) {
        // current - 1 and last + 1 are refused with toasts that name current and last as the
        // limits.
        enter(screen, "");
        assertEquals(screen.getString(R.string.hangisayfayakadarilerlediginiziyaziniz), ShadowToast.getTextOfLatestToast());
        enter(screen, String.valueOf(current - 1));
        assertEquals("En az yazabileceğiniz sayfa miktarı: " + current, ShadowToast.getTextOfLatestToast());
        enter(screen, String.valueOf(last + 1));
        assertEquals("En fazla yazabileceğiniz sayfa miktarı: " + last, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startRollsTheLogForwardToTodayAndShowsTheWeekdayLoads() {
        // Seeds log slot 1 with the day three days back and 12 pages, slot 2 with four days back
        // and 7 pages, and the daily counts g2 = 5 and g3 = 4.
        prefs().edit().putString("text1", logDate(-3)).putString("text11", "12")
                .putString("text2", logDate(-4)).putString("text22", "7")
                .putInt("g2", 5).putInt("g3", 4).apply();
        add("Nutuk", 1, 1, 200, 30, "1", "0", "1", "0", "0", "0", "0");

        AnaEkran main = start(AnaEkran.class);

        // Three days have passed, so the log shifts three slots: today and yesterday enter with 0
        // pages, and the seeded days land in slots 4 and 5 with their pages.
        assertEquals(logDate(0), text(main, R.id.tv1));
        assertEquals("0", text(main, R.id.tv11));
        assertEquals(logDate(-1), text(main, R.id.tv2));
        assertEquals("0", text(main, R.id.tv22));
        assertEquals(logDate(-3), text(main, R.id.tv4));
        assertEquals("12", text(main, R.id.tv44));
        assertEquals(logDate(-4), text(main, R.id.tv5));
        assertEquals("7", text(main, R.id.tv55));
        assertEquals(logDate(0), prefs().getString("text1", ""));
        assertEquals("12", prefs().getString("text44", ""));
        // g1 to g7 shift by the same three places. The three newest read 0, g4 holds the 12 pages
        // of the day closed out, g5 and g6 take the old g2 and g3, and g7 reads -1.
        int[] log = {0, 0, 0, 12, 5, 4, -1};
        int monthTotal = 0;
        // a1 sums the entries other than -1, taking at most as many as today's day of the month,
        // so only this month's days count. On the 2nd that is 0 + 0 = 0; on the 10th it is 0 + 0 +
        // 0 + 12 + 5 + 4 = 21.
        for (int i = 0, counted = 0; i < log.length; i++) {
            assertEquals(log[i], prefs().getInt("g" + (i + 1), -9));
            if (log[i] != -1 && counted < day(0).get(Calendar.DAY_OF_MONTH)) {
                monthTotal += log[i];
                counted++;
            }
        }
        assertEquals(monthTotal, prefs().getInt("a1", -9));

        // floor(x * 100) / 100 cuts pazartesiver() to two decimals, so 3.456 shows as 3.45. The
        // book has no Tuesday flag, so tv22b shows 0.0.
        double monday = Math.floor(db().pazartesiver() * 100f) / 100d;
        assertTrue(monday > 0);
        assertEquals(monday + "", text(main, R.id.tv11b));
        assertEquals("0.0", text(main, R.id.tv22b));
        assertEquals(Math.floor(db().carsambaver() * 100f) / 100d + "", text(main, R.id.tv33b));
    }

    @Test
    public void aNewMonthPushesTheMonthTotalsOnePerMonthPassed() {
        int thisMonth = day(0).get(Calendar.MONTH);
        // (thisMonth + 10) % 12 is two months back, wrapping past January. The seed also stores
        // month totals of 50 and 40 and 6 pages logged for today.
        prefs().edit().putInt("mevcutAy", (thisMonth + 10) % 12).putInt("a1", 50).putInt("a2", 40)
                .putString("text1", logDate(0)).putString("text11", "6").apply();

        start(AnaEkran.class);

        assertEquals(thisMonth, prefs().getInt("mevcutAy", -9));
        // Two months have passed, so the totals move two places: a1 is this month's 6, a2 is the 0
        // of the month in between, the old 50 and 40 follow, and a5 is -1.
        int[] totals = {6, 0, 50, 40, -1};
        for (int i = 0; i < totals.length; i++) {
            assertEquals(totals[i], prefs().getInt("a" + (i + 1), -9));
        }
    }

    @Test
    public void startWithNothingPlannedSaysSoAndBackAsksBeforeClosing() {
        AnaEkran main = start(AnaEkran.class);
        // An empty table gives the buguncalisacakderskalmadi toast, yet today's log slot is still
        // written.
        assertEquals(main.getString(R.string.buguncalisacakderskalmadi), ShadowToast.getTextOfLatestToast());
        assertEquals(logDate(0), prefs().getString("text1", ""));

        Books.back(main);
        assertEquals(main.getString(R.string.uygulamayikapatmakistediginizdeneminmisiniz),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        Books.press(Books.NO);
        assertFalse(main.isFinishing());
    }

    @Test
    public void todaysBookRecordsTheTargetPageAndMovesTheBookOn() {
        add("Nutuk", 1, 41, 100, 3, everyDay());
        int pages = db().gunSayfaVer(1);
        AnaEkran main = start(AnaEkran.class);
        shadowOf((ListView) main.findViewById(R.id.lvbugunkudersler)).performItemClick(0);
        BugunkuDetay today = next(main, BugunkuDetay.class);
        // Reading pages pages from page 41 ends on 41 + pages - 1, because page 41 itself is
        // included.
        int target = 41 + pages - 1;
        String reach = target + "\n(" + target + " sayfa dahil)";
        assertEquals("Kitapta bulunduğunuz sayfa: 41\nKitapta ulaşmanız gereken sayfa: " + reach, text(today, R.id.txHedefSayfa));
        assertEquals("Tamamlanan sayfa: " + reach, text(today, R.id.bttxSayfayaKadarTamamlandi));

        today.findViewById(R.id.bttxSayfayaKadarTamamlandi).performClick();
        Books.press(Books.YES);
        // Confirming moves the book to the page after the target, moves its start date to tomorrow
        // and logs the pages read in text11.
        assertEquals(String.valueOf(target + 1), only().get("kitap_ilk_sayfa"));
        assertEquals(stored(day(1)), startDate(only()));
        assertEquals(String.valueOf(pages), prefs().getString("text11", ""));
        next(today, AnaEkran.class);
    }

    @Test
    public void todaysBookChecksTheEnteredPageBeforeRecordingIt() {
        add("Nutuk", 1, 41, 100, 3, everyDay());
        // AnaEkran is started first so that today's log slot exists before BugunkuDetay is opened
        // directly with id 1.
        start(AnaEkran.class);
        BugunkuDetay today = Books.start(BugunkuDetay.class, 1);
        refusesPagesOutside(today, 41, 100);
        assertEquals("41", only().get("kitap_ilk_sayfa"));

        // Reaching page 55 from 41 covers 15 pages, 41 through 55, so the book moves to 56 and 15
        // is logged.
        enter(today, "55");
        Books.press(Books.YES);
        assertEquals("56", only().get("kitap_ilk_sayfa"));
        assertEquals(stored(day(1)), startDate(only()));
        assertEquals("15", prefs().getString("text11", ""));
    }

    @Test
    public void todaysTargetSpreadsThePagesLeftOverTheDaysLeftFromToday() {
        // The book started three days ago and ends three days from today, with pages 41 to 100
        // left. Sixty pages over the four days from today through the end give 15 a day, so the
        // target is 41 + 15 - 1 = 55; the days already past are not counted.
        Books.addFrom(-3, "Nutuk", 1, 41, 100, 3, everyDay());
        BugunkuDetay today = Books.start(BugunkuDetay.class, 1);
        assertEquals("Kitapta bulunduğunuz sayfa: 41\nKitapta ulaşmanız gereken sayfa: 55\n(55 sayfa dahil)", text(today, R.id.txHedefSayfa));
    }

    @Test
    public void allBooksListsEveryBookAndRecordsThePageReached() {
        add("Nutuk", 1, 41, 100, 3, everyDay());
        // Sefiller has no weekday set, yet TumKitaplar still lists it.
        add("Sefiller", 1, 10, 300, 30, "0", "0", "0", "0", "0", "0", "0");
        AnaEkran main = start(AnaEkran.class);
        main.findViewById(R.id.buttontumdersler).performClick();
        TumKitaplar all = next(main, TumKitaplar.class);
        ListView list = all.findViewById(R.id.lvbugunkudersler);
        // Names appear without the "--" start-page suffix, in insertion order.
        assertEquals("Nutuk", list.getAdapter().getItem(0));
        assertEquals("Sefiller", list.getAdapter().getItem(1));

        shadowOf(list).performItemClick(1);
        TumKitaplarDetay detail = next(all, TumKitaplarDetay.class);
        assertEquals("Sefiller", text(detail, R.id.txKitabınAdi));
        assertEquals("Kitapta bulunduğunuz sayfa: 10", text(detail, R.id.txHedefSayfa));
        refusesPagesOutside(detail, 10, 300);

        // Pages 10 through 29 are 20 pages, so the book moves to 30 and 20 is logged.
        enter(detail, "29");
        Books.press(Books.YES);
        HashMap<String, String> book = db().kitapDetay(2);
        assertEquals("30", book.get("kitap_ilk_sayfa"));
        assertEquals(stored(day(1)), startDate(book));
        assertEquals("20", prefs().getString("text11", ""));
        next(detail, TumKitaplar.class);
    }

    @Test
    public void distributionKeepsTheSlidersAndRewritesEveryBooksWeekdays() {
        add("Nutuk", 1, 1, 300, 30, "1", "0", "0", "0", "0", "0", "0");
        add("Sefiller", 1, 1, 200, 40, "0", "0", "0", "0", "0", "0", "1");
        AnaEkran main = start(AnaEkran.class);
        main.findViewById(R.id.otomatik).performClick();
        OtomatikDagitim screen = next(main, OtomatikDagitim.class);
        assertEquals("5", text(screen, R.id.textView1));

        ((SeekBar) screen.findViewById(R.id.seekBar1)).setProgress(8);
        ((SeekBar) screen.findViewById(R.id.seekBar7)).setProgress(0);
        // Each slider change is shown at once and stored as a string under seek1 to seek7. A new
        // OtomatikDagitim restores its value from there.
        assertEquals("8", text(screen, R.id.textView1));
        assertEquals("8", prefs().getString("seek1", ""));
        assertEquals("0", prefs().getString("seek7", ""));

        // Distribution rewrites the flags of every book: each keeps at least one day, and none
        // gets Sunday, because seekBar7 was set to 0.
        screen.findViewById(R.id.btdagit).performClick();
        for (HashMap<String, String> book : db().kitaplar()) {
            int days = 0;
            for (String flag : new String[] {"gpazartesi", "gsali", "gcarsamba", "gpersembe", "gcuma", "gcumartesi", "gpazar"}) {
                days += Integer.parseInt(book.get(flag));
            }
            assertTrue(days >= 1);
            assertEquals("0", book.get("gpazar"));
        }
        next(screen, AnaEkran.class);
        assertEquals("8", text(start(OtomatikDagitim.class), R.id.textView1));
    }

    @Test
    public void distributionRunsWithNoBookWithOnlyFinishedBooksAndWithBooksDueThisWeek() {
        // With no book, distribution still finishes and returns to AnaEkran.
        OtomatikDagitim screen = start(OtomatikDagitim.class);
        screen.findViewById(R.id.btdagit).performClick();
        next(screen, AnaEkran.class);

        // A finished book, with current page 101 past last page 100, loses all its days.
        add("Bitti", 1, 101, 100, 10, everyDay());
        start(OtomatikDagitim.class).findViewById(R.id.btdagit).performClick();
        assertEquals("0000000", Books.weekdays(db().kitapDetay(1)));

        // A book due in three days is given every weekday, whatever single flag it was seeded
        // with.
        add("Nutuk", 1, 1, 100, 3, "1", "0", "0", "0", "0", "0", "0");
        start(OtomatikDagitim.class).findViewById(R.id.btdagit).performClick();
        assertEquals("1111111", Books.weekdays(db().kitapDetay(2)));
    }

    private static List<Float> bars(BarChart chart) {
        List<Float> bars = new ArrayList<>();
        for (BarEntry entry : chart.getData().getDataSet().getEntries()) {
            bars.add(entry.getY());
        }
        return bars;
    }

    @Test
    public void statisticsChartTheHistoryWithItsAveragesAndResetClearsIt() {
        AnaEkran main = start(AnaEkran.class);
        // btgrafik is clicked before the history is written, but next() builds ScrollViewActivity
        // only after apply(), so the charts read the seeded values. g1 keeps the 0 that AnaEkran
        // wrote at start.
        main.findViewById(R.id.btgrafik).performClick();
        SharedPreferences.Editor history = prefs().edit();
        for (int i = 2; i <= 7; i++) {
            history.putInt("g" + i, 10 * (i - 1));
        }
        history.putInt("g8", 100).putInt("a2", 100).putInt("a4", 0).apply();
        ScrollViewActivity charts = next(main, ScrollViewActivity.class);

        BarChart week = charts.findViewById(R.id.chart1);
        // Bars run from g7 down to g1, so today's 0 is the rightmost bar. The average 30.0 is (0 +
        // 10 + 20 + 30 + 40 + 50 + 60) / 7 = 210 / 7.
        assertEquals(List.of(60f, 50f, 40f, 30f, 20f, 10f, 0f), bars(week));
        assertEquals(charts.getString(R.string.haftalikortalama) + ": 30.0", week.getData().getDataSet().getLabel());
        String[] weekdays = {"pzr", "ptesi", "sli", "crs", "prs", "cma", "ctesi"};
        // The weekday resources are indexed by DAY_OF_WEEK - 1, and x value 6, the last bar,
        // carries today's name.
        int todayName = charts.getResources().getIdentifier(weekdays[day(0).get(Calendar.DAY_OF_WEEK) - 1], "string", charts.getPackageName());
        assertEquals(charts.getString(todayName), week.getXAxis().getValueFormatter().getFormattedValue(6));
        BarDataSet month = ((BarChart) charts.findViewById(R.id.chart2)).getData().getDataSet();
        // The month chart has 31 bars, but only the eight filled entries, g1 to g8, enter the
        // average, the 0 in g1 included: 310 / 8 = 38.75.
        assertEquals(31, month.getEntries().size());
        assertEquals(charts.getString(R.string.aylikortalama) + ": 38.75", month.getLabel());
        BarDataSet year = ((BarChart) charts.findViewById(R.id.chart3)).getData().getDataSet();
        // a2 appears at entry 10. The year average is (a1 0 + a2 100 + a4 0) / 3 = 33.33, so the
        // unset a3 is skipped while a stored 0 counts.
        assertEquals(100f, year.getEntries().get(10).getY(), 0f);
        assertEquals(charts.getString(R.string.yillikortalama) + ": 33.33", year.getLabel());

        // YES resets the history and relaunches the charts: every weekly bar reads 0, the average
        // reads 0.0 and a2 is back to -1.
        charts.findViewById(R.id.btsifirla).performClick();
        Books.press(Books.YES);
        ScrollViewActivity redrawn = next(charts, ScrollViewActivity.class);
        BarDataSet cleared = ((BarChart) redrawn.findViewById(R.id.chart1)).getData().getDataSet();
        assertEquals(List.of(0f, 0f, 0f, 0f, 0f, 0f, 0f), bars(redrawn.findViewById(R.id.chart1)));
        assertEquals(charts.getString(R.string.haftalikortalama) + ": 0.0", cleared.getLabel());
        assertEquals(-1, prefs().getInt("a2", 0));
    }

    @Test
    public void explanationShowsItsTextAndReturns() {
        AnaEkran main = start(AnaEkran.class);
        main.findViewById(R.id.btaciklama).performClick();
        AciklamaEkran explanation = next(main, AciklamaEkran.class);
        assertEquals(explanation.getString(R.string.aciklamalar0), text(explanation, R.id.txaciklama));
        explanation.findViewById(R.id.btnGeri).performClick();
        next(explanation, AnaEkran.class);
        // next() removes each launch it reads, so the second next() checks the start made by
        // onKeyDown, which is called directly on the already finishing screen.
        explanation.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        next(explanation, AnaEkran.class);
    }

    @Test
    public void otherOpensAndItsButtonShowsThePictureOnTheFirstThreeStarts() {
        // The first three starts show btdiger as the diger1 picture with no text, and the fourth
        // shows the diger text, so the start-up count persists across launches.
        for (int i = 0; i < 3; i++) {
            Button other = start(AnaEkran.class).findViewById(R.id.btdiger);
            assertEquals("", other.getText().toString());
            assertEquals(R.drawable.diger1, shadowOf(other.getBackground()).getCreatedFromResId());
        }
        AnaEkran main = start(AnaEkran.class);
        Button other = main.findViewById(R.id.btdiger);
        assertEquals(main.getString(R.string.diger), other.getText().toString());

        other.performClick();
        GirisEkrani screen = next(main, GirisEkrani.class);
        // GirisEkrani sets no text itself, so the diger string in txaciklama comes from its
        // layout.
        assertEquals(main.getString(R.string.diger), text(screen, R.id.txaciklama));
        screen.findViewById(R.id.btnGeri).performClick();
        next(screen, AnaEkran.class);
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        next(screen, AnaEkran.class);
    }
}
