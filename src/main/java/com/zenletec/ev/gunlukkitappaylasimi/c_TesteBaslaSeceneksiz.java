/*
 * Runs a timed multiplication drill in which the user types each product on an on-screen keypad
 * instead of picking from options. onCreate fills parallel question and answer lists (listetrk and
 * listeing share indexes). procedure then picks a random index, shows that question, stores its
 * answer in randoming and starts a progress-bar timer whose length comes from the SecilenRadio
 * extra. The confirm button, the timer's end handler and the new-question button update the
 * correct and wrong counters, which are kept as text in tvDogru and tvYanlis, and the score
 * percentage is recomputed from them. Correctly answered questions leave both lists, and once none
 * remain the counts and score go to the result screen; leaving early may show an interstitial,
 * after which onResume routes to the main screen.
 */
package com.zenletec.ev.gunlukkitappaylasimi;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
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

public class c_TesteBaslaSeceneksiz extends AppCompatActivity {
    String text;
    /**
     * idx is the position of the current question in both listetrk and listeing. secilenRadio
     * comes from the SecilenRadio extra: values 0 to 4 pick a timer of 2 to 10 seconds, and 5
     * means no timer is started.
     */
    int idx,secilenRadio;
    TextView tvSoru,tvPuan,tvPuanText,tvKalanSoru,tvKalanSoruText,tvDogruText,tvCevap,tvdcevap,tvYanlisText;
    TextView tvDogru;
    TextView tvYanlis;
    Button btn0,btn1,btn2,btn3,btn4,btn5,btn6,btn7,btn8,btn9,btnsil,btntamam,btnYeniSoru,btnTekrarBaslat,btnGeri;
    String randomdgr;
    ObjectAnimator progressAnimator;
    /**
     * Set to 1 when the interstitial is shown from the exit prompt, so that onResume knows to
     * leave for the main screen once the ad closes.
     */
    int adShown = 0;
    private InterstitialAd mInterstitialAd;
    private Bundle savedInstanceState;

