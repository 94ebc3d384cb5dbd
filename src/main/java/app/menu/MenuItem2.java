/*
 * Interface for one menu entry: its text, icon, link, count, badge, state flags and a refresh
 * hook.
 */
package app.menu;

import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.NotNull;

public interface MenuItem2 {
  @NotNull
  public abstract String getTitle();

  public abstract boolean isSelected();

  @NotNull
  public abstract String getSubtitle();

  public abstract int getCount();

  @NotNull
  public abstract String getUrl();

  @NotNull
  public abstract Drawable getIcon();

  public abstract boolean isVisible();

  public abstract boolean isEnabled();

  public abstract String getBadge();

  public abstract void refresh();
}
