/*
 * Positions at most four children of a RecyclerView in fixed, non-scrolling arrangements inside
 * the parent's width and height. Every layout pass scraps the current children, then fetches,
 * adds, measures and places each item in adapter order. The item count alone picks the
 * arrangement, and each child's measured height only decides its vertical placement.
 */
package com.zenlevo.mercury.ui.chat.view

import androidx.recyclerview.widget.RecyclerView
import com.zenlevo.mercurystyle.prompt.dipToPx

class CircleGridLayoutManager : RecyclerView.LayoutManager(){


      /**
       * Children without suitable params get wrap-content width and height.
       */
      override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
            return RecyclerView.LayoutParams(
                  RecyclerView.LayoutParams.WRAP_CONTENT,
                  RecyclerView.LayoutParams.WRAP_CONTENT)
      }


      override fun onLayoutChildren(recycler : RecyclerView.Recycler?, state : RecyclerView.State?){
            if( recycler == null || state == null )
                  return

            // Scrapping first lets each pass rebuild the children from recycled views; without it
            // the views added below would pile on top of the previous pass's children.
            detachAndScrapAttachedViews(recycler)

            val count = state.itemCount
            // More than four items throws, and zero items match no branch below, which leaves the
            // view empty.
            if( count > 4 )
                  throw IllegalStateException("Item count must be less or equal than 4")

            val w = width
            val h = height

            val l = w/2
            val t = 0
            val r = l
            val b = t + h

            // Up to four items: one centered, two side by side, a triangle or a diamond
            when(count) {
                  1 -> {
                        var v = recycler.getViewForPosition(0)

                        addView(v)
                        // Measuring with widthUsed set to half the width limits the child to the
                        // other half; only its decorated height is read afterwards.
                        measureChildWithMargins(v, l, 0)
                        // Centered in the middle half: with w 400, h 300 and a child 100 tall, it
                        // lands at 100, 100, 300, 200.
                        layoutDecorated(v,
                              w/4, t + (h - getDecoratedMeasuredHeight(v)) / 2,
                              (w/4)*3, t + (h + getDecoratedMeasuredHeight(v)) / 2)
                  }

                  2 -> {
                        var v = recycler.getViewForPosition(0)

                        addView(v)
                        measureChildWithMargins(v, l, 0)
                        layoutDecorated(v,
                              0, t + (h - getDecoratedMeasuredHeight(v)) / 2,
                              l, t + (h + getDecoratedMeasuredHeight(v)) / 2)

                        v = recycler.getViewForPosition(1)

                        addView(v)
                        measureChildWithMargins(v, l, 0)
                        layoutDecorated(v,
                              l, t + (h - getDecoratedMeasuredHeight(v)) / 2,
                              w, t + (h + getDecoratedMeasuredHeight(v)) / 2)
                  }

                  3 -> {
                        var v = recycler.getViewForPosition(0)

                        addView(v)
                        measureChildWithMargins(v, l, 0)
                        // The first item spans the middle half at the top edge, and the next two
                        // sit on the bottom edge in the left and right halves.
                        layoutDecorated(v, (w/4), t, (w/4)*3, t + getDecoratedMeasuredHeight(v))

                        v = recycler.getViewForPosition(1)

                        addView(v)
                        measureChildWithMargins(v, l, 0)
                        layoutDecorated(v, 0, b - getDecoratedMeasuredHeight(v), r, b)

                        v = recycler.getViewForPosition(2)

                        addView(v)
                        measureChildWithMargins(v, l, 0)
                        layoutDecorated(v, l, b - getDecoratedMeasuredHeight(v), w, b)
                  }

                  4 -> {
                        // These shadow the outer values, so columns are now thirds and the top and
                        // bottom rows are halves of the height.
                        val l = w/3
                        val t = h/2

                        val r = w - l
                        val b = h


                        var v = recycler.getViewForPosition(0)

                        // dy widens the side items into the middle column, so they overlap the
                        // edges of the top and bottom items.
                        val dy = v.context.dipToPx(24f)

                        addView(v)
                        measureChildWithMargins(v, l*2, t)
                        layoutDecorated(v, l, 0, r, t)


                        v = recycler.getViewForPosition(1)

                        addView(v)
                        measureChildWithMargins(v, l*2, 0)
                        // With w 300 and h 400, l is 100 and r is 200; if dy is 48, the left item
                        // spans 0 to 148 and the right spans 152 to 300, while items 0 and 3 take
                        // 100 to 200 above and below the 200 line.
                        layoutDecorated(v, 0, (h - getDecoratedMeasuredHeight(v))/2,
                              l+dy, (h + getDecoratedMeasuredHeight(v))/2)

                        v = recycler.getViewForPosition(2)

                        addView(v)
                        measureChildWithMargins(v, l*2, 0)
                        layoutDecorated(v, r-dy, (h - getDecoratedMeasuredHeight(v))/2,
                              w, (h + getDecoratedMeasuredHeight(v))/2)



                        v = recycler.getViewForPosition(3)

                        addView(v)
                        measureChildWithMargins(v, l*2, 0)
                        layoutDecorated(v, l, t, r, b)
                  }
            }
      }

}
