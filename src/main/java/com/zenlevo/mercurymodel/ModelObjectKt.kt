/*
 * Helpers that check a Long id for presence and cap a list into an IdList.
 */
@file:JvmName("ModelObjectKt")

package com.zenlevo.mercurymodel

import com.zenlevo.hermes.utils.getHead

fun Long?.exist() = this != null && this != 0L

infix fun List<Long>?.toIdList(limit: Int): IdList? = this?.run { IdList(getHead(limit)) }
