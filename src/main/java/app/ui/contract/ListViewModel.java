/*
 * List contract. List state and the refreshing flag are observed, and load, more and items are
 * writable LiveData. RxJava Consumers accept refresh and retry signals as Unit and selections as
 * an IntProgression range.
 */
package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;


import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import kotlin.ranges.IntProgression;

import io.reactivex.rxjava3.functions.Consumer;

public interface ListViewModel {

    @NotNull
    LiveData listState();

    @NotNull
    Consumer<Unit> refreshEvents();

    @NotNull
    MutableLiveData loadCommand();

    @NotNull
    MutableLiveData moreCommand();

    @NotNull
    Consumer<IntProgression> selectionEvents();

    @NotNull
    LiveData<Boolean> refreshingFlag();

    @NotNull
    MutableLiveData itemsLiveData();

    @NotNull
    Consumer<Unit> retryEvents();
}
