// Stand-in for the Kakao SDK (com.kakao.sdk), which no registry here serves (see README): the SDK's
// entry point. It only keeps the app key it is given; nothing is sent to Kakao.
package com.kakao.sdk.common

import android.content.Context

object KakaoSdk {
    var appKey: String = ""
        private set

    fun init(context: Context, appKey: String) {
        this.appKey = appKey
    }
}
