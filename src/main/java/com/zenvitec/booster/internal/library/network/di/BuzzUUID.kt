package com.zenvitec.booster.internal.library.network.di

import javax.inject.Qualifier

/** The device's UUID sent with every request. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class BuzzUUID
