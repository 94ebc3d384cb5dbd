package com.zenvitec.booster.internal.library.util

import io.reactivex.Single
import io.reactivex.functions.BiFunction

/**
 * Runs both singles together and pairs their results; fails as soon as either fails.
 */
internal fun <A : Any, B : Any> zipToPair(first: Single<A>, second: Single<B>): Single<Pair<A, B>> =
    Single.zip(first, second, BiFunction { a, b -> a to b })
