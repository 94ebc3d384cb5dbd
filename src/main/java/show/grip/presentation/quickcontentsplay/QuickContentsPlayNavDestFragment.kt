/*
 * Hosts a quick content player whose view model is built from navigation arguments. Its factory
 * combines several inputs: a paging use case made with a fresh session id, the activity-scoped
 * toast view model, lifecycle and saved-state handles, and the fields of Param. Param is the
 * parcelable argument that QuickContentsPlayNavDestFragmentArgs reads back from the Bundle.
 */
package show.grip.presentation.quickcontentsplay

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.SavedStateHandle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.content.mapping.ContentsPlayViewModel
import app.viewmodel2.FragmentViewModelProducer
import co.dalleno.common.grip.logger.model.PageLogReferrer
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import show.grip.domain.model.ContentKeyWithCover

@AndroidEntryPoint
class QuickContentsPlayNavDestFragment : Hilt_QuickContentsPlayNavDestFragment() {
    @Inject lateinit var contentsPlayViewModelFactory: ContentsPlayViewModel.Factory
    @Inject lateinit var quickContentsPlayPagingUseCaseFactory: QuickContentsPlayPagingUseCase.Factory

    /**
     * Scoped to the activity, so this screen shares one instance with the activity and its other
     * fragments.
     */
    val commonToastViewModel: CommonBrabeLiaViewModel by activityViewModels()
    /**
     * The factory runs only when the fragment's store has no such view model yet, so the session
     * id below stays the same across configuration changes.
     */
    override val playViewModel: ContentsPlayViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = FragmentViewModelProducer<ContentsPlayViewModel>(this) { handle: LifecycleHandle, savedStateHandle: SavedStateHandle ->
            val param = navArgs<QuickContentsPlayNavDestFragmentArgs>().value.param
            // The nanosecond clock value, as a string, serves as a per-screen session id.
            val mobileSessionId = System.nanoTime().toString()
            // Both the paging use case and the view model get param.initialContent. The values
            // startTime, productId and commentSeq are passed on even when null.
            contentsPlayViewModelFactory.create(
                quickContentsPlayPagingUseCaseFactory.create(mobileSessionId, param.initialContent),
                commonToastViewModel,
                handle,
                savedStateHandle,
                param.initialContent,
                param.startTime,
                param.productId,
                param.commentSeq,
                true,
                param.isShowHighlight,
                param.referrer,
            )
        },
    )

    @Keep
    @Parcelize
    data class Param(
        val initialContent: ContentKeyWithCover,
        val startTime: Int?,
        val productId: String?,
        val commentSeq: Long?,
        val referrer: PageLogReferrer,
        val isShowHighlight: Boolean,
    ): Parcelable
}
