package app.data.dao;

import androidx.room.k_2;

import app.cache.convert.AttributeConverters;
import app.model7.CommentType;

import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.CommentEntryEntity;

/**
 * Insert-or-replace adapter for comment entries; the comment type is stored as a number through
 * the converters held by the DAO.
 */
public final class CommentEntryInsertAdapter extends k_2
{
    public final CommentEntryDaoImpl converters;

    @Override
    public final String b()
    {
        return "INSERT OR REPLACE INTO `CommentEntryEntity` (`commentEntryEntryId`,`commentSeq`,`commentType`,`content`,`createdAt`,`modifiedAt`,`replyCount`,`deleted`,`punished`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Bindings follow the column order of the SQL above; obj must be a CommentEntryEntity.
     */
    @Override
    public final void d(f4.f_2 sqliteStatement, Object obj)
    {
        final CommentEntryEntity entity = (CommentEntryEntity) obj;
        sqliteStatement.r0(1, entity.getEntryId());
        sqliteStatement.r0(2, entity.getCommentSeq());
        final AttributeConverters converters = this.converters.converters;
        final CommentType commentType = entity.getCommentType();
        // Evaluated only to fail fast with NullPointerException if the converters are null; the
        // conversion itself is static.
        converters.getClass();
        sqliteStatement.r0(3, AttributeConverters.fromCommentType(commentType));
        if (entity.getContent() == null) sqliteStatement.C0(4);
        else sqliteStatement.h0(4, entity.getContent());
        sqliteStatement.r0(5, entity.getCreatedAt());
        sqliteStatement.r0(6, entity.getModifiedAt());
        sqliteStatement.r0(7, entity.getReplyCount());
        // Stored as 1 or 0 because SQLite has no boolean column type.
        sqliteStatement.r0(8, entity.getDeleted() ? 1L : 0L);
        sqliteStatement.r0(9, entity.getPunished() ? 1L : 0L);
    }

    public CommentEntryInsertAdapter(final CommentEntryDaoImpl converters, final InMemoryDatabase database)
    {
        super(database, 1);
        this.converters = converters;
    }
}
