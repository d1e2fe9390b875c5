/*
 * Names the sources and actions that a media picker menu can offer.
 */
package com.zenlevo.mercury.ui.common

enum class MediaPickerSource {
    PhotoLibrary, AIGeneration, Delete, IMAGES, EDIT, RESET, CANCEL;
}
