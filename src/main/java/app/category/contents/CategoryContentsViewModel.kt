package app.category.contents

import android.app.Application
import androidx.lifecycle.toLiveData
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.MutableLiveData
import app.autoplay.AutoPlayOnData
import app.viewmodel2.BaseViewModel
import androidx.lifecycle.MediatorLiveData as ObservableValue
import error.message.ThrowableMessageMapper
import app.analytics2.GripLogger
import app.livedata.toLiveData
import app.mapping.LambdaMapper
import contents.ContentState
import app.usecase.ContentByIdUseCase
import app.usecase.ContentByKeyLoader
import recommended.content.usecase.ContentUseCase
import app.usecase.GetShoppingCountUseCase
import app.usecase.executeUnitAsFlow
import app.userpage.UserPageNavDestFragmentArgs
import show.grip.presentation.category.contents.viewmodel.CategoryContentsPlayNavViewModel
import java.util.LinkedHashSet

class CategoryContentsViewModel(
        application: Application,
        private val loadCategoryContents: ContentUseCase,
        private val getContentsByCategory: ContentByIdUseCase,
        getCartCount: GetShoppingCountUseCase,
        getCategoryProduct: ContentByKeyLoader,
        private val autoPlayOnData: AutoPlayOnData,
        private val errorMessageConverter: ThrowableMessageMapper,
        private val gripLogger: GripLogger,
        private val lifecycleHandle: LifecycleHandle,
        private val categoryId: Long,
        private val navigator: CategoryContentsNavigator
) : BaseViewModel(application) {

    interface CategoryContentsViewModelFactory {
        fun create(
                lifecycle: LifecycleHandle,
                categoryId: Long,
                navigator: CategoryContentsPlayNavViewModel
        ): CategoryContentsViewModel
    }

    private val contentsState = MutableLiveData<ContentState>(ContentState.Loading)

    val contentsStateExposed: MutableLiveData<ContentState> = contentsState

    val contents = getCategoryProduct.contentRepository.observeCategoryProducts(categoryId)
            .map(LambdaMapper(29))
            .toLiveData()

    val cartCount = (getCartCount.executeUnitAsFlow()).toLiveData()

    val events = ObservableValue<UserPageNavDestFragmentArgs>()

    var isLoaded = false

    val loadedKeys = LinkedHashSet<Any?>()
}
