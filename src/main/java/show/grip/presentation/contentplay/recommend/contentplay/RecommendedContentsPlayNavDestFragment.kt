/*
 * Screen that plays recommended contents, with its navigation argument type Param. Its play view
 * model is created through FragmentViewModelProducer with a ContentsPlayViewModelInitializer bound
 * to this fragment. The injected factory, logger and paging use-case factory are fields for other
 * code to use when that model is built.
 */
package show.grip.presentation.contentplay.recommend.contentplay

import android.os.Parcelable

import androidx.annotation.Keep
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import co.dalleno.common.grip.logger.model.PageLogReferrer
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel

import app.content.mapping.ContentsPlayViewModel

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.parcelize.Parcelize

import recommendlogger.RecommendedLogger

import show.grip.domain.model.ContentKeyWithCover

import app.contentplay.init.ContentsPlayViewModelInitializer
import app.recommended.paging.RecommendedContentsPlayPagingUseCase
import app.viewmodel2.FragmentViewModelProducer

@AndroidEntryPoint
class RecommendedContentsPlayNavDestFragment : Hilt_RecommendedContentsPlayNavDestFragment() {
    /**
     * Scoped to the activity, so this instance is shared with other fragments of the same
     * activity.
     */
    val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()

    @Inject
    lateinit var viewModelFactory: ContentsPlayViewModel.Factory

    @Inject
    lateinit var logger: RecommendedLogger

    @Inject
    lateinit var recommendedContentsPlayPagingUseCaseFactory: RecommendedContentsPlayPagingUseCase.Factory
    /**
     * Overrides the base class's playViewModel with a fragment-scoped instance built by the
     * producer.
     */
    override val playViewModel: ContentsPlayViewModel by viewModels(
        factoryProducer = FragmentViewModelProducer(this, ContentsPlayViewModelInitializer(this))
    )

    @Parcelize
    @Keep
    data class Param(
        val initialContent: ContentKeyWithCover,
        val productId: String?,
        val tabId: Long,
        val contentId: String,
        val referrer: PageLogReferrer
    ) : Parcelable
}