    /**
     * Expected answer of the current question as text. On confirm it is parsed as an int and
     * compared with the typed input.
     */
    String randoming="";
    String [] DogruCevap = { "1","2","3","4"};
    /**
     * Questions still to be answered, kept index-aligned with listeing, so any removal must hit
     * both lists at the same index.
     */
    ArrayList<String> listetrk = new ArrayList<String>();
    /**
     * Full copy of every answer, filled once in onCreate and never shrunk.
     */
    ArrayList<String> listeingHepsi = new ArrayList<String>();
    /**
     * Answers of the remaining questions, in the same order as listetrk.
     */
    ArrayList<String> listeing = new ArrayList<String>();
    ArrayList<String> Liste1 = new ArrayList<String>();
    ArrayList<String> Liste2 = new ArrayList<String>();
    List<String> soruListesi;
    List<String> cevapListesi;
    SharedPreferences preferences;
    SharedPreferences.Editor editor = null;
    ProgressBar progressBarAnimation;
    TextToSpeech tts;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_c_teste_basla_seceneksiz);
        getSupportActionBar().hide();
        MobileAds.initialize(this, getString(R.string.app_unit_id_carpim));
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.app_gecis_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        progressBarAnimation = (ProgressBar) findViewById(R.id.progressBarAnim);
        // Animates the progress bar from 0 to 100. sureBaslat sets its duration before each
        // question, and its end is treated as a time-out.
        progressAnimator = ObjectAnimator.ofInt (progressBarAnimation , "progress", 0, 100);
        // getExtras() is null when the activity is started without extras, so every caller must
        // pass SecilenRadio, as the restart button does.
        secilenRadio = getIntent().getExtras().getInt("SecilenRadio");


        btn0 = (Button) findViewById(R.id.btn0);
        btn1 = (Button) findViewById(R.id.btn1);
        btn2 = (Button) findViewById(R.id.btn2);
        btn3 = (Button) findViewById(R.id.btn3);
        btn4 = (Button) findViewById(R.id.btn4);
        btn5 = (Button) findViewById(R.id.btn5);
        btn6 = (Button) findViewById(R.id.btn6);
        btn7 = (Button) findViewById(R.id.btn7);
        btn8 = (Button) findViewById(R.id.btn8);
        btn9 = (Button) findViewById(R.id.btn9);
        btnsil = (Button) findViewById(R.id.btnS);
        btntamam = (Button) findViewById(R.id.btnT);
        btnTekrarBaslat = (Button) findViewById(R.id.btnTekrarBaslat);
        btnGeri = (Button) findViewById(R.id.btnGeri);
        btnYeniSoru = (Button) findViewById(R.id.btnyenisoru);
        tvSoru = (TextView) findViewById(R.id.tvSoru);
        tvKalanSoru = (TextView) findViewById(R.id.tvKalanSoru);
        tvKalanSoruText = (TextView) findViewById(R.id.tvKalanSoruText);
        tvDogru = (TextView) findViewById(R.id.tvDogru);
        tvDogruText = (TextView) findViewById(R.id.tvDogruText);
        tvYanlis = (TextView) findViewById(R.id.tvYanlis);
        tvYanlisText = (TextView) findViewById(R.id.tvYanlisText);
        tvPuan = (TextView) findViewById(R.id.tvPuan);
        tvPuanText = (TextView) findViewById(R.id.tvPuanText);
        tvCevap = (TextView) findViewById(R.id.tvcevap);
        tvdcevap = (TextView) findViewById(R.id.tvdogrucevap);


        // Asks before leaving mid-test. On yes it shows the interstitial if one is loaded
        // (onResume then moves on); otherwise it opens the main screen directly.
        btnGeri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert_ad = new AlertDialog.Builder(c_TesteBaslaSeceneksiz.this);
                alert_ad.setTitle("Testi bitirmeden çıkmak istiyor musunuz?");
                alert_ad.setPositiveButton("Evet",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                            adShown = 1;
                        }else{
                            Intent intent = new Intent(c_TesteBaslaSeceneksiz.this, c_AnaEkran.class);
                            startActivity(intent);
                        }
                    }
                });
                alert_ad.setNegativeButton("Hayır",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alert_ad.show();

            }
        });
        // Counters start at zero. They are later read back from these views as numbers, so they
        // must only ever hold plain digits.
        tvDogru.setText(Integer.toString(0));
        tvYanlis.setText(Integer.toString(0));
        // Question strings. The answer at the same index in cevapListesi is the product, e.g.
        // index 1 is "2 x 3" with answer "6".
        soruListesi = Arrays.asList("2 x 2","2 x 3","2 x 4","2 x 5","2 x 6","2 x 7","2 x 8","2 x 9","2 x 10",
                "3 x 3","3 x 4","3 x 5","3 x 6","3 x 7","3 x 8","3 x 9","3 x 10",
                "4 x 4","4 x 5","4 x 6","4 x 7","4 x 8","4 x 9","4 x 10",
                "5 x 5","5 x 6","5 x 7","5 x 8","5 x 9","5 x 10",
                "6 x 6","6 x 7","6 x 8","6 x 9","6 x 10",
                "7 x 7","7 x 8","7 x 9","7 x 10",
                "8 x 8","8 x 9","8 x 10",
                "9 x 9","9 x 10",
                "10 x 10");

        for(int i=0;i<soruListesi.size();i++){
            Liste1.add(soruListesi.get(i));
            Liste2.add(soruListesi.get(i));
        }
        // Shows 45 at start and changes only when a correct answer removes a question.
        tvKalanSoru.setText(Integer.toString(Liste1.size()));
        btnYeniSoru.setVisibility(View.INVISIBLE);
        // The 45 fixed questions meet this minimum of five, so the setup in the else branch runs.
        if (Integer.valueOf(5) > Liste1.size()) {
            Toast.makeText(this, "Testi başlatabilmek için en az beş kelime ekleyiniz", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, c_AnaEkran.class));
            c_TesteBaslaSeceneksiz.this.finish();
        } else {
            for(int i=0;i<soruListesi.size();i++){
                listetrk.add(soruListesi.get(i));
            }
            // Must stay index-aligned with soruListesi: 45 entries in the same order, each the
            // product of its question.
            cevapListesi = Arrays.asList("4","6","8","10","12","14","16","18","20","9","12","15","18","21","24","27","30","16","20","24","28","32","36","40",
                    "25","30","35","40","45","50","36","42","48","54","60","49","56","63","70","64","72","80","81","90","100");

            for (int i = 0; i < cevapListesi.size(); i++) {
                listeingHepsi.add(cevapListesi.get(i));
                listeing.add(cevapListesi.get(i));
            }
            // Draws the first question and starts its timer. It must come after both lists are
            // filled, because it indexes them.
            procedure();
            // Restart relaunches this activity with the same SecilenRadio extra so the timer
            // setting carries over, then finishes this instance.
            btnTekrarBaslat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder alert_ad = new AlertDialog.Builder(c_TesteBaslaSeceneksiz.this);
                    alert_ad.setTitle("Test yeniden başlatılsın mı?");
                    alert_ad.setPositiveButton("Evet", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(c_TesteBaslaSeceneksiz.this,c_TesteBaslaSeceneksiz.class);
                            intent.putExtra("SecilenRadio", secilenRadio);
                            startActivity(intent);
                            finish();
                        }
                    });
                    alert_ad.setNegativeButton("Hayır", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    alert_ad.show();
                }
            });
        }




        // Each digit key appends to the typed answer, capped at three characters; the largest
        // product, 10 x 10 = 100, fits.
        btn0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String veri=tvCevap.getText().toString();
                if(veri.length()<3){
                    tvCevap.setText(veri+"0");
                }
            }
        });
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String veri=tvCevap.getText().toString();
                if(veri.length()<3){
                    tvCevap.setText(veri+"1");
                }
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String veri=tvCevap.getText().toString();
                if(veri.length()<3){
                    tvCevap.setText(veri+"2");
                }
            }
        });
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String veri=tvCevap.getText().toString();
                if(veri.length()<3){
                    tvCevap.setText(veri+"3");
                }
            }
        });
        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String veri=tvCevap.getText().toString();
                if(veri.length()<3){
                    tvCevap.setText(veri+"4");
                }
            }
        });
        btn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String veri=tvCevap.getText().toString();
                if(veri.length()<3){
                    tvCevap.setText(veri+"5");
                }
            }
        });
        btn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String veri=tvCevap.getText().toString();
                if(veri.length()<3){
                    tvCevap.setText(veri+"6");
                }
            }
        });
        btn7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String veri=tvCevap.getText().toString();
                if(veri.length()<3){
                    tvCevap.setText(veri+"7");
                }
            }
        });
        btn8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String veri=tvCevap.getText().toString();
                if(veri.length()<3){
                    tvCevap.setText(veri+"8");
                }
            }
        });
        btn9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String veri=tvCevap.getText().toString();
                if(veri.length()<3){
                    tvCevap.setText(veri+"9");
                }
            }
        });
        // Removes the last typed character; on an empty answer it does nothing.
        btnsil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String veri=tvCevap.getText().toString();
                if(veri.length()>0){
                    String sabit=veri.substring(0,veri.length()-1);
                    tvCevap.setText(sabit);
                }
            }
        });
        // Confirms the typed answer. Counters are adjusted around the timer's end handler, which
        // cancel() triggers, so each scored confirm changes the totals by exactly one correct or
        // one wrong.
        btntamam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    // Runs before the input check, so the countdown cannot expire while the answer
                    // is being scored; it is cancelled even when the input is empty.
                    progressAnimator.cancel();
                    // Only a non-empty answer is parsed and scored.
                    if (!tvCevap.getText().toString().trim().equals("")) {
                        // The keypad only produces digits, so both strings parse as ints; e.g.
                        // randoming "42" and typed "42" give z = 0.
                        int x = Integer.valueOf(randoming);
                        int y = Integer.valueOf(tvCevap.getText().toString());
                        int z = x - y;
                        if (z == 0) {
                            Float dogru = Float.valueOf((String) tvDogru.getText());
                            dogru = dogru + 1;
                            tvDogru.setText(Integer.toString(Math.round(dogru)));
                            // cancel() also ends the running timer, whose end handler counts a wrong answer
                            if (secilenRadio != 5) {
                                // Mode 5 never starts the animator, so no extra wrong was added
                                // and none is taken back.
                                Float yanlis = Float.valueOf((String) tvYanlis.getText());
                                yanlis = yanlis - 1;
                                tvYanlis.setText(Integer.toString(Math.round(yanlis)));
                            }
                            // Only a correct answer removes the question, from both lists at the
                            // same index to keep them aligned. A question answered wrongly stays
                            // and can be drawn again.
                            listetrk.remove(idx);
                            listeing.remove(idx);
                            tvKalanSoru.setText("" + listetrk.size());
                            tvCevap.setText("");
                            // Recomputes the score, then shows either the result screen or the
                            // next question.
                            procedure5();
                        } else {
                            // First undo the wrong counted by the end handler, then add this
                            // answer's own wrong. With a timer, W goes W to W+1 (handler) to W to
                            // W+1; without one, only the last step applies.
                            if (secilenRadio != 5) {
                                Float yanlis = Float.valueOf((String) tvYanlis.getText());
                                yanlis = yanlis - 1;
                                tvYanlis.setText(Integer.toString(Math.round(yanlis)));
                            }
                            Float yanlis = Float.valueOf((String) tvYanlis.getText());
                            yanlis = yanlis + 1;
                            tvYanlis.setText(Integer.toString(Math.round(yanlis)));
                            // The keypad stays locked until the new-question button, which
                            // procedure4 makes visible, is pressed.
                            butonlarpasif();
                            procedure4();
                            // Reveals the expected answer after the end handler's own update,
                            // leaving it on screen.
                            tvdcevap.setText(randoming);
                        }
                        // Colours the labels from the score just written for this answer.
                        renk();
                    }
            }
        });
        progressAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Each new timer unlocks the keypad and clears the previously revealed answer.
                butonlaraktif();
                tvdcevap.setText("");
            }

            // Runs on a real time-out and also when the confirm button calls cancel(). It counts
            // one wrong, reveals the answer, locks the keypad and offers the next question.
            @Override
            public void onAnimationEnd(Animator animation) {
                Float yanlis = Float.valueOf((String) tvYanlis.getText());
                yanlis = yanlis + 1;
                tvYanlis.setText(Integer.toString(Math.round(yanlis)));
                tvdcevap.setText(randoming);
                butonlarpasif();
                procedure4();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Requests a fresh interstitial after each one closes, so a later exit can show it again.
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }
    @Override
    public void onPause() {
        super.onPause();

    }


    @Override
    public void onResume() {

        super.onResume();
        // After the interstitial opened from the exit prompt closes, the activity resumes here and
        // moves on to the main screen instead of continuing the test.
        if (adShown == 1) {
            startActivity(new Intent(this, c_AnaEkran.class));
            finish();
        }

    }

    /**
     * Sets the score, restarts the timer and draws the next question. The score is 100 while there
     * are no wrong answers, which avoids 0/0 before any answer. Otherwise it is
     * round(100*D/(D+W)), e.g. 3 correct and 1 wrong give 75.
     */
    private void procedure(){
        // Compares text, so this branch needs the counter to read exactly "0".
        if(String.valueOf(0).equals(tvYanlis.getText().toString())){
            tvPuan.setText(String.valueOf(100));
            sureBaslat();
        }else{
            Float Dogru = Float.parseFloat(tvDogru.getText().toString());
            Float Yanlis = Float.parseFloat(tvYanlis.getText().toString());
            Float Toplam = Dogru+Yanlis;
            Float yuzde = (100*Dogru)/Toplam;
            Integer ySonuc = Math.round(yuzde);
            tvPuan.setText(Integer.toString(ySonuc));
            sureBaslat();
        }

        // Random index over the remaining answers; listeing must not be empty, which procedure3
        // checks before calling here. The same idx reads listetrk, which relies on the two lists
        // staying aligned.
        idx = new Random().nextInt(listeing.size());
        String soru = listetrk.get(idx);
        tvSoru.setText(soru.toString());
        randoming=listeing.get(idx);
    }

    /**
     * Duration grows by two seconds per setting, from 0 giving 2000 ms to 4 giving 10000 ms. With
     * 5 nothing starts, so no time-out is ever counted.
     */
    private void sureBaslat() {
        if(secilenRadio == 0){
            progressAnimator.setDuration(2000);
        }
        if(secilenRadio == 1){
            progressAnimator.setDuration(4000);
        }
        if(secilenRadio == 2){
            progressAnimator.setDuration(6000);
        }
        if(secilenRadio == 3){
            progressAnimator.setDuration(8000);
        }
        if(secilenRadio == 4){
            progressAnimator.setDuration(10000);
        }
        if(secilenRadio!=5){
            progressAnimator.start();
        }
    }

    /**
     * Moves on after an answer. When no questions remain it opens the result screen with the
     * correct count, wrong count and score as trimmed text extras; otherwise it draws another
     * question.
     */
    private void procedure3(){
        btnYeniSoru.setVisibility(View.INVISIBLE);
        if(listetrk.size()<1){
            Intent intent = new Intent(c_TesteBaslaSeceneksiz.this, c_SonEkran.class);
            intent.putExtra("DOGRU",tvDogru.getText().toString().trim());
            intent.putExtra("YANLIS",tvYanlis.getText().toString().trim());
            intent.putExtra("PUAN",tvPuan.getText().toString().trim());
            startActivity(intent);
        }else{
            procedure();
        }
    }

    /**
     * Called after a wrong answer or a time-out, so W is at least one and D+W is never zero. E.g.
     * 2 correct and 3 wrong give round(40.0) = 40.
     */
    private void procedure4(){
        btnYeniSoru.setVisibility(View.VISIBLE);
        Float Dogru = Float.parseFloat(tvDogru.getText().toString());
        Float Yanlis = Float.parseFloat(tvYanlis.getText().toString());
        Float Toplam = Dogru+Yanlis;
        Float yuzde = (100*Dogru)/Toplam;
        Integer ySonuc = Math.round(yuzde);
        tvPuan.setText(Integer.toString(ySonuc));
        // The listener is replaced on every call, so only one is attached at a time. Pressing it
        // unlocks the keypad, clears both answer fields and continues through procedure3 without
        // removing the missed question.
        btnYeniSoru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                butonlaraktif();
                tvdcevap.setText("");
                tvCevap.setText("");
                procedure3();
            }
        });
    }

    /**
     * Used after a correct answer, so D is at least one and the division is defined; e.g. 4
     * correct and 1 wrong give 80.
     */
    private void procedure5(){
        Float Dogru = Float.parseFloat(tvDogru.getText().toString());
        Float Yanlis = Float.parseFloat(tvYanlis.getText().toString());
        Float Toplam = Dogru+Yanlis;
        Float yuzde = (100*Dogru)/Toplam;
        Integer ySonuc = Math.round(yuzde);
        tvPuan.setText(Integer.toString(ySonuc));
        procedure3();
    }

    /**
     * Makes the digit, delete and confirm buttons non-clickable so touch taps are ignored while
     * the correct answer is shown.
     */
    private void butonlarpasif(){
        btn1.setClickable(false);
        btn2.setClickable(false);
        btn3.setClickable(false);
        btn4.setClickable(false);
        btn5.setClickable(false);
        btn6.setClickable(false);
        btn7.setClickable(false);
        btn8.setClickable(false);
        btn9.setClickable(false);
        btn0.setClickable(false);
        btnsil.setClickable(false);
        btntamam.setClickable(false);
    }

    /**
     * Reverses butonlarpasif. It is called when a timer starts and when the next question is
     * requested.
     */
    private void butonlaraktif(){
        btn1.setClickable(true);
        btn2.setClickable(true);
        btn3.setClickable(true);
        btn4.setClickable(true);
        btn5.setClickable(true);
        btn6.setClickable(true);
        btn7.setClickable(true);
        btn8.setClickable(true);
        btn9.setClickable(true);
        btn0.setClickable(true);
        btnsil.setClickable(true);
        btntamam.setClickable(true);
    }


    /**
     * The back key opens the same exit prompt as the on-screen back button. It returns true so the
     * default back handling does not finish the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder alert_ad = new AlertDialog.Builder(c_TesteBaslaSeceneksiz.this);
            alert_ad.setTitle("Testi bitirmeden çıkmak istiyor musunuz?");
            alert_ad.setPositiveButton("Evet",new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                        adShown = 1;
                    }else{
                        Intent intent = new Intent(c_TesteBaslaSeceneksiz.this, c_AnaEkran.class);
                        startActivity(intent);
                    }
                }
            });
            alert_ad.setNegativeButton("Hayır",new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            alert_ad.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Colours the remaining-count, score, correct and wrong views, each value with its label, by
     * score band. Bands are checked from the top down: 95 and up, 85, 75, 65, then below 65, so a
     * score of 80 falls to the 75 band.
     */
    private void renk() {
        // Reads the score back from tvPuan, so it must run after the score for this answer has
        // been written.
        float puanSayisi = Float.parseFloat(tvPuan.getText().toString());
        if (95f <= puanSayisi) {
            tvKalanSoru.setTextColor(Color.parseColor("#ff0000"));
            tvKalanSoruText.setTextColor(Color.parseColor("#ff0000"));
        } else if (95f <= puanSayisi) {
            tvKalanSoru.setTextColor(Color.parseColor("#00008b"));
            tvKalanSoruText.setTextColor(Color.parseColor("#00008b"));
        } else if (85f <= puanSayisi) {
            tvKalanSoru.setTextColor(Color.parseColor("#7f007f"));
            tvKalanSoruText.setTextColor(Color.parseColor("#7f007f"));
        } else if (75f <= puanSayisi) {
            tvKalanSoru.setTextColor(Color.parseColor("#007f00"));
            tvKalanSoruText.setTextColor(Color.parseColor("#007f00"));
        } else if (65f <= puanSayisi) {
            tvKalanSoru.setTextColor(Color.parseColor("#7f3f00"));
            tvKalanSoruText.setTextColor(Color.parseColor("#7f3f00"));
        } else {
            tvKalanSoru.setTextColor(Color.parseColor("#000000"));
            tvKalanSoruText.setTextColor(Color.parseColor("#000000"));
        }

        if (95f <= puanSayisi) {
            tvPuan.setTextColor(Color.parseColor("#ff0000"));
            tvPuanText.setTextColor(Color.parseColor("#ff0000"));
        } else if (95f <= puanSayisi) {
            tvPuan.setTextColor(Color.parseColor("#00008b"));
            tvPuanText.setTextColor(Color.parseColor("#00008b"));
        } else if (85f <= puanSayisi) {
            tvPuan.setTextColor(Color.parseColor("#7f007f"));
            tvPuanText.setTextColor(Color.parseColor("#7f007f"));
        } else if (75f <= puanSayisi) {
            tvPuan.setTextColor(Color.parseColor("#007f00"));
            tvPuanText.setTextColor(Color.parseColor("#007f00"));
        } else if (65f <= puanSayisi) {
            tvPuan.setTextColor(Color.parseColor("#7f3f00"));
            tvPuanText.setTextColor(Color.parseColor("#7f3f00"));
        } else {
            tvPuan.setTextColor(Color.parseColor("#000000"));
            tvPuanText.setTextColor(Color.parseColor("#000000"));
        }

        if (95f <= puanSayisi) {
            tvDogru.setTextColor(Color.parseColor("#ff0000"));
            tvDogruText.setTextColor(Color.parseColor("#ff0000"));
        } else if (95f <= puanSayisi) {
            tvDogru.setTextColor(Color.parseColor("#00008b"));
            tvDogruText.setTextColor(Color.parseColor("#00008b"));
        } else if (85f <= puanSayisi) {
            tvDogru.setTextColor(Color.parseColor("#7f007f"));
            tvDogruText.setTextColor(Color.parseColor("#7f007f"));
        } else if (75f <= puanSayisi) {
            tvDogru.setTextColor(Color.parseColor("#007f00"));
            tvDogruText.setTextColor(Color.parseColor("#007f00"));
        } else if (65f <= puanSayisi) {
            tvDogru.setTextColor(Color.parseColor("#7f3f00"));
            tvDogruText.setTextColor(Color.parseColor("#7f3f00"));
        } else {
            tvDogru.setTextColor(Color.parseColor("#000000"));
            tvDogruText.setTextColor(Color.parseColor("#000000"));
        }

        if (95f <= puanSayisi) {
            tvYanlis.setTextColor(Color.parseColor("#ff0000"));
            tvYanlisText.setTextColor(Color.parseColor("#ff0000"));
        } else if (95f <= puanSayisi) {
            tvYanlis.setTextColor(Color.parseColor("#00008b"));
            tvYanlisText.setTextColor(Color.parseColor("#00008b"));
        } else if (85f <= puanSayisi) {
            tvYanlis.setTextColor(Color.parseColor("#7f007f"));
            tvYanlisText.setTextColor(Color.parseColor("#7f007f"));
        } else if (75f <= puanSayisi) {
            tvYanlis.setTextColor(Color.parseColor("#007f00"));
            tvYanlisText.setTextColor(Color.parseColor("#007f00"));
        } else if (65f <= puanSayisi) {
            tvYanlis.setTextColor(Color.parseColor("#7f3f00"));
            tvYanlisText.setTextColor(Color.parseColor("#7f3f00"));
        } else {
            tvYanlis.setTextColor(Color.parseColor("#000000"));
            tvYanlisText.setTextColor(Color.parseColor("#000000"));
        }
    }

}
