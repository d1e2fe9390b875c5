package com.zenlevo.hermes.nav

import android.os.Parcelable

/**
 * A model class to contain a key name and a [Parcelable] value.
 */
data class FragmentResult(
  val keyName: String,
  val value: Parcelable
)
