package app.cymenix;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import app.banner5.BottomBannerDomain;

/**
 * Stores the bottom banners of a launch result; the list is never null.
 */
public interface BottomBannerSaver {
    void saveBanners(@NotNull ArrayList<BottomBannerDomain> banners);
}
