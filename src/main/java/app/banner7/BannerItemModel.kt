package app.banner7

/**
 * Model of one banner page ([BannerItem.getModel]); a tap goes to the item's onBannerClicked with
 * its banner and position (SwitchingCallback kind 2).
 */
class BannerItemModel(val bannerItem: BannerItem)
