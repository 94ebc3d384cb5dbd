package app.toast5

/**
 * Keeps the toast fragment's binding getter itself; nothing here caches what it returns.
 */
class ToastBindingHolder<B>(val bindingProvider: () -> B)
