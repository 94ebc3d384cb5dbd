/*
 * Subclasses supply the source, display and clearing, and update clears first so that the new list
 * replaces the old one.
 */
package app.booster.dao

import io.reactivex.rxjava3.core.Flowable
import java.util.ArrayList

abstract class ProductListUpdater {
    abstract fun getProductsSource(): Flowable<*>

    abstract fun showProducts(arrayList: ArrayList<*>)

    abstract fun clearProducts()

    open fun update(boosterProducts: ArrayList<*>) {
        clearProducts()
        showProducts(boosterProducts)
    }
}
