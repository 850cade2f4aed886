/*
 * Collects a new book's name, start page, current page and last page, a reading start and end
 * date, a day count and seven day checkboxes, then saves them through Database.kitapEkle and
 * returns to Kitaplarim. The two dates live in the shared fields gun1/ay1/yil1 and gun2/ay2/yil2,
 * with months zero-based as Calendar gives them, while the buttons show day/month/year with a
 * one-based month. The day count in etok and the end date are kept in step: picking either date
 * recomputes the count, and the btok button recomputes the end date from the start date and the
 * count. The save button checks the inputs in a fixed order and stops at the first failure with a
 * toast. Cancel, back and a successful save all open Kitaplarim and finish this activity.
 */
package com.zenletec.ev.gunlukkitappaylasimi;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class k_ekle extends AppCompatActivity {

    Context context=this;
    Button geri;
    private CheckBox gpazartesii,gsalii,gcarsambai,gpersembei,gcumai,gcumartesii,gpazari;
    String kitap_adii,kitap_ilk_sayfai,kitap_son_sayfai;
    /**
     * One flag per day checkbox, "1" when ticked and "0" when not; they are set from the
     * checkboxes only when saving and passed to the database as strings.
     */
    String gpazartesiii="0",gsaliii="0",gcarsambaii="0",gpersembeii="0",gcumaii="0",gcumartesiii="0",gpazarii="0";
    /**
     * Start (1) and end (2) dates as day, zero-based month and year; the listeners below read and
     * overwrite them. ayilave is shared scratch space for a one-based month used when building
     * display text.
     */
    int yil1,ay1,gun1,ayilave,yil2,ay2,gun2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_k_ekle);
        getSupportActionBar().hide();

        final EditText etkitapadi = (EditText) findViewById(R.id.etKitapAdi);
        final EditText etilksayfa = (EditText) findViewById(R.id.etIlkSayfa);
        final EditText etBaslangic = (EditText) findViewById(R.id.etbaslangic);
        final EditText etsonsayfa = (EditText) findViewById(R.id.etIkinciSayfa);
        final Button btbirincitarih = (Button) findViewById(R.id.btBirinciTarih);
        final Button btikincitarih = (Button) findViewById(R.id.btIkinciTarih);

        final EditText etok = (EditText) findViewById(R.id.eok);
        final Button btok = (Button) findViewById(R.id.btok);

        gpazartesii = (CheckBox) findViewById(R.id.checkBox1);
        gsalii = (CheckBox) findViewById(R.id.checkBox2);
        gcarsambai = (CheckBox) findViewById(R.id.checkBox3);
        gpersembei = (CheckBox) findViewById(R.id.checkBox4);
        gcumai = (CheckBox) findViewById(R.id.checkBox5);
        gcumartesii = (CheckBox) findViewById(R.id.checkBox6);
        gpazari = (CheckBox) findViewById(R.id.checkBox7);
        kitap_ilk_sayfai=etilksayfa.getText().toString();
        kitap_son_sayfai=etsonsayfa.getText().toString();


        {
            // The start date defaults to today; ay1 stays zero-based, so 1 is added only for the
            // button text.
            Calendar kurallar = Calendar.getInstance();
            yil1= kurallar.get(Calendar.YEAR);
            ay1 = kurallar.get(Calendar.MONTH);
            gun1 = kurallar.get(Calendar.DATE);
            ayilave=ay1+1;
            btbirincitarih.setText(gun1 + "/" +ayilave+"/"+yil1);
        }


        {
            // The end date defaults to seven days after today; Calendar.add rolls into the next
            // month or year when needed, e.g. day 28 of a 30-day month becomes day 5 of the next.
            final Calendar date = Calendar.getInstance();
            date.setTime(new Date());
            date.add(Calendar.DATE, 7);
            yil2 = date.get(Calendar.YEAR);
            ay2 = date.get(Calendar.MONTH) ;
            gun2 = date.get(Calendar.DATE);
            ayilave=ay2+1;
            btikincitarih.setText(gun2 + "/" +ayilave+"/"+yil2);
        }


        final Button btniptal = (Button) findViewById(R.id.btniptal);
        btniptal.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel leaves the form without saving anything.
                Intent i = new Intent(k_ekle.this, Kitaplarim.class);
                startActivity(i);
                finish();
            }
        });
        {
            // Computes the initial day count from the default dates, so etok starts at 8 to match
            // the default seven-day range.
            int yayilave=ay1+1;
            int yayilave2=ay2+1;
            String date = gun1 + "-" + yayilave + "-" + yil1;
            String date2 = gun2 + "-" + yayilave2 + "-" + yil2;

            // The pattern accepts the unpadded numbers built above, because SimpleDateFormat
            // ignores the letter count when parsing numbers that are separated by dashes.
            SimpleDateFormat f = new SimpleDateFormat("dd-MM-yyyy");
            Date d = null,d2=null;
            try {
                d = f.parse(date);
                d2 = f.parse(date2);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            long milliseconds = d.getTime();
            long milliseconds2 = d2.getTime();
            // The gap is rounded to whole days, so an hour lost or gained at a clock change does
            // not count. Adding 1 counts both the start and end day: a start of today and the
            // default end 7 days later gives 7 + 1 = 8.
            float gunsayisi1=Math.round((milliseconds2-milliseconds)/(1000 * 60 * 60 * 24.0));
            gunsayisi1+=1;
            etok.setText(""+(int)gunsayisi1);
        }
        btok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only acts when the count field is not blank. The end date becomes start + count
                // - 1 days, the inverse of the count formula, so a count of 1 ends on the start
                // day and a count of 8 ends 7 days later.
                if(!etok.getText().toString().trim().equals(""))
                {
                   ayilave=ay1+1;
                   String date1 = gun1 + "/" + ayilave + "/" + yil1;

                    SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                    Calendar c=Calendar.getInstance();
                    try {
                        // Parsing gives the start day at midnight, so adding whole days keeps the
                        // result on a day boundary.
                        c.setTime(format.parse(date1));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    c.add(Calendar.DATE,Integer.valueOf(((EditText)findViewById(R.id.eok)).getText().toString())-1 );
                    // Formatting and splitting again yields the rolled-over day, month and year;
                    // dd and MM pad with zeros, which Integer.valueOf drops, so a formatted 02/04
                    // becomes 2 and 4 and the button matches the unpadded style used elsewhere.
                    String  cevap[]=format.format(c.getTime()).split("/");
                    int x1=Integer.valueOf(cevap[0].trim());
                    int x2=Integer.valueOf(cevap[1].trim());
                    int x3=Integer.valueOf(cevap[2].trim());
                    int gun=x1;
                    // Stored back zero-based, as Calendar and the pickers use, so the save step
                    // and the next opening of the end picker see the new end date.
                    int ay=x2-1;
                    int yıl=x3;

                    btikincitarih.setText(x1+"/"+x2+"/"+x3);
                    gun2=gun;
                    ay2=ay;
                    yil2=yıl;
                }
            }

        });


        btbirincitarih.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Picking a start date stores it, updates the button and recomputes the count
                // against the current end date, with the same whole-day rounding and +1 as the
                // initial count; an end one day before the start gives a count of 0.
                DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int y, int a, int g) {
                        gun1=g;
                        ay1=a;
                        yil1=y;
                        int yayilave=ay1+1;
                        btbirincitarih.setText(gun1 + "/" +yayilave+"/"+yil1);

                        int yayilave2=ay2+1;
                        String date = gun1 + "-" + yayilave + "-" + yil1;
                        String date2 = gun2 + "-" + yayilave2 + "-" + yil2;

                        SimpleDateFormat fx = new SimpleDateFormat("dd-MM-yyyy");
                        Date dx = null,dx2=null;
                        try {
                            dx = fx.parse(date);
                            dx2 = fx.parse(date2);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        long millisecondsx = dx.getTime();
                        long millisecondsx2 = dx2.getTime();
                        float gunsayisi2=Math.round((millisecondsx2-millisecondsx)/(1000 * 60 * 60 * 24.0));
                        gunsayisi2+=1;
                        etok.setText(""+(int)gunsayisi2);
                    }
                }, yil1, ay1, gun1);
                // The picker opens on the stored start date and greys out days before today.
                dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);     //en erken seçilebilecek tarih
                // Passing the dialog itself as the click listener keeps DatePickerDialog's own
                // handling, where the positive button reports the chosen date to onDateSet, while
                // the button labels come from app strings.
                dialog.setButton(Dialog.BUTTON_POSITIVE, getString(R.string.tamam),dialog);
                dialog.setButton(Dialog.BUTTON_NEGATIVE,getString(R.string.iptal), dialog);
                dialog.show();
            }
        });
        btikincitarih.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Mirrors the start picker: stores the end date, reuses ayilave for its one-based
                // month in both the label and the date string, and recomputes the count from the
                // current start date.
                DatePickerDialog dialog2 = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int y, int a, int g) {


                        gun2=g;
                        ay2=a;
                        yil2=y;
                        ayilave=ay2+1;
                        btikincitarih.setText(gun2 + "/" +ayilave+"/"+yil2);

                        int yayilave2=ay1+1;
                        String date = gun1 + "-" + yayilave2 + "-" + yil1;
                        String date2 = gun2 + "-" + ayilave + "-" + yil2;

                        SimpleDateFormat fx = new SimpleDateFormat("dd-MM-yyyy");
                        Date dx = null,dx2=null;
                        try {
                            dx = fx.parse(date);
                            dx2 = fx.parse(date2);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        long millisecondsx = dx.getTime();
                        long millisecondsx2 = dx2.getTime();
                        float gunsayisi2=Math.round((millisecondsx2-millisecondsx)/(1000 * 60 * 60 * 24.0));
                        gunsayisi2+=1;
                        etok.setText(""+(int)gunsayisi2);
                    }
                }, yil2, ay2, gun2);
                // Same earliest-day limit as the start picker; it does not stop an end before the
                // chosen start, which the save step refuses.
                dialog2.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);     //en erken seçilebilecek tarih
                dialog2.setButton(Dialog.BUTTON_POSITIVE, getString(R.string.tamam),dialog2);
                dialog2.setButton(Dialog.BUTTON_NEGATIVE,getString(R.string.iptal), dialog2);
                dialog2.show();
            }
        });



        final Button btntamam = (Button) findViewById(R.id.btntamam);
        btntamam.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page fields are read again at click time so edits made after onCreate are used.
                kitap_ilk_sayfai=etilksayfa.getText().toString();
                kitap_son_sayfai=etsonsayfa.getText().toString();
                // Blank checks run in the order name, start page, current page, last page; only
                // the first blank field gets a toast.
                if (etkitapadi.getText().toString().trim().equals("")) {
                    Toast.makeText(getApplicationContext(), getString(R.string.kitabinisminigiriniz), Toast.LENGTH_SHORT).show();
                } else if(etBaslangic.getText().toString().trim().equals("")){
                    Toast.makeText(getApplicationContext(), getString(R.string.kitabinilksayfasi), Toast.LENGTH_SHORT).show();
                } else if(etilksayfa.getText().toString().trim().equals("")){
                    Toast.makeText(getApplicationContext(), getString(R.string.kitaptakacincisayfadasiniz), Toast.LENGTH_SHORT).show();
                } else if(etsonsayfa.getText().toString().trim().equals("")){
                    Toast.makeText(getApplicationContext(), getString(R.string.kitabinsonsayfasinigiriniz), Toast.LENGTH_SHORT).show();
                } else {
                    String kitapsonsayfa = String.valueOf(etsonsayfa.getText());
                    String kitapbaslangic = String.valueOf(etBaslangic.getText());

                    // Then the page order must hold: start page ≤ current page ≤ last page. Start
                    // 1, current 40, last 300 passes, while last 30 with current 40 is refused by
                    // the first check.
                    if(Integer.valueOf(kitapsonsayfa) < Integer.valueOf(kitap_ilk_sayfai)){
                        Toast.makeText(k_ekle.this, getString(R.string.sonsayfasuandakisayfadanfazlaolamaz), Toast.LENGTH_SHORT).show();
                    }else if(Integer.valueOf(kitapbaslangic) > Integer.valueOf(kitap_ilk_sayfai)){
                        Toast.makeText(k_ekle.this, getString(R.string.ilksayfasuandakisayfanızdanfazlaolamaz), Toast.LENGTH_SHORT).show();
                    }else {

                        kitap_adii = etkitapadi.getText().toString();
                        // Each checkbox is copied into its "1"/"0" flag on every save attempt, so
                        // flags left from an earlier refused attempt are overwritten.
                        if (gpazartesii.isChecked()) {
                            gpazartesiii = "1";
                        } else {
                            gpazartesiii = "0";
                        }

                        if (gsalii.isChecked()) {
                            gsaliii = "1";
                        } else {
                            gsaliii = "0";
                        }

                        if (gcarsambai.isChecked()) {
                            gcarsambaii = "1";
                        } else {
                            gcarsambaii = "0";
                        }

                        if (gpersembei.isChecked()) {
                            gpersembeii = "1";
                        } else {
                            gpersembeii = "0";
                        }

                        if (gcumai.isChecked()) {
                            gcumaii = "1";
                        } else {
                            gcumaii = "0";
                        }

                        if (gcumartesii.isChecked()) {
                            gcumartesiii = "1";
                        } else {
                            gcumartesiii = "0";
                        }

                        if (gpazari.isChecked()) {
                            gpazarii = "1";
                        } else {
                            gpazarii = "0";
                        }


                        // At least one day must be ticked: the seven flags are summed and a total
                        // of 0 is refused.
                        if (Integer.valueOf(gpazartesiii)+Integer.valueOf(gsaliii)+Integer.valueOf(gcarsambaii)+Integer.valueOf(gpersembeii)+Integer.valueOf(gcumaii)+Integer.valueOf(gcumartesiii)+Integer.valueOf(gpazarii)==0) {
                            Toast.makeText(getApplicationContext(), getString(R.string.enazbirgunsecmelisiniz), Toast.LENGTH_SHORT).show();
                        } else {

                            // Today is rebuilt from its day, month and year and parsed like the
                            // start date, so both are midnight values and only whole days are
                            // compared; a start of today passes and only an earlier day fails.
                            Calendar bugun = Calendar.getInstance();
                            int yl = bugun.get(Calendar.YEAR);
                            int ayy = bugun.get(Calendar.MONTH);
                            int gn = bugun.get(Calendar.DATE);
                            String bugunn = gn + "/" + (ayy + 1) + "/" + yl;

                            Integer agec = Integer.valueOf(ay1) + 1;
                            String aylavee2 = agec.toString();
                            String birinciTarihSYSTEM = gun1 + "/" + aylavee2 + "/" + yil1;

                            SimpleDateFormat formatS = new SimpleDateFormat("dd/MM/yyyy");
                            Date tarih1S = null, tarih2S = null;
                            try {
                                tarih1S = formatS.parse(bugunn);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            try {
                                tarih2S = formatS.parse(birinciTarihSYSTEM);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            if (tarih1S.after(tarih2S)) {
                                Toast.makeText(getApplicationContext(), getString(R.string.kitabinbaslangictarihigecmistariholamaz), Toast.LENGTH_SHORT).show();
                            } else {
                                // The end date must not be before the start date; equal dates pass
                                // because after() is strict.
                                Integer age = Integer.valueOf(ay1) + 1;
                                Integer age2 = Integer.valueOf(ay2) + 1;
                                String aylave1 = age.toString();
                                String aylave2 = age2.toString();
                                String birinciTarih = gun1 + "/" + aylave1 + "/" + yil1;
                                String ikinciTarih = gun2 + "/" + aylave2 + "/" + yil2;
                                SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                                Date tarih1 = null, tarih2 = null;
                                try {
                                    tarih1 = format.parse(birinciTarih);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    tarih2 = format.parse(ikinciTarih);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                if (tarih1.after(tarih2)) {
                                    Toast.makeText(getApplicationContext(), getString(R.string.kitabibitirmetarihibaslangictarihindensonraolmalidir), Toast.LENGTH_SHORT).show();
                                } else {

                                    // A database object is opened for this one insert and closed
                                    // right after it.
                                    Database database2 = new Database(getApplicationContext());


                                    if(Integer.valueOf(kitap_ilk_sayfai)>Integer.valueOf(kitap_son_sayfai))
                                    {
                                        kitap_ilk_sayfai=kitap_son_sayfai;
                                    }

                                    // The name and start page are stored joined by "--" in one
                                    // field, months go in zero-based as held in ay1 and ay2, and
                                    // the seven day flags follow in checkbox order 1 to 7.
                                    database2.kitapEkle(kitap_adii + "--" + etBaslangic.getText().toString(), kitap_ilk_sayfai, kitap_son_sayfai,
                                            String.valueOf(gun1), String.valueOf(ay1), String.valueOf(yil1),
                                            String.valueOf(gun2), String.valueOf(ay2), String.valueOf(yil2),
                                            gpazartesiii, gsaliii, gcarsambaii, gpersembeii, gcumaii, gcumartesiii, gpazarii);
                                    database2.close();
                                    //kitap ekledi
                                    Toast.makeText(getApplicationContext(), getString(R.string.kitabinizbasariylaeklendi), Toast.LENGTH_SHORT).show();
                                    // After a successful save the list screen is opened and this
                                    // activity finished, so going back does not return to the
                                    // filled form.
                                    Intent i = new Intent(k_ekle.this, Kitaplarim.class);
                                    startActivity(i);
                                    finish();
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens Kitaplarim explicitly and finishes this activity; every key event, back
        // included, is still passed on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent menuIntent = new Intent(this, Kitaplarim.class);
            startActivity(menuIntent);
            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
