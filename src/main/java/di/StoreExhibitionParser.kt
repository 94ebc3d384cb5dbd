package di

import android.net.Uri
import app.deeplink.BaseQueryParam
import app.navigation5.NavDestination
import io.reactivex.rxjava3.core.Single

/** Deep link to one product exhibition (`exhibitionSeq`). */
class StoreExhibitionParser {
    fun parse(uri: Uri): Single<NavDestination> {
        val exhibitionSeq = BaseQueryParam.ExhibitionSeqParam.resolve(uri)?.toLongOrNull()
            ?: return Single.just(NavDestination.InvalidParameter(BaseQueryParam.ExhibitionSeqParam.key))
        return Single.just(NavDestination.ProductExhibition(exhibitionSeq))
    }
}
