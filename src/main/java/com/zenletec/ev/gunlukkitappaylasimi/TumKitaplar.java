/*
 * Shows every stored book by name in a list, with a banner ad and an interstitial ad around
 * leaving the screen. onCreate reads all rows from Database, splits each stored name at "--" to
 * get the display name, and fills two parallel arrays: names for the adapter and ids for the click
 * handler. Tapping a row opens TumKitaplarDetay with that row's id. The on-screen back button and
 * the hardware back key share one rule: if an interstitial is loaded, show it and set adShown, and
 * onResume later sends the user to AnaEkran; otherwise go to AnaEkran at once.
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

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class TumKitaplar extends AppCompatActivity {
	/**
	 * Created and loaded in onCreate, shown only on leaving the screen; its listener reloads it
	 * after each close so another back press can show a fresh ad.
	 */
	private InterstitialAd mInterstitialAd;
	/**
	 * Set to 1 when the interstitial is shown; onResume reads it so that coming back from the
	 * closed ad leads to AnaEkran instead of this list.
	 */
	int adShown=0;
	ListView lv;
	Button geri;
	String[] hpazartesitesi;
	String[] hsali;
	String[] hcarsamba;
	String[] hpersembe;
	String[] hcuma;
	String[] hcumartesi;
	String[] hpazar;
	ArrayAdapter<String> adapter;
	ArrayList<HashMap<String,String>> kitap_liste;
	String[] kitap_adlari;
	/**
	 * Display names by list position; the adapter is built over this array, so position i in the
	 * ListView is index i here.
	 */
	String[] listelencek_kitaplar;
	/**
	 * Book ids matched index for index with listelencek_kitaplar, so the click position picks the
	 * id of the tapped name.
	 */
	int[] listelencek_kitaplar_id;
	int id;
	int[] kitap_idler;
	String[] gun3;
	String[] ay3;
	String[] yil3;
	/**
	 * Starts at -1 and is pre-incremented once per book, so the first book lands at index 0 and
	 * the index always equals the loop counter c.
	 */
	int listedCount =-1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tum_kitaplar);
		getSupportActionBar().hide();
		/************************************************************************************************/
		//Admob
		mInterstitialAd = new InterstitialAd(TumKitaplar.this);
		mInterstitialAd.setAdUnitId(getString(R.string.app_gecis_id));
		// Requesting the interstitial here gives it time to load before the user presses back;
		// isLoaded() is false until it does.
		mInterstitialAd.loadAd(new AdRequest.Builder().build());
		MobileAds.initialize(this, getString(R.string.app_id));

		final AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest= new AdRequest.Builder().build();

		mAdView.loadAd(adRequest);
		/************************************************************************************************/
		geri=(Button)findViewById(R.id.btnGeri);

		/************************************************************************************/
		Database db=new Database(getApplicationContext());	
		//hepsini getir

		kitap_liste=db.kitaplar();

		for(int c=0;c<kitap_liste.size();c++){

			HashMap <String, String> map=db.kitapDetay(id);
			gun3=new String[kitap_liste.size()];
			ay3= new String[kitap_liste.size()];
			yil3= new String[kitap_liste.size()];
			hpazartesitesi= new String[kitap_liste.size()];
			hsali=new String[kitap_liste.size()];
			hcarsamba=new String[kitap_liste.size()];
			hpersembe=new String[kitap_liste.size()];
			hcuma=new String[kitap_liste.size()];
			hcumartesi=new String[kitap_liste.size()];
			hpazar=new String[kitap_liste.size()];
			gun3[c]=kitap_liste.get(c).get("igun"); 
			ay3[c]=kitap_liste.get(c).get("iay");
			yil3[c]=kitap_liste.get(c).get("iyil");
			hpazartesitesi[c]=kitap_liste.get(c).get("gpazartesi"); 
			hsali[c]=kitap_liste.get(c).get("gsali");
			hcarsamba[c]=kitap_liste.get(c).get("gcarsamba");
			hpersembe[c]=kitap_liste.get(c).get("gpersembe"); 
			hcuma[c]=kitap_liste.get(c).get("gcuma");
			hcumartesi[c]=kitap_liste.get(c).get("gcumartesi");
			hpazar[c]=kitap_liste.get(c).get("gpazar");
			Date a = new Date(); 
			SimpleDateFormat dt = new SimpleDateFormat("d");    

			SimpleDateFormat day = new SimpleDateFormat("EEEE");


			SimpleDateFormat mont = new SimpleDateFormat("M");
			String monthName=mont.format(a);

			SimpleDateFormat yr = new SimpleDateFormat("yyyy");   
			String year=yr.format(a);

			String curDay=dt.format(a);
		}

		// All four arrays are sized to the row count; with no books they are empty and the list
		// shows nothing.
		kitap_adlari=new String[kitap_liste.size()];
		kitap_idler=new int[kitap_liste.size()];

		listelencek_kitaplar=new String[kitap_liste.size()];
		listelencek_kitaplar_id=new int[kitap_liste.size()];


		for(int c=0;c<kitap_liste.size();c++){
			HashMap <String, String> map=db.kitapDetay(id);
			gun3=new String[kitap_liste.size()];
			ay3= new String[kitap_liste.size()];
			yil3= new String[kitap_liste.size()];
			hpazartesitesi= new String[kitap_liste.size()];
			hsali=new String[kitap_liste.size()];
			hcarsamba=new String[kitap_liste.size()];
			hpersembe=new String[kitap_liste.size()];
			hcuma=new String[kitap_liste.size()];
			hcumartesi=new String[kitap_liste.size()];
			hpazar=new String[kitap_liste.size()];
			gun3[c]=kitap_liste.get(c).get("igun"); 
			ay3[c]=kitap_liste.get(c).get("iay");
			yil3[c]=kitap_liste.get(c).get("iyil");
			hpazartesitesi[c]=kitap_liste.get(c).get("gpazartesi"); 
			hsali[c]=kitap_liste.get(c).get("gsali");
			hcarsamba[c]=kitap_liste.get(c).get("gcarsamba");
			hpersembe[c]=kitap_liste.get(c).get("gpersembe"); 
			hcuma[c]=kitap_liste.get(c).get("gcuma");
			hcumartesi[c]=kitap_liste.get(c).get("gcumartesi");
			hpazar[c]=kitap_liste.get(c).get("gpazar");
			Date a = new Date(); 
			SimpleDateFormat dt = new SimpleDateFormat("d");    

			SimpleDateFormat day = new SimpleDateFormat("EEEE");


			SimpleDateFormat mont = new SimpleDateFormat("M");
			String monthName=mont.format(a);

			SimpleDateFormat yr = new SimpleDateFormat("yyyy");   
			String year=yr.format(a);

			String curDay=dt.format(a);

			//kitap adı
			String kitapadlitemp=kitap_liste.get(c).get("kitap_adi");
			// Stored names may carry extra text after "--"; only the part before the first "--" is
			// shown, e.g. "Roman--x" becomes "Roman", and a name without "--" is kept whole.
			String[] kitapadlit=kitapadlitemp.split("--");
			kitap_adlari[c]=kitapadlit[0];
			//kitap id
			kitap_idler[c]=Integer.parseInt(kitap_liste.get(c).get("id"));

			listedCount++;//her yeni ekleme işleminde 1 arttırır

			listelencek_kitaplar[listedCount]=kitap_adlari[c];
			listelencek_kitaplar_id[listedCount]=kitap_idler[c];
			lv = (ListView)findViewById(R.id.lvbugunkudersler);
			// The adapter wraps the full-length array, so after the last iteration every slot
			// filled so far is listed.
			adapter = new ArrayAdapter<String>(this,R.layout.kitaplar_item,R.id.txKitapAdi,listelencek_kitaplar);

			lv.setAdapter(adapter);
			//Listview itemsine tıklanınca kitabın detay sayfasına gider
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
										int position, long id) {

					Intent i=new Intent(getApplicationContext(),TumKitaplarDetay.class);

					// Sends the id at the tapped position; TumKitaplarDetay reads it with
					// getIntExtra("id", 0).
					i.putExtra("id", listelencek_kitaplar_id[position]);

					startActivity (i);
				}
			});

		}
		geri.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mInterstitialAd.isLoaded()) {
					// Navigation is not done here: after the ad closes the activity resumes and
					// onResume moves on because adShown is 1.
					mInterstitialAd.show();
					adShown=1;

				} else {
					Intent geri=new Intent(TumKitaplar.this,AnaEkran.class);

					startActivity (geri);
					finish();
				}


			}
		});
		// Reloads after each close so isLoaded() can become true again for a later back press.
		mInterstitialAd.setAdListener(new AdListener(){
			@Override
			public void onAdClosed() {
				//Load the next interstitial
				mInterstitialAd.loadAd(new AdRequest.Builder().build());
			}
		});

	}


	@Override
	public void onPause()
	{
		super.onPause();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// True only after the interstitial was shown by the back button or back key; this screen
		// then hands off to AnaEkran and finishes.
		if(adShown==1){
			Intent geri=new Intent(TumKitaplar.this,AnaEkran.class);

			startActivity (geri);
			finish();
		}

	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		//Bu kodlar geri tuşuna basılınca harekete geçecek olayları tanımlıyor.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
				adShown=1;
			} else {
				Intent geri=new Intent(TumKitaplar.this,AnaEkran.class);
				startActivity (geri);
				finish();
			}
			// Returning true consumes the back key, so the default back handling does not also
			// close the activity.
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}



}
