package banner

import app.profile.FloatingBanner
import java.util.concurrent.ConcurrentHashMap

/**
 * In-memory store of the profile floating banners by profile user id: the banners last loaded, and
 * the banner types the user dismissed (kept apart, so a new load does not bring them back).
 */
class FloatingCymeNixDao {
    val banners: MutableMap<String, List<FloatingBanner>> = ConcurrentHashMap()

    val dismissed: MutableMap<String, Set<String>> = ConcurrentHashMap()
}
