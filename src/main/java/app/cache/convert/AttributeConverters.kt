/*
 * Converts stored column values to model types and back: integer codes become enum-like types
 * through each type's own code lookup, and JSON text becomes entity attributes or lists through
 * the shared GripGson.gson instance. The functions keep no state and are @JvmStatic, so Java
 * callers reach them as static methods. A null input mostly gives null, but the display product,
 * preview content, preview shorts and product category parsers give an empty list instead.
 */
package app.cache.convert

import app.json.GripGson
import app.model7.CommentType
import co.dalleno.common.type.UserType
import show.grip.data.database.TipIconAttribute
import show.grip.data.database.entities.DisplayProductAttribute
import show.grip.data.database.entities.DisplayShortsAttribute
import show.grip.data.database.entities.LabelAttribute
import show.grip.data.database.entities.LocationAttribute
import show.grip.data.database.entities.PreviewContentAttribute
import show.grip.data.database.entities.PreviewShortsAttribute
import show.grip.data.database.entities.ProductCategoryAttribute
import show.grip.data.database.entities.PromotionImageAttribute
import show.grip.data.database.entities.RecentStoryAttribute
import show.grip.data.database.entities.ReviewContentAttribute
import show.grip.data.database.entities.SellerReviewAttribute
import show.grip.data.database.entities.ServiceQualityAttribute
import show.grip.data.database.entities.ServiceQualityInfoAttribute
import show.grip.data.database.entities.ThemeAttribute
import show.grip.domain.model.ContentType
import show.grip.domain.model.DiscoverRankingType
import show.grip.domain.model.EventType
import show.grip.domain.model.NoticeInformation
import show.grip.domain.model.RecommendUserDisplayType
import show.grip.domain.model.ResourceState
import show.grip.domain.model.SellerGradeType
import show.grip.domain.model.ViewType

/**
 * 코드 값과 타입 사이의 변환 및 엔티티 Attribute 의 JSON 직렬화 헬퍼.
 */
object AttributeConverters {
    @JvmStatic
    fun parseTipIcons(json: String?): List<TipIconAttribute>? {
        // A null column gives null, not an empty list, and Gson is not called.
        json ?: return null
        // Gson reads the JSON into a typed array because an Array class token keeps its element
        // type, which a plain List class token would lose.
        val array = GripGson.gson.fromJson(json, Array<TipIconAttribute>::class.java)
        return array.toList()
    }

    @JvmStatic
    fun toUserType(code: Int?): UserType? =
        code?.let { UserType.fromCode(it) }

    @JvmStatic
    fun userTypeToCode(type: UserType?): Int? =
        type?.code

    @JvmStatic
    fun toViewType(viewType: Int): ViewType = ViewType.fromCode(viewType)

    @JvmStatic
    fun toCommentType(type: Int): CommentType = CommentType.values().find { it.code == type } ?: CommentType.CONTENT

    @JvmStatic
    fun commentTypeToCode(type: CommentType): Int = type.code

    @JvmStatic
    fun toContentType(value: Int?): ContentType? = value?.let { ContentType.fromCode(it) }

    @JvmStatic
    fun parseDisplayProducts(json: String?): List<DisplayProductAttribute> {
        // Unlike the tip icon and notice parsers, a null column gives an empty list here, so
        // callers need no null check.
        json ?: return emptyList()
        val array = GripGson.gson.fromJson(json, Array<DisplayProductAttribute>::class.java)
        return array.toList()
    }

    @JvmStatic
    fun parseDisplayShorts(json: String?): DisplayShortsAttribute? {
        json ?: return null
        return GripGson.gson.fromJson(json, DisplayShortsAttribute::class.java)
    }

    @JvmStatic
    fun toEventType(type: Int?): EventType? = type?.let { EventType.fromCode(it) }

    @JvmStatic
    fun parseLabel(json: String?): LabelAttribute? {
        json ?: return null
        return GripGson.gson.fromJson(json, LabelAttribute::class.java)
    }

    @JvmStatic
    fun imageAttributeFromJson(json: String?): PromotionImageAttribute? {
        json ?: return null
        return GripGson.gson.fromJson(json, PromotionImageAttribute::class.java)
    }

    @JvmStatic
    fun toDiscoverRankingType(value: Int?): DiscoverRankingType? = value?.let { DiscoverRankingType.fromCode(it) }

    /**
     * This type is resolved with findByCode, not with fromCode as most code types here are.
     */
    @JvmStatic
    fun toRecommendUserDisplayType(value: Int?): RecommendUserDisplayType? = value?.let { RecommendUserDisplayType.findByCode(it) }

    @JvmStatic
    fun parseLocation(json: String?): LocationAttribute? {
        json ?: return null
        return GripGson.gson.fromJson(json, LocationAttribute::class.java)
    }

