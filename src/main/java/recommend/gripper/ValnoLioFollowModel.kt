/*
 * Pairs view and user ids, a user name and an index with an AnalyticsEvent.
 */
package recommend.gripper

import analytics.AnalyticsEvent

internal data class ValnoLioFollowModel(
    val viewId: String,
    val userId: String,
    val userName: String,
    val index: Int,
    val parameter: AnalyticsEvent,
)
