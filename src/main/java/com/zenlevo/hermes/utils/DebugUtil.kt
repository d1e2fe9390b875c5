/*
 * Turns Android objects into debug text: bundle entries, an indented view tree, visibility names,
 * the time a block takes, and the flags set on an intent. The tree walk keeps an explicit stack of
 * prefix and view pairs instead of recursing. The timing and flag text go to the logcat forest
 * defined in DebugUtilKt.
 */
package com.zenlevo.hermes.utils

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import java.util.Stack

object DebugUtil {
    fun dumpBundle(bundle : android.os.Bundle?) : String {
        val sb = StringBuilder()
        if (bundle != null) {
            val keys = bundle.keySet()
            for (key in keys) {
                sb.append(key).append(":").append(bundle.get(key)).append("\n\r")
            }

            return sb.toString()
        }

        // A null bundle gives the marker @null, while an empty bundle gives an empty string.
        return "@null"
    }

    fun logViewHierarchy(activity: Activity): String {
        return logViewHierarchy(activity.findViewById<View>(android.R.id.content))
    }

    fun logViewHierarchy(root: View): String {
        val sb = StringBuilder(8192)
        sb.append("\n")
        val resources = root.resources
        val stack = Stack<Pair<String, View>>()
        stack.push(Pair("", root))
        while (!stack.empty()) {
            val entry = stack.pop()
            val prefix = entry.first
            val view = entry.second
            // A view is the last of its siblings when the next stacked entry has a different
            // prefix or the stack is empty. For example, children A and B are pushed as B then A,
            // so A pops while B with the same prefix waits and gets ├──, then B gets └──.
            val isEndOfBranch = stack.empty() || prefix != stack.peek().first
            sb.append(prefix)
            sb.append(if (isEndOfBranch) "└── " else "├── ")
            sb.append(view.javaClass.simpleName).append(" ")
                .append("id=").append(view.id).append(view.getResIdName(resources))
                .append(" ")
                .append("[").append(view.left).append("-").append(view.right).append(", ")
                .append(view.top).append("-").append(view.bottom).append("]").append("-")
                .append(visStr(view.visibility))
            sb.append("\n")
            if (view is ViewGroup) {
                // No vertical line continues below a last child, so its children are indented with
                // spaces only.
                val newPrefix = prefix + if (isEndOfBranch) "    " else "│   "
                // The children are pushed in reverse so that child 0 pops and prints first.
                for (i in view.childCount - 1 downTo 0) {
                    val child = view.getChildAt(i)
                    stack.push(Pair(newPrefix, child))
                }
            }
        }
        return sb.toString()
    }

    fun visStr(vis: Int) = when (vis) {
        View.VISIBLE -> "VISIBLE"
        View.INVISIBLE -> "INVISIBLE"
        View.GONE -> "GONE"
        else -> "?"
    }

    inline fun <ReturnT> perfMeasure(
        tag: String,
        proc: () -> Any?
    ): ReturnT {
        val now = System.currentTimeMillis()
        val res = proc()
        val delta = System.currentTimeMillis() - now
        logcat.d("PERF $tag ${delta}ms")
        return res as ReturnT
    }

    fun printActivityFlags(activityName: String, intent: Intent) {
        val fields = Intent::class.java.declaredFields

        val out = StringBuilder("$activityName => ")

        for (field in fields) {
            val name = field.name
            if (name.startsWith("FLAG_", false)) {
                try {
                    // getInt(null) reads a static field; a field that is not an int throws, and
                    // the error is printed and that field skipped.
                    val value = field.getInt(null)
                    // A flag is listed only when all of its bits are already set in the intent's
                    // flags.
                    if (value or intent.flags == intent.flags) {
                        out.append(field.name).append("|")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        logcat.d("Flags are  : $out")
    }
}
