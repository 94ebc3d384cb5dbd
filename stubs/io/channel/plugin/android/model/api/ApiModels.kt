// Stand-in for the Channel Talk chat SDK's channel and nested-message models (no registry serves the
// SDK, no chat server is here): plain holders of the fields the bundled plugin sources read.
package io.channel.plugin.android.model.api

import com.dordavel.channel.plugin.android.model.rest.Block
import com.dordavel.channel.plugin.android.model.rest.Button
import com.dordavel.channel.plugin.android.model.rest.File
import com.dordavel.channel.plugin.android.model.rest.WebPage
import io.channel.plugin.android.model.entity.Form
import io.channel.plugin.android.model.entity.ProfileEntity

/** The chat channel: its colour (ARGB) and that colour's brightness in [0, 1]. */
class Channel(
    override val name: String? = null,
    override val avatarUrl: String? = null,
    val color: Int = 0,
    val brightness: Double = 0.0,
    val inOperation: Boolean? = null,
    val expectedResponseDelay: String? = null,
    val showOperatorProfile: Boolean = true,
    val hideAppMessenger: Boolean? = null,
    val awayOption: String? = null,
    val phoneNumber: String? = null,
    val id: String = "",
    val homepageUrl: String? = null,
    val isFollowUpActive: Boolean = false,
    val followUpTexting: Boolean = false,
    val followUpEmail: Boolean = false,
    val followUpAskName: Boolean = false,
    val coverImageUrl: String? = null,
    val coverImageColor: String? = null,
) : ProfileEntity

/** A message carried inside another one, as the welcome message is. */
class NestedMessage(
    val blocks: List<Block>? = null,
    val files: List<File>? = null,
    val webPage: WebPage? = null,
    val buttons: List<Button>? = null,
    val form: Form? = null,
)
