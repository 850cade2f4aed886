/*
 * Edits seven per-day values with seek bars and passes them to Database.otomatik. The values
 * persist in the default SharedPreferences as strings "seek1" to "seek7", defaulting to "5".
 * onCreate restores the saved values into the bars, labels and dayShare fields before any listener
 * is attached, so restoring writes nothing back. After that, each bar's listener keeps its label,
 * its dayShare field and its preference key in step on every progress change. The distribute
 * button sends the current dayShare values to the database and goes to AnaEkran; the back button
 * and back key also return to AnaEkran.
 */
package com.zenletec.ev.gunlukkitappaylasimi;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class OtomatikDagitim extends AppCompatActivity  {

    Button btndagit;
    Button backButton;
    TextView genelhata;
    TextView seekValueLabel1;
    TextView seekValueLabel2;
    TextView seekValueLabel3;
    TextView seekValueLabel4;
    TextView seekValueLabel5;
    TextView seekValueLabel6;
    TextView seekValueLabel7;

    SharedPreferences preferences;

    /**
     * Current per-day values. Bar N, label N, preference key "seekN" and dayShareN all refer to
     * the same day, and these seven fields are exactly what otomatik receives.
     */
    int dayShare1 =5;
    int dayShare2 =5;
    int dayShare3 =5;
    int dayShare4 =5;
    int dayShare5 =5;
    int dayShare6 =5;
    int dayShare7 =5;

    /**
     * One editor is created in onCreate and shared by all seven listeners; it must be assigned
     * before any listener can fire.
     */
    SharedPreferences.Editor editor=null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);







        setContentView(R.layout.activity_otomatik_dagitim);
        getSupportActionBar().hide();

        /// REKLAM:


        AdRequest adRequest = new AdRequest.Builder().build();
        AdView mAdView = (AdView)findViewById(R.id.adView);
        mAdView.loadAd(adRequest);

        btndagit =
                (Button) findViewById(R.id.btdagit);


        SeekBar seekBar1 = (SeekBar) findViewById(R.id.seekBar1);
        SeekBar seekBar2 = (SeekBar) findViewById(R.id.seekBar2);
        SeekBar seekBar3 = (SeekBar) findViewById(R.id.seekBar3);
        SeekBar seekBar4 = (SeekBar) findViewById(R.id.seekBar4);
        SeekBar seekBar5 = (SeekBar) findViewById(R.id.seekBar5);
        SeekBar seekBar6 = (SeekBar) findViewById(R.id.seekBar6);
        SeekBar seekBar7 = (SeekBar) findViewById(R.id.seekBar7);

         seekValueLabel1 = (TextView) findViewById(R.id.textView1);
         seekValueLabel2 = (TextView) findViewById(R.id.textView2);
         seekValueLabel3 = (TextView) findViewById(R.id.textView3);
         seekValueLabel4 = (TextView) findViewById(R.id.textView4);
         seekValueLabel5 = (TextView) findViewById(R.id.textView5);
         seekValueLabel6 = (TextView) findViewById(R.id.textView6);
         seekValueLabel7 = (TextView) findViewById(R.id.textView7);

        // These labels first show the layout's initial progress, and are overwritten once the
        // saved values are restored below.
        seekValueLabel1.setText("" + seekBar1.getProgress());
        seekValueLabel2.setText("" + seekBar2.getProgress());
        seekValueLabel3.setText("" + seekBar3.getProgress());
        seekValueLabel4.setText("" + seekBar4.getProgress());
        seekValueLabel5.setText("" + seekBar5.getProgress());
        seekValueLabel6.setText("" + seekBar6.getProgress());
        seekValueLabel7.setText("" + seekBar7.getProgress());

        backButton =
                (Button) findViewById(R.id.btnGeri);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(OtomatikDagitim.this, AnaEkran.class);
                startActivity(i);
                finish();
            }
        });



        //PREFERENCES:

        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = preferences.edit();
        // Values are stored as strings and parsed with parseInt. In this file they are only ever
        // written through String.valueOf of a progress int, so they parse back cleanly.
        String seek1 = preferences.getString("seek1", "5");
        String seek2 = preferences.getString("seek2", "5");
        String seek3 = preferences.getString("seek3", "5");
        String seek4 = preferences.getString("seek4", "5");
        String seek5= preferences.getString("seek5", "5");
        String seek6 = preferences.getString("seek6", "5");
        String seek7 = preferences.getString("seek7", "5");
        dayShare1=Integer.parseInt(seek1);
        dayShare2=Integer.parseInt(seek2);
        dayShare3=Integer.parseInt(seek3);
        dayShare4=Integer.parseInt(seek4);
        dayShare5=Integer.parseInt(seek5);
        dayShare6=Integer.parseInt(seek6);
        dayShare7=Integer.parseInt(seek7);
        // setProgress runs before the listeners are set, so restoring the bars does not write back
        // to preferences. It clamps out-of-range values to the bar's range, while dayShare keeps
        // the parsed value.
        seekBar1.setProgress(Integer.parseInt(seek1));
        seekBar2.setProgress(Integer.parseInt(seek2));
        seekBar3.setProgress(Integer.parseInt(seek3));
        seekBar4.setProgress(Integer.parseInt(seek4));
        seekBar5.setProgress(Integer.parseInt(seek5));
        seekBar6.setProgress(Integer.parseInt(seek6));
        seekBar7.setProgress(Integer.parseInt(seek7));
        // Labels are read back from getProgress, so they show the value the bar actually holds
        // after any clamping.
        seekValueLabel1.setText("" + seekBar1.getProgress());
        seekValueLabel2.setText("" + seekBar2.getProgress());
        seekValueLabel3.setText("" + seekBar3.getProgress());
        seekValueLabel4.setText("" + seekBar4.getProgress());
        seekValueLabel5.setText("" + seekBar5.getProgress());
        seekValueLabel6.setText("" + seekBar6.getProgress());
        seekValueLabel7.setText("" + seekBar7.getProgress());
        //PREFERENCES BİTTİ




        seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The fromUser flag is ignored, so any progress change is saved, whether from a
                // drag or a setProgress call.
                seekValueLabel1.setText("" + progress);
                dayShare1=progress;
                //PREFERENCES:

                editor.putString("seek1", String.valueOf(dayShare1));
                // commit writes synchronously on the main thread for every progress step, so
                // dragging a bar from 5 to 9 stores 6, 7, 8 and 9 in turn.
                editor.commit();

                //PREFERENCES BİTTİ
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        seekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Bar 2 mirrors bar 1: label, dayShare2 and key "seek2" are updated together on
                // each change.
                seekValueLabel2.setText("" + progress);
                dayShare2=progress;
                editor.putString("seek2", String.valueOf(dayShare2));
                editor.commit();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekBar3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Bar 3 updates label 3, dayShare3 and key "seek3" on each change.
                seekValueLabel3.setText("" + progress);
                dayShare3=progress;
                editor.putString("seek3", String.valueOf(dayShare3));
                editor.commit();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekBar4.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Bar 4 updates label 4, dayShare4 and key "seek4" on each change.
                seekValueLabel4.setText("" + progress);
                dayShare4=progress;
                editor.putString("seek4", String.valueOf(dayShare4));
                editor.commit();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });




        seekBar5.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Bar 5 updates label 5, dayShare5 and key "seek5" on each change.
                seekValueLabel5.setText("" + progress);
                dayShare5=progress;
                editor.putString("seek5", String.valueOf(dayShare5));
                editor.commit();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });




        seekBar6.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Bar 6 updates label 6, dayShare6 and key "seek6" on each change.
                seekValueLabel6.setText("" + progress);
                dayShare6=progress;
                editor.putString("seek6", String.valueOf(dayShare6));
                editor.commit();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });




        seekBar7.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Bar 7 updates label 7, dayShare7 and key "seek7" on each change; it is the last
                // argument passed to otomatik.
                seekValueLabel7.setText("" + progress);
                dayShare7=progress;
                editor.putString("seek7", String.valueOf(dayShare7));
                editor.commit();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });



        btndagit.setOnClickListener(new View.OnClickListener(){

            public void onClick(View view){

                // The button is hidden before the database work starts, so it is no longer visible
                // while the call runs.
                btndagit.setVisibility(View.INVISIBLE);


                Database db = new Database(getApplicationContext());
                // Arguments go in bar order 1 to 7 and take the in-memory values, which match the
                // last committed preferences.
                db.otomatik(dayShare1,dayShare2,dayShare3,dayShare4,dayShare5,dayShare6,dayShare7);



                    ((TextView) findViewById(R.id.txgenelhata)).setBackgroundResource(R.drawable.onay);

                // After distributing, the user is sent to AnaEkran and this screen is finished
                // rather than kept on the stack.
                Intent kitapekle = new Intent(OtomatikDagitim.this, AnaEkran.class);
                startActivity(kitapekle);
                finish();
            }
        });







    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The back key mirrors the back button by starting AnaEkran and finishing; after
                // the break the event is still passed to super.onKeyDown.
                Intent x = new Intent(this,AnaEkran.class);
                startActivity(x);
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

}
