/*
 * Rewrites a label entry row matched on labelEntryEntryId. It binds the two background colors, the
 * image, the text and the text color as strings, each as SQL NULL when absent.
 */
package app.feed.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import co.dalleno.feed.data.source.local.model.entity.LabelEntryEntity;

public final class LabelEntryUpdateAdapter extends EntityDeletionOrUpdateAdapter<LabelEntryEntity> {

    @Override
    public final String createQuery() {
        // There are seven parameters. Slots 1 to 6 follow the SET list in order and slot 7 is the
        // WHERE key, so bind must keep that exact sequence.
        return "UPDATE `LabelEntryEntity` SET `labelEntryEntryId` = ?,`labelBgColor1` = ?,`labelBgColor2` = ?,`labelImage` = ?,`labelText` = ?,`labelTextColor` = ? WHERE `labelEntryEntryId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, LabelEntryEntity labelEntryEntity) {
        sqliteStatement.bindLong(1, labelEntryEntity.getEntryId());
        // Colors are bound as text exactly as held; nothing here parses or validates them, so
        // whatever string the entity holds is written.
        if (labelEntryEntity.getLabelBgColor1() == null) {
            sqliteStatement.bindNull(2);
        } else {
            sqliteStatement.bindString(2, labelEntryEntity.getLabelBgColor1());
        }
        if (labelEntryEntity.getLabelBgColor2() == null) {
            sqliteStatement.bindNull(3);
        } else {
            sqliteStatement.bindString(3, labelEntryEntity.getLabelBgColor2());
        }
        if (labelEntryEntity.getLabelImage() == null) {
            sqliteStatement.bindNull(4);
        } else {
            sqliteStatement.bindString(4, labelEntryEntity.getLabelImage());
        }
        if (labelEntryEntity.getLabelText() == null) {
            sqliteStatement.bindNull(5);
        } else {
            sqliteStatement.bindString(5, labelEntryEntity.getLabelText());
        }
        if (labelEntryEntity.getLabelTextColor() == null) {
            sqliteStatement.bindNull(6);
        } else {
            sqliteStatement.bindString(6, labelEntryEntity.getLabelTextColor());
        }
        // This is the same id as slot 1, so the key column is rewritten with its own value and the
        // matched row stays the one updated.
        sqliteStatement.bindLong(7, labelEntryEntity.getEntryId());
    }

    public LabelEntryUpdateAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }
}
