package com.zenlevo.mercurystyle.viewholdermap

import com.zenlevo.annotation.DividerStyle
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.hermes.viewmodel.ListItemViewHolderBase
import com.zenlevo.mercurystyle.fragment.ColorBulletDividerHolder
import com.zenlevo.mercurystyle.fragment.ColorBulletHolder
import com.zenlevo.mercurystyle.fragment.ColorTextOptionHolder
import com.zenlevo.mercurystyle.fragment.ColorTextPreviewHolder
import com.zenlevo.mercurystyle.prompt.MercuryMenuItemHolder
import com.zenlevo.mercurystyle.richtextwidget.RichBarItemHolder
import com.zenlevo.mercurystyle.richtextwidget.RichWidgetHolder
import kotlin.reflect.KClass
import kotlin.reflect.KFunction

/** Maps each ListItemHolder sub-type to the ViewHolderFactory builder that creates its view holder. */
val VIEW_HOLDER_MAP: Map<KClass<out ListItemHolder>, KFunction<ListItemViewHolderBase>> = mapOf(
    MercuryMenuItemHolder::class to ViewHolderFactory::MercuryMenuViewHolderBuilder,
    RichBarItemHolder::class to ViewHolderFactory::RichBarItemViewHolderBuilder,
    RichWidgetHolder::class to ViewHolderFactory::RichWidgetViewHolderBuilder,
    ColorBulletDividerHolder::class to ViewHolderFactory::ColorBulletDividerViewHolderBuilder,
    ColorTextPreviewHolder::class to ViewHolderFactory::ColorTextPreviewViewHolderBuilder,
    ColorBulletHolder::class to ViewHolderFactory::ColorBulletViewHolderBuilder,
    ColorTextOptionHolder::class to ViewHolderFactory::ColorTextOptionViewHolderBuilder
)

/** Maps ListItemHolder sub-types to the divider style used when presenting them. */
val ITEM_HOLDERS_DIVIDER_MAP: Map<KClass<out ListItemHolder>, DividerStyle> = emptyMap()
