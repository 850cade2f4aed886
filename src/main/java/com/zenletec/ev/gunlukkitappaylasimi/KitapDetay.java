/*
 * Shows one book's saved details and offers edit and delete for it. The book is chosen by the int
 * "id" extra, and Database.kitapDetay returns its row as a map of string values keyed by column
 * name. onCreate fills every view from that map once, then attaches listeners that all reuse the
 * id field. Edit opens k_duzenle for the same id. Delete asks for confirmation, calls
 * Database.kitapSil, and returns to a freshly started Kitaplarim. The on-screen back button and
 * the hardware back key both start Kitaplarim explicitly, while the home menu item only finishes
 * this screen.
 */
package com.zenletec.ev.gunlukkitappaylasimi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;

public class KitapDetay extends Activity {



    Button backButton;
    Button editButton;

    Button deleteButton;
    TextView bookNameText ;
    TextView firstPageText ;
    TextView lastPageText ;
    TextView startDateText;
    TextView endDateText;
    TextView mondayStatus;
    TextView tuesdayStatus;
    TextView wednesdayStatus;
    TextView thursdayStatus;
    TextView fridayStatus;
    TextView saturdayStatus;
    TextView sundayStatus;
    TextView startPageText ;
    /**
     * Row id of the displayed book, read in onCreate and used later by the edit and delete
     * listeners; it is 0 when the intent carries no "id" extra.
     */
    int id;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_kitapdetay);

        editButton = (Button) findViewById(R.id.button1);
        deleteButton = (Button) findViewById(R.id.button2);

        bookNameText = (TextView) findViewById(R.id.txadi);
        firstPageText = (TextView) findViewById(R.id.txilksayfa);
        lastPageText = (TextView) findViewById(R.id.txsonsayfa);
        startDateText = (TextView) findViewById(R.id.txilktarih1);
        endDateText = (TextView) findViewById(R.id.txsontarih);
        mondayStatus = (TextView) findViewById(R.id.txpazartesi);
        tuesdayStatus = (TextView) findViewById(R.id.txsali);
        wednesdayStatus = (TextView) findViewById(R.id.txcarsamba);
        thursdayStatus = (TextView) findViewById(R.id.txpersembe);
        fridayStatus = (TextView) findViewById(R.id.txcuma);
        saturdayStatus = (TextView) findViewById(R.id.txcumartesi);
        sundayStatus = (TextView) findViewById(R.id.txpazar);
        startPageText = (TextView) findViewById(R.id.txbaslangicsayfasi);
        Intent intent = getIntent();
        id=intent.getIntExtra("id", 0);


        backButton =
                (Button) findViewById(R.id.btnGeri);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(KitapDetay.this, Kitaplarim.class);
                startActivity(i);
                finish();

            }
        });


        Database db = new Database(getApplicationContext());

        // Every key read below must be present in this map. The page, month and day-flag values
        // must also be numeric strings, because they go through Integer.valueOf or parseInt with
        // no fallback.
        HashMap<String, String> kitapbilgi = db.kitapDetay(id);

        // The stored name may carry the starting page after a "--" separator
        String kitapbaslik[]=kitapbilgi.get("kitap_adi").split("--");
        // For example, "Dune--25" gives the name "Dune" and start page "25"; a plain "Dune" gives
        // start page "1" through the else branch.
        String kitapAdi = kitapbaslik[0];
        bookNameText.setText(kitapAdi);
        String baslangicsayfa;
        if(kitapbaslik.length>1){ baslangicsayfa=kitapbaslik[1];}else{ baslangicsayfa="1";}
        startPageText.setText(baslangicsayfa);

        firstPageText.setText(kitapbilgi.get("kitap_ilk_sayfa"));
        // When the stored first page is greater than the last page, the last page is shown
        // instead, so the displayed value never passes the end; 320 and 300 display 300. The
        // stored value itself is not changed.
        if(Integer.valueOf(kitapbilgi.get("kitap_ilk_sayfa"))>Integer.valueOf(kitapbilgi.get("kitap_son_sayfa"))){    firstPageText.setText(kitapbilgi.get("kitap_son_sayfa"));}
        lastPageText.setText(kitapbilgi.get("kitap_son_sayfa"));

        // Months are stored zero-based
        int ayx = (Integer.parseInt(kitapbilgi.get("iay"))+1);
        int ayy = (Integer.parseInt(kitapbilgi.get("iiay"))+1);

        String aid = kitapbilgi.get("igun");




        // Dates are shown as day/month/year with the month shifted up by one, so igun "5" and iay
        // "2" display as "5/3/" followed by iyil.
        startDateText.setText(kitapbilgi.get("igun")+"/"+ayx+"/"+kitapbilgi.get("iyil"));
        endDateText.setText(kitapbilgi.get("iigun")+"/"+ayy+"/"+kitapbilgi.get("iiyil"));
