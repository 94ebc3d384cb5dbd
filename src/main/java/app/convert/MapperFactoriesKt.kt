/*
 * Builders that turn a lambda into a Mapper, or wrap an existing mapper or converter in the list,
 * indexed-list, null-tolerant and Optional adapters.
 */
@file:JvmName("MapperFactoriesKt")

package app.convert

import java.util.Optional

/**
 * crossinline is needed because the lambda is called inside the anonymous object's map, not
 * directly in this inline body.
 */
inline fun <reified F, reified T> createMapper(crossinline mapper: (F) -> T): Mapper<F, T> {
    return object : Mapper<F, T> {
        override fun map(from: F): T {
            return mapper(from)
        }
    }
}

fun <F, T> EntryMapper<F, T>.toIndexedListMapper(): Mapper<List<F>, List<T>> = IndexedListMapper<F, T>(this)

fun <F, T> Mapper<F, T>.toListMapper(): Mapper<List<F>, List<T>> = ListMapper<F, T>(this)

fun <F, T> Mapper<F, T>.toNullSafeMapper(): Mapper<F?, T?> = NullSafeMapper<F, T>(this)

/**
 * Only the second argument becomes nullable; the first keeps its original type.
 */
fun <FIRST, SECOND, T> BiConverter<FIRST, SECOND, T>.toNullSafePairMapper(): BiConverter<FIRST, SECOND?, T?> =
    NullSafePairMapper<FIRST, SECOND, T>(this)

fun <F, T> Mapper<F, T>.toOptionalMapper(): Mapper<Optional<out F>, Optional<out T>> = OptionalMapper<F, T>(this)
