/*
 * Hosts the content player for one tag's contents and hands its ContentsPlayViewModel to the base
 * class through playViewModel. The view model is built lazily on first access. Its factory lambda
 * reads the navigation Param from the fragment's arguments. It then passes the tag's paging use
 * case, the activity-scoped toast view model, the initial content, the product id and the referrer
 * to the injected factory. That lambda uses the @Inject fields, so playViewModel must not be read
 * before Hilt has injected the fragment.
 */
package show.grip.presentation.tagcontentsplay

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import co.dalleno.common.grip.logger.model.PageLogReferrer
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import app.content.mapping.ContentsPlayViewModel
import show.grip.domain.model.ContentKeyWithCover
import app.usecase.TagContentsPlayPagingUseCase
import app.viewmodel2.FragmentViewModelProducer

@AndroidEntryPoint
class TagContentsPlayNavDestFragment : Hilt_TagContentsPlayNavDestFragment() {

    val commonToastViewModel by activityViewModels<CommonBrabeLiaViewModel>()

    private val viewModel: ContentsPlayViewModel by viewModels<ContentsPlayViewModel>(
        factoryProducer = FragmentViewModelProducer(this) { handle, savedStateHandle ->
            val param = TagContentsPlayNavDestFragmentArgs.fromBundle(ArgumentsSupplier(this).invoke()).param
            viewModelFactory.create(
                tagContentsPlayPagingUseCaseFactory.create(param.tagSeq),
                commonToastViewModel,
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

    @Inject
    lateinit var viewModelFactory: ContentsPlayViewModel.Factory

    @Inject
    lateinit var tagContentsPlayPagingUseCaseFactory: TagContentsPlayPagingUseCase.Factory

    override val playViewModel: ContentsPlayViewModel
        get() = viewModel

    @Keep
    @Parcelize
    data class Param(
        val initialContent: ContentKeyWithCover,
        val productId: String?,
        val tagSeq: Long,
        val referrer: PageLogReferrer
    ) : Parcelable
}
