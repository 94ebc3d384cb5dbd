package app.model7;

import app.routing2.FactorySupplier;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

import show.grip.domain.model.CardKey;
import show.grip.domain.model.ViewType;

public abstract class CardItem {
    @NotNull
    public final Lazy cardKeyLazy =
            LazyKt.lazy(new FactorySupplier(this, 6));

    @NotNull
    public abstract String getLabel();

    @NotNull
    public abstract ViewType getViewType();

    @NotNull
    public final CardKey getCardKey() {
        return (CardKey) cardKeyLazy.getValue();
    }
}
