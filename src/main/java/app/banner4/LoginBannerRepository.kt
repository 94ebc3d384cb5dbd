/*
 * Converts each received sign banner into a LoginCymeNixEntity, copying the id, scheme, image URL,
 * pixel size and both background colours, then pushes the whole list to the holder's events.
 */
package app.banner4

import app.banner2.SignBannerData
import app.datastore.RefreshFlowHolder
import show.grip.data.cache.entity.LoginCymeNixEntity

class LoginBannerRepository(val dao: RefreshFlowHolder) : ItemListListener<SignBannerData> {

    override fun onItemsReceived(banners: ArrayList<SignBannerData>) {
        val list = banners
        val dest = ArrayList<LoginCymeNixEntity>(list.size)
        for (item in list) {
            dest.add(LoginCymeNixEntity(item.id, item.scheme, item.imageUrl, item.widthPx, item.heightPx, item.firstBackgroundColor, item.secondBackgroundColor))
        }
        dao.events.tryEmit(dest)
    }
}
