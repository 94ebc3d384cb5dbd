/*
 * A shared update statement whose SQL is chosen by queryType: 0 updates a user row by userId, and
 * any other value updates a story row by storyId. Room compiles the text from createQuery and
 * reuses the statement, and callers bind values by position.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateUserAndStoryQuery extends SharedSQLiteStatement {
    public UpdateUserAndStoryQuery(final RoomDatabase database, int queryType) {
        super(database);
        this.queryType = queryType;
    }

    public final int queryType;

    @Override
    public final String createQuery() {
        switch (queryType) {
            case 0:
                // Nineteen parameters: the eighteen SET values in the listed order, then userId as
                // parameter 19.
                final String _query = "\n        UPDATE UserEntity\n        SET userName =?, \n        userTag =?, \n        profileUrl =?, \n        bio =?, \n        live =?, \n        userType =?, \n        contentCount =?, \n        followerCount =?, \n        followingCount =?, \n        userProductCount =?, \n        userScheduleSeq =?, \n        groupName =?, \n        monthlySeller =?, \n        hasNewInquiry =?, \n        sellerGradeType =?, \n        serviceQuality =?, \n        serviceQualityInfo =?,\n        sellerReview = ?\n        WHERE userId =?\n        ";
                return _query;
            default:
                // Five parameters, with storyId last at position 5.
                final String _query_2 = "\n        UPDATE StoryEntity\n        SET description=?,\n        imageUrls =?,\n        productIdList=?,\n        tags=?\n        WHERE storyId =?\n        ";
                return _query_2;
        }
    }
}
