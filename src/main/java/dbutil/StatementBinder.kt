package dbutil

import androidx.sqlite.db.SupportSQLiteStatement

/** Binds NULL to each of the given 1-based parameter indexes of a statement. */
object StatementBinder {
    @JvmStatic
    fun bindNulls(statement: SupportSQLiteStatement, vararg indexes: Int) {
        for (index in indexes) statement.bindNull(index)
    }
}
