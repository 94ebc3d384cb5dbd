/*
 * Shows the draw result screen: it inflates CountDownResultBinding, sets up both result lists and
 * binds the layout to state from DrawOneResultViewModel. That view model is built by an injected
 * factory from three others: the screenshot and brabeLia view models shared with the activity, and
 * the GameResultViewModel of the grandparent fragment. Once the view exists, a back-press callback
 * is registered and ActionRequire events are passed to communicateWith. A MediaPlayer for the
 * congratulation track is held from attach to detach.
 */
package show.grip.presentation.gameresult.drawone

import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import androidx.recyclerview.widget.LinearLayoutManager
import bannerlist.setupBannerListView
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.common2.dpToPx
import app.common2.findBackPressedOwner
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.CountDownResultBinding
import app.recycler.grid.GridSpaceLookup
import app.recycler.grid.SpacingItemDecoration
import drawresult.BackPressCallback
import drawresult.GameDrawItemAdapter
import javax.inject.Inject
import app.gameresult.ScreenshotViewModel
import show.grip.R
import show.grip.presentation.gameresult.GameResultViewModel
import app.viewmodel2.ViewModelFactoryProducer

@AndroidEntryPoint
internal class DrawResultFragment : VMFragment<DrawOneResultViewModel>() {

    private val screenshotViewModel: ScreenshotViewModel by activityViewModels()
    private val brabeLiaViewModel: CommonBrabeLiaViewModel by activityViewModels()
    /**
     * Resolved from the parent's parent, so this fragment must sit exactly two levels below the
     * fragment owning GameResultViewModel; requireParentFragment throws if either parent is
     * missing.
     */
    private val gameResultViewModel: GameResultViewModel by viewModels({
        requireParentFragment().requireParentFragment()
    })

    /**
     * Lazy, so the factory is only read on first access; Hilt injects viewModelFactory during
     * onAttach, so this must not be touched before then.
     */
    override val viewModel: DrawOneResultViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer { viewModelFactory.create(gameResultViewModel, screenshotViewModel, brabeLiaViewModel) }
    )

    @Inject lateinit var viewModelFactory: DrawOneResultViewModel.Factory

    private var mediaPlayer: MediaPlayer? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CountDownResultBinding {
        val loginWith = CountDownResultBinding.inflate(inflater, container, false)

        loginWith.producerGameResultListView.setupBannerListView()

        val consumerListView = loginWith.consumerGameResultListView
        consumerListView.postList.adapter = GameDrawItemAdapter()
        // Spacing size and divider drawable for each pair of keys
        val spaceLookup = GridSpaceLookup()
        // The key pair -101, -101 gets a 1dp gap, while the two mirrored pairs below get 10dp
        // each.
        spaceLookup.putSpaceInfo(-101, -101, SpacingItemDecoration.SpaceInfo(dpToPx(1), 2131231387))
        spaceLookup.putSpaceInfo(-1, 1, SpacingItemDecoration.SpaceInfo(dpToPx(10f), 2131231385))
        spaceLookup.putSpaceInfo(1, -1, SpacingItemDecoration.SpaceInfo(dpToPx(10f), 2131231385))
        consumerListView.postList.addItemDecoration(SpacingItemDecoration<LinearLayoutManager>(spaceLookup, false))

        return loginWith.apply {
            // Using the view lifecycle stops bound LiveData updates when the view is destroyed,
            // even if the fragment itself lives on.
            lifecycleOwner = viewLifecycleOwner
            stateModel = viewModel.stateModel
            countDownState = viewModel.countDownState
            countDownModel = viewModel.countDownModel
            eventCallback = viewModel.eventCallback
            resultModel = viewModel.resultModel
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // MediaPlayer.create returns null when the resource cannot be prepared, which is why the
        // field is nullable and later calls use safe access.
        mediaPlayer = MediaPlayer.create(context, R.raw.game_congratulation_bgm)
    }

    override fun onDetach() {
        super.onDetach()
        // Stopping before releasing frees the player, and nulling the field lets a later attach
        // create a fresh one.
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is tied to the view lifecycle owner, so it is removed from the dispatcher
        // when this view is destroyed.
        findBackPressedOwner()?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            BackPressCallback(this)
        )

        // Tied to the view lifecycle, so no event reaches a destroyed view; only ActionRequire is
        // handled, passing this fragment and its hideFragment reference.
        viewModel.events.observe(viewLifecycleOwner) {
            when (it) {
                is DrawOneResultEvent.ActionRequire ->
                    communicateWith(it.action, this@DrawResultFragment, this@DrawResultFragment::hideFragment)
            }
        }
    }

}
