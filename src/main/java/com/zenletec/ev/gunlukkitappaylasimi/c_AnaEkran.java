/*
 * Serves as a menu screen that lets the user pick one of six radio options, keeps that choice in
 * the default shared preferences under key "secim", and opens either a flash-card screen or one of
 * two test screens. onCreate reads the stored choice to pre-check a radio button. Either test
 * button writes the choice back as a string "0" to "5" and passes the same number as the int extra
 * "SecilenRadio". Leaving shows the interstitial ad if one is loaded and sets adShown, and
 * onResume then moves on to AnaEkran; with no ad ready, AnaEkran opens at once.
 */
package com.zenletec.ev.gunlukkitappaylasimi;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class c_AnaEkran extends AppCompatActivity {

    Button btkelime, btkelime1, geri, btdigeruygulamalar;
    /**
     * Option number from 0 to 5 sent to the test screens. When no radio button is checked at press
     * time, it keeps its previous value, which is 0 before any choice.
     */
    int secilenradio;

    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    private InterstitialAd mInterstitialAd;
    /**
     * Set to 1 right after the interstitial is shown. onResume checks it so that, once the ad is
     * dismissed and this activity is in front again, the screen moves on to AnaEkran.
     */
    int adShown = 0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_c_ana_ekran);
        MobileAds.initialize(this, getString(R.string.app_unit_id_carpim));
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        getSupportActionBar().hide();
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.app_gecis_id));
        // The ad is requested early so it can be shown at once on leaving. Until this request
        // completes, isLoaded() is false and leaving skips the ad.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        final RadioGroup rG = (RadioGroup) findViewById(R.id.radiogroup1);
        final RadioButton rb = (RadioButton) findViewById(R.id.radioButton1);
        final RadioButton rb1 = (RadioButton) findViewById(R.id.radioButton);
        final RadioButton rb2 = (RadioButton) findViewById(R.id.radioButton2);
        final RadioButton rb3 = (RadioButton) findViewById(R.id.radioButton3);
        final RadioButton rb4 = (RadioButton) findViewById(R.id.radioButton4);
        final RadioButton rb5 = (RadioButton) findViewById(R.id.radioButton5);
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = preferences.edit();
        // On first run there is no stored value, so option "4" becomes the default. commit()
        // writes synchronously, so the read just below sees it.
        if (preferences.getString("secim", "").equals("")){
            editor.putString("secim", "4");
            editor.commit();
        }
        // Maps the stored value to a checked button. "0" checks radioButton and "1" checks
        // radioButton1, which matches the switch cases below, where radioButton saves "0" and
        // radioButton1 saves "1". A value outside "0" to "5" leaves no button checked.
        String selection = preferences.getString("secim", "");
        if (selection.equals("0")){
            rb1.setChecked(true);
        }
        if (selection.equals("1")){
            rb.setChecked(true);
        }
        if (selection.equals("2")){
            rb2.setChecked(true);
        }
        if (selection.equals("3")){
            rb3.setChecked(true);
        }
        if (selection.equals("4")){
            rb4.setChecked(true);
        }
        if (selection.equals("5")){
            rb5.setChecked(true);
        }
        geri = (Button) findViewById(R.id.btgeri);
        geri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The ad path does not navigate here. The move to AnaEkran happens in onResume
                // once the ad closes.
                if(mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    adShown = 1;
                } else{
                    Intent intent = new Intent(c_AnaEkran.this,AnaEkran.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
        btkelime = (Button) findViewById(R.id.btkelimecalis);
        btkelime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flash-card screen replaces this one, and finish() removes the menu from the
                // back stack.
                Intent intent = new Intent(c_AnaEkran.this, c_KelimeCalis.class);
                startActivity(intent);
                finish();
            }
        });
        Button btestebasla = (Button) findViewById(R.id.bttestebasla);
        btestebasla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Maps the checked button to its option number; for example, radioButton3 gives 3
                // and is saved as "3", so it is pre-checked next time. With nothing checked,
                // getCheckedRadioButtonId returns -1, no case matches and nothing is saved.
                switch (rG.getCheckedRadioButtonId()) {
                    case R.id.radioButton:
                        secilenradio = 0;
                        editor.putString("secim", "0");
                        editor.commit();
                        break;
                    case R.id.radioButton1:
                        secilenradio = 1;
                        editor.putString("secim", "1");
                        editor.commit();
                        break;
                    case R.id.radioButton2:
                        secilenradio = 2;
                        editor.putString("secim", "2");
                        editor.commit();
                        break;
                    case R.id.radioButton3:
                        secilenradio = 3;
                        editor.putString("secim", "3");
                        editor.commit();
                        break;
                    case R.id.radioButton4:
                        secilenradio = 4;
                        editor.putString("secim", "4");
                        editor.commit();
                        break;
                    case R.id.radioButton5:
                        secilenradio = 5;
                        editor.putString("secim", "5");
                        editor.commit();
                        break;
                }
                Intent intent = new Intent(c_AnaEkran.this, c_TesteBasla.class);
                intent.putExtra("SecilenRadio", secilenradio);
                // Unlike the back and flash-card buttons, this does not call finish(), so the menu
                // stays beneath the test screen.
                startActivity(intent);
            }
        });


        Button btn = (Button) findViewById(R.id.bttestebaslaseceneksiz);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same mapping and saving as the other test button; only the target
                // screen, c_TesteBaslaSeceneksiz, differs.
                switch (rG.getCheckedRadioButtonId()) {
                    case R.id.radioButton:
                        secilenradio = 0;
                        editor.putString("secim", "0");
                        editor.commit();
                        break;
                    case R.id.radioButton1:
                        secilenradio = 1;
                        editor.putString("secim", "1");
                        editor.commit();
                        break;
                    case R.id.radioButton2:
                        secilenradio = 2;
                        editor.putString("secim", "2");
                        editor.commit();
                        break;
                    case R.id.radioButton3:
                        secilenradio = 3;
                        editor.putString("secim", "3");
                        editor.commit();
                        break;
                    case R.id.radioButton4:
                        secilenradio = 4;
                        editor.putString("secim", "4");
                        editor.commit();
                        break;
                    case R.id.radioButton5:
                        secilenradio = 5;
                        editor.putString("secim", "5");
                        editor.commit();
                        break;
                }
                Intent intent = new Intent(c_AnaEkran.this, c_TesteBaslaSeceneksiz.class);
                intent.putExtra("SecilenRadio", secilenradio);
                startActivity(intent);
            }
        });
        // Requests a new ad after each close, so isLoaded() can become true again for a later
        // exit.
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
        // adShown is only set right before show(), so this branch runs on the resume that follows
        // the ad. An ordinary resume with no ad shown stays on this screen.
        if(adShown == 1) {
            Intent intent = new Intent(c_AnaEkran.this, AnaEkran.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key does the same as the geri button. Returning true without calling super
        // consumes the key, so the superclass back handling is skipped.
        if  (keyCode == KeyEvent.KEYCODE_BACK)
        {
            if(mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
                adShown = 1;
            } else{
                Intent intent = new Intent(c_AnaEkran.this,AnaEkran.class);
                startActivity(intent);
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
