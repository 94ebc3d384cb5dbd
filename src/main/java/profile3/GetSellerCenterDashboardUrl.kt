package profile3

import app.debug.UrlProvider

/** Where the seller center's pages are served; the profile opens its dashboard from there. */
class GetSellerCenterDashboardUrl(val repository: UrlProvider)
