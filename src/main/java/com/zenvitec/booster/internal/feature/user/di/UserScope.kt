package com.zenvitec.booster.internal.feature.user.di

import javax.inject.Scope

/** One instance per UserComponent, that is per logged-in user. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
internal annotation class UserScope
