/*
 * Index 0 takes the Quadruple built by GalnoToTupleCombiner and yields, through Jy.r_2.just, an
 * Optional StreamConfig. The Optional is empty when the item is inactive or the live state has
 * finished. Any other index loads by a String key through presenter.galnoToLoader.
 */
package app.handlers

import app.convert.Quadruple
import app.model7.GalnoTo
import app.model7.LiveState
import featureflag.FeatureFlags
import app.config.FeatureKey
import livesave.LiveSaveOption
import show.grip.presentation.galnoto.GalnoToViewModel
import stream.StreamConfig
import java.util.Optional

class GalnoToLookupFunction(
    val presenter: GalnoToViewModel,
    val index: Int
) : Function1<Any, Any> {
    override fun invoke(obj: Any): Any {
        return when (index) {
            0 -> {
                val (first, second, third, isWifi) =
                    obj as Quadruple<GalnoToViewModel.GalnoToItem, LiveState, GalnoTo, Boolean>
                // Example: an active item whose state is not finished builds a config. If either
                // check fails, an empty Optional is produced instead.
                if (first.isActive() && !second.state.isFinished()) {
                    val streamUrl = third.streamUrl
                    // The fourth Quadruple element picks the bitrate: wifiBitrate when it is true,
                    // cellularBitrate otherwise.
                    val bitrate = if (isWifi) third.wifiBitrate else third.cellularBitrate
                    val isJalteTixEnabled = FeatureFlags.isEnabled(FeatureKey.SHORTS_MAKER)
                    val isNotTest = !third.liveType.isTestType()
                    val isLiveSavingEnabled = presenter.liveSettings.isLiveSavingEnabled.setting.isEnabled()
                    // Live saving is on only when all three hold: the SHORTS_MAKER flag, a
                    // non-test live type and the live-saving setting. If any one is false, the
                    // option carries false.
                    val saveOption = LiveSaveOption(
                        third.liveId,
                        isJalteTixEnabled && isNotTest && isLiveSavingEnabled
                    )
                    Jy.r_2.just(
                        Optional.of(
                            StreamConfig(
                                streamUrl,
                                third.streamName,
                                third.security,
                                bitrate,
                                saveOption
                            )
                        )
                    )
                } else {
                    Jy.r_2.just(Optional.empty<StreamConfig>())
                }
            }

            else -> {
                // Every index other than 0 ends up here, so obj must then be a String.
                presenter.galnoToLoader.load(obj as String)
            }
        }
    }
}
