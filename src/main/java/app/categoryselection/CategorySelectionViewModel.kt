/*
 * Builds the rows of a category picker. The category list is flattened into rows, with at most one
 * top-level category expanded to show its children and the chosen sub category drawn in bold. Two
 * relays hold the state: the expanded category and the chosen sub category. Any change to either
 * of them, or to the category list, rebuilds the rows and the scroll target through combineLatest.
 * At start the view model triggers the category load, takes the first initial choice from the
 * shared view model or from a lookup by sequence, stores it as the sub category and expands its
 * parent.
 */
package app.categoryselection

import android.app.Application
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.lifecycle.toLiveData
import androidx.lifecycle.LiveData
import app.common2.SpannableHelper
import app.common2.toBufferedFlowable
import app.convert.getOrNull
import app.events.CallbackSink
import app.model7.ContentCategoryEntry
import app.ui.contract.ListScreenState2
import app.usecase.ClassificationUseCase
import app.usecase.ClassificationUseCase as ClassificationUseCase2
import app.categoryselection.CategorySelectionItemViewModel as CategorySelectionItem
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.addTo
import timber.log.Timber
import app.usecase.GetClassificationUseCase2
import app.usecase.invokeUnit
import app.usecase.invokeUnitAsFlow
import app.viewmodel2.BaseViewModel
import livedata.BindingLifecycle2
import livedata.SingleLiveEvent as ObservableValue
import error.message.ThrowableMessageMapper
import show.grip.R
import show.grip.presentation.categoryselection.CategorySelectionSharedViewModel
import java.util.Optional
import java.util.concurrent.TimeUnit

/**
 * categorySeq may be null; it is only handed to observeClassification to look up an initial
 * choice, which races against the shared view model's selection.
 */
