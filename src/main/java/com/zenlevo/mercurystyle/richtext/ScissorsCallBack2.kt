/*
 * Does the same forwarding as ScissorsCallBack1, but implements the plain ActionMode.Callback
 * instead of Callback2. The wrapped callback handles every call first; on create and prepare,
 * richEditText.filter then trims the menu it built, and the delegate's boolean result passes
 * through untouched.
 */
package com.zenlevo.mercurystyle.richtext

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

internal class ScissorsCallBack2(
    private val callback: ActionMode.Callback,
    private val richEditText: RichEditText
) : ActionMode.Callback {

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
