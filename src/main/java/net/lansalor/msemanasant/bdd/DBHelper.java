/*
 * Opens the app's SQLite file msemanasant.db through SQLiteOpenHelper. The helper calls onCreate
 * only when the file has no schema yet, and calls onUpgrade when DATABASE_VERSION is above the
 * version stored in the file. The single table records object ids with a guessed flag.
 */
package net.lansalor.msemanasant.bdd;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import net.lansalor.msemanasant.bdd.objetousuario.ObjetosadivinadosColumns;
import net.lansalor.msemanasant.bdd.objetousuario.ObjetosadivinadosTable;

/**
 * Opens the database file that keeps the guessed objects between starts, creating the
 * objetosadivinados table the first time.
 */
public class DBHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "msemanasant.db";
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on existing databases instead of
	 * onCreate.
	 */
	private static final int DATABASE_VERSION = 1;

	public DBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// OBJETO has no UNIQUE constraint, so the same object can have several rows. The tests
		// write 1 or 0 into ADIVINADO.
		db.execSQL("CREATE TABLE " + ObjetosadivinadosTable.TABLE_NAME + " ("
				+ ObjetosadivinadosColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ ObjetosadivinadosColumns.OBJETO + " INTEGER, "
				+ ObjetosadivinadosColumns.ADIVINADO + " INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
