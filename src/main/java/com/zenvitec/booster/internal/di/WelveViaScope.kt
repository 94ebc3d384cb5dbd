package com.zenvitec.booster.internal.di

import javax.inject.Scope

/** One instance per WelveViaComponent. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
internal annotation class WelveViaScope
