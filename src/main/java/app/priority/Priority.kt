package app.priority

import com.android.billingclient.api.BillingClient.BillingResponseCode

/**
 * A Google Play billing failure, grouped by how the billing code handles it; value is its
 * BillingResponseCode, null only for Other (a code that is not listed). Only the
 * ExtendedValuePriority failures are retried.
 */
sealed class Priority {
    abstract val value: Int?

    /**
     * Failures that are reported at once: user cancelled (1), developer error (5) and any other
     * code (no value).
     */
    sealed class StandardPriority(override val value: Int?) : Priority() {
        object UserCanceled : StandardPriority(BillingResponseCode.USER_CANCELED)

        object DeveloperError : StandardPriority(BillingResponseCode.DEVELOPER_ERROR)

        object Other : StandardPriority(null)
    }

    sealed class CustomPriority : Priority() {
        /**
         * Failures of the store or the item: feature not supported (-2), billing unavailable (3),
         * item unavailable (4).
         */
        sealed class CustomPriorityFive(override val value: Int) : CustomPriority() {
            object FeatureNotSupported : CustomPriorityFive(BillingResponseCode.FEATURE_NOT_SUPPORTED)

            object BillingUnavailable : CustomPriorityFive(BillingResponseCode.BILLING_UNAVAILABLE)

            object ItemUnavailable : CustomPriorityFive(BillingResponseCode.ITEM_UNAVAILABLE)
        }
    }

    sealed class ExtendedPriority : Priority() {
        /**
         * The retriable failures: service timeout (-3), service unavailable (2), error (6), item
         * already owned (7) and item not owned (8).
         */
        sealed class ExtendedValuePriority(override val value: Int) : ExtendedPriority() {
            object ServiceTimeout : ExtendedValuePriority(BillingResponseCode.SERVICE_TIMEOUT)

            object ServiceUnavailable : ExtendedValuePriority(BillingResponseCode.SERVICE_UNAVAILABLE)

            object Error : ExtendedValuePriority(BillingResponseCode.ERROR)

            object ItemAlreadyOwned : ExtendedValuePriority(BillingResponseCode.ITEM_ALREADY_OWNED)

            object ItemNotOwned : ExtendedValuePriority(BillingResponseCode.ITEM_NOT_OWNED)
        }

        /**
         * The service disconnected (-1), also reported for a failed setup; it is not retried.
         */
        object MinusOnePriority : ExtendedPriority() {
            override val value: Int = BillingResponseCode.SERVICE_DISCONNECTED
        }
    }
}
