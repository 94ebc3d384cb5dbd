package tus

/** Marks the method that follows the progress of the tus uploads to [path]. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class TusProgress(val path: String)
