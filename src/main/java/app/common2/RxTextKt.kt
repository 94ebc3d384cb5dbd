/*
 * Flowable combinators plus span helpers for styling text. The combine helpers emit whenever any
 * source emits, once every source has emitted at least once. The withLatestFrom helpers emit only
 * when the receiver emits, bundling the latest values of the others, and drop receiver items until
 * every other source has emitted. The span helpers find each occurrence of a keyword and style it
 * with a TextAppearanceSpan.
 */
package app.common2

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import androidx.lifecycle.LiveData
import io.reactivex.Flowable
import io.reactivex.functions.Function4
import io.reactivex.functions.Function5
import io.reactivex.rxkotlin.combineLatest
import java.util.regex.PatternSyntaxException
import androidx.lifecycle.toLiveData as publisherToLiveData
import app.attachment.Quadruple as Four

fun <T : Any> Flowable<T>.combinePair(other: Flowable<T>): Flowable<Pair<T, T>> =
    this.combineLatest(other).map { Pair(it.first, it.second) }

fun <T : Any> Flowable<T>.combineTriple(
    o1: Flowable<T>,
    o2: Flowable<T>
): Flowable<Triple<T, T, T>> =
    this.combineLatest(o1, o2).map { Triple(it.first, it.second, it.third) }

fun <T: Any, T1: Any, T2: Any, T3: Any> Flowable<T>.withLatestFrom4(o1: Flowable<T1>, o2: Flowable<T2>, o3: Flowable<T3>): Flowable<Four<T, T1, T2, T3>> =
    this.withLatestFrom(o1, o2, o3, Function4 { t: T, s1: T1, s2: T2, s3: T3 ->  Four(t, s1, s2, s3)})
fun <T: Any, T1: Any, T2: Any, T3: Any, T4: Any> Flowable<T>.withLatestFrom5(o1: Flowable<T1>, o2: Flowable<T2>, o3: Flowable<T3>, o4: Flowable<T4>): Flowable<Five<T, T1, T2, T3, T4>> =
    this.withLatestFrom(o1, o2, o3, o4, Function5 { t: T, s1: T1, s2: T2, s3: T3, s4: T4 -> Five(t, s1, s2, s3, s4)})

/**
 * concatMap subscribes to each inner Flowable only after the previous one completes, so outputs
 * keep the order of their inputs.
 */
fun <T : Any> Flowable<T>.concatMapFlowable(mapper: (T) -> Flowable<T>): Flowable<T> =
    this.concatMap {
        mapper(it)
    }

fun Spannable.highlightKeyword(keyword: String) {
    try {
        if (!TextUtils.isEmpty(keyword)) {
            val target = toString()
            // 全ての該当箇所に対して
            var start = target.indexOf(keyword)
            // The next search starts one past the current match, so overlapping matches are styled
            // too: keyword "aa" in "aaa" gets spans at 0 and 1.
            while (start >= 0) {
                // The span covers [start, end), and exclusive flags keep text typed at either edge
                // from taking the style.
                val end = start + keyword.length
                // スタイル設定を行う
                setSpan(TextAppearanceSpan(null, Typeface.BOLD, -1, null, null),
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // 次の該当箇所を取得する
                start = target.indexOf(keyword, start + 1)
            }
        }
    } catch (e: PatternSyntaxException) {
        e.printStackTrace()
    }
}

fun SpannableString.colorAll(color: Int) {
    // A size of -1 leaves the text size unchanged, and the span covers the whole string.
    setSpan(TextAppearanceSpan(null, Typeface.NORMAL, -1, ColorStateList.valueOf(color), null),
        0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun SpannableString.colorKeyword(keyword: String, color: Int) {
    try {
        if (!TextUtils.isEmpty(keyword)) {
            val target = toString()
            // 全ての該当箇所に対して
            var start = target.indexOf(keyword)
            while (start >= 0) {
                val end = start + keyword.length
                // スタイル設定を行う
                setSpan(TextAppearanceSpan(null, Typeface.NORMAL, -1, ColorStateList.valueOf(color), null),
                        start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // 次の該当箇所を取得する
                start = target.indexOf(keyword, start + 1)
            }
        }
    } catch (e: PatternSyntaxException) {
        e.printStackTrace()
    }
}

/**
 * Calls the lifecycle library's toLiveData, imported under another name so that this extension
 * does not call itself.
 */
fun <T: Any> Flowable<T>.toLiveData(): LiveData<T> = this.publisherToLiveData()
