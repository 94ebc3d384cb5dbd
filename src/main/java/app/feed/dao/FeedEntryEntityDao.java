/*
 * Synchronous lookup and insert of FeedEntryEntity rows by string id; the lookup returns null when
 * nothing matches.
 */
package app.feed.dao;

import co.dalleno.feed.data.source.local.model.entity.FeedEntryEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

    public interface FeedEntryEntityDao {
        @Nullable
        FeedEntryEntity getFeedEntryById(@NotNull String id);

        void insertFeedEntry(@NotNull FeedEntryEntity feedEntryEntity);
    }
