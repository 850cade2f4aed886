/*
 * Checks that AnaEkran lists only the books whose reading has begun by today, each labelled with
 * its page share for today. It also checks that tvGunSayfa sums those shares.
 */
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

@RunWith(RobolectricTestRunner.class)
public class AnaEkranTest {

    @Test
    public void startListsOnlyTheBooksPlannedForTodayWithTheirPages() {
        add("Sefiller", 1, 1, 100, 9, everyDay());
        add("Nutuk", 1, 40, 300, 20, everyDay());
        // Starts tomorrow with every weekday set, so only its start date keeps it off today's
        // list.
        Books.addFrom(1, "Yarin", 1, 1, 50, 20, everyDay());
        // Ids 1 and 2 are the first two inserts. The expected counts come from
        // Database.gunSayfaVer itself rather than being recomputed here.
        int first = db().gunSayfaVer(1);
        int second = db().gunSayfaVer(2);

        AnaEkran activity = start(AnaEkran.class);

        ListView list = activity.findViewById(R.id.lvbugunkudersler);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Sefiller (" + first + ")", list.getAdapter().getItem(0));
        assertEquals("Nutuk (" + second + ")", list.getAdapter().getItem(1));
        // For example, shares of 2 and 4 must read "6 " followed by the sayfa string.
        assertEquals((first + second) + " " + activity.getString(R.string.sayfa), text(activity, R.id.tvGunSayfa));
    }
}
