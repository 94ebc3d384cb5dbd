/*
 * Abstract contract for inserting one review feed entry entity; implementations choose the
 * storage.
 */
package app.data.dao;

import org.jetbrains.annotations.NotNull;

import show.grip.data.database.entities.ReviewFeedEntryEntity;

public abstract class ReviewFeedDao {
    public abstract void insert(@NotNull ReviewFeedEntryEntity reviewFeedEntryEntity);
}
