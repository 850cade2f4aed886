/*
 * Shows today's reading target for one book and records how far the reader got. onCreate loads the
 * book row for the "id" extra from Database and counts the calendar days from today (or a later
 * start date) through the end date. It spreads those days over the weekdays starting from today
 * and sums only the weekdays flagged 1, giving the reading days left. The remaining pages divided
 * by those days, rounded up, give today's last page. Either completion button, after a confirm
 * dialog, saves the next start page and tomorrow's date through ilkSayfaDuzenle, adds the pages
 * read to the "text11" preference total, and returns to AnaEkran.
 */
package com.zenletec.ev.gunlukkitappaylasimi;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Ana Ekranda tıklanan Kitabın bu günkü detayları (hedef sayfası,yapılan sayfa)
 * bu class ta bulunuyor.
 *
 */
public class BugunkuDetay extends AppCompatActivity {
    //tanımlamalar
    TextView txtKitabinAdi, txtHedefSayfa, txtAltYazi;
    /**
     * Field where the reader types the last page they actually reached; read by the
     * btnSayfayaKadarTamamlandi handler.
     */
    EditText etYapilanSayfa;
    /**
     * btntxSayfayaKadarTamamlandi saves the computed target as done, while
     * btnSayfayaKadarTamamlandi saves the page typed into etYapilanSayfa.
     */
    Button geri, btnBugunCalismayacagim, btnSayfayaKadarTamamlandi, btntxSayfayaKadarTamamlandi, btnBuKonuyuIslemedik;

    /**
     * Row id of the book, taken from the "id" intent extra (0 when absent) and passed to both
     * kitapDetay and ilkSayfaDuzenle.
     */
    int id;

    //günlere düşen çalışma günü sayıları
    int ptesi, sli, csamba, psembe, cma, ctesi, pazr;

