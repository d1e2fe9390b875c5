/*
 * Parcelable description of one circle member title, with ids defaulting to 0 and most text fields
 * nullable.
 */
package com.zenlevo.mercurymodel

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CircleMemberTitle(
val titleId  :Long=0L,
val circleId :Long=0L,
val color    :String?=null,
val description:String?=null,
val title     :String?=null,
val type:Int?=null,
val visible   :Boolean?=false,
val myVisibility   :Boolean=false, //个人此样貌是否可见
):Parcelable
