package com.zenvitec.booster.internal.feature.campaign.di

import javax.inject.Scope

/** One instance per ReferralComponent. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
internal annotation class ReferralScope
