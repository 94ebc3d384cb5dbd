package com.zenvitec.booster.internal.feature.bievent.di

import javax.inject.Scope

/** One instance per BoosterBIComponent. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
internal annotation class BoosterBIScope
