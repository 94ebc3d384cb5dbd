/*
 * Creates the user contents view model when called with a lifecycle handle as its first argument;
 * the second argument is ignored. It reads the fragment's factory and three sibling view models,
 * rebuilds the navigation args from the fragment's Bundle through a reflected fromBundle, and
 * passes all of it with the userId to the factory.
 */
package usercontents

import android.os.Bundle
import androidx.lifecycle.LifecycleHandle
import navargs.FromBundleMethods
import show.grip.presentation.contents.user.UserContentsFragment
import show.grip.presentation.contents.user.UserContentsFragmentArgumentProducer

class UserContentsViewModelProvider(
    private val fragment: UserContentsFragment
) : (Any?, Any?) -> Any? {

    override fun invoke(
        arg1: Any?,
        arg2: Any?
    ): Any? {
        val lifecycleHandle = arg1 as LifecycleHandle
        val argsClass = UserContentsFragmentArgs::class
        val argumentProducer: () -> Bundle = UserContentsFragmentArgumentProducer(fragment)
        val viewModelFactory = fragment.userContentsViewModelFactory
        val contentActionViewModel = fragment.contentActionViewModel.value
        val toastViewModel = fragment.toastViewModel.value
        val contentsUserViewModel = fragment.contentsUserViewModel.value
        val bundle = argumentProducer()
        // The args class's fromBundle method is looked up once and then reused from the cache
        val methodCache = FromBundleMethods.methodCache
        val method = methodCache[argsClass]
            ?: argsClass.java.getMethod("fromBundle", *FromBundleMethods.fromBundleSignature)
                .also { methodCache[argsClass] = it }
        // fromBundle is static through @JvmStatic, so null is the receiver; a missing or null
        // userId surfaces as an InvocationTargetException wrapping IllegalArgumentException.
        val args = method.invoke(null, bundle) as UserContentsFragmentArgs

        return viewModelFactory.create(
            contentActionViewModel,
            toastViewModel,
            contentsUserViewModel,
            lifecycleHandle,
            args.userId
        )
    }
}
