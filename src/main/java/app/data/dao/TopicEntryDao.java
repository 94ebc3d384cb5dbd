/*
 * Declares the single insert operation for storing a topic entry.
 */
package app.data.dao;

import org.jetbrains.annotations.NotNull;

import show.grip.data.database.entities.TopicEntryEntity;

public interface TopicEntryDao {
    void insert(@NotNull final TopicEntryEntity entity);
}
