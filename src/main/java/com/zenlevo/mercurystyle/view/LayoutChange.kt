/*
 * Extension functions turn View layout changes and AppBarLayout offset changes into callbacks or
 * MutableLiveData. Each function adds a listener to the receiver and never removes it, so the
 * listener stays registered as long as the view holds it. The LiveData variants wrap the callback
 * variants and assign value directly, which LiveData only permits on the main thread.
 */
package com.zenlevo.mercurystyle.view

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.google.android.material.appbar.AppBarLayout

fun View.layoutChange(block: (View, Rect, Rect) -> Unit) {
    // A fresh pair of Rects is built on every layout pass; block receives the new bounds first and
    // the previous bounds second, both in parent coordinates.
    addOnLayoutChangeListener(View.OnLayoutChangeListener { _view: View,
     left: Int,
     top: Int,
     right: Int,
     bottom: Int,
     oldLeft: Int,
     oldTop: Int,
     oldRight: Int,
     oldBottom: Int ->
        block(_view,Rect(left, top, right, bottom),Rect(oldLeft, oldTop, oldRight, oldBottom))
    })
}

// Calls block only when the new bounds differ from the last reported ones.
fun View.layoutChangeInParent(block: (Rect) -> Unit){
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener{
        // Starts null, so the first layout pass always reaches block.
        var last: Rect? = null
        override fun onLayoutChange(
            v: View?, left: Int, top: Int, right: Int, bottom: Int,
            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
        ) {
            val newRect = Rect(left,top,right,bottom)
            // Rect equality compares all four edges, so a relayout at the same 0,0,100,50 is
            // skipped.
            if(newRect != last){
                block(newRect)
                last = newRect
            }

        }

    })

}
/**
 * The returned LiveData holds no value until the view's first layout pass.
 */
fun View.layoutChangeInParentLiveData() :MutableLiveData<Rect>{
    val rv = MutableLiveData<Rect>()
    layoutChangeInParent { it ->
        rv.value = it
    }
    return rv
}

fun View.layoutChangeLiveData() : MutableLiveData<Pair<Rect,Rect>>{
    val rv = MutableLiveData<Pair<Rect, Rect>>()
    layoutChange { view: View, rect: Rect, oldRect: Rect ->
        rv.value = Pair(rect, oldRect)
    }
    return rv
}

/**
 * Each call creates its own listener object, so every registration keeps a separate last Rect.
 */
fun View.layoutChangeNew(block: (Rect) -> Unit){

    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        var last: Rect? = null
        override fun onLayoutChange(
            v: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int,
        ) {
            val newRect = Rect(left, top, right, bottom)
            if (newRect != last) {
                block(newRect)
                last = newRect
            }

        }

    })
}

/**
 * The posted verticalOffset is 0 when the bar is fully expanded and grows more negative as it
 * collapses.
 */
fun AppBarLayout.offsetChangedLiveData(): MutableLiveData<Int>{
    val rv = MutableLiveData<Int>()
    addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        rv.value = verticalOffset
    })
    return rv
}
