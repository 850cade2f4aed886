/*
 * Runs a flash-card drill over 45 fixed multiplication problems, "2 x 2" through "10 x 10", whose
 * answers sit at the same index of a parallel array. The problems are copied into listetrk and the
 * answers into listeing. Each press of btnYeniSoru alternates between showing a random problem and
 * revealing its answer; after the reveal, both lists drop that index together and stay aligned.
 * When they are empty, procedure2 offers a restart or a return to c_AnaEkran. Exit and restart
 * paths show a loaded interstitial and set adShown, so onResume can move to c_AnaEkran after the
 * ad closes.
 */
package com.zenletec.ev.gunlukkitappaylasimi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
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
import java.util.List;
import java.util.Random;

public class c_KelimeCalis extends AppCompatActivity {

    Button btnA, btnB, btnC, btnD, btnTekrarBaslat, btnGeri, btnYeniSoru;
    TextView tvPuan, tvPuanText, tvDogru, tvDogruText,tvYanlis, tvYanlisText,tvKalanSoru, tvKalanSoruText, tvSoru, tvSoru1;
    /**
     * sayac counts btnYeniSoru presses, and its parity picks question or answer. idx is the
     * position of the problem on screen: birinciEkran sets it, and ikinciEkran and the removal
     * step read it.
     */
    int offset = 1, sayac = 0, idx;
    String text, randomdgr;
    String dogruCevap[] = {"1", "2", "3", "4"};

