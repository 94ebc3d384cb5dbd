package app.migration;

import androidx.annotation.NonNull;

import sqlite.Database;

/**
 * A migration step applied to move the database from startVersion to endVersion.
 */
abstract public class SchemaMigration {

    public final int startVersion;
    public final int endVersion;

    public SchemaMigration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    abstract public void migrate(@NonNull Database database);
}
