package app.image

import com.bumptech.glide.request.RequestOptions

/**
 * The app's Glide request options: GripGlideModule sets them as Glide's defaults, and loads made
 * outside those defaults apply them. Glide takes the timeout in milliseconds, so 30 * 1000 = 30000 ms,
 * which is 30 seconds.
 */
fun defaultRequestOptions(): RequestOptions = RequestOptions().timeout(30 * 1000)
