/*
 * Edits one stored book, loaded by the int extra "id" from Database.kitapDetay, on the same layout
 * the add screen uses. The start and end dates sit in the fields gun1/ay1/yil1 and gun2/ay2/yil2
 * with zero-based months, and the two date pickers, the day-count button and the save button all
 * read and write them. The etok field holds the inclusive number of days between the dates and is
 * recomputed whenever either date changes. Saving checks the inputs in a fixed order and stops at
 * the first failure, showing a toast. If all checks pass, it writes a new record through
 * kitapEkle, then removes the old one with kitapSil(id), and returns to Kitaplarim.
 */
package com.zenletec.ev.gunlukkitappaylasimi;

import android.app.DatePickerDialog;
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
import java.util.HashMap;

public class k_duzenle extends AppCompatActivity {
    /**
     * Kept as a field so the anonymous click listeners can pass the activity to DatePickerDialog.
     */
    Context context = this;

    String kitap_adii;
    String kitap_ilk_sayfai;
    String kitap_son_sayfai;

    private CheckBox gpazartesii;
    private CheckBox gsalii;
    private CheckBox gcarsambai;
    private CheckBox gpersembei;
    private CheckBox gcumai;
    private CheckBox gcumartesii;
    private CheckBox gpazari;

    /**
     * Reading-day flags for Monday to Sunday in the order passed to kitapEkle, stored as the
     * strings "1" or "0"; they are rebuilt from the checkboxes on each save.
     */
    String gpazartesiii ="0";
    String gsaliii ="0";
    String gcarsambaii ="0";
    String gpersembeii ="0";
    String gcumaii ="0";
    String gcumartesiii ="0";
    String gpazarii ="0";
    /**
     * Months here are zero-based, as DatePicker and Calendar give them, so every displayed or
     * parsed date adds 1 to them.
     */
    int gun1, ay1, yil1;
    int gun2, ay2, yil2;
    /**
     * Scratch value holding a one-based month for display; it is overwritten before each use.
     */
    int ayilave;
    int id;
    Button geri;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_k_ekle);
        getSupportActionBar().hide();

        // If no id extra is given, 0 is used and looked up like any other id.
        id = getIntent().getIntExtra("id",0);
        //database acılıyor
        Database db = new Database(getApplicationContext());

        //kontroller tanıtılıyor
        HashMap<String,String> k=new HashMap<String,String>();
        k=db.kitapDetay(id);
        final EditText etkitapadi			=(EditText) findViewById(R.id.etKitapAdi);

        final EditText etilksayfa			=(EditText) findViewById(R.id.etIlkSayfa);
        final EditText etBaslangic			=(EditText) findViewById(R.id.etbaslangic);
        final EditText etsonsayfa			=(EditText) findViewById(R.id.etIkinciSayfa);

        final Button btbirincitarih			=(Button)	findViewById(R.id.btBirinciTarih);
        final Button btikincitarih			=(Button)	findViewById(R.id.btIkinciTarih);

        final EditText etok				    =(EditText) findViewById(R.id.eok);
        Button btok				            =(Button) findViewById(R.id.btok);


        gpazartesii	=	(CheckBox) findViewById(R.id.checkBox1);
        gsalii		=	(CheckBox) findViewById(R.id.checkBox2);
        gcarsambai	=	(CheckBox) findViewById(R.id.checkBox3);
        gpersembei	=	(CheckBox) findViewById(R.id.checkBox4);
        gcumai		=	(CheckBox) findViewById(R.id.checkBox5);
        gcumartesii	=	(CheckBox) findViewById(R.id.checkBox6);
        gpazari		=	(CheckBox) findViewById(R.id.checkBox7);
        // The stored name carries the starting page after "--": "Dune--12" gives the name "Dune"
        // and start "12", while a name with no "--" gets the start "1".
        String[] kitapAdiParcalari = k.get("kitap_adi").split("--");
        String kitap_adi    = kitapAdiParcalari[0];
        String baslangic    = kitapAdiParcalari.length > 1 ? kitapAdiParcalari[1] : "1";
        etkitapadi.setText(kitap_adi);
        etilksayfa.setText(k.get("kitap_ilk_sayfa"));
        etBaslangic.setText(baslangic);
        etsonsayfa.setText(k.get("kitap_son_sayfa"));


        // The stored day, month and year strings must be whole numbers or valueOf throws while the
        // screen opens.
        gun1 =	Integer.valueOf(k.get("igun"));
        gun2 =	Integer.valueOf(k.get("iigun"));

        ay1	 =	Integer.valueOf(k.get("iay"));
        ay2	 =	Integer.valueOf(k.get("iiay"));

        yil1 =	Integer.valueOf(k.get("iyil"));
        yil2 =	Integer.valueOf(k.get("iiyil"));

        int birinciAy=ay1+1;
        int ikinciAy=ay2+1;


        // tarih1 is kept in d/m/yyyy form without zero padding; at save time it is compared with a
        // string built the same way to tell whether the start date was left unchanged.
        String tarih1=(gun1+"/"+birinciAy+"/"+yil1);
        String tarih2=(gun2+"/"+ikinciAy+"/"+yil2);



        btbirincitarih.setText(""+tarih1);
        btikincitarih.setText(""+tarih2);



        //dinlemede hangisi evet hangisi hayır
        if(k.get("gpazartesi").toString().trim().equals("1")){
            gpazartesii.setChecked(true);
        }
        if(k.get("gsali").toString().trim().equals("1")){
            gsalii.setChecked(true);
        }
        if(k.get("gcarsamba").toString().trim().equals("1")){
            gcarsambai.setChecked(true);
        }
        if(k.get("gpersembe").toString().trim().equals("1")){
            gpersembei.setChecked(true);
        }
        if(k.get("gcuma").toString().trim().equals("1")){
            gcumai.setChecked(true);
        }
        if(k.get("gcumartesi").toString().trim().equals("1")){
            gcumartesii.setChecked(true);
        }
        if(k.get("gpazar").toString().trim().equals("1")){
            gpazari.setChecked(true);
        }

        //database ile işimiz burada işimz bitti diyebiliriz
        kitap_ilk_sayfai=etilksayfa.getText().toString();
        kitap_son_sayfai=etsonsayfa.getText().toString();



        // Sets the same text the buttons already got from tarih1 and tarih2.
        ayilave=ay1+1;
        btbirincitarih.setText(gun1+"/"+ayilave+"/"+yil1);
        ayilave=ay2+1;
        btikincitarih.setText(gun2+"/"+ayilave+"/"+yil2);
        Button iptal=(Button)findViewById(R.id.btniptal);

        //iptal butonu
        iptal.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // finish() closes the editor, so back from Kitaplarim does not return to it.
                Intent anasayfa2 = new Intent(k_duzenle.this,Kitaplarim.class);
                startActivity(anasayfa2);
                finish();
            }
        });

        // Builds the initial day count the same way the pickers do: dates one day apart give a
        // difference of one day and a count of 1+1=2, and equal dates give 1.
        String tarih1e=gun1+"-"+(ay1+1)+"-"+yil1;
        String tarih2e=gun2+"-"+(ay2+1)+"-"+yil2;
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "dd-MM-yyyy");
        Date date1 = null;
        Date date2 = null;

        try {
            date1 = dateFormat.parse(tarih1e);
            date2 = dateFormat.parse(tarih2e);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Dividing by a day in milliseconds and rounding keeps a 23 or 25 hour gap across a clock
        // change at one day; the +1 counts both end dates.
        long toplamGun = Math.round((date2.getTime() - date1.getTime()) / (24 * 60 * 60 * 1000.0)) + 1;

        etok.setText(""+(int)toplamGun);//burada tarihler arası toplamda kaç gun oldugunu beliri
        btok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field is ignored; otherwise the text must be a whole number.
                if(!etok.getText().toString().trim().equals("")){
                    ayilave=ay1+1;
                    // The end date is derived from the start date plus the day count, so this
                    // button rewrites only the end date.
                    String sdate = gun1+"/"+ayilave+"/"+yil1;
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    Calendar c = Calendar.getInstance();
                    try{
                        c.setTime(sdf.parse(sdate));
                    }catch(ParseException e){
                        e.printStackTrace();
                    }
                    int sonuc=Integer.valueOf(etok.getText().toString());
                    // The count includes the start day, so 3 days moves the end date 2 days past
                    // the start.
                    sonuc=sonuc-1;

                    // Calendar.add carries over month and year ends.
                    c.add(Calendar.DATE,sonuc);

                    String str = sdf.format(c.getTime());

                    // Splitting and parsing the formatted date drops the leading zeros that dd/MM
                    // would add, for example "05/03/..." becomes day 5 and month 3.
                    String[] bolunmus = str.split("/");

                    int birinciTarihGun = Integer.valueOf(bolunmus[0].trim());
                    int birinciTarihAy = Integer.valueOf(bolunmus[1].trim());
                    int birinciTarihYil = Integer.valueOf(bolunmus[2].trim());

                    btikincitarih.setText(birinciTarihGun+"/"+birinciTarihAy+"/"+birinciTarihYil);

                    gun2 =	birinciTarihGun;
                    // The month goes back to zero-based so it matches what the pickers store.
                    ay2	 =	birinciTarihAy-1;
                    yil2 =	birinciTarihYil;
                }
            }
        });
        //1.tıkla
        btbirincitarih.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Setting a start date stores it and recomputes etok against the current end date
                // without changing that end date.
                DatePickerDialog dialog=new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        gun1 =	i2;
                        ay1 =	i1;
                        yil1 =	i;



                        // i1 is zero-based; it is raised for display only and then lowered back.
                        i1=i1+1;
                        btbirincitarih.setText(i2+"/"+i1+"/"+i);
                        i1=i1-1;



                        // From here i1 holds the end date's one-based month, not the picked month.
                        i1=ay2+1;
                        final String birinciTarih;
                        final String ikinciTarih;
                        birinciTarih = i2+"-"+(ay1+1)+"-"+i;
                        ikinciTarih = gun2+"-"+i1+"-"+yil2;
                        SimpleDateFormat dateFormat = new SimpleDateFormat(
                                "dd-MM-yyyy");

                        Date date1 = null;
                        Date date2 = null;

                        try {
                            date1 = dateFormat.parse(birinciTarih);
                            date2 = dateFormat.parse(ikinciTarih);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }


                        // A start date after the end date gives a difference below zero, so the
                        // count shown can be 0 or negative.
                        long toplamGun = Math.round((date2.getTime() - date1.getTime()) / (24 * 60 * 60 * 1000.0)) + 1;
                        etok.setText(""+(int)toplamGun);
                    }
                }, yil1, ay1, gun1);

                // Days before today cannot be picked; the one-second margin keeps today itself
                // selectable.
                dialog.getDatePicker().setMinDate(System.currentTimeMillis()-1000);

                // The dialog is its own button listener, so the positive button reports the picked
                // date to onDateSet and the negative one closes without a change.
                dialog.setButton(DatePickerDialog.BUTTON_POSITIVE, getString(R.string.tamam),dialog);
                dialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, getString(R.string.iptal), dialog);
                dialog.show();
            }
        });
        //2.tıkla

        btikincitarih.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DatePickerDialog dialog=new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                    // Setting an end date stores it and recomputes etok from the stored start
                    // date; the start date is not changed.
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        gun2 =	i2;
                        ay2	 =	i1;
                        yil2 =	i;
                        ayilave=ay2+1;
                        btikincitarih.setText(gun2+"/"+ayilave+"/"+yil2);
                        i1=ay1+1;
                        final String birinciTarih;
                        final String ikinciTarih;
                        birinciTarih = gun1+"-"+i1+"-"+yil1;
                        ikinciTarih = i2+"-"+ayilave+"-"+yil2;
                        SimpleDateFormat dateFormat = new SimpleDateFormat(
                                "dd-MM-yyyy");

                        Date date1 = null;
                        Date date2 = null;


                        try {
                            date1 = dateFormat.parse(birinciTarih);
                            date2 = dateFormat.parse(ikinciTarih);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        long toplamGun = Math.round((date2.getTime() - date1.getTime()) / (24 * 60 * 60 * 1000.0)) + 1;
                        etok.setText(""+(int)toplamGun);

                    }
                }, yil2, ay2, gun2);

                // The end picker has the same lower bound, so neither date can be set before today
                // through the dialogs.
                dialog.getDatePicker().setMinDate(System.currentTimeMillis()-1000);
                dialog.setButton(DatePickerDialog.BUTTON_POSITIVE, getString(R.string.tamam),dialog);
                dialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, getString(R.string.iptal), dialog);
                dialog.show();
            }
        });

        //kitabı veritabanına eklemek için buton
        Button btKitabiKaydet=(Button) findViewById(R.id.btntamam);
        btKitabiKaydet.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The page fields are read again here so edits made after the screen opened are
                // used.
                kitap_ilk_sayfai = etilksayfa.getText().toString();
                kitap_son_sayfai = etsonsayfa.getText().toString();
                if(etkitapadi.getText().toString().trim().equals("")){
                    Toast.makeText(getApplicationContext(), getString(R.string.kitabinisminigiriniz), Toast.LENGTH_SHORT).show();
                }
                else if(etBaslangic.getText().toString().trim().equals("")){
                    Toast.makeText(getApplicationContext(), getString(R.string.kitabinilksayfasi), Toast.LENGTH_SHORT).show();
                }
                else if(etilksayfa.getText().toString().trim().equals("")){
                    Toast.makeText(getApplicationContext(), getString(R.string.kitaptakacincisayfadasiniz), Toast.LENGTH_SHORT).show();
                }
                else if(etsonsayfa.getText().toString().trim().equals("")){
                    Toast.makeText(getApplicationContext(), getString(R.string.kitabinsonsayfasinigiriniz), Toast.LENGTH_SHORT).show();
                }
                else if((Integer.valueOf(etsonsayfa.getText()+"")<Integer.valueOf(kitap_ilk_sayfai))){
                    Toast.makeText(k_duzenle.this, getString(R.string.sonsayfasuandakisayfadanfazlaolamaz), Toast.LENGTH_SHORT).show();
                }
                else if((Integer.valueOf(etBaslangic.getText()+"")>Integer.valueOf(kitap_ilk_sayfai))){
                    Toast.makeText(k_duzenle.this, getString(R.string.ilksayfasuandakisayfanızdanfazlaolamaz), Toast.LENGTH_SHORT).show();
                }
                else{
                    kitap_adii=etkitapadi.getText().toString();

                    // Each checkbox becomes "1" or "0" so the sum below counts the selected days.
                    if(gpazartesii.isChecked()){
                        gpazartesiii="1";
                    }
                    else{
                        gpazartesiii="0";
                    }
                    if(gsalii.isChecked()){
                        gsaliii="1";
                    }
                    else{
                        gsaliii="0";
                    }
                    if(gcarsambai.isChecked()){
                        gcarsambaii="1";
                    }
                    else{
                        gcarsambaii="0";
                    }
                    if(gpersembei.isChecked()){
                        gpersembeii="1";
                    }
                    else{
                        gpersembeii="0";
                    }
                    if(gcumai.isChecked()){
                        gcumaii="1";
                    }
                    else{
                        gcumaii="0";
                    }
                    if(gcumartesii.isChecked()){
                        gcumartesiii="1";
                    }
                    else{
                        gcumartesiii="0";
                    }
                    if(gpazari.isChecked()){
                        gpazarii="1";
                    }
                    else{
                        gpazarii="0";
                    }

                    // A sum of 0 means no day is selected and nothing is saved.
                    if((Integer.valueOf(gpazartesiii)+Integer.valueOf(gsaliii)+Integer.valueOf(gcarsambaii)+Integer.valueOf(gpersembeii)+Integer.valueOf(gcumaii)+Integer.valueOf(gcumartesiii)+Integer.valueOf(gpazarii))==0){
                        Toast.makeText(getApplicationContext(), getString(R.string.enazbirgunsecmelisiniz), Toast.LENGTH_SHORT).show();
                    }
                    else{
                        Calendar c = Calendar.getInstance();
                        int bugununyili = c.get(Calendar.YEAR);
                        int bugununayi = c.get(Calendar.MONTH);
                        int bugununayigun = c.get(Calendar.DAY_OF_MONTH);
                        // Today is built from its date alone. A start date equal to today passes,
                        // and only strictly earlier dates are rejected, unless it is the book's own
                        // stored start date, kept unchanged.
                        final String bugun = bugununayigun+"/"+(bugununayi+1)+"/"+bugununyili;
                        int birinciay = Integer.valueOf(ay1);
                        birinciay=birinciay+1;
                        final String birinciTarihi = gun1+"/"+birinciay+"/"+yil1;
                        SimpleDateFormat dateFormat = new SimpleDateFormat(
                                "dd/MM/yyyy");
                        Date date1 = null;
                        try {
                            date1 = dateFormat.parse(bugun);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        Date date2 = null;
                        try {
                            date2 = dateFormat.parse(birinciTarihi);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Today is after the start only when the start is strictly earlier, since
                        // both are parsed at midnight.
                        if(date1.after(date2) && !birinciTarihi.equals(tarih1)){
                            Toast.makeText(getApplicationContext(), getString(R.string.kitabinbaslangictarihigecmistariholamaz), Toast.LENGTH_SHORT).show();
                        }
                        else{

                            int ayb1=Integer.valueOf(ay1);
                            ayb1=ayb1+1;
                            int ayb2=Integer.valueOf(ay2);
                            ayb2=ayb2+1;
                            // The dates are rebuilt from the fields, so values set by the pickers
                            // or by the day-count button are the ones checked and saved.
                            final String tarihb1 = gun1+"/"+ayb1+"/"+yil1;
                            final String tarihb2 = gun2+"/"+ayb2+"/"+yil2;
                            SimpleDateFormat fmt = new SimpleDateFormat(
                                    "dd/MM/yyyy");
                            Date da1 = null;
                            try {
                                da1 = fmt.parse(tarihb1);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            Date de2 = null;
                            try {
                                de2 = fmt.parse(tarihb2);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // Only an end strictly before the start is rejected; equal dates are
                            // allowed.
                            if(da1.after(de2)){
                                Toast.makeText(getApplicationContext(), getString(R.string.kitabibitirmetarihibaslangictarihindensonraolmalidir), Toast.LENGTH_SHORT).show();
                            }
                            else{
                                Database db=new Database(getApplicationContext());

                                if(Integer.valueOf(kitap_ilk_sayfai)>Integer.valueOf(kitap_son_sayfai)){
                                    kitap_ilk_sayfai=kitap_son_sayfai;
                                }
                                // The name is joined again with "--" and the start page, and the
                                // months are stored zero-based, matching what kitapDetay returned
                                // when the screen opened.
                                db.kitapEkle(kitap_adii+"--"+etBaslangic.getText().toString(), kitap_ilk_sayfai,kitap_son_sayfai ,gun1+"",ay1+"",yil1+""	,gun2+"",ay2+"",yil2+""		,gpazartesiii,gsaliii,gcarsambaii,gpersembeii,gcumaii,gcumartesiii,gpazarii);
                                // The edited book is written as a new record first, and the old
                                // record is then removed by its id.
                                db.kitapSil(id);
                                db.close();
                                Toast.makeText(getApplicationContext(), getString(R.string.kitabinizguncellendi), Toast.LENGTH_SHORT).show();
                                Intent enildeger=new Intent(k_duzenle.this,Kitaplarim.class);
                                startActivity(enildeger);
                                finish();}
                        }
                    }
                }
            }
        });
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always opens Kitaplarim and closes this editor without saving, before the default
        // key handling runs.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            Intent anadon=new Intent(this,Kitaplarim.class);
            startActivity(anadon);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

}
