/*
 * Shows the activity_giris_ekrani layout and sets no text of its own; the geri button is its only
 * wired control. The click listener and onKeyDown share one pattern: start AnaEkran, then
 * finish(). Either exit opens a new AnaEkran and removes this screen.
 */
package com.zenletec.ev.gunlukkitappaylasimi;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The "diğer" screen opened from AnaEkran's btdiger. Both the geri button and the back key leave it
 * for AnaEkran.
 */
public class GirisEkrani extends AppCompatActivity {

    Button geri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_giris_ekrani);
        // Relies on the theme supplying an action bar; getSupportActionBar() returns null
        // otherwise, and hide() would throw.
        getSupportActionBar().hide();
        geri = (Button) findViewById(R.id.btnGeri);
        geri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent out = new Intent(GirisEkrani.this, AnaEkran.class);
                startActivity(out);
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(GirisEkrani.this, AnaEkran.class);
            startActivity(intent);
            finish();
        }
        // Keys other than back fall through to the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
