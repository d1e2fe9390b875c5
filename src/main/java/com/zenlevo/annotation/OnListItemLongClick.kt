/*
 * Same shape as OnListItemClick, also kept only in source, with the view name defaulting to
 * "root".
 */
package com.zenlevo.annotation

import java.lang.annotation.Documented
import kotlin.reflect.KClass

@Target(AnnotationTarget.FUNCTION)
@Documented
@Retention(AnnotationRetention.SOURCE)
annotation class OnListItemLongClick(
    val itemHolderCls: KClass<*>,
    val viewName: String = "root"
)
