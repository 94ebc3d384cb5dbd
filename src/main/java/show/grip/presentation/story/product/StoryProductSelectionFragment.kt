/*
 * Hilt-injected fragment that supplies its WebFlowViewModel as a StoryProductSelectionViewModel.
 * The view model is built through the injected factory from the shared view models, lifecycle
 * handle, saved state and a story id taken from the navId argument. A missing navId falls back to
 * story id 0.
 */
package show.grip.presentation.story.product

import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import show.grip.presentation.web.fullscreen.WebFlowViewModel
import app.viewmodel2.FragmentViewModelProducer

@AndroidEntryPoint
class StoryProductSelectionFragment : Hilt_StoryProductSelectionFragment() {

    /**
     * Must be injected before webFlowViewModel is first read, because the factory lambda uses it.
     */
    @Inject
    lateinit var viewModelFactory: StoryProductSelectionViewModel.ViewModelFactory

    // 화면 전용 의존성을 넘기기 위해 ViewModelFactory로 뷰모델을 만든다
    override val webFlowViewModel: WebFlowViewModel by viewModels<StoryProductSelectionViewModel>(
        factoryProducer = FragmentViewModelProducer(this) { lifecycleHandle, savedStateHandle ->
            viewModelFactory.create(
                schemeViewModel,
                inAppReviewViewModel,
                commonBrabeLiaViewModel,
                webFlowNavigatorViewModel,
                lifecycleHandle,
                savedStateHandle,
                arguments?.getString("navId")?.toLong() ?: 0L,
            )
        }
    )
}
