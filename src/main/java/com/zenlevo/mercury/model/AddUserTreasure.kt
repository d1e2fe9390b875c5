package com.zenlevo.mercury.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/** 添加用户宝箱*/
@Parcelize
data class AddUserTreasure(
    val treasureList: List<TreasureIdTypePair>? = null,
    val treasureIds: List<Long>? = null,
) : Parcelable
