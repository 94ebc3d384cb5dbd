/*
 * Writes one GripLiveStreamingEntity into the 21 placeholders of an INSERT OR REPLACE statement.
 * EntityInsertionAdapter takes the SQL from createQuery and calls bind for each entity. bind maps
 * nullable strings to NULL, the LiveType to its constant name, numbers through bindLong and the
 * tag list to JSON text.
 */
package streaming.dao;

import androidx.room.EntityInsertionAdapter;

import app.json2.GsonHolder;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import live.grip.data.core.db.GripLiveInMemoryDatabase;
import live.grip.data.streamer.model.entity.GripLiveStreamingEntity;

import show.grip.domain.model.LiveType;

public final class GripLiveStreamingInsertAdapter extends EntityInsertionAdapter
{
    /**
     * Kept only to reach the shared Gson converter used for tags.
     */
    public final GripLiveStreamingDaoImpl dao;
    
    public GripLiveStreamingInsertAdapter(final GripLiveStreamingDaoImpl dao, final GripLiveInMemoryDatabase gripLiveInMemoryDatabase) {
        super(gripLiveInMemoryDatabase);
        this.dao = dao;
    }
    
    @Override
    public final String createQuery() {
        // Column order here fixes the bind indices: streamingId is 1, tags is 14 and testRtmpUrl
        // is 21. Reordering columns requires moving the matching bind calls.
        return "INSERT OR REPLACE INTO `GripLiveStreamingEntity` (`streamingId`,`streamingType`,`security`,`streamUrl`,`streamName`,`title`,`ownerId`,`coverUrl`,`notice`,`viewerCount`,`likeCount`,`wifiBitrate`,`cellularBitrate`,`tags`,`region`,`productCount`,`publishedAt`,`pingHost`,`pingCount`,`pingLatencyLimitMs`,`testRtmpUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
    
    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object o) {
        final GripLiveStreamingEntity value = (GripLiveStreamingEntity) o;
        if (value.getStreamingId() == null) {
            statement.bindNull(1);
        }
        else {
            statement.bindString(1, value.getStreamingId());
        }
        if (value.getStreamingType() == null) {
            statement.bindNull(2);
        }
        else {
            // The enum is stored as its constant name, the same text GripLiveStreamingQuery parses
            // back; for example LiveType.RECORD becomes "RECORD".
            final LiveType streamingType = value.getStreamingType();
            String name;
            if (streamingType == null) {
                name = null;
            }
            else {
                switch (streamingType) {
                    case LIVE: {
                        name = "LIVE";
                        break;
                    }
                    case RECORD: {
                        name = "RECORD";
                        break;
                    }
                    case TEST: {
                        name = "TEST";
                        break;
                    }
                    default: {
                        // A LiveType constant with no case here throws, which aborts the insert,
                        // and DaoImpl.insert then rolls the transaction back.
                        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + streamingType);
                    }
                }
            }
            statement.bindString(2, name);
        }
        // Each nullable string column up to index 9 follows the same rule: NULL for null, the text
        // otherwise.
        if (value.getSecurity() == null) {
            statement.bindNull(3);
        }
        else {
            statement.bindString(3, value.getSecurity());
        }
        if (value.getStreamUrl() == null) {
            statement.bindNull(4);
        }
        else {
            statement.bindString(4, value.getStreamUrl());
        }
        if (value.getStreamName() == null) {
            statement.bindNull(5);
        }
        else {
            statement.bindString(5, value.getStreamName());
        }
        if (value.getTitle() == null) {
            statement.bindNull(6);
        }
        else {
            statement.bindString(6, value.getTitle());
        }
        if (value.getOwnerId() == null) {
            statement.bindNull(7);
        }
        else {
            statement.bindString(7, value.getOwnerId());
        }
        if (value.getCoverUrl() == null) {
            statement.bindNull(8);
        }
        else {
            statement.bindString(8, value.getCoverUrl());
        }
        if (value.getNotice() == null) {
            statement.bindNull(9);
        }
        else {
            statement.bindString(9, value.getNotice());
        }
        // Counts and bitrates are primitives with no null case, so they are always bound; the
        // bitrates are read back as int.
        statement.bindLong(10, value.getViewerCount());
        statement.bindLong(11, value.getLikeCount());
        statement.bindLong(12, value.getWifiBitrate());
        statement.bindLong(13, value.getCellularBitrate());
        final GsonHolder converter = this.dao.converter;
        final List<String> tags = value.getTags();
        // The tag list becomes a JSON array, so ["a", "b"] is stored as ["a","b"]. A null list
        // stores NULL, which GripLiveStreamingQuery refuses when reading.
        final String json = (tags != null) ? converter.gson.toJson((Object)tags) : null;
        if (json == null) {
            statement.bindNull(14);
        }
        else {
            statement.bindString(14, json);
        }
        if (value.getRegion() == null) {
            statement.bindNull(15);
        }
        else {
            statement.bindString(15, value.getRegion());
        }
        // productCount is always bound; updateInfo can change it later without re-inserting the
        // row.
        statement.bindLong(16, value.getProductCount());
        if (value.getPublishedAt() == null) {
            statement.bindNull(17);
        }
        else {
            statement.bindString(17, value.getPublishedAt());
        }
        if (value.getPingHost() == null) {
            statement.bindNull(18);
        }
        else {
            statement.bindString(18, value.getPingHost());
        }
        // pingCount and pingLatencyLimitMs are always bound; of the last three columns only
        // testRtmpUrl can be NULL.
        statement.bindLong(19, value.getPingCount());
        statement.bindLong(20, value.getPingLatencyLimitMs());
        if (value.getTestRtmpUrl() == null) {
            statement.bindNull(21);
        }
        else {
            statement.bindString(21, value.getTestRtmpUrl());
        }
    }
}
