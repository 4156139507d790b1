/*
 * Holds DisplayImageOptions built once at class load from two builders, plus the five picture
 * urls. cached() keeps images in memory and on disc as RGB_565. withPlaceholder() adds the grey
 * placeholder for loading, empty uri and failure, and exact scaling. Many fields are built the
 * same way and differ only in name.
 */
package com.calvilin.ui.activitys;

import android.graphics.Bitmap;

import com.calvilin.lib.BaseFramework.Const;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * Display options shared by the screens that load pictures through the ImageLoader, plus the
 * pictures ImagePagerFragment pages through.
 */
public final class ImageOptionsHolder {

    /** Shown while a photo loads, when its url is empty and when it fails. */
    private static final int PLACEHOLDER = android.R.color.darker_gray;

    /** ImagePagerAdapter always shows 5 pages, so this holds 5 pictures. */
    public static final String[] urls = {
            Const.XunFanJi_Image_URL + "xunfangji_9fengge_p_01.png",
            Const.XunFanJi_Image_URL + "xunfangji_9fengge_p_02.png",
            Const.XunFanJi_Image_URL + "xunfangji_9fengge_p_03.png",
            Const.XunFanJi_Image_URL + "xunfangji_9fengge_p_04.png",
            Const.XunFanJi_Image_URL + "xunfangji_9fengge_p_05.png"};

    /** Ads and full pictures: no placeholder, so a failed ad leaves the picture behind it. */
    public static final DisplayImageOptions options = cached().build();
    /**
     * Same as options but with ImageScaleType.EXACTLY, so pictures are decoded down to the target
     * view size instead of kept larger.
     */
    public static final DisplayImageOptions displayOptions = cached()
            .imageScaleType(ImageScaleType.EXACTLY).build();

    /** Photos in lists and headers: grey until the picture is there. */
    public static final DisplayImageOptions defaultOptions = withPlaceholder().build();
    /**
     * Each call builds a separate object with the same settings, so changing one field's chain
     * affects only that field.
     */
    public static final DisplayImageOptions avatarOptions = withPlaceholder().build();
    public static final DisplayImageOptions headOptions = withPlaceholder().build();
    public static final DisplayImageOptions userPhotoOptions = withPlaceholder().build();
    public static final DisplayImageOptions customerPhotoOptions = withPlaceholder().build();
    public static final DisplayImageOptions birthdayPhotoOptions = withPlaceholder().build();
    public static final DisplayImageOptions commentAvatarOptions = withPlaceholder().build();
    public static final DisplayImageOptions photoOptions = withPlaceholder().build();
    public static final DisplayImageOptions stylePhotoOptions = withPlaceholder().build();
    public static final DisplayImageOptions detailPhotoOptions = withPlaceholder().build();
    public static final DisplayImageOptions gridImageOptions = withPlaceholder().build();
    public static final DisplayImageOptions commentImageOptions = withPlaceholder().build();
    public static final DisplayImageOptions imageOptions = withPlaceholder().build();
    public static final DisplayImageOptions goodsOptions = withPlaceholder().build();
    /**
     * Rounds corners with a fixed 55-pixel radius, which does not scale with density.
     */
    public static final DisplayImageOptions roundAvatarOptions = withPlaceholder()
            .displayer(new RoundedBitmapDisplayer(55)).build();

    /**
     * Book pages: downloaded to the disc cache (where the shelf finds and deletes them) and not
     * kept in memory, as a book has many large pages.
     */
    public static final DisplayImageOptions coverOptions = withPlaceholder()
            .cacheInMemory(false).build();
    /**
     * No placeholder here, unlike coverOptions, so a page that fails to load leaves whatever the
     * view showed before.
     */
    public static final DisplayImageOptions bookImageOptions = cached()
            .cacheInMemory(false).imageScaleType(ImageScaleType.EXACTLY).build();

    /**
     * Private so the holder is never instantiated; everything is reached statically.
     */
    private ImageOptionsHolder() {
    }

    private static DisplayImageOptions.Builder cached() {
        // RGB_565 uses 2 bytes per pixel instead of 4 and has no alpha. A 1000×1000 picture takes
        // about 2 MB instead of 4 MB, and transparent areas come out opaque.
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565);
    }

    private static DisplayImageOptions.Builder withPlaceholder() {
        // Built on cached(), so every placeholder option also caches in memory and on disc unless
        // a caller turns memory caching off, as coverOptions does.
        return cached().showImageOnLoading(PLACEHOLDER).showImageForEmptyUri(PLACEHOLDER)
                .showImageOnFail(PLACEHOLDER).imageScaleType(ImageScaleType.EXACTLY);
    }
}
