/*
 * Runs the main screen: it loads a banner ad, wires navigation buttons that each open another
 * activity and close this one, and fills the screen from SharedPreferences and the Database
 * helper. On each creation it rolls a stored seven-row day log forward one day at a time until its
 * newest date label equals today. The log holds date labels in text1 to text7 and page counts in
 * text11 to text77, and a 31-slot daily page history g1 to g31 moves with it; then the monthly
 * totals a1 to a12 are brought up to the current month the same way. It then shows seven
 * per-weekday figures from the database, floored to two decimals, with their average. Last it
 * finds the books whose stored date is today and whose flag for today's weekday is 1, and lists
 * them with their pages for the day and a total; tapping one opens BugunkuDetay, and the back key
 * asks before ending the app.
 */
package com.zenletec.ev.gunlukkitappaylasimi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * All the screen's work happens once in onCreate; the fields below are filled there in a single
 * pass and are read by nothing else in the class except the list click handler.
 */
public class AnaEkran extends AppCompatActivity {

    Button ctablosu;
    /**
     * Date labels of the seven-row day log, newest in t1, stored under text1 to text7.
     */
    TextView t1, t2, t3, t4, t5, t6, t7;
    /**
     * Page counts paired with the labels above, t11 with t1 and so on, stored as decimal text
     * under text11 to text77.
     */
    TextView t11, t22, t33, t44, t55, t66, t77;
    /**
     * Per-weekday database figures, t11b from pazartesiver through t77b from pazarver, each
     * floored to two decimals.
     */
    TextView t11b, t22b, t33b, t44b, t55b, t66b, t77b;
    /**
     * Column headers above the weekday figures, set from the string resources ptesi through pzr.
     */
    TextView t1b, t2b, t3b, t4b, t5b, t6b, t7b;
    TextView toran;
    TextView tviki,tvilk,tvliste,tgunSayfa;
    Button btnaciklama, btngrafik, kitaplarim, btdigerleri,otomatikdagitim;
    /**
     * Rows from db.kitaplar(); each map is read by keys such as igun, iay, iyil, the seven
     * g-weekday flags, kitap_ilk_sayfa, kitap_son_sayfa, kitap_adi and id.
     */
    ArrayList<HashMap<String, String>> kitap_liste;
    /**
     * Both arrays are indexed like kitap_liste; names are filled for every book that passes the
     * page test, ids only for books that also match today, and other slots keep null or 0.
     */
    String[] kitap_adlari;
    int[] kitap_idler;
    /**
     * Stays 0 in the shown code; it is the value kitapDetay receives in both book loops.
     */
    int id;
    ListView lv;
    Button bttumdersler;
    /**
     * Reallocated to the list size on every book pass, and only the current book's slot is filled
     * before it is read.
     */
    String[] gun3, ay3, yil3;
    String[] hpazartesitesi, hsali, hcarsamba, hpersembe, hcuma, hcumartesi, hpazar;
    /**
     * Count of books matching today in the first book loop; it sizes listelencek_sayfalar and
     * decides between the list and the no-books toast.
     */
    int bugunkuler = 0;
    SharedPreferences preferences;
    /**
     * Starts at -1 and is incremented before each write, so the first matching book lands in slot
     * 0 of listelencek_sayfalar.
     */
    int listIndex = -1;
    /**
     * Editor for the default preferences; onCreate later declares a local editor of the same name,
     * and every write after that point goes through the local one.
     */
    SharedPreferences.Editor editor = null;
    ArrayAdapter<String> adapter;
    String[] listelencek_kitaplar;
    int[] listelencek_kitaplar_id;
    /**
     * Pages for today of each listed book, in the same order as the rows of the list.
     */
    int[] listelencek_sayfalar;

