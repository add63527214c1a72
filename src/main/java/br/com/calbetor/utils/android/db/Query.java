/*
 * Mutable holder for the arguments DataContext.findAll passes to SQLiteDatabase.query.
 * organizeQuery tidies a where clause built piece by piece by dropping one trailing comma, or one
 * trailing OR or AND.
 */
package br.com.calbetor.utils.android.db;

import br.com.calbetor.utils.java.StringUtils;

import java.io.Serializable;

public class Query implements Serializable {

	private static final long serialVersionUID = 1L;

	public String 		table;
	public String[] 	columns;
	public String 		where;
	public String[]	 	whereArgs;
	public String 		groupBy;
	public String 		having;
	public String		orderBy;

	public void organizeQuery() {
		organizeQuery(false);
	}

	public void organizeQuery(boolean lastTermIsLogicallyOperator) {

		if (StringUtils.isNotEmpty(this.where)){

			this.where = this.where.trim();

			if (!lastTermIsLogicallyOperator) {
				// Example: "a=?," becomes "a=?". Only one comma is removed per call.
				if (this.where.charAt(this.where.length() - 1) == ',') {
					this.where = this.where.substring(0, this.where.length() - 1);

				}

			} else {
				// The match is case-sensitive on the last two characters: "x=? OR" becomes "x=? "
				// with its space kept, while "x=? or" is unchanged.
				final boolean isLastTermOr = (this.where.length() > 1 ? StringUtils.equals("OR",this.where.substring(this.where.length() - 2,this.where.length())) : false);
				if (isLastTermOr) {

					this.where = this.where.substring(0, this.where.length() - 2);

				} else {
					// Checked only when OR did not match; "x=? AND" becomes "x=? ".
					final boolean isLastTermAnd = (this.where.length() > 2 ? StringUtils.equals("AND",this.where.substring(this.where.length() - 3,this.where.length())) : false);

					if (isLastTermAnd) {
						// Remove o AND final.
						this.where = this.where.substring(0, this.where.length() - 3);

					}
				}

			}
		}
	}
}
