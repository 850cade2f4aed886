/*
 * Runs a multiple-choice quiz over the 45 products from 2 x 2 to 10 x 10, with an optional
 * countdown per question and banner and interstitial ads. onCreate builds parallel lists of
 * remaining questions and answers, wires the buttons and the progress animator, and calls
 * procedure. procedure shows a random remaining question, puts its answer on a random button and
 * fills the other three buttons from the full answer list. A right pick removes that question from
 * both lists and moves on through procedure5 and procedure3. A wrong pick or an expired countdown
 * counts one wrong, marks the right button and waits for the next-question button that procedure4
 * sets up; correct and wrong counts and the score live only as text in their views, and once no
 * question is left procedure3 passes them to the result screen.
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

/**
 * All quiz progress is held in this activity's fields and in the text of its count views, and
 * onCreate rebuilds all of it, so a relaunch starts the quiz over.
 */
public class c_TesteBasla extends AppCompatActivity {

    int count= 1;
    /**
     * Set to 1 only after an exit dialog has shown an interstitial; onResume reads it to go to the
     * main screen once the ad has closed.
     */
    int returnToMenu = 0;
    /**
     * Timer option from the launching intent: sureBaslat maps 0 to 4 onto countdowns of 2 to 10
     * seconds, and 5 means no countdown, in which case the answer handlers also skip their
     * wrong-count offset.
     */
    int secilenRadio;
    TextToSpeech tts;
    String text;
    /**
     * Moves the progress bar from 0 to 100 as the countdown; its end callback is the place where a
     * timeout is counted as wrong.
     */
    ObjectAnimator progressAnimator;
    ProgressBar progressBarAnimation;
    SharedPreferences preferences;
    TextView tvSoru, tvKalanSoru,tvKalanSoruText, tvDogru, tvDogruText, tvYanlis, tvYanlisText, tvPuan, tvPuanText;
    Button btnA, btnB, btnC, btnD, btnYeniSoru, btnTekrarBaslat, btnGeri;
    /**
     * Index of the current question in listetrk and of its answer in listeing; procedure sets it
     * and the answer handlers use it to remove that pair.
     */
    int idx;
    List<String> soruListesi;
    List<String> cevapListesi;
    private InterstitialAd mInterstitialAd;
    private Bundle savedInstanceState;
    /**
     * Label of the button that holds the right answer. It is compared with ==, which matches here
     * because its only assignment takes it from DogruCevap, whose elements are the same literals
     * the comparisons use.
     */
    String randomdgr;
    /**
     * The four labels "1" to "4" stand for btnA to btnD in that order.
     */
    String DogruCevap[] = {"1", "2", "3", "4"};//Buton Adları
    /**
     * Questions not yet answered correctly. It starts with every question and loses one per right
     * answer, so its size is the remaining count and reaching zero ends the test.
     */
    ArrayList<String> listetrk = new ArrayList<String>();
    /**
     * Every answer, never shrunk; wrong options are drawn from here. It holds repeated values such
     * as "12", so two buttons can get the same text and procedure then draws again.
     */
    ArrayList<String> listeingHepsi = new ArrayList<String>();
    /**
     * Answers of the remaining questions, kept index-aligned with listetrk by removing from both
     * at the same idx.
     */
    ArrayList<String> listeing = new ArrayList<String>();
    /**
     * Copies of all questions; the size of Liste1 sets the first remaining count and the
     * minimum-size check.
     */
    ArrayList<String> Liste1 = new ArrayList<String>();
    ArrayList<String> Liste2 = new ArrayList<String>();
    SharedPreferences.Editor editor = null;

