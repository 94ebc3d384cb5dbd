/*
 * Binds a like-list entity into an UPDATE that rewrites its id, link count and JSON-encoded list,
 * matching the row by that same entry list id.
 */
package app.story.dao;

import co.dalleno.story.data.source.local.database.StoryDatabase;
import co.dalleno.story.data.source.local.database.model.like.StoryLikeAttribute;
import co.dalleno.story.data.source.local.database.model.like.StoryLikeListEntity;

import json.StringListConverter;

import java.util.List;

public final class StoryLikeListUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public final StoryLikeListDaoImpl dao;

    public StoryLikeListUpdateAdapter(StoryLikeListDaoImpl storyLikeListDaoImpl, StoryDatabase storyDatabase) {
        super(storyDatabase);
        this.dao = storyLikeListDaoImpl;
    }

    @Override
    public final String createQuery() {
        return "UPDATE `StoryLikeListEntity` SET `entryListId` = ?,`linkCount` = ?,`list` = ? WHERE `entryListId` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement sqliteStatement, Object obj) {
        StoryLikeListEntity storyLikeListEntity = (StoryLikeListEntity) obj;
        sqliteStatement.bindLong(1, storyLikeListEntity.getEntryListId());
        sqliteStatement.bindLong(2, storyLikeListEntity.getLinkCount());
        StringListConverter stringListConverter = this.dao.converters;
        List<StoryLikeAttribute> list = storyLikeListEntity.getList();
        // The list is serialized with the converter's Gson directly. A null list stays null and
        // the column becomes NULL, while an empty list becomes the text of an empty JSON array.
        String json = null;
        if (list != null) {
            json = stringListConverter.gson.toJson(list);
        }
        if (json == null) {
            sqliteStatement.bindNull(3);
        } else {
            sqliteStatement.bindString(3, json);
        }
        // The fourth placeholder is the WHERE key, so for entry list id 5, the row with id 5 keeps
        // id 5 and takes the new count and list.
        sqliteStatement.bindLong(4, storyLikeListEntity.getEntryListId());
    }
}
