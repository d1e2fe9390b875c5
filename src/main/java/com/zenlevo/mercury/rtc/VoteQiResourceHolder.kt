/*
 * Holds the vote bubble drawables assigned by callers and hands back the disabled one, falling
 * back to a packaged drawable.
 */
package com.zenlevo.mercury.rtc

import android.content.Context
import android.graphics.drawable.Drawable
import com.zenlevo.mercury.R

/**
 * 投票气泡资源。
 */
class VoteQiResourceHolder {
    private var normalDrawable: Drawable? = null
    private var waitingDrawable: Drawable? = null
    private var disabledDrawable: Drawable? = null
    var popQiDrawables: List<Drawable> = mutableListOf()

    fun getDisabledResource(context: Context): Drawable? {
        // The stored disabled drawable is returned only after normal, waiting and disabled have
        // all been set; otherwise every call loads the resource from the context.
        if (normalDrawable != null && waitingDrawable != null && disabledDrawable != null) {
            return disabledDrawable
        }
        return context.getDrawable(R.drawable.img_vote_disabled)
    }

    fun setDisabledResource(drawable: Drawable?) {
        disabledDrawable = drawable
    }

    fun setNormalResource(drawable: Drawable?) {
        normalDrawable = drawable
    }

    fun setWaitingResource(drawable: Drawable?) {
        waitingDrawable = drawable
    }
}
