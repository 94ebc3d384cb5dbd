/*
 * Shows a frameless themed dialog for one content item, with a ranking list and a history list
 * configured from navigation arguments. An injected factory builds the screen's view model from
 * those arguments. A lazily created navigator and two helper objects share the view models and a
 * binding accessor. In onViewCreated the dialog sets visibility and colours from flags, attaches
 * the adapters and listeners, starts the ranking request, and then observes UI state to feed the
 * adapter helper. The lazy helpers call requireBinding, so they must be first used only after the
 * view exists.
 */
package co.dalleno.booster.ui.history.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.booster.history.RaldaNixParams
import app.booster.history.DebouncedItemClickListener
import app.booster.history.RecyclerScrollListener
import binder.SendBoosterClickListener
import co.dalleno.booster.R
import co.dalleno.booster.ui.history.viewmodel.RaldaNixSharedViewModel
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.binding9.ListScreenBinding
import app.recycler.grid.GridSpaceLookup
import app.recycler.grid.SpacingItemDecoration
import show.grip.touch.CategorySelectionThemedDialog
import app.viewmodel2.ViewModelFactoryProducer
import history.BoosterHistoryArgs
import recycler.ItemListAdapter
import app.adapter.RankingAdapter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import dagger.hilt.android.AndroidEntryPoint
import app.dispatch5.BoosterRankingLauncher as RaldaNixNavigator
import app.booster.history2.HistoryDialogDependencies
import app.shopping.scroll.ContentReportDialogBuilder
import recyclerbinding.addItemScrollCallback
import app.common2.DensityUtils
import app.raldanix.RaldaNixViewModel
import viewmodel.RaldaNixViewModelFactory
import viewmodel.RankingErrorCallback
import viewmodel.RankingLoadedCallback

@AndroidEntryPoint
class RaldaNixDialogFragment : Hilt_RaldaNixDialogFragment<ListScreenBinding>() {
    /**
     * newInstance packs the args into the fragment's arguments bundle, which navArgs later reads
     * back. A fragment created without arguments would fail when args is first accessed.
     */
    companion object Factory {
        fun newInstance(args: BoosterHistoryArgs): RaldaNixDialogFragment =
            RaldaNixDialogFragment().apply {
                arguments = args.asBundle()
            }
    }

    @Inject
    lateinit var factory: RaldaNixViewModelFactory

    @Inject
    lateinit var reportDialogBuilder: ContentReportDialogBuilder

    val args by navArgs<BoosterHistoryArgs>()

    private val toastViewModel by activityViewModels<CommonBrabeLiaViewModel>()

    private val sharedViewModel by activityViewModels<RaldaNixSharedViewModel>()

    /**
     * The factory producer runs on first access and builds the view model from args. That access
     * must therefore come after Hilt has injected factory.
     */
    private val raldaNixViewModel by viewModels<RaldaNixViewModel>(
        factoryProducer = ViewModelFactoryProducer { factory.create(args) }
    )

    /**
     * The navigator is lazy so it is built only after its injected and view-model dependencies
     * exist. One instance is shared by both helper objects.
     */
    private val navigator by lazy {
        RaldaNixNavigator(this, raldaNixViewModel, sharedViewModel, reportDialogBuilder, args.isMyContent)
    }

    /**
     * This holds a reference to requireBinding rather than a binding, so each call resolves the
     * binding for the current view.
     */
    private val summaryViewBindings by lazy {
        RaldaNixParams(::requireBinding, raldaNixViewModel, navigator, args.contentId, args.isMyContent, args.isSendable, args.isBoosterAvailable)
    }

    private val adapterViewBindings by lazy {
        HistoryDialogDependencies(::requireBinding, toastViewModel, navigator)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is created. onCreateDialog later reads theme
        // from it.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.CategorySelectionThemedDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(summaryViewBindings) {
            bindingProvider().run {
                totalBoosterLayout.isVisible = enabledOne
                // The send button shows only when enabledTwo and enabledThree are true and
                // enabledOne is false. For example, if enabledOne is true, the total layout shows,
                // the send button hides, and the text uses the light colour.
                sendBoosterButton.isVisible = enabledTwo && !enabledOne && enabledThree
                val textColor = ContextCompat.getColor(
                    root.context,
                    if (enabledOne) {
                        R.color.text_primary_light
                    } else {
                        R.color.text_primary_dark
                    }
                )
                totalCountTextView.setTextColor(textColor)

                val rankingAdapter = RankingAdapter()
                // The item click listener and the scroll callback below wrap the same params
                // object. Events from both lists therefore reach one receiver.
                rankingAdapter.listener = DebouncedItemClickListener(this@with)

                val spaceLookup = GridSpaceLookup()
                spaceLookup.putSpaceInfo(-101, -101, SpacingItemDecoration.SpaceInfo(DensityUtils.dp(8)))
                rankingRecycler.addItemDecoration(SpacingItemDecoration<LinearLayoutManager>(spaceLookup, false))
                rankingRecycler.adapter = rankingAdapter

                val listAdapter = RaldaNixHistoryAdapter()
                recycler.addItemScrollCallback(RecyclerScrollListener(this@with))
                recycler.adapter = listAdapter

                continueWeeklyButton.setOnClickListener { viewEventReceiver.checkLoginState() }
                sendBoosterButton.setOnClickListener(SendBoosterClickListener(this@with, 0))
            }
        }

        // The subscription is added to the view model's compositeDisposable, so its lifetime
        // follows the view model rather than the view. observeOn makes both callbacks run on the
        // main thread.
        raldaNixViewModel.run {
            boosterUseCase.getRaldaNixRanking(contentId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RankingLoadedCallback(this), RankingErrorCallback(this))
                .addTo(compositeDisposable)
            updateEnabledState(true)
        }
        // Observing with viewLifecycleOwner stops updates when the view is destroyed. The observer
        // is re-registered each time the view is recreated.
        raldaNixViewModel.uiStateReadOnly.observe(
            viewLifecycleOwner,
            adapterViewBindings::onChanged
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog is built with the theme that setStyle stored in onCreate.
        return CategorySelectionThemedDialog(requireContext(), theme)
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ListScreenBinding {
        // attachToParent is false because the DialogFragment adds the returned view itself.
        return ListScreenBinding.inflate(inflater, group, false)
    }
}
