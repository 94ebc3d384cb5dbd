/*
 * Maps the value inside an Optional. An empty input stays empty, and a null mapping result also
 * yields an empty Optional.
 */
package app.convert

import java.util.Optional

class OptionalMapper<F, T>(private val singleMapper: Mapper<F, T>) : Mapper<Optional<out F>, Optional<out T>> {
    override fun map(from: Optional<out F>): Optional<out T> {
        return from.map { singleMapper.map(it) }
    }
}
