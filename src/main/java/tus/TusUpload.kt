package tus

/** Marks a tus upload method of an upload API: the content is sent to [path] on the image server. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class TusUpload(val path: String)
