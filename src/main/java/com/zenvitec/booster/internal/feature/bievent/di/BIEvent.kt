package com.zenvitec.booster.internal.feature.bievent.di

import javax.inject.Qualifier

/** Marks the event source and repository that keep BI events apart from campaign events. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class BIEvent