    /**
     * All target values are computed once here when the activity is created, so they reflect the
     * stored data and the clock at that moment.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bugunku_detay);
        getSupportActionBar().hide();//actionbar ı gizle

        //geri buttonu
        geri = (Button) findViewById(R.id.btnGeri);
        // Starts AnaEkran explicitly and finishes this activity so the detail screen does not stay
        // on the back stack.
        geri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(BugunkuDetay.this, AnaEkran.class);
                startActivity(intent);
                finish();
            }
        });

        //bileşenleri al
        txtKitabinAdi = (TextView) findViewById(R.id.txKitabınAdi);
        txtHedefSayfa = (TextView) findViewById(R.id.txHedefSayfa);
        etYapilanSayfa = (EditText) findViewById(R.id.eYapilanSayfa);
        txtAltYazi = (TextView) findViewById(R.id.textView4);

        btnSayfayaKadarTamamlandi = (Button) findViewById(R.id.btSayfayaKadarTamamlandi);
        btntxSayfayaKadarTamamlandi = (Button) findViewById(R.id.bttxSayfayaKadarTamamlandi);

        txtAltYazi.setText(getString(R.string.buekrandabugunicinbirsecimyapmazsaniz));//alttaki uyarı yazısı

        //haftanın hangı günü
        Date dt = new Date();
        // The English locale matters because the branches below compare against English day names;
        // under another locale no branch would match and every weekday counter would stay at its
        // default of 0.
        String mDay = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(dt);//günün İngilizce adı (Monday,...)

        id = getIntent().getIntExtra("id",0);//id yi al

        //Kitap detay bilgilerini al
        Database db = new Database(getApplicationContext());
        HashMap<String,String> kitapDetay = db.kitapDetay(id);

        String kitabindetayi = kitapDetay.get("kitap_adi");
        // When the stored name has no "--", split returns the whole string as element 0, so the
        // full name is shown.
        String kitapIsmi[] = kitabindetayi.split("--");//"--" öncesi kitap adı

        txtKitabinAdi.setText(kitapIsmi[0]);//kitap ismini set et

        final String ilkSayfa = kitapDetay.get("kitap_ilk_sayfa");//ilk sayfa
        String sonSayfa = kitapDetay.get("kitap_son_sayfa");//son sayfa

        //kitap bilgileri
        String linkG = kitapDetay.get("igun");
        String linkA = kitapDetay.get("iay");
        String linkY = kitapDetay.get("iyil");
        String linkGG = kitapDetay.get("iigun");
        String linkAA = kitapDetay.get("iiay");
        String linkYY = kitapDetay.get("iiyil");

        //ay bilgisi 0-11 arasında olduğu için +1 ekliyoruz
        String linkA2 = String.valueOf(Integer.valueOf(linkA)+1);
        // Months are stored 0-based, as Calendar.MONTH, which is how the save handlers below write
        // them; adding 1 gives the MM value for dd-MM-yyyy, so a stored 0 becomes 1 for January.
        String linkAA2 = String.valueOf(Integer.valueOf(linkAA)+1);

        //günlere göre ödev verip/vermeme durumu
        String gunAlPzrts = kitapDetay.get("gpazartesi");
        String gunAlSli = kitapDetay.get("gsali");
        String gunAlCrs = kitapDetay.get("gcarsamba");
        String gunAlPrsm = kitapDetay.get("gpersembe");
        String gunAlCm = kitapDetay.get("gcuma");
        String gunAlCt = kitapDetay.get("gcumartesi");
        String gunAlPz = kitapDetay.get("gpazar");

        String ilkSayfaS=ilkSayfa;
        String sonSayfaS=sonSayfa;

        String anaSayfaX;
        String sonaSayfaY;
        String planSayfaZ;

        // Day and month are not zero-padded, which numeric SimpleDateFormat parsing accepts.
        String dt1 = linkG + "-" + linkA2 + "-" + linkY;//başlangıç tarihi
        String dt2 = linkGG + "-" + linkAA2 + "-" + linkYY;//bitiş tarihi

        //tarih formatı
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy");
        // Both formats use the default time zone, so the parsed dates fall at local midnight.
        SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");

        Date dateStart=null;
        Date dateEnd=null;

        //tarihler date at çevir
        try {
            dateStart = sdf1.parse(dt1);
            dateEnd = sdf2.parse(dt2);
            // Days before today are gone, so a past start date counts from today.
            if (dateStart.before(dt)) {
                // Formatting and re-parsing drops the time of day, so the start becomes today's
                // local midnight and lines up with the end date, which is also at midnight.
                dateStart = sdf1.parse(sdf1.format(dt));
            }
        } catch (ParseException e) {
           e.printStackTrace();
        }

        // Both values are milliseconds since the epoch, so their difference is the span in
        // milliseconds.
        long baslangic = dateStart.getTime();//başlangıç günü
        long bitis = dateEnd.getTime();//kitabı bitirmemiz gereken gün

        // The gap is rounded to whole days, so an hour lost or gained at a clock change does not
        // count. An end date nine days after the start gives 9 here.
        Double doubleFark = (double) Math.round((bitis-baslangic)/(1000 *60 *60 *24.0));//bitiş günü ile başlangıç günü arasındaki farkı al

        double s = doubleFark.doubleValue();
        // Adding 1 counts both ends of the span: with the end nine days after the start there are
        // 10 days, including today and the end day.
        int sayac = (int) (s+1);

        // An end date already in the past gives a negative count; clamping to 0 makes every
        // weekday count 0 below.
        if (sayac<=0){
            sayac=0;
        }

        // Because sayac is never negative here, the remainder is 0 to 6, which is why each chain
        // below has at most six increments.
        int sayac2 = sayac%7;//kalan

        //gün farkını(başlangıç günü ile kitabi bitirmemiz gerektiğimiz gün arası) 7 ye tam böldüğümüz zaman kalan
        //kalan değer var ise bu değerleri bölünen değere ekliyeceğiz

        if (mDay.equals("Monday")){
            // Each weekday occurs sayac/7 times in the span. The leftover days are the first ones
            // counted from today, so extra days go to today's weekday and onward. For example,
            // sayac=10 on a Monday gives every day 1, and the remainder 3 adds one each to Monday,
            // Tuesday and Wednesday.
            ptesi = sayac / 7;//tam bölen
            sli = sayac / 7;
            csamba = sayac / 7;
            psembe = sayac / 7;
            cma = sayac / 7;
            ctesi = sayac / 7;
            pazr = sayac / 7;

            int kalan = sayac2;

            // Each level hands out one leftover day and passes the rest to the next weekday,
            // stopping at Saturday since at most six remain.
            if (kalan >= 1){
                ptesi++;//tam bölene +1 ekle
                kalan--;
                if (kalan >= 1){
                    sli++;
                    kalan--;
                    if (kalan >= 1){
                        csamba++;
                        kalan--;
                        if (kalan >= 1){
                            psembe++;
                            kalan--;
                            if (kalan >= 1){
                                cma++;
                                kalan--;
                                if (kalan >= 1){
                                    ctesi++;
                                    kalan--;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Same split as Monday, with leftover days starting on Tuesday and running through Sunday.
        if (mDay.equals("Tuesday")){
            ptesi = sayac / 7;
            sli = sayac / 7;
            csamba = sayac / 7;
            psembe = sayac / 7;
            cma = sayac / 7;
            ctesi = sayac / 7;
            pazr = sayac / 7;

            int kalan = sayac2;

            if (kalan >= 1){

                sli++;
                kalan--;
                if (kalan >= 1){

                    csamba++;
                    kalan--;
                    if (kalan >= 1){

                        psembe++;
                        kalan--;
                        if (kalan >= 1){

                            cma++;
                            kalan--;
                            if (kalan >= 1){

                                ctesi++;
                                kalan--;
                                if (kalan >= 1){

                                    pazr++;
                                    kalan--;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Leftover days start on Wednesday and wrap to Monday after Sunday. For example, sayac=10
        // gives Wednesday, Thursday and Friday 2 each and the other days 1.
        if (mDay.equals("Wednesday")){
            ptesi = sayac / 7;
            sli = sayac / 7;
            csamba = sayac / 7;
            psembe = sayac / 7;
            cma = sayac / 7;
            ctesi = sayac / 7;
            pazr = sayac / 7;

            int kalan = sayac2;

            if (kalan >= 1){

                csamba++;
                kalan--;
                if (kalan >= 1){

                    psembe++;
                    kalan--;
                    if (kalan >= 1){

                        cma++;
                        kalan--;
                        if (kalan >= 1){

                            ctesi++;
                            kalan--;
                            if (kalan >= 1){

                                pazr++;
                                kalan--;
                                if (kalan >= 1){

                                    ptesi++;
                                    kalan--;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Leftover days start on Thursday and wrap through Monday to Tuesday.
        if (mDay.equals("Thursday")){
            ptesi = sayac / 7;
            sli = sayac / 7;
            csamba = sayac / 7;
            psembe = sayac / 7;
            cma = sayac / 7;
            ctesi = sayac / 7;
            pazr = sayac / 7;

            int kalan = sayac2;

            if (kalan >= 1){

                psembe++;
                kalan--;
                if (kalan >= 1){

                    cma++;
                    kalan--;
                    if (kalan >= 1){

                        ctesi++;
                        kalan--;
                        if (kalan >= 1){

                            pazr++;
                            kalan--;
                            if (kalan >= 1){

                                ptesi++;
                                kalan--;
                                if (kalan >= 1){

                                    sli++;
                                    kalan--;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Leftover days start on Friday and wrap through Monday to Wednesday.
        if (mDay.equals("Friday")){
            ptesi = sayac / 7;
            sli = sayac / 7;
            csamba = sayac / 7;
            psembe = sayac / 7;
            cma = sayac / 7;
            ctesi = sayac / 7;
            pazr = sayac / 7;

            int kalan = sayac2;
            if (kalan >= 1){

                cma++;
                kalan--;
                if (kalan >= 1){

                    ctesi++;
                    kalan--;
                    if (kalan >= 1){

                        pazr++;
                        kalan--;
                        if (kalan >= 1){

                            ptesi++;
                            kalan--;
                            if (kalan >= 1){

                                sli++;
                                kalan--;
                                if (kalan >= 1){

                                    csamba++;
                                    kalan--;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Leftover days start on Saturday and wrap through Monday to Thursday.
        if (mDay.equals("Saturday")){
            ptesi = sayac / 7;
            sli = sayac / 7;
            csamba = sayac / 7;
            psembe = sayac / 7;
            cma = sayac / 7;
            ctesi = sayac / 7;
            pazr = sayac / 7;

            int kalan = sayac2;
            if (kalan >= 1){

                ctesi++;
                kalan--;
                if (kalan >= 1){

                    pazr++;
                    kalan--;
                    if (kalan >= 1){

                        ptesi++;
                        kalan--;
                        if (kalan >= 1){

                            sli++;
                            kalan--;
                            if (kalan >= 1){

                                csamba++;
                                kalan--;
                                if (kalan >= 1){

                                    psembe++;
                                    kalan--;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Leftover days start on Sunday, then run Monday through Friday.
        if (mDay.equals("Sunday")){
            ptesi = sayac / 7;
            sli = sayac / 7;
            csamba = sayac / 7;
            psembe = sayac / 7;
            cma = sayac / 7;
            ctesi = sayac / 7;
            pazr = sayac / 7;

            int kalan = sayac2;
            if (kalan >= 1){

                pazr++;
                kalan--;
                if (kalan >= 1){

                    ptesi++;
                    kalan--;
                    if (kalan >= 1){

                        sli++;
                        kalan--;
                        if (kalan >= 1){

                            csamba++;
                            kalan--;
                            if (kalan >= 1){

                                psembe++;
                                kalan--;
                                if (kalan >= 1){

                                    cma++;
                                    kalan--;
                                }
                            }
                        }
                    }
                }
            }
        }

        // genel counts the reading days left: only weekdays whose stored flag parses to exactly 1
        // add their occurrence count. Continuing the Wednesday example with only Monday, Wednesday
        // and Friday flagged, it is 1+2+2=5.
        int genel = 0;

        if (1==Integer.parseInt(gunAlPzrts)){
            genel = genel + ptesi;
        }

        if (1==Integer.parseInt(gunAlSli)){
            genel = genel + sli;
        }

        if (1==Integer.parseInt(gunAlCrs)){
            genel = genel + csamba;
        }

        if (1==Integer.parseInt(gunAlPrsm)){
            genel = genel + psembe;
        }

        if (1==Integer.parseInt(gunAlCm)){
            genel = genel + cma;
        }

        if (1==Integer.parseInt(gunAlCt)){
            genel = genel + ctesi;
        }

        if (1==Integer.parseInt(gunAlPz)){
            genel = genel + pazr;
        }

        // Zero when the end date has passed or no flagged weekday falls in the span; forcing 1
        // keeps the divisor below nonzero and makes all remaining pages due today.
        if (genel<=0){
            Toast.makeText(BugunkuDetay.this, getString(R.string.bukitabibiritmenizgerekengunugectiniz),Toast.LENGTH_SHORT).show();
            genel=1;
        }
        anaSayfaX = ilkSayfaS;
        sonaSayfaY = sonSayfaS;
        planSayfaZ = String.valueOf(genel);

        //kalan sayfalar çalışma günlerine bölünür, bugünkü hedef sayfa bulunur
        double dDurumSonuc =(Integer.parseInt(sonaSayfaY)-Integer.parseInt(anaSayfaX)+1)/(Double.parseDouble(planSayfaZ));
        // Rounding up makes sure the pages are covered within the counted days instead of leaving
        // a few for after the end date: 14.29 becomes 15.
        int iDurumSonuc=(int) Math.ceil(dDurumSonuc);
        // sonHedef is one past today's last page: 1+15=16, so the screen shows page 15 and the
        // confirm handler stores 16 as the next start page.
        int sonHedef = Integer.parseInt(anaSayfaX)+iDurumSonuc;

        if ((sonHedef-1)>Integer.valueOf(sonSayfa)){
            sonHedef = Integer.valueOf(sonSayfa);
        }

        // The page the reader is on is the stored first page; the target is sonHedef-1 and counts
        // as included.
        txtHedefSayfa.setText(getString(R.string.kitaptabulundugunuzsayfa) + anaSayfaX + "\n" +getString(R.string.kitaptaulasmanızgerekensayfa) + (sonHedef-1) + "\n" + "(" + (sonHedef-1) + getString(R.string.sayfadahil));

        btntxSayfayaKadarTamamlandi.setText(getString(R.string.tamamlanansayfa) + (sonHedef-1) + "\n" + "(" + (sonHedef-1) + getString(R.string.sayfadahil));

        // A save stores at most the last page + 1 as the new first page, so first > last means the
        // book is finished and the target text is replaced by the congratulation.
        if (Integer.valueOf(ilkSayfa)>Integer.valueOf(sonSayfa)){
            txtHedefSayfa.setText(getString(R.string.tebriklerkitabibitirdiniz));
        }

        // sonHedef is reassigned above, so a final copy is needed for the anonymous listener to
        // capture it.
        final int finalSonHedef = sonHedef;

        //tamamlanan sayfaya kadar işaretle
        btntxSayfayaKadarTamamlandi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is saved until the positive button of this confirm dialog is pressed;
                // the negative button just closes it.
                AlertDialog.Builder builder;
                builder = new AlertDialog.Builder(BugunkuDetay.this);
                builder.setTitle(getString(R.string.budersbugunkuderslerimarasindancikarılacak));
                builder.setPositiveButton(getString(R.string.tamam),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Database db = new Database(getApplicationContext());
                                // Saves the page after today's target as the book's new first
                                // page, so the next visit starts there.
                                String lblhedefsayfa= String.valueOf(finalSonHedef);
                                Calendar cal = Calendar.getInstance();
                                int lblgun = cal.get(Calendar.DAY_OF_MONTH);
                                int lblay = cal.get(Calendar.MONTH);
                                // Setting the day to day+1 lets the lenient Calendar roll into the
                                // next month or year when the fields are next read. Setting the
                                // same month again does not undo that because fields are resolved
                                // only at get. Day 31 of a 31-day month becomes day 1 of the next
                                // month, and the month is saved 0-based, matching the +1 applied
                                // when reading.
                                cal.set(Calendar.DATE, (lblgun+1));
                                cal.set(Calendar.MONTH, (lblay));
                                // Arguments are the new first page, then tomorrow's day, month and
                                // year, then the book id.
                                db.ilkSayfaDuzenle(lblhedefsayfa,String.valueOf(cal.get(Calendar.DAY_OF_MONTH)),String.valueOf(cal.get(Calendar.MONTH)),String.valueOf(cal.get(Calendar.YEAR)),id);


                                // "text11" holds a running total of pages read, stored as a
                                // string; this adds the new first page minus the old one. With
                                // first 1 and stored 16, 15 pages are added.
                                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                final SharedPreferences.Editor editor = preferences.edit();
                                //artı değer
                                editor.putString("text11",String.valueOf( Integer.valueOf(lblhedefsayfa)- Integer.valueOf(ilkSayfa)+Integer.valueOf( preferences.getString("text11", ""))) );
                                // commit writes synchronously, so the total is stored before
                                // AnaEkran starts and reads it.
                                editor.commit();

                                // Returns to AnaEkran as a fresh start and finishes this screen,
                                // like the back button.
                                Intent i = new Intent(BugunkuDetay.this, AnaEkran.class);
                                startActivity(i);
                                finish();
                            }
                        });

                builder.setNegativeButton(getString(R.string.iptal),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });

                builder.show();//ekranda giösterme
            }
        });

        //yapılan sayfa sayısı gir buttonu
        btnSayfayaKadarTamamlandi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //yapılan sayfa sayısı boş ise
                if (etYapilanSayfa.getText().toString().trim().equals("")){

                    // Puts the cursor in the empty field and asks for the soft keyboard so the
                    // reader can type the page right away.
                    etYapilanSayfa.requestFocus();//imleci al geç
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(etYapilanSayfa, InputMethodManager.SHOW_IMPLICIT);

                    Toast.makeText(BugunkuDetay.this, getString(R.string.hangisayfayakadarilerlediginiziyaziniz),Toast.LENGTH_SHORT).show();
                }
                //kitabın başlama sayfasından küçük ise
                else if (Integer.valueOf(etYapilanSayfa.getText().toString())<Integer.valueOf(ilkSayfa)){
                    // The lowest page allowed is the stored first page, since earlier pages were
                    // already counted in a previous save.
                    Toast toast = Toast.makeText(BugunkuDetay.this, getString(R.string.enazyazabileceginizsayfamiktari)
                            + Integer.valueOf(ilkSayfa),Toast.LENGTH_SHORT);
                    toast.show();
                }
                //kitap bitiş sayfasından fazla ise
                else if (Integer.valueOf(etYapilanSayfa.getText().toString())>Integer.valueOf(sonSayfa)){
                    // The highest page allowed is the book's last page.
                    Toast toast = Toast.makeText(BugunkuDetay.this, getString(R.string.enfazlayazabileceginizsayfamiktari)
                            + Integer.valueOf(sonSayfa),Toast.LENGTH_SHORT);
                    toast.show();
                }
                else {
                    AlertDialog.Builder builder;
                    builder = new AlertDialog.Builder(BugunkuDetay.this);
                    builder.setTitle(getString(R.string.budersbugunkuderslerimarasindancikarılacak));
                    builder.setPositiveButton(getString(R.string.tamam),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Looks up the same input field again before reading the
                                    // confirmed page number.
                                    etYapilanSayfa=(EditText) findViewById(R.id.eYapilanSayfa);//yapılan sayfa
                                    Database db = new Database(getApplicationContext());
                                    // The typed page was read, so the next start page is that page
                                    // + 1. With first 1 and a typed 20, 21 is saved and 20 pages
                                    // are added to the total below.
                                    String lblhedefsayfa= String.valueOf( Integer.parseInt(etYapilanSayfa.getText().toString()) +1 );
                                    Calendar cal = Calendar.getInstance();//bugün
                                    int lblgun = cal.get(Calendar.DAY_OF_MONTH);//günü al
                                    int lblay = cal.get(Calendar.MONTH);//ay
                                    cal.set(Calendar.DATE, (lblgun+1));//bir gün ekle
                                    cal.set(Calendar.MONTH, (lblay));//ayı ekle
                                    // Uses the same tomorrow-date rollover as the other completion
                                    // button before saving.
                                    db.ilkSayfaDuzenle(lblhedefsayfa,String.valueOf(cal.get(Calendar.DAY_OF_MONTH)),String.valueOf(cal.get(Calendar.MONTH)),String.valueOf(cal.get(Calendar.YEAR)),id);

                                    // Adds the pages between the old first page and the new one to
                                    // the "text11" running total.
                                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                    final SharedPreferences.Editor editor = preferences.edit();
                                    //artı değer = toplam okunan sayfa
                                    editor.putString("text11",String.valueOf( Integer.valueOf(lblhedefsayfa)- Integer.valueOf(ilkSayfa)+Integer.valueOf( preferences.getString("text11", ""))) );
                                    editor.commit();

                                    // Leaves for AnaEkran only after the save and the total have
                                    // been written.
                                    Intent i = new Intent(BugunkuDetay.this, AnaEkran.class);
                                    startActivity(i);
                                    finish();
                                }
                            });

                    builder.setNegativeButton(getString(R.string.iptal),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });

                    builder.show();
                }
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key behaves like the geri button, opening AnaEkran and finishing this
        // activity.
        if ( keyCode == KeyEvent.KEYCODE_BACK ) {
            startActivity(new Intent(BugunkuDetay.this,AnaEkran.class));
            finish();
        }
        // super still runs after finish, so the default back handling also sees the key event.
        return super.onKeyDown(keyCode, event);
    }
}
