package com.zenvitec.booster.internal.library.network.di

import javax.inject.Qualifier

/** The app key given in WelveViaConfig. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class AppKey
