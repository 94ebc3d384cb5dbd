/*
 * Screen for picking a video, transforming it, and handing the result to the shorts upload screen.
 * Two photo-picker launchers pass picked media to the view model: one to onTransform, the other to
 * onReplace. The launchers, navigation and the view model are bundled into one lazily built
 * helper. The Compose actions and the event receiver share that helper. UI events from the view
 * model's flow are collected while the view is started and are passed to the receiver, which also
 * holds the activity-scoped toast view model.
 */
package co.dalleno.media.ui.clip.view.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.common2.safeNavigate
import app.shorts.navigation.Destination
import app.supplier.MediaTransformActions
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.media.ui.clip.viewmodel.MediaTransformViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import media.transform.MediaTransformCombiner
import media.transform.MediaTransformDependencies
import mediaevent.MediaTransformEventReceiver
import theme.AppTheme

/**
 * 미디어 변환 Fragment
 */
@AndroidEntryPoint
internal class MediaTransformFragment : Hilt_MediaTransformFragment() {
    /**
     * 미디어 변환 뷰모델
     */
    private val viewModel by viewModels<MediaTransformViewModel>()

    /**
     * 토스트 노출 뷰모델
     */
    private val toastViewModel by activityViewModels<CommonBrabeLiaViewModel>()

    /**
     * 미디어 선택 런처
     */
    private val mediaPickLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(PickVisualMedia()) { uri ->
            viewModel.onTransform(media = uri)
        }

    /**
     * 미디어 교체 선택 런처
     */
    private val mediaReplaceLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(PickVisualMedia()) { uri ->
            viewModel.onReplace(media = uri)
        }

    /**
     * 미디어 변환 Helper
     */
    private val transformHelper by lazy {
        // Both launchers are registered in property initializers, before the fragment is created.
        // mediaReplaceLauncher is passed in as imagePickerLauncher, so images picked for an
        // overlay reach onReplace, and videos from mediaPickerLauncher reach onTransform. A
        // cancelled pick passes null to the view model. requireContext and findNavController are
        // passed as function references, so they run only when called, not when the helper is
        // built.
        MediaTransformDependencies(
            requireContext = this::requireContext,
            findNavController = this::findNavController,
            viewModel = viewModel,
            mediaPickerLauncher = mediaPickLauncher,
            imagePickerLauncher = mediaReplaceLauncher,
        )
    }

    /**
     * 이벤트 리시버
     */
    private val eventReceiver by lazy {
        // Uses the same helper instance as the Compose actions, so event handling and button
        // clicks go through the same launchers and navigation.
        MediaTransformEventReceiver(
            navControllerProvider = this::findNavController,
            toastViewModel = toastViewModel,
            transformHelper = transformHelper,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val context = requireContext()
        return ComposeView(context).apply {
            // 뷰가 사라지면 구성도 폐기
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                AppTheme(null, null, null) {
                    // The source picker is limited to videos and the overlay picker to images.
                    // Removing the video calls onCancel, and the transform button delegates to a
                    // combiner built from the view model.
                    MediaTransformScreen(
                        viewModel,
                        MediaTransformActions(
                            onClickSelectMedia = {
                                transformHelper.mediaPickerLauncher.launch(PickVisualMediaRequest(PickVisualMedia.VideoOnly))
                            },
                            onClickRemoveVideo = {
                                viewModel.onCancel()
                            },
                            onClickSelectBitmapOverlay = {
                                transformHelper.imagePickerLauncher.launch(PickVisualMediaRequest(PickVisualMedia.ImageOnly))
                            },
                            onClickTransform = MediaTransformCombiner(viewModel),
                            onClickCreateShorts = { videoUrl ->
                                // This screen is popped first; the upload screen opens on the back
                                // stack as it is after the pop, with the url encoded as one segment.
                                transformHelper.findNavController().popBackStack()
                                transformHelper.findNavController().safeNavigate(
                                    Destination.ShortsUpload.buildUriRequest(
                                        transformHelper.requireContext(),
                                        Uri.encode(videoUrl),
                                        null,
                                        false,
                                    ),
                                    Destination.createSlideOptions(),
                                )
                            },
                        ),
                    )
                }
            }
        }
    }

    /**
     * flowWithLifecycle pauses collection below STARTED and restarts it when the view is started
     * again. Launching in viewLifecycleOwner's scope cancels the job when the view is destroyed,
     * so each recreated view gets exactly one collector.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /**
         * 미디어 변환 UI 이벤트 수집
         */
        viewModel.eventFlow
            .flowWithLifecycle(lifecycle = viewLifecycleOwner.lifecycle)
            .onEach(eventReceiver::onReceived)
            .launchIn(scope = viewLifecycleOwner.lifecycleScope)
    }
}
