/*
 * Room insertion adapter for reply entries that replaces any row with the same key. bind fills the
 * eight placeholders in column order, turning the comment type into a numeric code through the
 * converter held by the owning ReplyDaoImpl. The deleted and punished flags are stored as 1 or 0.
 */
package app.data.dao;


import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.ReplyEntryEntity;
import app.cache.convert.AttributeConverters;
import app.model7.CommentType;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ReplyEntryInsertAdapter extends androidx.room.EntityInsertionAdapter {
    /**
     * Kept only so bind can reach its commentTypeConverter.
     */
    public final ReplyDaoImpl replyDao;

    public ReplyEntryInsertAdapter(ReplyDaoImpl replyDaoImpl, InMemoryDatabase database) {
        super(database);
        this.replyDao = replyDaoImpl;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `ReplyEntryEntity` (`replyEntryEntryId`,`commentSeq`,`commentType`,`content`,`createdAt`,`modifiedAt`,`deleted`,`punished`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        ReplyEntryEntity entity = (ReplyEntryEntity) value;
        statement.bindLong(1, entity.getEntryId());
        statement.bindLong(2, entity.getCommentSeq());
        // The code returned for the entity's comment type is bound as a long at placeholder 3.
        AttributeConverters attributeConverters = this.replyDao.commentTypeConverter;
        CommentType commentType = entity.getCommentType();
        statement.bindLong(3, attributeConverters.commentTypeToCode(commentType));
        // Null content binds SQL NULL rather than an empty string.
        if (entity.getContent() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getContent());
        }
        statement.bindLong(5, entity.getCreatedAt());
        statement.bindLong(6, entity.getModifiedAt());
        statement.bindLong(7, entity.getDeleted() ? 1L : 0L);
        statement.bindLong(8, entity.getPunished() ? 1L : 0L);
    }
}
