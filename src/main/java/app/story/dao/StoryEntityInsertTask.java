/*
 * Runs the DAO's deletion adapter over an array of stories and returns Unit once the transaction
 * is marked successful.
 */
package app.story.dao;

import co.dalleno.story.data.source.local.database.model.StoryEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes the given stories in one transaction, so either all go or none.
 */
public final class StoryEntityInsertTask implements Callable {
    public final StoryDaoImpl storyDao;
    public final StoryEntity[] $entities;

    public StoryEntityInsertTask(StoryDaoImpl storyDaoImpl, StoryEntity[] storyEntityArr) {
        this.storyDao = storyDaoImpl;
        this.$entities = storyEntityArr;
    }

    @Override
    public final Object call() throws Exception {
        StoryDaoImpl storyDaoImpl = this.storyDao;
        storyDaoImpl.__db.beginTransaction();
        try {
            // Every entity in the array goes through this one adapter call; an empty array changes
            // nothing.
            storyDaoImpl.__deletionAdapterOfStoryEntity.handleMultiple(this.$entities);
            storyDaoImpl.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // This runs in finally, so if the adapter throws, the transaction ends unmarked and
            // nothing is committed.
            storyDaoImpl.__db.endTransaction();
        }
    }
}