    /**
     * Inverse of parseLocation: a LocationAttribute written here can be read back by it through
     * the same Gson instance, and null stays null.
     */
    @JvmStatic
    fun locationToJson(location: LocationAttribute?): String? =
        location?.let { GripGson.gson.toJson(it) }

    @JvmStatic
    fun parseNoticeInformations(json: String?): List<NoticeInformation>? {
        // Notice informations follow the tip icon convention, so a null column gives null, not an
        // empty list.
        json ?: return null
        val array = GripGson.gson.fromJson(json, Array<NoticeInformation>::class.java)
        return array.toList()
    }

    /**
     * Writes any list as a JSON array, e.g. listOf(1L, 2L) becomes [1,2], which parseLongs reads
     * back.
     */
    @JvmStatic
    fun serializeList(items: List<Any>?): String? =
        items?.let { GripGson.gson.toJson(it) }

    @JvmStatic
    fun parsePreviewContents(json: String?): List<PreviewContentAttribute> {
        // A null column gives an empty list, matching parseDisplayProducts.
        json ?: return emptyList()
        val array = GripGson.gson.fromJson(json, Array<PreviewContentAttribute>::class.java)
        return array.toList()
    }

    @JvmStatic
    fun parsePreviewShorts(json: String?): List<PreviewShortsAttribute> {
        json ?: return emptyList()
        val array = GripGson.gson.fromJson(json, Array<PreviewShortsAttribute>::class.java)
        // The empty-list fallback also covers a null array, for example when the JSON text is
        // the literal null.
        return array?.toList() ?: emptyList()
    }

    @JvmStatic
    fun parseProductCategories(json: String?): List<ProductCategoryAttribute> {
        json ?: return emptyList()
        val array = GripGson.gson.fromJson(json, Array<ProductCategoryAttribute>::class.java)
        return array.toList()
    }

    @JvmStatic
    fun parseRecentStory(json: String?): RecentStoryAttribute? {
        json ?: return null
        return GripGson.gson.fromJson(json, RecentStoryAttribute::class.java)
    }

    @JvmStatic
    fun toResourceState(value: Int?): ResourceState? = value?.let { ResourceState.fromCode(it) }

    /**
     * Resolved with findByCode, like toRecommendUserDisplayType, and sellerGradeTypeToCode writes
     * the code it reads.
     */
    @JvmStatic
    fun toSellerGradeType(value: Int?): SellerGradeType? = value?.let { SellerGradeType.findByCode(it) }

    @JvmStatic
    fun sellerGradeTypeToCode(type: SellerGradeType?): Int? = type?.code

    @JvmStatic
    fun parseSellerReview(json: String?): SellerReviewAttribute? {
        json ?: return null
        return GripGson.gson.fromJson(json, SellerReviewAttribute::class.java)
    }

    /**
     * Reads the ServiceQualityAttribute shape, while new callers go through
     * parseServiceQualityInfo, which reads ServiceQualityInfoAttribute.
     */
    @JvmStatic
    @Deprecated(message = "Use parseServiceQualityInfo instead")
    fun parseServiceQuality(json: String?): ServiceQualityAttribute? {
        json ?: return null
        return GripGson.gson.fromJson(json, ServiceQualityAttribute::class.java)
    }

    @JvmStatic
    fun parseServiceQualityInfo(json: String?): ServiceQualityInfoAttribute? {
        json ?: return null
        return GripGson.gson.fromJson(json, ServiceQualityInfoAttribute::class.java)
    }

    /**
     * List 를 JSON 문자열로 직렬화한다.
     */
    @JvmStatic
    fun serializeItems(items: List<Any>?): String? =
        items?.let { GripGson.gson.toJson(it) }

    /**
     * Gson fills boxed Long elements from JSON numbers, e.g. [3,7] gives listOf(3L, 7L), and a
     * null column gives null.
     */
    @JvmStatic
    fun parseLongs(json: String?): List<Long>? {
        json ?: return null
        val array = GripGson.gson.fromJson(json, Array<Long>::class.java)
        return array.toList()
    }

    @JvmStatic
    fun parseReviewContents(json: String?): List<ReviewContentAttribute>? {
        json ?: return null
        val array = GripGson.gson.fromJson(json, Array<ReviewContentAttribute>::class.java)
        return array.toList()
    }

    /**
     * Same pattern for text: ["a","b"] gives listOf("a", "b"), and a null column gives null.
     */
    @JvmStatic
    fun parseStrings(json: String?): List<String>? {
        json ?: return null
        val array = GripGson.gson.fromJson(json, Array<String>::class.java)
        return array.toList()
    }

    @JvmStatic
    fun parseThemeAttribute(json: String?): ThemeAttribute? {
        json ?: return null
        return GripGson.gson.fromJson(json, ThemeAttribute::class.java)
    }
}
