package app.convert

import io.reactivex.rxjava3.core.Flowable as h_2
import Jy.l_2
import io.reactivex.rxjava3.core.Observable as r_2
import Vy.q_2
import Wy.g_2
import java.util.Optional

fun <T> Optional<T>.getOrNull(): T? {
    if (isPresent) {
        return get()
    }
    return null
}

/**
 * The shared empty instance is cast to the caller's element type.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Optional<T>.toObservable(): h_2<T> {
    return if (isPresent) {
        h_2.E(get())
    } else {
        q_2.b as h_2<T>
    }
}

@Suppress("UNCHECKED_CAST")
fun <T> Optional<T>.toMaybe(): l_2<T> {
    return if (isPresent) {
        l_2.c(get())
    } else {
        g_2.a as l_2<T>
    }
}

/**
 * An empty Optional gives the empty value instead of a single element.
 */
fun <T> Optional<T>.toSingle(): r_2<T> {
    return if (isPresent) {
        r_2.just(get())
    } else {
        r_2.empty()
    }
}


/**
 * A null receiver gives an empty Optional.
 */
fun <T> T.toOptional(): Optional<T> {
    return Optional.ofNullable(this)
}
