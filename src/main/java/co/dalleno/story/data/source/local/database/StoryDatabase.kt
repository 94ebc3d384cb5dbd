/*
 * Abstract Room database that hands out eight DAOs, four from the comment package and four from
 * the story package. Callers reach the tables only through these accessors.
 */
package co.dalleno.story.data.source.local.database

import androidx.room.RoomDatabase
import comment.dao.BidirectionalListDao
import comment.dao.CommentDao
import comment.dao.CommentEntryListInfoDao
import comment.dao.UserEntryDao
import app.story.dao.EntryDao
import app.story.dao.MoreListDao
import app.story.dao.StoryDao
import app.story.dao.StoryLikeListDao

abstract class StoryDatabase : RoomDatabase() {
    /**
     * The return type, not the method name, decides which DAO a caller gets.
     */
    abstract fun entryDao(): BidirectionalListDao
    abstract fun entryListDao(): CommentDao
    abstract fun moreListDao(): CommentEntryListInfoDao
    abstract fun followDao(): EntryDao
    abstract fun draftDao(): MoreListDao
    abstract fun userDao(): UserEntryDao
    abstract fun feedDao(): StoryDao
    abstract fun searchDao(): StoryLikeListDao
}
