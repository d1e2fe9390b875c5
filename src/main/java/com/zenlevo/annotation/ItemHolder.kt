/*
 * Class annotation kept only in source, so only compile-time processing can read it; itemHolderCls
 * has no default.
 */
package com.zenlevo.annotation

import java.lang.annotation.Documented
import kotlin.reflect.KClass

@Target(AnnotationTarget.CLASS)
@Documented
@Retention(AnnotationRetention.SOURCE)
annotation class ItemHolder(
    val dividerStyle: DividerStyle = DividerStyle.NONE,
    val expLifecycle: Boolean = false,
    val itemHolderCls: KClass<*>
)
