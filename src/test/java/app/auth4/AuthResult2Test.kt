/*
 * Checks sign-in result mapping in two steps: SuccessFactory.fromKakao turns the Kakao SDK token,
 * service terms and user into an app.auth4 success, and auth3.AuthResult2.Mapper turns app.auth4
 * results into auth3 results. The birth date is joined from year and day only when both are
 * usable, and agreed terms are kept by tag. A failure keeps the original exception as the cause of
 * the mapped error.
 */
package app.auth4

import auth3.AuthProviderType
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.model.Account
import com.kakao.sdk.user.model.Gender
import com.kakao.sdk.user.model.Profile
import com.kakao.sdk.user.model.ServiceTerms
import com.kakao.sdk.user.model.User
import com.kakao.sdk.user.model.UserServiceTerms
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class AuthResult2Test {

    /**
     * Builds a user with fixed id, profile and account fields; only the birth parts and the gender
     * vary between cases.
     */
    private fun kakaoUser(birthyear: String?, birthday: String?, gender: Gender?) = User(
        id = 42L,
        kakaoAccount = Account(
            profile = Profile(nickname = "grip", profileImageUrl = "https://img/p.png", isDefaultImage = false),
            email = "a@b.c",
            isEmailVerified = true,
            birthyear = birthyear,
            birthday = birthday,
            gender = gender,
            phoneNumber = "+82 10-0000-0000",
        ),
    )

    /**
     * One agreed and one refused term, so the result shows which are filtered out.
     */
    private val terms = UserServiceTerms(
        serviceTerms = listOf(ServiceTerms("service_policy_1", agreed = true), ServiceTerms("location_1", agreed = false)),
    )

    @Test
    fun kakaoSignInKeepsAgreedTermsAndJoinsBirthOnlyWhenBothPartsAreGiven() {
        val full = AuthResult2.Success.SuccessFactory.fromKakao(OAuthToken("token"), terms, kakaoUser("1990", "0101", Gender.FEMALE))
        // "1990" and "0101" are concatenated, year first, into "19900101".
        assertEquals("19900101", full.birth)
        // Only the agreed term's tag is kept; location_1 with agreed = false is dropped.
        assertEquals(listOf("service_policy_1"), full.velroTo)
        assertEquals(Gender2.FEMALE, full.gender)
        assertEquals("42", full.id)
        assertEquals("token", full.accessToken)
        assertEquals(false, full.isDefaultProfile)

        // A blank day makes birth null even though the year is present, and a null gender maps to
        // UNKNOWN.
        val noDay = AuthResult2.Success.SuccessFactory.fromKakao(OAuthToken("token"), terms, kakaoUser("1990", " ", null))
        assertNull(noDay.birth)
        assertEquals(Gender2.UNKNOWN, noDay.gender)
    }

    @Test
    fun screenResultCarriesProviderGenderAndTheFailureCause() {
        val success = auth3.AuthResult2.Mapper.fromData(
            AuthResult2.Success(type = AuthProvider.KAKAO, accessToken = "t", id = "1", profileUrl = "", email = null, name = "n", gender = Gender2.MALE),
        ) as auth3.AuthResult2.Success
        assertEquals(AuthProviderType.KAKAO, success.type)
        assertEquals(auth3.Gender2.MALE, success.gender)

        val cause = IllegalStateException("cancelled")
        val error = auth3.AuthResult2.Mapper.fromData(AuthResult2.Failure.from(AuthProvider.FACEBOOK, cause)) as auth3.AuthResult2.Error
        assertEquals(AuthProviderType.FACEBOOK, error.type)
        // The mapped error wraps the original exception as its cause and carries its message text
        // inside its own message.
        assertSame(cause, error.exception.cause)
        assertTrue(error.exception.message!!.contains("cancelled"))
    }
}
