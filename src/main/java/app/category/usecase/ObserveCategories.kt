/*
 * Turns a flow of CategoryHomeData into a flow of CategoryHomeDomain. Collecting ObserveCategories
 * collects the upstream flow through a private emitter. For each upstream value, the emitter maps
 * the categories, product tags and themes to domain lists. It then emits one combined object
 * downstream. Nothing is buffered or reordered, and mapping runs in the collecting coroutine.
 */
package app.category.usecase

import app.category.CategoryHomeData
import app.category4.CategoryHomeDomain
import app.category4.CategoryLiveDomain
import app.category4.CategoryProductTagDomain
import app.category4.CategoryProductTagDomainChildren
import app.category4.CategoryThemeDomain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveCategories(
    private val upstream: Flow<CategoryHomeData>
) : Flow<CategoryHomeDomain> {

    /**
     * Nothing runs until collect is called, and each call starts a separate collection of
     * upstream, so two collectors map independently.
     */
    override suspend fun collect(collector: FlowCollector<CategoryHomeDomain>) {
        upstream.collect(
            ObserveCategoriesEmitter(
                collector,
            )
        )
    }

    /**
     * Sits between upstream and the caller's collector, so every upstream emission passes through
     * its emit before reaching downstream.
     */
    private class ObserveCategoriesEmitter(
        private val downstream: FlowCollector<CategoryHomeDomain>
    ) : FlowCollector<CategoryHomeData> {

        /**
         * The companion of CategoryHomeDomain, whose invoke builds the combined domain object from
         * the three mapped lists.
         */
        private val categoryMapper: CategoryHomeDomain.Companion = CategoryHomeDomain

        /**
         * Each list maps one element to one element in the same order, and an empty list stays
         * empty. Because downstream.emit suspends until the collector returns, upstream cannot run
         * ahead of the consumer.
         */
        override suspend fun emit(value: CategoryHomeData) {
            val categoryLiveDomains = value.categories
                .map {
                    CategoryLiveDomain(
                        categorySeq = it.categorySeq,
                        categoryName = it.categoryName,
                        isLive = it.live
                    )
                }

            // The live flag is carried over as isLive. A null children stays null rather than
            // becoming an empty children object.
            val productTagDomains = value.productTags
                .map {
                    CategoryProductTagDomain(
                        aniconPath = it.aniconPath,
                        categoryProductTagDomainChildren = it.children?.let { categoryProductTagDomainChildren ->
                            CategoryProductTagDomainChildren(
                                selected = categoryProductTagDomainChildren.selected,
                                strong = categoryProductTagDomainChildren.strong,
                                tagName = categoryProductTagDomainChildren.tagName,
                                tagSeq = categoryProductTagDomainChildren.tagSeq
                            )
                        },
                        iconOffPath = it.iconOffPath,
                        iconOnPath = it.iconOnPath,
                        iconPath = it.iconPath,
                        imageHeight = it.imageHeight,
                        imagePath = it.imagePath,
                        imageWidth = it.imageWidth,
                        isLive = it.live,
                        parentTagSeq = it.parentTagSeq,
                        scheme = it.scheme,
                        selected = it.selected,
                        strong = it.strong,
                        tagName = it.tagName,
                        tagSeq = it.tagSeq
                    )
                }

            val categoryThemeDomains = value.themes
                .map {
                    CategoryThemeDomain(
                        sequence = it.sequence,
                        backgroundImageUrl = it.backgroundImageUrl
                    )
                }

            // Exactly one domain object is emitted per upstream value, even when all three lists
            // are empty.
            downstream.emit(
                categoryMapper.invoke(
                    categoryList = categoryLiveDomains,
                    categoryProductTagList = productTagDomains,
                    categoryThemeList = categoryThemeDomains
                )
            )
        }


    }
}
