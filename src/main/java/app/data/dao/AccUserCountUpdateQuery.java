/*
 * Reusable Room statement that overwrites accUserCount on the LiveEntity row matched by liveId.
 * The count is bound first and the liveId second.
 */
package app.data.dao;

public final class AccUserCountUpdateQuery extends androidx.room.SharedSQLiteStatement {
    public AccUserCountUpdateQuery(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE LiveEntity SET accUserCount = ? WHERE liveId = ?";
    }
}
