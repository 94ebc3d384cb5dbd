/*
 * Shows a dialog that cannot be cancelled, holding a paged carousel of guide tips. The binding's
 * model is CalleTraViewModel. That view model is scoped to this fragment but built by the injected
 * assisted factory, which passes in the activity-scoped CalleTraSharedViewModel so both share one
 * instance. The carousel's adapter, snap helper and page indicator are wired together while the
 * binding is created. The dialog dismisses itself when the view model's events fire.
 */
package show.grip.presentation.calletra

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.PagerSnapHelper
import app.viewmodel2.ViewModelFactoryProducer
import app.ui.binding.CarouselBinding2 as CarouselBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import show.grip.R

@AndroidEntryPoint
class CalleTraDialogFragment : Hilt_CalleTraDialogFragment<CarouselBinding>() {

    @Inject
    lateinit var viewModelFactory: CalleTraViewModel.CalleTraViewModelFactory

    private val sharedViewModel by activityViewModels<CalleTraSharedViewModel>()
    /**
     * The delegate is lazy, so viewModelFactory is only read on first access rather than while the
     * fragment is being constructed.
     */
    private val guideViewModel by lazyGuide()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_TITLE,
            R.style.FragmentInitStartGuidePopup,
        )
        // Back presses and outside touches do not close the dialog; it closes through the
        // dismiss() call below.
        isCancelable = false
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to viewLifecycleOwner so it stops when the view is destroyed. Any
        // emission dismisses the dialog, and its payload is ignored.
        guideViewModel.events.observe(viewLifecycleOwner) {
            dismiss()
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): CarouselBinding = CarouselBinding.inflate(inflater, container, false).apply {
        model = guideViewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        lifecycleOwner = viewLifecycleOwner

        initCarousel(this)
    }

    private fun initCarousel(binding: CarouselBinding) {
        // Stable ids make RecyclerView rely on CalleTraAdapter.getItemId to track rows.
        val adapter = CalleTraAdapter().apply { setHasStableIds(true) }
        val pageSnapHelper = PagerSnapHelper()
        binding.pager.apply {
            this.adapter = adapter
            // Setting itemAnimator to null turns off change animations between pages.
            itemAnimator = null
            // The indicator and the pager share one snap helper, so the indicator follows the page
            // that is snapped into place.
            binding.indicator.attachToRecyclerView(this, pageSnapHelper)
            pageSnapHelper.attachToRecyclerView(this)
            // This observer keeps the indicator's page count in step with the adapter's items.
            adapter.registerAdapterDataObserver(binding.indicator.adapterDataObserver)
        }
    }

    // Scoped to this fragment, built by the assisted factory with the activity's shared view model
    private fun lazyGuide() = viewModels<CalleTraViewModel>(
        factoryProducer = ViewModelFactoryProducer { viewModelFactory.create(sharedViewModel) },
    )
}
