/*
 * Wraps the guessed-objects SQLite table in a local bound service. onCreate opens the database,
 * and clients reach this instance through LocalBinder. Every query, count and write method then
 * shares the single db handle until onDestroy closes it. Level counts compare stored object ids
 * with the id arrays in Util.niveles.
 */
package net.lansalor.msemanasant.bdd;

import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Binder;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

import net.lansalor.msemanasant.Util;
import net.lansalor.msemanasant.bdd.objetousuario.ObjetosadivinadosColumns;
import net.lansalor.msemanasant.bdd.objetousuario.ObjetosadivinadosTable;
import net.lansalor.msemanasant.entity.Objetoadivinado;

public class DBAdapter extends Service {

	/**
	 * Returned by onBind so that clients in the same process get this instance itself.
	 */
	private final IBinder mBinder = new LocalBinder();
	/**
	 * Public and checked for null in onCreate, so a context set beforehand is kept; otherwise the
	 * service itself is used.
	 */
	public Context context;
	private SQLiteDatabase db;
	private DBHelper dbHelper;

	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}

	@Override
	public void onCreate() {
		if (context == null) context = this;
		dbHelper = new DBHelper(context);
		try {
			// If the database cannot be opened for writing, db falls back to a read-only handle,
			// so later writes through it fail.
			db = dbHelper.getWritableDatabase();
		} catch (SQLiteException ex) {
			db = dbHelper.getReadableDatabase();
		}
	}

	@Override
	public void onDestroy() {
		db.close();
	}

	public class LocalBinder extends Binder {
		public DBAdapter getService() {
			return DBAdapter.this;
		}
	}

	/**
	 * Returns a cursor already positioned on the matching row. When no row matches, it closes the
	 * cursor and throws SQLException instead. The caller must close the returned cursor.
	 */
	public Cursor getCursorItem(long _rowIndex) throws SQLException {
		Cursor result = db.query(true, ObjetosadivinadosTable.TABLE_NAME,
				ObjetosadivinadosTable.COLS, ObjetosadivinadosColumns._ID
						+ "=" + _rowIndex, null, null, null, null, null);
		if ((result.getCount() == 0) || !result.moveToFirst()) {
			result.close();
			throw new SQLException("No items found for row: " + _rowIndex);
		}
		return result;
	}

	/**
	 * Returns an open cursor over all rows ordered by _id; closing it is the caller's job.
	 */
	public Cursor getCursorObjetosadivinados() {
		return db.query(ObjetosadivinadosTable.TABLE_NAME,
				ObjetosadivinadosTable.COLS, null, null, null, null,
				ObjetosadivinadosColumns._ID);
	}

	public ArrayList<Objetoadivinado> getAllObjetoadivinado() {
		ArrayList<Objetoadivinado> objetosadivinados = new ArrayList<Objetoadivinado>();
		Cursor cursor = null;
		try {
			cursor = db.query(ObjetosadivinadosTable.TABLE_NAME,
					ObjetosadivinadosTable.COLS, null, null, null, null,
					ObjetosadivinadosColumns._ID);
			// An empty table skips the loop and yields an empty list; an exception is printed and
			// the rows read so far are returned.
			if (cursor.moveToFirst()) {
				do {
					objetosadivinados.add(new Objetoadivinado(cursor
							.getInt(cursor
									.getColumnIndex(ObjetosadivinadosColumns._ID)),
							cursor.getInt(cursor
									.getColumnIndex(ObjetosadivinadosColumns.OBJETO)),
							cursor.getInt(cursor
									.getColumnIndex(ObjetosadivinadosColumns.ADIVINADO))));
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (cursor != null) cursor.close();
		return objetosadivinados;
	}

	/**
	 * Counts every row in the table by stepping through the cursor, whatever its adivinado value
	 * is.
	 */
	public int getNumeroObjetosAcertadosPorUsuario() {
		int result = 0;
		Cursor c = db.rawQuery("SELECT " + ObjetosadivinadosColumns.OBJETO
				+ " FROM " + ObjetosadivinadosTable.TABLE_NAME, null);
		if (c.moveToFirst()) {
			do {
				result++;
			} while (c.moveToNext());
		}
		c.close();
		return result;
	}

	/**
	 * Counts the level's object ids that appear in the table; e.g. level ids {3, 5, 7} against
	 * stored objects {5, 7, 9} gives 2. nivel must be a valid index into Util.niveles.
	 */
	public int getNumeroObjetosAcertadosPorNivel(int nivel) {
		int result = 0;
		int[] objetos = Util.niveles[nivel];
		List<Integer> adivinados = new ArrayList<Integer>();
		Cursor c = db.rawQuery("SELECT " + ObjetosadivinadosColumns.OBJETO
				+ " FROM " + ObjetosadivinadosTable.TABLE_NAME, null);
		if (c.moveToFirst()) {
			do {
				System.out.println(">>>" + c.getInt(0));
				adivinados.add(c.getInt(0));
			} while (c.moveToNext());
		}
		c.close();
		for (int objeto : objetos) {
			if (adivinados.contains(objeto)) {
				result++;
			}
		}
		return result;
	}

	/**
	 * When several rows hold this object, the last one read decides; with no row the result is
	 * false.
	 */
	public boolean isObjetoAdivinado(int idObjeto) {
		Cursor c = db.rawQuery("SELECT " + ObjetosadivinadosColumns.ADIVINADO
				+ " FROM " + ObjetosadivinadosTable.TABLE_NAME + " WHERE "
				+ ObjetosadivinadosColumns.OBJETO + " = " + idObjeto, null);
		int val = 0;
		if (c.moveToFirst()) {
			do {
				val = c.getInt(0);
			} while (c.moveToNext());
		}
		c.close();
		return val != 0;
	}

	public String getNombreObjetoPorIdObjeto(int idObjeto) {
		// Ids start at 1, so id 1 names Util.objetosNombres[0]; the name is read through context.
		return context.getString(Util.objetosNombres[idObjeto-1]);
	}

	public int getNumeroObjetosPorNivel(int nivel) {
		return Util.niveles[nivel].length;
	}

	/**
	 * Returns the new row's id, or -1 when SQLiteDatabase.insert fails.
	 */
	public long insertObjetoadivinado(int objeto, int adivinado) {
		ContentValues newValues = new ContentValues();
		newValues.put(ObjetosadivinadosColumns.OBJETO, objeto);
		newValues.put(ObjetosadivinadosColumns.ADIVINADO, adivinado);
		return db.insert(ObjetosadivinadosTable.TABLE_NAME, null, newValues);
	}

	/**
	 * Overwrites both columns of the row with this _id and reports whether any row changed.
	 */
	public boolean updateObjetoadivinado(Integer _rowIndex, int objeto,
			int adivinado) {
		ContentValues newValues = new ContentValues();
		newValues.put(ObjetosadivinadosColumns.OBJETO, objeto);
		newValues.put(ObjetosadivinadosColumns.ADIVINADO, adivinado);
		return db.update(ObjetosadivinadosTable.TABLE_NAME, newValues,
				ObjetosadivinadosColumns._ID + "=" + _rowIndex, null) > 0;
	}

}