    /**
     * Sets up ads, views and the exit dialog, fills the lists, shows the first question, then
     * attaches the answer, animator and ad listeners. Score and counts start from the "0" text
     * written here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_c_teste_basla);
        getSupportActionBar().hide();//Üstteki ActionBarı gizler
        //Reklam Kuruluma Başlangıç
        MobileAds.initialize(this, getString(R.string.app_unit_id_carpim));
        // The banner is requested once here; the interstitial is loaded now so it may already be
        // ready when the user confirms leaving.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.app_gecis_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        //Reklam Kurulum Bitiş
        progressBarAnimation = (ProgressBar)findViewById(R.id.progressBarAnim);
        // Not started here; sureBaslat sets the duration and starts it for each question.
        progressAnimator = ObjectAnimator.ofInt(progressBarAnimation, "progress", 0, 100);//0 başlangıç 100 bitiş değeridir.

        Intent b = getIntent();
        Bundle extras = b.getExtras();//Intentten gelen seçili radiobuton değeri
        // The launching intent must carry SecilenRadio; the restart dialog passes the same value
        // on, so a new run keeps the chosen timer.
        secilenRadio = extras.getInt("SecilenRadio");
        btnA =(Button) findViewById(R.id.btnA);
        btnB =(Button) findViewById(R.id.btnB);
        btnC =(Button) findViewById(R.id.btnC);
        btnD =(Button) findViewById(R.id.btnD);

        btnTekrarBaslat = findViewById(R.id.btnTekrarBaslat);
        btnGeri = findViewById(R.id.btnGeri);

        btnYeniSoru =(Button) findViewById(R.id.btnyenisoru);


        tvSoru =(TextView) findViewById(R.id.tvSoru);
        tvKalanSoru =(TextView) findViewById(R.id.tvKalanSoru);
        tvKalanSoruText =(TextView) findViewById(R.id.tvKalanSoruText);
        tvDogru =(TextView) findViewById(R.id.tvDogru);
        tvDogruText =(TextView) findViewById(R.id.tvDogruText);
        tvYanlis =(TextView) findViewById(R.id.tvYanlis);
        tvYanlisText =(TextView) findViewById(R.id.tvYanlisText);
        tvPuan =(TextView) findViewById(R.id.tvPuan);
        tvPuanText=(TextView) findViewById(R.id.tvPuanText);


        //Testten çıkarken onay mesajı
        btnGeri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving mid-test needs a confirmation; the dialog does not pause the countdown.
                AlertDialog.Builder builder = new AlertDialog.Builder(c_TesteBasla.this);
                builder.setTitle("Testi bitirmeden çıkmak istiyor musunuz?");//Mesaj Başlığı

                builder.setPositiveButton("Evet", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With an ad ready, the ad is shown first and returnToMenu notes that the
                        // main screen is still owed, to be opened by onResume after the ad closes;
                        // otherwise the main screen opens at once.
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                            returnToMenu = 1;
                        }else {
                            Intent intent = new Intent(c_TesteBasla.this, c_AnaEkran.class);
                            startActivity(intent);
                        }
                    }//Seçenek 1 (Pozitif)
                });
                // Declining only closes the dialog; the quiz and any running countdown go on.
                builder.setNegativeButton("Hayır", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                    //Seçenek 2 (Negatif)
                });
                builder.show();//Mesajı Göster
            }
        });

        // Every later count and score is parsed back from these views with Float.parseFloat, so
        // they must only ever hold plain numbers.
        tvDogru.setText(Integer.toString(0));
        tvYanlis.setText(Integer.toString(0));

        // Questions and answers are parallel lists: the answer at index i belongs to the question
        // at index i, e.g. index 9 is "3 x 3" with "9".
        soruListesi = Arrays.asList(
                "2 x 2",
                "2 x 3",
                "2 x 4",
                "2 x 5",
                "2 x 6",
                "2 x 7",
                "2 x 8",
                "2 x 9",
                "2 x 10",
                "3 x 3",
                "3 x 4",
                "3 x 5",
                "3 x 6",
                "3 x 7",
                "3 x 8",
                "3 x 9",
                "3 x 10",
                "4 x 4",
                "4 x 5",
                "4 x 6",
                "4 x 7",
                "4 x 8",
                "4 x 9",
                "4 x 10",
                "5 x 5",
                "5 x 6",
                "5 x 7",
                "5 x 8",
                "5 x 9",
                "5 x 10",
                "6 x 6",
                "6 x 7",
                "6 x 8",
                "6 x 9",
                "6 x 10",
                "7 x 7",
                "7 x 8",
                "7 x 9",
                "7 x 10",
                "8 x 8",
                "8 x 9",
                "8 x 10",
                "9 x 9",
                "9 x 10",
                "10 x 10"
        );
        for(int i = 0 ; i < soruListesi.size() ; i++){
            Liste1.add(soruListesi.get(i));
            Liste2.add(soruListesi.get(i));
        }
        // Shows the starting number of questions still to answer, 45 for this list.
        tvKalanSoru.setText(Integer.toString(Liste1.size()));

        // The next-question button stays hidden until a wrong answer or a timeout reveals the
        // right one.
        btnYeniSoru.setVisibility(View.INVISIBLE);//buton görünmez olur

        // With fewer than five questions the test does not start: a short message is shown and the
        // main screen replaces this one.
        if(5 > Liste1.size()) {
            Toast.makeText(this,"Testi başlatabilmek için en az beş kelime ekleyiniz",Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(this,c_AnaEkran.class);
            startActivity(intent);
            finish();
        } else{


        // Arrays.asList returns a fixed-size list, so the questions are copied into an ArrayList
        // the answer handlers can remove from.
        for(int i = 0; i < soruListesi.size(); i++){

            listetrk.add(soruListesi.get(i));//kopyalama
        }
        cevapListesi = Arrays.asList(
                "4",
                "6",
                "8",
                "10",
                "12",
                "14",
                "16",
                "18",
                "20",
                "9",
                "12",
                "15",
                "18",
                "21",
                "24",
                "27",
                "30",
                "16",
                "20",
                "24",
                "28",
                "32",
                "36",
                "40",
                "25",
                "30",
                "35",
                "40",
                "45",
                "50",
                "36",
                "42",
                "48",
                "54",
                "60",
                "49",
                "56",
                "63",
                "70",
                "64",
                "72",
                "80",
                "81",
                "90",
                "100"
        );
        // Both answer lists are filled in question order: listeing later shrinks together with
        // listetrk, while listeingHepsi stays whole as the pool of wrong options.
        for (int i = 0; i < cevapListesi.size(); i++){
            listeingHepsi.add(cevapListesi.get(i));
            listeing.add(cevapListesi.get(i));}
        // Shows the first question and, unless the timer is off, starts its countdown.
        procedure();




        //tekrarbaşlatma
        btnTekrarBaslat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restarting also needs a confirmation so a stray tap does not erase the current
                // counts.
                AlertDialog.Builder builder = new AlertDialog.Builder(c_TesteBasla.this);
                builder.setTitle("Test yeniden başlatılsın mı?");//Mesaj Başlığı

                builder.setPositiveButton("Evet", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Relaunches this activity with the same SecilenRadio and finishes the
                        // current one, so lists, counts and score all start fresh.
                        Intent intent = new Intent(c_TesteBasla.this, c_TesteBasla.class);
                        intent.putExtra("SecilenRadio",secilenRadio);
                        startActivity(intent);
                        finish();
                    }//Seçenek 1 (Pozitif)
                });
                builder.setNegativeButton("Hayır", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                    //Seçenek 2 (Negatif)
                });
                builder.show();//Mesajı Göster
            }
        });
    }

        // Answer handler for btnA; btnB, btnC and btnD repeat the same steps for their own labels.
        btnA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling a running animator also calls onAnimationEnd, which adds one wrong;
                // this subtraction offsets that. Example for a wrong click with 2 wrong: offset
                // gives 1, the end callback gives 2, the wrong branch gives 3. With no countdown
                // the animator is not running, so nothing is subtracted.
                if (secilenRadio != 5) {
                    Float b = Float.valueOf((String) tvYanlis.getText());
                    tvYanlis.setText(Integer.toString((int) (b - 1)));
                }
                // Stops the countdown so the time left cannot count this question again; through
                // the end callback it also reveals the right button and runs procedure4 before the
                // branch below runs.
                progressAnimator.cancel();

                if (btnA.getText() != "") {
                    // Right answer: one more correct, the question and its answer leave both lists
                    // at the same idx so they stay aligned, the remaining count updates, and
                    // procedure5 rescores, clears the button colours and moves on.
                    if (randomdgr == "1") {
                        Float a = Float.valueOf((String) tvDogru.getText());
                        tvDogru.setText(Integer.toString((int) (a + 1)));
                        //doğru cevaplarda listeden sildiriyoruz
                        listetrk.remove(idx);
                        listeing.remove(idx);

                        tvKalanSoru.setText("" + listetrk.size());



                        procedure5();
                    } else {
                        // Wrong answer: one more wrong, this button is marked wrong and the one
                        // named by randomdgr is marked right, all four options are locked, and
                        // procedure4 rescores and shows the next-question button.
                        Float b = Float.valueOf((String) tvYanlis.getText());
                        tvYanlis.setText(Integer.toString((int) (b + 1)));

                        btnA.setBackgroundResource(R.drawable.buton_yanlis);

                        if (randomdgr == "2") {
                            btnB.setBackgroundResource(R.drawable.buton_dogru);
                            btnB.setTextColor(Color.WHITE);
                        }
                        if (randomdgr == "3") {
                            btnC.setBackgroundResource(R.drawable.buton_dogru);
                            btnC.setTextColor(Color.WHITE);
                        }
                        if (randomdgr == "4") {
                            btnD.setBackgroundResource(R.drawable.buton_dogru);
                            btnD.setTextColor(Color.WHITE);
                        }
                        btnA.setTextColor(Color.WHITE);
                        butonlarpasif();
                        procedure4();
                    }
                }
                // Recolours the counts by the score just written to tvPuan.
                renk();
            }
        });

        // Same flow as btnA, with "2" as the winning label; here the recolour call sits inside the
        // check on the button text.
        btnB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offsets the wrong count that the cancelled countdown's end callback adds.
                if (secilenRadio != 5) {
                    Float b = Float.valueOf((String) tvYanlis.getText());
                    tvYanlis.setText(Integer.toString((int) (b - 1)));
                }
                progressAnimator.cancel();

                if(btnB.getText() != ""){
                    if (randomdgr == "2") {
                        Float a = Float.valueOf((String) tvDogru.getText());
                        tvDogru.setText(Integer.toString((int) (a + 1)));
                        //Doğru cevaplarda lsteden sildiriyoruz
                        listetrk.remove(idx);
                        listeing.remove(idx);
                        tvKalanSoru.setText(""+listetrk.size());
                        procedure5();
                    }
                    else{//Yanlış
                        Float b = Float.valueOf((String) tvYanlis.getText());
                        tvYanlis.setText(Integer.toString((int)(b + 1)));

                        btnB.setBackgroundResource(R.drawable.buton_yanlis);

                        if(randomdgr== "1"){
                            btnA.setBackgroundResource(R.drawable.buton_dogru);
                            btnA.setTextColor(Color.WHITE);
                        }
                        if(randomdgr=="3"){
                            btnC.setBackgroundResource(R.drawable.buton_dogru);
                            btnC.setTextColor(Color.WHITE);
                        }
                        if(randomdgr=="4"){
                            btnD.setBackgroundResource(R.drawable.buton_dogru);
                            btnD.setTextColor(Color.WHITE);
                        }
                        btnB.setTextColor(Color.WHITE);
                        butonlarpasif();
                        procedure4();
                    }
                    renk();
                }
            }
        });

        // Same flow as btnA, with "3" as the winning label.
        btnC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (secilenRadio != 5) {
                    Float b = Float.valueOf((String) tvYanlis.getText());
                    tvYanlis.setText(Integer.toString((int) (b - 1)));
                }
                progressAnimator.cancel();

                if(btnC.getText() != ""){
                    if(randomdgr == "3"){
                        Float a = Float.valueOf((String) tvDogru.getText());
                        tvDogru.setText(Integer.toString((int)(a + 1)));
                        //Doğru cevaplarda listeden sildiriyoruz
                        listetrk.remove(idx);
                        listeing.remove(idx);
                        tvKalanSoru.setText(""+listetrk.size());
                        procedure5();
                    }else{//Yanlış
                        Float b = Float.valueOf((String) tvYanlis.getText());
                        tvYanlis.setText(Integer.toString((int)(b + 1)));

                        btnC.setBackgroundResource(R.drawable.buton_yanlis);

                        if(randomdgr== "2"){
                            btnB.setBackgroundResource(R.drawable.buton_dogru);
                            btnB.setTextColor(Color.WHITE);
                        }
                        if(randomdgr=="1"){
                            btnA.setBackgroundResource(R.drawable.buton_dogru);
                            btnA.setTextColor(Color.WHITE);
                        }
                        if(randomdgr=="4"){
                            btnD.setBackgroundResource(R.drawable.buton_dogru);
                            btnD.setTextColor(Color.WHITE);
                        }
                        btnC.setTextColor(Color.WHITE);
                        butonlarpasif();
                        procedure4();
                    }renk();
                }
            }
        });

        // Same flow as btnA, with "4" as the winning label.
        btnD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (secilenRadio != 5) {
                    Float b = Float.valueOf((String) tvYanlis.getText());
                    tvYanlis.setText(Integer.toString((int) (b - 1)));
                }
                progressAnimator.cancel();

                if(btnD.getText() != ""){
                    if (randomdgr == "4") {
                        Float a = Float.valueOf((String) tvDogru.getText());
                        tvDogru.setText(Integer.toString((int) (a + 1)));
                        //Doğru cevaplarda listeden sildiriyoruz

                        listetrk.remove(idx);
                        listeing.remove(idx);

                        tvKalanSoru.setText("" + listetrk.size());
                        procedure5();
                    }
                    else{//Yanlış
                        Float b = Float.valueOf((String) tvYanlis.getText());
                        tvYanlis.setText(Integer.toString((int)(b + 1)));

                        btnD.setBackgroundResource(R.drawable.buton_yanlis);

                        if (randomdgr == "2") {
                            btnB.setBackgroundResource(R.drawable.buton_dogru);
                            btnB.setTextColor(Color.WHITE);
                        }
                        if(randomdgr=="3"){
                            btnC.setBackgroundResource(R.drawable.buton_dogru);
                            btnC.setTextColor(Color.WHITE);
                        }
                        if(randomdgr=="1"){
                            btnA.setBackgroundResource(R.drawable.buton_dogru);
                            btnA.setTextColor(Color.WHITE);
                        }
                        btnD.setTextColor(Color.WHITE);
                        butonlarpasif();
                        procedure4();
                    }
                }
                renk();
            }
        });


        progressAnimator.addListener(new Animator.AnimatorListener() {
            // Each new countdown unlocks the options that were locked after the previous answer.
            @Override
            public void onAnimationStart(Animator animation) {
                // Buttonları aktif et
                butonlaraktif();
            }
            // Runs on timeout and also when a click cancels a running countdown. On timeout it
            // counts one wrong, marks the right button, locks the options and hands over to
            // procedure4; when a click cancelled the countdown, the handler has already subtracted
            // one to balance this increment.
            @Override
            public void onAnimationEnd(Animator animation) {
                Float b = Float.valueOf((String) tvYanlis.getText());
                tvYanlis.setText(Integer.toString((int) (b + 1)));

                if (randomdgr == "1") {
                    btnA.setBackgroundResource(R.drawable.buton_dogru);
                    btnA.setTextColor(Color.WHITE);
                }
                if (randomdgr == "2") {
                    btnB.setBackgroundResource(R.drawable.buton_dogru);
                    btnB.setTextColor(Color.WHITE);
                }
                if (randomdgr == "3") {
                    btnC.setBackgroundResource(R.drawable.buton_dogru);
                    btnC.setTextColor(Color.WHITE);
                }
                if (randomdgr == "4") {
                    btnD.setBackgroundResource(R.drawable.buton_dogru);
                    btnD.setTextColor(Color.WHITE);
                }
                butonlarpasif();
                procedure4();
            }
            // Nothing to do here, because onAnimationEnd follows a cancel and does the work.
            @Override
            public void onAnimationCancel(Animator animation) {
            }
            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        //reklam tepki verecek
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Reklam kapandığında yenisi yüklenir
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        }
        );

    }


    @Override
    public void onPause()
    {
        super.onPause();
    }

    /**
     * Also runs when an interstitial closes; with returnToMenu set it opens the main screen and
     * finishes this one, so the quiz is not resumed behind the ad.
     */
    @Override
    public void onResume(){

        super.onResume();
        //reklam kapandıktan sonra ana ekrana dönülür
        if (returnToMenu == 1){
            startActivity(new Intent(this, c_AnaEkran.class));
            finish();
        }
    }

