package app.data;

import Vy.P_2;

import org.jetbrains.annotations.NotNull;

/**
 * None of these methods take arguments, and every one of them returns a non-null value.
 */
public interface NotificationApi {
    @NotNull
    P_2 observeNotifications();
    @NotNull
    Uy.l_2 fetchNotifications();
    @NotNull
    Uy.i_2 fetchNotificationSettings();
    @NotNull
    P_2 observeUnreadNotifications();
    @NotNull
    Uy.l_2 fetchUnreadCount();
}
