/*
 * Chooses among three UPDATE statements by the id given at construction. Id 0 rewrites a live's
 * display fields, id 1 sets a user's new-inquiry flag, and any other id sets an entry list's
 * comment count.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Update statement whose SQL is chosen by {@code statementId}.
 */
public final class MixedUpdateStatement extends SharedSQLiteStatement {
  public final int statementId;

  public MixedUpdateStatement(RoomDatabase database, int statementId) {
    super(database);
    this.statementId = statementId;
  }

  @Override
  public final String createQuery() {
    switch (statementId) {
      case 0:
        // Has eight placeholders, bound in order: title, coverUrl, notice, noticeInformationList,
        // productCount, publishedAt and studioLocation, with liveId last at index 8.
        return "\n"
            + "        UPDATE GalnoToEntity \n"
            + "        SET title = ?, \n"
            + "        coverUrl = ?, \n"
            + "        notice = ?, \n"
            + "        noticeInformationList = ?,\n"
            + "        productCount = ?, \n"
            + "        publishedAt =?, \n"
            + "        studioLocation =?\n"
            + "        WHERE liveId = ?\n"
            + "        ";
      case 1:
        return "UPDATE UserEntity SET hasNewInquiry = ? WHERE userId = ?";
      default:
        // The same SQL as statement 0 of CommentCountOrReviewLikeStatement. commentCount binds at
        // index 1 and entryListId at index 2.
        return "\n"
            + "        UPDATE CommentEntryListInfoEntity \n"
            + "        SET commentCount = ? \n"
            + "        WHERE entryListId = ?            \n"
            + "        ";
    }
  }
}
