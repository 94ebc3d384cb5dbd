package app.data.dao

import androidx.room.RoomDatabase
import androidx.room.f_2
import androidx.room.l_2
import androidx.room.x_2
import flow.Flow6
import java.util.concurrent.Callable
import show.grip.data.database.AppDatabase
import show.grip.data.database.entities.ExcludedBottomBannerEntity

internal class ExcludedBannerDaoImpl(database: AppDatabase) : ExcludedBottomBannerDao {
    val database: RoomDatabase = database

    val insertAdapter: l_2<ExcludedBottomBannerEntity>
    val clearStatement: MultiUpdateStatement

    init {
        // The shared statement is acquired per call and has to be handed back with c afterwards.
        this.clearStatement = MultiUpdateStatement(database, 1)
        this.insertAdapter = l_2(ExcludedBannerInsertAdapter(database), BannerAndEntryUpdateAdapter(database, 0))
    }

    override suspend fun clearAll() {
        f_2.c(this.database, Callable<Unit> {
            // The statement is acquired before the transaction starts, so the finally block can
            // always release it.
            val statement = clearStatement.a()
            database.beginTransaction()
            return@Callable try {
                statement.execute()
                database.setTransactionSuccessful()
                Unit
            } finally {
                database.endTransaction()
                // The statement is released only after the transaction ends, whether execution
                // succeeded or threw, so it can be reused by the next call.
                clearStatement.c(statement)
            }
        })
    }

    override fun observeBannerIds(): Flow6<List<String>> {
        val sql = "SELECT `ExcludedBottomBannerEntity`.`bannerId` AS `bannerId` FROM ExcludedBottomBannerEntity"
        // The query takes no arguments, hence zero bind slots.
        val tempStatement: x_2 = x_2.a_2.a(0, sql)
        
        // The flow watches ExcludedBottomBannerEntity and re-emits the id list after any write to
        // that table.
        return f_2.a<List<String>>(
            database, 
            false, 
            arrayOf("ExcludedBottomBannerEntity"), 
            ExcludedBannerQueryCallable(this, tempStatement)
        )
    }

    override suspend fun insertBanner(banner: ExcludedBottomBannerEntity) {
        f_2.c(this.database, Callable<Unit> {
            database.beginTransaction()
            return@Callable try {
                // Both adapters given to l_2 receive the banner through this single call, inside
                // one transaction.
                insertAdapter.c(banner)
                database.setTransactionSuccessful()
                Unit
            }
             finally {
                database.endTransaction()
            }
        })
    }
}
