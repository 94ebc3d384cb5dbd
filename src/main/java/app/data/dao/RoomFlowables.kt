@file:JvmName("RoomFlowables")

package app.data.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.rx3.asFlowable

/**
 * A Room query as an RxJava 3 Flowable, for the DAOs whose callers take RxJava 3 types (Room's own
 * RxJava 3 artifact is not on the classpath): the callable runs on subscription and again whenever
 * one of [tableNames] changes. A null result emits nothing, as with Room's RxRoom.createFlowable.
 */
fun <T : Any> createFlowable(
    database: RoomDatabase,
    inTransaction: Boolean,
    tableNames: Array<String>,
    callable: Callable<T?>,
): Flowable<T> = CoroutinesRoom.createFlow(database, inTransaction, tableNames, callable).filterNotNull().asFlowable()
