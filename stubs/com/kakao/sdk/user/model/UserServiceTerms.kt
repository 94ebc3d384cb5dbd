// Stand-in for the Kakao SDK (com.kakao.sdk), which no registry here serves (see README): the
// service terms a Kakao user agreed to, by tag.
package com.kakao.sdk.user.model

data class UserServiceTerms(
    val id: Long? = null,
    val serviceTerms: List<ServiceTerms>? = null,
)

data class ServiceTerms(
    val tag: String,
    val agreed: Boolean,
)
