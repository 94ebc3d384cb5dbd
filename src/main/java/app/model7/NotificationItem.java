package app.model7;

import app.functional.DependencyProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

import show.grip.domain.model.NotiType;

public abstract class NotificationItem {
    @NotNull
    public final Lazy typeLazy =
            LazyKt.lazy(new DependencyProvider(this, 7));

    public abstract long getUserSeq();

    public abstract boolean isActive();

    @NotNull
    public abstract NotiType deriveType();
}
