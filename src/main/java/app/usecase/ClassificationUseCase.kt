package app.usecase

import app.data.TimelineApi
import app.model7.ContentCategoryEntry
import io.reactivex.rxjava3.core.Flowable
import java.util.Optional

/**
 * The stored content categories (top-level entries with their children), as the category selection
 * screen lists them, and the lookup of one category by its seq among them.
 */
class ClassificationUseCase(private val classificationRepository: TimelineApi) :
    ObservableUseCase<Unit, List<ContentCategoryEntry>> {

    @Suppress("UNCHECKED_CAST")
    override fun execute(param: Unit): Flowable<List<ContentCategoryEntry>> =
        classificationRepository.fetchTimelineNow().map { it as List<ContentCategoryEntry> }

    /** The category with [categorySeq] (top-level or child), empty when the seq is null or not stored. */
    fun observeClassification(categorySeq: Long?): Flowable<Optional<ContentCategoryEntry>> =
        execute(Unit).map { categories ->
            Optional.ofNullable(
                categories.flatMap { listOf(it) + it.children }.firstOrNull { it.categorySeq == categorySeq }
            )
        }
}
