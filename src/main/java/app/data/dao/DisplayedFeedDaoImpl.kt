package app.data.dao

import android.os.CancellationSignal
import androidx.room.RoomDatabase
import androidx.room.f_2
import androidx.room.l_2
import androidx.room.RoomSQLiteQuery
import flow.Flow6
import java.util.concurrent.Callable
import show.grip.data.database.AppDatabase
import show.grip.data.database.entities.DisplayedFeedEntity

class DisplayedFeedDaoImpl(database: AppDatabase) : DisplayedFeedDao {
    val database: RoomDatabase
    val insertAdapter: DisplayedFeedDeleteAdapter
    val upsertAdapter: l_2<DisplayedFeedEntity>

    override fun getFlow(count: Int): Flow6<List<DisplayedFeedEntity>> {
        // The query returns every row only once the table holds at least count rows, otherwise an
        // empty list; for example, with count 3 and two rows, nothing is emitted.
        val query: x_2 = x_2.a_2.a(1,
            "\n" +
                    "        SELECT * FROM DisplayedFeedEntity\n" +
                    "        WHERE (SELECT COUNT(*) FROM DisplayedFeedEntity) >= ?\n" +
                    "    ")
        var _argIndex: Int = 1
        query.r0(_argIndex, count.toLong())
        // The flow is tied to the DisplayedFeedEntity table, so writes to it cause the query to
        // run again.
        return f_2.a(database, false, arrayOf("DisplayedFeedEntity"), DisplayedFeedQueryTask(this,
                query))
    }

    override suspend fun getByKey(): Any {
        val query: x_2 = androidx.room.RoomSQLiteQuery.acquire(
            "SELECT `DisplayedFeedEntity`.`id` AS `id`, `DisplayedFeedEntity`.`feedType` AS `feedType`" +
                    " FROM DisplayedFeedEntity", 0)
        val cancellationSignal = CancellationSignal()
        return f_2.b(database, cancellationSignal, DisplayedFeedCallable(this, query))
    }

    override suspend fun insertFeeds(entities: Array<DisplayedFeedEntity>) {
        f_2.c(database, object : Callable<Unit> {
            override fun call() {
                // All entities are written in one transaction, so a failure partway leaves none of
                // them stored.
                database.beginTransaction()
                try {
                    insertAdapter.f(entities)
                    database.setTransactionSuccessful()
                } finally {
                    // endTransaction runs even on failure, and without setTransactionSuccessful
                    // the changes are rolled back.
                    database.endTransaction()
                }
            }
        })
    }

    override suspend fun deleteFeeds(entities: Array<DisplayedFeedEntity>) {
        f_2.c(database, DisplayedFeedCommentInsertTask(this, entities))
    }

    init {
        this.database = database
        this.insertAdapter = DisplayedFeedDeleteAdapter(database, 0)
        // The upsert adapter pairs an insert adapter with an update adapter.
        this.upsertAdapter = l_2<DisplayedFeedEntity>(DisplayedFeedCommentInsertAdapter(database, 0), DisplayedFeedCommentUpdateAdapter(database, 0))
    }
}
