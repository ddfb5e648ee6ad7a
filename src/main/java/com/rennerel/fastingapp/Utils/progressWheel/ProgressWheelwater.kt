/*
 * Draws a circular progress ring with up to four horizontally centered text lines, configured from
 * ProgressWheel XML attributes. The constructors call init, which reads the attributes into
 * fields. onSizeChanged then fits a square into the view and measures the texts in setupBounds,
 * and it configures the paints in setupPaints. onDraw paints the full rim, then an arc starting at
 * the top, then the texts. The setters change fields and invalidate, and setPercentage animates
 * the arc instead of jumping to the new value.
 */
package com.rennerel.fastingapp.Utils.progressWheel

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.rennerel.fastingapp.R
import com.rennerel.fastingapp.Utils.CustomSharedPreference

class ProgressWheelwater : View {
    private lateinit var Pref: CustomSharedPreference
    private var layoutWidth = 0
    private var layoutHeight = 0


    //variables for the text
    private var mCountText: String? = null
    private var mDefText: String? = null
    private var textone: String? = null
    private var texttwo: String? = null


    //size of text
    private var mCountTextHeight = 0f
    private var mCountTextWidth = 0f
    private var mDefTextHeight = 0f
    private var mDefTextWidth = 0f
    private var textoneHeight = 0f
    private var textoneWidth = 0f
    private var texttwoHeight = 0f
    private var texttwoWidth = 0f
    private var temp_color = ""


    // Width and sizes of text and circle

    private var mBarWidth = 24f
    private var mCountTextSize = 48f
    private var mDefTextSize = 24f
    private var textoneSize = 24f
    private var texttwoSize = 24f
    private var mMarginBtwTexts = 20f
    private var mMarginBtwnewTexts = 20f

    //colors

    private var mProgressColor = Color.BLUE
    private var mProgressColorShadow = Color.BLACK

    /**
     * Default rim color as a packed ARGB int; the rim_color attribute replaces it when the XML
     * sets one.
     */
    private var mRimColor = -0x11111112

    private var mCountTextColor = Color.BLACK

    private var mDefTextColor = Color.BLACK
    private var textoneColor = Color.BLACK
    private var texttwoColor = Color.BLACK

    //padding

    private var paddingTop = 5f
    private var paddingBottom = 5f
    private var paddingLeft = 5f
    private var paddingRight = 5f


    // Rectangles
    private var mRimBounds = RectF()

    private var mProgressBounds = RectF()

    // paints

    private val mCirclePaint = Paint()
    private val mBarPaint = Paint()
    private var mCountTextPaint = TextPaint()
    private val mDefTextPaint = TextPaint()
    private val mTextonePaint = TextPaint()
    private val mTexttwoPaint = TextPaint()


    /**
     * Used in onDraw as the arc's sweep angle in degrees, not scaled from 100; for example, 90
     * draws a quarter ring clockwise from the top.
     */
    private var mPercentage = 60


    /**
     * Layout sizes are only known here, so bounds and paint setup wait until the view is measured,
     * and each resize recomputes them.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        layoutWidth = w
        layoutHeight = h
        setupBounds()
        setupPaints()
        invalidate()
    }

    /**
     * Runs only from onSizeChanged, so later color or width changes reach these paints on the next
     * resize; the exception is the progress color, which onDraw reapplies every frame.
     */
    private fun setupPaints() {
        // A blur radius of 16 with zero offsets gives an even glow of the shadow color all around
        // the arc.
        mBarPaint.setShadowLayer(16f,0f,0f, mProgressColorShadow)

        mBarPaint.isAntiAlias = true
        mBarPaint.style = Paint.Style.STROKE
        mBarPaint.setStrokeWidth(mBarWidth)
        mBarPaint.strokeCap = Paint.Cap.ROUND
        mBarPaint.setColor(mProgressColor)


        mCirclePaint.color = mRimColor
        mCirclePaint.isAntiAlias = true
        mCirclePaint.style = Paint.Style.STROKE
        // Rim and bar share one stroke width, so the progress arc covers the rim track exactly.
        mCirclePaint.setStrokeWidth(mBarWidth)

        mCountTextPaint.color = mCountTextColor
        mCountTextPaint.flags = Paint.ANTI_ALIAS_FLAG

        mDefTextPaint.color = mDefTextColor
        mDefTextPaint.flags = Paint.ANTI_ALIAS_FLAG

        mTextonePaint.color = textoneColor
        mTextonePaint.flags = Paint.ANTI_ALIAS_FLAG

        mTexttwoPaint.color = texttwoColor
        mTexttwoPaint.flags = Paint.ANTI_ALIAS_FLAG


    }