class CategorySelectionViewModel(
    application: Application,
    loadContentCategories: GetClassificationUseCase2,
    getContentCategories: ClassificationUseCase,
    getContentCategory: ClassificationUseCase2,
    errorMessageConverter: ThrowableMessageMapper,
    commonBrabeLia: CallbackSink,
    categorySelectionSharedViewModel: CategorySelectionSharedViewModel,
    categorySeq: Long?
) : BaseViewModel(application), ListScreenState2 {

    val events = ObservableValue<Any>()
    /**
     * Receives true when the load is subscribed and false when it ends, whether it completed,
     * failed or was disposed.
     */
    private val loading = BindingLifecycle2()

    private val errorMessageConverter: ThrowableMessageMapper = errorMessageConverter

    private val brabeLia: CallbackSink = commonBrabeLia
    val sharedViewModel: CategorySelectionSharedViewModel = categorySelectionSharedViewModel

    /**
     * The expanded top-level category; empty means every category is shown collapsed.
     * createDefault gives combineLatest a value at once, so the rows never wait for a first
     * selection.
     */
    val selectedCategory = BehaviorRelay.createDefault<Optional<ContentCategoryEntry>>(Optional.empty())

    /**
     * The chosen sub category, seeded in init from the initial choice.
     */
    val selectedSubCategory = BehaviorRelay.createDefault<Optional<ContentCategoryEntry>>(Optional.empty())

    /**
     * combineLatest emits only after the category stream has emitted once, then again on every
     * change. distinctUntilChanged stops a re-accepted equal Optional from rebuilding the list.
     */
    private val items: LiveData<List<CategorySelectionAdapter.Item>> = (Flowable.combineLatest(
            getContentCategories.invokeUnitAsFlow(),
            selectedCategory.toBufferedFlowable().distinctUntilChanged(),
            selectedSubCategory.toBufferedFlowable().distinctUntilChanged()
        ) { categories: List<ContentCategoryEntry>,
            selectedCategoryOpt: Optional<ContentCategoryEntry>,
            selectedSubCategoryOpt: Optional<ContentCategoryEntry> ->
            val selectedCategoryEntry = selectedCategoryOpt.getOrNull()
            val selectedSubCategoryEntry = selectedSubCategoryOpt.getOrNull()

            // The when branches are checked in order, so a category that is both expanded and the
            // chosen child's parent is shown expanded. Example: categories A and B, with A
            // expanded and children A1 and A2, give the rows A, A1, A2, B.
            categories
                .flatMap { category ->
                    when {
                        // Expanded category: its own row followed by one row per child
                        category == selectedCategoryEntry -> listOf(
                            CategorySelectionItem(
                                category,
                                category.categoryName,
                                false,
                                false,
                                CategoryClickFunction(this)
                            )
                        ) + category.children.map { child ->
                            val label = if (selectedSubCategoryEntry != null && child.categorySeq == selectedSubCategoryEntry.categorySeq) {
                                // The bold label matches on categorySeq, while the third argument
                                // below uses full equality.
                                createBoldText(child.categoryName)
                            } else {
                                SpannableStringBuilder().apply {
                                    SpannableHelper.appendColored(
                                        this,
                                        appContext(),
                                        R.color.text_grey,
                                        child.categoryName
                                    )
                                }
                            }

                            // The fourth argument is false for these child rows and for the
                            // expanded row above, and true for every other row.
                            CategorySelectionItem(
                                child,
                                label,
                                child == selectedSubCategoryEntry,
                                false,
                                CategoryClickFunction(this)
                            )
                        }
                        // Collapsed parent of the selected sub category shows "<parent> > <child>"
                        selectedSubCategoryEntry != null && category.categorySeq == selectedSubCategoryEntry.parentCategorySeq -> {
                            // Finds the chosen child by sequence so the collapsed parent reads,
                            // for example, "Food > Bread".
                            val subcategoryName = category.children.find {
                                it.categorySeq == selectedSubCategoryEntry.categorySeq
                            }?.categoryName?.let { "> $it" }
                            val label = createBoldText("${category.categoryName} $subcategoryName")
                            listOf(
                                CategorySelectionItem(
                                    category,
                                    label,
                                    category == selectedSubCategoryEntry,
                                    true,
                                    CategoryClickFunction(this)
                                )
                            )
                        }
                        else -> {
                            // A plain collapsed row. It is bold and flagged only when the chosen
                            // sub category is itself this top-level entry.
                            listOf(
                                CategorySelectionItem(
                                    category,
                                    if (category == selectedSubCategoryEntry) {
                                        createBoldText(category.categoryName)
                                    } else {
                                        category.categoryName
                                    },
                                    category == selectedSubCategoryEntry,
                                    true,
                                    CategoryClickFunction(this)
                                )
                            )
                        }
                    }
                }
                .toList<CategorySelectionAdapter.Item>()
        }).toLiveData()

    /**
     * Notes the length before appending, appends the text in secondary grey, then spans bold over
     * exactly the appended range. A null string appends nothing, and the span then covers zero
     * characters.
     */
    fun createBoldText(s: String?): SpannableStringBuilder {
        return SpannableStringBuilder().apply {
            val span = StyleSpan(android.graphics.Typeface.BOLD)
            val index = this.length
            SpannableHelper.appendColored(
                this,
                appContext(),
                R.color.text_secondary_gray,
                s.orEmpty()
            )
            setSpan(span, index, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    // Position of the selected category in the list, emitted with a delay
    private val scrollPosition = (
            Flowable.combineLatest(
                getContentCategories.invokeUnitAsFlow(),
                selectedCategory.toBufferedFlowable().distinctUntilChanged(),
                selectedSubCategory.toBufferedFlowable().distinctUntilChanged()
            ) { categories: List<ContentCategoryEntry>,
                selectedCategory: Optional<ContentCategoryEntry>,
                selectedSubCategory: Optional<ContentCategoryEntry> ->
                val selectedCategoryEntry = selectedCategory.getOrNull()
                val selectedSubCategoryEntry = selectedSubCategory.getOrNull()

                // Counts top-level categories only. This still matches the row position, because
                // only the expanded entry spans several rows and it is the target itself. With
                // nothing expanded, it falls back to the chosen sub category if that is a
                // top-level entry with children. Example: for A, B, C with B expanded, the result
                // is 1.
                categories.indexOfFirst {
                    it == selectedCategoryEntry ||
                            (selectedCategoryEntry == null && it == selectedSubCategoryEntry && selectedSubCategoryEntry?.hasChildren == true)
                }
            }
        .filter {
            // -1 means no match, so nothing is posted. Each match arrives 500 ms later on RxJava's
            // computation scheduler.
            it > -1
        }
            .delay(500L, TimeUnit.MILLISECONDS)).toLiveData()

    init {
        // Load the categories, showing progress while the request runs
        val loadCompletable = loadContentCategories.invokeUnit()
            .doOnSubscribe { showLoading() }
            .doFinally {
            hideLoading()
        }
        // Success needs no action here; only an error is handled, by logging it and showing a
        // toast.
        val loadObserver = loadCompletable.subscribe({}, { logAndShowError(it) })
        // Like every subscription in init, this is tied to the view model through disposables.
        loadObserver.addTo(disposables)

        // Resolve the initially selected category
        val lookedUpCategory = getContentCategory.observeClassification(categorySeq).firstOrError().toFlowable()
        // hide() exposes the shared selection as a plain stream that cannot be cast back and
        // pushed into.
        val sharedSelection = sharedViewModel.selectedCategory.hide().toBufferedFlowable()
        // Whichever source emits first wins. firstOrError fails only if both sources complete
        // without emitting.
        val initialCategory = Flowable.merge(sharedSelection.map { it }, lookedUpCategory).firstOrError()
        val initialDisposable = initialCategory.subscribe(
            {
                // The initial choice is stored as the sub category, not as the expanded one; its
                // parent is expanded separately below.
                selectedSubCategory.accept(it)
            },
            {
                logAndShowError(it)
            }
        )
        initialDisposable.addTo(disposables)

        // Expand the parent of the initially selected category, if it has one
        val zipped = Single.zip(getContentCategories.invokeUnitAsFlow().firstOrError(), initialCategory) { c, s -> c to s }
        // Pairs the first category list with the initial choice. initialCategory is a Single, so
        // this zip subscribes to its sources again rather than reusing the value received above.
        // It then finds the top-level category whose sequence equals the choice's parent sequence.
        val parentCategory =
            zipped.map { (categories, selected) ->
                Optional.ofNullable(categories.firstOrNull { it.categorySeq == selected.getOrNull()?.parentCategorySeq })
            }
        .filter {
            // An empty choice, or a parent that is not in the list, gives an empty Optional.
            // filter turns the result into a Maybe that completes without emitting, so nothing is
            // expanded.
            it.isPresent
        }
        val parentObserver = parentCategory.subscribe(
            {
                // Expanding the parent puts the chosen child under it in bold and moves the scroll
                // target to the parent.
                selectedCategory.accept(it)
            },
            {
                logAndShowError(it)
            }
        )
        parentObserver.addTo(disposables)
    }

    override fun getLoading(): LiveData<*> = loading

    /**
     * Both items and scrollPosition come from toLiveData, so their streams run only while the
     * LiveData has active observers.
     */
    override fun getItems(): LiveData<*> = items

    override fun getScrollPosition(): LiveData<*> = scrollPosition

    private fun appContext(): Application = getApplication()

    /**
     * postValue lets the flag be set from whatever thread the load subscribes or finishes on.
     */
    private fun showLoading() = loading.postValue(true)

    private fun hideLoading() = loading.postValue(false)

    /**
     * Shared by the error paths of all start-up streams. It logs under a fixed tag and sends the
     * mapped message to the callback sink as a toast.
     */
    private fun logAndShowError(e: Throwable) {
        Timber.tag("CategorySelectionVM").e(e)
        brabeLia.showTopPrimaryToast(errorMessageConverter.toMessage(e))
    }
}

/**
 * The view model for one dialog: the dialog's nav param, the activity's toast sink and the shared
 * view model the pick is handed to.
 */
fun CategorySelectionFactory.create(
    param: show.grip.presentation.categoryselection.CategorySelectionDialogFragment.Param,
    toastViewModel: CallbackSink,
    sharedViewModel: CategorySelectionSharedViewModel
) = CategorySelectionViewModel(
    applicationProvider.get(), repositoryProvider.get(), useCaseProvider.get(), helperProvider.get(),
    trackerProvider.get(), toastViewModel, sharedViewModel, param.selectedCategorySeq
)
