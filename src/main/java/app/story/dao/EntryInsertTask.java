/*
 * Upserts one entry inside a transaction and returns the row id the adapter reports, boxed as a
 * Long.
 */
package app.story.dao;

import co.dalleno.story.data.source.local.database.model.EntryEntity;

import java.util.concurrent.Callable;

public final class EntryInsertTask implements Callable<Long> {
    public final EntryDaoImpl dao;
    public final EntryEntity $entity;

    public EntryInsertTask(EntryDaoImpl entryDaoImpl, EntryEntity entryEntity) {
        this.dao = entryDaoImpl;
        this.$entity = entryEntity;
    }

    @Override
    public final Long call() throws Exception {
        EntryDaoImpl entryDaoImpl = this.dao;
        entryDaoImpl.database.beginTransaction();
        try {
            long rowId = entryDaoImpl.insertAdapter.upsertAndReturnId(this.$entity);
            entryDaoImpl.database.setTransactionSuccessful();
            return rowId;
        } finally {
            // This runs in finally, so if the upsert throws, the transaction ends without the
            // success mark and nothing is committed.
            entryDaoImpl.database.endTransaction();
        }
    }
}
