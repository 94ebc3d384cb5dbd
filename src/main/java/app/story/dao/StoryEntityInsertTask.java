package app.story.dao;

import co.dalleno.story.data.source.local.database.model.StoryEntity;

import java.util.concurrent.Callable;

import rz.I_2;

/**
 * Inserts all given stories in one transaction, so either all are written or none.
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
        storyDaoImpl.database.beginTransaction();
        try {
            storyDaoImpl.storyInsertAdapter.f(this.$entities);
            storyDaoImpl.database.setTransactionSuccessful();
            return I_2.a;
        } finally {
            // Ends the transaction even on failure; without the success mark it rolls back.
            storyDaoImpl.database.endTransaction();
        }
    }
}