    /**
     * Rescores, starts the countdown and draws a new question with four distinct options. listetrk
     * must not be empty when this is called; procedure3 checks that before calling it.
     */
    private void procedure(){

        // With no wrong answers the score is 100, even at 0 correct, which avoids 0/0; otherwise
        // it is correct*100/(correct+wrong), rounded, e.g. 3 correct and 1 wrong give 75.
        if (tvYanlis.getText().toString().equals(String.valueOf(0))){
            tvPuan.setText(String.valueOf(100));
            sureBaslat();
        }else{
            float a = Float.parseFloat(tvDogru.getText().toString());
            Float b = a*100/(a+Float.parseFloat(tvYanlis.getText().toString()));
            Integer d = Math.round(b);
            tvPuan.setText((Integer.toString(d)));
            sureBaslat();
        }

        // Each pass draws a new question, a new right button and new wrong options, and the loop
        // repeats until all four button texts differ.
        do{

            btnA.setText("");
            btnB.setText("");
            btnC.setText("");
            btnD.setText("");

            //Liste de olan sorulardan rastgele indeksi bir soru üretimi
            Random q = new Random();
            // listeing and listetrk have the same size, so this index is valid in both.
            int k = q.nextInt(listeing.size());
            idx = k;

            String s = listetrk.get(k);
            tvSoru.setText(s.toString());//Rastgele üretilen sorunun Textview yazdırılması


            // The answer comes from the same index as the question, which relies on the two lists
            // being aligned.
            String sc = listeing.get(idx);
            randomdgr = DogruCevap[new Random().nextInt(DogruCevap.length)];//Doğru cevabın buton rastgele atama

            if(randomdgr == "1"){//Doğru cevabın seçilen butona yazılması
                btnA.setText(sc.toString());

            }if (randomdgr == "2"){
                btnB.setText(sc.toString());

            }if(randomdgr == "3"){
                btnC.setText(sc.toString());

            }if(randomdgr == "4"){
                btnD.setText(sc.toString());
            }

            //Boş kalan butonlara rastgele yanlış cevaplar belirleme
            if(btnA.getText()==""){
                // Wrong options come from every answer, including those of solved questions and
                // possibly the right answer itself; the while condition rejects any repeat and
                // draws again.
                int y = new Random().nextInt(listeingHepsi.size());
                String sy = listeingHepsi.get(y);//Rastgele üretilen yanlış cevap
                btnA.setText(sy.toString());
            }
            if(btnB.getText()==""){
                int z = new Random().nextInt(listeingHepsi.size());
                String sz = listeingHepsi.get(z);//Rastgele üretilen yanlış cevap
                btnB.setText(sz.toString());
            }
            if(btnC.getText()==""){
                int p = new Random().nextInt(listeingHepsi.size());
                String sp = listeingHepsi.get(p);//Rastgele üretilen yanlış cevap
                btnC.setText(sp.toString());
            }

            if(btnD.getText()==""){
                int t = new Random().nextInt(listeingHepsi.size());
                String st= listeingHepsi.get(t);//Rastgele üretilen yanlış cevap
                btnD.setText(st.toString());
            }

        }
        //Aynı cevap birden fazla butonda varsa şıklar yeniden üretilir
        while(btnA.getText().equals(btnB.getText()) ||
                btnA.getText().equals(btnC.getText()) ||
                btnA.getText().equals(btnD.getText()) ||
                btnB.getText().equals(btnC.getText()) ||
                btnB.getText().equals(btnD.getText()) ||
                btnC.getText().equals(btnD.getText())
        );

    }

