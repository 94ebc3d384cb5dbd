package profile3

import app.profile.usecase.GetProfiles
import app.profile.usecase.UpdateProfileCover

/**
 * The profile cover's use cases, as the cover template screen takes them; each member is called
 * like a function (`profile.getCoverTemplates()`).
 */
class ProfileRepository(
    /** The cover templates the own profile can pick from. */
    val getCoverTemplates: GetProfiles,
    /** Sets the own profile's cover: an image path to upload, or a template's seq. */
    val updateProfileCover: UpdateProfileCover,
)
