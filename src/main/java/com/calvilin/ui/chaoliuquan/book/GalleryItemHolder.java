/*
 * Holds the gallery view that BookGalleryAdapter last created or reused; the activity keeps it as
 * galleryInfo.
 */
package com.calvilin.ui.chaoliuquan.book;

final class GalleryItemHolder {
	ZoomImageView imageView;
}