    /**
     * Turns secilenRadio into a countdown length: 0 gives 2000 ms and each step up adds 2000 ms,
     * up to 10000 ms at 4.
     */
    private void sureBaslat(){
        if(secilenRadio == 0)
        {
            progressAnimator.setDuration(2000);//2 saniye
        }
        if(secilenRadio == 1)
        {
            progressAnimator.setDuration(4000);//4 saniye
        }
        if(secilenRadio == 2)
        {
            progressAnimator.setDuration(6000);//6 saniye
        }
        if(secilenRadio == 3)
        {
            progressAnimator.setDuration(8000);//8 saniye
        }
        if (secilenRadio == 4) {
            progressAnimator.setDuration(10000);//10 saniye
        }
        // 5 means no countdown at all, so questions wait for a click; any other value not listed
        // above starts with the duration the animator already has.
        if(secilenRadio != 5){
            progressAnimator.start();//Belirlenen sürenin başlamasını sağlıyor
        }
    }

    /**
     * Hides the next-question button, then either ends the test or draws the next question.
     */
    private void procedure3(){//btnYeni soruya ait veriler
        btnYeniSoru.setVisibility(View.INVISIBLE);
        if (listetrk.size() < new Integer(1)){//Soru kalmadığında sonuç ekranı
            // The result screen gets the correct count, wrong count and score as trimmed strings
            // under DOGRU, YANLIS and PUAN.
            Intent intent = new Intent(c_TesteBasla.this, c_SonEkran.class);

            intent.putExtra("DOGRU",tvDogru.getText().toString().trim());
            intent.putExtra("YANLIS",tvYanlis.getText().toString().trim());
            intent.putExtra("PUAN", tvPuan.getText().toString().trim());
            startActivity(intent);
        }
            else
        {
            procedure();//Soru kaldıysa yeni soru ekrana yazdırılacak
        }
    }