// Each of the seven day flags follows this pattern: a value of exactly 1 shows the onay drawable,
// and any other number shows hayir.
if(Integer.parseInt(kitapbilgi.get("gpazartesi")) == 1){
    mondayStatus.setBackgroundResource(R.drawable.onay);
}else{
    mondayStatus.setBackgroundResource(R.drawable.hayir);
}
        if(Integer.parseInt(kitapbilgi.get("gsali")) == 1){
            tuesdayStatus.setBackgroundResource(R.drawable.onay);
        }else{
            tuesdayStatus.setBackgroundResource(R.drawable.hayir);
        }
        if(Integer.parseInt(kitapbilgi.get("gcarsamba")) == 1){
            wednesdayStatus.setBackgroundResource(R.drawable.onay);
        }else{
            wednesdayStatus.setBackgroundResource(R.drawable.hayir);
        }
        if(Integer.parseInt(kitapbilgi.get("gpersembe")) == 1){
            thursdayStatus.setBackgroundResource(R.drawable.onay);
        }else{
            thursdayStatus.setBackgroundResource(R.drawable.hayir);
        }
        if(Integer.parseInt(kitapbilgi.get("gcuma")) == 1){
            fridayStatus.setBackgroundResource(R.drawable.onay);
        }else{
            fridayStatus.setBackgroundResource(R.drawable.hayir);
        }
        if(Integer.parseInt(kitapbilgi.get("gcumartesi")) == 1){
            saturdayStatus.setBackgroundResource(R.drawable.onay);
        }else{
            saturdayStatus.setBackgroundResource(R.drawable.hayir);
        }
        if(Integer.parseInt(kitapbilgi.get("gpazar")) == 1){
            sundayStatus.setBackgroundResource(R.drawable.onay);
        }else{
            sundayStatus.setBackgroundResource(R.drawable.hayir);
        }




        // The edit screen is stacked on top without finishing this one. Because views are filled
        // only in onCreate, coming back to this instance shows the values from before the edit.
        editButton.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view) {
                Intent jd= new Intent(getApplicationContext(), k_duzenle.class);
                jd.putExtra("id", id);
                startActivity(jd);
            }
        });



        deleteButton.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view) {
                // The dialog is built with the activity, not the application context, because an
                // AlertDialog needs a window token to show.
                AlertDialog.Builder builder = new AlertDialog.Builder(KitapDetay.this);

                builder.setTitle(getString(R.string.uyari));
                builder.setMessage(getString(R.string.kitapsilinsinmi));
                builder.setPositiveButton(getString(R.string.evet), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {


                        Database db = new Database(getApplicationContext());
                        // After the row is deleted, a new Kitaplarim is started so its onCreate
                        // reloads the list from the database. finish() then removes this screen,
                        // whose book no longer exists.
                        db.kitapSil(id);
                        Toast.makeText(getApplicationContext(),getString(R.string.kitapbasariylasilindi), Toast.LENGTH_SHORT).show();


                        Intent anaekran = new Intent(getApplicationContext(), Kitaplarim.class);
                        startActivity(anaekran);
                        finish();

                    }
                });

                // The "no" button has an empty handler; the dialog simply closes and nothing is
                // deleted.
                builder.setNegativeButton(getString(R.string.hayir), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

                // Show the alert dialog

                builder.show();




            }
        });





    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home goes back through finish() alone, so whatever screen lies underneath reappears,
        // unlike the back button, which starts Kitaplarim.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The back key starts Kitaplarim and finishes this screen; after the break the
                // event still reaches super.onKeyDown.
                Intent sonras = new Intent(this,Kitaplarim.class);
                startActivity(sonras);
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

}
