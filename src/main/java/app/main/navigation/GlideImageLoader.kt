/*
 * Loads an image URL with Glide at its original size, optionally through a DensityTransformation
 * built from the radius, and exposes the loaded Drawable as an Observable.
 */
package app.main.navigation

import android.content.Context
import android.graphics.drawable.Drawable
import app.image.transform.DensityTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

object GlideImageLoader {

    fun loadImage(context: Context, url: String, radius: Int?): Observable<Drawable> {
        var request = Glide.with(context).load(url)
        radius?.let {
            request = request.transform(DensityTransformation(it))
        }
        // The request starts here, when loadImage is called; subscribeOn(io) only moves the
        // blocking wait on the future off the subscribing thread.
        val futureTask = request.submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        return Observable.fromFuture(futureTask)
            .subscribeOn(Schedulers.io())
    }
}