    /**
     * Entered after a wrong answer or timeout: rescores, shows the next-question button and sets
     * its action.
     */
    private void procedure4(){
        btnYeniSoru.setVisibility(View.VISIBLE);

        float a = Float.parseFloat(tvDogru.getText().toString());
        // Wrong was just incremented, so the divisor is at least 1 here; e.g. 2 correct and 2
        // wrong give 50.
        Float b = a*100/(a+Float.parseFloat(tvYanlis.getText().toString()));
        Integer d = Math.round(b);
        tvPuan.setText((Integer.toString(d)));//Puan Hesaplama.Kaç tane doğru olduğuna göre
        // Setting the listener again replaces the previous one, so one click runs it once: the
        // options get their normal look back, are unlocked, and procedure3 moves on.
        btnYeniSoru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                btnA.setBackgroundResource(R.drawable.secenek_buton_arkaplan);
                btnB.setBackgroundResource(R.drawable.secenek_buton_arkaplan);
                btnC.setBackgroundResource(R.drawable.secenek_buton_arkaplan);
                btnD.setBackgroundResource(R.drawable.secenek_buton_arkaplan);

                btnA.setTextColor(Color.parseColor("#0E103D"));
                btnB.setTextColor(Color.parseColor("#0E103D"));
                btnC.setTextColor(Color.parseColor("#0E103D"));
                btnD.setTextColor(Color.parseColor("#0E103D"));
                butonlaraktif();
                procedure3();
            }
        });
    }

    /**
     * Entered after a right answer: rescores, clears any right or wrong colours and moves on
     * through procedure3.
     */
    private void procedure5(){//sonraki güncel sonuçlar


        // Correct was just incremented, so correct is at least 1 and the division cannot be 0/0;
        // e.g. 4 correct and 1 wrong give 80.
        float a = Float.parseFloat(tvDogru.getText().toString());
        Float b = a*100/(a+Float.parseFloat(tvYanlis.getText().toString()));
        Integer d = Math.round(b);
        tvPuan.setText((Integer.toString(d)));//Puan Hesaplama.Kaç tane doğru olduğuna göre

        //Doğru ve Yanlış Buton Arkaplanının Değişiminin Sıfırlanması
        btnA.setBackgroundResource(R.drawable.secenek_buton_arkaplan);
        btnB.setBackgroundResource(R.drawable.secenek_buton_arkaplan);
        btnC.setBackgroundResource(R.drawable.secenek_buton_arkaplan);
        btnD.setBackgroundResource(R.drawable.secenek_buton_arkaplan);

        btnA.setTextColor(Color.parseColor("#0E103D"));
        btnB.setTextColor(Color.parseColor("#0E103D"));
        btnC.setTextColor(Color.parseColor("#0E103D"));
        btnD.setTextColor(Color.parseColor("#0E103D"));

        procedure3();//tekrar eden procedureler
    }

    //Şıklar Aktif Pasif
    private void butonlarpasif(){
        // Locks the options once the right answer is shown, so no second answer can be counted for
        // the same question; a new countdown or the next-question button unlocks them.
        btnA.setClickable(false);
        btnB.setClickable(false);
        btnC.setClickable(false);
        btnD.setClickable(false);
    }

    private void butonlaraktif(){
        // Unlocks the options; called when a countdown starts and when the next-question button is
        // pressed.
        btnA.setClickable(true);
        btnB.setClickable(true);
        btnC.setClickable(true);
        btnD.setClickable(true);
    }

    //Geri basıldığında çıkış onayı sorulur
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Check if the keycode is the back button.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            // The back key shows the same confirmation as btnGeri, including the ad-then-menu
            // path.
            AlertDialog.Builder builder = new AlertDialog.Builder(c_TesteBasla.this);
            builder.setTitle("Testi bitirmeden çıkmak istiyor musunuz?");//Mesaj Başlığı

            builder.setPositiveButton("Evet", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                        returnToMenu = 1;
                    }else {
                        Intent intent = new Intent(c_TesteBasla.this, c_AnaEkran.class);
                        startActivity(intent);
                    }
                }//Seçenek 1 (Pozitif)
            });
            builder.setNegativeButton("Hayır", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
                //Seçenek 2 (Negatif)
            });
            builder.show();//Mesajı Göster
            // Returning true consumes the back press, so the activity is not closed behind the
            // dialog.
            return true;
        }
        // Other keys keep their default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Colours the remaining, score, correct and wrong counts and their labels by the score in
     * tvPuan. Bands start at 95, 85, 75 and 65, and lower scores get the last colour; e.g. 80
     * fails the 95 and 85 tests and takes the 75 band.
     */
    private void renk() {

        float a = Float.parseFloat(tvPuan.getText().toString());

        if (95 <= a){
            tvKalanSoru.setTextColor(Color.parseColor("#ff0000"));
            tvKalanSoruText.setTextColor(Color.parseColor("#ff0000"));
        }
        else if (95 <= a){
            tvKalanSoru.setTextColor(Color.parseColor("#00008b"));
            tvKalanSoruText.setTextColor(Color.parseColor("#00008b"));
        }
        else if (85 <= a){
            tvKalanSoru.setTextColor(Color.parseColor("#7f007f"));
            tvKalanSoruText.setTextColor(Color.parseColor("#7f007f"));
        }
        else if (75 <= a){
            tvKalanSoru.setTextColor(Color.parseColor("#007f00"));
            tvKalanSoruText.setTextColor(Color.parseColor("#007f00"));
        }
        else if (65 <= a){
            tvKalanSoru.setTextColor(Color.parseColor("#7f3f00"));
            tvKalanSoruText.setTextColor(Color.parseColor("#7f3f00"));
        }else{
            tvKalanSoru.setTextColor(Color.parseColor("#000000"));
            tvKalanSoruText.setTextColor(Color.parseColor("#000000"));
        }

        // Same bands applied to the score and its label.
        if (95 <= a){
            tvPuan.setTextColor(Color.parseColor("#ff0000"));
            tvPuanText.setTextColor(Color.parseColor("#ff0000"));

        }
        else if (95 <= a){
            tvPuan.setTextColor(Color.parseColor("#00008b"));
            tvPuanText.setTextColor(Color.parseColor("#00008b"));
        }
        else if (85 <= a){
            tvPuan.setTextColor(Color.parseColor("#7f007f"));
            tvPuanText.setTextColor(Color.parseColor("#7f007f"));
        }
        else if (75 <= a){
            tvPuan.setTextColor(Color.parseColor("#007f00"));
            tvPuanText.setTextColor(Color.parseColor("#007f00"));
        }
        else if (65 <= a){
            tvPuan.setTextColor(Color.parseColor("#7f3f00"));
            tvPuanText.setTextColor(Color.parseColor("#7f3f00"));
        }else{
            tvPuan.setTextColor(Color.parseColor("#000000"));
            tvPuanText.setTextColor(Color.parseColor("#000000"));
        }

        // Same bands applied to the correct count and its label.
        if (95 <= a){
            tvDogru.setTextColor(Color.parseColor("#ff0000"));
            tvDogruText.setTextColor(Color.parseColor("#ff0000"));
        }
        else if (95 <= a){
            tvDogru.setTextColor(Color.parseColor("#00008b"));
            tvDogruText.setTextColor(Color.parseColor("#00008b"));
        }
        else if (85 <= a){
            tvDogru.setTextColor(Color.parseColor("#7f007f"));
            tvDogruText.setTextColor(Color.parseColor("#7f007f"));
        }
        else if (75 <= a){
            tvDogru.setTextColor(Color.parseColor("#007f00"));
            tvDogruText.setTextColor(Color.parseColor("#007f00"));
        }
        else if (65 <= a){
            tvDogru.setTextColor(Color.parseColor("#7f3f00"));
            tvDogruText.setTextColor(Color.parseColor("#7f3f00"));
        }else{
            tvDogru.setTextColor(Color.parseColor("#000000"));
            tvDogruText.setTextColor(Color.parseColor("#000000"));
        }

        // Same bands applied to the wrong count and its label.
        if (95 <= a){
            tvYanlis.setTextColor(Color.parseColor("#ff0000"));
            tvYanlisText.setTextColor(Color.parseColor("#ff0000"));
        }
        else if (95 <= a){
            tvYanlis.setTextColor(Color.parseColor("#00008b"));
            tvYanlisText.setTextColor(Color.parseColor("#00008b"));
        }
        else if (85 <= a){
            tvYanlis.setTextColor(Color.parseColor("#7f007f"));
            tvYanlisText.setTextColor(Color.parseColor("#7f007f"));
        }
        else if (75 <= a){
            tvYanlis.setTextColor(Color.parseColor("#007f00"));
            tvYanlisText.setTextColor(Color.parseColor("#007f00"));
        }
        else if (65 <= a){
            tvYanlis.setTextColor(Color.parseColor("#7f3f00"));
            tvYanlisText.setTextColor(Color.parseColor("#7f3f00"));
        }else{
            tvYanlis.setTextColor(Color.parseColor("#000000"));
            tvYanlisText.setTextColor(Color.parseColor("#000000"));
        }
    }
}
