/*
 * Wraps one SQLite table of contacts whose rows hold a name, a number, a country and a blocked
 * flag stored as text, using the table and column names kept on the helper. abrir must run before
 * any other call, because it is the only place that sets db; cerrar closes the helper's
 * connection. The query methods return raw cursors ordered by id, and imprimirDatos turns such a
 * cursor into Contacto objects.
 */
package com.mobile.caller.location.tracker.freecall.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.mobile.caller.location.tracker.freecall.tools.Contacto;

import java.util.ArrayList;

public class
Sqlite
{
 SQLiteHelper sqliteHelper;
 SQLiteDatabase db;

    public Sqlite(Context context)
    {
        sqliteHelper=new SQLiteHelper(context);
    }

    public void abrir()
    {

        Log.i("SQLite", "Se abre conexion a la base de datos " + sqliteHelper.getDatabaseName());
        // Sets the handle that every insert, delete, query and update below uses; until this runs,
        // db is null.
        db=sqliteHelper.getReadableDatabase();
    }

    public void cerrar()
    {
        Log.i("SQLite", "Se cierra conexion a la base de datos " + sqliteHelper.getDatabaseName());
        sqliteHelper.close();
    }

    public long insertarContacto(String name,String number, String country,String bloqueado)
    {
        ContentValues contentValues= new ContentValues();
        contentValues.put(sqliteHelper.name,name);
        contentValues.put(sqliteHelper.number,number);
        contentValues.put(sqliteHelper.country,country);
        contentValues.put(sqliteHelper.bloqueado,bloqueado);


        // Returns the new row id, or -1 when the insert fails.
        return db.insert(sqliteHelper.lista,null,contentValues);
    }
    public int eliminar (String number)// Elimina
    {
        return db.delete(sqliteHelper.lista, sqliteHelper.number+" = ?",new String[]{String.valueOf(number)});
    }
    public int eliminartodo () // Elimina todos los contactos
    {
        // A null where clause matches every row, so this empties the table and returns how many
        // rows were removed.
        return db.delete(sqliteHelper.lista, null, null);
    }
    public Cursor obtenerDatos()
    {
        String[] campos=new String[]{sqliteHelper.id,sqliteHelper.name,sqliteHelper.number,sqliteHelper.country,sqliteHelper.bloqueado};

        return db.query(sqliteHelper.lista, campos, null,null,null,null,sqliteHelper.id+" ASC");
    }
    public Cursor obtener(String number)
    {
        String[] campos=new String[]{sqliteHelper.id,sqliteHelper.name,sqliteHelper.number,sqliteHelper.country,sqliteHelper.bloqueado};

        // The selection names the column literally, so it only matches while the helper's number
        // column is called number; obtenerbloqueados depends on bloqueado in the same way.
        return db.query(sqliteHelper.lista, campos, " number=? " ,new String[]{String.valueOf(number)},null,null,sqliteHelper.id+" ASC");
    }
    public Cursor obtenerbloqueados(String bloqueado)
    {
        String[] campos=new String[]{sqliteHelper.id,sqliteHelper.name,sqliteHelper.number,sqliteHelper.country,sqliteHelper.bloqueado};

        return db.query(sqliteHelper.lista, campos, " bloqueado=? " ,new String[]{String.valueOf(bloqueado)},null,null,sqliteHelper.id+" ASC");

    }
    public ArrayList<Contacto> imprimirDatos(Cursor cursor)
    {
        ArrayList<Contacto> c=new ArrayList<>();

        // An empty cursor fails moveToFirst, which yields an empty list.
        if(cursor.moveToFirst())
        {
            do
            {
                // Column 0 is the id and is skipped; columns 1 to 4 follow the projection order
                // name, number, country, bloqueado.
                c.add(new Contacto(cursor.getString(1),cursor.getString(2),cursor.getString(3),cursor.getString(4)));

            }while (cursor.moveToNext());
        }





    return c;
    }
    public int actualizarContacto(String number, String bloqueado)
    {
        ContentValues contentValues= new ContentValues();
        contentValues.put(sqliteHelper.bloqueado,bloqueado);

        // Only the blocked flag changes; the result counts the rows with that number, so zero
        // means there is no such contact.
        return db.update(sqliteHelper.lista,contentValues,sqliteHelper.number+" = ? ",new String[]{String.valueOf(number)});
    }





}
