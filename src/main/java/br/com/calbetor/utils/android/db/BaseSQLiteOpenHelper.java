/*
 * Base open helper that builds a new database by running raw resource SQL scripts in the order
 * they were given; subclasses must supply the upgrade logic.
 */
package br.com.calbetor.utils.android.db;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

public abstract class BaseSQLiteOpenHelper extends ProjectSQLiteOpenHelper {
	
	protected int[] raw;

	public BaseSQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version, DatabaseErrorHandler errorHandler, int... raw) {
		super(context, name, version);
		this.raw = raw;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// An empty varargs list gives a zero-length array, so a new database then gets no scripts.
		if (this.raw.length > 0) {
			for (final int raw : this.raw) {
				// Each script is read as UTF-8, in the same order as the constructor arguments.
				execScript(db, raw, "UTF-8");
			}
		}
	}

	@Override
	public abstract void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion);
}
