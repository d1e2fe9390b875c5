package keyboard

import android.app.Activity
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Calls listener with whether the soft keyboard is shown each time that changes, read from the
 * window's IME insets after every layout, until owner is destroyed.
 */
fun Activity.attachKeyboardListener(owner: LifecycleOwner, listener: (Boolean) -> Unit) {
    val root = window.decorView
    var shown: Boolean? = null
    val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val isShown = ViewCompat.getRootWindowInsets(root)?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
        if (isShown != shown) {
            shown = isShown
            listener(isShown)
        }
    }
    root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        }
    })
}
