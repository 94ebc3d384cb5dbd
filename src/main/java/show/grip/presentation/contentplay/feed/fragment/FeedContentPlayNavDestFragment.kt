package show.grip.presentation.contentplay.feed.fragment

import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import category.FeedCategoryHandler
import co.dalleno.common.grip.logger.model.PageLogReferrer
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.PagerBinding2
import app.domain.entry.Category
import feed.FeedContentPlayViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import app.measurement.service.RefreshFailureListener
import feed.following.adapter.FollowingFeedPagerAdapter
import show.grip.domain.model.ContentKeyWithCover
import show.grip.presentation.contentplay.ContentsPlayNavigatorViewModel
import show.grip.presentation.contentplay.ContentsPlaySharedViewModel
import ui.bindSoftInputMode
import app.viewmodel2.FragmentViewModelProducer
import widget.setupPager

@AndroidEntryPoint
class FeedContentPlayNavDestFragment : Hilt_FeedContentPlayNavDestFragment<PagerBinding2>() {
    //region fragment fields
    /**
     * Lazy.
     *
     * [Activity context]로 동작하는 [ViewModel]들.
     *
     */
    private val brabeLiaViewModel: CommonBrabeLiaViewModel by activityViewModels()
    /**
     * Activity-scoped, so every fragment in the same activity sees the same instance.
     */
    private val sharedViewModel: ContentsPlaySharedViewModel by activityViewModels()
    private val navigatorViewModel: ContentsPlayNavigatorViewModel by activityViewModels()

    /**
     * Lazy.
     *
     * [Fragment context]로 동작하는 [ViewModel]들.
     *
     */
    private val feedViewModel: FeedContentPlayViewModel by viewModels(
        factoryProducer = FragmentViewModelProducer(this) { savedStateHandle ->
            viewModelFactory.create(savedStateHandle)
        },
    )

    @Keep
    data class Param(
        val initialContent: ContentKeyWithCover,
        val feedId: String,
        val categoryTagSeq: Long,
        val feedEntryTypeDomain: Category,
        val referrer: PageLogReferrer,
        val startTime: Int,
        val tabType: String,
        val productId: String?,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        // Fields are written in the same order createFromParcel reads them; reordering either side
        // shifts every later read and corrupts the Param.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(initialContent)
            dest.writeString(feedId)
            dest.writeLong(categoryTagSeq)
            // The enum is stored by name so it can be rebuilt with valueOf; renaming a Category
            // constant makes restoring an already-saved Param throw IllegalArgumentException.
            dest.writeString(feedEntryTypeDomain.name)
            dest.writeParcelable(referrer, flags)
            dest.writeInt(startTime)
            dest.writeString(tabType)
            // productId is the only nullable field; writeString and readString carry null through,
            // while every other string is read back with a non-null assertion.
            dest.writeString(productId)
        }

        class ParamCreator : Parcelable.Creator<Param> {
            /**
             * The first argument is positional and must stay first, matching writeSerializable
             * being the first write.
             */
            override fun createFromParcel(parcel: Parcel): Param =
                Param(
                    parcel.readSerializable() as ContentKeyWithCover,
                    feedId = parcel.readString()!!,
                    categoryTagSeq = parcel.readLong(),
                    feedEntryTypeDomain = Category.valueOf(parcel.readString()!!),
                    referrer = parcel.readParcelable(Param::class.java.classLoader)!!,
                    startTime = parcel.readInt(),
                    tabType = parcel.readString()!!,
                    productId = parcel.readString(),
                )

            override fun newArray(size: Int): Array<Param?> = arrayOfNulls(size)
        }

        companion object {
            /**
             * Parcelable requires a static CREATOR field; JvmField exposes it as a plain static
             * field rather than through a getter on the companion.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Param> = ParamCreator()
        }
    }

    @Inject
    lateinit var navigator: RefreshFailureListener

    @Inject
    lateinit var viewModelFactory: FeedContentPlayViewModel.Factory

    /**
     * Supplies the fragment arguments on demand and fails with a message naming the fragment
     * instead of handing back an empty Bundle when none were set.
     */
    private class FragmentArgumentsGetter(
        private val fragment: Fragment,
    ) : () -> Bundle {
        override fun invoke(): Bundle =
            fragment.arguments ?: throw IllegalStateException(
                "Fragment $fragment has null arguments",
            )
    }

    //endregion

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewBinding =
        PagerBinding2.inflate(inflater, container, false).apply {
            val stateAdapter = FollowingFeedPagerAdapter(this@FeedContentPlayNavDestFragment, FeedCategoryHandler())
            viewPager.adapter = stateAdapter
            viewPager.setupPager()
            // Setting the lifecycle owner lets the binding observe bindingState and stop doing so
            // with the view.
            lifecycleOwner = viewLifecycleOwner
            viewModel = feedViewModel.bindingState
        }

    /**
     * The soft input mode is bound in onCreate, before any view is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindSoftInputMode()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Both collections below use the view lifecycle, so they end when the view is destroyed
        // and pause below STARTED; an event emitted while stopped is not collected until the view
        // is started again.
        super.onViewCreated(view, savedInstanceState)
        // 뷰가 STARTED 상태일 때 공유 상태를 수집한다.
        sharedViewModel.statusState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { status -> feedViewModel.onSharedStatus(status) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // 두 내비게이션 흐름을 합쳐 뷰가 STARTED 상태일 때 수집한다.
        merge(
            navigatorViewModel.navigationState,
            feedViewModel.navigationRequest,
        ).flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { request -> navigator.navigate(this, request) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
