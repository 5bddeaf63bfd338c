/*
 * Image view that clips its drawn content to a rounded rectangle whose four corners can each have
 * their own radius. The radii are read once from the RoundedCornerImageView styleable attributes
 * when the view is constructed. Each draw rebuilds a shared Path from the current size and clips
 * the canvas before the normal image drawing runs.
 */
package com.raldador.xcpp.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.raldador.xcpp.R

/**
 * 局部圆角控件
 * */
class RoundedCornerImageView : AppCompatImageView {
    /**
     * Acts as the fallback for any corner whose own radius is not above zero.
     */
    private var cornerRadius: Float = 0f
    private var topLeftCornerRadius: Float = 0f
    private var topRightCornerRadius: Float = 0f
    private var bottomLeftCornerRadius: Float = 0f
    private var bottomRightCornerRadius: Float = 0f
    private val path = Path()

    /**
     * Every constructor routes through init; a view built in code passes null attrs, so all radii
     * stay 0 and nothing is rounded.
     */
    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // getDimension converts XML dimensions such as dp to pixels. The TypedArray is recycled
        // right after reading.
        val array = context.obtainStyledAttributes(attrs, R.styleable.RoundedCornerImageView)
        cornerRadius = array.getDimension(R.styleable.RoundedCornerImageView_cornerRadius, 0f)
        topLeftCornerRadius = array.getDimension(R.styleable.RoundedCornerImageView_topLeftCornerRadius, 0f)
        topRightCornerRadius = array.getDimension(R.styleable.RoundedCornerImageView_topRightCornerRadius, 0f)
        bottomLeftCornerRadius = array.getDimension(R.styleable.RoundedCornerImageView_bottomLeftCornerRadius, 0f)
        bottomRightCornerRadius = array.getDimension(R.styleable.RoundedCornerImageView_bottomRightCornerRadius, 0f)
        array.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        // The path is a reused field, so it must be reset each draw; otherwise rounded rects from
        // earlier frames and sizes would pile up in the clip.
        path.reset()
        val width = width.toFloat()
        val height = height.toFloat()

        // Radii go in x,y pairs in the order top-left, top-right, bottom-right, bottom-left, and
        // equal pairs give circular corners. For example, cornerRadius 16, topLeft 0 and topRight
        // 24 give 16, 24, 16, 16.
        path.addRoundRect(
            RectF(0f, 0f, width, height),
            floatArrayOf(
                if (topLeftCornerRadius > 0f) topLeftCornerRadius else cornerRadius,
                if (topLeftCornerRadius > 0f) topLeftCornerRadius else cornerRadius,
                if (topRightCornerRadius > 0f) topRightCornerRadius else cornerRadius,
                if (topRightCornerRadius > 0f) topRightCornerRadius else cornerRadius,
                if (bottomRightCornerRadius > 0f) bottomRightCornerRadius else cornerRadius,
                if (bottomRightCornerRadius > 0f) bottomRightCornerRadius else cornerRadius,
                if (bottomLeftCornerRadius > 0f) bottomLeftCornerRadius else cornerRadius,
                if (bottomLeftCornerRadius > 0f) bottomLeftCornerRadius else cornerRadius
            ),
            Path.Direction.CW
        )

        // Clipping before super.onDraw confines the image to the rounded shape. The view
        // background is drawn before onDraw, so it is not clipped.
        canvas.clipPath(path)
        super.onDraw(canvas)
    }
}
