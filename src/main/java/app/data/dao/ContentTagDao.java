/*
 * Abstract access for content tags: a Flow of the tags stored under one content id, and a
 * single-tag insert.
 */
package app.data.dao;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;
import show.grip.data.database.entities.ContentTagEntity;

public abstract class ContentTagDao {
    @NotNull
    public abstract Flow getContentTagsByContentId(long contentId);

    public abstract void insertContentTag(@NotNull ContentTagEntity contentTagEntity);
}
