/*
 * Writes a comment entity into the CommentEntryEntity table through Room, replacing any
 * conflicting row instead of failing. createQuery supplies nine placeholders, and bind fills them
 * in the same column order. The comment type is stored as a numeric code produced by
 * AttributeConverters, which is reached through the owning DAO.
 */
package app.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.cache.convert.AttributeConverters;
import app.model7.CommentType;

import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.CommentEntryEntity;

public final class CommentEntryInsertAdapter extends androidx.room.EntityInsertionAdapter
{
    /**
     * Only the DAO's converters field is read, and only by bind.
     */
    public final CommentEntryDaoImpl converters;

    @Override
    public final String createQuery()
    {
        return "INSERT OR REPLACE INTO `CommentEntryEntity` (`commentEntryEntryId`,`commentSeq`,`commentType`,`content`,`createdAt`,`modifiedAt`,`replyCount`,`deleted`,`punished`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object obj)
    {
        final CommentEntryEntity entity = (CommentEntryEntity) obj;
        sqliteStatement.bindLong(1, entity.getEntryId());
        sqliteStatement.bindLong(2, entity.getCommentSeq());
        final AttributeConverters converters = this.converters.converters;
        final CommentType commentType = entity.getCommentType();
        // This throws NullPointerException before anything is bound if the DAO has no converters,
        // even though the conversion call below is static.
        converters.getClass();
        sqliteStatement.bindLong(3, AttributeConverters.commentTypeToCode(commentType));
        // A null content string is stored as SQL NULL instead of failing in bindString.
        if (entity.getContent() == null) sqliteStatement.bindNull(4);
        else sqliteStatement.bindString(4, entity.getContent());
        sqliteStatement.bindLong(5, entity.getCreatedAt());
        sqliteStatement.bindLong(6, entity.getModifiedAt());
        sqliteStatement.bindLong(7, entity.getReplyCount());
        // SQLite has no boolean type, so the deleted and punished flags are stored as 1 or 0.
        sqliteStatement.bindLong(8, entity.getDeleted() ? 1L : 0L);
        sqliteStatement.bindLong(9, entity.getPunished() ? 1L : 0L);
    }

    public CommentEntryInsertAdapter(final CommentEntryDaoImpl converters, final InMemoryDatabase database)
    {
        super(database);
        this.converters = converters;
    }
}
