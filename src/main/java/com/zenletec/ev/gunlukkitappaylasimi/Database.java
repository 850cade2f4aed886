/*
 * Keeps one SQLite table of books and derives reading loads from it. Each row holds a page range,
 * a start date and an end date stored as separate day, zero-based month and year text columns, and
 * seven 0/1 weekday flags. Simple methods insert, edit, delete, list and count rows, opening the
 * database and closing it before they return. Seven per-weekday methods total the pages each
 * flagged book needs per reading day, and gunSayfaVer gives today's page quota for one book by
 * counting weekday occurrences from today's weekday. eskiTarihKontrol moves past start dates up to
 * today, and otomatik searches at random for weekday flags whose daily loads best fit given
 * weights, then writes them back.
 */
package com.zenletec.ev.gunlukkitappaylasimi;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * A SQLiteOpenHelper subclass, so the framework creates or opens the named database file on the
 * first getReadableDatabase or getWritableDatabase call. Besides the table, each instance holds
 * the seven weekday counters that gunSayfaVer fills in.
 */
public class Database extends SQLiteOpenHelper {

    // Database Version
    private static final int DATABASE_VERSION = 1;
    // Database Name
    private static final String DATABASE_NAME = "sqllite_database";
    // Table Name
    private static final String TABLE_NAME = "kitap_listesi";

    /**
     * Column names used in the CREATE statement, in ContentValues and as kitapDetay's map keys.
     * The weekday methods, eskiTarihKontrol, gunSayfaVer and otomatik also spell these names as
     * string literals, so renaming a column means changing both places.
     */
    private static String KITAP_ID = "id";
    /**
     * The page range is inclusive: every load calculation uses last minus first plus one, so pages
     * 1 and 100 mean 100 pages.
     */
    private static String KITAP_ADI = "kitap_adi";
    private static String KITAP_ILK_SAYFA = "kitap_ilk_sayfa";
    private static String KITAP_SON_SAYFA = "kitap_son_sayfa";
    /**
     * Start date parts: day, month as Calendar's zero-based month, and year, each stored as TEXT
     * and parsed back into numbers whenever a date is rebuilt.
     */
    private static String IGUN = "igun";
    private static String IAY = "iay";
    private static String IYIL = "iyil";
    /**
     * End date parts in the same form; every span below is counted from the start date to this
     * date.
     */
    private static String IIGUN = "iigun";
    private static String IIAY = "iiay";
    private static String IIYIL = "iiyil";
    /**
     * Weekday flags holding "1" or "0". gunSayfaVer pairs them with Monday through Sunday in this
     * order, and otomatik's matrix columns 0 to 6 follow the same order.
     */
    private static String GPAZARTESI = "gpazartesi";
    private static String GSALI = "gsali";
    private static String GCARSAMBA ="gcarsamba";
    private static String GPERSEMBE = "gpersembe";
    private static String GCUMA = "gcuma";
    private static String GCUMARTESI = "gcumartesi";
    private static String GPAZAR = "gpazar";


    /**
     * Opens nothing itself; the file is created or opened when a method first asks for the
     * database.
     */
    public Database(Context context) {

        super( context, DATABASE_NAME, null, DATABASE_VERSION );

    }

    /**
     * Runs only when the database file does not exist yet; an existing file skips it, so the table
     * is created once.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        // This column order fixes the positions kitapDetay reads: id is 0, the name 1, the pages 2
        // and 3, the start date 4 to 6, the end date 7 to 9 and the flags 10 to 16. Every column
        // except id is TEXT, so numbers come back as strings.
        String CREATE_CONTACTS_TABLE = "CREATE TABLE " + TABLE_NAME + "("
                + KITAP_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + KITAP_ADI + " TEXT,"
                + KITAP_ILK_SAYFA + " TEXT," + KITAP_SON_SAYFA + " TEXT,"
                + IGUN + " TEXT," + IAY + " TEXT,"
                + IYIL + " TEXT,"  + IIGUN + " TEXT,"
                + IIAY + " TEXT,"  + IIYIL + " TEXT,"
                + GPAZARTESI + " TEXT,"
                + GSALI + " TEXT,"
                + GCARSAMBA + " TEXT,"
                + GPERSEMBE + " TEXT,"
                + GCUMA + " TEXT,"
                + GCUMARTESI + " TEXT,"
                + GPAZAR + " TEXT"
                + ")";

        db.execSQL( CREATE_CONTACTS_TABLE );
    }

    /**
     * Empty, with DATABASE_VERSION at 1, so a schema change made in onCreate reaches only newly
     * created files unless the version and this method change as well.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Deletes the row with this id through a bound argument; an id with no row deletes nothing and
     * raises nothing.
     */
    public void kitapSil(int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        String whereClause = KITAP_ID + " = ?";
        String[] whereArgs = {String.valueOf(id)};
        db.delete(TABLE_NAME, whereClause, whereArgs);
        db.close();
    }

    /**
     * Inserts one row; SQLite assigns the id through AUTOINCREMENT. Months are stored as given,
     * and every reader adds one before parsing, so callers pass zero-based months; only flags that
     * read exactly "1" count as set.
     */
    public void kitapEkle(String kitapAdi, String kitapIlk, String kitapSon, String igun, String iay, String iyil, String iigun, String iiay, String iiyil, String gpazartesi, String gsali, String gcarsamba, String gpersembe, String gcuma, String gcumartesi, String gpazar) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(KITAP_ADI,kitapAdi);
        values.put(KITAP_ILK_SAYFA,kitapIlk);
        values.put(KITAP_SON_SAYFA,kitapSon);
        values.put(IGUN,igun);
        values.put(IAY,iay);
        values.put(IYIL,iyil);
        values.put(IIGUN,iigun);
        values.put(IIAY,iiay);
        values.put(IIYIL,iiyil);
        values.put(GPAZARTESI,gpazartesi);
        values.put(GSALI,gsali);
        values.put(GCARSAMBA,gcarsamba);
        values.put(GPERSEMBE,gpersembe);
        values.put(GCUMA,gcuma);
        values.put(GCUMARTESI,gcumartesi);
        values.put(GPAZAR,gpazar);

