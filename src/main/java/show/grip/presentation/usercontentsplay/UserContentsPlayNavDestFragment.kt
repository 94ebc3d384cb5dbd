/*
 * Hosts a contents-play screen for one user's content as a navigation destination, building its
 * ContentsPlayViewModel lazily from the Param stored in the fragment arguments. Hilt fills both
 * factories, and they must be set before playViewModel is first read. The producer lambda then
 * creates a paging use case for param.userId and passes it to the view model factory, together
 * with the activity-scoped toast view model, the starting content and the referrer.
 */
package show.grip.presentation.usercontentsplay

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
import app.usecase.UserContentsPlayPagingUseCase
import app.viewmodel2.FragmentViewModelProducer

@AndroidEntryPoint
class UserContentsPlayNavDestFragment :
    Hilt_UserContentsPlayNavDestFragment() {
    /**
     * Scoped to the activity, so fragments of the same activity that also use activityViewModels
     * share this one instance.
     */
    val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()
    @Inject lateinit var viewModelFactory: ContentsPlayViewModel.Factory
    override val playViewModel: ContentsPlayViewModel by viewModels(
        factoryProducer = FragmentViewModelProducer(this) { handle, savedStateHandle ->
            // The navigation arguments carry the Param the view model is created with
            val bundle = arguments
                ?: throw IllegalStateException("Fragment $this has null arguments")
            // fromBundle throws if "param" is missing or null, so every navigation to this
            // fragment must supply it.
            val param = UserContentsPlayNavDestFragmentArgs.fromBundle(bundle).param
            // The arguments are positional, and the literal nulls and trues carry no names here,
            // so their order must match the factory's create signature exactly.
            viewModelFactory.create(
                userContentsPlayPagingUseCaseFactory.create(param.userId),
                toastViewModel,
                handle,
                savedStateHandle,
                param.initialContent,
                null,
                null,
                null,
                true,
                true,
                param.referrer,
            )
        }
    )

    /**
     * Declared after playViewModel but read only inside its lazy producer, so injection has set it
     * by the time it is used.
     */
    @Inject
    lateinit var userContentsPlayPagingUseCaseFactory: UserContentsPlayPagingUseCase.Factory

    @Parcelize
    @Keep
    data class Param(
        val initialContent: ContentKeyWithCover,
        val userId: String,
        val referrer: PageLogReferrer,
    ) : Parcelable
}
