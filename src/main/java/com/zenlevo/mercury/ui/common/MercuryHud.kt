/*
 * Shows short centered HUD messages. The Context extensions build a MercuryToastHud with a title
 * and either an icon or a custom view, while infoToast shows a PopupWindow over a fragment's root
 * view. The top-level runningToasts set is shared by showHud and showCustomViewHud: a key is added
 * before showing and is removed by the callback passed to showFor, so an identical message is
 * skipped while its key is registered. The info, success and warn helpers only pick the icon and
 * resolve string resources, and the Fragment overloads forward to the host activity.
 */
package com.zenlevo.mercury.ui.common

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.utils.getDrawableCompat
import com.zenlevo.hermes.utils.screenDisplay
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.MercuryToastBinding
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Показываемые сейчас HUD (заголовок + иконка или id view), чтобы не дублировать одинаковые
val runningToasts: MutableSet<Pair<String, Int>> = mutableSetOf()

// ИКОНКА + ТЕКСТ (по умолчанию на 3 секунды)
fun Context.showHud(title: String, @DrawableRes iconRes: Int, delayTimeMs: Long = 3000L, clearRunningToast: Boolean = false) {
    // Clearing first lets this call show even when the same title and icon are already registered;
    // keys of HUDs still on screen are dropped as well, so those can then be repeated too.
    if (clearRunningToast) {
        runningToasts.clear()
    }

    val hashCode = Pair(title, iconRes)
    // If the same title and icon are already registered, return without showing anything, so
    // repeated calls do not stack.
    if (runningToasts.contains(hashCode)) return

    runningToasts.add(hashCode)

    val toast = MercuryToastHud(this)
    toast.title = title
    toast.iconRes = iconRes
    // The callback given to showFor removes the key, and that removal is what allows this message
    // to be shown again.
    toast.showFor(delayTimeMs) { runningToasts.remove(hashCode) }
}

// КАСТОМНЫЙ ВЬЮ (Для сложных случаев)
fun Context.showCustomViewHud(title: String, customView: View, delayTimeMs: Long = 3000L) {
    // The key uses the view id in place of an icon, so all custom views without an id share one
    // key per title.
    val hashCode = Pair(title, customView.id)
    if (runningToasts.contains(hashCode)) return
    runningToasts.add(hashCode)

    val toast = MercuryToastHud(this)
    toast.title = title
    toast.customContent = customView
    toast.showFor(delayTimeMs) { runningToasts.remove(hashCode) }
}

/**
 * Passes 0 as the icon resource for the info variant, so deduplication works on the title plus 0.
 */
fun Context.infoHud(title: String) = showHud(title, 0)
fun Context.infoHud(@StringRes title: Int) = showHud(getString(title), 0)
fun Fragment.infoHud(title: String) {
    // If the fragment is not attached to an activity, nothing is shown.
    activity?.infoHud(title)
}
fun Fragment.infoHud(@StringRes title: Int) {
    activity?.infoHud(title)
}

fun Context.successHud(title: String) = showHud(title, R.drawable.ic_hud_success)
fun Context.successHud(@StringRes title: Int, delayTimeMs: Long = 3000L, clearRunningToast: Boolean = false) =
    showHud(getString(title), R.drawable.ic_hud_success, delayTimeMs, clearRunningToast)
fun Fragment.successHud(@StringRes title: Int, delayTimeMs: Long = 3000L, clearRunningToast: Boolean = false) {
    activity?.successHud(title, delayTimeMs, clearRunningToast)
}

fun Context.warnHud(title: String) = showHud(title, R.drawable.ic_error)
fun Context.warnHud(@StringRes title: Int) = showHud(getString(title), R.drawable.ic_error)
fun Fragment.warnHud(@StringRes title: Int) {
    activity?.warnHud(title)
}

// Обертки для Fragment
fun Fragment.infoToast(message: String, @DrawableRes bgRes: Int = R.drawable.mercury_hud_bg) {
    // 1. Находим корневой View фрагмента
    val root = this.view as? ViewGroup ?: return
    val context = root.context

    // 2. Инициализируем PopupWindow
    val popupWindow = PopupWindow(context)
    popupWindow.setBackgroundDrawable(getDrawableCompat(bgRes))

    // 3. Надуваем ваш кастомный layout
    val binding = MercuryToastBinding.inflate(LayoutInflater.from(context), root, false)
    val popupView = binding.root

    // 4. Минимальная ширина пропорционально ширине экрана
    val dm = popupView.context.screenDisplay()
    // The minimum width scales to 130/375 of the screen width; for example, 1080 px wide gives
    // 1080 * 130 / 375 = 374.4, which rounds to 374.
    val minWidth = (dm.widthPixels * 130 / 375f).roundToInt()
    popupView.minimumWidth = minWidth

    // 5. Заполняем содержимое
    binding.title.text = message
    binding.icon.isVisible = false // Убираем иконку

    // 6. Связываем все вместе
    popupWindow.contentView = popupView

    // 7. Показываем по центру
    popupWindow.showAtLocation(root, Gravity.CENTER, 0, 0)

    // 8. Автоматически убираем через 3 секунды
    viewLifecycleOwner.lifecycleScope.launch {
        delay(3.seconds)
        popupWindow.dismiss()
    }

    // 9. Закрываем при уничтожении view фрагмента
    this.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        // The popup is also dismissed when the view lifecycle is destroyed, which covers a view
        // that goes away before the timed dismiss runs.
        override fun onDestroy(owner: LifecycleOwner) {
            popupWindow.dismiss()
        }
    })
}

fun Fragment.infoToast(@StringRes title: Int, @DrawableRes bgRes: Int = R.drawable.mercury_hud_bg) = infoToast(getString(title), bgRes)

val Dialog.canDismiss: Boolean
    get() {
        // True only while the dialog reports it is showing and its window's decor view still has a
        // parent; a null window gives false.
        return this.isShowing && this.window?.decorView?.parent != null
    }
