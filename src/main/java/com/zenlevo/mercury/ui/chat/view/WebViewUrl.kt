package com.zenlevo.mercury.ui.chat.view

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The URL a web page hands back as its fragment result (see [WebViewFragment.RESULT_TYPE]).
 */
@Parcelize
data class WebViewUrl(val url: String) : Parcelable
