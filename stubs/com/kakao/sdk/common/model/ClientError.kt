// Stand-in for the Kakao SDK (com.kakao.sdk), which no registry here serves (see README): the
// error a Kakao call fails with on the device's side.
package com.kakao.sdk.common.model

class ClientError @JvmOverloads constructor(
    val reason: ClientErrorCause,
    val msg: String = reason.name,
) : RuntimeException(msg)

enum class ClientErrorCause {
    Cancelled,
    IllegalState,
    TokenNotFound,
    NotSupported,
    Unknown,
}
