/*
 * Runs the keyword notification settings screen. createBinding wires a stable-id chip adapter, a
 * non-scrolling chips layout, an input filter and the view model's viewState into the layout. The
 * view model is built by the injected factory from two activity-scoped view models, so its toasts
 * and navigation reach objects shared across the activity. onViewCreated then hides the keyboard
 * and turns one-shot events into field focus or toast messages.
 */
package show.grip.presentation.notificationsettings.keyword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import app.common2.addSystemUiFlags
import app.ui.contract.NamedItem
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.SearchListBinding as ScreenBaseBinding
import app.main.navigation.InputFilterHolder
import javax.inject.Inject
import ui.widget.KeyboardUtils
import app.viewmodel2.ViewModelFactoryProducer
import event.contentIfNotHandled

@AndroidEntryPoint
class NotificationSettingsKeywordNavDestFragment : Hilt_NotificationSettingsKeywordNavDestFragment<ScreenBaseBinding>() {

    @Inject
    lateinit var viewModelFactory: NotificationSettingsKeywordFactory

    private val navigatorNavigatorViewModel by activityViewModels<NotificationSettingsKeywordNavigatorViewModel>()

    private val toastViewModel by activityViewModels<CommonBrabeLiaViewModel>()

    /**
     * Scoped to this fragment; the factory lambda runs on first access, in createBinding, and
     * pulls in the activity-scoped toast and navigator view models.
     */
    private val keywordViewModel by
    viewModels<NotificationSettingsKeywordViewModel>(
        ownerProducer = { this },
        factoryProducer = ViewModelFactoryProducer { viewModelFactory.create(toastViewModel, navigatorNavigatorViewModel) }
    )

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ScreenBaseBinding {
        val binding = ScreenBaseBinding.inflate(inflater, parent, false).apply {
            // Stable ids let the adapter's getItemId, the keyword sequence, identify chips across
            // list updates.
            recyclerView.adapter = KeywordChipAdapter<NamedItem>().apply { setHasStableIds(true) }
            recyclerView.layoutManager = ChipsLayoutManager.newBuilder(root.context)
                .setScrollingEnabled(false)
                .setOrientation(1)
                .build()
            searchField.filters = InputFilterHolder.sizeFiveFilter
            lifecycleOwner = viewLifecycleOwner
            viewModel = keywordViewModel.viewState
        }

        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, view)
        addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, view)

        // Starts with the keyboard hidden; focus is requested only when the view model sends
        // FocusKeywordInputField.
        KeyboardUtils.hide((requireBinding() as ScreenBaseBinding).searchField)

        // The when has no else branch, so any other event content is ignored.
        keywordViewModel.events.observe(viewLifecycleOwner) { event ->
            when (event.contentIfNotHandled) {
                is FocusKeywordInputField -> (requireBinding() as ScreenBaseBinding).searchField.requestFocus()
                is ShowTimeoutMessage -> toastViewModel.show("NAICPop", 0, "알수 없는 통신 오류입니다")
                is ShowAlreadyExistKeywordMessage -> toastViewModel.show(
                    "NAICPop",
                    0,
                    "이미 등록된 키워드입니다"
                )
                is ShowCostShortageMessage -> toastViewModel.show("NAICPop", 0, "코스트가 부족합니다")
                is ShowEmptyKeywordMessage -> toastViewModel.show("NAICPop", 0, "알수 없는 오류입니다")
            }
        }

        // The emitted value is ignored; each navigateBack call on the shared navigator shows this
        // toast.
        navigatorNavigatorViewModel.events.observe(viewLifecycleOwner) {
            toastViewModel.show("NAICPop", 1, "잠시 후 다시 시도해주세요 /", "2")
        }
    }
}
