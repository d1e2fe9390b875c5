/*
 * Function annotation kept only in source, naming an item holder class and a view name that
 * defaults to "root".
 */
package com.zenlevo.annotation

import java.lang.annotation.Documented
import kotlin.reflect.KClass

@Target(AnnotationTarget.FUNCTION)
@Documented
@Retention(AnnotationRetention.SOURCE)
annotation class OnListItemClick(
    val itemHolderCls: KClass<*>,
    val viewName: String = "root"
)
