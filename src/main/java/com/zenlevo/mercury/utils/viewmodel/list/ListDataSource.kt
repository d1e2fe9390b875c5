package com.zenlevo.mercury.utils.viewmodel.list

import com.zenlevo.hermes.utils.TextUtil
import com.zenlevo.mercurymodel.ObjectIdentifiable

/**
 * Index is mixed in so one object gets a distinct id per position. Null if not ObjectIdentifiable.
 */
inline fun <ListItemT> ListItemT.getSectionUniqueId(index: Int) = (this as? ObjectIdentifiable)?.objectUniqueId?.let { TextUtil.md5(it.toString() + "+" + index) }

inline val <ListItemT> ListItemT.uniqueId
    get() = (this as? ObjectIdentifiable)?.objectUniqueId?.toLong()
