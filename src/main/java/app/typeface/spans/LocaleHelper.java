/*
 * Turns a w1.c_2 collection of entries into an Android LocaleList by reading the Locale in each
 * entry's field a. One method wraps that list in a LocaleSpan and the other applies it to a text
 * paint. Both methods build the list in the same way, so entry order becomes locale priority
 * order.
 */
package app.typeface.spans;

import android.os.LocaleList;
import android.text.style.LocaleSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import x1.d_2;

/**
 * Creates a [LocaleSpan] or sets the text locales of a text paint from a list of locales.
 */
public final class LocaleHelper {
    @NotNull
    public static final LocaleHelper INSTANCE = new LocaleHelper();

    @NotNull
    public final Object toLocaleSpan(@NotNull w1.c_2 entries) {
        // collectionSizeOrDefault sizes the list from the input's size when it is a Collection,
        // and otherwise uses 10.
        Collection locales = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
        Iterator<w1.b_2> iterator = entries.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            locales.add(((w1.b_2) item).a);
        }

        // LocaleList rejects a null locale with NullPointerException and duplicate locales with
        // IllegalArgumentException; an empty input yields an empty list.
        Locale[] array = ((Locale[]) locales.toArray(new Locale[0]));
        LocaleList localeList = new LocaleList(Arrays.copyOf(array, array.length));
        return new LocaleSpan(localeList);
    }

    public final void setTextLocales(@NotNull d_2 textPaint, @NotNull w1.c_2 localeList) {
        Collection locales = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(localeList, 10));
        Iterator<w1.b_2> iterator = localeList.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            locales.add(((w1.b_2) item).a);
        }

        Locale[] array = (Locale[]) locales.toArray(new Locale[0]);
        LocaleList textLocales = new LocaleList(Arrays.copyOf(array, array.length));
        textPaint.setTextLocales(textLocales);
    }
}
