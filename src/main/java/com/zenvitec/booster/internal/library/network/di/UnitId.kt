package com.zenvitec.booster.internal.library.network.di

import javax.inject.Qualifier

/** The unit id given in WelveViaConfig, if any. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class UnitId
