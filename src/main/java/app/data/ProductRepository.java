/*
 * Declares product operations in two styles. Most methods return RxJava Flowable, Single, Maybe or
 * Completable. Five take a kotlin Continuation and return Object, the shape of a Kotlin suspend
 * function. Several pair a long id with a ProductSortType, and two of those also take a refresh
 * flag.
 */
package app.data;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.model7.ProductEntry;
import app.model7.RecommendedProductInfo;
import app.model7.RecommendedProductTags;

import org.jetbrains.annotations.NotNull;


import show.grip.domain.model.ProductSortType;

public interface ProductRepository {

    @NotNull Flowable<Object> fetchProductCategory();

    @NotNull Flowable<Object> fetchProductStock(@NotNull String id);

    @NotNull Flowable<Object> observeProductSorted(long id, @NotNull ProductSortType sortType);

    @NotNull Flowable<List<ProductEntry>> fetchProductBrand(@NotNull String id);

    /**
     * Called from Kotlin as a suspending function. A Java caller passes a Continuation that
     * receives the outcome, and gets back either the result or the coroutine suspension marker.
     * Here the result type is Unit.
     */
    Object fetchProductOption(@NotNull String id, @NotNull Continuation<? super Unit> continuation);

    Object fetchProductReview(@NotNull String id, @NotNull Continuation<? super RecommendedProductInfo> continuation);

    @NotNull Flowable<Object> observeProductRating(long id);

    @NotNull Completable observeProductStock(boolean refresh);

    @NotNull Completable updateProductTag(long id, @NotNull String value);

    @NotNull Completable createProductOrder(@NotNull String a, @NotNull String b, String c, @NotNull String d, int e, long f, List<String> g);

    @NotNull Completable observeProductSale(@NotNull String id, boolean refresh);

    @NotNull Completable updateProductName(long id, @NotNull String value);

    @NotNull Completable observeProductEnabled(boolean refresh);

    @NotNull Flowable<Object> fetchProductPage(long id, @NotNull ProductSortType sortType);

    /**
     * Maybe can complete without emitting, so callers must handle the empty case as well as an
     * Integer or an error.
     */
    @NotNull Maybe<Integer> observeProductSearch(@NotNull String query, boolean refresh);

    @NotNull Completable getProductDetail(@NotNull String id);

    /**
     * Requires a concrete ArrayList for h rather than any List.
     */
    @NotNull Single<Object> createProduct(@NotNull String a, @NotNull String b, @NotNull String c, int d, long e, boolean f, String g, @NotNull ArrayList<String> h);

    @NotNull Completable fetchProductCoupon(@NotNull String id);

    @NotNull Single<Object> getProductList(@NotNull String id, String value);

    Object fetchProductDelivery(@NotNull String id, @NotNull Continuation<? super RecommendedProductTags> continuation);

    Object deleteProductItem(@NotNull String id, @NotNull String value, @NotNull Continuation<? super Unit> continuation);

    @NotNull Flowable<Object> observeProductHistory();

    Object fetchProductKeywords(@NotNull String id, @NotNull Continuation<? super List<String>> continuation);

    /**
     * Has the same signature as observeSortedProductPage, so calling the wrong one of the two
     * still compiles.
     */
    @NotNull Completable observeProductsBySort(long id, @NotNull ProductSortType sortType, boolean refresh);

    @NotNull Completable observeSortedProductPage(long id, @NotNull ProductSortType sortType, boolean refresh);
}
