/*
 * Keeps a local copy of the category home data in step with the remote API and exposes it as a
 * stream. updateCategories fetches once and maps the response's lives, product tags and themes
 * into entity types. It then hands each list to its own DAO's replaceAll, in that order.
 * observeCategories reads the three DAO streams back and maps the entities into the data types
 * that callers receive. The two methods share no state except through the DAOs: one writes to them
 * and the other reads from them.
 */
package app.category2

import api.CategoryHomeApi
import app.category.CategoryHomeData
import app.category.CategoryLiveData
import app.category.CategoryProductTagData
import app.category.CategoryProductTagDataChildren
import app.category.CategoryThemeData
import category.room.CategoryLiveDao
import category.room.CategoryProductTagDao
import category.room.CategoryThemeDao
import co.dalleno.category.home.data.source.local.model.CategoryLiveEntity
import co.dalleno.category.home.data.source.local.model.CategoryProductTagEntity
import co.dalleno.category.home.data.source.local.model.CategoryProductTagEntityChildren
import co.dalleno.category.home.data.source.local.model.CategoryThemeEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class CategoryHomeRepositoryImpl(
    private val categoryHomeApi: CategoryHomeApi,
    private val categoryLiveDao: CategoryLiveDao,
    private val categoryProductTagDao: CategoryProductTagDao,
    private val categoryThemeDao:CategoryThemeDao,
) : CategoryHomeRepository {
    /**
     * The fetch runs first, so if fetchCategories throws, nothing is written. The three writes are
     * separate calls, so a failure in a later one leaves the earlier tables already replaced.
     */
    override suspend fun updateCategories() {
        val fetchResponse = categoryHomeApi.fetchCategories()

        // Fields are renamed on the way in: categorySeq becomes sequence and live becomes isLive.
        // observeCategories reads them back under these entity names.
        val livesEntityList = fetchResponse.lives.map {
            CategoryLiveEntity(
                sequence = it.categorySeq,
                name = it.categoryName,
                isLive = it.live
            )
        }

        categoryLiveDao.replaceAll(livesEntityList)

        val productTagList = fetchResponse.productTags
            .map {
                CategoryProductTagEntity(
                    aniconPath = it.aniconPath,
                    children = it.children?.let { children ->
                        CategoryProductTagEntityChildren(
                            children.selected,
                            children.strong,
                            children.tagName,
                            children.tagSeq
                        )
                    },
                    iconOffPath = it.iconOffPath,
                    iconOnPath = it.iconOnPath,
                    iconPath = it.iconPath,
                    imageHeight = it.imageHeight,
                    imagePath = it.imagePath,
                    imageWidth = it.imageWidth,
                    live = it.live,
                    parentTagSeq = it.parentTagSeq,
                    scheme = it.scheme,
                    selected = it.selected,
                    strong = it.strong,
                    tagName = it.tagName,
                    tagSeq = it.tagSeq
                )
            }

        categoryProductTagDao.replaceAll(productTagList)

        val themeList = fetchResponse.themes
            .map {
                // Only each theme's tagSeq and imageUrl are kept, stored as sequence and
                // backgroundImageUrl.
                CategoryThemeEntity(sequence = it.tagSeq, backgroundImageUrl = it.imageUrl)
            }

        categoryThemeDao.replaceAll(themeList)
    }

    override fun observeCategories(): Flow<CategoryHomeData> {
        // combine emits nothing until each of the three DAO flows has emitted once. After that,
        // whenever any one of them emits, it rebuilds the whole CategoryHomeData from the latest
        // value of every flow.
        return combine(
            categoryLiveDao.observeAll(),
            categoryProductTagDao.observeAll(),
            categoryThemeDao.observeAll()
        ) { liveData, productTagData, themeData ->
            CategoryHomeData(
                categories=liveData.map {
                    CategoryLiveData(it.sequence,it.name,it.isLive)
                },
                productTags=productTagData
                    .map {
                        CategoryProductTagData(
                            aniconPath = it.aniconPath,
                            children = it.children?.let {
                                CategoryProductTagDataChildren(
                                    it.selected,it.strong,it.tagName,it.tagSeq
                                )
                            },
                            iconOffPath = it.iconOffPath,
                            iconOnPath = it.iconOnPath,
                            iconPath = it.iconPath,
                            imageHeight = it.imageHeight,
                            imagePath = it.imagePath,
                            imageWidth = it.imageWidth,
                            live = it.live,
                            parentTagSeq = it.parentTagSeq,
                            scheme = it.scheme,
                            selected = it.selected,
                            strong = it.strong,
                            tagName = it.tagName,
                            tagSeq = it.tagSeq
                        )
                    },
                themes = themeData.map {
                    CategoryThemeData(it.sequence, it.backgroundImageUrl)
                }
            )
        }
    }
}
