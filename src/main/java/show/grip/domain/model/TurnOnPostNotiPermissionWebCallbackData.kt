/*
 * A single, parameterless web callback payload tagged with the TURN_ON_POST_NOTI_PERMISSION
 * method.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data object TurnOnPostNotiPermissionWebCallbackData : WebCallbackData(WebCallbackMethod.TURN_ON_POST_NOTI_PERMISSION)
