// Stand-in for the Kakao SDK (com.kakao.sdk), which no registry here serves (see README): the
// Kakao user a sign-in reads (id and account), with only the fields the app reads.
package com.kakao.sdk.user.model

data class User(
    val id: Long? = null,
    val kakaoAccount: Account? = null,
)

data class Account(
    val profile: Profile? = null,
    val email: String? = null,
    val isEmailVerified: Boolean? = null,
    val birthyear: String? = null,
    val birthday: String? = null,
    val gender: Gender? = null,
    val phoneNumber: String? = null,
)

data class Profile(
    val nickname: String? = null,
    val profileImageUrl: String? = null,
    val isDefaultImage: Boolean? = null,
)

enum class Gender {
    FEMALE,
    MALE,
}
