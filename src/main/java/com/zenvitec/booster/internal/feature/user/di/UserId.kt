package com.zenvitec.booster.internal.feature.user.di

import javax.inject.Qualifier

/** The id of the user the UserComponent was built for. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class UserId
