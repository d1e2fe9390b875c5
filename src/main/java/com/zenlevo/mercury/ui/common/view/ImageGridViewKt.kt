/*
 * Data binding adapters for ImageGridView. media_list converts Media to providers, and the two-way
 * images attribute sets the list, reads back a snapshot, and uses onImagesChanged as its change
 * event.
 */
@file:JvmName("ImageGridViewKt")

package com.zenlevo.mercury.ui.common.view

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.zenlevo.mercurymodel.Media

/**
 * DataBinding
 */
@BindingAdapter(value = ["media_list"])
fun ImageGridView.binding_setMediaList(mediaList: List<Media>?) {
    // Each Media is converted with its list position as a string, and a null list clears the grid.
    setImages(mediaList?.mapIndexed { i: Int, media: Media -> media.toImageProvider(i.toString()) })
}

@BindingAdapter("android:onImagesChanged")
fun ImageGridView.binding_setOnImagesChangedListener(
    listener: InverseBindingListener,
) {
    setOnImagesChangedInverseBindingListener(listener)
}

@InverseBindingAdapter(attribute = "images", event = "android:onImagesChanged")
fun ImageGridView.binding_getImages(): List<ImageProvider> {
    return images
}

@BindingAdapter("images")
fun ImageGridView.binding_setImages(images: List<ImageProvider>?) {
    this.setImages(images)
}
