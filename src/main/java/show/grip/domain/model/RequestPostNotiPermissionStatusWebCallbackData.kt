/*
 * Singleton callback payload tagged with the REQUEST_POST_NOTI_PERMISSION_STATUS method, carrying
 * no fields of its own.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data object RequestPostNotiPermissionStatusWebCallbackData :
    WebCallbackData(WebCallbackMethod.REQUEST_POST_NOTI_PERMISSION_STATUS)
