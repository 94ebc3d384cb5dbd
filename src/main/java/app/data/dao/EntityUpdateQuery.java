/*
 * Shared Room update picked by kind. Kind 0 rewrites a LiveEntity's editable fields, and kind 1
 * sets the deleted value of a reply matched by commentSeq and commentType. Any other kind sets a
 * user's followingCount.
 */
package app.data.dao;

public final class EntityUpdateQuery extends androidx.room.SharedSQLiteStatement {
    public final int kind;

    public EntityUpdateQuery(androidx.room.RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // Ten placeholders: the nine SET values in the listed order, then liveId at index
                // 10.
                return "\n        UPDATE LiveEntity \n        SET title = ?, \n        coverUrl = ?, \n        notice = ?,\n        noticeInformationList = ?,\n        playBackUrl = ?, \n        productCount =?, \n        publishedAt =?, \n        studioLocation =?,\n        sponsorship =?\n        WHERE liveId = ?\n        ";
            case 1:
                return "\n        UPDATE ReplyEntryEntity \n        SET deleted = ? \n        WHERE commentSeq = ? AND commentType = ?\n        ";
            default:
                return "UPDATE UserEntity SET followingCount = ? WHERE userId = ?";
        }
    }
}
