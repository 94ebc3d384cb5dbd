/*
 * Hosts a content player screen opened from search. It reads a Param (initial content, query,
 * referrer) from its navigation arguments and builds a ContentsPlayViewModel whose paging use case
 * is created for that query. The view model is built lazily on first access, so the arguments must
 * be set by then.
 */
package show.grip.presentation.search.searchcontentsplay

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
import show.grip.domain.model.ContentKeyWithCover
import app.usecase.SearchContentsPlayPagingUseCase
import app.viewmodel2.FragmentViewModelProducer

@AndroidEntryPoint
class SearchContentsPlayNavDestFragment : Hilt_SearchContentsPlayNavDestFragment() {

    @Inject
    lateinit var viewModelFactory: ContentsPlayViewModel.Factory

    @Inject
    lateinit var searchContentsPlayPagingUseCaseFactory: SearchContentsPlayPagingUseCase.Factory

    /**
     * Scoped to the activity, so the player shares the toast view model with other screens in the
     * same activity.
     */
    private val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()

    override val playViewModel: ContentsPlayViewModel by viewModels(
        factoryProducer = FragmentViewModelProducer(this) { handle, savedStateHandle ->
            val fragment = this@SearchContentsPlayNavDestFragment
            // Without arguments there is no query or initial content, so it throws instead of
            // building a player.
            val arguments = fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
            val param = SearchContentsPlayNavDestFragmentArgs.fromBundle(arguments).param
            viewModelFactory.create(
                searchContentsPlayPagingUseCaseFactory.create(param.query),
                toastViewModel,
                handle,
                savedStateHandle,
                param.initialContent,
                0,
                null,
                null,
                false,
                true,
                param.referrer,
            )
        },
    )

    @Keep
    @Parcelize
    data class Param(
        val initialContent: ContentKeyWithCover,
        val query: String,
        val referrer: PageLogReferrer,
    ) : Parcelable
}