    private fun setupBounds() {
        // Centers a square in the view: with 300x200, minValue is 200 and xOffset is 100, so 50 is
        // added to the left and right padding and nothing to the top and bottom.
        val minValue = Math.min(layoutWidth, layoutHeight)

        val xOffset = layoutWidth - minValue
        val yOffset = layoutHeight - minValue
        paddingTop = (getPaddingTop() + (yOffset / 2)).toFloat()
        paddingBottom = (getPaddingBottom() + (yOffset / 2)).toFloat()

        paddingLeft = (getPaddingLeft() + (xOffset / 2)).toFloat()
        paddingRight = (getPaddingRight() + (xOffset / 2)).toFloat()

        val width = getWidth()
        val height = getHeight()

        // Both rects are inset by the bar width beyond the padding; because strokes are centered
        // on the path, half the stroke width stays as a gap to the edge.
        mRimBounds = RectF(
            paddingLeft + mBarWidth,
            paddingTop + mBarWidth,
            width.toFloat() - paddingRight - mBarWidth,
            height - paddingBottom - mBarWidth
        )

        mProgressBounds = RectF(
            paddingLeft + mBarWidth,
            paddingTop + mBarWidth,
            width.toFloat()- paddingRight - mBarWidth,
            height - paddingBottom - mBarWidth
        )





        mCountTextPaint.textSize = mCountTextSize
        // Only the font's bottom metric is kept as the height; onDraw adds it to push the def text
        // below the count text's baseline.
        mCountTextHeight = mCountTextPaint.fontMetrics.bottom
        // A single blank is measured when the count text is null or empty.
        val s = if (mCountText.isNullOrEmpty()) " " else this.mCountText
        mCountTextWidth = mCountTextPaint.measureText(s)


        // The def paint gets its size only if def text exists at layout time; setDefText sets the
        // size itself for text added later.
        val s1 = if (mDefText?.length == 0) " " else this.mDefText
        if (mDefText != null  ) {
            mDefTextPaint.textSize = mDefTextSize
            mDefTextHeight = mDefTextPaint.fontMetrics.bottom
            mDefTextWidth = mDefTextPaint.measureText(s1)
        }

        mTextonePaint.textSize = textoneSize
        textoneHeight = mTextonePaint.fontMetrics.bottom
        val s2 = if (textone.isNullOrEmpty()) " " else this.textone
        textoneWidth = mTextonePaint.measureText(s2)



        val s4 = if (texttwo?.length == 0) " " else this.texttwo
        if (texttwo != null){
            mTexttwoPaint.textSize = texttwoSize
            texttwoHeight = mTexttwoPaint.fontMetrics.bottom
            texttwoWidth = mTextonePaint.measureText(s4)

        }


    }

