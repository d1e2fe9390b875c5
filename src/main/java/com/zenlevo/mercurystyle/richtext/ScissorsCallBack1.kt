/*
 * Wraps an ActionMode.Callback in a Callback2 so RichEditText can filter the selection menu. Every
 * call is forwarded to the wrapped callback. On create and prepare, richEditText.filter runs after
 * the delegate has filled the menu, so it sees the delegate's items, and the delegate's result is
 * returned unchanged.
 */
package com.zenlevo.mercurystyle.richtext

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

internal class ScissorsCallBack1(
    private val callback: ActionMode.Callback,
    private val richEditText: RichEditText
) : ActionMode.Callback2() {

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        return callback.onActionItemClicked(mode, item).run {
            this
        }
    }

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        return callback.onCreateActionMode(mode, menu).run {
            richEditText.filter(menu)
            this
        }
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        callback.onDestroyActionMode(mode)
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        return callback.onPrepareActionMode(mode, menu).run {
            richEditText.filter(menu)
            this
        }
    }

}
