package app.datastore;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.Pair;

import show.grip.data.cache.entity.ContentQnACacheEntity;
import show.grip.data.cache.entity.ContentRollingQnACacheEntity;

/**
 * Each stream pairs a String with its list of cached entities, one stream for plain and one for
 * rolling QnA entries.
 */
public final class QnAHolder {

    @NotNull
    public final Wv.b_2<Pair<String, List<ContentQnACacheEntity>>> contentQnAs =
            A.C_2.e("create(...)");

    @NotNull
    public final Wv.b_2<Pair<String, List<ContentRollingQnACacheEntity>>> rollingQnAs =
            A.C_2.e("create(...)");

}
