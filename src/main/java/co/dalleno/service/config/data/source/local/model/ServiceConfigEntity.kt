/*
 * Room row storing one non-null string value under a unique string key; toPair exposes it as a
 * key-to-value pair.
 */
package co.dalleno.service.config.data.source.local.model

import androidx.annotation.Keep
import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
@Keep
data class ServiceConfigEntity(
    @PrimaryKey @NonNull val key: String,
    val value: String
) {
    fun toPair() = Pair(key, value)

    companion object
}
