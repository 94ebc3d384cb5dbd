package show.grip.presentation.discoverhomecontentsplay

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavArgsLazy
import co.dalleno.common.grip.logger.model.PageLogReferrer
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.content.mapping.ContentsPlayViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.model7.DiscoverEntryType
import app.usecase.DiscoverPagingUseCaseFactory
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import show.grip.domain.model.ContentKeyWithCover
import show.grip.presentation.main.discover.DiscoverSharedViewModel
import app.viewmodel2.FragmentViewModelProducer

@AndroidEntryPoint
class DiscoverHomeContentsPlayNavDestFragment : Hilt_DiscoverHomeContentsPlayNavDestFragment() {

    /**
     * Keep leaves the class name intact so the bundled Parcelable can be found by name when
     * arguments are restored.
     */
    @Keep
    @Parcelize
    data class Param(
        val initialContent: ContentKeyWithCover,
        val productId: String?,
        val viewType: DiscoverEntryType,
        val referrer: PageLogReferrer
    ) : Parcelable

    /**
     * Hands the screen-scoped play view model to the base class, so it gets created on first call.
     */
    override val playViewModel: ContentsPlayViewModel
        get() = contentsViewModel

    /**
     * Both are scoped to the activity, so other fragments in the same activity get these
     * instances.
     */
    private val toastViewModel by activityViewModels<CommonBrabeLiaViewModel>()
    private val discoverSharedViewModel by activityViewModels<DiscoverSharedViewModel>()

    @Inject lateinit var viewModelFactory: ContentsPlayViewModel.Factory

    /**
     * The factory is called when the view model is first created, which is after injection, so
     * viewModelFactory is set by then.
     */
    private val contentsViewModel by viewModels<ContentsPlayViewModel>(
        factoryProducer = FragmentViewModelProducer(this) { handle, savedStateHandle ->
            // Navigation args are read lazily from the fragment's arguments bundle
            val args = NavArgsLazy(DiscoverHomeContentsPlayNavDestFragmentArgs::class, ArgumentsSupplier(this)).value
            // The view model is built from the "param" argument, so creating it before arguments
            // are set throws from ArgumentsSupplier or fromBundle. The paging use case reads the
            // shared view model's current value at creation time; later changes are not seen.
            viewModelFactory.create(
                discoverHomeContentsPlayPagingUseCaseFactory.create(
                    discoverSharedViewModel.currentLongValue,
                    args.param.viewType,
                ),
                toastViewModel,
                handle,
                savedStateHandle,
                args.param.initialContent,
                null,
                args.param.productId,
                null,
                false,
                true,
                args.param.referrer,
            )
        }
    )

    @Inject lateinit var discoverHomeContentsPlayPagingUseCaseFactory: DiscoverPagingUseCaseFactory
}
