package cache

import app.profile.ProfileProductCategoryData
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * In-memory product categories of each profile by user id, one flow a user; null until loaded.
 */
class ProfileCategoryCache {
    val flows: MutableMap<String, MutableStateFlow<ProfileProductCategoryData?>> = HashMap()
}
