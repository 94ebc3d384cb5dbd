package show.grip.presentation.zalvofen

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.callbacks.ViewActionHandler
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.commons.android.LifecycleCompositeDisposable
import contract.RecyclerBindingBase
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.NoticeInputBinding
import app.dispatch2.DispatchFunction
import app.dispatch2.DispatchFunction2
import app.dispatch2.LambdaDispatcher3
import app.functional.DependencyProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.imagepick.ImageChooser
import navigation.BlockUser
import app.zalvofen.ZalvoFenSelectionObserver
import show.grip.R
import show.grip.presentation.createlivecast.ProductSelectionSharedViewModel
import show.grip.presentation.editprofle.map.SettingMapSharedViewModel
import app.dispatch6.DispatchingThunk
import app.viewmodel2.ViewModelFactoryProducer

@AndroidEntryPoint
class ZalvoFenDialogFragment : Hilt_ZalvoFenDialogFragment<NoticeInputBinding>() {

    @Inject
    lateinit var viewModelFactory: GalnoToViewModel.ZalvoFenViewModelFactory

    private val brabeLiaViewModel: CommonBrabeLiaViewModel by activityViewModels()

    private val settingMapViewModel: SettingMapSharedViewModel by activityViewModels()

    private val productSelectionViewModel : ProductSelectionSharedViewModel by activityViewModels()

    /**
     * This view model is scoped to this fragment, while the shared ones above are scoped to the
     * activity.
     */
    private val galnoToViewModel : GalnoToViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer(DispatchingThunk(this, 2))
    )

    /**
     * It is built at construction but keyed to viewLifecycleOwnerLiveData, so it follows each view
     * lifecycle rather than the fragment's.
     */
    private val lifecycleCompositeDisposable : LifecycleCompositeDisposable =
        LifecycleCompositeDisposable(this, viewLifecycleOwnerLiveData)

    private val mediaSelectPresenterHelper : ImageChooser = ImageChooser(this)

    private val providedDependency by lazy(DependencyProvider(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is created, or it has no effect.
        setStyle(STYLE_NO_FRAME, R.style.TasteCameraBottomSheetTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every observer uses viewLifecycleOwner, so observers are removed when the view is
        // destroyed and not added twice when it is recreated.
        galnoToViewModel.galnotoDialogEvent.observe(
            viewLifecycleOwner,
            Observer(ViewActionHandler(this, 3))
        )

        galnoToViewModel.isGalnotoDialogInProgress.observe(
            viewLifecycleOwner,
            Observer(DispatchFunction(this, 3))
        )

        galnoToViewModel.startChooseOpenCamera.observe(
            viewLifecycleOwner,
            Observer(DispatchFunction2(this, 3))
        )

        galnoToViewModel.startChooseBottomSheet.observe(
            viewLifecycleOwner,
            Observer(LambdaDispatcher3(this, 2))
        )

        // Closable states are collected only while the view is at least STARTED, so a close is not
        // handled while the dialog is in the background.
        val closeFlow = galnoToViewModel.isDialogClosable
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)

        closeFlow.onEach(ZalvoFenSelectionObserver(this, null))
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): NoticeInputBinding =
        NoticeInputBinding.inflate(inflater, container, false).also {
            // Done replaces the default action key, and the raw input type keeps the field one
            // line of text while its layout may still wrap it.
            with(it.inputField) {
                imeOptions = EditorInfo.IME_ACTION_DONE
                setRawInputType(InputType.TYPE_CLASS_TEXT)
                setOnTouchListener(RecyclerBindingBase())
            }
            @Suppress("UNCHECKED_CAST")
            it.noticeHolder.et.filters = BlockUser.currentStreaming as Array<InputFilter>
            // Data binding needs the view lifecycle owner to follow LiveData from
            // galnoToViewModel, and it must be set before the binding outlives the view.
            it.lifecycleOwner = viewLifecycleOwner
            it.setViewModel(galnoToViewModel)
        }
}
