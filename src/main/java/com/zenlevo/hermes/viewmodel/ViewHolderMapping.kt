/*
 * Hosts list item holders as plain child views of a ViewGroup and wires their click handling. A
 * holder's view holder is built, bound, attached and then stored as a tag under the caller's id,
 * which is how the has and remove functions find it later. Each onItemClick variant wraps its
 * listener into the single onClickListener slot through onClickImpl, so a later call replaces an
 * earlier one. Variants without an explicit receiver cast the clicked view's fragment to the
 * receiver type at click time.
 */
package com.zenlevo.hermes.viewmodel

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment

internal fun ViewGroup.addListItemHolder(id: Int, listItemHolder: ListItemHolder) {
  // The fragment's view lifecycle owner is looked up here, so this ViewGroup must already sit
  // inside a fragment's view, or findFragment throws.
  val vh = ViewHolderBuilder.build(
      ListItemHolderTrait(listItemHolder::class, listItemHolder.variant),
      this,
      findFragment<Fragment>().viewLifecycleOwner)
  vh.bindTo(listItemHolder, 0)
  addView(vh.itemView)
  // The attach notification is sent only after addView, so the holder is told of attachment once
  // its itemView is in the hierarchy.
  vh.notifyOnAttachedToWindow()
  // This tag is the only link back to the holder; hasListItemHolder and removeListItemHolder both
  // read it by the same id.
  setTag(id, vh)
}

private fun View.getCanSaveState(): Boolean {
  return id != View.NO_ID && isSaveEnabled
}

internal fun ViewGroup.hasListItemHolder(id: Int): Boolean {
  return (getTag(id) as? ListItemViewHolderBase?) != null
}

fun <ListItemHolderT : ListItemHolder> ListItemHolderT.onClickDeprecated(
    listener: (ListItemHolderT, View) -> Unit): ListItemHolderT {
  return onClickImpl(listener)
}

fun <ListItemHolderT : ListItemHolder> ListItemHolderT.onClickImpl(
    listener: (ListItemHolderT, View) -> Unit): ListItemHolderT {
  @Suppress("UNCHECKED_CAST")
  onClickListener = listener as (ListItemHolder, View) -> Unit
  return this
}

// Without an explicit action receiver, the one found from the clicked view is used.
inline fun <reified ActionReceiverT, ReturnT, ListItemHolderT : ListItemHolder> ListItemHolderT.onItemClick(
    crossinline listener: ActionReceiverT.() -> ReturnT): ListItemHolderT {
  // Because ActionReceiverT is reified, a fragment that is not an ActionReceiverT makes this cast
  // throw a ClassCastException at click time.
  return onClickImpl { _, view ->
    (view.findFragment<Fragment>() as ActionReceiverT).listener()
  }
}

inline fun <reified ActionReceiverT, ReturnT, ListItemHolderT : ListItemHolder> ListItemHolderT.onItemClick(
    crossinline listener: ActionReceiverT.(View) -> ReturnT): ListItemHolderT {
  return onClickImpl { _, view ->
    (view.findFragment<Fragment>() as ActionReceiverT).listener(view)
  }
}

inline fun <reified ActionReceiverT, ReturnT, ListItemHolderT : ListItemHolder> ListItemHolderT.onItemClick(
    crossinline listener: ActionReceiverT.(ListItemHolderT, View) -> ReturnT): ListItemHolderT {
  return onClickImpl { itemHolder, view ->
    (view.findFragment<Fragment>() as ActionReceiverT).listener(itemHolder, view)
  }
}

/**
 * The receiver is captured when the listener is set, so no fragment lookup happens on click.
 */
inline fun <ActionReceiverT : Any, ReturnT, ListItemHolderT : ListItemHolder> ListItemHolderT.onItemClick(
    actionReceiver: ActionReceiverT,
    crossinline listener: ActionReceiverT.() -> ReturnT): ListItemHolderT {
  return onClickImpl { _, _ ->
    actionReceiver.listener()
  }
}

inline fun <ActionReceiverT : Any, ReturnT, ListItemHolderT : ListItemHolder> ListItemHolderT.onItemClick(
    actionReceiver: ActionReceiverT,
    crossinline listener: ActionReceiverT.(ListItemHolderT, View) -> ReturnT): ListItemHolderT {
  return onClickImpl { itemHolder, view ->
    actionReceiver.listener(itemHolder, view)
  }
}

inline fun <ActionReceiverT : Any, ReturnT, ListItemHolderT : ListItemHolder> ListItemHolderT.onItemClick(
    actionReceiver: ActionReceiverT,
    crossinline listener: ActionReceiverT.(ListItemHolderT) -> ReturnT): ListItemHolderT {
  return onClickImpl { itemHolder, _ -> actionReceiver.listener(itemHolder) }
}

/**
 * param is captured once here and passed unchanged to every click.
 */
inline fun <reified ActionReceiverT, ReturnT, ParamT : Any, ListItemHolderT : ListItemHolder> ListItemHolderT.onItemClick(
    crossinline listener: ActionReceiverT.(ListItemHolderT, View, ParamT) -> ReturnT,
    param: ParamT): ListItemHolderT {
  return onClickImpl { itemHolder, view ->
    (view.findFragment<Fragment>() as ActionReceiverT).listener(itemHolder, view, param)
  }
}

inline fun <reified ActionReceiverT, ReturnT, ParamT : Any, ListItemHolderT : ListItemHolder> ListItemHolderT.onItemClick(
    crossinline listener: ActionReceiverT.(View, ParamT) -> ReturnT,
    param: ParamT): ListItemHolderT {
  return onClickImpl { _, view ->
    (view.findFragment<Fragment>() as ActionReceiverT).listener(view, param)
  }
}

fun ViewGroup.removeListItemHolder(id: Int) {
  (getTag(id) as? ListItemViewHolderBase?)
      ?.let {
        removeView(it.itemView)
        // Clearing the tag makes hasListItemHolder return false again; if no holder is tagged, the
        // whole call does nothing.
        setTag(id, null)
      }
}


/**
 * Returns false when holder is not a T, otherwise true only if every getter yields equal values on
 * both; with no getters given, any T matches.
 */
inline fun <reified T : Any> T.propertiesSame(holder: Any, vararg properties: T.() -> Any?): Boolean =
    (holder as? T)?.let { rhs ->
      properties.all { property ->
        property(this) == property(rhs)
      }
    } ?: false
