/*
 * Shows one book's reading state and records progress. The book id comes from the intent, and the
 * record is read from Database: name, first and last page, start and end dates, and seven weekday
 * flags. onCreate counts the days between the two dates and splits them into per-weekday counts,
 * handing leftover days out from today's weekday onward. It then sums the counts of the enabled
 * weekdays and derives a page value from that sum. The button checks the entered page against the
 * first and last page and asks for confirmation. On confirm it stores the next page and tomorrow's
 * date as the new start, adds the pages read to a running total in default SharedPreferences under
 * "text11", and reopens TumKitaplar.
 */
package com.zenletec.ev.gunlukkitappaylasimi;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class TumKitaplarDetay extends AppCompatActivity {
	Button geri,btnSayfayaKadarTamamlandi;
	/**
	 * Number of days in the reading range that fall on each weekday, Monday (pazartesitesi)
	 * through Sunday (pazr); filled in onCreate by the branch that matches today's weekday.
	 */
	int pazartesitesi;
	int sali;
	int csamba;
	int psembe;
	int cuma;
	int ctesi;
	int pazr;
	TextView txtKitabinAdi;
	TextView txtHedefSayfa;
	EditText etYapilanSayfa;
	/**
	 * Book id from the intent; the confirm dialog also uses it to update this record.
	 */
	int id;

	@SuppressLint("DefaultLocale")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tum_kitaplar_detay);
		//Başlık çubuğunu gizler
		getSupportActionBar().hide();
		/************************************************************************************************/
		//Admob
		MobileAds.initialize(this, getString(R.string.app_id));
		final AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest= new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		geri=(Button)findViewById(R.id.btnGeri);
		/************************************************************************************************/
		geri.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The back button always reopens the list and closes this screen.
				Intent geri=new Intent(TumKitaplarDetay.this,TumKitaplar.class);
				startActivity (geri);
				finish();

			}
		});	
		txtKitabinAdi= (TextView)findViewById(R.id.txKitabınAdi);
		txtHedefSayfa= (TextView)findViewById(R.id.txHedefSayfa);
		etYapilanSayfa= (EditText)findViewById(R.id.eYapilanSayfa);
		btnSayfayaKadarTamamlandi=(Button)findViewById(R.id.btSayfayaKadarTamamlandi);
		Date a = new Date(); 
		// The English locale keeps weekday names equal to the "Monday"…"Sunday" literals below
		// whatever the device language is.
		SimpleDateFormat dt = new SimpleDateFormat("EEEE",Locale.ENGLISH); 

		Intent myintent=getIntent();
		// Falls back to 0 when the starting intent carries no "id" extra.
		id=myintent.getIntExtra("id", 0);
		/************************************************************************************/
		Database db=new Database(getApplicationContext());	

		HashMap <String, String> map=db.kitapDetay(id);
		String kitap_adi=map.get("kitap_adi");
		// The same "--" split as the list screen, so only the part before the first "--" is shown.
		String []produk_adlari=kitap_adi.split("--");
		txtKitabinAdi.setText(produk_adlari[0]);

		String kitap_ilk_sayfa=map.get("kitap_ilk_sayfa");
		String kitap_son_sayfa=map.get("kitap_son_sayfa");
		String igun=map.get("igun"); 
		String iay=map.get("iay");
		String iyil=map.get("iyil");
		String iigun=map.get("iigun"); 
		String iiay=map.get("iiay");
		String iiyil=map.get("iiyil");
		String gpazartesi=map.get("gpazartesi"); 
		String gsali=map.get("gsali");
		String gcarsamba=map.get("gcarsamba");
		String gpersembe=map.get("gpersembe"); 
		String gcuma=map.get("gcuma");
		String gcumartesi=map.get("gcumartesi");
		String gpazar=map.get("gpazar");
		int kalan_gune_dagilacak_sayfa = 0;
		// Months are stored zero-based, as Calendar.MONTH gives them when the dialog saves a new
		// start, so 1 is added before parsing with "MM"; e.g. iay "2" becomes 3.
		int baslangic_ayi=Integer.valueOf(iay)+1;
		int bitis_ayi=Integer.valueOf(iiay)+1;
		// Builds a day-month-year string such as "5-3-" plus the year; SimpleDateFormat accepts
		// one-digit fields for "dd" and "MM" when parsing.
		String ogun=igun+"-"+baslangic_ayi+"-"+iyil; 
		String ttarih=iigun+"-"+bitis_ayi+"-"+iiyil; 
		java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("dd-MM-yyyy");
		Date oguntarih=null;
		Date ttarihtarih=null;
		// If either string fails to parse, the stack trace is printed and that Date stays null, so
		// getTime() below throws.
		try {
			oguntarih = sdf.parse(ogun);
			ttarihtarih = sdf.parse(ttarih);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		long milisaniye1 = oguntarih.getTime();
		long milisaniye2 = ttarihtarih.getTime();
		long milisaniye_fark = milisaniye2 - milisaniye1;

		// Integer division drops any part day; adding 1 counts both ends, so the same start and
		// end day gives 1 and nine days apart gives 10.
		long gun_fark = milisaniye_fark / (1000 * 60 * 60 * 24);
		int iki_tarih_arasi_gun=(int) (gun_fark+1);

		// Days left after whole weeks, always 0 to 6, which is why six nested ifs per branch are
		// enough; e.g. 10 days gives 3.
		kalan_gune_dagilacak_sayfa=iki_tarih_arasi_gun % 7;
		//hangi gün ise eğer o gün pazartesi ise 
		if(dt.format(a).equals("Monday")){
			// iki_tarih_arasi_gun/7 is int division, so baslangic already holds the whole number
			// of weeks and Math.floor leaves it unchanged; every weekday starts at that count.
			double baslangic=iki_tarih_arasi_gun/7;
			pazartesitesi=(int) Math.floor(baslangic);
			sali=(int) Math.floor(baslangic);
			csamba=(int) Math.floor(baslangic);
			psembe=(int) Math.floor(baslangic);
			cuma=(int) Math.floor(baslangic);
			ctesi=(int) Math.floor(baslangic);
			pazr=(int) Math.floor(baslangic);
			//Kalan gün sayısına göre bugünden başlayarak sırayla diğer günlere de 1'er gün dağıtacak
			if(kalan_gune_dagilacak_sayfa>=1){
				pazartesitesi=pazartesitesi+1;
				kalan_gune_dagilacak_sayfa--;
				if(kalan_gune_dagilacak_sayfa>=1){
					sali=sali+1;
					kalan_gune_dagilacak_sayfa--;
					if(kalan_gune_dagilacak_sayfa>=1){
						csamba=csamba+1;
						kalan_gune_dagilacak_sayfa--;
						if(kalan_gune_dagilacak_sayfa>=1){
							psembe=psembe+1;
							kalan_gune_dagilacak_sayfa--;
							if(kalan_gune_dagilacak_sayfa>=1){
								cuma=cuma+1;
								kalan_gune_dagilacak_sayfa--;
								if(kalan_gune_dagilacak_sayfa>=1){
									ctesi=ctesi+1;
									kalan_gune_dagilacak_sayfa--;
								}
							}
						}
					}
				}
			}

		}
		//----------------------------------------------------------------------
		//hangi gün ise eğer o gün salı ise 
		if(dt.format(a).equals("Tuesday")){
			double baslangic=iki_tarih_arasi_gun/7;
			pazartesitesi=(int) Math.floor(baslangic);
			sali=(int) Math.floor(baslangic);
			csamba=(int) Math.floor(baslangic);
			psembe=(int) Math.floor(baslangic);
			cuma=(int) Math.floor(baslangic);
			ctesi=(int) Math.floor(baslangic);
			pazr=(int) Math.floor(baslangic);
			//Kalan gün sayısına göre bugünden başlayarak sırayla diğer günlere de 1'er gün dağıtacak
			if(kalan_gune_dagilacak_sayfa>=1){
				sali=sali+1;
				kalan_gune_dagilacak_sayfa--;
				if(kalan_gune_dagilacak_sayfa>=1){
					csamba=csamba+1;
					kalan_gune_dagilacak_sayfa--;
					if(kalan_gune_dagilacak_sayfa>=1){
						psembe=psembe+1;
						kalan_gune_dagilacak_sayfa--;
						if(kalan_gune_dagilacak_sayfa>=1){
							cuma=cuma+1;
							kalan_gune_dagilacak_sayfa--;
							if(kalan_gune_dagilacak_sayfa>=1){
								ctesi=ctesi+1;
								kalan_gune_dagilacak_sayfa--;
								if(kalan_gune_dagilacak_sayfa>=1){
									pazr=pazr+1;
									kalan_gune_dagilacak_sayfa--;
								}
							}
						}
					}
				}
			}

		}
		//----------------------------------------------------------------------
		//hangi gün ise eğer o gün çarşamba ise 
		if(dt.format(a).equals("Wednesday")){
			double baslangic=iki_tarih_arasi_gun/7;
			pazartesitesi=(int) Math.floor(baslangic);
			sali=(int) Math.floor(baslangic);
			csamba=(int) Math.floor(baslangic);
			psembe=(int) Math.floor(baslangic);
			cuma=(int) Math.floor(baslangic);
			ctesi=(int) Math.floor(baslangic);
			pazr=(int) Math.floor(baslangic);
			//Kalan gün sayısına göre bugünden başlayarak sırayla diğer günlere de 1'er gün dağıtacak
			if(kalan_gune_dagilacak_sayfa>=1){
				csamba=csamba+1;
				kalan_gune_dagilacak_sayfa--;
				if(kalan_gune_dagilacak_sayfa>=1){
					psembe=psembe+1;
					kalan_gune_dagilacak_sayfa--;
					if(kalan_gune_dagilacak_sayfa>=1){
						cuma=cuma+1;
						kalan_gune_dagilacak_sayfa--;
						if(kalan_gune_dagilacak_sayfa>=1){
							ctesi=ctesi+1;
							kalan_gune_dagilacak_sayfa--;
							if(kalan_gune_dagilacak_sayfa>=1){
								pazr=pazr+1;
								kalan_gune_dagilacak_sayfa--;
								if(kalan_gune_dagilacak_sayfa>=1){
									pazartesitesi=pazartesitesi+1;
									kalan_gune_dagilacak_sayfa--;
								}
							}
						}
					}
				}
			}

		}


		//----------------------------------------------------------------------
		//hangi gün ise eğer o gün perşembe ise 
		if(dt.format(a).equals("Thursday")){
			double baslangic=iki_tarih_arasi_gun/7;
			pazartesitesi=(int) Math.floor(baslangic);
			sali=(int) Math.floor(baslangic);
			csamba=(int) Math.floor(baslangic);
			psembe=(int) Math.floor(baslangic);
			cuma=(int) Math.floor(baslangic);
			ctesi=(int) Math.floor(baslangic);
			pazr=(int) Math.floor(baslangic);
			//Kalan gün sayısına göre bugünden başlayarak sırayla diğer günlere de 1'er gün dağıtacak
			if(kalan_gune_dagilacak_sayfa>=1){
				psembe=psembe+1;
				kalan_gune_dagilacak_sayfa--;
				if(kalan_gune_dagilacak_sayfa>=1){
					cuma=cuma+1;
					kalan_gune_dagilacak_sayfa--;

					if(kalan_gune_dagilacak_sayfa>=1){
						ctesi=ctesi+1;
						kalan_gune_dagilacak_sayfa--;
						if(kalan_gune_dagilacak_sayfa>=1){
							pazr=pazr+1;
							kalan_gune_dagilacak_sayfa--;
							if(kalan_gune_dagilacak_sayfa>=1){
								pazartesitesi=pazartesitesi+1;
								kalan_gune_dagilacak_sayfa--;
								if(kalan_gune_dagilacak_sayfa>=1){
									sali=sali+1;
									kalan_gune_dagilacak_sayfa--;
								}
							}
						}
					}
				}
			}

		}
		//----------------------------------------------------------------------
		//hangi gün ise eğer o gün cuma ise 
		if(dt.format(a).equals("Friday")){
			double baslangic=iki_tarih_arasi_gun/7;
			pazartesitesi=(int) Math.floor(baslangic);
			sali=(int) Math.floor(baslangic);
			csamba=(int) Math.floor(baslangic);
			psembe=(int) Math.floor(baslangic);
			cuma=(int) Math.floor(baslangic);
			ctesi=(int) Math.floor(baslangic);
			pazr=(int) Math.floor(baslangic);
			//Kalan gün sayısına göre bugünden başlayarak sırayla diğer günlere de 1'er gün dağıtacak
			if(kalan_gune_dagilacak_sayfa>=1){
				cuma=cuma+1;
				kalan_gune_dagilacak_sayfa--;
				if(kalan_gune_dagilacak_sayfa>=1){
					ctesi=ctesi+1;
					kalan_gune_dagilacak_sayfa--;

					if(kalan_gune_dagilacak_sayfa>=1){
						pazr=pazr+1;
						kalan_gune_dagilacak_sayfa--;
						if(kalan_gune_dagilacak_sayfa>=1){
							pazartesitesi=pazartesitesi+1;
							kalan_gune_dagilacak_sayfa--;
							if(kalan_gune_dagilacak_sayfa>=1){
								sali=sali+1;
								kalan_gune_dagilacak_sayfa--;
								if(kalan_gune_dagilacak_sayfa>=1){
									csamba=csamba+1;
									kalan_gune_dagilacak_sayfa--;
								}
							}
						}
					}
				}
			}

		}

		//----------------------------------------------------------------------
		//hangi gün ise eğer o gün cumartesi ise 
		if(dt.format(a).equals("Saturday")){
			double baslangic=iki_tarih_arasi_gun/7;
			pazartesitesi=(int) Math.floor(baslangic);
			sali=(int) Math.floor(baslangic);
			csamba=(int) Math.floor(baslangic);
			psembe=(int) Math.floor(baslangic);
			cuma=(int) Math.floor(baslangic);
			ctesi=(int) Math.floor(baslangic);
			pazr=(int) Math.floor(baslangic);
			//Kalan gün sayısına göre bugünden başlayarak sırayla diğer günlere de 1'er gün dağıtacak
			if(kalan_gune_dagilacak_sayfa>=1){
				ctesi=ctesi+1;
				kalan_gune_dagilacak_sayfa--;
				if(kalan_gune_dagilacak_sayfa>=1){
					pazr=pazr+1;
					kalan_gune_dagilacak_sayfa--;

					if(kalan_gune_dagilacak_sayfa>=1){
						pazartesitesi=pazartesitesi+1;
						kalan_gune_dagilacak_sayfa--;
						if(kalan_gune_dagilacak_sayfa>=1){
							sali=sali+1;
							kalan_gune_dagilacak_sayfa--;
							if(kalan_gune_dagilacak_sayfa>=1){
								csamba=csamba+1;
								kalan_gune_dagilacak_sayfa--;
								if(kalan_gune_dagilacak_sayfa>=1){
									psembe=psembe+1;
									kalan_gune_dagilacak_sayfa--;
								}
							}
						}
					}
				}
			}

		}

		//----------------------------------------------------------------------
		//hangi gün ise eğer o gün pazar ise 
		if(dt.format(a).equals("Sunday")){
			double baslangic=iki_tarih_arasi_gun/7;
			pazartesitesi=(int) Math.floor(baslangic);
			sali=(int) Math.floor(baslangic);
			csamba=(int) Math.floor(baslangic);
			psembe=(int) Math.floor(baslangic);
			cuma=(int) Math.floor(baslangic);
			ctesi=(int) Math.floor(baslangic);
			pazr=(int) Math.floor(baslangic);
			//Kalan gün sayısına göre bugünden başlayarak sırayla diğer günlere de 1'er gün dağıtacak
			if(kalan_gune_dagilacak_sayfa>=1){
				pazr=pazr+1;
				kalan_gune_dagilacak_sayfa--;
				if(kalan_gune_dagilacak_sayfa>=1){
					pazartesitesi=pazartesitesi+1;
					kalan_gune_dagilacak_sayfa--;

					if(kalan_gune_dagilacak_sayfa>=1){
						sali=sali+1;
						kalan_gune_dagilacak_sayfa--;
						if(kalan_gune_dagilacak_sayfa>=1){
							csamba=csamba+1;
							kalan_gune_dagilacak_sayfa--;
							if(kalan_gune_dagilacak_sayfa>=1){
								psembe=psembe+1;
								kalan_gune_dagilacak_sayfa--;
								if(kalan_gune_dagilacak_sayfa>=1){
									cuma=cuma+1;
									kalan_gune_dagilacak_sayfa--;
								}
							}
						}
					}
				}
			}

		}

		//----------------------------------------------------------------------

		int ara_toplam=0;

		// A flag value of 1 marks a reading weekday, and only those days' counts are added, so
		// ara_toplam is the number of reading days in the range; a null or non-numeric flag makes
		// parseInt throw.
		if(Integer.parseInt(gpazartesi)==1){
			ara_toplam=ara_toplam+pazartesitesi;
		}		
		if(Integer.parseInt(gsali)==1){
			ara_toplam=ara_toplam+sali;
		}
		if(Integer.parseInt(gcarsamba)==1){
			ara_toplam=ara_toplam+csamba;
		}		
		if(Integer.parseInt(gpersembe)==1){
			ara_toplam=ara_toplam+psembe;
		}
		if(Integer.parseInt(gcuma)==1){
			ara_toplam=ara_toplam+cuma;
		}		
		if(Integer.parseInt(gcumartesi)==1){
			ara_toplam=ara_toplam+ctesi;
		}	

		if(Integer.parseInt(gpazar)==1){
			ara_toplam=ara_toplam+pazr;
		}
		//ara_toplam 0 ise bölme işleminde 0 kullanılmasın diye 1 yapılıyor
		if (ara_toplam==0) {
			ara_toplam=1;
		}
		double end = ara_toplam;
		// ilk ve son sayfa dahil okunacak sayfa sayısı

		double a5 = (Integer.parseInt(kitap_son_sayfa)) -(Integer.parseInt(kitap_ilk_sayfa)) + 1;
		double a6 = end;

		double a7 = Integer.parseInt(kitap_ilk_sayfa);
		// Pages per reading day, offset from the first page; e.g. 40 pages over 8 reading days
		// gives 5 + 11 = 16.0.
		double a8 = a5 / a6;
		a8 = a8 + a7;

		// Rounding up means a fractional share of a page counts as a whole page; e.g. 15.2 becomes
		// 16.
		int a9 = (int) Math.ceil(a8); // Hedef sayfa

		// Clamped to the last page only when a9 is more than one page past it.
		if (a9-1 > Integer.valueOf(kitap_son_sayfa)) {
			a9 = Integer.valueOf(kitap_son_sayfa);
		}

		// Shows the page the reader is on, which is the stored first page.
		txtHedefSayfa.setText(getString(R.string.kitaptabulundugunuzsayfa)+kitap_ilk_sayfa);
		// Saving the last page stores last + 1 as the new first page, which makes this condition
		// true and shows the finished message.
		if(Integer.valueOf(kitap_ilk_sayfa)>Integer.valueOf(kitap_son_sayfa)){
			txtHedefSayfa.setText(getString(R.string.tebriklerkitabibitirdiniz));
		}
	
	
		btnSayfayaKadarTamamlandi.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// An empty or blank entry focuses the field, asks for the soft keyboard and shows
				// a hint toast, and nothing is saved.
				if(etYapilanSayfa.getText().toString().trim().equals("")){//sayfa girilip girilmediği kontrolü
					etYapilanSayfa.requestFocus();

					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					imm.showSoftInput(etYapilanSayfa, InputMethodManager.SHOW_IMPLICIT);
					Toast.makeText(TumKitaplarDetay.this, getString(R.string.hangisayfayakadarilerlediginiziyaziniz), Toast.LENGTH_SHORT).show();
				}
				else if(Integer.valueOf(etYapilanSayfa.getText().toString())<Integer.valueOf(kitap_ilk_sayfa)){
					Toast.makeText(TumKitaplarDetay.this, getString(R.string.enazyazabileceginizsayfamiktari)+Integer.valueOf(kitap_ilk_sayfa), Toast.LENGTH_SHORT).show();
				}
				else if(Integer.valueOf(etYapilanSayfa.getText().toString())>Integer.valueOf(kitap_son_sayfa)){
					Toast.makeText(TumKitaplarDetay.this, getString(R.string.enfazlayazabileceginizsayfamiktari)+Integer.valueOf(kitap_son_sayfa), Toast.LENGTH_SHORT).show();
				}
				else{
					// Saving waits for the positive dialog button; nothing changes before then.
					AlertDialog.Builder d=new AlertDialog.Builder(TumKitaplarDetay.this);
					d.setTitle(getString(R.string.budersyazdiginizsayfayakadarilerletilecek));
					d.setPositiveButton(getString(R.string.tamam), new DialogInterface.OnClickListener() {

						@SuppressLint("SimpleDateFormat")
						@Override
						public void onClick(DialogInterface dialog, int which) {
							String ilk_sayfa;

							// Looks the field up again so the current text is read when the dialog
							// button is pressed.
							etYapilanSayfa= (EditText)findViewById(R.id.eYapilanSayfa);
							final Database db=new Database(getApplicationContext());	

							//Sayfa başlangıçlarını yazılacak sayfadan +1 sonraki sayfa ataması yapıyoruz
							ilk_sayfa=(Integer.parseInt(etYapilanSayfa.getText().toString())+1)+"";

							Calendar cal=Calendar.getInstance();

							int odnt_yeni_gun_int=cal.get(Calendar.DATE);
							int odnt_yeni_gun_ay=cal.get(Calendar.MONTH);

							// Calendar is lenient, so moving past the last day of a month rolls
							// into the next month, and into the next year after December, when the
							// fields are read back.
							odnt_yeni_gun_int++;

							cal.set(Calendar.DATE, odnt_yeni_gun_int); 
							cal.set(Calendar.MONTH, odnt_yeni_gun_ay); 
							//Burada kitap okuma başlangıcını verdik
							db.ilkSayfaDuzenle(ilk_sayfa, cal.get(Calendar.DATE)+"", cal.get(Calendar.MONTH)+"", cal.get(Calendar.YEAR)+"", id);

							SharedPreferences sp= PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
							SharedPreferences.Editor spe=sp.edit();

							//kaç sayfa okuduğu data tablosa
							String okunan_sayfa_sayisi=Integer.valueOf(ilk_sayfa)-Integer.valueOf(kitap_ilk_sayfa)+Integer.valueOf(sp.getString("text11", ""))+"";
							spe.putString("text11", okunan_sayfa_sayisi);
							// commit() writes synchronously, so the new total is saved before this
							// activity finishes.
							spe.commit();

							// Reopens the list and closes this screen once the changes are saved.
							Intent tamamlandi=new Intent(TumKitaplarDetay.this,TumKitaplar.class);
							startActivity (tamamlandi);
							finish();		
						}
					});
					// Cancel only dismisses the dialog; nothing is saved.
					d.setNegativeButton(getString(R.string.iptal), new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {

						}
					});

					d.show();
				}


			}
		});

	}





	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		//Bu kodlar geri tuşuna basılınca harekete geçecek olayları tanımlıyor.
		if (keyCode == KeyEvent.KEYCODE_BACK) {


			// The back key always reopens the book list and finishes this screen.
			Intent geri=new Intent(TumKitaplarDetay.this,TumKitaplar.class);
			startActivity (geri);
			finish();

		}

		return super.onKeyDown(keyCode, event);
	}

}
