/*
 * Shows the result screen of a quiz round and leaves it through an interstitial ad. The correct
 * count, wrong count and score arrive as string extras named DOGRU, YANLIS and PUAN, and the score
 * sets the color of both score labels. The interstitial is requested once at the end of onCreate.
 * The back button and the back key both go through showInterstitial, which opens c_AnaEkran either
 * right away or, if an ad is loaded, after that ad is closed.
 */
package com.zenletec.ev.gunlukkitappaylasimi;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class c_SonEkran extends AppCompatActivity {
    /**
     * ustpuan only takes the same color as puan; its text is never set here.
     */
    TextView dogruSayisi,yanlısSayisi,puan, kelimeSayisi ,ustpuan;
    Button geri;
    int progress=0;
    private InterstitialAd interstitialAd;
    private ProgressBar progressBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_c_son_ekran);
        getSupportActionBar().hide();
        //reklam
        MobileAds.initialize(this,getString(R.string.app_unit_id_carpim));
        //banner
        AdView adView=(AdView)findViewById(R.id.adView);
        AdRequest adRequest=new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        //gecis
        interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.app_gecis_id_carpim));
        // Leaving through a loaded ad goes on to c_AnaEkran only from this close callback, so that
        // path needs the listener set before show() is called.
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                Intent intent=new Intent(c_SonEkran.this,c_AnaEkran.class);
                startActivity(intent);
            }
        });
        dogruSayisi=(TextView)findViewById(R.id.txDogru);
        yanlısSayisi=(TextView)findViewById(R.id.txYanlıs);
        puan=(TextView)findViewById(R.id.txPuan);

        geri=(Button)findViewById(R.id.gerison);

        ustpuan=(TextView)findViewById(R.id.txpuanust);


        // getExtras() is used with no check, so this screen must be started with an extras bundle
        // holding these three string keys.
        dogruSayisi.setText(getIntent().getExtras().getString("DOGRU"));
        yanlısSayisi.setText(getIntent().getExtras().getString("YANLIS"));
        puan.setText(getIntent().getExtras().getString("PUAN"));

        // The score is read back from the label, so PUAN must hold a number such as "87" or
        // parsing throws; for 87 the 95 test fails and 85<=87 holds, so both labels get #7f007f.
        float ozet = Float.parseFloat(puan.getText().toString());
        if(95<=ozet){
            puan.setTextColor(Color.parseColor("#ff0000"));
            ustpuan.setTextColor(Color.parseColor("#ff0000"));
        }
        else if(95<=ozet){
            puan.setTextColor(Color.parseColor("#00008b"));
            ustpuan.setTextColor(Color.parseColor("#00008b"));
        }
        else if(85<=ozet){
            puan.setTextColor(Color.parseColor("#7f007f"));
            ustpuan.setTextColor(Color.parseColor("#7f007f"));
        }
        else if(75<=ozet){
            puan.setTextColor(Color.parseColor("#007f00"));
            ustpuan.setTextColor(Color.parseColor("#007f00"));
        }
        else if(65<=ozet){
            puan.setTextColor(Color.parseColor("#7f3f00"));
            ustpuan.setTextColor(Color.parseColor("#7f3f00"));
        }
        else {
            // Scores under 65 end here.
            puan.setTextColor(Color.parseColor("#000000"));
            ustpuan.setTextColor(Color.parseColor("#000000"));
        }
        geri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInterstitial();
            }
        });
        // Runs after the listener is set, so an ad that loads and is later shown will still route
        // to c_AnaEkran when closed.
        gecisload();
    }

    private void gecisload(){
        // Skips a second request while one is in flight or already finished, so repeated calls do
        // not restart loading.
        if(!interstitialAd.isLoading()&& !interstitialAd.isLoaded()){
            AdRequest adRequest=new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }
    private void showInterstitial(){
        // If the ad is not ready yet, for example when the button is pressed right after opening,
        // the ad is skipped and c_AnaEkran opens at once.
        if(interstitialAd !=null && interstitialAd.isLoaded()){
            interstitialAd.show();
        }else {
            Intent intent=new Intent(this,c_AnaEkran.class);
            startActivity(intent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The ad or navigation starts first; the default back handling then still runs because the
        // event is passed on below.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            showInterstitial();
        }
        return super.onKeyDown(keyCode, event);
    }
}
