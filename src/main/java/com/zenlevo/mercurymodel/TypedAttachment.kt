/*
 * A Parcelable attachment contract whose replaceAsSpace flag defaults to true.
 */
package com.zenlevo.mercurymodel

import android.os.Parcelable

//should implement parcelable
interface TypedAttachment : Parcelable {

    val replaceAsSpace: Boolean
        get() = true
}
