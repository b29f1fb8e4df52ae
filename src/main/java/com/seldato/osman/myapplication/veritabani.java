/*
 * Keeps people's names and ages as text in one SQLite table, with calls to open and close the
 * connection, insert a row, read the name or age of a row by id, and update a row. A caller must
 * call baglanticiac first: it builds the helper and stores a writable database in a field that
 * every read and write then uses, and baglantiyikapat closes it through the helper. When the
 * database is first created, the helper makes the table and seeds rows with ids 1 to 91, each
 * holding "0" as both name and age. A version change drops the table and reseeds it.
 */
package com.seldato.osman.myapplication;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class veritabani {

    private static final String KEY_ROW_ID = "_id";
    private static final String KEY_ISIM = "isim";
    private static final String KEY_YAS = "yas";

    private static final String DATABASE_ISIM = "seldato1";
    private static final String DATABASE_TABLO = "insanlar";
    /**
     * Raising this number makes SQLiteOpenHelper run onUpgrade on the next open, which wipes every
     * stored name and age.
     */
    private static final int DATABASE_VERSION = 1;

    private VeritabaniHelper veritabaniHelper;
    private SQLiteDatabase veritabanim;
    private final Context contextim;

    public veritabani(Context ctx) {
        this.contextim = ctx;
    }

    /**
     * Returns this so opening can be chained onto construction, as in new
     * veritabani(ctx).baglanticiac(); until this runs, both the helper and the database field are
     * null.
     */
    public veritabani baglanticiac() {
        veritabaniHelper = new VeritabaniHelper(contextim);
        veritabanim = veritabaniHelper.getWritableDatabase();
        return this;
    }

    /**
     * Closes through the helper, so baglanticiac must have run first or the helper field is still
     * null.
     */
    public void baglantiyikapat() {
        veritabaniHelper.close();
    }

    /**
     * The table uses AUTOINCREMENT, so SQLite gives the new row an id above any id it has handed
     * out; right after seeding, the first call gets id 92. Both columns are NOT NULL, so a null
     * argument makes the insert fail, and SQLiteDatabase.insert then returns -1 instead of
     * throwing.
     */
    public void isimyasbilgisinikaydet(String isim, String yas) {
        ContentValues icerikDegerleri = new ContentValues();
        icerikDegerleri.put(KEY_ISIM, isim);
        icerikDegerleri.put(KEY_YAS, yas);
        veritabanim.insert(DATABASE_TABLO, null, icerikDegerleri);
    }

    public String getname(long id) {
        String[] columns = new String[]{KEY_ROW_ID, KEY_ISIM,
                KEY_YAS};
        // The id is put straight into the selection text, so id 5 yields "_id=5". The columns are
        // listed as id, name, age, which is why the name is read at index 1.
        Cursor imlec = veritabanim.query(DATABASE_TABLO, columns, KEY_ROW_ID+ "=" + id, null,
                null, null, null);
        if (imlec != null) {
            // If no row has this id, moveToFirst returns false and the getString that follows
            // throws, so callers must pass an existing id such as one of the seeded 1 to 91.
            imlec.moveToFirst();
            String isim1 = imlec.getString(1);
            imlec.close();
            return isim1;
        }
        return null;
    }


    public String getyas(long id) {
        String[] columns = new String[]{KEY_ROW_ID, KEY_ISIM,
                KEY_YAS};
        Cursor imlec = veritabanim.query(DATABASE_TABLO, columns, KEY_ROW_ID+ "=" + id, null,
                null, null, null);
        if (imlec != null) {
            imlec.moveToFirst();
            // Index 2 is the age column in the same id, name, age order.
            String yas1 = imlec.getString(2);
            imlec.close();
            return yas1;
        }
        return null;
    }


    public void kaydiguncelle(Long rowId, String isim, String yas) {
        ContentValues args = new ContentValues();
        args.put(KEY_ISIM, isim);
        args.put(KEY_YAS, yas);
        // Matches on the id only, so an id with no row changes nothing and creates no row. A null
        // rowId turns the clause into "_id=null", which matches no row.
        veritabanim.update(DATABASE_TABLO, args, KEY_ROW_ID + "=" + rowId, null);
    }

    /**
     * SQLiteOpenHelper calls onCreate when the database has no schema yet and onUpgrade when the
     * stored version is below DATABASE_VERSION.
     */
    private static class VeritabaniHelper extends SQLiteOpenHelper {
        public VeritabaniHelper(Context context) {
            super(context, DATABASE_ISIM, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {

            db.execSQL("CREATE TABLE " + DATABASE_TABLO + " (" + KEY_ROW_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + KEY_ISIM + " TEXT NOT NULL, " + KEY_YAS + " TEXT NOT NULL" + ");");
            // Seeds a fixed set of ids, 1 through 91, so that getname, getyas and kaydiguncelle
            // find a row for each of them right from the first open.
            insertdata("1","0","0",db);
            insertdata("2","0","0",db);
            insertdata("3","0","0",db);
            insertdata("4","0","0",db);
            insertdata("5","0","0",db);
            insertdata("6","0","0",db);
            insertdata("7","0","0",db);
            insertdata("8","0","0",db);
            insertdata("9","0","0",db);
            insertdata("10","0","0",db);

            insertdata("11","0","0",db);
            insertdata("12","0","0",db);
            insertdata("13","0","0",db);
            insertdata("14","0","0",db);
            insertdata("15","0","0",db);
            insertdata("16","0","0",db);
            insertdata("17","0","0",db);
            insertdata("18","0","0",db);
            insertdata("19","0","0",db);
            insertdata("20","0","0",db);

            insertdata("21","0","0",db);
            insertdata("22","0","0",db);
            insertdata("23","0","0",db);
            insertdata("24","0","0",db);
            insertdata("25","0","0",db);
            insertdata("26","0","0",db);
            insertdata("27","0","0",db);
            insertdata("28","0","0",db);
            insertdata("29","0","0",db);
            insertdata("30","0","0",db);

            insertdata("31","0","0",db);
            insertdata("32","0","0",db);
            insertdata("33","0","0",db);
            insertdata("34","0","0",db);
            insertdata("35","0","0",db);
            insertdata("36","0","0",db);
            insertdata("37","0","0",db);
            insertdata("38","0","0",db);
            insertdata("39","0","0",db);
            insertdata("40","0","0",db);

            insertdata("41","0","0",db);
            insertdata("42","0","0",db);
            insertdata("43","0","0",db);
            insertdata("44","0","0",db);
            insertdata("45","0","0",db);
            insertdata("46","0","0",db);
            insertdata("47","0","0",db);
            insertdata("48","0","0",db);
            insertdata("49","0","0",db);
            insertdata("50","0","0",db);

            insertdata("51","0","0",db);
            insertdata("52","0","0",db);
            insertdata("53","0","0",db);
            insertdata("54","0","0",db);
            insertdata("55","0","0",db);
            insertdata("56","0","0",db);
            insertdata("57","0","0",db);
            insertdata("58","0","0",db);
            insertdata("59","0","0",db);
            insertdata("60","0","0",db);
            insertdata("61","0","0",db);

            insertdata("62","0","0",db);
            insertdata("63","0","0",db);
            insertdata("64","0","0",db);
            insertdata("65","0","0",db);
            insertdata("66","0","0",db);
            insertdata("67","0","0",db);
            insertdata("68","0","0",db);
            insertdata("69","0","0",db);
            insertdata("70","0","0",db);
            insertdata("71","0","0",db);

            insertdata("72","0","0",db);
            insertdata("73","0","0",db);
            insertdata("74","0","0",db);
            insertdata("75","0","0",db);
            insertdata("76","0","0",db);
            insertdata("77","0","0",db);
            insertdata("78","0","0",db);
            insertdata("79","0","0",db);
            insertdata("80","0","0",db);
            insertdata("81","0","0",db);

            insertdata("82","0","0",db);
            insertdata("83","0","0",db);
            insertdata("84","0","0",db);
            insertdata("85","0","0",db);
            insertdata("86","0","0",db);
            insertdata("87","0","0",db);
            insertdata("88","0","0",db);
            insertdata("89","0","0",db);
            insertdata("90","0","0",db);
            insertdata("91","0","0",db);

        }

        /**
         * Gives the id as text, and the INTEGER column affinity stores "7" as the integer 7. The
         * column names here are written out as literals and must stay in step with the KEY_
         * constants.
         */
        private void insertdata(String id, String isim, String yas, SQLiteDatabase db){

            ContentValues icerikdegerleri = new ContentValues();
            icerikdegerleri.put("_id", id);
            icerikdegerleri.put("isim", isim);
            icerikdegerleri.put("yas", yas);
            db.insert(DATABASE_TABLO, null, icerikdegerleri);

        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Drops the table and then reruns onCreate, so every earlier update is lost and the 91
            // seed rows come back with "0" in both columns.
            db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLO);
            onCreate(db);
        }
    }
}
