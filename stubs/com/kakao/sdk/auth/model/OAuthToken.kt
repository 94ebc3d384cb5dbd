// Stand-in for the Kakao SDK (com.kakao.sdk), which no registry here serves (see README): the
// token a Kakao sign-in answers. No Kakao server is reachable, so no sign-in ever yields one.
package com.kakao.sdk.auth.model

data class OAuthToken(
    val accessToken: String,
)
