package app.migration;

import androidx.annotation.NonNull;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * A migration step applied to move the database from startVersion to endVersion; Room runs it
 * as its Migration.
 */
abstract public class SchemaMigration extends Migration {

    public final int startVersion;
    public final int endVersion;

    public SchemaMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    @Override
    abstract public void migrate(@NonNull SupportSQLiteDatabase database);
}
