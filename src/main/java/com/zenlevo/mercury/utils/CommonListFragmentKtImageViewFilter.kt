/*
 * Returns true only for ImageView instances; null and every other value give false.
 */
package com.zenlevo.mercury.utils

object CommonListFragmentKtImageViewFilter : kotlin.Function1<kotlin.Any?, kotlin.Boolean> {
        override final fun invoke(p1: kotlin.Any?): kotlin.Boolean =
                p1 is android.widget.ImageView
}
