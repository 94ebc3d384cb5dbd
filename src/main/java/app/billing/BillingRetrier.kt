/*
 * Maps a failed BillingResult to a Priority and chooses between retrying and giving up. Each
 * responder calls handleBillingResult with its own attempt count and retry action. The retrier
 * keeps no state, so the count comes only from the caller.
 */
package app.billing

import app.priority.Priority
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult

/**
 * Google Play가 제공하는 Billing Failure 응답에 대한 로직을 정의 합니다.
 *
 * - 재시도 가능한 오류이고 retry 가 3 미만이면 onRetry 를 호출하고,
 * 그 외에는 변환된 오류를 onError 로 전달합니다.
 */
class BillingRetrier {
    fun handleBillingResult(
        result: BillingResult,
        retry: Int,
        onRetry: () -> Unit,
        onError: (Priority) -> Unit
    ) {
        // Response codes not listed here, including OK, fall to StandardPriority.Other.
        val responsePriority: Priority = when (result.responseCode) {
            BillingResponseCode.SERVICE_TIMEOUT -> Priority.ExtendedPriority.ExtendedValuePriority.ServiceTimeout
            BillingResponseCode.FEATURE_NOT_SUPPORTED -> Priority.CustomPriority.CustomPriorityFive.FeatureNotSupported
            BillingResponseCode.SERVICE_DISCONNECTED -> Priority.ExtendedPriority.MinusOnePriority
            BillingResponseCode.USER_CANCELED -> Priority.StandardPriority.UserCanceled
            BillingResponseCode.SERVICE_UNAVAILABLE -> Priority.ExtendedPriority.ExtendedValuePriority.ServiceUnavailable
            BillingResponseCode.BILLING_UNAVAILABLE -> Priority.CustomPriority.CustomPriorityFive.BillingUnavailable
            BillingResponseCode.ITEM_UNAVAILABLE -> Priority.CustomPriority.CustomPriorityFive.ItemUnavailable
            BillingResponseCode.DEVELOPER_ERROR -> Priority.StandardPriority.DeveloperError
            BillingResponseCode.ERROR -> Priority.ExtendedPriority.ExtendedValuePriority.Error
            BillingResponseCode.ITEM_ALREADY_OWNED -> Priority.ExtendedPriority.ExtendedValuePriority.ItemAlreadyOwned
            BillingResponseCode.ITEM_NOT_OWNED -> Priority.ExtendedPriority.ExtendedValuePriority.ItemNotOwned
            else -> Priority.StandardPriority.Other
        }

        // ExtendedValuePriority 만 재시도 가능한 오류로 취급합니다.
        when (3 > retry && responsePriority is Priority.ExtendedPriority.ExtendedValuePriority){
            // Retry is chosen only when retry is below 3 and the mapped Priority is an
            // ExtendedValuePriority. For example, SERVICE_TIMEOUT with retry 2 calls onRetry,
            // while the same code with retry 3 calls onError(ServiceTimeout).
            true -> onRetry()
            else -> onError(responsePriority)
        }
    }
}
