// Stand-in for the Channel Talk chat SDK's Instagram lounge media (no registry serves the SDK): the
// channel's Instagram account and its recent post images.
package com.dordavel.channel.plugin.android.model.rest.media.instagram

import com.dordavel.channel.plugin.android.model.entity.LoungeMedia

class Instagram(val userName: String? = null, val imageUrls: List<String> = emptyList()) : LoungeMedia