        db.insert( TABLE_NAME, null, values );
        db.close();
    }

    /**
     * Returns the row with this id as a map keyed by column name, reading the cursor by position,
     * so it depends on the column order set in onCreate. The id itself is not in the map, and an
     * unknown id gives an empty map whose lookups return null.
     */
    HashMap<String,String> kitapDetay(int id){

        HashMap<String,String> details = new HashMap();

        String selectQuery = "SELECT * FROM " + TABLE_NAME + " WHERE id="+id;
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery( selectQuery, null );
        // The boolean from moveToFirst is not used; the count check below decides whether values
        // are read.
        cursor.moveToFirst();

        if (cursor.getCount() > 0) {
            details.put( KITAP_ADI, cursor.getString(1) );
            details.put( KITAP_ILK_SAYFA, cursor.getString(2) );
            details.put( KITAP_SON_SAYFA, cursor.getString(3));
            details.put( IGUN, cursor.getString(4));
            details.put( IAY, cursor.getString(5));
            details.put( IYIL, cursor.getString(6));
            details.put( IIGUN, cursor.getString(7));
            details.put( IIAY, cursor.getString(8));
            details.put( IIYIL, cursor.getString(9));
            details.put( GPAZARTESI, cursor.getString(10));
            details.put( GSALI, cursor.getString(11));
            details.put( GCARSAMBA, cursor.getString(12));
            details.put( GPERSEMBE, cursor.getString(13));
            details.put( GCUMA, cursor.getString(14));
            details.put( GCUMARTESI, cursor.getString(15));
            details.put( GPAZAR, cursor.getString(16));


        }
        cursor.close();
        db.close();

        return details;

    }


    /**
     * Returns every row as a map from column name to text, in whatever order SQLite yields with no
     * ORDER BY. Unlike kitapDetay, each map also carries the id under "id". An empty table gives
     * an empty list.
     */
    public ArrayList<HashMap<String, String>> kitaplar() {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM " + TABLE_NAME;

        Cursor cursor = db.rawQuery( selectQuery, null );

        ArrayList<HashMap<String, String>> kitapListesi = new ArrayList<>();
        HashMap<String, String> kitapMap;

        if (cursor.moveToFirst()) {
            do {
                kitapMap = new HashMap<>();
                // Columns are read by name from the cursor, so this loop picks up added columns
                // without edits.
                for (int i = 0; i < cursor.getColumnCount(); i++) {

                    kitapMap.put( cursor.getColumnName( i ), cursor.getString( i ) );

                }
                kitapListesi.add( kitapMap );
            } while (cursor.moveToNext());

        }
        cursor.close();
        db.close();

        return kitapListesi;

    }


    /**
     * Overwrites all stored columns of the row with id kitapId, taking arguments in kitapEkle's
     * order with the id last; a missing id changes no row.
     */
    public void kitapDuzenle(String kitapAdi, String kitapIlk, String kitapSon, String igun, String iay, String iyil, String iigun, String iiay, String iiyil, String gpazartesi, String gsali, String gcarsamba, String gpersembe, String gcuma, String gcumartesi, String gpazar, int kitapId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(KITAP_ADI,kitapAdi);
        values.put(KITAP_ILK_SAYFA,kitapIlk);
        values.put(KITAP_SON_SAYFA,kitapSon);
        values.put(IGUN,igun);
        values.put(IAY,iay);
        values.put(IYIL,iyil);
        values.put(IIGUN,iigun);
        values.put(IIAY,iiay);
        values.put(IIYIL,iiyil);
        values.put(GPAZARTESI,gpazartesi);
        values.put(GSALI,gsali);
        values.put(GCARSAMBA,gcarsamba);
        values.put(GPERSEMBE,gpersembe);
        values.put(GCUMA,gcuma);
        values.put(GCUMARTESI,gcumartesi);
        values.put(GPAZAR,gpazar);

        String whereClause = KITAP_ID + " = ?";
        String[] whereArgs = {String.valueOf(kitapId)};
        db.update(TABLE_NAME, values, whereClause, whereArgs);
        db.close();

    }

    /**
     * Changes only the first page and the start date of one row; last page, end date and flags
     * stay as they were. The month is again expected zero-based.
     */
    public void ilkSayfaDuzenle(String kitapIlk, String igun, String iay, String iyil, int kitapId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(KITAP_ILK_SAYFA,kitapIlk);
        values.put(IGUN,igun);
        values.put(IAY,iay);
        values.put(IYIL,iyil);

        String whereClause = KITAP_ID + " = ?";
        String[] whereArgs = {String.valueOf(kitapId)};
        db.update( TABLE_NAME, values, whereClause, whereArgs );
        db.close();
    }

    // Getting record Count
    public int getRowCount() {
        // Counts by loading every row into a cursor and taking its size, not through a COUNT
        // query.
        String countQuery = "SELECT  * FROM " + TABLE_NAME;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery( countQuery, null );
        int rowCount = cursor.getCount();
        db.close();
        cursor.close();
        // return row count
        return rowCount;

    }

    /**
     * Removes all rows but keeps the table. With AUTOINCREMENT, SQLite keeps its record of the
     * highest id, so new rows get ids above any used before.
     */
    public void resetTables() {

        SQLiteDatabase db = this.getWritableDatabase();
        db.delete( TABLE_NAME, null, null );
        db.close();

    }

    /**
     * Returns the Monday load: over books whose gpazartesi is "1", the sum of the pages each
     * should read on one reading day. Every row is read and parsed; rows whose flag is not set add
     * nothing. The six other weekday methods run the same loop and differ only in the flag they
     * test, so a change to the formula belongs in all seven.
     */
    public float pazartesiver(){
        float fazlasayfa=0,pazartesi=0;
        // Opened for writing although it only reads; it is closed once the cursor is done.
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM "+TABLE_NAME ,null);
        // An empty table leaves the loop unrun, and the method returns 0.
        if (c != null && !c.isClosed()) {
            while(c.moveToNext())
            {
                // Looked up by name on each row, so these reads do not depend on the column order
                // kitapDetay relies on.
                String igun = c.getString( c.getColumnIndex( "igun" ) );
                String iay = c.getString( c.getColumnIndex( "iay" ) );
                String iyil = c.getString( c.getColumnIndex( "iyil" ) );
                String iigun = c.getString( c.getColumnIndex( "iigun" ) );
                String iiay = c.getString( c.getColumnIndex( "iiay" ) );
                String iiyil = c.getString( c.getColumnIndex( "iiyil" ) );
                String kitapIlk = c.getString( c.getColumnIndex( "kitap_ilk_sayfa" ) );
                String kitapSon = c.getString( c.getColumnIndex( "kitap_son_sayfa" ) );
                String gpazartesi = c.getString( c.getColumnIndex( "gpazartesi" ) );
                String gsali = c.getString( c.getColumnIndex( "gsali" ) );
                String gcarsamba = c.getString( c.getColumnIndex( "gcarsamba" ) );
                String gpersembe = c.getString( c.getColumnIndex( "gpersembe" ) );
                String gcuma = c.getString( c.getColumnIndex( "gcuma" ) );
                String gcumartesi = c.getString( c.getColumnIndex( "gcumartesi" ) );
                String gpazar = c.getString( c.getColumnIndex( "gpazar" ) );
                // Stored months are zero-based, so one is added before the date string is built.
                // This runs for every row, flagged or not, so every row's months must be numeric
                // or Integer.valueOf throws.
                iay = String.valueOf(Integer.valueOf(iay)+1);
                iiay = String.valueOf(Integer.valueOf(iiay)+1);
                // Only the exact text "1" selects the book.
                if(gpazartesi.equals("1"))
                {
                    String igmtarih = igun + "-" + iay + "-" + iyil;
                    String iigmtarih = iigun + "-" + iiay + "-" + iiyil;
                    // SimpleDateFormat ignores the two-letter width when parsing numbers, so
                    // unpadded parts such as 3-5-2024 parse. It is lenient by default, so an
                    // out-of-range day rolls forward: day 31 with stored month 3 reads as 31 April
                    // and becomes 1 May.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat( "dd-MM-yyyy" );
                    Date tarih = null;
                    Date tarih2 = null;
                    float gesgun;
                    try {
                        tarih = simpleDateFormat.parse( igmtarih );
                        tarih2 = simpleDateFormat.parse( iigmtarih );
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    long igunilong = tarih.getTime();
                    long iigunilong = tarih2.getTime();
                    // Inclusive day count. Start day 3 and end day 9 of one month differ by 6
                    // whole days, plus 1 gives 7. Rounding drops a clock change's hour.
                    gesgun = (Math.round((iigunilong - igunilong) / (1000 * 60 * 60 * 24.0))+1);
                    // A start after the end gives zero or fewer days; clamping to 1 keeps the
                    // divisions by gesgun below finite.
                    if(gesgun<=0)
                    {
                        gesgun=1;
                    }
                    // Inclusive page count: pages 20 to 50 give 31.
                    float miktar = ((Integer.valueOf(kitapSon)-Integer.valueOf(kitapIlk))+1);
                    // Number of weekdays this book is flagged for, found by parsing all seven flag
                    // texts as integers and summing them; it is at least 1 here because this day's
                    // flag is "1".
                    float ikiuzeri = Integer.valueOf(gpazartesi)+Integer.valueOf(gsali)+Integer.valueOf(gcarsamba)+Integer.valueOf(gpersembe)+Integer.valueOf(gcuma)+Integer.valueOf(gcumartesi)+Integer.valueOf(gpazar);
                    // Rounds the span up past a whole number of weeks by adding 7 - gesgun%7,
                    // which runs from 1 to 7: 10 days give 14 and 14 days give 21.
                    float haftasay = (7-gesgun%7)+gesgun;
                    // Pages scaled to that rounded span; haftasay cancels again in both branches,
                    // so the result depends only on miktar, gesgun and ikiuzeri.
                    float dort = miktar*haftasay/gesgun;
                    // Spans longer than a week reduce to miktar * 7 / (gesgun * ikiuzeri), the
                    // pages per week split over the flagged days. Example: 100 pages over 10 days
                    // with 5 flags give haftasay 14, dort 140, bes 980 and alti 70, so 14 pages.
                    if(gesgun>7)
                    {
                        float bes = dort * 7;
                        float alti = haftasay*ikiuzeri;
                        fazlasayfa = (bes / alti);
                        pazartesi=pazartesi+fazlasayfa;

                    }
                    else
                    {
                        // Spans of a week or less cap the flag count at the span length, and the
                        // result reduces to miktar / ikiuzeri. Example: 30 pages over 3 days with
                        // 5 flags cap ikiuzeri at 3, so haftasay 7, dort 70, bes 210 and alti 21
                        // give 10 pages.
                        if(ikiuzeri>gesgun)
                            ikiuzeri=gesgun;
                        float bes = dort * gesgun;
                        float alti = haftasay*ikiuzeri;
                        fazlasayfa=(bes/alti);
                        pazartesi=pazartesi+fazlasayfa;
                    }
                }
            }
            c.close();
        }
        db.close();

        // 0 when no book has the Monday flag set or the table is empty; fractional loads are kept,
        // not rounded.
        return  pazartesi;
    }
    /**
     * The Tuesday load, computed as in pazartesiver but filtered on gsali. Example: one book with
     * 70 pages over 14 days and 2 flags gives 70*7/(14*2) = 17.5, and one with 12 pages over 4
     * days and 6 flags is capped to 4 flags and gives 3, so the result is 20.5.
     */
    public float saliver(){
        float fazlasayfa=0,sali=0;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM "+TABLE_NAME ,null);
        if (c != null && !c.isClosed()) {
            while(c.moveToNext())
            {
                String igun = c.getString( c.getColumnIndex( "igun" ) );
                String iay = c.getString( c.getColumnIndex( "iay" ) );
                String iyil = c.getString( c.getColumnIndex( "iyil" ) );
                String iigun = c.getString( c.getColumnIndex( "iigun" ) );
                String iiay = c.getString( c.getColumnIndex( "iiay" ) );
                String iiyil = c.getString( c.getColumnIndex( "iiyil" ) );
                String kitapIlk = c.getString( c.getColumnIndex( "kitap_ilk_sayfa" ) );
                String kitapSon = c.getString( c.getColumnIndex( "kitap_son_sayfa" ) );
                String gpazartesi = c.getString( c.getColumnIndex( "gpazartesi" ) );
                String gsali = c.getString( c.getColumnIndex( "gsali" ) );
                String gcarsamba = c.getString( c.getColumnIndex( "gcarsamba" ) );
                String gpersembe = c.getString( c.getColumnIndex( "gpersembe" ) );
                String gcuma = c.getString( c.getColumnIndex( "gcuma" ) );
                String gcumartesi = c.getString( c.getColumnIndex( "gcumartesi" ) );
                String gpazar = c.getString( c.getColumnIndex( "gpazar" ) );
                // Months are shifted to one-based for every row before the flag test, as in
                // pazartesiver.
                iay = String.valueOf(Integer.valueOf(iay)+1);
                iiay = String.valueOf(Integer.valueOf(iiay)+1);
                // Only rows with gsali "1" contribute, yet all seven flags still count toward
                // ikiuzeri.
                if(gsali.equals("1"))
                {
                    String igmtarih = igun + "-" + iay + "-" + iyil;
                    String iigmtarih = iigun + "-" + iiay + "-" + iiyil;
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat( "dd-MM-yyyy" );
                    Date tarih = null;
                    Date tarih2 = null;
                    float gesgun;
                    try {
                        tarih = simpleDateFormat.parse( igmtarih );
                        tarih2 = simpleDateFormat.parse( iigmtarih );
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    long igunilong = tarih.getTime();
                    long iigunilong = tarih2.getTime();
                    gesgun = (Math.round((iigunilong - igunilong) / (1000 * 60 * 60 * 24.0))+1);
                    // A start after the end counts as a single day.
                    if(gesgun<=0)
                    {
                        gesgun=1;
                    }

                    float miktar = ((Integer.valueOf(kitapSon)-Integer.valueOf(kitapIlk))+1);
                    float ikiuzeri = Integer.valueOf(gpazartesi)+Integer.valueOf(gsali)+Integer.valueOf(gcarsamba)+Integer.valueOf(gpersembe)+Integer.valueOf(gcuma)+Integer.valueOf(gcumartesi)+Integer.valueOf(gpazar);
                    float haftasay = (7-gesgun%7)+gesgun;
                    float dort = miktar*haftasay/gesgun;
                    // More than seven days: weekly pages spread over the flagged days.
                    if(gesgun>7)
                    {
                        float bes = dort * 7;
                        float alti = haftasay*ikiuzeri;
                        fazlasayfa = (bes / alti);
                        sali+=fazlasayfa;

                    }
                    else
                    {
                        // Seven days or fewer: pages split over at most gesgun days.
                        if(ikiuzeri>gesgun)
                            ikiuzeri=gesgun;
                        float bes = dort * gesgun;
                        float alti = haftasay*ikiuzeri;
                        fazlasayfa=(bes/alti);
                        sali+=fazlasayfa;
                    }
                }
            }
            c.close();
        }
        db.close();

        return  sali;
    }

    /**
     * The Wednesday load, filtered on gcarsamba. Nothing is rounded, so 25 pages over 2 days with
     * 2 flags add 12.5; gunSayfaVer, by contrast, rounds its per-day figure up.
     */
    public float carsambaver(){
        float fazlasayfa=0,carsambaalinan=0;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM "+TABLE_NAME ,null);
        if (c != null && !c.isClosed()) {
            while(c.moveToNext())
            {
                String igun = c.getString( c.getColumnIndex( "igun" ) );
                String iay = c.getString( c.getColumnIndex( "iay" ) );
                String iyil = c.getString( c.getColumnIndex( "iyil" ) );
                String iigun = c.getString( c.getColumnIndex( "iigun" ) );
                String iiay = c.getString( c.getColumnIndex( "iiay" ) );
                String iiyil = c.getString( c.getColumnIndex( "iiyil" ) );
                String kitapIlk = c.getString( c.getColumnIndex( "kitap_ilk_sayfa" ) );
                String kitapSon = c.getString( c.getColumnIndex( "kitap_son_sayfa" ) );
                String gpazartesi = c.getString( c.getColumnIndex( "gpazartesi" ) );
                String gsali = c.getString( c.getColumnIndex( "gsali" ) );
                String gcarsamba = c.getString( c.getColumnIndex( "gcarsamba" ) );
                String gpersembe = c.getString( c.getColumnIndex( "gpersembe" ) );
                String gcuma = c.getString( c.getColumnIndex( "gcuma" ) );
                String gcumartesi = c.getString( c.getColumnIndex( "gcumartesi" ) );
                String gpazar = c.getString( c.getColumnIndex( "gpazar" ) );
                // Zero-based months become one-based before parsing.
                iay = String.valueOf(Integer.valueOf(iay)+1);
                iiay = String.valueOf(Integer.valueOf(iiay)+1);
                // Only rows with gcarsamba "1" are summed.
                if(gcarsamba.equals("1"))
                {

                    String igmtarih = igun + "-" + iay + "-" + iyil;
                    String iigmtarih = iigun + "-" + iiay + "-" + iiyil;
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat( "dd-MM-yyyy" );
                    Date tarih = null;
                    Date tarih2 = null;
                    float gesgun;
                    try {
                        tarih = simpleDateFormat.parse( igmtarih );
                        tarih2 = simpleDateFormat.parse( iigmtarih );
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    long igunilong = tarih.getTime();
                    long iigunilong = tarih2.getTime();
                    gesgun = (Math.round((iigunilong - igunilong) / (1000 * 60 * 60 * 24.0))+1);
                    // Clamped to 1 so the divisions below stay finite.
                    if(gesgun<=0)
                    {
                        gesgun=1;
                    }

                    float miktar = ((Integer.valueOf(kitapSon)-Integer.valueOf(kitapIlk))+1);
                    float ikiuzeri = Integer.valueOf(gpazartesi)+Integer.valueOf(gsali)+Integer.valueOf(gcarsamba)+Integer.valueOf(gpersembe)+Integer.valueOf(gcuma)+Integer.valueOf(gcumartesi)+Integer.valueOf(gpazar);
                    float haftasay = (7-gesgun%7)+gesgun;
                    float dort = miktar*haftasay/gesgun;
                    // Long spans: miktar * 7 / (gesgun * ikiuzeri).
                    if(gesgun>7)
                    {
                        float bes = dort * 7;
                        float alti = haftasay*ikiuzeri;
                        fazlasayfa = (bes / alti);
                        carsambaalinan+=fazlasayfa;

                    }
                    else
                    {
                        // Short spans cap the flag count at the span, giving miktar / ikiuzeri.
                        if(ikiuzeri>gesgun)
                            ikiuzeri=gesgun;
                        float bes = dort * gesgun;
                        float alti = haftasay*ikiuzeri;
                        fazlasayfa=(bes/alti);
                        carsambaalinan+=fazlasayfa;
                    }
                }
            }
            c.close();
        }
        db.close();

        return  carsambaalinan;
    }
    /**
     * The Thursday load, filtered on gpersembe. Each book's share depends only on its own page
     * range, span and flag count, so adding one Thursday book raises the total by that book's
     * share alone.
     */
    public float persembever(){
        float fazlasayfa=0,persembealinan=0;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM "+TABLE_NAME ,null);
        if (c != null && !c.isClosed()) {
            while(c.moveToNext())
            {
                String igun = c.getString( c.getColumnIndex( "igun" ) );
                String iay = c.getString( c.getColumnIndex( "iay" ) );
                String iyil = c.getString( c.getColumnIndex( "iyil" ) );
                String iigun = c.getString( c.getColumnIndex( "iigun" ) );
                String iiay = c.getString( c.getColumnIndex( "iiay" ) );
                String iiyil = c.getString( c.getColumnIndex( "iiyil" ) );
                String kitapIlk = c.getString( c.getColumnIndex( "kitap_ilk_sayfa" ) );
                String kitapSon = c.getString( c.getColumnIndex( "kitap_son_sayfa" ) );
                String gpazartesi = c.getString( c.getColumnIndex( "gpazartesi" ) );
                String gsali = c.getString( c.getColumnIndex( "gsali" ) );
                String gcarsamba = c.getString( c.getColumnIndex( "gcarsamba" ) );
                String gpersembe = c.getString( c.getColumnIndex( "gpersembe" ) );
                String gcuma = c.getString( c.getColumnIndex( "gcuma" ) );
                String gcumartesi = c.getString( c.getColumnIndex( "gcumartesi" ) );
                String gpazar = c.getString( c.getColumnIndex( "gpazar" ) );
                // Same month shift as the other weekday methods.
                iay = String.valueOf(Integer.valueOf(iay)+1);
                iiay = String.valueOf(Integer.valueOf(iiay)+1);
                // Only rows with gpersembe "1" contribute.
                if(gpersembe.equals("1"))
                {
                    String igmtarih = igun + "-" + iay + "-" + iyil;
                    String iigmtarih = iigun + "-" + iiay + "-" + iiyil;
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat( "dd-MM-yyyy" );
                    Date tarih = null;
                    Date tarih2 = null;
                    float gesgun;
                    try {
                        tarih = simpleDateFormat.parse( igmtarih );
                        tarih2 = simpleDateFormat.parse( iigmtarih );
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    long igunilong = tarih.getTime();
                    long iigunilong = tarih2.getTime();
                    gesgun = (Math.round((iigunilong - igunilong) / (1000 * 60 * 60 * 24.0))+1);
                    if(gesgun<=0)
                    {
                        gesgun=1;
                    }
                    float miktar = ((Integer.valueOf(kitapSon)-Integer.valueOf(kitapIlk))+1);
                    float ikiuzeri = Integer.valueOf(gpazartesi)+Integer.valueOf(gsali)+Integer.valueOf(gcarsamba)+Integer.valueOf(gpersembe)+Integer.valueOf(gcuma)+Integer.valueOf(gcumartesi)+Integer.valueOf(gpazar);
                    float haftasay = (7-gesgun%7)+gesgun;
                    float dort = miktar*haftasay/gesgun;
                    // Spans longer than seven days take the weekly formula.
                    if(gesgun>7)
                    {
                        float bes = dort * 7;
                        float alti = haftasay*ikiuzeri;
                        fazlasayfa = (bes / alti);
                        persembealinan+=fazlasayfa;

                    }
                    else
                    {
                        // A book with more flags than days in its span spreads pages over the
                        // span's days only.
                        if(ikiuzeri>gesgun)
                            ikiuzeri=gesgun;
                        float bes = dort * gesgun;
                        float alti = haftasay*ikiuzeri;
                        fazlasayfa=(bes/alti);
                        persembealinan+=fazlasayfa;
                    }
                }
            }
            c.close();
        }
        db.close();

        return  persembealinan;
    }

    /**
     * The Friday load, filtered on gcuma. A span of exactly 7 days takes the short branch: 35
     * pages with 5 flags give 35/5 = 7, the same as the weekly formula 35*7/(7*5) would give.
     */
    public float cumaver(){
        float fazlasayfa=0,cuma=0;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM "+TABLE_NAME ,null);
        if (c != null && !c.isClosed()) {
            while(c.moveToNext())
            {
                String igun = c.getString( c.getColumnIndex( "igun" ) );
                String iay = c.getString( c.getColumnIndex( "iay" ) );
                String iyil = c.getString( c.getColumnIndex( "iyil" ) );
                String iigun = c.getString( c.getColumnIndex( "iigun" ) );
                String iiay = c.getString( c.getColumnIndex( "iiay" ) );
                String iiyil = c.getString( c.getColumnIndex( "iiyil" ) );
                String kitapIlk = c.getString( c.getColumnIndex( "kitap_ilk_sayfa" ) );
                String kitapSon = c.getString( c.getColumnIndex( "kitap_son_sayfa" ) );
                String gpazartesi = c.getString( c.getColumnIndex( "gpazartesi" ) );
                String gsali = c.getString( c.getColumnIndex( "gsali" ) );
                String gcarsamba = c.getString( c.getColumnIndex( "gcarsamba" ) );
                String gpersembe = c.getString( c.getColumnIndex( "gpersembe" ) );
                String gcuma = c.getString( c.getColumnIndex( "gcuma" ) );
                String gcumartesi = c.getString( c.getColumnIndex( "gcumartesi" ) );
                String gpazar = c.getString( c.getColumnIndex( "gpazar" ) );
                iay = String.valueOf(Integer.valueOf(iay)+1);
                iiay = String.valueOf(Integer.valueOf(iiay)+1);
                // Only rows with gcuma "1" contribute.
                if(gcuma.equals("1"))
                {
                    String igmtarih = igun + "-" + iay + "-" + iyil;
                    String iigmtarih = iigun + "-" + iiay + "-" + iiyil;
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat( "dd-MM-yyyy" );
                    Date tarih = null;
                    Date tarih2 = null;
                    float gesgun;
                    try {
                        tarih = simpleDateFormat.parse( igmtarih );
                        tarih2 = simpleDateFormat.parse( iigmtarih );
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    long igunilong = tarih.getTime();
                    long iigunilong = tarih2.getTime();
                    gesgun = (Math.round((iigunilong - igunilong) / (1000 * 60 * 60 * 24.0))+1);
                    if(gesgun<=0)
                    {
                        gesgun=1;
                    }
                    float miktar = ((Integer.valueOf(kitapSon)-Integer.valueOf(kitapIlk))+1);
                    float ikiuzeri = Integer.valueOf(gpazartesi)+Integer.valueOf(gsali)+Integer.valueOf(gcarsamba)+Integer.valueOf(gpersembe)+Integer.valueOf(gcuma)+Integer.valueOf(gcumartesi)+Integer.valueOf(gpazar);
                    float haftasay = (7-gesgun%7)+gesgun;
                    float dort = miktar*haftasay/gesgun;
                    // Strictly more than seven days uses the weekly formula; 7 days stays in the
                    // short branch.
                    if(gesgun>7)
                    {
                        float bes = dort * 7;
                        float alti = haftasay*ikiuzeri;
                        fazlasayfa = (bes / alti);
                        cuma+=fazlasayfa;

                    }
                    else
                    {
                        if(ikiuzeri>gesgun)
                            ikiuzeri=gesgun;
                        float bes = dort * gesgun;
                        float alti = haftasay*ikiuzeri;
                        fazlasayfa=(bes/alti);
                        cuma+=fazlasayfa;
                    }
                }
            }
            c.close();
        }
        db.close();

        return  cuma;
    }

    /**
     * The Saturday load, filtered on gcumartesi. A one-day span, including a start on or after the
     * end clamped to 1, caps the flag count at 1, so the whole range lands on that day: 40 pages
     * give 40.
     */
    public float cumartesiver(){
        float fazlasayfa=0,cumartesialinan=0;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM "+TABLE_NAME ,null);
        if (c != null && !c.isClosed()) {

            while(c.moveToNext())
            {
                String igun = c.getString( c.getColumnIndex( "igun" ) );
                String iay = c.getString( c.getColumnIndex( "iay" ) );
                String iyil = c.getString( c.getColumnIndex( "iyil" ) );
                String iigun = c.getString( c.getColumnIndex( "iigun" ) );
                String iiay = c.getString( c.getColumnIndex( "iiay" ) );
                String iiyil = c.getString( c.getColumnIndex( "iiyil" ) );
                String kitapIlk = c.getString( c.getColumnIndex( "kitap_ilk_sayfa" ) );
                String kitapSon = c.getString( c.getColumnIndex( "kitap_son_sayfa" ) );
                String gpazartesi = c.getString( c.getColumnIndex( "gpazartesi" ) );
                String gsali = c.getString( c.getColumnIndex( "gsali" ) );
                String gcarsamba = c.getString( c.getColumnIndex( "gcarsamba" ) );
                String gpersembe = c.getString( c.getColumnIndex( "gpersembe" ) );
                String gcuma = c.getString( c.getColumnIndex( "gcuma" ) );
                String gcumartesi = c.getString( c.getColumnIndex( "gcumartesi" ) );
                String gpazar = c.getString( c.getColumnIndex( "gpazar" ) );
                iay = String.valueOf(Integer.valueOf(iay)+1);
                iiay = String.valueOf(Integer.valueOf(iiay)+1);

                // Only rows with gcumartesi "1" contribute.
                if(gcumartesi.equals("1"))
                {
                    String igmtarih = igun + "-" + iay + "-" + iyil;
                    String iigmtarih = iigun + "-" + iiay + "-" + iiyil;
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat( "dd-MM-yyyy" );
                    Date tarih = null;
                    Date tarih2 = null;

                    float gesgun;
                    try {
                        tarih = simpleDateFormat.parse( igmtarih );
                        tarih2 = simpleDateFormat.parse( iigmtarih );
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    long igunilong = tarih.getTime();
                    long iigunilong = tarih2.getTime();
                    gesgun = (Math.round((iigunilong - igunilong) / (1000 * 60 * 60 * 24.0))+1);
                    // Zero or negative spans become one day.
                    if(gesgun<=0)
                    {
                        gesgun=1;
                    }
                    float miktar = ((Integer.valueOf(kitapSon)-Integer.valueOf(kitapIlk))+1);
                    float ikiuzeri = Integer.valueOf(gpazartesi)+Integer.valueOf(gsali)+Integer.valueOf(gcarsamba)+Integer.valueOf(gpersembe)+Integer.valueOf(gcuma)+Integer.valueOf(gcumartesi)+Integer.valueOf(gpazar);
                    float haftasay = (7-gesgun%7)+gesgun;
                    float dort = miktar*haftasay/gesgun;

                    if(gesgun>7)
                    {
                        float bes = dort * 7;
                        float alti = haftasay*ikiuzeri;
                        fazlasayfa = (bes / alti);
                        cumartesialinan+=fazlasayfa;
                    }
                    else
                    {
                        if(ikiuzeri>gesgun)
                            ikiuzeri=gesgun;
                        float bes = dort * gesgun;
                        float alti = haftasay*ikiuzeri;
                        fazlasayfa=(bes/alti);
                        cumartesialinan+=fazlasayfa;
                    }
                }

            }
            c.close();
        }
        db.close();

        return  cumartesialinan;
    }
    /**
     * The Sunday load, filtered on gpazar. Its column reads come in a different order from the
     * other six, which changes nothing because each is read by name.
     */
    public float pazarver(){
        float fazlasayfa=0,pazar=0;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM "+TABLE_NAME ,null);
        if (c != null && !c.isClosed()) {
            while(c.moveToNext())
            {
                String igun = c.getString( c.getColumnIndex( "igun" ) );
                String iay = c.getString( c.getColumnIndex( "iay" ) );
                String iyil = c.getString( c.getColumnIndex( "iyil" ) );
                String iigun = c.getString( c.getColumnIndex( "iigun" ) );
                String iiay = c.getString( c.getColumnIndex( "iiay" ) );
                String iiyil = c.getString( c.getColumnIndex( "iiyil" ) );
                String kitapIlk = c.getString( c.getColumnIndex( "kitap_ilk_sayfa" ) );
                String kitapSon = c.getString( c.getColumnIndex( "kitap_son_sayfa" ) );
                String gsali = c.getString( c.getColumnIndex( "gsali" ) );
                String gcarsamba = c.getString( c.getColumnIndex( "gcarsamba" ) );
                String gpersembe = c.getString( c.getColumnIndex( "gpersembe" ) );
                String gpazartesi = c.getString( c.getColumnIndex( "gpazartesi" ) );
                String gcuma = c.getString( c.getColumnIndex( "gcuma" ) );
                String gcumartesi = c.getString( c.getColumnIndex( "gcumartesi" ) );
                String gpazar = c.getString( c.getColumnIndex( "gpazar" ) );
                iay = String.valueOf(Integer.valueOf(iay)+1);
                iiay = String.valueOf(Integer.valueOf(iiay)+1);
                // Only rows with gpazar "1" contribute.
                if(gpazar.equals("1"))
                {
                    String igmtarih = igun + "-" + iay + "-" + iyil;
                    String iigmtarih = iigun + "-" + iiay + "-" + iiyil;
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat( "dd-MM-yyyy" );
                    Date tarih = null;
                    Date tarih2 = null;

                    float gesgun;
                    try {
                        tarih = simpleDateFormat.parse( igmtarih );
                        tarih2 = simpleDateFormat.parse( iigmtarih );
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    long igunilong = tarih.getTime();
                    long iigunilong = tarih2.getTime();
                    gesgun = (Math.round((iigunilong - igunilong) / (1000 * 60 * 60 * 24.0))+1);
                    if(gesgun<=0)
                    {
                        gesgun=1;
                    }
                    float miktar = ((Integer.valueOf(kitapSon)-Integer.valueOf(kitapIlk))+1);
                    float ikiuzeri = Integer.valueOf(gpazartesi)+Integer.valueOf(gsali)+Integer.valueOf(gcarsamba)+Integer.valueOf(gpersembe)+Integer.valueOf(gcuma)+Integer.valueOf(gcumartesi)+Integer.valueOf(gpazar);
                    float haftasay = (7-gesgun%7)+gesgun;
                    float dort = miktar*haftasay/gesgun;
                    // Weekly formula for spans over seven days, per-day split otherwise.
                    if(gesgun>7)
                    {
                        float bes = dort * 7;
                        float alti = haftasay*ikiuzeri;
                        fazlasayfa = (bes / alti);
                        pazar+=fazlasayfa;

                    }
                    else
                    {
                        if(ikiuzeri>gesgun)
                            ikiuzeri=gesgun;
                        float bes = dort * gesgun;
                        float alti = haftasay*ikiuzeri;
                        fazlasayfa=(bes/alti);
                        pazar+=fazlasayfa;
                    }
                }
            }
            c.close();
        }
        db.close();

        return  pazar;
    }

    /**
     * Moves the start date of every book that starts before today up to today, leaving same-day
     * and later starts alone. The difference here is start to today, rounded, with no +1, so a
     * start yesterday gives 1 and is moved while a start today gives 0 and is not.
     */
    public void eskiTarihKontrol(){
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM "+TABLE_NAME ,null);
        if (c != null && !c.isClosed()) {

            while (c.moveToNext()){

                String igun = c.getString( c.getColumnIndex( "igun" ) );
                String iay = c.getString( c.getColumnIndex( "iay" ) );
                String iyil = c.getString( c.getColumnIndex( "iyil" ) );
                String gid = c.getString( c.getColumnIndex( "id" ) );

                // Start date in day-month-year form with the month shifted to one-based.
                String girilen = igun+"-"+String.valueOf(Integer.valueOf(iay)+1) +"-"+iyil;
                // Read once per row, in the default time zone.
                final Calendar calendar = Calendar.getInstance();
                String mYear = String.valueOf(calendar.get( Calendar.YEAR ));
                String mMonth = String.valueOf( calendar.get(Calendar.MONTH) );
                String mDay = String.valueOf( calendar.get(Calendar.DATE) );
                // Today in the same form; parsing it yields today at midnight, so the time of day
                // does not change the difference.
                String tarih = mDay+"-"+String.valueOf(Integer.valueOf(mMonth)+1)+"-"+mYear;

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat( "dd-MM-yyyy" );
                Date tarih1 = null;
                Date tarih2 = null;

                try {
                    tarih1 = simpleDateFormat.parse( girilen );
                    tarih2 = simpleDateFormat.parse( tarih );
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                long igunilong = tarih1.getTime();
                long iigunilong = tarih2.getTime();

                float gesgun = Math.round((iigunilong - igunilong) / (1000 * 60 * 60 * 24.0));
                // Only the three start columns change. mMonth is Calendar's zero-based month, the
                // form every reader expects, and the parts are stored unpadded.
                if(gesgun>0) {
                    ContentValues values = new ContentValues();
                    values.put(IGUN, mDay);
                    values.put(IAY, mMonth);
                    values.put(IYIL, mYear);
                    String whereClause = KITAP_ID + " = ?";
                    String[] whereArgs = {String.valueOf(gid)};
                    db.update(TABLE_NAME, values, whereClause, whereArgs);
                }

            }
            c.close();
        }


        db.close();
    }

    /**
     * Returns how many pages of book bid to read today. It counts how often each weekday falls
     * within gesgun consecutive days beginning on today's weekday, sums the counts for the book's
     * flagged weekdays, divides the page range by that sum and rounds up. The counts go into the
     * seven instance counters. The span is not clamped to 1 as in the weekday methods; the
     * reading-day total is clamped instead.
     */
    public int gunSayfaVer(int bid){
        Date d = new Date();
        // Locale.ENGLISH fixes the names to Monday through Sunday, so exactly one branch below
        // runs and it resets all seven counters on each call.
        String s = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(d);
        int a=0;
        int efsane=0;

        // kitapDetay opens and closes the database itself. For an unknown id its values are null,
        // and Integer.valueOf on the null month below throws NumberFormatException.
        HashMap<String,String> bilgim = kitapDetay( bid );
        String kitapIlk = bilgim.get( "kitap_ilk_sayfa" );
        String kitapSon = bilgim.get( "kitap_son_sayfa" );
        String igun = bilgim.get( "igun" );
        String iay = bilgim.get( "iay" );
        String iyil = bilgim.get( "iyil" );
        String iigun = bilgim.get( "iigun" );
        String iiay = bilgim.get( "iiay" );
        String iiyil = bilgim.get( "iiyil" );
        // Zero-based stored months become one-based before parsing.
        iay = String.valueOf(Integer.valueOf(iay)+1);
        iiay = String.valueOf(Integer.valueOf(iiay)+1);
        String gpazartesi = bilgim.get( "gpazartesi" );
        String gsali = bilgim.get( "gsali" );
        String gcarsamba = bilgim.get( "gcarsamba" );
        String gpersembe = bilgim.get( "gpersembe" );
        String gcuma = bilgim.get( "gcuma" );
        String gcumartesi = bilgim.get( "gcumartesi" );
        String gpazar = bilgim.get( "gpazar" );
        int sayaclar;
        int gesgun;
        int ihmodogun;


        String igmtarih = igun + "-" + iay + "-" + iyil;
        String iigmtarih = iigun + "-" + iiay + "-" + iiyil;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat( "dd-MM-yyyy" );
        Date tarih = null;
        Date tarih2 = null;
        try {
            tarih = simpleDateFormat.parse( igmtarih );
            tarih2 = simpleDateFormat.parse( iigmtarih );
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long igunilong = tarih.getTime();
        long iigunilong = tarih2.getTime();
        // Inclusive day count from start to end, as an int.
        gesgun = (int) (Math.round((iigunilong - igunilong) / (1000 * 60 * 60 * 24.0))+1);
        // Days left over after whole weeks, 0 to 6 for a positive span; they are handed out one
        // each to consecutive weekdays starting from today.
        ihmodogun=gesgun%7;
        // Every weekday gets gesgun/7, then the leftover days go to Monday onward. Six nested
        // levels suffice because the remainder is at most 6, so the seventh day from Monday,
        // Sunday, gets no extra.
        if(s.equals( "Monday" ))
        {
            sayaclar=gesgun/7;
            gpazartesiSay=sayaclar;
            gsaliSay=sayaclar;
            gcarsambaSay=sayaclar;
            gpersembeSay=sayaclar;
            gcumaSay=sayaclar;
            gcumartesiSay=sayaclar;
            gpazarSay=sayaclar;
            if(ihmodogun>=1) {
                gpazartesiSay++;
                ihmodogun--;
                if(ihmodogun>=1) {
                    gsaliSay++;
                    ihmodogun--;
                    if(ihmodogun>=1) {
                        gcarsambaSay++;
                        ihmodogun--;
                        if(ihmodogun>=1) {
                            gpersembeSay++;
                            ihmodogun--;
                            if(ihmodogun>=1) {
                                gcumaSay++;
                                ihmodogun--;
                                if(ihmodogun>=1) {
                                    gcumartesiSay++;
                                    ihmodogun--;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Tuesday start: the leftover days run from Tuesday to Sunday, and Monday gets no extra.
        if(s.equals( "Tuesday" ))
        {
            sayaclar=gesgun/7;
            gpazartesiSay=sayaclar;
            gsaliSay=sayaclar;
            gcarsambaSay=sayaclar;
            gpersembeSay=sayaclar;
            gcumaSay=sayaclar;
            gcumartesiSay=sayaclar;
            gpazarSay=sayaclar;
            if(ihmodogun>=1) {
                gsaliSay++;
                ihmodogun--;
                if(ihmodogun>=1) {
                    gcarsambaSay++;
                    ihmodogun--;
                    if(ihmodogun>=1) {
                        gpersembeSay++;
                        ihmodogun--;
                        if(ihmodogun>=1) {
                            gcumaSay++;
                            ihmodogun--;
                            if(ihmodogun>=1) {
                                gcumartesiSay++;
                                ihmodogun--;
                                if(ihmodogun>=1) {
                                    gpazarSay++;
                                    ihmodogun--;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Wednesday start, wrapping from Sunday to Monday. Example: 10 days give 1 each plus a
        // remainder of 3, so Wednesday, Thursday and Friday get 2, a total of 10.
        if(s.equals( "Wednesday" ))
        {
            sayaclar=gesgun/7;
            gpazartesiSay=sayaclar;
            gsaliSay=sayaclar;
            gcarsambaSay=sayaclar;
            gpersembeSay=sayaclar;
            gcumaSay=sayaclar;
            gcumartesiSay=sayaclar;
            gpazarSay=sayaclar;
            if(ihmodogun>=1) {
                gcarsambaSay++;
                ihmodogun--;
                if(ihmodogun>=1) {
                    gpersembeSay++;
                    ihmodogun--;
                    if(ihmodogun>=1) {
                        gcumaSay++;
                        ihmodogun--;
                        if(ihmodogun>=1) {
                            gcumartesiSay++;
                            ihmodogun--;
                            if(ihmodogun>=1) {
                                gpazarSay++;
                                ihmodogun--;
                                if(ihmodogun>=1) {
                                    gpazartesiSay++;
                                    ihmodogun--;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thursday start; a remainder of 6 reaches Tuesday, and Wednesday gets no extra.
        if(s.equals( "Thursday" ))
        {
            sayaclar=gesgun/7;
            gpazartesiSay=sayaclar;
            gsaliSay=sayaclar;
            gcarsambaSay=sayaclar;
            gpersembeSay=sayaclar;
            gcumaSay=sayaclar;
            gcumartesiSay=sayaclar;
            gpazarSay=sayaclar;
            if(ihmodogun>=1) {
                gpersembeSay++;
                ihmodogun--;
                if(ihmodogun>=1) {
                    gcumaSay++;
                    ihmodogun--;
                    if(ihmodogun>=1) {
                        gcumartesiSay++;
                        ihmodogun--;
                        if(ihmodogun>=1) {
                            gpazarSay++;
                            ihmodogun--;
                            if(ihmodogun>=1) {
                                gpazartesiSay++;
                                ihmodogun--;
                                if(ihmodogun>=1) {
                                    gsaliSay++;
                                    ihmodogun--;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Friday start; the leftover days reach Wednesday at most, leaving Thursday without an
        // extra.
        if(s.equals( "Friday" ))
        {
            sayaclar=gesgun/7;
            gpazartesiSay=sayaclar;
            gsaliSay=sayaclar;
            gcarsambaSay=sayaclar;
            gpersembeSay=sayaclar;
            gcumaSay=sayaclar;
            gcumartesiSay=sayaclar;
            gpazarSay=sayaclar;
            if(ihmodogun>=1) {
                gcumaSay++;
                ihmodogun--;
                if(ihmodogun>=1) {
                    gcumartesiSay++;
                    ihmodogun--;
                    if(ihmodogun>=1) {
                        gpazarSay++;
                        ihmodogun--;
                        if(ihmodogun>=1) {
                            gpazartesiSay++;
                            ihmodogun--;
                            if(ihmodogun>=1) {
                                gsaliSay++;
                                ihmodogun--;
                                if(ihmodogun>=1) {
                                    gcarsambaSay++;
                                    ihmodogun--;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Saturday start; at most Saturday through Thursday gain a day.
        if(s.equals( "Saturday" ))
        {
            sayaclar=gesgun/7;
            gpazartesiSay=sayaclar;
            gsaliSay=sayaclar;
            gcarsambaSay=sayaclar;
            gpersembeSay=sayaclar;
            gcumaSay=sayaclar;
            gcumartesiSay=sayaclar;
            gpazarSay=sayaclar;
            if(ihmodogun>=1) {
                gcumartesiSay++;
                ihmodogun--;
                if(ihmodogun>=1) {
                    gpazarSay++;
                    ihmodogun--;
                    if(ihmodogun>=1) {
                        gpazartesiSay++;
                        ihmodogun--;
                        if(ihmodogun>=1) {
                            gsaliSay++;
                            ihmodogun--;
                            if(ihmodogun>=1) {
                                gcarsambaSay++;
                                ihmodogun--;
                                if(ihmodogun >= 1) {
                                    gpersembeSay++;
                                    ihmodogun--;
                                }

                            }
                        }
                    }
                }
            }
        }
        // Sunday start; at most Sunday through Friday gain a day.
        if(s.equals( "Sunday" ))
        {
            sayaclar=gesgun/7;
            gpazartesiSay=sayaclar;
            gsaliSay=sayaclar;
            gcarsambaSay=sayaclar;
            gpersembeSay=sayaclar;
            gcumaSay=sayaclar;
            gcumartesiSay=sayaclar;
            gpazarSay=sayaclar;
            if(ihmodogun>=1) {
                gpazarSay++;
                ihmodogun--;
                if(ihmodogun>=1) {
                    gpazartesiSay++;
                    ihmodogun--;
                    if(ihmodogun>=1) {
                        gsaliSay++;
                        ihmodogun--;
                        if(ihmodogun>=1) {
                            gcarsambaSay++;
                            ihmodogun--;
                            if(ihmodogun>=1) {
                                gpersembeSay++;
                                ihmodogun--;
                                if(ihmodogun >= 1) {
                                    gcumaSay++;
                                    ihmodogun--;
                                }


                            }
                        }
                    }
                }
            }
        }
        // a becomes the number of reading days in the window: the counts of the weekdays whose
        // flag parses as 1. parseInt throws on flag text that is not an integer.
        if(1==Integer.parseInt(   gpazartesi))
        {
            a=a+gpazartesiSay;
        }
        if(1==Integer.parseInt(   gsali))
        {
            a=a+gsaliSay;
        }
        if(1==Integer.parseInt(   gcarsamba))
        {
            a=a+ gcarsambaSay;
        }
        if(1==Integer.parseInt(   gpersembe))
        {
            a=a+gpersembeSay;
        }
        if(1==Integer.parseInt(   gcuma))
        {
            a=a+gcumaSay;
        }
        if(1==Integer.parseInt(   gcumartesi))
        {
            a=a+gcumartesiSay;
        }
        if(1==Integer.parseInt(   gpazar))
        {
            a=a+gpazarSay;
        }
        double dort;
        // No flagged day in the window leaves a at 0; treating it as 1 avoids dividing by zero and
        // puts the whole range on today.
        if(a<=0)
        {
            a=1;
        }
        // Pages per reading day added to the first page and rounded up give the page to reach
        // today. Example: pages 1 to 100 with a = 4 give bes 100, dort 25 and alti ceil(26) = 26.
        double bes = ((Integer.parseInt( kitapSon )-Integer.parseInt( kitapIlk ))+1);
        dort=bes/a;
        int alti = (int)Math.ceil(dort+Integer.parseInt(kitapIlk));
        int yedi=0;
        // Caps at the last page only when alti is at least two past it; alti one past the last
        // page is kept. Continuing the example, 26 is within 100, so yedi is 26 and the result is
        // 26 - 1 = 25 pages.
        if(alti-1>Integer.valueOf(kitapSon))
        {
            yedi=Integer.valueOf(kitapSon);
        }
        else
        {
            yedi=alti;
        }
        int sekiz=yedi-Integer.valueOf(kitapIlk);
        efsane+=sekiz;
        // A negative result, which a last page below the first page can produce, becomes 0.
        if(efsane<0){
            efsane=0;
        }
        return efsane;
    }

    /**
     * Per-weekday occurrence counts written and read only by gunSayfaVer; as instance fields they
     * keep the last call's values between calls.
     */
    int gpazartesiSay=0;
    int gsaliSay=0;
    int gcarsambaSay=0;
    int gpersembeSay=0;
    int gcumaSay=0;
    int gcumartesiSay=0;
    int gpazarSay=0;

    /**
     * Chooses weekday flags for all books so that the pages planned on each weekday come close to
     * a target split, writes them to every row and returns the best total gap divided by the book
     * count. Each weekday's target is its argument's share of the seven arguments times the sum of
     * all books' weekly pages. Books due within six days are forced onto every day with a non-zero
     * target and zero-target days are forced off; the remaining cells are searched by 3000 random
     * restarts of 150 single-flip steps.
     */
    public float otomatik(float gpazartesi,float gsali,float gcarsamba,float gpersembe,float gcuma,float gcumartesi,float gpazar){
        // If all seven arguments are 0, every ratio below is 0/0, which is NaN in float; no score
        // then compares lower, degerler is never filled and every flag is written as 0.
        float toplam=gpazartesi+gsali+gcarsamba+gpersembe+gcuma+gcumartesi+gpazar;
        List days = new ArrayList();
        List fark = new ArrayList();
        // kablarim holds each book's weekly pages in row order; the scoring step reads it by the
        // same index as the matrix rows.
        List kablarim = new ArrayList();

        SQLiteDatabase db = this.getWritableDatabase();
        // First scan: counts the books and works out each one's weekly page need; the matrices
        // below are sized by this count.
        Cursor c = db.rawQuery("SELECT * FROM "+TABLE_NAME ,null);
        // Share of each weekday in the requested distribution
        float pazarOran=gpazar/toplam;
        float cumartesiOran=gcumartesi/toplam;
        float cumaOran=gcuma/toplam;
        float persembeOran=gpersembe/toplam;
        float carsambaOran=gcarsamba/toplam;
        float saliOran=gsali/toplam;
        float pazartesiOran=gpazartesi/toplam;
        int kitapSayisi=0;
        float haftalikToplam=0;
        if (c != null && !c.isClosed()) {
            while(c.moveToNext())
            {
                kitapSayisi++;
                String igun = c.getString( c.getColumnIndex( "igun" ) );
                String iay = c.getString( c.getColumnIndex( "iay" ) );
                String iyil = c.getString( c.getColumnIndex( "iyil" ) );
                String iigun = c.getString( c.getColumnIndex( "iigun" ) );
                String iiay = c.getString( c.getColumnIndex( "iiay" ) );
                String iiyil = c.getString( c.getColumnIndex( "iiyil" ) );
                String kitapIlk = c.getString( c.getColumnIndex( "kitap_ilk_sayfa" ) );
                String kitapSon = c.getString( c.getColumnIndex( "kitap_son_sayfa" ) );
                iay = String.valueOf(Integer.valueOf(iay)+1);
                iiay = String.valueOf(Integer.valueOf(iiay)+1);


                String igmtarih = igun + "-" + iay + "-" + iyil;
                String iigmtarih = iigun + "-" + iiay + "-" + iiyil;
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat( "dd-MM-yyyy" );
                Date tarih = null;
                Date tarih2 = null;
                float gesgun;
                try {
                    tarih = simpleDateFormat.parse( igmtarih );
                    tarih2 = simpleDateFormat.parse( iigmtarih );
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                long igunilong = tarih.getTime();
                long iigunilong = tarih2.getTime();
                // Inclusive span floored at 1, as in the weekday methods.
                gesgun = (Math.round((iigunilong - igunilong) / (1000 * 60 * 60 * 24.0))+1);
                if(gesgun<=0)
                {
                    gesgun=1;
                }
                // Float page count; pages 1 to 100 give 100.
                float miktar =Float.valueOf(kitapSon)-Float.valueOf(kitapIlk);
                miktar=miktar+1;
                days.add(gesgun);
                fark.add(miktar);
                // Pages per week needed to finish the book in time
                float ikiuzeri = miktar/gesgun*7;
                // Example: 100 pages over 10 days give 70 a week; haftalikToplam sums these over
                // all books.
                kablarim.add(ikiuzeri);
                haftalikToplam+=ikiuzeri;
            }
        }
        c.close();

        // degerler keeps the best pattern from any restart and is what gets written back; it stays
        // all 0 until some score beats the one before.
        float degerler[][] = new float[kitapSayisi][7];
        // kontrolgun holds one row per book and one column per weekday, Monday at 0 to Sunday at
        // 6; 1 forces a day on and 0 forces it off.
        float kontrolgun[][] = new float[kitapSayisi][7];
        // -1 marks a day the search may switch on or off
        for(int g=0;g<kitapSayisi;g++) {
            for (int n = 0; n < 7; n++) {
                kontrolgun[g][n]=-1;
            }
        }
        // Second scan repeats the span calculation to mark forced days. iterator indexes the
        // matrices, so rows must come back in the same order as in the first scan.
        Cursor gunCursor = db.rawQuery("SELECT * FROM "+TABLE_NAME ,null);
        if (gunCursor != null && !gunCursor.isClosed()) {
            int iterator=0;
            while(gunCursor.moveToNext())
            {
                String igun = gunCursor.getString( gunCursor.getColumnIndex( "igun" ) );
                String iay = gunCursor.getString( gunCursor.getColumnIndex( "iay" ) );
                String iyil = gunCursor.getString( gunCursor.getColumnIndex( "iyil" ) );
                String iigun = gunCursor.getString( gunCursor.getColumnIndex( "iigun" ) );
                String iiay = gunCursor.getString( gunCursor.getColumnIndex( "iiay" ) );
                String iiyil = gunCursor.getString( gunCursor.getColumnIndex( "iiyil" ) );
                iay = String.valueOf(Integer.valueOf(iay)+1);
                iiay = String.valueOf(Integer.valueOf(iiay)+1);

                String igmtarih = igun + "-" + iay + "-" + iyil;
                String iigmtarih = iigun + "-" + iiay + "-" + iiyil;
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat( "dd-MM-yyyy" );
                Date tarih = null;
                Date tarih2 = null;
                float gesgun;
                try {
                    tarih = simpleDateFormat.parse( igmtarih );
                    tarih2 = simpleDateFormat.parse( iigmtarih );
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                long igunilong = tarih.getTime();
                long iigunilong = tarih2.getTime();
                gesgun = (Math.round((iigunilong - igunilong) / (1000 * 60 * 60 * 24.0))+1);
                if(gesgun<=0)
                {
                    gesgun=1;
                }
                // Books due within six days are read on every day
                if(gesgun<=6){
                    kontrolgun[iterator][0]=1;
                    kontrolgun[iterator][1]=1;
                    kontrolgun[iterator][2]=1;
                    kontrolgun[iterator][3]=1;
                    kontrolgun[iterator][4]=1;
                    kontrolgun[iterator][5]=1;
                    kontrolgun[iterator][6]=1;
                }
                iterator++;
                days.add(gesgun);
            }
        }
        gunCursor.close();

        // Target pages per weekday. Example: weights 1, 1, 1, 1, 1, 0, 0 and a weekly total of 70
        // give 14 for Monday to Friday and 0 for the weekend.
        float pazartesi=pazartesiOran*haftalikToplam;
        float sali=saliOran*haftalikToplam;
        float carsamba=carsambaOran*haftalikToplam;
        float persembe=persembeOran*haftalikToplam;
        float cuma=cumaOran*haftalikToplam;
        float cumartesi=cumartesiOran*haftalikToplam;
        float pazar=pazarOran*haftalikToplam;

        // A zero target forces the day off for every book. This runs after the forced-on marking,
        // so a short-deadline book still stays off such days.
        if(pazartesi==0){
            for(int a=0;a<kitapSayisi;a++){
                kontrolgun[a][0]=0;
            }
        }
        if(sali==0){
            for(int a=0;a<kitapSayisi;a++){
                kontrolgun[a][1]=0;
            }
        }
        if(carsamba==0){
            for(int a=0;a<kitapSayisi;a++){
                kontrolgun[a][2]=0;
            }
        }
        if(persembe==0){
            for(int a=0;a<kitapSayisi;a++){
                kontrolgun[a][3]=0;
            }
        }
        if(cuma==0){
            for(int a=0;a<kitapSayisi;a++){
                kontrolgun[a][4]=0;
            }
        }
        if(cumartesi==0){
            for(int a=0;a<kitapSayisi;a++){
                kontrolgun[a][5]=0;
            }
        }
        if(pazar==0){
            for(int a=0;a<kitapSayisi;a++){
                kontrolgun[a][6]=0;
            }
        }


        // ck is the pattern under search: forced-on cells start at 1, forced-off cells stay at the
        // default 0, and the steps below change only -1 cells.
        float ck[][] = new float[kitapSayisi][7];
        // Whether any cell is free at all. With none, or with no book, the steps below only score
        // the forced state.
        boolean serbest = false;
        for(int g=0;g<kitapSayisi;g++) {
            for (int n = 0; n < 7; n++) {
                serbest |= kontrolgun[g][n]==-1;
                if(kontrolgun[g][n]==1){
                    ck[g][n]=1;
                }
            }
        }

        // Set when a flip emptied a book's row and the row was refilled.
        int sifirlandi = 0;
        // Best score over all restarts; it starts far above any expected score, so the first score
        // found replaces it.
        float durum111=1000000;

        // Each restart begins from a fresh random pattern but keeps durum111 and degerler, so only
        // a restart that beats all earlier ones changes the result.
        for (int iters=0;iters<3000;iters++){

            int i6;
            // Draws a fresh random pattern for the free days of every book. It repeats until every
            // book has at least one day set. With no page left to read every day is forced to 0, so
            // one draw is enough. With no books it ends at once.
            do {
                for (int i5=0; i5<kitapSayisi; i5++){

                    // nextInt(128) + 129 lies from 129 to 256. Up to 255 the binary form has eight
                    // digits with a leading 1, and digits 1 to 7 set Monday to Sunday: 166 is
                    // 10100110, which turns on Tuesday, Friday and Saturday. 256 has nine digits,
                    // and its slices all read 0.
                    int bi=new Random().nextInt(128)+129;
                    String bb=String.valueOf(bi);
                    BigInteger bigInteger=new BigInteger(bb);
                    String y=bigInteger.toString(2);

                    if(kontrolgun[i5][0]==-1){
                        ck[i5][0]=Integer.parseInt(y.substring(1,2));
                    }
                    if(kontrolgun[i5][1]==-1){
                        ck[i5][1]=Integer.parseInt(y.substring(2,3));
                    }
                    if(kontrolgun[i5][2]==-1){
                        ck[i5][2]=Integer.parseInt(y.substring(3,4));
                    }
                    if(kontrolgun[i5][3]==-1){
                        ck[i5][3]=Integer.parseInt(y.substring(4,5));
                    }
                    if(kontrolgun[i5][4]==-1){
                        ck[i5][4]=Integer.parseInt(y.substring(5,6));
                    }
                    if(kontrolgun[i5][5]==-1){
                        ck[i5][5]=Integer.parseInt(y.substring(6,7));
                    }
                    if(kontrolgun[i5][6]==-1){
                        ck[i5][6]=Integer.parseInt(y.substring(7));
                    }
                }

                // Counts the books with at least one day on; a single empty book makes the whole
                // draw repeat.
                i6=0;
                for (int i7=0; i7<kitapSayisi; i7++) {

                    float bi=ck[i7][0]+ck[i7][1]+ck[i7][2]+ck[i7][3]+ck[i7][4]+ck[i7][5]+ck[i7][6];
                    if(bi>=1){
                        i6=i6+1;
                    }
                }

            }while (i6!=kitapSayisi && haftalikToplam!=0);

            // This restart's best score; resetting it makes the first scored step of each restart
            // count as an improvement.
            float durum1=1000000;

            // Each step flips one free cell, scores the result, and keeps the flip only if the
            // cost improves on this restart's best. With no free cell nothing is flipped.
            for (int a6=0; a6<150; a6++){
                // Stay 0 when no cell is free, and the undo below then does nothing.
                int x11 = 0;
                int y11 = 0;
                // Keeps drawing until it hits a free cell.
                while (serbest) {
                    Random r = new Random();
                    x11 = r.nextInt(kitapSayisi);
                    y11 = r.nextInt(7);
                    if (kontrolgun[x11][y11] == -1) {
                        // Toggles the cell between 0 and 1.
                        ck[x11][y11] = (ck[x11][y11] + 1) % 2;
                        float a4 = ck[x11][0] + ck[x11][1] + ck[x11][2] + ck[x11][3] + ck[x11][4] + ck[x11][5] + ck[x11][6];
                        // A flip that leaves the book with no day on turns on all of its days that
                        // are not forced off, so each book keeps at least one reading day during
                        // the search.
                        if (a4 == 0) {
                            if (kontrolgun[x11][0] != 0) {
                                ck[x11][0] = 1;
                            }
                            if (kontrolgun[x11][1] != 0) {
                                ck[x11][1] = 1;
                            }
                            if (kontrolgun[x11][2] != 0) {
                                ck[x11][2] = 1;
                            }
                            if (kontrolgun[x11][3] != 0) {
                                ck[x11][3] = 1;
                            }
                            if (kontrolgun[x11][4] != 0) {
                                ck[x11][4] = 1;
                            }
                            if (kontrolgun[x11][5] != 0) {
                                ck[x11][5] = 1;
                            }
                            if (kontrolgun[x11][6] != 0) {
                                ck[x11][6] = 1;
                            }
                            sifirlandi=1;
                        }
                    }

                    // The flip happens only when this holds, so the loop ends after exactly one
                    // flip.
                    if (kontrolgun[x11][y11] == -1) {
                        break;
                    }
                }
                float pazartesiekle=0;
                float saliekle=0;
                float carsambaekle=0;
                float persembeekle=0;
                float cumaekle=0;
                float  cumartesiekle=0;
                float pazarekle=0;
                // Scoring: each book's weekly pages are split evenly over its days that are on,
                // rounded up, and the share is added to each of those days.
                for (int i4=0;i4<kitapSayisi; i4++) {
                    float ortalama=ck[i4][0]+ck[i4][1]+ck[i4][2]+ck[i4][3]+ck[i4][4]+ck[i4][5]+ck[i4][6];
                    // kablarim holds boxed Floats, turned back into float through their text.
                    // Example: 70 pages a week over 3 days give 23.33, rounded up to 24 a day.
                    float gunpay=Float.valueOf(String.valueOf(kablarim.get(i4)))/ortalama;
                    float gunpayyuvari= (float) Math.ceil(gunpay);
                    if(ck[i4][0]==1)
                    {
                        pazartesiekle=pazartesiekle+gunpayyuvari;
                    }
                    if(ck[i4][1]==1)
                    {
                        saliekle=saliekle+gunpayyuvari;
                    }
                    if(ck[i4][2]==1)
                    {
                        carsambaekle=carsambaekle+gunpayyuvari;
                    }
                    if(ck[i4][3]==1)
                    {
                        persembeekle=persembeekle+gunpayyuvari;
                    }
                    if(ck[i4][4]==1)
                    {
                        cumaekle=cumaekle+gunpayyuvari;
                    }
                    if(ck[i4][5]==1)
                    {
                        cumartesiekle=cumartesiekle+gunpayyuvari;
                    }
                    if(ck[i4][6]==1)
                    {
                        pazarekle=pazarekle+gunpayyuvari;
                    }
                }
                // Sum of absolute gaps between planned and target pages over the seven days; lower
                // is better. Example: targets of 14 on weekdays and 0 at the weekend, with loads
                // 24, 24, 0, 24, 0 and nothing at the weekend, give 10+10+14+10+14 = 58.
                float durum=Math.abs(pazartesiekle-pazartesi)+Math.abs(saliekle-sali)+Math.abs(carsambaekle-carsamba)+Math.abs(persembeekle-persembe)+Math.abs(cumaekle-cuma)+Math.abs(cumartesiekle-cumartesi)+Math.abs(pazarekle-pazar);

                boolean durum3;
                // A strict improvement on this restart's best is kept; if it also beats the best
                // of all restarts, the whole pattern is copied into degerler.
                if(durum<durum1)
                {
                    if(durum<durum111)
                    {
                        for (int y6=0;y6<kitapSayisi;y6++)
                        {
                            for (int y7=0;y7<7;y7++)
                            {
                                degerler[y6][y7]=ck[y6][y7];
                            }
                        }
                        durum1=durum;
                        durum111=durum1;
                    }
                    else
                    {
                        durum1=durum;
                    }
                }
                else
                {
                    // Otherwise the flip is undone, except after a step that refilled an emptied
                    // row, which stays even though it scored worse. sifirlandi is cleared only on
                    // this path, so after an accepted refill it is still set at the next rejected
                    // step, and that flip is kept too.
                    durum3=false;
                    if(sifirlandi==1)
                    {
                        durum3=true;
                    }
                    if(durum3!=true && serbest) {
                        ck[x11][y11] = (ck[x11][y11] + 1) % 2;
                    }
                    sifirlandi=0;
                }
            }
        }
        // Third scan writes the flags back by row position: i10 counts rows and indexes degerler,
        // so it relies on rows coming back in the first scan's order with none added in between.
        SQLiteDatabase db1 = this.getWritableDatabase();
        Cursor v = db1.rawQuery("SELECT * FROM "+TABLE_NAME ,null);
        if (v != null && !v.isClosed()) {
            int i10=0;

            while (v.moveToNext()) {

                String gid = v.getString( v.getColumnIndex( "id" ) );
                int zPazartesi = (int)degerler[i10][0];
                int zSali = (int)degerler[i10][1];
                int zCarsamba = (int)degerler[i10][2];
                int zPersembe = (int)degerler[i10][3];
                int zCuma = (int)degerler[i10][4];
                int zCumartesi = (int)degerler[i10][5];
                int zPazar = (int)degerler[i10][6];

                ContentValues values = new ContentValues();
                // Integers here, while kitapEkle stores text; the columns have TEXT affinity, so
                // SQLite stores them as text and the equals("1") checks still match.
                values.put(GPAZARTESI,zPazartesi);
                values.put(GSALI,zSali);
                values.put(GCARSAMBA,zCarsamba);
                values.put(GPERSEMBE,zPersembe);
                values.put(GCUMA,zCuma);
                values.put(GCUMARTESI,zCumartesi);
                values.put(GPAZAR,zPazar);

                String whereClause = KITAP_ID + " = ?";
                String[] whereArgs = {String.valueOf(gid)};
                db1.update(TABLE_NAME, values, whereClause, whereArgs);
                i10++;
            }
            v.close();
        }

        db1.close();
        // Best total gap per book, the factors of 100 cancelling: a best score of 12 over 3 books
        // gives 4. With no books and non-zero weights the best score is 0, so the float division
        // is 0 by 0 and yields NaN.
        float oran = durum111*100/(kitapSayisi*100);
        return oran;
    }
}