    /*****************For attr in XML********************************** */
    private fun init(attrs: AttributeSet?, defStyle: Int) {

        // Current field values are passed as defaults, so any attribute missing from the XML keeps
        // the initial setting.
        val a = context.obtainStyledAttributes(attrs, R.styleable.ProgressWheel, defStyle, 0)


        if (a.hasValue(R.styleable.ProgressWheel_stepcounttext)) {
            mCountText = a.getString(R.styleable.ProgressWheel_stepcounttext)
        }
        if (a.hasValue(R.styleable.ProgressWheel_deftext)) {
            mDefText = a.getString(R.styleable.ProgressWheel_deftext)
        }

        if (a.hasValue(R.styleable.ProgressWheel_textone)) {
            textone = a.getString(R.styleable.ProgressWheel_textone)
        }

        if (a.hasValue(R.styleable.ProgressWheel_texttwo)) {
            texttwo = a.getString(R.styleable.ProgressWheel_texttwo)
        }



        mBarWidth = a.getDimension(
            R.styleable.ProgressWheel_barwidth,
            mBarWidth
        )

        mProgressColor = a.getColor(R.styleable.ProgressWheel_progress_color, mProgressColor)
        mRimColor = a.getColor(R.styleable.ProgressWheel_rim_color, mRimColor)
        mCountTextColor = a.getColor(R.styleable.ProgressWheel_stepcounttextcolor, mCountTextColor)
        mDefTextColor = a.getColor(R.styleable.ProgressWheel_deftextcolor, mDefTextColor)

        textoneColor = a.getColor(R.styleable.ProgressWheel_textonecolor, textoneColor)
        texttwoColor = a.getColor(R.styleable.ProgressWheel_texttwocolor, texttwoColor)

        mCountTextSize =
            a.getDimension(R.styleable.ProgressWheel_stepcounttextsize, mCountTextSize)
        mDefTextSize = a.getDimension(R.styleable.ProgressWheel_deftextsize, mDefTextSize)

        // The textone attribute sets a size only when its value is a dimension; otherwise the
        // default of 24 stays.
        textoneSize = if (a.peekValue(R.styleable.ProgressWheel_textone)?.type == TypedValue.TYPE_DIMENSION) a.getDimension(R.styleable.ProgressWheel_textone, textoneSize) else textoneSize
        texttwoSize = if (a.peekValue(R.styleable.ProgressWheel_texttwo)?.type == TypedValue.TYPE_DIMENSION) a.getDimension(R.styleable.ProgressWheel_texttwo, texttwoSize) else texttwoSize

        mPercentage = a.getInt(R.styleable.ProgressWheel_percentage, mPercentage)

        mMarginBtwTexts = a.getDimension(R.styleable.ProgressWheel_margin_between, mMarginBtwTexts)

        mMarginBtwnewTexts =
            a.getDimension(R.styleable.ProgressWheel_margin_between2, mMarginBtwnewTexts)

        mProgressColorShadow = a.getColor(R.styleable.ProgressWheel_progress_color_shadow, mProgressColorShadow)

        // The TypedArray must be recycled after its last read, so no attribute can be read past
        // this point.
        a.recycle()


        // Text Paint
        mCountTextPaint = TextPaint()
        mCountTextPaint.flags = Paint.ANTI_ALIAS_FLAG
        mCountTextPaint.textAlign = Paint.Align.LEFT

        invalidate()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        Pref = CustomSharedPreference(getContext())
        temp_color = (Pref.getkeyvalue("progress_color")).toString().toLowerCase()



        // Reapplied on every frame, so setProgressColor takes effect without waiting for a resize.
        mBarPaint.setColor(mProgressColor)
        //draw the wheels
        canvas.drawArc(mRimBounds, 0f, 360f, false, mCirclePaint)
        // Starts at -90, which is the top of the circle, and sweeps clockwise by mPercentage
        // degrees.
        canvas.drawArc(mProgressBounds, -90f, mPercentage.toFloat(), false, mBarPaint)

        //step counter text draw
        if (mCountText != null) {
            // Despite the name, this is the x start: placing it half the measured width left of
            // center centers the text horizontally.
            val countTextBaseline =
                getWidth() / 2 - mCountTextPaint.measureText(mCountText) / 2

            canvas.drawText(
                mCountText!!, countTextBaseline,
                getHeight() / 2 + if (mDefText != null) 0f else mCountTextSize / 2,
                mCountTextPaint
            )
        }



        if (mDefText != null) {

            val defTextBaseline =
                getWidth() / 2 - mDefTextPaint.measureText(mDefText) / 2


            canvas.drawText(
                mDefText!!, defTextBaseline,
                getHeight() / 2 + mCountTextHeight + mMarginBtwTexts,
                mDefTextPaint
            )


        }



        // textone and texttwo use the same vertical positions as the count and def texts.
        if (textone != null) {
            val countTextBaseline =
                getWidth() / 2 - mTextonePaint.measureText(textone) / 2

            canvas.drawText(
                textone!!, countTextBaseline,
                getHeight() / 2 + if (texttwo != null) 0f else textoneSize / 2,
                mTextonePaint
            )
        }

        if (texttwo != null) {
            val secondTextBaseline =
                getWidth() / 2 - mTexttwoPaint.measureText(texttwo) / 2


            canvas.drawText(
                texttwo!!,
                secondTextBaseline,
                getHeight() / 2 + texttwoHeight + mMarginBtwnewTexts,
                mTexttwoPaint
            )


        }




    }

    fun setStepCountText(countText: String) {

        // No re-measuring is needed here because onDraw measures the text on every frame.
        mCountText = countText
        invalidate()
    }

    fun setDefText(defText: String) {

        mDefText = defText
        mDefTextPaint.textSize = mDefTextSize
        invalidate()
    }

    fun setProgressColor(color: Int) {

        mProgressColor = color
        invalidate()
    }
    fun setShadowColor(color: Int) {

        mProgressColorShadow = color
        invalidate()
    }

    /**
     * Animates from the current value instead of setting it directly.
     */
    fun setPercentage(per : Int){
        startAnimation(per)
    }

    private fun startAnimation(per: Int) {
        // mPercentage + factor equals per: going from 60 to 150 gives a factor of 90 and animates
        // from 60 to 150 over one second.
        val factor = per - mPercentage
        ValueAnimator.ofInt(mPercentage, mPercentage + factor).apply {
            duration = 1000
            addUpdateListener {
                // Each frame stores the value and redraws, so onDraw reads the in-between sweep.
                mPercentage = it.animatedValue as Int
                invalidate()
            }
        }.start()
    }


    /**
     * With no attributes, init keeps every field at its default.
     */
    constructor(context: Context) : super(context) {
        init(null, 0)
    }


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs, defStyle)
    }
}
