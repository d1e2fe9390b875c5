package asyncinflate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

/**
 * A LayoutInflater without the activity's factories, that also finds bare class names in the
 * android.widget, android.webkit and android.app packages; safe to use off the main thread.
 */
class PlainLayoutInflater(context: Context) : LayoutInflater(context) {

    override fun cloneInContext(newContext: Context): LayoutInflater = PlainLayoutInflater(newContext)

    override fun onCreateView(name: String, attrs: AttributeSet): View? {
        for (prefix in CLASS_PREFIXES) {
            try {
                val view = createView(name, prefix, attrs)
                if (view != null) return view
            } catch (e: ClassNotFoundException) {
                // Try the next package.
            }
        }
        return super.onCreateView(name, attrs)
    }

    companion object {
        private val CLASS_PREFIXES = arrayOf("android.widget.", "android.webkit.", "android.app.")
    }
}
