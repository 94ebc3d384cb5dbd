/*
 * Room database declaration at schema version 1, whose only table stores ServiceConfigEntity rows
 * and which exposes no DAO getters.
 */
package co.dalleno.service.config.data.source.local.database

import androidx.room.Database
import androidx.room.RoomDatabase
import co.dalleno.service.config.data.source.local.model.ServiceConfigEntity

@Database(
    entities = [ServiceConfigEntity::class],
    version = 1
)
abstract class ServiceConfigDatabase : RoomDatabase() {
}
