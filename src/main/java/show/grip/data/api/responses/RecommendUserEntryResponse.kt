/*
 * Describes one recommended user entry: identity, profile image, live state, category, scheme and
 * seller grade. Only sellerGrade lacks a default, so every constructor needs it. The secondary
 * constructors let callers pass a leading run of fields by position and fill the rest with empty
 * strings and false, the same values the primary defaults use. None of these constructors sets a
 * nullable field to null.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import show.grip.domain.model.SellerGradeType

@Keep
data class RecommendUserEntryResponse(
    val userId: String = "",
    val userTag: String = "",
    val userName: String = "",
    val profileUrl: String? = "",
    val live: Boolean = false,
    val categoryName: String? = "",
    val scheme: String? = "",
    val sellerGrade: SellerGradeType,
){
    constructor(
        userId: String,
        userTag: String,
        userName: String,
        profileUrl: String?,
        sellerGrade: SellerGradeType
    ) : this(
        userId,
        userTag,
        userName,
        profileUrl,
        false,
        "",
        "",
        sellerGrade
    )
    /**
     * Sets live and category but leaves scheme empty; for example (id, tag, name, url, true,
     * "Food", grade) gives scheme "".
     */
    constructor(
        userId: String,
        userTag: String,
        userName: String,
        profileUrl: String?,
        live: Boolean,
        categoryName: String?,
        sellerGrade: SellerGradeType
    ) : this(
         userId,
        userTag,
        userName,
        profileUrl,
        live,
        categoryName,
        "",
        sellerGrade
    )
    /**
     * Unlike the one above, this skips categoryName, so both it and scheme become empty.
     */
    constructor(
        userId: String,
        userTag: String,
        userName: String,
        profileUrl: String?,
        live: Boolean,
        sellerGrade: SellerGradeType
    ) : this(
        userId,
        userTag,
        userName,
        profileUrl,
        live,
        "",
        "",
        sellerGrade
    )
    constructor(
        userId: String,
        userTag: String,
        userName: String,
        sellerGrade: SellerGradeType
    ) : this(
        userId,
        userTag,
        userName,
        "",
        false,
        "",
        "",
        sellerGrade
    )
    constructor(
        userId: String,
        userTag: String,
        sellerGrade: SellerGradeType
    ) : this(
        userId,
        userTag,
        "",
        "",
        false,
        "",
        "",
        sellerGrade
    )
    constructor(
        userId: String,
        sellerGrade: SellerGradeType
    ) : this(
        userId,
        "",
        "",
        "",
        false,
        "",
        "",
        sellerGrade
    )

    /**
     * With only a grade, the ids and name are empty and live is false.
     */
    constructor(
        sellerGrade: SellerGradeType
    ) : this(
        "",
        "",
        "",
        "",
        false,
        "",
        "",
        sellerGrade
    )
}
