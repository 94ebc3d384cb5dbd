package app.data.dao;

/**
 * Replaces accUserCount with an absolute value for one liveId.
 */
public final class AccUserCountUpdateQuery extends androidx.room.H_2 {
    public AccUserCountUpdateQuery(androidx.room.t_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "UPDATE LiveEntity SET accUserCount = ? WHERE liveId = ?";
    }
}
