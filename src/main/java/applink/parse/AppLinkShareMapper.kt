/*
 * Builds a QuickPlay destination for a shared content key, reading the share-origin and referrer
 * id query values from the uri. It also uses the same uri string as the page-log referrer.
 */
package applink.parse

import android.net.Uri
import co.dalleno.common.grip.logger.model.PageLogReferrer
import app.deeplink.BaseQueryParam
import app.navigation5.NavDestination
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ShareData

/** 공유받은 콘텐츠 플레이어로 바로 이동 (variant 0: 앱 링크, 그 외: 딥 링크) */
class AppLinkShareMapper(private val uri: Uri, private val variant: Int) : (ContentKeyWithCover) -> Any? {
    override fun invoke(p1: ContentKeyWithCover): Any {
        return NavDestination.QuickPlay(
            p1,
            when (variant) {
                // Only variant 0 logs as an app link, and every other value falls to the deep-link
                // referrer.
                0 -> PageLogReferrer.AppLink(uri.toString())
                else -> PageLogReferrer.DeepLink(uri.toString())
            },
            null,
            sharedFrom = BaseQueryParam.SharedFromParam.getIntValue(uri),
            referrerUniqueId = BaseQueryParam.ReferrerUniqueIdParam.resolve(uri),
            shareType = ShareData.ShareType.CONTENT,
        )
    }
}
