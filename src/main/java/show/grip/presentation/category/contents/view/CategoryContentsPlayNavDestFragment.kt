/*
 * Plays the contents of one category. The view model is built lazily on first access: it reads
 * Param from the navigation arguments, builds a paging use case from categorySeq, and passes the
 * activity-scoped toast view model, both state handles, the initial content, product id and
 * referrer to the injected factory. Injection must finish before viewModel is first read, because
 * both factories are lateinit.
 */
package show.grip.presentation.category.contents.view

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import co.dalleno.common.grip.logger.model.PageLogReferrer
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.content.mapping.ContentsPlayViewModel
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import show.grip.domain.model.ContentKeyWithCover
import usecase.CategoryContentsPlayPagingUseCase
import app.viewmodel2.FragmentViewModelProducer

class CategoryContentsPlayNavDestFragment : Hilt_CategoryContentsPlayNavDestFragment() {
    /**
     * Holds the Lazy, not the view model; the factory lambda resolves it with .value, so the
     * instance used is the one shared with the host activity.
     */
    @JvmField
    val toastViewModel = activityViewModels<CommonBrabeLiaViewModel>()

    @Inject lateinit var viewModelFactory: ContentsPlayViewModel.Factory
    @Inject lateinit var categoryContentsPlayPagingUseCaseFactory: CategoryContentsPlayPagingUseCase.Factory

    // The view model is built from the navigation argument of this destination.
    val viewModel by viewModels<ContentsPlayViewModel>(
        factoryProducer = FragmentViewModelProducer(this) { handle, savedStateHandle ->
            val param = navArgs<CategoryContentsPlayNavDestFragmentArgs>().value.param
            viewModelFactory.create(
                categoryContentsPlayPagingUseCaseFactory.create(param.categorySeq),
                toastViewModel.value,
                handle,
                savedStateHandle,
                param.initialContent,
                null,
                param.productId,
                null,
                false,
                true,
                param.referrer,
            )
        }
    )

    /**
     * Returns the same lazily built instance, so the first read here creates it.
     */
    override val playViewModel: ContentsPlayViewModel
        get() = viewModel

    @Keep
    @Parcelize
    data class Param(
        val initialContent: ContentKeyWithCover,
        val productId: String?,
        val categorySeq: Long,
        val referrer: PageLogReferrer,
    ) : Parcelable
}
