// Stand-in for the Kakao SDK's message templates (com.kakao.sdk:v2-template), which no registry here
// serves: the template types the app builds, holding only what it sets. Nothing is sent to Kakao.
package com.kakao.sdk.template.model

/** A KakaoTalk message template; the app builds feed templates. */
interface DefaultTemplate