    /**
     * Passed to the second MobileAds.initialize call; the first call takes the app_id string
     * resource instead.
     */
    private static final String APP_ID = "ca-app-pub-0000000000000000~0000000000";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ana_ekran_yeni);

        getSupportActionBar().hide();

        MobileAds.initialize(this, getString(R.string.app_id));

        // banner
        AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        ctablosu = (Button) findViewById(R.id.carpim);

        MobileAds.initialize(this, APP_ID);
        preferences= PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = preferences.edit();

        bttumdersler = (Button) findViewById(R.id.buttontumdersler);
        // Every navigation button starts its target and calls finish(), so this screen leaves the
        // back stack and back from the target does not return here by itself.
        bttumdersler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AnaEkran.this, TumKitaplar.class);
                startActivity(intent);
                finish();
            }
        });

        ctablosu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AnaEkran.this, c_AnaEkran.class);
                startActivity(intent);
                finish();
            }
        });

        btdigerleri=(Button) findViewById(R.id.btdiger);
        btdigerleri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AnaEkran.this, GirisEkrani.class);
                startActivity(intent);
                finish();
            }
        });

        // A countdown stored under "diger", 3 when absent: while it is not 0 the button shows the
        // diger1 drawable with no text and the count drops by one, so a fresh install sees 3, 2
        // and 1 on three launches and the block is skipped from the fourth on.
        int bt2=preferences.getInt("diger",3);
        if(bt2!=0){
            btdigerleri.setBackgroundResource(R.drawable.diger1);
            btdigerleri.setText("");
            int sonuc2=preferences.getInt("diger",3)-1;
            editor.putInt("diger",sonuc2);
            editor.apply();
        }

        t1 = (TextView) findViewById(R.id.tv1);
        t2 = (TextView) findViewById(R.id.tv2);
        t3 = (TextView) findViewById(R.id.tv3);
        t4 = (TextView) findViewById(R.id.tv4);
        t5 = (TextView) findViewById(R.id.tv5);
        t6 = (TextView) findViewById(R.id.tv6);
        t7 = (TextView) findViewById(R.id.tv7);
        t11 = (TextView) findViewById(R.id.tv11);
        t22 = (TextView) findViewById(R.id.tv22);
        t33 = (TextView) findViewById(R.id.tv33);
        t44 = (TextView) findViewById(R.id.tv44);
        t55 = (TextView) findViewById(R.id.tv55);
        t66 = (TextView) findViewById(R.id.tv66);
        t77 = (TextView) findViewById(R.id.tv77);

        t1b = (TextView) findViewById(R.id.tv1b);
        t2b = (TextView) findViewById(R.id.tv2b);
        t3b = (TextView) findViewById(R.id.tv3b);
        t4b = (TextView) findViewById(R.id.tv4b);
        t5b = (TextView) findViewById(R.id.tv5b);
        t6b = (TextView) findViewById(R.id.tv6b);
        t7b = (TextView) findViewById(R.id.tv7b);
        t11b = (TextView) findViewById(R.id.tv11b);
        t22b = (TextView) findViewById(R.id.tv22b);
        t33b = (TextView) findViewById(R.id.tv33b);
        t44b = (TextView) findViewById(R.id.tv44b);
        t55b = (TextView) findViewById(R.id.tv55b);
        t66b = (TextView) findViewById(R.id.tv66b);
        t77b = (TextView) findViewById(R.id.tv77b);
        tvilk=(TextView) findViewById(R.id.tvilkyazi);
        tviki=(TextView) findViewById(R.id.tvikinciyazi);
        tvliste=(TextView) findViewById(R.id.tvlist);

        // Titles and headers come from string resources, so they follow the device language.
        tvilk.setText(getString(R.string.gunluk_sayfa_ortalamasi));
        tviki.setText(getString(R.string.ilerlenensayfamiktari));
        tvliste.setText(getString(R.string.bugunicinplanlanankitaplar));
        t1b.setText(getString(R.string.ptesi)); t2b.setText(getString(R.string.sli)); t3b.setText(getString(R.string.crs));
        t4b.setText(getString(R.string.prs)); t5b.setText(getString(R.string.cma)); t6b.setText(getString(R.string.ctesi));
        t7b.setText(getString(R.string.pzr));


        // These locals shadow the fields but use the same default preferences file, so a value
        // applied through one editor is seen by reads through the other.
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        final SharedPreferences.Editor editor = preferences.edit();

        // Empty on first run; text1 to text7 hold labels such as "5 / 3" (day, space, slash,
        // space, month) and text11 to text77 page counts as text.
        String text1 = preferences.getString("text1", "");
        String text2 = preferences.getString("text2", "");
        String text3 = preferences.getString("text3", "");
        String text4 = preferences.getString("text4", "");
        String text5 = preferences.getString("text5", "");
        String text6 = preferences.getString("text6", "");
        String text7 = preferences.getString("text7", "");
        String text11 = preferences.getString("text11", "");
        String text22 = preferences.getString("text22", "");
        String text33 = preferences.getString("text33", "");
        String text44 = preferences.getString("text44", "");
        String text55 = preferences.getString("text55", "");
        String text66 = preferences.getString("text66", "");
        String text77 = preferences.getString("text77", "");



        // -1 marks a slot never written; g2 is the previous day's pages and g31 the oldest of 31
        // days, while g1 is taken from text11 below.
        int g2 = preferences.getInt("g2", -1);
        int g3 = preferences.getInt("g3", -1);
        int g4 = preferences.getInt("g4", -1);
        int g5 = preferences.getInt("g5", -1);
        int g6 = preferences.getInt("g6", -1);
        int g7 = preferences.getInt("g7", -1);
        int g8 = preferences.getInt("g8", -1);
        int g9 = preferences.getInt("g9", -1);
        int g10 = preferences.getInt("g10", -1);
        int g11 = preferences.getInt("g11", -1);
        int g12 = preferences.getInt("g12", -1);
        int g13 = preferences.getInt("g13", -1);
        int g14 = preferences.getInt("g14", -1);
        int g15 = preferences.getInt("g15", -1);
        int g16 = preferences.getInt("g16", -1);
        int g17 = preferences.getInt("g17", -1);
        int g18 = preferences.getInt("g18", -1);
        int g19 = preferences.getInt("g19", -1);
        int g20 = preferences.getInt("g20", -1);
        int g21 = preferences.getInt("g21", -1);
        int g22 = preferences.getInt("g22", -1);
        int g23 = preferences.getInt("g23", -1);
        int g24 = preferences.getInt("g24", -1);
        int g25 = preferences.getInt("g25", -1);
        int g26 = preferences.getInt("g26", -1);
        int g27 = preferences.getInt("g27", -1);
        int g28 = preferences.getInt("g28", -1);
        int g29 = preferences.getInt("g29", -1);
        int g30 = preferences.getInt("g30", -1);
        int g31 = preferences.getInt("g31", -1);

        // Monthly totals with a1 for the current month; a1 defaults to 0 and the older ones to -1,
        // and only a1 to a11 are read because a12 is only written as the shifted-out a11.
        int a1 = preferences.getInt("a1", 0);
        int a2 = preferences.getInt("a2", -1);
        int a3 = preferences.getInt("a3", -1);
        int a4 = preferences.getInt("a4", -1);
        int a5 = preferences.getInt("a5", -1);
        int a6 = preferences.getInt("a6", -1);
        int a7 = preferences.getInt("a7", -1);
        int a8 = preferences.getInt("a8", -1);
        int a9 = preferences.getInt("a9", -1);
        int a10 = preferences.getInt("a10", -1);
        int a11 = preferences.getInt("a11", -1);

        // The stored log is shown first; the roll-forward below overwrites these rows when the
        // newest stored label is not today.
        t1.setText(text1);
        t2.setText(text2);
        t3.setText(text3);
        t4.setText(text4);
        t5.setText(text5);
        t6.setText(text6);
        t7.setText(text7);
        t11.setText(text11);
        t22.setText(text22);
        t33.setText(text33);
        t44.setText(text44);
        t55.setText(text55);
        t66.setText(text66);
        t77.setText(text77);



        Calendar cl = Calendar.getInstance();
        int bugun = cl.get(Calendar.DAY_OF_MONTH);
        String mevcutAy = String.valueOf(cl.get(Calendar.MONTH));
        String mevcutYil = String.valueOf(cl.get(Calendar.YEAR));
        String ayAdi = null;
        String bugunTarihi = null;
        // Calendar.MONTH is zero-based, so "0" maps to "1" and so on; on the 5th of March (MONTH
        // 2) the label becomes "5 / 3".
        if (mevcutAy.equals("0")) {
            ayAdi = "/ " + "1";
        } else if (mevcutAy.equals("1")) {
            ayAdi = "/ " + "2";
        } else if (mevcutAy.equals("2")) {
            ayAdi = "/ " + "3";
        } else if (mevcutAy.equals("3")) {
            ayAdi = "/ " + "4";
        } else if (mevcutAy.equals("4")) {
            ayAdi = "/ " + "5";
        } else if (mevcutAy.equals("5")) {
            ayAdi = "/ " + "6";
        } else if (mevcutAy.equals("6")) {
            ayAdi = "/ " + "7";
        } else if (mevcutAy.equals("7")) {
            ayAdi = "/ " + "8";
        } else if (mevcutAy.equals("8")) {
            ayAdi = "/ " + "9";
        } else if (mevcutAy.equals("9")) {
            ayAdi = "/ " + "10";
        } else if (mevcutAy.equals("10")) {
            ayAdi = "/ " + "11";
        } else if (mevcutAy.equals("11")) {
            ayAdi = "/ " + "12";
        }

        // bugunTarihi is the value the roll-forward loop stops on, so its spacing must match the
        // label the loop builds exactly; "5 /3" would never equal "5 / 3".
        bugunTarihi = bugun + " " + ayAdi;



        // a serves as a carry slot for the g writes and later as the month sum.
        int a = 0, g;

        // An empty count is taken as 0; any other text must parse as an int or parseInt throws.
        if (text11.equals("")) {
            g = 0;
        } else {
            g = Integer.parseInt(text11);
        }
        // The history's newest slot is refreshed from text11 as stored when the screen opens,
        // before any shift moves it down.
        editor.putInt("g1", g);
        editor.apply();

        // bugünün sayfa miktarı, günlük kaydın ilk elemanı
        int g1 = g;


        // With no stored date there is nothing to roll; the log is seeded with today's label after
        // the month block.
        if (!text1.equals("")) {

            // kayıtlı ilk tarih bugüne gelene kadar günler birer kaydırılır
            while (!text1.equals(bugunTarihi)) {
                // oncekiG1 keeps the count of the day being pushed down, since g1 is zeroed for
                // the new day before the writes below.
                int oncekiG1 = g1;
                g1 = 0;

                // Each pass moves every label and count one row down and drops row 7; t1 is
                // briefly set back to its own text and is overwritten below with the next date,
                // while t11 is reset to "0".
                t7.setText(t6.getText());
                t6.setText(t5.getText());
                t5.setText(t4.getText());
                t4.setText(t3.getText());
                t3.setText(t2.getText());
                t2.setText(t1.getText());
                t1.setText(t2.getText());

                t77.setText(t66.getText());
                t66.setText(t55.getText());
                t55.setText(t44.getText());
                t44.setText(t33.getText());
                t33.setText(t22.getText());
                t22.setText(t11.getText());

                // text1 and text11 are left out here; they are written after the next date is
                // computed.
                editor.putString("text7", String.valueOf(t7.getText()));
                editor.putString("text6", String.valueOf(t6.getText()));
                editor.putString("text5", String.valueOf(t5.getText()));
                editor.putString("text4", String.valueOf(t4.getText()));
                editor.putString("text3", String.valueOf(t3.getText()));
                editor.putString("text2", String.valueOf(t2.getText()));


                editor.putString("text77", String.valueOf(t77.getText()));
                editor.putString("text66", String.valueOf(t66.getText()));
                editor.putString("text55", String.valueOf(t55.getText()));
                editor.putString("text44", String.valueOf(t44.getText()));
                editor.putString("text33", String.valueOf(t33.getText()));
                editor.putString("text22", String.valueOf(t22.getText()));


                // These writes use the g values as they stand at the start of this pass: g2 gets
                // the old g1, g3 the old g2, and so on. The local variables are shifted only at
                // the end of the pass, so the next pass writes the next shift.
                // Moving that local shift above these writes would shift twice per day.
                editor.putInt("g1", g1);
                editor.putInt("g2", oncekiG1);
                a = g2;

                editor.putInt("g3", a);
                a = g3;

                editor.putInt("g4", a);
                a = g4;

                editor.putInt("g5", a);
                a = g5;

                editor.putInt("g6", a);
                a = g6;

                editor.putInt("g7", a);
                a = g7;

                editor.putInt("g8", a);
                a = g8;

                editor.putInt("g9", a);
                a = g9;

                editor.putInt("g10", a);
                a = g10;

                editor.putInt("g11", a);
                a = g11;

                editor.putInt("g12", a);
                a = g12;

                editor.putInt("g13", a);
                a = g13;

                editor.putInt("g14", a);
                a = g14;

                editor.putInt("g15", a);
                a = g15;

                editor.putInt("g16", a);
                a = g16;

                editor.putInt("g17", a);
                a = g17;

                editor.putInt("g18", a);
                a = g18;

                editor.putInt("g19", a);
                a = g19;

                editor.putInt("g20", a);
                a = g20;

                editor.putInt("g21", a);
                a = g21;

                editor.putInt("g22", a);
                a = g22;

                editor.putInt("g23", a);
                a = g23;

                editor.putInt("g24", a);
                a = g24;

                editor.putInt("g25", a);
                a = g25;

                editor.putInt("g26", a);
                a = g26;

                editor.putInt("g27", a);
                a = g27;

                editor.putInt("g28", a);
                a = g28;

                editor.putInt("g29", a);
                a = g29;

                editor.putInt("g30", a);
                a = g30;

                editor.putInt("g31", a);


                // A label like "31 / 1" splits on "/" into "31 " and " 1"; trimmed, it becomes
                // "31/1/" plus the current year, which is parsed as day/month/year and advanced
                // one day to 1 February, shown as "1 / 2". Because each parse uses the current
                // year, "31 / 12" rolls to "1 / 1", so the walk can cross a year end.
                String[] parcalar = text1.split("/");
                int sayi1 = Integer.parseInt(parcalar[0].trim());
                String sayi2 = parcalar[1].trim();
                String cikarilacakAy = String.valueOf(Integer.parseInt(sayi2) - 1);
                String yileklenecek = sayi1 + "/" + sayi2 + "/" + mevcutYil;
                SimpleDateFormat sd = new SimpleDateFormat("dd/MM/yyyy");
                Calendar cal = Calendar.getInstance();

                try {
                    Date date = sd.parse(yileklenecek);
                    cal.setTime(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Calendar.add carries into month and year, so the last day of a month becomes day
                // 1 of the next.
                cal.add(Calendar.DATE, 1);

                String futuredate = String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
                String ay = String.valueOf(cal.get(Calendar.MONTH));
                // MONTH is zero-based again; adding 1 keeps the label in the same one-based form
                // as bugunTarihi.
                int m = Integer.parseInt(ay) + 1;

                futuredate = futuredate + " " + "/" + " " + m;
                t1.setText(futuredate);
                // Updating the local text1 is what moves the loop condition toward today; without
                // it the loop would never reach the stop label.
                text1 = futuredate;
                t11.setText("0");
                text11 = "0";


                editor.putString("text1", String.valueOf(t1.getText()));
                editor.putString("text11", String.valueOf(t11.getText()));
                // One apply per pass commits each day's shift as it happens; apply updates the
                // in-memory values at once and writes to disk in the background.
                editor.apply();



                // Local shift by one day, done after the writes; g31's old value is dropped.
                // Example: with g1 12, g2 8 and today two days past the stored date, pass one
                // stores g1 0, g2 12, g3 8, and pass two stores g1 0, g2 0, g3 12, g4 8.
                g31 = g30;

                g30 = g29;

                g29 = g28;

                g28 = g27;

                g27 = g26;

                g26 = g25;

                g25 = g24;

                g24 = g23;

                g23 = g22;

                g22 = g21;

                g21 = g20;

                g20 = g19;

                g19 = g18;

                g18 = g17;

                g17 = g16;

                g16 = g15;

                g15 = g14;

                g14 = g13;

                g13 = g12;

                g12 = g11;

                g11 = g10;

                g10 = g9;

                g9 = g8;

                g8 = g7;

                g7 = g6;

                g6 = g5;

                g5 = g4;

                g4 = g3;

                g3 = g2;

                g2 = oncekiG1;

            }
        }

        // The stored month is zero-based like Calendar.MONTH and defaults to the current one when
        // absent, so a first run takes the same-month branch; only months are compared, so an
        // equal month is treated as the same month whatever the year.
        int mevcutaycek = preferences.getInt("mevcutAy", Integer.parseInt(mevcutAy));

        if (mevcutaycek == Integer.parseInt(mevcutAy)) {
            editor.putInt("mevcutAy", Integer.parseInt(mevcutAy));
            editor.apply();

            a = 0;

            // Walks from g1 backwards and adds up to bugun recorded days; slots holding -1 are
            // skipped without using up a day. Example: on the 3rd with g1 5, g2 0, g3 7, g4 4 the
            // sum is 12, and g4 is not reached because number has hit 0.
            int number = bugun;

            // bu ayın bugüne kadarki günlerinin sayfa toplamı


            if (g1 != -1 && number > 0) {
                a = a + g1;
                number--;
            }
            if (g2 != -1 && number > 0) {
                a = a + g2;
                number--;
            }
            if (g3 != -1 && number > 0) {
                a = a + g3;
                number--;
            }
            if (g4 != -1 && number > 0) {
                a = a + g4;
                number--;
            }
            if (g5 != -1 && number > 0) {
                a = a + g5;
                number--;
            }
            if (g6 != -1 && number > 0) {
                a = a + g6;
                number--;
            }
            if (g7 != -1 && number > 0) {
                a = a + g7;
                number--;
            }
            if (g8 != -1 && number > 0) {
                a = a + g8;
                number--;
            }
            if (g9 != -1 && number > 0) {
                a = a + g9;
                number--;
            }
            if (g10 != -1 && number > 0) {
                a = a + g10;
                number--;
            }
            if (g11 != -1 && number > 0) {
                a = a + g11;
                number--;
            }
            if (g12 != -1 && number > 0) {
                a = a + g12;
                number--;
            }
            if (g13 != -1 && number > 0) {
                a = a + g13;
                number--;
            }
            if (g14 != -1 && number > 0) {
                a = a + g14;
                number--;
            }
            if (g15 != -1 && number > 0) {
                a = a + g15;
                number--;
            }
            if (g16 != -1 && number > 0) {
                a = a + g16;
                number--;
            }
            if (g17 != -1 && number > 0) {
                a = a + g17;
                number--;
            }
            if (g18 != -1 && number > 0) {
                a = a + g18;
                number--;
            }
            if (g19 != -1 && number > 0) {
                a = a + g19;
                number--;
            }
            if (g20 != -1 && number > 0) {
                a = a + g20;
                number--;
            }
            if (g21 != -1 && number > 0) {
                a = a + g21;
                number--;
            }
            if (g22 != -1 && number > 0) {
                a = a + g22;
                number--;
            }
            if (g23 != -1 && number > 0) {
                a = a + g23;
                number--;
            }
            if (g24 != -1 && number > 0) {
                a = a + g24;
                number--;
            }
            if (g25 != -1 && number > 0) {
                a = a + g25;
                number--;
            }
            if (g26 != -1 && number > 0) {
                a = a + g26;
                number--;
            }
            if (g27 != -1 && number > 0) {
                a = a + g27;
                number--;
            }
            if (g28 != -1 && number > 0) {
                a = a + g28;
                number--;
            }
            if (g29 != -1 && number > 0) {
                a = a + g29;
                number--;
            }
            if (g30 != -1 && number > 0) {
                a = a + g30;
                number--;
            }
            if (g31 != -1 && number > 0) {
                a = a + g31;
                number--;
            }
            // In the same month only a1 changes; a2 to a11 keep what earlier months left.
            a1 = a;
            editor.putInt("a1", a1);
            editor.apply();

        }else{

            // kayıtlı aydan bu aya gelene kadar aylık toplamlar birer kaydırılır
            while(true){
                // Re-read on each pass: apply has already updated the in-memory value, so this
                // returns the month stored by the previous pass; months step through 0 to 11 and
                // wrap from 11 to 0, so the current month is reached within twelve passes.
                mevcutaycek = preferences.getInt("mevcutAy", Integer.parseInt(mevcutAy));
                if (mevcutaycek == 11) {
                    editor.putInt("mevcutAy", 0);
                    editor.apply();
                    mevcutaycek = 0;
                } else {
                    mevcutaycek += 1;
                    editor.putInt("mevcutAy", mevcutaycek);
                    editor.apply();
                }

                // Only the pass that reaches the current month gets a computed sum; any month
                // stepped over in between gets 0.
                if (mevcutaycek == Integer.parseInt(mevcutAy)) {

                    a = 0;

                    int number = bugun;

                    // bu ayın bugüne kadarki günlerinin sayfa toplamı


                    if (g1 != -1 && number > 0) {
                        a = a + g1;
                        number--;
                    }
                    if (g2 != -1 && number > 0) {
                        a = a + g2;
                        number--;
                    }
                    if (g3 != -1 && number > 0) {
                        a = a + g3;
                        number--;
                    }
                    if (g4 != -1 && number > 0) {
                        a = a + g4;
                        number--;
                    }
                    if (g5 != -1 && number > 0) {
                        a = a + g5;
                        number--;
                    }
                    if (g6 != -1 && number > 0) {
                        a = a + g6;
                        number--;
                    }
                    if (g7 != -1 && number > 0) {
                        a = a + g7;
                        number--;
                    }
                    if (g8 != -1 && number > 0) {
                        a = a + g8;
                        number--;
                    }
                    if (g9 != -1 && number > 0) {
                        a = a + g9;
                        number--;
                    }
                    if (g10 != -1 && number > 0) {
                        a = a + g10;
                        number--;
                    }
                    if (g11 != -1 && number > 0) {
                        a = a + g11;
                        number--;
                    }
                    if (g12 != -1 && number > 0) {
                        a = a + g12;
                        number--;
                    }
                    if (g13 != -1 && number > 0) {
                        a = a + g13;
                        number--;
                    }
                    if (g14 != -1 && number > 0) {
                        a = a + g14;
                        number--;
                    }
                    if (g15 != -1 && number > 0) {
                        a = a + g15;
                        number--;
                    }
                    if (g16 != -1 && number > 0) {
                        a = a + g16;
                        number--;
                    }
                    if (g17 != -1 && number > 0) {
                        a = a + g17;
                        number--;
                    }
                    if (g18 != -1 && number > 0) {
                        a = a + g18;
                        number--;
                    }
                    if (g19 != -1 && number > 0) {
                        a = a + g19;
                        number--;
                    }
                    if (g20 != -1 && number > 0) {
                        a = a + g20;
                        number--;
                    }
                    if (g21 != -1 && number > 0) {
                        a = a + g21;
                        number--;
                    }
                    if (g22 != -1 && number > 0) {
                        a = a + g22;
                        number--;
                    }
                    if (g23 != -1 && number > 0) {
                        a = a + g23;
                        number--;
                    }
                    if (g24 != -1 && number > 0) {
                        a = a + g24;
                        number--;
                    }
                    if (g25 != -1 && number > 0) {
                        a = a + g25;
                        number--;
                    }
                    if (g26 != -1 && number > 0) {
                        a = a + g26;
                        number--;
                    }
                    if (g27 != -1 && number > 0) {
                        a = a + g27;
                        number--;
                    }
                    if (g28 != -1 && number > 0) {
                        a = a + g28;
                        number--;
                    }
                    if (g29 != -1 && number > 0) {
                        a = a + g29;
                        number--;
                    }
                    if (g30 != -1 && number > 0) {
                        a = a + g30;
                        number--;
                    }
                    if (g31 != -1 && number > 0) {
                        a = a + g31;
                        number--;
                    }
                } else {
                    a = 0;
                }

                // The new month's total goes into a1 and each older total moves one slot down,
                // using the local values as they stood before this pass. Example: stored month 1,
                // current 3, a1 40 and a2 30; pass one stores a1 0, a2 40, a3 30, and pass two
                // stores the sum in a1, 0 in a2, 40 in a3 and 30 in a4.
                editor.putInt("a1", a);
                editor.putInt("a2", a1);
                editor.putInt("a3", a2);
                editor.putInt("a4", a3);
                editor.putInt("a5", a4);
                editor.putInt("a6", a5);
                editor.putInt("a7", a6);
                editor.putInt("a8", a7);
                editor.putInt("a9", a8);
                editor.putInt("a10", a9);
                editor.putInt("a11", a10);
                editor.putInt("a12", a11);
                editor.apply();

                // The break comes after the writes so the final month's shift is stored; the local
                // shift below only prepares the next pass.
                if (mevcutaycek == Integer.parseInt(mevcutAy)) {
                    break;
                }

                a11 = a10;
                a10 = a9;
                a9 = a8;
                a8 = a7;
                a7 = a6;
                a6 = a5;
                a5 = a4;
                a4 = a3;
                a3 = a2;
                a2 = a1;
                a1 = a;
            }

        }

        // True only when no date was stored, because the roll-forward replaces text1 otherwise;
        // row one is seeded with today's label and a count of 0.
        if (text1.equals("")) {
            t1.setText(bugunTarihi);
            t11.setText("0");
            editor.putString("text1", String.valueOf(t1.getText()));
            editor.putString("text11", String.valueOf(t11.getText()));
            editor.apply();

        }

        toran = (TextView) findViewById(R.id.tvOran);

        t11b = (TextView) findViewById(R.id.tv11b);
        t22b = (TextView) findViewById(R.id.tv22b);
        t33b = (TextView) findViewById(R.id.tv33b);
        t44b = (TextView) findViewById(R.id.tv44b);
        t55b = (TextView) findViewById(R.id.tv55b);
        t66b = (TextView) findViewById(R.id.tv66b);
        t77b = (TextView) findViewById(R.id.tv77b);

        Database db=new Database(getApplicationContext());

        db.eskiTarihKontrol();

        float pazartesiverisiGunluk = db.pazartesiver();
        float salivericiGunluk = db.saliver();
        float carsambaverisiGunluk = db.carsambaver();

        float persembeverisiGunluk = db.persembever();


        float cumaverisiGunluk = db.cumaver();
        float cumartesiverisiGunluk = db.cumartesiver();
        float pazarverisiGunluk = db.pazarver();


        // Truncates to two decimals toward negative infinity: 12.348 becomes 1234.8, floors to
        // 1234 and shows as 12.34; the product is computed in float before floor widens it to
        // double.
        double pzOran = Math.floor(pazartesiverisiGunluk * 100f) / 100d;
        double sliOran = Math.floor(salivericiGunluk * 100f) / 100d;
        double crsOran = Math.floor(carsambaverisiGunluk * 100f) / 100d;
        double prsOran = Math.floor(persembeverisiGunluk * 100f) / 100d;
        double cumOran = Math.floor(cumaverisiGunluk * 100f) / 100d;
        double ctsOran = Math.floor(cumartesiverisiGunluk * 100f) / 100d;
        double pzrOran = Math.floor(pazarverisiGunluk * 100f) / 100d;

        // Plain mean of the seven unfloored values, floored to two decimals only afterwards;
        // values summing to 70 give 10.0.
        float gunlukOran = ((pazartesiverisiGunluk + salivericiGunluk + carsambaverisiGunluk + persembeverisiGunluk + cumaverisiGunluk + cumartesiverisiGunluk + pazarverisiGunluk) / 7);
        double gunlukOranLast = Math.floor(gunlukOran * 100f) / 100d;


        t11b.setText(pzOran + "");
        t22b.setText(sliOran + "");
        t33b.setText(crsOran + "");
        t44b.setText(prsOran + "");
        t55b.setText(cumOran + "");
        t66b.setText(ctsOran + "");
        t77b.setText(pzrOran + "");

        toran.setText(getString(R.string.gunlukortalamabitirmenizgerekensayfamiktari) + " " + gunlukOranLast + "");

        btnaciklama=(Button) findViewById(R.id.btaciklama);
        btnaciklama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AnaEkran.this, AciklamaEkran.class);
                startActivity(intent);
                finish();
            }
        });

        btngrafik=(Button) findViewById(R.id.btgrafik);
        btngrafik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AnaEkran.this, ScrollViewActivity.class);
                startActivity(intent);
                finish();
            }
        });

        kitaplarim=(Button) findViewById(R.id.btkitaplarim);
        kitaplarim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AnaEkran.this, Kitaplarim.class);
                startActivity(intent);
                finish();
            }
        });

        otomatikdagitim=(Button)findViewById(R.id.otomatik);
        otomatikdagitim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AnaEkran.this, OtomatikDagitim.class);
                startActivity(intent);
                finish();
            }
        });

        // Each map is one book; an empty list skips both loops below and ends in the no-books
        // toast.
        kitap_liste = db.kitaplar();

        for( int i=0; i<kitap_liste.size(); i++){
            int k_iid=0;
            // k_iid starts at 0 and i is never negative, so this test always holds and the body
            // runs for every book.
            if(k_iid<=i){
                k_iid=id;
                db.kitapDetay(k_iid);

                gun3=new String[kitap_liste.size()];
                ay3=new String[kitap_liste.size()];
                yil3=new String[kitap_liste.size()];

                hpazartesitesi=new String[kitap_liste.size()];
                hsali=new String[kitap_liste.size()];
                hcarsamba=new String[kitap_liste.size()];
                hpersembe=new String[kitap_liste.size()];
                hcuma=new String[kitap_liste.size()];
                hcumartesi=new String[kitap_liste.size()];
                hpazar=new String[kitap_liste.size()];

                gun3[i]=kitap_liste.get(i).get("igun");
                ay3[i]=kitap_liste.get(i).get("iay");
                yil3[i]=kitap_liste.get(i).get("iyil");

                hpazartesitesi[i]=kitap_liste.get(i).get("gpazartesi");
                hsali[i]=kitap_liste.get(i).get("gsali");
                hcarsamba[i]=kitap_liste.get(i).get("gcarsamba");
                hpersembe[i]=kitap_liste.get(i).get("gpersembe");
                hcuma[i]=kitap_liste.get(i).get("gcuma");
                hcumartesi[i]=kitap_liste.get(i).get("gcumartesi");
                hpazar[i]=kitap_liste.get(i).get("gpazar");

                Date c=new Date();
                SimpleDateFormat df=new SimpleDateFormat("d");
                // The English locale makes the weekday name independent of the device language, so
                // the comparisons with "Monday" to "Sunday" below hold on any device.
                SimpleDateFormat day=new SimpleDateFormat("EEEE", Locale.ENGLISH);
                String gun1=day.format(c);
                String gun2=df.format(c);

                // "M" and "d" give the unpadded one-based month and day, which are compared
                // numerically with the stored fields.
                SimpleDateFormat f=new SimpleDateFormat("M");
                String ay1=f.format(c);
                SimpleDateFormat f2= new SimpleDateFormat("yyyy");
                String yil1=f2.format(c);

                int gunternary=Integer.valueOf(gun3[i])-Integer.valueOf(gun2);
                // iay is treated as a zero-based month: a book with iay 2 matches only when
                // today's "M" is 3.
                int ayternary = Integer.valueOf(ay3[i]) + 1 - Integer.valueOf(ay1);
                int yilternary=Integer.valueOf(yil3[i])-Integer.valueOf(yil1);


                // All three differences must be 0, so the book's stored day, month and year equal
                // today's.
                boolean tarihAyniMi = ((gunternary == 0) & (ayternary == 0) & (yilternary == 0));

                // Only one weekday name can match today, so each book adds at most 1; && stops
                // early, so only that weekday's flag is parsed, and it must be exactly 1.
                if(gun1.equals("Monday") && Integer.valueOf(hpazartesitesi[i])==1 && tarihAyniMi)
                {
                    bugunkuler++;
                }
                if(gun1.equals("Tuesday") && Integer.valueOf(hsali[i])==1 && tarihAyniMi)
                {
                    bugunkuler++;
                }
                if(gun1.equals("Wednesday") && Integer.valueOf(hcarsamba[i])==1 && tarihAyniMi)
                {
                    bugunkuler++;
                }
                if(gun1.equals("Thursday") && Integer.valueOf(hpersembe[i])==1 && tarihAyniMi)
                {
                    bugunkuler++;
                }
                if(gun1.equals("Friday") && Integer.valueOf(hcuma[i])==1 && tarihAyniMi)
                {
                    bugunkuler++;
                }
                if(gun1.equals("Saturday") && Integer.valueOf(hcumartesi[i])==1 && tarihAyniMi)
                {
                    bugunkuler++;
                }
                if(gun1.equals("Sunday") && Integer.valueOf(hpazar[i])==1 && tarihAyniMi)
                {
                    bugunkuler++;
                }
            }
        }

        kitap_adlari = new String[kitap_liste.size()];
        kitap_idler=new int[kitap_liste.size()];
        // bugunkuListe and bugunkuIDler grow in step, so a row's position in the list is also its
        // index into the ids.
        ArrayList<String> bugunkuListe = new ArrayList<>();
        ArrayList<Integer> bugunkuIDler = new ArrayList<>();
            int sayfasayisi=0;
        // The second loop applies the first loop's tests plus a page test, so its matches are a
        // subset and listIndex always stays below bugunkuler.
        listelencek_sayfalar = new int[bugunkuler];
        if (bugunkuler>0){

            int gunlukSayfa = 0;

            for(int d=0;d<kitap_liste.size();d++){
                // Keeps books whose last page is not below the first: first 10 and last 10 give 0
                // and pass, first 11 and last 10 give -1 and are left out.
                if (Integer.valueOf(kitap_liste.get(d).get("kitap_son_sayfa")) - Integer.valueOf(kitap_liste.get(d).get("kitap_ilk_sayfa")) > -1){

                    int k_id=0;
                    if(k_id<=d){
                        k_id=id;
                        db.kitapDetay(k_id);

                        gun3=new String[kitap_liste.size()];
                        ay3=new String[kitap_liste.size()];
                        yil3=new String[kitap_liste.size()];

                        hpazartesitesi=new String[kitap_liste.size()];
                        hsali=new String[kitap_liste.size()];
                        hcarsamba=new String[kitap_liste.size()];
                        hpersembe=new String[kitap_liste.size()];
                        hcuma=new String[kitap_liste.size()];
                        hcumartesi=new String[kitap_liste.size()];
                        hpazar=new String[kitap_liste.size()];

                        gun3[d]=kitap_liste.get(d).get("igun");
                        ay3[d]=kitap_liste.get(d).get("iay");
                        yil3[d]=kitap_liste.get(d).get("iyil");

                        hpazartesitesi[d]=kitap_liste.get(d).get("gpazartesi");
                        hsali[d]=kitap_liste.get(d).get("gsali");
                        hcarsamba[d]=kitap_liste.get(d).get("gcarsamba");
                        hpersembe[d]=kitap_liste.get(d).get("gpersembe");
                        hcuma[d]=kitap_liste.get(d).get("gcuma");
                        hcumartesi[d]=kitap_liste.get(d).get("gcumartesi");
                        hpazar[d]=kitap_liste.get(d).get("gpazar");

                        Date c=new Date();
                        SimpleDateFormat df=new SimpleDateFormat("d");
                        SimpleDateFormat day=new SimpleDateFormat("EEEE", Locale.ENGLISH);
                        String gun1=day.format(c);
                        String gun2=df.format(c);

                        SimpleDateFormat f=new SimpleDateFormat("M");
                        String ay1=f.format(c);
                        SimpleDateFormat f2= new SimpleDateFormat("yyyy");
                        String yil1=f2.format(c);

                        int gunternary=Integer.valueOf(gun3[d])-Integer.valueOf(gun2);
                        int ayternary = Integer.valueOf(ay3[d]) + 1 - Integer.valueOf(ay1);
                        int yilternary=Integer.valueOf(yil3[d])-Integer.valueOf(yil1);




                        // The name is stored for every book that passes the page test, whether or
                        // not it matches today.
                        kitap_adlari[d]=kitap_liste.get(d).get("kitap_adi");
                        // Same tests as the counting loop written as one condition: the date must
                        // be today, and the ternary picks the flag for today's weekday, with false
                        // for any other name.
                        if (((gunternary == 0) & (ayternary == 0) & (yilternary == 0)
                        ) && (
                                ((gun1.equals("Monday")) ? (Integer.valueOf(hpazartesitesi[d]) == 1) :
                                        (gun1.equals("Tuesday")) ? (Integer.valueOf(hsali[d]) == 1) :
                                                (gun1.equals("Wednesday")) ? (Integer.valueOf(hcarsamba[d]) == 1) :
                                                        (gun1.equals("Thursday")) ? (Integer.valueOf(hpersembe[d]) == 1) :
                                                                (gun1.equals("Friday")) ? (Integer.valueOf(hcuma[d]) == 1) :
                                                                        (gun1.equals("Saturday")) ? (Integer.valueOf(hcumartesi[d]) == 1) :
                                                                                (gun1.equals("Sunday")) ? (Integer.valueOf(hpazar[d]) == 1) : false)
                        ) == true)

                        {
                            kitap_idler[d]=Integer.parseInt(kitap_liste.get(d).get("id"));
                            listIndex++;

                            // gunSayfaVer gives the pages for this book's id; they are added to
                            // the day's total and kept in list order.
                            sayfasayisi = db.gunSayfaVer(kitap_idler[d]);
                            gunlukSayfa+=sayfasayisi;

                            listelencek_sayfalar[listIndex] = sayfasayisi;

                            // Shows only the text before the first "--": "A--B" gives "A", a name
                            // without "--" is kept whole, and the row then reads "A (15)" for 15
                            // pages.
                            String kitapismi = kitap_adlari[d].split("--")[0];

                            bugunkuListe.add(kitapismi+" ("+sayfasayisi+")");
                            bugunkuIDler.add(kitap_idler[d]);
                            lv = (ListView) findViewById(R.id.lvbugunkudersler);
                            // The adapter is rebuilt and set on every match, each time over the
                            // whole bugunkuListe, so after the loop the view shows all matches.
                            adapter = new ArrayAdapter<>(this,R.layout.kitaplar_item, R.id.txKitapAdi, bugunkuListe);
                            lv.setAdapter(adapter);



                            // The listener is also replaced on every match, and the last one set
                            // handles taps, mapping the row position to its id in bugunkuIDler;
                            // unlike the navigation buttons this launch does not call finish(), so
                            // back returns here.
                            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent intent = new Intent(getApplicationContext(), BugunkuDetay.class);
                                    intent.putExtra("id", bugunkuIDler.get(position).intValue());
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                }


            }


            // The total is shown whenever some book matched today's date and weekday, and reads 0
            // if the page test then removed every one.
            tgunSayfa = (TextView) findViewById(R.id.tvGunSayfa);
            tgunSayfa.setText(gunlukSayfa + " " + getString(R.string.sayfa));

        }else {
            // Reached only when no book's date and weekday flag both match today.
            Toast.makeText(getApplicationContext(), getString(R.string.buguncalisacakderskalmadi), Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and turned into a confirmation dialog; returning true skips the default
        // handling that would finish this activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle(getString(R.string.uygulamayikapatmakistediginizdeneminmisiniz));
            alert.setPositiveButton(getString(R.string.evet), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // finishAffinity closes this task's activities, and System.exit(0) then ends
                    // the process.
                    finishAffinity();
                    System.exit(0);
                }
            });
            // The negative button only lets the dialog dismiss itself, leaving the screen as it
            // was.
            alert.setNegativeButton(getString(R.string.hayir), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            alert.show();
            return true;
        }

        // Every other key keeps the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
