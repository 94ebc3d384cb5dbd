package com.zenvitec.booster.internal.library.network.di

import javax.inject.Qualifier

/** The base url of the booster API. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class BaseUrl
