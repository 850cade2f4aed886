/*
 * Drives the book screens end to end: the k_ekle form reached from AnaEkran through Kitaplarim,
 * its day counter and date pickers, the progress list in Kitaplarim, KitapDetay, editing through
 * k_duzenle, and deletion. Each test seeds rows with Books.add or through a form, then compares
 * Database contents or view text. Screens show one-based months, which date() reproduces, while
 * the table keeps zero-based months, which Books.stored reproduces. The two helpers must not be
 * swapped.
 */
package com.zenletec.ev.gunlukkitappaylasimi;

import static com.zenletec.ev.gunlukkitappaylasimi.Books.add;
import static com.zenletec.ev.gunlukkitappaylasimi.Books.day;
import static com.zenletec.ev.gunlukkitappaylasimi.Books.db;
import static com.zenletec.ev.gunlukkitappaylasimi.Books.next;
import static com.zenletec.ev.gunlukkitappaylasimi.Books.only;
import static com.zenletec.ev.gunlukkitappaylasimi.Books.start;
import static com.zenletec.ev.gunlukkitappaylasimi.Books.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class BooksTest {

    private static String date(Calendar day) {
        // Screen form of a date with the month shifted to one-based: the 5th of the third month
        // reads "5/3/" followed by the year.
        return day.get(Calendar.DAY_OF_MONTH) + "/" + (day.get(Calendar.MONTH) + 1) + "/" + day.get(Calendar.YEAR);
    }

    private static void type(k_ekle form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    @Test
    public void addBookFromMyBooksStoresItAndReturnsToTheList() {
        AnaEkran main = start(AnaEkran.class);
        main.findViewById(R.id.btkitaplarim).performClick();
        Kitaplarim list = next(main, Kitaplarim.class);
        list.findViewById(R.id.btkitapekle).performClick();
        k_ekle form = next(list, k_ekle.class);

        type(form, R.id.etKitapAdi, "Nutuk");
        type(form, R.id.etbaslangic, "1");
        type(form, R.id.etIlkSayfa, "10");
        type(form, R.id.etIkinciSayfa, "200");
        form.findViewById(R.id.btntamam).performClick();
        // No weekday is checked yet, so saving is refused with the enazbirgunsecmelisiniz toast
        // and no row is written, even though the name and pages are valid.
        assertEquals(form.getString(R.string.enazbirgunsecmelisiniz), ShadowToast.getTextOfLatestToast());
        assertEquals(0, db().getRowCount());

        ((CheckBox) form.findViewById(R.id.checkBox1)).setChecked(true);
        ((CheckBox) form.findViewById(R.id.checkBox3)).setChecked(true);
        // checkBox1 and checkBox3 come out as flags "1010000", so the boxes map in order onto the
        // Monday-to-Sunday columns.
        form.findViewById(R.id.btntamam).performClick();

        assertEquals(form.getString(R.string.kitabinizbasariylaeklendi), ShadowToast.getTextOfLatestToast());
        HashMap<String, String> book = only();
        // The etbaslangic value travels inside the name after "--". etIlkSayfa fills
        // kitap_ilk_sayfa, and etIkinciSayfa fills kitap_son_sayfa.
        assertEquals("Nutuk--1", book.get("kitap_adi"));
        assertEquals("10", book.get("kitap_ilk_sayfa"));
        assertEquals("200", book.get("kitap_son_sayfa"));
        assertEquals(Books.stored(day(0)), Books.startDate(book));
        // With the default day count of 8, the end date is today + 7, because the count includes
        // both the first and the last day.
        assertEquals(Books.stored(day(7)), book.get("iigun") + "/" + book.get("iiay") + "/" + book.get("iiyil"));
        assertEquals("1010000", Books.weekdays(book));
        next(form, Kitaplarim.class);
    }

    @Test
    public void dayCountSetsTheEndDate() {
        k_ekle form = start(k_ekle.class);
        assertEquals("8", ((EditText) form.findViewById(R.id.eok)).getText().toString());
        type(form, R.id.eok, "10");
        // A count of 10 applied with btok puts the end date at today + 9, shown with a one-based
        // month.
        form.findViewById(R.id.btok).performClick();
        assertEquals(date(day(9)), ((Button) form.findViewById(R.id.btIkinciTarih)).getText().toString());
    }

    /**
     * Opens the date dialog behind the button, sets it to the given day and confirms. Idling then
     * runs the date listener before the caller reads the form.
     */
    private static void pick(Activity form, int button, Calendar day) {
        form.findViewById(button).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dayCountsCountEveryDayAcrossTheSpringClockChange() {
        TimeZone zone = TimeZone.getDefault();
        // Forces a zone with a spring clock change; the finally block restores the previous
        // default so later tests see the usual zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        try {
            int change = 3;
            // Searches from three days ahead for the first day in standard time whose next day is
            // in daylight time, so the change falls between day(change) and day(change + 1).
            // Starting at 3 keeps the start date, change - 2, at tomorrow or later.
            while (TimeZone.getDefault().inDaylightTime(day(change).getTime()) || !TimeZone.getDefault().inDaylightTime(day(change + 1).getTime())) {
                change++;
            }
            k_ekle form = start(k_ekle.class);
            pick(form, R.id.btIkinciTarih, day(change + 2));
            pick(form, R.id.btBirinciTarih, day(change - 2));
            // change - 2 to change + 2 spans five calendar days counted inclusively, and one of
            // them is 23 hours long. A count made by dividing elapsed milliseconds by 24 hours
            // would therefore come out one short.
            assertEquals("5", text(form, R.id.eok));

            // The same span is stored directly, so k_duzenle must also derive 5 from the table's
            // dates.
            Books.addFrom(change - 2, "Nutuk", 1, 1, 100, change + 2, Books.everyDay());
            KitapDetay detail = start(KitapDetay.class, 1);
            detail.findViewById(R.id.button1).performClick();
            assertEquals("5", text(next(detail, k_duzenle.class), R.id.eok));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void addBookChecksRefuseWithTheirToastAndStoreNothing() {
        k_ekle form = start(k_ekle.class);
        ((CheckBox) form.findViewById(R.id.checkBox2)).setChecked(true);
        // checkBox2 is set above, so the weekday rule is satisfied and each click below stops at a
        // different check.
        type(form, R.id.etbaslangic, "1");
        type(form, R.id.etIlkSayfa, "50");
        type(form, R.id.etIkinciSayfa, "40");
        // Both the empty name and last page 40 below current page 50 are wrong here; the name
        // toast appears, so the name is checked first.
        form.findViewById(R.id.btntamam).performClick();
        assertEquals(form.getString(R.string.kitabinisminigiriniz), ShadowToast.getTextOfLatestToast());

        type(form, R.id.etKitapAdi, "Nutuk");
        form.findViewById(R.id.btntamam).performClick();
        assertEquals(form.getString(R.string.sonsayfasuandakisayfadanfazlaolamaz), ShadowToast.getTextOfLatestToast());

        // Start page 60 above current page 50 is refused next, now that last page 400 clears the
        // last-page check.
        type(form, R.id.etbaslangic, "60");
        type(form, R.id.etIkinciSayfa, "400");
        form.findViewById(R.id.btntamam).performClick();
        assertEquals(form.getString(R.string.ilksayfasuandakisayfanızdanfazlaolamaz), ShadowToast.getTextOfLatestToast());
        assertEquals(0, db().getRowCount());
    }

    @Test
    public void myBooksListsLowestProgressFirstAndOpensTheTappedBook() {
        // Current pages 151 and 51 out of 200 show as %75 and %25. The list puts the lower one
        // first, although it was added second.
        add("Ileri", 1, 151, 200, 7, Books.everyDay());
        add("Geri", 1, 51, 200, 7, Books.everyDay());
        Kitaplarim list = start(Kitaplarim.class);

        ListView lv = list.findViewById(R.id.list_view);
        assertEquals("Geri (%25)", lv.getAdapter().getItem(0));
        assertEquals("Ileri (%75)", lv.getAdapter().getItem(1));
        // The overall figure is the mean of the two, 50, with two decimals under a "%" line.
        // String.format uses the default locale, so the expected text carries that locale's
        // decimal separator.
        assertEquals("%\n" + String.format("%.2f", 50f), ((TextView) list.findViewById(R.id.txgenelyuzde)).getText().toString());

        // Position 0 of the sorted list opens Geri, so the tap resolves the book from the sorted
        // order, not from insertion order.
        shadowOf(lv).performItemClick(0);
        KitapDetay detail = next(list, KitapDetay.class);
        assertEquals("Geri", ((TextView) detail.findViewById(R.id.txadi)).getText().toString());
    }

    @Test
    public void myBooksWithNoBookSaysSo() {
        Kitaplarim list = start(Kitaplarim.class);
        assertEquals(list.getString(R.string.henuzkitapeklenmemis), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bookDetailsShowPagesDatesAndWeekdays() {
        add("Nutuk", 5, 20, 300, 10, "1", "0", "0", "0", "0", "0", "1");
        KitapDetay detail = start(KitapDetay.class, 1);

        assertEquals("Nutuk", text(detail, R.id.txadi));
        assertEquals("5", text(detail, R.id.txbaslangicsayfasi));
        assertEquals("20", text(detail, R.id.txilksayfa));
        assertEquals("300", text(detail, R.id.txsonsayfa));
        assertEquals(date(day(0)), text(detail, R.id.txilktarih1));
        assertEquals(date(day(10)), text(detail, R.id.txsontarih));
        assertEquals(R.drawable.onay, background(detail, R.id.txpazartesi));
        assertEquals(R.drawable.hayir, background(detail, R.id.txsali));
        assertEquals(R.drawable.onay, background(detail, R.id.txpazar));
    }

    @Test
    public void editReplacesTheBookUnderANewId() {
        Books.addFrom(-3, "Nutuk", 5, 20, 300, 10, "1", "0", "0", "0", "0", "0", "1");
        KitapDetay detail = start(KitapDetay.class, 1);
        detail.findViewById(R.id.button1).performClick();
        k_duzenle form = next(detail, k_duzenle.class);

        assertEquals("Nutuk", text(form, R.id.etKitapAdi));
        assertEquals("5", text(form, R.id.etbaslangic));
        assertEquals("20", text(form, R.id.etIlkSayfa));
        assertTrue(((CheckBox) form.findViewById(R.id.checkBox7)).isChecked());
        ((EditText) form.findViewById(R.id.etIkinciSayfa)).setText("350");
        form.findViewById(R.id.btntamam).performClick();

        assertEquals(form.getString(R.string.kitabinizguncellendi), ShadowToast.getTextOfLatestToast());
        // There is still one row, but it now has id 2: saving deletes the old row and inserts a
        // new one, so id 1 no longer names the book.
        assertEquals(1, db().getRowCount());
        assertEquals("2", only().get("id"));
        assertEquals("350", only().get("kitap_son_sayfa"));
        assertEquals("Nutuk--5", only().get("kitap_adi"));
        // The start date stays three days back instead of moving to today.
        assertEquals(Books.stored(day(-3)), Books.startDate(only()));
        next(form, Kitaplarim.class);
    }

    @Test
    public void deleteAsksFirstAndRemovesOnlyOnYes() {
        add("Nutuk", 1, 1, 100, 10, Books.everyDay());
        KitapDetay detail = start(KitapDetay.class, 1);
        // button2 only asks first; NO leaves the row in place, and YES deletes it and moves on to
        // Kitaplarim.
        detail.findViewById(R.id.button2).performClick();
        Books.press(Books.NO);
        assertEquals(1, db().getRowCount());

        detail.findViewById(R.id.button2).performClick();
        Books.press(Books.YES);
        assertEquals(0, db().getRowCount());
        next(detail, Kitaplarim.class);
    }

    private static int background(Activity activity, int id) {
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }
}
