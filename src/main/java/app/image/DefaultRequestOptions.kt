package app.image

import com.bumptech.glide.request.RequestOptions

/**
 * Request options for loads made outside the app's Glide defaults: the same 30-second timeout that
 * GripGlideModule sets.
 */
fun defaultRequestOptions(): RequestOptions = RequestOptions().timeout(30 * 1000)
