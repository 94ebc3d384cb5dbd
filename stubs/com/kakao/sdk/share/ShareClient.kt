// Stand-in for the Kakao SDK (com.kakao.sdk), which no registry here serves (see README): KakaoTalk
// sharing. No KakaoTalk app or Kakao server is here, so every share answers a ClientError
// (NotSupported) and no result.
package com.kakao.sdk.share

import android.content.Context
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause
import com.kakao.sdk.share.model.SharingResult
import com.kakao.sdk.template.model.DefaultTemplate

class ShareClient private constructor() {

    fun shareDefault(
        context: Context,
        defaultTemplate: DefaultTemplate,
        serverCallbackArgs: Map<String, String>? = null,
        callback: (sharingResult: SharingResult?, error: Throwable?) -> Unit,
    ) {
        callback(null, ClientError(ClientErrorCause.NotSupported, "KakaoTalk not installed"))
    }

    companion object {
        val instance: ShareClient by lazy { ShareClient() }
    }
}
