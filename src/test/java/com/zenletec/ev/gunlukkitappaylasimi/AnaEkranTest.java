package com.zenletec.ev.gunlukkitappaylasimi;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AnaEkranTest {

    @Test
    public void startListsTheBookPlannedForTodayWithItsPages() {
        Context context = RuntimeEnvironment.getApplication();
        Database db = new Database(context);
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DATE, 9);
        db.kitapEkle("Sefiller--1", "1", "100",
                String.valueOf(start.get(Calendar.DAY_OF_MONTH)), String.valueOf(start.get(Calendar.MONTH)), String.valueOf(start.get(Calendar.YEAR)),
                String.valueOf(end.get(Calendar.DAY_OF_MONTH)), String.valueOf(end.get(Calendar.MONTH)), String.valueOf(end.get(Calendar.YEAR)),
                "1", "1", "1", "1", "1", "1", "1");
        int pages = db.gunSayfaVer(1);

        AnaEkran activity = Robolectric.buildActivity(AnaEkran.class).setup().get();

        ListView list = activity.findViewById(R.id.lvbugunkudersler);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Sefiller (" + pages + ")", list.getAdapter().getItem(0));
        assertEquals(pages + " " + activity.getString(R.string.sayfa),
                ((TextView) activity.findViewById(R.id.tvGunSayfa)).getText().toString());
    }
}
