/*
 * Holds one of three write statements for a Room database, chosen by the int passed to the
 * constructor. Room's SharedSQLiteStatement calls createQuery to get the SQL, so the variant must
 * be fixed before the statement is first used. Callers bind arguments by position and run the
 * statement through the base class.
 */
package app.data.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class EntityWriteStatement extends SharedSQLiteStatement {
    // 0 deletes a bidirectional list, 1 updates a user, any other value deletes a user's stories.
    public final int variant;

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                // Variant 0 takes one argument: the entryListId whose BidirectionalListEntity rows
                // are deleted.
                return "DELETE FROM BidirectionalListEntity WHERE entryListId = ?";
            case 1:
                // There are 33 placeholders. Indexes 1 to 32 follow the SET columns in order, from
                // userName to displayShorts, and userId is bound last at index 33.
                return "\n        UPDATE UserEntity\n        SET userName =?, \n        userTag =?, \n        profileUrl =?, \n        bio =?, \n        userType =?, \n        live =?, \n        contentCount =?, \n        followerCount =?, \n        followingCount =?, \n        userProductCount =?, \n        userScheduleSeq =?, \n        groupName =?,\n        monthlySeller =?, \n        gradeName =?, \n        companyName =?, \n        hasNewInquiry =?, \n        sellerGradeType =?, \n        theme =?, \n        serviceQuality =?, \n        serviceQualityInfo =?, \n        sellerReview =?,\n        categories =?, \n        displayProducts =?, \n        productCategories =?, \n        previewContents =?, \n        location =?,\n        isProfileImagePrivacyTermsAgreed =?,\n        storyCount =?,\n        recentStory =?,\n        shortsCount =?,\n        previewShortsList =?,\n        displayShorts =?\n        WHERE userId =?\n        ";
            default:
                // Covers every variant other than 0 and 1, for example 2, with the userId bound at
                // index 1.
                return "DELETE FROM StoryEntity WHERE userId =?";
        }
    }

    public EntityWriteStatement(RoomDatabase database, int i) {
        super(database);
        this.variant = i;
    }
}
