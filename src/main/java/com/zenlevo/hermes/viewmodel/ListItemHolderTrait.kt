/*
 * Pairs a holder class with its variant; equality uses both fields.
 */
package com.zenlevo.hermes.viewmodel

import kotlin.reflect.KClass

data class ListItemHolderTrait(
    val kclass: KClass<out ListItemHolder>,
    val variant: Int
)
