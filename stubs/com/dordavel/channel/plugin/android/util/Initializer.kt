// Stand-in for the Channel Talk chat SDK's marker of a view's init method (no registry serves the
// SDK): it only marks, nothing reads it.
package com.dordavel.channel.plugin.android.util

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION)
annotation class Initializer
