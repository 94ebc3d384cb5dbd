/*
 * Binds entity fields to a Room insert statement for one of two tables, chosen by kind;
 * EntityInsertionAdapter compiles createQuery's SQL and calls bind for each object inserted. Kind
 * 0 writes UserEntryEntity rows with INSERT OR REPLACE and turns user type and seller grade into
 * integer codes through the owning DAO's converters. Other kinds insert StoryLikeListEntity rows
 * and store the like list as JSON. bind casts both dao and the inserted object, so each must match
 * kind or it throws ClassCastException.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import co.dalleno.common.type.UserType;
import co.dalleno.story.data.source.local.database.model.like.StoryLikeAttribute;
import co.dalleno.story.data.source.local.database.model.like.StoryLikeListEntity;

import java.util.List;

import show.grip.data.database.entities.UserEntryEntity;
import show.grip.domain.model.SellerGradeType;

import app.cache.convert.AttributeConverters;
import app.story.dao.StoryLikeListDaoImpl;
import json.StringListConverter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserEntryOrStoryLikeInsertAdapter extends EntityInsertionAdapter<Object> {
    // Selects which of the two insert statements this instance serves.
    public final int kind;
    // The owning DAO: UserEntryDaoImpl for kind 0, StoryLikeListDaoImpl otherwise.
    public final Object dao;

    /**
     * kind and dao are fixed here and decide both the SQL and how bind reads each object.
     */
    public UserEntryOrStoryLikeInsertAdapter(Object dao, RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
        this.dao = dao;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // OR REPLACE makes a row that clashes on a unique key overwrite the stored row
                // instead of failing.
                return "INSERT OR REPLACE INTO `UserEntryEntity` (`userEntryEntryId`,`userId`,`userTag`,`userName`,`profileUrl`,`live`,`newMark`,`userType`,`monthlySeller`,`categoryName`,`sellerGradeType`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // With no conflict clause, a row that clashes on a unique key aborts with a
                // constraint error instead of replacing.
                return "INSERT INTO `StoryLikeListEntity` (`entryListId`,`linkCount`,`list`) VALUES (?,?,?)";
        }
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        switch (this.kind) {
            case 0:
                UserEntryEntity userEntryEntity = (UserEntryEntity) obj;
                // Indexes are 1-based and follow the column order of the INSERT above; reordering
                // either side puts values in the wrong columns.
                supportSQLiteStatement.bindLong(1, userEntryEntity.getEntryId());
                // Nullable strings need bindNull, because bindString rejects null.
                if (userEntryEntity.getUserId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, userEntryEntity.getUserId());
                }
                if (userEntryEntity.getUserTag() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, userEntryEntity.getUserTag());
                }
                if (userEntryEntity.getUserName() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, userEntryEntity.getUserName());
                }
                if (userEntryEntity.getProfileUrl() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, userEntryEntity.getProfileUrl());
                }
                // Booleans are stored as 1 or 0, since SQLite has no boolean type.
                supportSQLiteStatement.bindLong(6, userEntryEntity.getLive() ? 1 : 0);
                supportSQLiteStatement.bindLong(7, userEntryEntity.getNewMark() ? 1 : 0);
                AttributeConverters attributeConverters = ((UserEntryDaoImpl) this.dao).__attributeConverters;
                UserType userType = userEntryEntity.getUserType();
                attributeConverters.getClass();
                // The getClass call only fails fast if the converters field is null;
                // userTypeToCode itself is static. A null code is stored as NULL.
                Integer userTypeToCode = AttributeConverters.userTypeToCode(userType);
                if (userTypeToCode == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindLong(8, userTypeToCode.intValue());
                }
                supportSQLiteStatement.bindLong(9, userEntryEntity.getMonthlySeller() ? 1 : 0);
                if (userEntryEntity.getCategoryName() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, userEntryEntity.getCategoryName());
                }
                SellerGradeType sellerGradeType = userEntryEntity.getSellerGradeType();
                AttributeConverters attributeConverters2 = ((UserEntryDaoImpl) this.dao).__attributeConverters;
                attributeConverters2.getClass();
                // Seller grade follows the same pattern: its code goes to column 11, or NULL if
                // the converter returns null.
                Integer sellerGradeTypeToCode = AttributeConverters.sellerGradeTypeToCode(sellerGradeType);
                if (sellerGradeTypeToCode == null) {
                    supportSQLiteStatement.bindNull(11);
                    return;
                } else {
                    supportSQLiteStatement.bindLong(11, sellerGradeTypeToCode.intValue());
                    return;
                }
            default:
                StoryLikeListEntity storyLikeListEntity = (StoryLikeListEntity) obj;
                // entryListId and linkCount are always bound as longs; only the list column can
                // hold NULL.
                supportSQLiteStatement.bindLong(1, storyLikeListEntity.getEntryListId());
                supportSQLiteStatement.bindLong(2, storyLikeListEntity.getLinkCount());
                StringListConverter stringListConverter = ((StoryLikeListDaoImpl) this.dao).converters;
                List<StoryLikeAttribute> list = storyLikeListEntity.getList();
                // A null list is stored as NULL, not as an empty array; a non-null list, even an
                // empty one, is stored as its Gson JSON text, for example [] when there are no
                // likes.
                String json = list != null ? stringListConverter.gson.toJson(list) : null;
                if (json == null) {
                    supportSQLiteStatement.bindNull(3);
                    return;
                } else {
                    supportSQLiteStatement.bindString(3, json);
                    return;
                }
        }
    }
}
