/*
 * Displays the aciklamalar0 string in txaciklama and starts the Mobile Ads SDK each time the
 * screen is created. Both exits, the listener wired in onCreate and onKeyDown, follow one pattern:
 * start a new AnaEkran, then finish(). The two ways out therefore behave the same.
 */
package com.zenletec.ev.gunlukkitappaylasimi;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;

/**
 * Info screen that shows the aciklamalar0 text. Both the geri button and the back key leave it for
 * AnaEkran.
 */
public class AciklamaEkran extends AppCompatActivity {

    Button geri;
    TextView txtaciklama;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_a0);
        // Throws if the theme gives this activity no action bar, because getSupportActionBar()
        // then returns null.
        getSupportActionBar().hide();
        // Runs on every creation of this screen and is keyed by the app_id string resource.
        MobileAds.initialize(this, getString(R.string.app_id));
        txtaciklama = (TextView) findViewById(R.id.txaciklama);
        txtaciklama.setText(getString(R.string.aciklamalar0));
        geri = (Button) findViewById(R.id.btnGeri);
        geri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent out = new Intent(AciklamaEkran.this, AnaEkran.class);
                startActivity(out);
                finish();
            }
        });

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens AnaEkran explicitly and finishes this screen so it is not left on the back
        // stack.
        if  (keyCode == KeyEvent.KEYCODE_BACK)
        {
            Intent intent= new Intent(AciklamaEkran.this, AnaEkran.class) ;
            startActivity(intent);
            finish();
        }
        // Other keys get the default handling, and back also reaches it after the switch to
        // AnaEkran.
        return super.onKeyDown(keyCode, event);
    }
}
