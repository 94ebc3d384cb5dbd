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
import usecase.PlayTracker
import app.viewmodel2.FragmentViewModelProducer

@AndroidEntryPoint
class TagContentsPlayNavDestFragment : Hilt_TagContentsPlayNavDestFragment() {

    val commonToastViewModel by activityViewModels<CommonBrabeLiaViewModel>()

    /**
     * The factory reads the navigation arguments lazily, on first access, so arguments must
     * already be set on the fragment.
     */
    private val viewModel: ContentsPlayViewModel by viewModels<ContentsPlayViewModel>(
        factoryProducer = FragmentViewModelProducer(this) {
            viewModelFactory.create(
                TagContentsPlayNavDestFragmentArgs.fromBundle(ArgumentsSupplier(this).invoke()).param
            )
        }
    )

    @Inject
    lateinit var viewModelFactory: ContentsPlayViewModel.Factory

    @Inject
    lateinit var playTracker: PlayTracker

    override fun getPlayViewModel(): ContentsPlayViewModel = viewModel

    /**
     * Keep stops shrinking from renaming this class, since it is restored by class name from the
     * argument bundle.
     */
    @Keep
    @Parcelize
    data class Param(
        val initialContent: ContentKeyWithCover,
        val productId: String?,
        val tagSeq: Long,
        val referrer: PageLogReferrer
    ) : Parcelable
}
