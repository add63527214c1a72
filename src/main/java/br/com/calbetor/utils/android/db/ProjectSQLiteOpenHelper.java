/*
 * Abstract SQLiteOpenHelper that keeps its Context so subclasses can run SQL scripts stored as raw
 * resources. Subclasses provide onCreate and onUpgrade. execScript reads the resource with
 * FileUtils.readLines and hands each element to execSQL, which skips blank and "--" lines and
 * logs, then rethrows, a SQLException.
 */
package br.com.calbetor.utils.android.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import br.com.calbetor.utils.android.androidtools.FileUtils;
import br.com.calbetor.utils.android.devtools.LogsDroid;
import br.com.calbetor.utils.java.ExceptionUtils;
import br.com.calbetor.utils.java.StringUtils;

import java.util.List;

public abstract class ProjectSQLiteOpenHelper extends SQLiteOpenHelper {
	protected final Context context;

	/**
	 * Construtor Principal.
	 *
	 * @param context
	 * Contexto
	 * @param database
	 * Nome da Database.
	 * @param version
	 * Version.
	 */
	public ProjectSQLiteOpenHelper(Context context, String database, int version) {

		// The null CursorFactory makes queries use the default cursor.
		super(context, database, null, version);

		this.context = context;
	}

	@Override
	public abstract void onCreate(SQLiteDatabase db);

	@Override
	public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

	/**
	 * Each element from readLines is sent as a separate statement; a null list runs nothing.
	 */
	public synchronized void execScript(SQLiteDatabase db, int rawScript, String encode) {

		List<String> script = FileUtils.readLines(this.context, Integer.valueOf(rawScript), encode);

		if (script != null) {

			for (String sql : script) {
				execSQL(db, sql);
			}
		}
	}

	public synchronized void execSQL(SQLiteDatabase db, final String sql) {

		if (StringUtils.isNotEmpty(sql)) {

			// Whitespace is trimmed only for this test, and a "--" counts only at the start of the
			// element.
			if (!sql.trim().startsWith("--")) {

				try {
					LogsDroid.INSTANCE.debug("execSQL: " + sql, true);
					db.execSQL(sql);

				} catch (SQLException e) {
					LogsDroid.INSTANCE.error("Erro: " + ExceptionUtils.getMessage(e), true);
					// execScript has no catch, so the first failing statement stops the rest of
					// the script.
					throw e;
				}
			}
		}
	}
}
