// Stand-in for the Kakao SDK (com.kakao.sdk), which no registry here serves (see README): the
// result of a KakaoTalk share, the intent that opens KakaoTalk with the message.
package com.kakao.sdk.share.model

import android.content.Intent

class SharingResult(
    val intent: Intent,
    val warningMsg: Map<String, String> = emptyMap(),
    val argumentMsg: Map<String, String> = emptyMap(),
)
