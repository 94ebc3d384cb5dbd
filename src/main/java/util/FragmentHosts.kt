package util

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** The fragment manager that hosts this fragment (where its dialogs and results go). */
fun Fragment.hostFragmentManager(): FragmentManager = parentFragmentManager

fun Fragment.findComponentActivity(): ComponentActivity? = activity

/** Observes until the first value, then stops. */
fun <T> LiveData<T>.observeOnce(owner: LifecycleOwner, observer: Observer<in T>) {
    observe(owner, object : Observer<T> {
        override fun onChanged(value: T) {
            removeObserver(this)
            observer.onChanged(value)
        }
    })
}
