/*
 * Lists every stored book ordered by reading progress, shows the average progress, and opens
 * KitapDetay for a tapped row. For each book it builds a name string and an id string, both
 * prefixed with the same key made of the zero-padded percent plus the name. The two arrays are
 * sorted independently and the prefixes stripped, so list position i maps to the id at index i.
 * Leaving through the back button or back key shows an interstitial ad when one is loaded. In that
 * case adShown is set, and onResume then moves on to AnaEkran. The add button opens k_ekle and
 * finishes this screen.
 */
package com.zenletec.ev.gunlukkitappaylasimi;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class Kitaplarim extends AppCompatActivity  {
    /**
     * The next five arrays are parallel and sized to the book count. The unsuffixed ones hold
     * "key---payload" strings, the "1" arrays hold payloads after sorting, and kitap_idler2 holds
     * ids as ints by list position.
     */
    ArrayList<HashMap<String, String>> kitap_liste;
    String kitap_idler[];
    int kitap_idler2[];
    String kitap_adlari[];
    String kitap_adlari1[];
    String kitap_idler1[];
    Button btnkitapekle;
    ArrayAdapter<String> adapter;

    ListView lv;
    /**
     * Set to 1 once the interstitial has been shown, so the next onResume leaves for AnaEkran.
     */
    int adShown=0;

    private InterstitialAd mInterstitialAd;
    Button backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);








        setContentView(R.layout.activity_kitaplarim);

        getSupportActionBar().hide();
        MobileAds.initialize(this, getString(R.string.app_id));

        /// REKLAM:


        AdRequest adRequest = new AdRequest.Builder().build();
        AdView mAdView = (AdView)findViewById(R.id.adView);
        mAdView.loadAd(adRequest);

        /// GECIS REKLAM:
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.app_gecis_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());


        TextView genelyuzde = (TextView) findViewById(R.id.txgenelyuzde);


        Database db = new Database(getApplicationContext());
        kitap_liste = db.kitaplar();


        // With no books, no arrays or adapter are built and only a toast appears; lv stays
        // unassigned and the average text keeps its layout value.
        if(kitap_liste.size() != 0){
            float oran=0;
            kitap_adlari=new String[kitap_liste.size()];
            kitap_adlari1=new String[kitap_liste.size()];
            kitap_idler=new String[kitap_liste.size()];
            kitap_idler1=new String[kitap_liste.size()];
            kitap_idler2=new int[kitap_liste.size()];
         for (int i=0; i< kitap_liste.size(); i++){

                String knm[] = kitap_liste.get(i).get("kitap_adi").split("--");
                String kitapAdi = knm[0];
                String baslangicsayfa;if(knm.length>1){ baslangicsayfa=knm[1];}else{ baslangicsayfa="1"; }
               int okur = Integer.valueOf(kitap_liste.get(i).get("kitap_ilk_sayfa"));
               int max = Integer.valueOf(kitap_liste.get(i).get("kitap_son_sayfa"));;
               int bassay = Integer.valueOf(baslangicsayfa);

                // Progress uses integer division with the inclusive page span. With start 1,
                // current 50 and last 199: 49*100/199 = 4900/199 = 24, truncated from 24.6.
                int okunanYuzde= ((okur-bassay)*100/((max+1)-bassay));

                oran+=okunanYuzde;

                 String sapensy;
                // Zero-pad the percentage so that sorting the strings orders by progress
                if (String.valueOf(okunanYuzde).length()==1){
                    sapensy = "00"+okunanYuzde;
                }else if(String.valueOf(okunanYuzde).length()==2){
                    sapensy = "0"+okunanYuzde;
                }else{
                    sapensy = String.valueOf(okunanYuzde);
                }
                // The key is padded percent followed by the name, so books with equal progress are
                // ordered by name. For example, 7 and "Dune" give "007Dune".
                String yuzde=  sapensy+kitapAdi;
                kitap_adlari[i] = yuzde+"---"+kitapAdi+" (%"+okunanYuzde+")";
                kitap_idler[i] = yuzde+"---"+kitap_liste.get(i).get("id");

            }
       // The average of the truncated per-book percents, formatted with two decimals in the
       // default locale; 24 and 50 give "%\n37.00".
       genelyuzde.setText("%\n"+String.format("%.2f", oran/kitap_liste.size()));

        lv = (ListView) findViewById (R.id.list_view);
        // Both arrays share identical key prefixes, so ascending string sorts put them in the same
        // order, least progress first, and index i in each refers to the same book.
        Arrays.sort(kitap_adlari);
            Arrays.sort(kitap_idler);
        for (int i=0; i< kitap_adlari.length; i++){
                String okk[]=kitap_adlari[i].split("---");
                kitap_adlari1[i]= okk[1];

                String oii[]=kitap_idler[i].split("---");

                kitap_idler1[i]= oii[1];
                kitap_idler2[i]= Integer.valueOf(kitap_idler1[i]);

            }

         adapter = new ArrayAdapter<String>(
                this,
                R.layout.list_item,
                R.id.kitap_adi,
                kitap_adlari1
        );
        lv.setAdapter(adapter);


        //OLAY:

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {


                Intent kitaps = new Intent(getApplicationContext(),KitapDetay.class);
                // position indexes kitap_idler2 directly, because the adapter shows kitap_adlari1
                // in that same sorted order.
                kitaps.putExtra("id", kitap_idler2[position]);
                startActivity(kitaps);
            }
        });



        //OLAY SON
    }else{
            Toast.makeText(getApplicationContext(),getString(R.string.henuzkitapeklenmemis), Toast.LENGTH_SHORT).show();
        }

        backButton =
                (Button) findViewById(R.id.btnGeri);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A loaded ad is shown instead of navigating, and adShown records it. Without a
                // loaded ad the user goes straight to AnaEkran.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    adShown=1;
                } else {
                    Intent i = new Intent(Kitaplarim.this, AnaEkran.class);
                    startActivity(i);
                    finish();
                }

            }
        });

        btnkitapekle = (Button) findViewById(R.id.btkitapekle);
        btnkitapekle.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view) {
                Intent kitapekle = new Intent(Kitaplarim.this, k_ekle.class);
                startActivity(kitapekle);
                finish();
            }
        });


        // Each time the ad is closed, another one is requested so a later exit has one ready.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

        });

    }



    @Override
    public void onPause(){
        super.onPause();
    }
    @Override
    public void onResume(){
        super.onResume();

        // Returning from the interstitial ad leads back to the main screen
        if (adShown==1){
            Intent i=new Intent(this,AnaEkran.class);
        startActivity(i);
        finish();}
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    adShown=1;
                } else {
                    Intent i = new Intent(Kitaplarim.this, AnaEkran.class);
                    startActivity(i);
                    finish();
                }

                // Returning true consumes the back key, so the default back handling in super does
                // not also finish the screen.
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
