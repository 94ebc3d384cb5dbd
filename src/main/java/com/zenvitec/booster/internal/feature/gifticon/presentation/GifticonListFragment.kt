/*
 * Hosts the gifticon list screen. When the view is created, it checks login on an IO thread. Back
 * on the main thread, it either shows a login-needed toast or injects dependencies, attaches the
 * adapter, creates the view model, starts a fetch and observes its view state through a
 * ViewStateHandler built with this fragment. Row clicks publish an Idle gifticon through the view
 * model, or open GifticonActivity with a Published gifticon's image URL.
 */
package com.zenvitec.booster.internal.feature.gifticon.presentation

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zenvitec.booster.R as AppResources
import com.zenvitec.booster.databinding.BstFragmentGifticonListBinding
import com.zenvitec.booster.external.WelveVia
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.gifticon.domain.Gifticon
import com.zenvitec.booster.internal.feature.user.di.UserScope
import javax.inject.Inject

@UserScope
internal class GifticonListFragment : Fragment() {
    /**
     * Assigned only after the login check succeeds. The adapter's click lambda reads it, and rows
     * appear only after that point because the adapter is attached in the same callback.
     */
    private lateinit var viewModel: GifticonViewModel
    @Inject
    internal lateinit var viewModelFactory: GifticonViewModelFactory
    private lateinit var compositeDisposable: CompositeDisposable

    private var binding: BstFragmentGifticonListBinding? = null
    private var adapter: GifticonListAdapter? = null

    companion object {
        const val TAG = "GifticonListFragment"

        @JvmStatic
        fun newInstance(): GifticonListFragment {
            return GifticonListFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created here and cleared in onDestroyView, so subscriptions end with the view that
        // started them.
        compositeDisposable = CompositeDisposable()

        // Built once per fragment so it outlives view recreation; onCreateView attaches it to each
        // new RecyclerView.
        adapter = GifticonListAdapter {
            val state = it.state

            if (state is Gifticon.State.Idle) {
                viewModel.publish(it.id)
            } else if (state is Gifticon.State.Published) {
                GifticonActivity.startActivity(requireActivity(), state.imageUrl)
            }
        }
    }

    override fun onDestroyView() {
        // Disposing the pending login check stops its callback from dereferencing binding after
        // binding is set to null below.
        compositeDisposable.clear()

        // Detaching lets the destroyed RecyclerView be released while the adapter lives on until
        // onDestroy.
        binding?.gifticonRecyclerView?.adapter = null
        binding = null

        super.onDestroyView()
    }

    override fun onDestroy() {
        compositeDisposable.clear()

        binding = null
        adapter = null

        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BstFragmentGifticonListBinding.inflate(inflater, container, false)

        // Errors from the login check go to ErrorHandler, which drops them, so a failure leaves
        // the list empty with no message.
        val disposable = WelveVia.isUserLoggedIn()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    if (it) {
                        // Injection happens here rather than in onCreate, so viewModelFactory
                        // cannot be used before this line runs.
                        WelveVia.userComponent?.inject(this)

                        binding!!.gifticonRecyclerView.adapter = adapter!!

                        // Scoped to the fragment, so view recreation gets the same view model
                        // back, but fetch runs again each time the view is created.
                        viewModel = ViewModelProvider(this, viewModelFactory).get(GifticonViewModel::class.java)
                        viewModel.fetch()
                        handleViewState()
                    } else {
                        showErrorView(AppResources.string.bst_login_needed)
                    }
                },
                ErrorHandler,
            )

        compositeDisposable.add(disposable)

        return binding!!.root
    }

    private fun handleViewState() {
        val viewStateHandler = ViewStateHandler(this)

        // Tied to viewLifecycleOwner, so the observer is removed along with the view and the next
        // view adds a fresh one.
        viewModel.viewState.observe(viewLifecycleOwner, viewStateHandler::invoke)
    }

    internal fun clearPreviousViewState() {
        binding!!.progressBar.visibility = View.GONE
        binding!!.errorView.visibility = View.GONE
    }

    internal fun showLoadingView() {
        binding!!.progressBar.visibility = View.VISIBLE
    }

    internal fun showErrorView(messageResId: Int) {
        Toast.makeText(requireActivity(), messageResId, Toast.LENGTH_SHORT).show()
    }

    internal fun updateGifticonList(list: List<Gifticon>, brandColorTheme: BrandColorTheme) {
        // An empty list shows the error view with the empty message; a non-empty list does not
        // hide it here, which is left to clearPreviousViewState.
        if (list.isEmpty()) {
            binding!!.errorView.visibility = View.VISIBLE
            binding!!.errorView.setMessage(AppResources.string.bst_empty_gifticons)
        }
        // toList() hands ListAdapter a new list instance. ListAdapter ignores a submit of the list
        // it already holds, so reusing one mutable list would skip the update.
        adapter!!.submitList(list.toList(), brandColorTheme)
    }
}
