package com.zenlevo.hermes.viewholdermap

import com.zenlevo.annotation.DividerStyle
import com.zenlevo.hermes.view.TitleTabHolder
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.hermes.viewmodel.ListItemViewHolderBase
import dividers.DividerStyleDefaults
import kotlin.reflect.KClass
import kotlin.reflect.KFunction

/** Maps each item holder type to the function that builds its view holder. */
val VIEW_HOLDER_MAP: Map<KClass<TitleTabHolder>, KFunction<ListItemViewHolderBase>> =
    mapOf(TitleTabHolder::class to ViewHolderFactory::TitleTabViewHolderBuilder)

/**
 * Divider style per item holder type, taken as is from DividerStyleDefaults, so its entries decide
 * every style here.
 */
val ITEM_HOLDERS_DIVIDER_MAP: Map<KClass<out ListItemHolder>, DividerStyle> =
    DividerStyleDefaults.DEFAULT_DIVIDER_STYLES