    /**
     * listetrk (problems) and listeing (answers) are the working decks. Entries are removed from
     * both at the same index, so listetrk.get(i) and listeing.get(i) always pair a problem with
     * its answer.
     */
    ArrayList<String> listetrk = new ArrayList<String>();
    ArrayList<String> listeingHepsi = new ArrayList<String>();
    ArrayList<String> listeing = new ArrayList<String>();
    ArrayList<String> Liste1 = new ArrayList<String>();
    ArrayList<String> Liste2 = new ArrayList<String>();
    List<String> soruListesi;
    List<String> cevapListesi;
    TextToSpeech tts;
    SharedPreferences preferences;
    private InterstitialAd mInterstitialAd;
    private Bundle savedInstanceState;
    int adShown = 0;
    SharedPreferences.Editor editor = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_c_kelime_calis);
        getSupportActionBar().hide();
        MobileAds.initialize(this,getString(R.string.app_unit_id_carpim));
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.app_gecis_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        btnTekrarBaslat = (Button) findViewById(R.id.btnTekrarBaslat);
        btnGeri = (Button) findViewById(R.id.btnGeri);
        btnYeniSoru = (Button) findViewById(R.id.btnyenisoru);
        tvKalanSoru = (TextView) findViewById(R.id.tvKalanSoru);
        tvKalanSoruText = (TextView) findViewById(R.id.tvKalanSoruText);
        tvSoru = (TextView) findViewById(R.id.tvSoru);
        tvSoru1 = (TextView) findViewById(R.id.tvSoru1);

        btnGeri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(c_KelimeCalis.this);
                builder.setTitle("Çalışma kartlarından çıkmak istiyor musunuz?");
                builder.setPositiveButton("Evet", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // With no ad ready, c_AnaEkran opens straight away. With one, the move
                        // waits for onResume after the ad closes.
                        if(mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                            adShown = 1;
                        } else{
                            Intent intent = new Intent(c_KelimeCalis.this,c_AnaEkran.class);
                            startActivity(intent);
                        }
                    }
                });
                builder.setNegativeButton("Hayır", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.show();
            }
        });

        // Problems go row by row as a x b, with b running from a to 10, which gives 9+8+...+1 = 45
        // entries. cevapDizisi must list the products in this same order.
        final String[] soruDizisi = {"2 x 2","2 x 3","2 x 4","2 x 5","2 x 6","2 x 7","2 x 8",
                "2 x 9","2 x 10","3 x 3","3 x 4","3 x 5","3 x 6","3 x 7","3 x 8","3 x 9","3 x 10",
                "4 x 4","4 x 5","4 x 6","4 x 7","4 x 8","4 x 9","4 x 10","5 x 5","5 x 6","5 x 7",
                "5 x 8","5 x 9","5 x 10","6 x 6","6 x 7","6 x 8","6 x 9","6 x 10","7 x 7","7 x 8",
                "7 x 9","7 x 10","8 x 8","8 x 9","8 x 10","9 x 9","9 x 10","10 x 10"};
        // Arrays.asList gives a fixed-size list backed by the array, so the entries are copied
        // into ArrayLists that support remove().
        soruListesi = Arrays.asList(soruDizisi);

        for(int i =0;i<soruListesi.size();i++){
            Liste1.add(soruListesi.get(i));
            Liste2.add(soruListesi.get(i));
        }

        // Liste1 holds the 45 fixed problems here, so the else branch is the one that runs. The
        // toast path applies only to a deck of fewer than five items.
        if (5 > Liste1.size()){
            Toast.makeText(this, "Çalışma kartlarını başlatabilmek için en az beş kelime ekleyiniz", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, c_AnaEkran.class));
            finish();
        }else{
            tvKalanSoru.setText(Integer.toString(Liste1.size()));

            for(int i = 0; i <soruListesi.size();i++){
                listetrk.add(soruListesi.get(i));
            }

            // Entry i is the product for soruDizisi[i]; for example, index 9 is "3 x 3" and holds
            // "9".
            final String[] cevapDizisi = {"4","6","8","10","12","14","16","18","20","9","12",
                    "15","18","21","24","27","30","16","20","24","28","32","36","40","25",
                    "30","35","40","45","50","36","42","48","54","60","49","56",
                    "63","70","64","72","80","81","90","100"};
            cevapListesi = Arrays.asList(cevapDizisi);

            for(int i = 0; i <cevapListesi.size();i++){
                listeingHepsi.add(cevapListesi.get(i));
                listeing.add(cevapListesi.get(i));
            }

            btnTekrarBaslat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(c_KelimeCalis.this);
                    builder.setTitle("Çalışma kartları yeniden başlatılsın mı?");
                    builder.setPositiveButton("Evet", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            if(mInterstitialAd.isLoaded()) {
                                mInterstitialAd.show();
                                adShown = 1;
                            }
                            // Restart opens a fresh instance, which rebuilds the decks from the
                            // arrays, in place of this one. It is started whether or not an ad was
                            // shown.
                            Intent intent = new Intent(c_KelimeCalis.this, c_KelimeCalis.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                    builder.setNegativeButton("Hayır", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.show();
                }
            });
            btnYeniSoru.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    tvSoru1.setText("");
                    sayac++;

                    // Odd presses (1, 3, 5, ...) show a new problem and even presses reveal its
                    // answer. Trace: press 1 shows 45 left and picks, say, idx 9, "3 x 3". Press 2
                    // shows "9", removes index 9 from both lists and shows 44. After 90 presses
                    // all 45 are gone, and press 91 finds listetrk empty and calls procedure2.
                    if (sayac % 2 == 1) {

                        tvKalanSoru.setText(listetrk.size() + "");
                        // This check runs before birinciEkran because Random.nextInt needs a
                        // positive bound and would throw on an empty list.
                        if (listetrk.size() < 1) {
                            procedure2();
                        }else{
                            birinciEkran();
                        }
                    }
                    else {
                        if (listetrk.size() < 1) {
                            procedure2();
                        }else{
                            ikinciEkran();
                            // Removing only after the reveal keeps idx valid between the two
                            // presses. Both removals use the same idx, so the decks stay paired.
                            listetrk.remove(idx);
                            listeing.remove(idx);
                            tvKalanSoru.setText(listetrk.size()+"");
                        }
                    }
                }
            });
        }
        // Requests a new ad after each close, so a later exit or restart can show one again.
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }
    @Override
    public void onPause(){

        super.onPause();

    }
    @Override
    public void onResume() {

        super.onResume();
        // Returning from a closed interstitial leads to c_AnaEkran, and this screen finishes.
        if(adShown == 1) {
            Intent intent = new Intent(c_KelimeCalis.this, c_AnaEkran.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key opens the same exit confirmation as btnGeri and returns true, so the
        // superclass back handling is skipped.
        if  (keyCode == KeyEvent.KEYCODE_BACK)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Çalışma kartlarından çıkmak istiyor musunuz?");
            builder.setPositiveButton("Evet", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    if(mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                        adShown = 1;
                    } else{
                        Intent intent = new Intent(c_KelimeCalis.this,c_AnaEkran.class);
                        startActivity(intent);
                    }
                }
            });
            builder.setNegativeButton("Hayır", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Picks a random index from 0 to size-1 of listeing, which matches listetrk in size, and
     * stores it in idx for the reveal. It then shows that problem and slides it in from the right.
     */
    private void birinciEkran() {

        Random random = new Random();
        int randomdgr = random.nextInt(listeing.size());
        idx=randomdgr;
        String sorugoster = listetrk.get(randomdgr);
        tvSoru.setText(sorugoster+"");
        Animation slide = AnimationUtils.loadAnimation(this, R.anim.slide_from_right);
        tvSoru.startAnimation(slide);
    }
    /**
     * Shows the answer to the problem birinciEkran picked. It relies on idx having been set by the
     * previous odd press and not yet removed.
     */
    private void ikinciEkran() {
        String cevapgoster = listeing.get(idx);
        String sorugoster = listetrk.get(idx);
        tvSoru1.setText(cevapgoster+"");
    }

    /**
     * Shown once both decks are empty. "Evet" replaces this screen with a fresh one whose decks
     * are rebuilt from the arrays. "Hayır" opens c_AnaEkran and blanks both text views. Either
     * choice first shows the interstitial if one is loaded and sets adShown.
     */
    private void procedure2() {

        AlertDialog.Builder builder = new AlertDialog.Builder(c_KelimeCalis.this);
        builder.setTitle("Çalışma kartları yeniden başlatılsın mı?");

//                Button Listener
        builder.setPositiveButton("Evet", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                if(mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    adShown = 1;
                }
                Intent intent = new Intent(c_KelimeCalis.this, c_KelimeCalis.class);
                startActivity(intent);
                finish();
            }
        });
        builder.setNegativeButton("Hayır", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                if(mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    adShown = 1;
                }
                Intent intent = new Intent(c_KelimeCalis.this, c_AnaEkran.class);
                startActivity(intent);
                tvSoru.setText("");
                tvSoru1.setText("");
            }
        });
        builder.show();

    }
}
