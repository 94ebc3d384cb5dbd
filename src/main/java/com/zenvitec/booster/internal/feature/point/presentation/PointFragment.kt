/*
 * Shows a points summary panel only to logged-in users. When the view is created, a login check
 * runs off the main thread. If it passes, the fragment is injected, gets its view model, shows the
 * layout, starts observing view states and tracks a show event. Each onResume asks the view model
 * to reload, and the observed state either hides the root or fills in amount, unit and
 * description. Until the check has set viewModel, reload requests do nothing.
 */
package com.zenvitec.booster.internal.feature.point.presentation

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zenvitec.booster.databinding.BstPointFragmentBinding
import com.zenvitec.booster.external.WelveVia
import com.zenvitec.booster.internal.feature.user.di.UserScope
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

@UserScope
internal class PointFragment : Fragment() {

    @Inject
    internal lateinit var viewModelFactory: PointViewModelFactory

    @Inject
    internal lateinit var imageLoader: ImageLoader

    private var viewModel: PointViewModel? = null
    private var binding: BstPointFragmentBinding? = null
    private lateinit var compositeDisposable: CompositeDisposable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The disposable set lives from onCreate to onDestroy, which outlasts each view; it is
        // cleared in onDestroyView and in onDestroy.
        compositeDisposable = CompositeDisposable()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BstPointFragmentBinding.inflate(inflater, container, false)

        // The check runs on the IO scheduler, and its result comes back on the main thread because
        // the branches touch views. The error handler is empty, so a failed check changes nothing.
        val disposable = WelveVia.isUserLoggedIn().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ loggedIn ->
                if (loggedIn) {
                    WelveVia.userComponent?.inject(this)
                    // Scoped to this fragment, so a recreated view gets the same view model
                    // instance back.
                    viewModel = ViewModelProvider(this, viewModelFactory).get(PointViewModel::class.java)
                    initView()
                    observeViewState()
                    UserEventTracker.track(UserEventType.POINT_VIEW_SHOW)
                } else {
                    binding!!.pointLayout.visibility = View.GONE
                }
            }, { })
        // Tracked so that onDestroyView can cancel a pending check before binding is nulled;
        // otherwise the callback's binding!! would throw.
        compositeDisposable.add(disposable)
        return binding!!.root
    }

    private fun initView() {
        binding!!.pointLayout.visibility = View.VISIBLE

        // Missing arguments count as true. A false value only skips setting the icon visible,
        // leaving its layout visibility.
        val enableGoToHistoryView = arguments?.getBoolean(ENABLE_GO_TO_HISTORY_VIEW) ?: true
        if (enableGoToHistoryView) {
            binding!!.goToHistoryImageView.visibility = View.VISIBLE
        }
    }

    private fun observeViewState() {
        viewModel?.let {
            val owner = viewLifecycleOwner
            // Bound to the view lifecycle, so the observer is dropped in onDestroyView and
            // observers do not pile up when views are recreated.
            it.viewState.observe(owner, Observer(::handleViewState))
        }
    }

    /**
     * Amount is shown as its plain string form, for example 120 becomes "120".
     */
    internal fun handleViewState(state: PointViewModel.ViewState) {
        when (state) {
            is PointViewModel.ViewState.NoPointViewState -> {
                binding!!.root.visibility = View.GONE
            }
            is PointViewModel.ViewState.PointLoadedViewState -> {
                val point = state.point
                binding!!.apply {
                    pointAmountTextView.text = "${point.amount}"
                    pointUnitTextView.text = point.unit
                    root.visibility = View.VISIBLE
                    descriptionTextView.text = point.description
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This also cleanly clears a set that onDestroyView has already emptied.
        compositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        compositeDisposable.clear()
        // Nulled so the destroyed view is not held; view-state callbacks stop with the view
        // lifecycle owner.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        loadViewState()
    }

    /**
     * Public so hosts can request a reload. It has no effect while viewModel is null.
     */
    fun loadViewState() {
        viewModel?.loadViewState()
    }

    companion object {

        const val TAG = "PointFragment"

        private const val ENABLE_GO_TO_HISTORY_VIEW = "EnableGoToHistoryView"

        /**
         * The flag is stored in arguments so it survives the fragment being recreated by the
         * system.
         */
        @JvmStatic
        fun newInstance(enableGoToHistoryView: Boolean) = PointFragment().apply {
            arguments = Bundle().apply {
                putBoolean(ENABLE_GO_TO_HISTORY_VIEW, enableGoToHistoryView)
            }
        }
    }
}
