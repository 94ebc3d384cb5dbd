/*
 * Opens a media playback screen. The navigation argument Param supplies tabSeq and mediaId, which
 * build a paging use case with CurationType.CONTENT. That use case, an activity-scoped view model
 * and Param's initialContent, productId and referrer go into the injected ContentsPlayViewModel
 * factory. The view model is created lazily on first access, so the Hilt-injected factories must
 * already be set by then.
 */
package show.grip.presentation.main.discover.media.player

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import co.dalleno.common.grip.logger.model.PageLogReferrer
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import app.usecase.DiscoverMediaPlayPagingUseCaseFactory
import app.content.mapping.ContentsPlayViewModel
import show.grip.domain.model.ContentKeyWithCover
import app.viewmodel2.FragmentViewModelProducer
import game.type.CurationType

@AndroidEntryPoint
class MediaContentPlayNavDestFragment : Hilt_MediaContentPlayNavDestFragment() {
    /**
     * Hilt fills this during attach; the playViewModel factory lambda reads it, so playViewModel
     * must not be touched before injection.
     */
    @Inject
    lateinit var viewModelFactory: ContentsPlayViewModel.Factory
    @Inject
    lateinit var discoverMediaPlayPagingUseCaseFactory: DiscoverMediaPlayPagingUseCaseFactory

    /**
     * Scoped to the activity, so every fragment in that activity that asks for it gets the same
     * instance.
     */
    private val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()

    // The view model is built by the injected factory from the navigation argument.
    override val playViewModel: ContentsPlayViewModel by viewModels(
        factoryProducer = FragmentViewModelProducer(this) { handle, savedStateHandle ->
            val param = navArgs<MediaContentPlayNavDestFragmentArgs>().value.param
            // The arguments are positional and several are bare literals (0, null, true, true), so
            // their order must match the factory's create signature exactly.
            viewModelFactory.create(
                discoverMediaPlayPagingUseCaseFactory.create(param.tabSeq, param.mediaId, CurationType.CONTENT),
                toastViewModel,
                handle,
                savedStateHandle,
                param.initialContent,
                0,
                param.productId,
                null,
                true,
                true,
                param.referrer,
            )
        }
    )

    @Keep
    @Parcelize
    data class Param(
        val initialContent: ContentKeyWithCover,
        val tabSeq: Long,
        val mediaId: String,
        val productId: String?,
        val referrer: PageLogReferrer,
    ) : Parcelable
}
