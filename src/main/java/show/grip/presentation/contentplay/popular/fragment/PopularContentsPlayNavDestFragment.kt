/*
 * Hosts popular-contents playback as a Hilt-injected fragment; Hilt fills the @Inject fields when
 * the fragment attaches, and the play view model is built lazily on first access through a
 * producer that wraps a creator bound to this same fragment.
 */
package show.grip.presentation.contentplay.popular.fragment

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import co.dalleno.common.grip.logger.model.PageLogReferrer
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.recommended.paging.PopularContentsPlayPagingUseCase
import app.content.mapping.ContentsPlayViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import show.grip.domain.model.ContentKeyWithCover
import app.viewmodel2.FragmentViewModelProducer
import contentplay.viewmodel.ContentsPlayViewModelCreator

@AndroidEntryPoint
class PopularContentsPlayNavDestFragment : Hilt_PopularContentsPlayNavDestFragment() {

    /**
     * These are the launch arguments; Parcelize generates the Parcelable code so they can travel
     * in a Bundle, and Keep stops shrinking from removing or renaming the class.
     */
    @Keep
    @Parcelize
    data class Param(
        val initialContent: ContentKeyWithCover,
        val productId: String?,
        val tab: String,
        val referrer: PageLogReferrer,
    ) : Parcelable

    @Inject
    lateinit var viewModelFactory: ContentsPlayViewModel.Factory

    @Inject
    lateinit var contentsPlayPagingUseCaseFactory: PopularContentsPlayPagingUseCase.Factory

    /**
     * Scoped to the host activity, so every fragment of that activity that asks for this type
     * shares one instance.
     */
    val toastViewModel by activityViewModels<CommonBrabeLiaViewModel>()

    /**
     * Scoped to this fragment and created only on first read.
     */
    override val playViewModel: ContentsPlayViewModel by viewModels(
        factoryProducer = FragmentViewModelProducer(
            this,
            ContentsPlayViewModelCreator(
                fragment = this,
            ),
        ),
    )
}
