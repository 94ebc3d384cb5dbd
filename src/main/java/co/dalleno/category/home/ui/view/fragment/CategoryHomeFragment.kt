/*
 * Runs a category home screen that shows a banner grid, a product grid and a tab grid, and streams
 * view-model state and toasts into the UI. The view binding exists only between onCreateView and
 * onDestroyView. The composite presenter reaches it through a property reference, so it reads the
 * current binding on each call. onViewCreated builds the UI first, then asks the view model to
 * update and observe categories, then subscribes to uiState and toastFlow.
 */
package co.dalleno.category.home.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import co.dalleno.category.home.ui.viewmodel.CategoryHomeViewModel
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import composite.CategoryHomeComposite
import dagger.hilt.android.AndroidEntryPoint
import databinding.CategoryHomeBinding
import app.recycler.grid.GridSpaceLookup
import app.recycler.grid.GridSpacingItemDecoration
import app.recycler.grid.SpacingItemDecoration
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.shorts.navigation.Destination
import app.common2.safeNavigate
import app.common2.dpToPx as toPx

@AndroidEntryPoint
class CategoryHomeFragment : Hilt_CategoryHomeFragment() {

    // 1. 뷰 바인딩 (null safe 접근용)
    private var binding: CategoryHomeBinding? = null
    /**
     * Fails with IllegalArgumentException if read before onCreateView or after onDestroyView.
     */
    private val viewBinding get() = requireNotNull(binding)

    // 2. 뷰모델
    private val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()
    val viewModel: CategoryHomeViewModel by viewModels()

    // 3. 프레젠터(서브컴포넌트)
    val headerAdapter by lazy { AdaptersProvider(this).headerAdapter }
    val bannerAdapter by lazy { AdaptersProvider(this).bannerAdapter }
    val tabAdapter by lazy { AdaptersProvider(this).tabAdapter }
    private val categoryPresenter by lazy {
        // Lazy, so it is first created in initUi, after the binding exists.
        CategoryHomeComposite(::viewBinding, bannerAdapter, tabAdapter, headerAdapter)
    }
    private val uiStateListener by lazy { UiStateListenerProvider(this).uiStateListener }

    // 4. 바인딩 초기화/정리
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The parent is not attached here because the fragment manager adds the returned root
        // itself.
        binding = CategoryHomeBinding.inflate(
            inflater, container, false
        )
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views so the fragment does not hold a destroyed hierarchy while it stays
        // alive, for example on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Adapters are attached before any state subscription starts delivering data.
        initUi()
        init()

        // 상태 관찰 시작 (Flow 구독)
        viewModel.uiState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(uiStateListener::onChanged)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Like uiState, this collects only while the view lifecycle is at least STARTED and is
        // cancelled with the view's lifecycleScope.
        viewModel.toastFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(toastViewModel::showTopPrimaryToast)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    // 5. 초기 UI 구성 및 리스너
    private fun initUi() {
        val composite = categoryPresenter
        val binding = composite.binding

        ViewCompat.setOnApplyWindowInsetsListener(binding().root) { v, insets ->
            val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Left and right padding are always set to zero; only the system bar top and bottom
            // are applied.
            v.setPadding(0, systemInsets.top, 0, systemInsets.bottom)
            // Returned unconsumed, so child views still receive the insets.
            insets
        }

        binding().toolbar.backButton.setOnClickListener { composite.onBackClick() }

        binding().recyclerBanner.let { rv ->
            CategoryHomeComposite.applyRecyclerStyle(rv, CategoryHomeComposite.bannerStyle)
            rv.layoutManager = GridLayoutManager(rv.context, 2)
            rv.adapter = composite.bannerAdapter
            // No item animator, so list updates are applied without change animations.
            rv.itemAnimator = null
        }

        binding().productRecycler.let { rv ->
            CategoryHomeComposite.applyRecyclerStyle(rv, CategoryHomeComposite.productStyle)
            rv.layoutManager = GridLayoutManager(rv.context, 2)
            rv.adapter = composite.headerAdapter
            rv.itemAnimator = null
        }

        binding().tabRecycler.let { rv ->
            rv.layoutManager = GridLayoutManager(rv.context, 2)
            rv.adapter = composite.tabAdapter

            // The horizontal and vertical lookups hold identical entries: default spacing for the
            // two mixed key pairs and 8 dp, converted to pixels, for the -101/-101 pair.
            val spaceLookup = GridSpaceLookup().apply {
                putSpaceInfo(-1, -101, SpacingItemDecoration.defaultSpaceInfo)
                putSpaceInfo(-101, -1, SpacingItemDecoration.defaultSpaceInfo)
                putSpaceInfo(-101, -101, SpacingItemDecoration.SpaceInfo(8f.toPx()))
            }

            val spaceLookupVertical = GridSpaceLookup().apply {
                putSpaceInfo(-1, -101, SpacingItemDecoration.defaultSpaceInfo)
                putSpaceInfo(-101, -1, SpacingItemDecoration.defaultSpaceInfo)
                putSpaceInfo(
                    -101,
                    -101,
                    SpacingItemDecoration.SpaceInfo(8f.toPx())
                )
            }

            rv.addItemDecoration(
                GridSpacingItemDecoration(
                    spaceLookup,
                    spaceLookupVertical,
                    false
                )
            )
        }
    }

    // 6. 초기 데이터 로드
    private fun init() {
        viewModel.updateCategories()
        // Updates are requested before observation starts.
        viewModel.observeCategories()
    }

    // 7. 네비게이션 도우미
    fun navigateToCategory(target: Destination, categoryId: Long) {
        val navController = findNavController()
        // requireContext throws if the fragment is not attached when this is called.
        navController.safeNavigate(
            target.buildUriRequest(requireContext(), categoryId),
            Destination.createSlideOptions()
        )
    }
}
