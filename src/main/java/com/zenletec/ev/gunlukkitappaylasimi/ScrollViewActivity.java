/*
 * Displays three bar charts built from integer scores kept in the app's default SharedPreferences:
 * the seven daily slots g1 to g7, the thirty-one daily slots g1 to g31, and the twelve monthly
 * slots a1 to a12. onCreate wires the buttons, opens the preferences and their editor, then calls
 * setData1, setData2 and setData3. Each of those reads its keys, treats -1 or an absent key as no
 * entry, averages only the real entries, and plots the slots in reverse so that slot 1 sits at the
 * highest x index. Axis labels are rebuilt from the current date on every launch, so the same
 * stored slot carries a different label as days or months pass. The reset button overwrites every
 * slot and relaunches this activity so the charts are read again, while both the back key and the
 * back button open AnaEkran and close this screen.
 */
package com.zenletec.ev.gunlukkitappaylasimi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Holds no chart data of its own between launches; every value shown is read back from
 * SharedPreferences during onCreate.
 */
public class ScrollViewActivity extends AppCompatActivity {
    /**
     * Default shared preferences of the application context, assigned in onCreate before any
     * setData method reads it.
     */
    SharedPreferences preferences;
    /**
     * Stays null until onCreate assigns it after the buttons are wired; the reset listener only
     * uses it when clicked, which happens after onCreate has returned.
     */
    SharedPreferences.Editor editor = null;
    /**
     * One chart per period: mchart1 for seven days, mchart2 for thirty-one days, mchart3 for
     * twelve months, each filled by the setData method with the same number.
     */
    BarChart mchart1, mchart2,mchart3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        // The layout must provide adView, btnGeri, btsifirla and chart1 to chart3, since each is
        // looked up by id and used without a null check.
        setContentView(R.layout.activity_scrollview);
        // Requests a banner ad for the view; the charts do not depend on it.
        AdView adView= findViewById(R.id.adView);
        AdRequest adRequest=new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        Button btnGeri=(Button)findViewById(R.id.btnGeri);
        btnGeri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish removes this screen, so coming back here means a fresh launch, which
                // reads the preferences and rebuilds all three charts.
                Intent i=new Intent(ScrollViewActivity.this,AnaEkran.class);
                startActivity(i);
                finish();

            }
        });



        // Reset flow: ask for confirmation, overwrite every stored slot, then restart this
        // activity so the charts show the new values.
        Button btnSifirla=(Button) findViewById(R.id.btsifirla);
        btnSifirla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the positive button writes anything; dismissing the dialog or choosing the
                // negative button leaves the stored scores untouched.
                AlertDialog.Builder alert = new AlertDialog.Builder(ScrollViewActivity.this);
                alert.setTitle(getString(R.string.buislemgerialinamazeminisiniz));

                alert.setPositiveButton(getString(R.string.evet), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Slot 1 of each series is set to 0 rather than -1, so after a reset it
                        // counts as one real entry: in setData1 count2 becomes 1 and the sum 0, so
                        // the label shows an average of 0.0 and every bar has zero height.
                        editor.putInt("g1",0);
                        // Every other daily slot g2 to g31 gets the -1 no-entry marker, which the
                        // setData methods skip when averaging and draw as a zero bar.
                        editor.putInt("g2",-1);
                        editor.putInt("g3",-1);
                        editor.putInt("g4",-1);
                        editor.putInt("g5",-1);
                        editor.putInt("g6",-1);
                        editor.putInt("g7",-1);
                        editor.putInt("g8",-1);
                        editor.putInt("g9",-1);
                        editor.putInt("g10",-1);
                        editor.putInt("g11",-1);
                        editor.putInt("g12",-1);
                        editor.putInt("g13",-1);
                        editor.putInt("g14",-1);
                        editor.putInt("g15",-1);
                        editor.putInt("g16",-1);
                        editor.putInt("g17",-1);
                        editor.putInt("g18",-1);
                        editor.putInt("g19",-1);
                        editor.putInt("g20",-1);
                        editor.putInt("g21",-1);
                        editor.putInt("g22",-1);
                        editor.putInt("g23",-1);
                        editor.putInt("g24",-1);
                        editor.putInt("g25",-1);
                        editor.putInt("g26",-1);
                        editor.putInt("g27",-1);
                        editor.putInt("g28",-1);
                        editor.putInt("g29",-1);
                        editor.putInt("g30",-1);
                        editor.putInt("g31",-1);

                        // The monthly slots follow the same pattern as the daily ones: a1 becomes
                        // a real 0 entry and a2 to a12 become -1.
                        editor.putInt("a1",0);
                        editor.putInt("a2",-1);
                        editor.putInt("a3",-1);
                        editor.putInt("a4",-1);
                        editor.putInt("a5",-1);
                        editor.putInt("a6",-1);
                        editor.putInt("a7",-1);
                        editor.putInt("a8",-1);
                        editor.putInt("a9",-1);
                        editor.putInt("a10",-1);
                        editor.putInt("a11",-1);
                        editor.putInt("a12",-1);
                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background, so the relaunched activity already reads the reset
                        // values.
                        editor.apply();
                        // Starting a new instance of this activity and finishing the current one
                        // is what redraws the charts; nothing here refreshes them in place.
                        Intent i=new Intent(ScrollViewActivity.this,ScrollViewActivity.class);
                        startActivity(i);
                        finish();
                    }
                });

                alert.setNegativeButton(getString(R.string.hayir), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Canceled.
                    }
                });

                // show returns immediately; the writes run later, from the button callback.
                alert.show();
            }
        });

        // Must run before setData1 to setData3, which read the preferences field, and before any
        // reset click, which needs editor to be non-null.
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor  = preferences.edit();

        // Chart ids are fixed: chart1 gets the weekly data, chart2 the thirty-one-day data and
        // chart3 the monthly data.
        mchart1=(BarChart) findViewById(R.id.chart1);
        mchart2=(BarChart) findViewById(R.id.chart2);
        mchart3=(BarChart) findViewById(R.id.chart3);
        // Hides the chart description text in the corner of each chart; the dataset labels carry
        // the averages instead.
        mchart1.getDescription().setEnabled(false);
        mchart2.getDescription().setEnabled(false);
        mchart3.getDescription().setEnabled(false);

        // Each call reads preferences, builds one dataset and its axis labels, then attaches and
        // animates them on its chart.
        setData1(7);
        setData2(31);
        setData3(12);

        mchart1.setFitBars(true);
        mchart2.setFitBars(true);
        mchart3.setFitBars(true);

    }

    /**
     * Builds the seven-bar chart from slots g1 to g7, where g1 is drawn at x index 6 and g7 at x
     * index 0, and puts the average of the slots holding an entry into the dataset label.
     */
    private void setData1(int count) {

        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();

        SharedPreferences pref=preferences;
        // A key that was never written also yields -1, so an absent slot and a cleared slot are
        // handled identically.
        int g1=pref.getInt("g1",-1);
        int g2=pref.getInt("g2",-1);
        int g3=pref.getInt("g3",-1);
        int g4=pref.getInt("g4",-1);

        int g5=pref.getInt("g5",-1);
        int g6=pref.getInt("g6",-1);
        int g7=pref.getInt("g7",-1);

        // -1 marks a day without an entry; such days are left out of the average
        float ort=0;
        // Number of slots that hold an entry; it is the divisor of the average, not the number of
        // bars.
        int count2=0;
        if(g1!=-1){
            count2++;
            ort+=g1;
        }
        if(g2!=-1){
            count2++;
            ort+=g2;
        }

        if(g3!=-1){
            count2++;
            ort+=g3;
        }

        if(g4!=-1){
            count2++;
            ort+=g4;
        }

        if(g5!=-1){
            count2++;
            ort+=g5;
        }

        if(g6!=-1){
            count2++;
            ort+=g6;
        }

        if(g7!=-1){
            count2++;
            ort+=g7;
        }

        // Zeroing happens only after the sum and count are taken, so empty days show as
        // zero-height bars without pulling the average down.
        if(g1==-1){
            g1=0;
        }
        if(g2==-1){
            g2=0;
        }

        if(g3==-1){
            g3=0;
        }
        if(g4==-1){
            g4=0;
        }

        if(g5==-1){
            g5=0;
        }
        if(g6==-1){
            g6=0;
        }
        if(g7==-1){
            g7=0;
        }



        // Order is reversed: x 0 holds g7 and x 6 holds g1, so the label array below must be
        // indexed the same way for each label to sit under its slot.
        yVals1.add(new BarEntry(0,g7));
        yVals1.add(new BarEntry(1,g6));
        yVals1.add(new BarEntry(2,g5));
        yVals1.add(new BarEntry(3,g4));
        yVals1.add(new BarEntry(4,g3));
        yVals1.add(new BarEntry(5,g2));
        yVals1.add(new BarEntry(6,g1));

float print=0;
        if(count2>0) {
            // Truncates to two decimals instead of rounding: entries 3, 4 and 4 give 11 / 3 =
            // 3.666..., times 100 is 366.66..., floored to 366, divided back to 3.66. With no
            // entries count2 stays 0 and print stays 0, which keeps a 0/0 NaN out of the label.
            print =(float) (Math.floor((ort/(float)count2)*100)/100);
        }

        // The legend text is the localized prefix followed by the truncated average, so the
        // average is shown only through the chart legend.
        BarDataSet set1 = new BarDataSet(yVals1, getString(R.string.haftalikortalama)+": "+print);
        set1.setColor(Color.BLUE);
        // Unlike the thirty-one-day chart, this one prints each bar's value above it.
        set1.setDrawValues(true);
        set1.setValueTextSize(10.0f);
        BarData data = new BarData(set1);
        Date myDate = new Date();
        SimpleDateFormat myDateFormat = new SimpleDateFormat("d");
        // Locale.ENGLISH fixes the weekday name to English, so the string comparisons below match
        // whatever language the device uses.
        String dayOfTheWeek = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(myDate);
        String d=myDateFormat.format(myDate);
        String d2=new SimpleDateFormat("M").format(myDate);
        String d3=new SimpleDateFormat("yyyy").format(myDate);


        // Each branch lists the same seven day strings in the same cyclic order, shifted one place
        // per weekday, so the label under each bar moves on by one as days pass; index 6 is the
        // label under the g1 bar.
        String[] values=new String[7];

        // The English weekday name matches exactly one of the seven branches, so every element of
        // values is set before the formatter reads it.
        if(dayOfTheWeek.equals("Monday")){
            values[0]=(getString(R.string.sli));
            values[1]=(getString(R.string.crs));
            values[2]=(getString(R.string.prs));
            values[3]=(getString(R.string.cma));
            values[4]=(getString(R.string.ctesi));
            values[5]=(getString(R.string.pzr));
            values[6]=(getString(R.string.ptesi));
        }
        if(dayOfTheWeek.equals("Tuesday")){
            values[0]=(getString(R.string.crs));
            values[1]=(getString(R.string.prs));
            values[2]=(getString(R.string.cma));
            values[3]=(getString(R.string.ctesi));
            values[4]=(getString(R.string.pzr));
            values[5]=(getString(R.string.ptesi));
            values[6]=(getString(R.string.sli));
        }
        if(dayOfTheWeek.equals("Wednesday")){
            values[0]=(getString(R.string.prs));
            values[1]=(getString(R.string.cma));
            values[2]=(getString(R.string.ctesi));
            values[3]=(getString(R.string.pzr));
            values[4]=(getString(R.string.ptesi));
            values[5]=(getString(R.string.sli));
            values[6]=(getString(R.string.crs));
        }
        if(dayOfTheWeek.equals("Thursday")){
            values[0]=(getString(R.string.cma));
            values[1]=(getString(R.string.ctesi));
            values[2]=(getString(R.string.pzr));
            values[3]=(getString(R.string.ptesi));
            values[4]=(getString(R.string.sli));
            values[5]=(getString(R.string.crs));
            values[6]=(getString(R.string.prs));
        }
        if(dayOfTheWeek.equals("Friday")){
            values[0]=(getString(R.string.ctesi));
            values[1]=(getString(R.string.pzr));
            values[2]=(getString(R.string.ptesi));
            values[3]=(getString(R.string.sli));
            values[4]=(getString(R.string.crs));
            values[5]=(getString(R.string.prs));
            values[6]=(getString(R.string.cma));
        }
        if(dayOfTheWeek.equals("Saturday")){
            values[0]=(getString(R.string.pzr));
            values[1]=(getString(R.string.ptesi));
            values[2]=(getString(R.string.sli));
            values[3]=(getString(R.string.crs));
            values[4]=(getString(R.string.prs));
            values[5]=(getString(R.string.cma));
            values[6]=(getString(R.string.ctesi));
        }
        if(dayOfTheWeek.equals("Sunday")){
            values[0]=(getString(R.string.ptesi));
            values[1]=(getString(R.string.sli));
            values[2]=(getString(R.string.crs));
            values[3]=(getString(R.string.prs));
            values[4]=(getString(R.string.cma));
            values[5]=(getString(R.string.ctesi));
            values[6]=(getString(R.string.pzr));
        }





        // Axis settings are applied on every call, replacing whatever formatter a previous launch
        // set.
        XAxis xAxis=mchart1.getXAxis();
        // IndexAxisValueFormatter shows values[i] under the bar at x index i, which is why the
        // label order must match the bar order built above.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(values));
        xAxis.setCenterAxisLabels(false);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps the axis from placing labels at fractional x positions, so each
        // label lines up with one whole-index bar.
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        // Small text so the seven day labels fit across the width without overlap.
        xAxis.setTextSize(7f);
        xAxis.setDrawGridLines(false);


        // setData attaches the new dataset, invalidate requests a redraw, and animateY grows the
        // bars from zero over 1500 milliseconds.
        mchart1.setData(data);
        mchart1.invalidate();
        mchart1.animateY(1500);





    }

    /**
     * Builds the thirty-one-bar chart from g1 to g31 with the same reading, averaging and zeroing
     * rules as setData1; g1 lands at x 30 and g31 at x 0, and the labels are dates counted back
     * from today.
     */
    private void setData2(int count){

        ArrayList<BarEntry> yVals2 = new ArrayList<BarEntry>();

        SharedPreferences pref=preferences;
        // g1 to g7 are the same keys setData1 reads, so the seven rightmost bars here show the
        // same values as the weekly chart.
        int g1=pref.getInt("g1",-1);
        int g2=pref.getInt("g2",-1);
        int g3=pref.getInt("g3",-1);
        int g4=pref.getInt("g4",-1);

        int g5=pref.getInt("g5",-1);
        int g6=pref.getInt("g6",-1);
        int g7=pref.getInt("g7",-1);

        int g8=pref.getInt("g8",-1);
        int g9=pref.getInt("g9",-1);
        int g10=pref.getInt("g10",-1);
        int g11=pref.getInt("g11",-1);

        int g12=pref.getInt("g12",-1);
        int g13=pref.getInt("g13",-1);
        int g14=pref.getInt("g14",-1);

        int g15=pref.getInt("g15",-1);
        int g16=pref.getInt("g16",-1);
        int g17=pref.getInt("g17",-1);
        int g18=pref.getInt("g18",-1);

        int g19=pref.getInt("g19",-1);
        int g20=pref.getInt("g20",-1);
        int g21=pref.getInt("g21",-1);

        int g22=pref.getInt("g22",-1);
        int g23=pref.getInt("g23",-1);
        int g24=pref.getInt("g24",-1);
        int g25=pref.getInt("g25",-1);

        int g26=pref.getInt("g26",-1);
        int g27=pref.getInt("g27",-1);
        int g28=pref.getInt("g28",-1);

        int g29=pref.getInt("g29",-1);
        int g30=pref.getInt("g30",-1);
        int g31=pref.getInt("g31",-1);


        // -1 marks a day without an entry; such days are left out of the average
        float ort=0;
        // Counts the slots among the thirty-one that hold an entry, used as the divisor for the
        // monthly average.
        int count2=0;
        if(g1!=-1){
            count2++;
            ort+=g1;
        }
        if(g2!=-1){
            count2++;
            ort+=g2;
        }

        if(g3!=-1){
            count2++;
            ort+=g3;
        }

        if(g4!=-1){
            count2++;
            ort+=g4;
        }

        if(g5!=-1){
            count2++;
            ort+=g5;
        }

        if(g6!=-1){
            count2++;
            ort+=g6;
        }

        if(g7!=-1){
            count2++;
            ort+=g7;
        }

        if(g8!=-1){
            count2++;
            ort+=g8;
        }

        if(g9!=-1){
            count2++;
            ort+=g9;
        }

        if(g10!=-1){
            count2++;
            ort+=g10;
        }

        if(g11!=-1){
            count2++;
            ort+=g11;
        }

        if(g12!=-1){
            count2++;
            ort+=g12;
        }

        if(g13!=-1){
            count2++;
            ort+=g13;
        }

        if(g14!=-1){
            count2++;
            ort+=g14;
        }

        if(g15!=-1){
            count2++;
            ort+=g15;
        }
        if(g16!=-1){
            count2++;
            ort+=g16;
        }

        if(g17!=-1){
            count2++;
            ort+=g17;
        }

        if(g18!=-1){
            count2++;
            ort+=g18;
        }

        if(g19!=-1){
            count2++;
            ort+=g19;
        }
        if(g20!=-1){
            count2++;
            ort+=g20;
        }

        if(g21!=-1){
            count2++;
            ort+=g21;
        }

        if(g22!=-1){
            count2++;
            ort+=g22;
        }

        if(g23!=-1){
            count2++;
            ort+=g23;
        }

        if(g24!=-1){
            count2++;
            ort+=g24;
        }

        if(g25!=-1){
            count2++;
            ort+=g25;
        }

        if(g26!=-1){
            count2++;
            ort+=g26;
        }
        if(g27!=-1){
            count2++;
            ort+=g27;
        }

        if(g28!=-1){
            count2++;
            ort+=g28;
        }

        if(g29!=-1){
            count2++;
            ort+=g29;
        }

        if(g30!=-1){
            count2++;
            ort+=g30;
        }

        if(g31!=-1){
            count2++;
            ort+=g31;
        }

        // Computed before the zeroing below, with the same two-decimal truncation and zero-count
        // guard as in setData1.
        float print=0;
        if(count2>0) {
            print =(float) (Math.floor((ort/(float)count2)*100)/100);
        }


        // Missing days become zero-height bars only after the average is fixed, exactly as in the
        // weekly chart.
        if(g1==-1){
            g1=0;
        }
        if(g2==-1){
            g2=0;
        }

        if(g3==-1){
            g3=0;
        }
        if(g4==-1){
            g4=0;
        }

        if(g5==-1){
            g5=0;
        }
        if(g6==-1){
            g6=0;
        }
        if(g7==-1){g7=0;}

        if(g8==-1){
            g8=0;
        }
        if(g9==-1){
            g9=0;
        }

        if(g10==-1){
            g10=0;
        }
        if(g11==-1){
            g11=0;
        }

        if(g12==-1){
            g12=0;
        }
        if(g13==-1){
            g13=0;
        }
        if(g14==-1){
            g14=0;
        }

        if(g15==-1){
            g15=0;
        }
        if(g16==-1){
            g16=0;
        }
        if(g17==-1){
            g17=0;
        }
        if(g18==-1){
            g18=0;
        }

        if(g19==-1){
            g19=0;
        }
        if(g20==-1){
            g20=0;
        }
        if(g21==-1){
            g21=0;
        }

        if(g22==-1){
            g22=0;
        }
        if(g23==-1){
            g23=0;
        }
        if(g24==-1){
            g24=0;
        }
        if(g25==-1){
            g25=0;
        }
        if(g26==-1){
            g26=0;
        }
        if(g27==-1){
            g27=0;
        }
        if(g28==-1){
            g28=0;
        }

        if(g29==-1){
            g29=0;
        }
        if(g30==-1){
            g30=0;
        }
        if(g31==-1){
            g31=0;
        }



        // Reversed like the weekly chart: x 0 is g31, the oldest slot, and x 30 is g1, so the date
        // labels must run from oldest to newest.
        yVals2.add(new BarEntry(0,g31));
        yVals2.add(new BarEntry(1,g30));
        yVals2.add(new BarEntry(2,g29));

        yVals2.add(new BarEntry(3,g28));
        yVals2.add(new BarEntry(4,g27));
        yVals2.add(new BarEntry(5,g26));
        yVals2.add(new BarEntry(6,g25));

        yVals2.add(new BarEntry(7,g24));
        yVals2.add(new BarEntry(8,g23));
        yVals2.add(new BarEntry(9,g22));
        yVals2.add(new BarEntry(10,g21));

        yVals2.add(new BarEntry(11,g20));
        yVals2.add(new BarEntry(12,g19));
        yVals2.add(new BarEntry(13,g18));

        yVals2.add(new BarEntry(14,g17));
        yVals2.add(new BarEntry(15,g16));
        yVals2.add(new BarEntry(16,g15));
        yVals2.add(new BarEntry(17,g14));

        yVals2.add(new BarEntry(18,g13));
        yVals2.add(new BarEntry(19,g12));
        yVals2.add(new BarEntry(20,g11));

        yVals2.add(new BarEntry(21,g10));
        yVals2.add(new BarEntry(22,g9));
        yVals2.add(new BarEntry(23,g8));
        yVals2.add(new BarEntry(24,g7));

        yVals2.add(new BarEntry(25,g6));
        yVals2.add(new BarEntry(26,g5));
        yVals2.add(new BarEntry(27,g4));

        yVals2.add(new BarEntry(28,g3));
        yVals2.add(new BarEntry(29,g2));
        yVals2.add(new BarEntry(30,g1));



        BarDataSet set2 = new BarDataSet(yVals2, getString(R.string.aylikortalama)+": "+print);
        // Bar values are not drawn on this chart, unlike the weekly and monthly charts.
        set2.setDrawValues(false);
        set2.setColor(Color.YELLOW);
        set2.setValueTextSize(10.0f);
        BarData data = new BarData(set2);
        // One label per bar, filled from the right by the loop below.
        String[] values=new String[31];
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12, the range the month branches in
        // the loop test.
        int dd=c.get(Calendar.DATE);
        int mm=c.get(Calendar.MONTH);
        mm+=1;
        int yy=c.get(Calendar.YEAR);
        // Holds the localized month string for the current mm; reassigned on every pass of the
        // loop.
        String month = "";

        // Label the last 31 days, walking back one day at a time from today
        for(int i=0;i<31;i++) {

            // mm is always 1 to 12 here, so exactly one branch sets month on each pass.
            if(mm==1){
                month=getString(R.string.ocak);
            }
            if(mm==2){
                month=getString(R.string.subat);
            }
            if(mm==3){
                month=getString(R.string.mart);
            }
            if(mm==4){
                month=getString(R.string.nisan);
            }
            if(mm==5){
                month=getString(R.string.mayıs);
            }
            if(mm==6){
                month=getString(R.string.haziran);
            }
            if(mm==7){
                month=getString(R.string.temmuz);
            }
            if(mm==8){
                month=getString(R.string.agustos);
            }
            if(mm==9){
                month=getString(R.string.eylul);
            }
            if(mm==10){
                month=getString(R.string.ekim);
            }
            if(mm==11){
                month=getString(R.string.kasim);
            }
            if(mm==12){
                month=getString(R.string.aralik);
            }

            // values[30-i] fills from the right: pass 0 writes today's day and month to index 30,
            // the position of g1, and pass 30 writes index 0, the position of g31.
            if(i!=30){

                values[30-i]=""+dd+"/"+month;
            }
            else if(i==30){
                values[30-i]=""+dd+"/"+month;

            }

            // Rebuilds a Calendar from the current day, month and year so that Calendar.add can
            // cross month and year boundaries: on the first day of a month, subtracting one day
            // gives the last day of the previous month, and on the first day of January it also
            // lowers yy by one.
            String gg=dd+"/"+mm+"/"+yy;
            String pattern = "dd/MM/yyyy";
            // Parsing with dd and MM also accepts single-digit day and month values such as those
            // in gg, because SimpleDateFormat ignores the letter count for numeric fields when
            // parsing.
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            Calendar c2 = Calendar.getInstance();
            try {
                c2.setTime(format.parse(gg));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Steps one day back; the fields read next feed the following pass of the loop.
            c2.add(Calendar.DATE, -1);
            dd=c2.get(Calendar.DATE);
            mm=c2.get(Calendar.MONTH);
            // Converted to 1 to 12 again so the next pass selects the right month string.
            mm+=1;
            yy=c2.get(Calendar.YEAR);


        }

        XAxis xAxis=mchart2.getXAxis();
        // Same axis setup as the weekly chart; the same 7f text size has to hold thirty-one date
        // labels.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(values));
        xAxis.setCenterAxisLabels(false);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setTextSize(7f);
        xAxis.setDrawGridLines(false);



        // Attaches the data, redraws and animates over 1500 milliseconds, like the other two
        // charts.
        mchart2.setData(data);
        mchart2.invalidate();
        mchart2.animateY(1500);

    }

    /**
     * Builds the twelve-bar chart from a1 to a12, with a1 at x 11 and a12 at x 0, using the same
     * -1 no-entry rule and two-decimal truncation as the daily charts.
     */
    private void setData3(int count){

        ArrayList<BarEntry> yVals3 = new ArrayList<BarEntry>();

        SharedPreferences pref=preferences;
        // Absent and cleared monthly slots both read as -1, as with the daily keys.
        int a1=pref.getInt("a1",-1);
        int a2=pref.getInt("a2",-1);
        int a3=pref.getInt("a3",-1);
        int a4=pref.getInt("a4",-1);

        int a5=pref.getInt("a5",-1);
        int a6=pref.getInt("a6",-1);
        int a7=pref.getInt("a7",-1);

        int a8=pref.getInt("a8",-1);
        int a9=pref.getInt("a9",-1);
        int a10=pref.getInt("a10",-1);
        int a11=pref.getInt("a11",-1);

        int a12=pref.getInt("a12",-1);

        // -1 marks a month without an entry; such months are left out of the average
        float ort=0;
        // Counts monthly slots with an entry; with only a1 set to 5 the count is 1 and the label
        // shows 5.0.
        int count2=0;
        if(a1!=-1){
            count2++;
            ort+=a1;
        }
        if(a2!=-1){
            count2++;
            ort+=a2;
        }

        if(a3!=-1){
            count2++;
            ort+=a3;
        }

        if(a4!=-1){
            count2++;
            ort+=a4;
        }

        if(a5!=-1){
            count2++;
            ort+=a5;
        }

        if(a6!=-1){
            count2++;
            ort+=a6;
        }

        if(a7!=-1){
            count2++;
            ort+=a7;
        }

        if(a8!=-1){
            count2++;
            ort+=a8;
        }

        if(a9!=-1){
            count2++;
            ort+=a9;
        }

        if(a10!=-1){
            count2++;
            ort+=a10;
        }

        if(a11!=-1){
            count2++;
            ort+=a11;
        }

        if(a12!=-1){
            count2++;
            ort+=a12;
        }
        float print=0;
        if(count2>0){
            print =(float) (Math.floor((ort/(float)count2)*100)/100);
        }

        // Done after the average, so months without an entry show as zero bars without affecting
        // it.
        if(a1==-1){
            a1=0;
        }
        if(a2==-1){
            a2=0;
        }

        if(a3==-1){
            a3=0;
        }
        if(a4==-1){
            a4=0;
        }

        if(a5==-1){
            a5=0;
        }
        if(a6==-1){
            a6=0;
        }
        if(a7==-1){
            a7=0;
        }

        if(a8==-1){
            a8=0;
        }
        if(a9==-1){
            a9=0;
        }
        if(a10==-1){
            a10=0;
        }
        if(a11==-1){
            a11=0;
        }
        if(a12==-1){
            a12=0;
        }


        // Reversed order again: x 0 holds a12 and x 11 holds a1.
        yVals3.add(new BarEntry(0,a12));
        yVals3.add(new BarEntry(1,a11));
        yVals3.add(new BarEntry(2,a10));
        yVals3.add(new BarEntry(3,a9));
        yVals3.add(new BarEntry(4,a8));
        yVals3.add(new BarEntry(5,a7));
        yVals3.add(new BarEntry(6,a6));
        yVals3.add(new BarEntry(7,a5));
        yVals3.add(new BarEntry(8,a4));
        yVals3.add(new BarEntry(9,a3));
        yVals3.add(new BarEntry(10,a2));
        yVals3.add(new BarEntry(11,a1));





        // The legend shows the localized yearly-average prefix and the truncated average, as with
        // the other two charts.
        BarDataSet set = new BarDataSet(yVals3, getString(R.string.yillikortalama)+": "+print);
        set.setValueTextSize(10.0f);
        set.setColor(Color.RED);
        set.setDrawValues(true);
        BarData data = new BarData(set);
        Date myDate = new Date();
        SimpleDateFormat myDateFormat = new SimpleDateFormat("d");
        String dayOfTheWeek = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(myDate);
        String d=myDateFormat.format(myDate);
        // Pattern M gives the month number without a leading zero, 1 to 12, which is the form the
        // equals checks below compare against.
        String month2=new SimpleDateFormat("M").format(myDate);
        String year=new SimpleDateFormat("yyyy").format(myDate);


        // Each branch rotates the same twelve month strings so that index 11, the position of a1,
        // gets the string setData2 uses for the current month number, and index 0, the position of
        // a12, gets the following month's string.
        String[] values=new String[12];


        // The month number always matches exactly one of the twelve branches, so every element of
        // values is filled.
        if(month2.equals("1")){
            values[0]=(getString(R.string.subat));
            values[1]=(getString(R.string.mart));
            values[2]=(getString(R.string.nisan));
            values[3]=(getString(R.string.mayıs));
            values[4]=(getString(R.string.haziran));
            values[5]=(getString(R.string.temmuz));

            values[6]=(getString(R.string.agustos));
            values[7]=(getString(R.string.eylul));
            values[8]=(getString(R.string.ekim));
            values[9]=(getString(R.string.kasim));
            values[10]=(getString(R.string.aralik));
            values[11]=(getString(R.string.ocak));
        }
        if(month2.equals("2")){
            values[0]=(getString(R.string.mart));
            values[1]=(getString(R.string.nisan));
            values[2]=(getString(R.string.mayıs));
            values[3]=(getString(R.string.haziran));
            values[4]=(getString(R.string.temmuz));
            values[5]=(getString(R.string.agustos));

            values[6]=(getString(R.string.eylul));
            values[7]=(getString(R.string.ekim));
            values[8]=(getString(R.string.kasim));
            values[9]=(getString(R.string.aralik));
            values[10]=(getString(R.string.ocak));
            values[11]=(getString(R.string.subat));
        }
        if(month2.equals("3")){
            values[0]=(getString(R.string.nisan));
            values[1]=(getString(R.string.mayıs));
            values[2]=(getString(R.string.haziran));
            values[3]=(getString(R.string.temmuz));
            values[4]=(getString(R.string.agustos));
            values[5]=(getString(R.string.eylul));

            values[6]=(getString(R.string.ekim));
            values[7]=(getString(R.string.kasim));
            values[8]=(getString(R.string.aralik));
            values[9]=(getString(R.string.ocak));
            values[10]=(getString(R.string.subat));
            values[11]=(getString(R.string.mart));
        }
        if(month2.equals("4")){
            values[0]=(getString(R.string.mayıs));
            values[1]=(getString(R.string.haziran));
            values[2]=(getString(R.string.temmuz));
            values[3]=(getString(R.string.agustos));
            values[4]=(getString(R.string.eylul));
            values[5]=(getString(R.string.ekim));

            values[6]=(getString(R.string.kasim));
            values[7]=(getString(R.string.aralik));
            values[8]=(getString(R.string.ocak));
            values[9]=(getString(R.string.subat));
            values[10]=(getString(R.string.mart));
            values[11]=(getString(R.string.nisan));
        }
        if(month2.equals("5")){
            values[0]=(getString(R.string.haziran));
            values[1]=(getString(R.string.temmuz));
            values[2]=(getString(R.string.agustos));
            values[3]=(getString(R.string.eylul));
            values[4]=(getString(R.string.ekim));
            values[5]=(getString(R.string.kasim));

            values[6]=(getString(R.string.aralik));
            values[7]=(getString(R.string.ocak));
            values[8]=(getString(R.string.subat));
            values[9]=(getString(R.string.mart));
            values[10]=(getString(R.string.nisan));
            values[11]=(getString(R.string.mayıs));
        }
        if(month2.equals("6")){
            values[0]=(getString(R.string.temmuz));
            values[1]=(getString(R.string.agustos));
            values[2]=(getString(R.string.eylul));
            values[3]=(getString(R.string.ekim));
            values[4]=(getString(R.string.kasim));
            values[5]=(getString(R.string.aralik));

            values[6]=(getString(R.string.ocak));
            values[7]=(getString(R.string.subat));
            values[8]=(getString(R.string.mart));
            values[9]=(getString(R.string.nisan));
            values[10]=(getString(R.string.mayıs));
            values[11]=(getString(R.string.haziran));
        }
        if(month2.equals("7")){
            values[0]=(getString(R.string.agustos));
            values[1]=(getString(R.string.eylul));
            values[2]=(getString(R.string.ekim));
            values[3]=(getString(R.string.kasim));
            values[4]=(getString(R.string.aralik));
            values[5]=(getString(R.string.ocak));

            values[6]=(getString(R.string.subat));
            values[7]=(getString(R.string.mart));
            values[8]=(getString(R.string.nisan));
            values[9]=(getString(R.string.mayıs));
            values[10]=(getString(R.string.haziran));
            values[11]=(getString(R.string.temmuz));
        }
        if(month2.equals("8")){
            values[0]=(getString(R.string.eylul));
            values[1]=(getString(R.string.ekim));
            values[2]=(getString(R.string.kasim));
            values[3]=(getString(R.string.aralik));
            values[4]=(getString(R.string.ocak));
            values[5]=(getString(R.string.subat));

            values[6]=(getString(R.string.mart));
            values[7]=(getString(R.string.nisan));
            values[8]=(getString(R.string.mayıs));
            values[9]=(getString(R.string.haziran));
            values[10]=(getString(R.string.temmuz));
            values[11]=(getString(R.string.agustos));
        }

        if(month2.equals("9")){
            values[0]=(getString(R.string.ekim));
            values[1]=(getString(R.string.kasim));
            values[2]=(getString(R.string.aralik));
            values[3]=(getString(R.string.ocak));
            values[4]=(getString(R.string.subat));
            values[5]=(getString(R.string.mart));

            values[6]=(getString(R.string.nisan));
            values[7]=(getString(R.string.mayıs));
            values[8]=(getString(R.string.haziran));
            values[9]=(getString(R.string.temmuz));
            values[10]=(getString(R.string.agustos));
            values[11]=(getString(R.string.eylul));
        }
        if(month2.equals("10")){
            values[0]=(getString(R.string.kasim));
            values[1]=(getString(R.string.aralik));
            values[2]=(getString(R.string.ocak));
            values[3]=(getString(R.string.subat));
            values[4]=(getString(R.string.mart));
            values[5]=(getString(R.string.nisan));

            values[6]=(getString(R.string.mayıs));
            values[7]=(getString(R.string.haziran));
            values[8]=(getString(R.string.temmuz));
            values[9]=(getString(R.string.agustos));
            values[10]=(getString(R.string.eylul));
            values[11]=(getString(R.string.ekim));
        }
        if(month2.equals("11")){
            values[0]=(getString(R.string.aralik));
            values[1]=(getString(R.string.ocak));
            values[2]=(getString(R.string.subat));
            values[3]=(getString(R.string.mart));
            values[4]=(getString(R.string.nisan));
            values[5]=(getString(R.string.mayıs));

            values[6]=(getString(R.string.haziran));
            values[7]=(getString(R.string.temmuz));
            values[8]=(getString(R.string.agustos));
            values[9]=(getString(R.string.eylul));
            values[10]=(getString(R.string.ekim));
            values[11]=(getString(R.string.kasim));
        }
        if(month2.equals("12")){
            values[0]=(getString(R.string.ocak));
            values[1]=(getString(R.string.subat));
            values[2]=(getString(R.string.mart));
            values[3]=(getString(R.string.nisan));
            values[4]=(getString(R.string.mayıs));
            values[5]=(getString(R.string.haziran));

            values[6]=(getString(R.string.temmuz));
            values[7]=(getString(R.string.agustos));
            values[8]=(getString(R.string.eylul));
            values[9]=(getString(R.string.ekim));
            values[10]=(getString(R.string.kasim));
            values[11]=(getString(R.string.aralik));
        }

        // Same axis settings as the daily charts, so each of the twelve labels sits under one bar.
        XAxis xAxis=mchart3.getXAxis();
        xAxis.setValueFormatter(new IndexAxisValueFormatter(values));
        xAxis.setCenterAxisLabels(false);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setTextSize(7f);
        xAxis.setDrawGridLines(false);

        // Attaching, redrawing and a 1500 millisecond animation finish the third chart, the last
        // step of onCreate's chart setup.
        mchart3.setData(data);
        mchart3.invalidate();
        mchart3.animateY(1500);

    }



    /**
     * The back key opens AnaEkran and finishes this screen, the same as btnGeri; every key, back
     * included, is then passed on to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, AnaEkran.class);
            startActivity(intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


}
