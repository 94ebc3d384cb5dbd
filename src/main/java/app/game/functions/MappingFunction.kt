/*
 * Provides ten unrelated conversions, picked by kind. They take the GameCommand from a pair's
 * second element, log a chat message, turn an external-browser URI into a web destination
 * parameter, pick a CallableHolder by game type, join an Optional, or read the clock. The rest
 * measure text length, read a privacy-agreement flag, return an empty Flowable, or test that a
 * string is not blank.
 */
package app.game.functions

import app.common2.StringConcatHelper
import app.model7.CoreLiveEntry
import app.model7.PersonalInfo
import app.model7.ChatMessage
import app.navigation5.NavDestination
import app.usecase.WebDestinationLoader
import app.common2.CallableHolder
import co.dalleno.common.type.GameType
import io.reactivex.rxjava3.core.Flowable
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.game.GameCommand
import timber.log.Timber as Logger
import java.util.Optional

class MappingFunction(
    private val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(item: Any?): Any {
        return when (this.kind) {
            0 -> (item as Pair<*, *>).second as GameCommand
            // Timber.tag applies only to the next log call, and this branch returns Unit, the
            // result of Logger.d.
            1 -> {
                item as ChatMessage
                Logger.tag(tag = "CoreContentChatInfoManager")
                Logger.d("galnoToStreamInfo chat message received : $item")
            }
            2 -> {
                val extBrowser = item as NavDestination.ExternalBrowser
                WebDestinationLoader.WebDestinationParam(
                    type = WebDestinationType.FromUrl(
                        url = extBrowser.uri.toString(),
                    )
                )
            }
            // Only GameType.UNKNOWN maps to kind 12; every other game type maps to kind 10.
            3 -> {
                item as CoreLiveEntry
                when (item.gameType) {
                    GameType.UNKNOWN -> CallableHolder.of(kind = 12)
                    else -> CallableHolder.of(kind = 10)
                }
            }
            4 -> StringConcatHelper.concatOptional(optional = item as Optional<*>, separator = "")
            // Ignores item and returns the current epoch time in milliseconds.
            5 -> System.currentTimeMillis()
            6 -> (item as CharSequence).length
            7 -> (item as PersonalInfo).privacyDetailAgreed
            // Ignores item and yields a Flowable that completes without emitting.
            8 -> Flowable.empty<Any>()
            else -> !(item as String).isBlank()
        }
    }
}
