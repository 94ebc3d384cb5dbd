/*
 * Holds an activity-scoped PublishRelay that carries the selected product image URL out of the
 * selection flow to whoever subscribes.
 */
package show.grip.presentation.createreservation

import android.app.Application
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.jakewharton.rxrelay3.PublishRelay
import app.viewmodel2.BaseViewModel

/**
 * 제품 이미지 선택 플로우의 결과를 전달하기 위한 공유 ViewModel
 */
@HiltViewModel
class ProductImageSelectionSharedViewModel @Inject constructor(
    application: Application,
) : BaseViewModel(application) {

    val resultSubject: PublishRelay<String> = PublishRelay.create()
}
