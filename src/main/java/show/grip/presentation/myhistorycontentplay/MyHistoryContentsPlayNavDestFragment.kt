/*
 * Hosts playback of history contents and builds its play view model, scoped to this fragment, from
 * Hilt-injected factories. playViewModel is created lazily on first access. The factory producer
 * reads the navigation arguments, creates a fresh paging use case, and passes on the toast view
 * model shared across the activity. It also passes the initial content and referrer from Param.
 * The injected lateinit factories are set only once Hilt injects the fragment, so playViewModel
 * must not be read before then. Param is Parcelable so it can travel in the navigation Bundle.
 */
package show.grip.presentation.myhistorycontentplay

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import co.dalleno.common.grip.logger.model.PageLogReferrer
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.content.mapping.ContentsPlayViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import show.grip.domain.model.ContentKeyWithCover
import app.usecase.MyHistoryContentsPlayPagingUseCase
import app.viewmodel2.FragmentViewModelProducer

/**
 * 탐색 대상 프래그먼트
 */
@AndroidEntryPoint
class MyHistoryContentsPlayNavDestFragment : Hilt_MyHistoryContentsPlayNavDestFragment() {

    // 공유되는 토스트 표시 뷰모델
    private val toastViewModel by activityViewModels<CommonBrabeLiaViewModel>()

    // DI를 위한 팩토리
    @Inject
    lateinit var viewModelFactory: ContentsPlayViewModel.Factory

    // 목적지의 재생 목록을 페이지로 불러오는 유스케이스 팩토리
    @Inject
    lateinit var myHistoryContentsPlayPagingUseCaseFactory: MyHistoryContentsPlayPagingUseCase.Factory

    // 목적지에 적합한 재생 ViewModel
    override val playViewModel by viewModels<ContentsPlayViewModel>(
        // 프래그먼트를 사용
        ownerProducer = { this },
        // 재생 뷰모델 팩토리 사용
        factoryProducer = FragmentViewModelProducer(this) { handle, savedStateHandle ->
            // 탐색 인자 로더
            val args by navArgs<MyHistoryContentsPlayNavArgs>()
            // The arguments are positional. The three nulls and the false and true flags fill
            // parameters defined by ContentsPlayViewModel.Factory, so any change must be checked
            // against that signature. handle and savedStateHandle come from
            // FragmentViewModelProducer.
            viewModelFactory.create(
                myHistoryContentsPlayPagingUseCaseFactory.create(),
                toastViewModel,
                handle,
                savedStateHandle,
                args.param.initialContent,
                null,
                null,
                null,
                false,
                true,
                args.param.referrer,
            )
        }
    )

    /**
     * 프래그먼트 인자
     */
    @Keep
    @Parcelize
    data class Param(
        // 초기 시작 위치
        val initialContent: ContentKeyWithCover,
        // 참조 경로
        val referrer: PageLogReferrer
    ) : Parcelable
}
