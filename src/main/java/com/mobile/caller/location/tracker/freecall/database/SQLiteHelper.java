/*
 * Defines the schema of the "contact" SQLite database, which holds one table, and hands it to the
 * Android SQLiteOpenHelper framework. The framework calls onCreate when the file is new and
 * onUpgrade when the stored version is lower than the one passed to super.
 */
package com.mobile.caller.location.tracker.freecall.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class SQLiteHelper extends SQLiteOpenHelper
{
    /**
     * Passed to the framework as the schema version. Raising it makes onUpgrade run on existing
     * installs, with the stored number as oldVersion.
     */
    private static final int version=1;
    private static final String contact="contact";

    /**
     * These public names let Sqlite build its queries from the same strings the CREATE statement
     * uses.
     */
    public final String lista="lista";
    public final String number="number";
    public final String id="id";
    public final String country="country";
    public final String name="name";
    public final String bloqueado="bloqueado";

    /**
     * IF NOT EXISTS lets onUpgrade run this again without failing when the table is already
     * present.
     */
    private String sql="CREATE TABLE IF NOT EXISTS "+lista+" ( "+ id +
     " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "+name+" TEXT, "+number+" TEXT, "+country+" TEXT, "+bloqueado+" TEXT )";

    public SQLiteHelper(Context context)
    {
        super(context, contact, null, version);

    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // Runs only when the database file does not exist yet.
        db.execSQL(sql);
        Log.i("SQLite", "Se crea la base de datos contact version 1");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        Log.i("SQLite", "Control de versiones: Old Version="+oldVersion+" New Version= "+newVersion);

        // With version fixed at 1 above, this branch runs only after that constant is raised.
        if(newVersion>oldVersion)
        {
            db.execSQL("DROP TABLE IF EXISTS configuracion");
            db.execSQL(sql);
            Log.i("SQLite", "Se actualiza versión de la base de datos, New version= "+newVersion);
        }
    }



}
