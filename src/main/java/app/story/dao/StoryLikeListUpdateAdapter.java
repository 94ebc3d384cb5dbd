package app.story.dao;

import co.dalleno.story.data.source.local.database.StoryDatabase;
import co.dalleno.story.data.source.local.database.model.like.StoryLikeAttribute;
import co.dalleno.story.data.source.local.database.model.like.StoryLikeListEntity;

import json.StringListConverter;

import java.util.List;

/**
 * Binds a StoryLikeListEntity for an update keyed by entryListId.
 */
public final class StoryLikeListUpdateAdapter extends androidx.room.k_2 {
    public final StoryLikeListDaoImpl dao;

    public StoryLikeListUpdateAdapter(StoryLikeListDaoImpl storyLikeListDaoImpl, StoryDatabase storyDatabase) {
        super(storyDatabase, 0);
        this.dao = storyLikeListDaoImpl;
    }

    @Override
    public final String b() {
        return "UPDATE `StoryLikeListEntity` SET `entryListId` = ?,`linkCount` = ?,`list` = ? WHERE `entryListId` = ?";
    }

    @Override
    public final void d(f4.f_2 sqliteStatement, Object obj) {
        StoryLikeListEntity storyLikeListEntity = (StoryLikeListEntity) obj;
        sqliteStatement.r0(1, storyLikeListEntity.getEntryListId());
        sqliteStatement.r0(2, storyLikeListEntity.getLinkCount());
        StringListConverter stringListConverter = this.dao.converters;
        List<StoryLikeAttribute> list = storyLikeListEntity.getList();
        String json = null;
        // A null list skips conversion and binds SQL NULL.
        if (list != null) {
            json = stringListConverter.gson.toJson(list);
        }
        if (json == null) {
            sqliteStatement.C0(3);
        } else {
            sqliteStatement.h0(3, json);
        }
        // Binds the WHERE key, matching the first column.
        sqliteStatement.r0(4, storyLikeListEntity.getEntryListId());
    }
}
