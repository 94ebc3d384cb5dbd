/*
 * Declares a source keyed by a string id: one Completable action with a refresh flag, plus
 * Flowable streams of NotificationItem lists and of BannerEntry lists.
 */
package app.data;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.model7.BannerEntry;
import app.model7.NotificationItem;


public interface DataSource {

    @NotNull Completable observeDataSet(String id, boolean refresh);

    @NotNull Flowable<List<NotificationItem>> loadDataResult(String id);

    @NotNull Flowable<List<BannerEntry>> fetchDataFlag(String id);
}
