package app.category4

/** The category home's lives, product tags and themes, as the screen takes them. */
data class CategoryHomeDomain(
    val categoryList: List<CategoryLiveDomain>,
    val categoryProductTagList: List<CategoryProductTagDomain>,
    val categoryThemeList: List<CategoryThemeDomain>,
) {
    companion object {
        operator fun invoke(
            categoryList: List<CategoryLiveDomain>,
            categoryProductTagList: List<CategoryProductTagDomain>,
            categoryThemeList: List<CategoryThemeDomain>,
        ) = CategoryHomeDomain(categoryList, categoryProductTagList, categoryThemeList)
    }
}
