/*
 * Chooses one of four handlers by kind, casting the untyped input to the shape that branch
 * expects, so a mismatched input throws ClassCastException. Kind 0 yields an optional playback
 * URL, 1 runs the load use case as a flow, 2 posts blocking data or emits a live event, and any
 * other kind seeks and flags buffering.
 */
package live.viewmodel2

import analytics.AnalyticsEvent
import extensions.emit
import app.convert.Quadruple
import app.model7.AuthUser
import model.Live
import app.usecase.executeUnitAsFlow
import co.dalleno.common.type.UserType
import co.dalleno.common.ui.widget.player.VideoPlayerView
import show.grip.domain.model.User
import java.util.Optional

/** Handlers for the view model's streams; [kind] selects the handler. */
class LiveCommandHandler(private val viewModel: LiveViewModel, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(x: Any?): Any? {
        return when (kind) {
            // Playback URL only when the flag is set and DVR is available
            0 -> {
                // first enables the URL, second and third feed the DVR check, and fourth picks the
                // DVR URL over the normal one.
                x as Quadruple<Boolean, String, Live, Boolean>
                // A false flag yields an empty Optional without running the DVR check.
                if (!x.first) io.reactivex.rxjava3.core.Flowable.E(Optional.empty())
                else if (viewModel.isDvrAvailable(
                        x.third, x.second
                    )
                ) {
                    io.reactivex.rxjava3.core.Flowable.E(
                        Optional.of(
                            sz.u_2.c(
                                if (x.fourth) x.third.dvrPlaybackUrl ?: ""
                                else x.third.playbackUrl ?: ""
                            )
                        )
                    )
                } else {
                    io.reactivex.rxjava3.core.Flowable.E(Optional.empty())
                }
            }
            1 -> viewModel.loadUseCase.executeUnitAsFlow()
            2 -> run {
                x as Triple<User, AuthUser, Boolean>
                if (x.third) {
                    // Pairs the user's blocking value with whether the authenticated user is an
                    // admin.
                    viewModel.blockingLiveData.postValue(
                        Pair(
                            x.first.blocking,
                            x.second.userType == UserType.ADMIN
                        )
                    )
                } else {
                    viewModel.liveEvent.emit()
                }
                Unit
            }.also {
                // Runs after either branch, so every kind-2 call sends the top/more analytics
                // event.
                viewModel.sendAnalyticsEvent(
                    "top", "more", AnalyticsEvent(
                        contentId = viewModel.contentId,
                        typeCode = viewModel.contentType.code,
                    )
                )
            }
            else -> viewModel.seekLiveData.postValue(VideoPlayerView.SeekRequest(null, position = Long.MAX_VALUE))
                .also {
                    // Buffering is flagged true right after the seek to position Long.MAX_VALUE is
                    // posted.
                    viewModel.bufferingSubject.onNext(true)
                }
        }
    }
}
