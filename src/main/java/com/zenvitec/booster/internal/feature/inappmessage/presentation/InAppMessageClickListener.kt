package com.zenvitec.booster.internal.feature.inappmessage.presentation

/** Told which in-app message was tapped; empty strings stand for values the message lacks. */
internal interface InAppMessageClickListener {
    fun onClick(campaignId: String, deepLink: String, destination: String)
}
