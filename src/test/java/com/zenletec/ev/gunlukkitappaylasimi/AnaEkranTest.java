package com.zenletec.ev.gunlukkitappaylasimi;

import static com.zenletec.ev.gunlukkitappaylasimi.Books.add;
import static com.zenletec.ev.gunlukkitappaylasimi.Books.db;
import static com.zenletec.ev.gunlukkitappaylasimi.Books.everyDay;
import static com.zenletec.ev.gunlukkitappaylasimi.Books.start;
import static com.zenletec.ev.gunlukkitappaylasimi.Books.text;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AnaEkranTest {

    @Test
    public void startListsOnlyTheBooksPlannedForTodayWithTheirPages() {
        add("Sefiller", 1, 1, 100, 9, everyDay());
        add("Nutuk", 1, 40, 300, 20, everyDay());
        Calendar tomorrow = Books.day(1);
        Calendar end = Books.day(20);
        db().kitapEkle("Yarin--1", "1", "50",
                String.valueOf(tomorrow.get(Calendar.DAY_OF_MONTH)), String.valueOf(tomorrow.get(Calendar.MONTH)), String.valueOf(tomorrow.get(Calendar.YEAR)),
                String.valueOf(end.get(Calendar.DAY_OF_MONTH)), String.valueOf(end.get(Calendar.MONTH)), String.valueOf(end.get(Calendar.YEAR)),
                "1", "1", "1", "1", "1", "1", "1");
        int first = db().gunSayfaVer(1);
        int second = db().gunSayfaVer(2);

        AnaEkran activity = start(AnaEkran.class);

        ListView list = activity.findViewById(R.id.lvbugunkudersler);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Sefiller (" + first + ")", list.getAdapter().getItem(0));
        assertEquals("Nutuk (" + second + ")", list.getAdapter().getItem(1));
        assertEquals((first + second) + " " + activity.getString(R.string.sayfa), text(activity, R.id.tvGunSayfa));
    }
}
