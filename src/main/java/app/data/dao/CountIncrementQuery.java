/*
 * Shared Room update chosen by kind. Kind 0 sets likeCount of a content entry, and kind 1 sets
 * both roulette ticket counts for one event in one live. Any other kind adds the bound value to a
 * list's commentCount.
 */
package app.data.dao;

public final class CountIncrementQuery extends androidx.room.SharedSQLiteStatement {
    public final int kind;

    public CountIncrementQuery(androidx.room.RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "UPDATE ContentEntryEntity SET likeCount = ? WHERE contentId = ?";
            case 1:
                // Bind order is remainTicket, usedTicket, eventId, liveId.
                return "\n        UPDATE RouletteEntity \n        SET remainTicket =?, usedTicket =? \n        WHERE eventId =? AND liveId =?\n        ";
            default:
                return "\n        UPDATE BidirectionalListEntity \n        SET commentCount = commentCount + ? \n        WHERE entryListId = ?\n        ";
        }
    }
}
