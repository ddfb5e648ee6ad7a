/*
 * Draws a circular progress ring with up to four centered text lines, configured from XML
 * attributes and setters. The constructors route into init, which reads the ProgressWheel
 * styleable into colors, sizes, texts and the sweep value. onSizeChanged then fits a square
 * drawing area into the view with setupBounds and configures the paints with setupPaints. onDraw
 * paints a full rim, an arc starting at the top, and whichever texts are non-null. Setters store a
 * value and invalidate, while setPercentage animates the sweep over one second.
 */
package com.rennerel.fastingapp.Utils.progressWheel

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.rennerel.fastingapp.R
import com.rennerel.fastingapp.Utils.CustomSharedPreference
import kotlin.math.min

class ProgressWheelstep : View{
    private lateinit var Pref: CustomSharedPreference
    private var temp_color = ""
    /**
     * Sizes are in pixels, and init replaces each one when its attribute is present. mBarWidth
     * also insets the ring bounds by its full width.
     */
    private var mBarWidth = 24.0f
    private var mCountTextSize = 48.0f
    private var mDefTextSize = 24.0f
    private var textoneSize = 24.0f
    private var texttwoSize = 24.0f
    private var mMarginBtwTexts = 20.0f
    private var mMarginBtwnewTexts = 20.0f
    /**
     * Each text stays null unless an attribute or setter supplies one, and onDraw draws only the
     * non-null ones; a null mDefText or texttwo also lowers the baseline of the line drawn above
     * it.
     */
    private var mCountText: String? = null

    private var mDefText: String? = null

    private var textone: String? = null

    private var texttwo: String? = null

    private var layoutWidth = 0
    private var layoutHeight = 0
    /**
     * These "heights" hold each paint's fontMetrics.bottom, the distance below the baseline, which
     * onDraw adds to place the line beneath.
     */
    private var mCountTextHeight = 0f
    private var mCountTextWidth = 0f
    private var mDefTextHeight = 0f
    private var mDefTextWidth = 0f
    private var textoneHeight = 0f
    private var textoneWidth = 0f
    private var texttwoHeight = 0f
    private var texttwoWidth = 0f
    /**
     * ARGB color ints written as signed literals; init overrides them from attributes.
     */
    private var mProgressColor: Int = -0xffff01
    private var mProgressColorShadow: Int = -0x1000000
    private var mRimColor: Int = -0x11111112
    private var mCountTextColor: Int = -0x1000000
    private var mDefTextColor: Int = -0x1000000
    private var textoneColor: Int = -0x1000000
    private var texttwoColor: Int = -0x1000000

    /**
     * setupBounds recomputes these as the view padding plus half the leftover non-square space.
     * They shadow the View padding getters with centered insets.
     */
    private var paddingTop = 5f
    private var paddingBottom = 5f
    private var paddingLeft = 5f
    private var paddingRight = 5f

    private var mRimBounds = RectF()
    private var mProgressBounds = RectF()
    private val mCirclePaint = Paint()
    private val mBarPaint = Paint()
    private var mCountTextPaint = TextPaint()
    private val mDefTextPaint = TextPaint()
    private val mTextonePaint = TextPaint()
    private val mTexttwoPaint = TextPaint()

    /**
     * Used directly as the arc sweep in degrees, so 90 draws a quarter circle and 360 a full one.
     */
    private var mPercentage = 60

    /**
     * Every constructor defers to init; this one passes null attrs, so each field keeps its
     * default.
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

    /**
     * The bounds depend on the new size, so they are rebuilt before the paints and the redraw.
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
     * The ring paints stroke with the bar width centered on the bounds edge. The bar also gets a
     * blur shadow of radius 16 with no offset and round caps on both arc ends.
     */
    private fun setupPaints() {
        mBarPaint.setShadowLayer(16f, 0f, 0f, mProgressColorShadow)
        mBarPaint.isAntiAlias = true
        mBarPaint.style = Paint.Style.STROKE
        mBarPaint.strokeWidth = mBarWidth
        mBarPaint.strokeCap =  Paint.Cap.ROUND
        mBarPaint.color = mProgressColor

        mCirclePaint.color = mRimColor
        mCirclePaint.isAntiAlias = true
        mCirclePaint.style = Paint.Style.STROKE
        mCirclePaint.strokeWidth = mBarWidth

        // Text paints only get a color and anti-aliasing here; setupBounds assigns their text
        // sizes.
        mCountTextPaint.color = mCountTextColor
        mCountTextPaint.flags = (Paint.ANTI_ALIAS_FLAG)

        mDefTextPaint.color = mDefTextColor
        mDefTextPaint.flags = (Paint.ANTI_ALIAS_FLAG)

        mTextonePaint.color = textoneColor
        mTextonePaint.flags = (Paint.ANTI_ALIAS_FLAG)

        mTexttwoPaint.color = texttwoColor
        mTexttwoPaint.flags = (Paint.ANTI_ALIAS_FLAG)
    }

    private fun setupBounds() {
        // Example: a 400x300 view with zero padding gives minValue 300 and xOffset 100, so left
        // and right become 50. With mBarWidth 24 the ring spans x 74..326 and y 24..276, a 252px
        // square.
        val minValue = min(layoutWidth, layoutHeight)
        val xOffset = layoutWidth - minValue
        val yOffset = layoutHeight - minValue
        // Center the square drawing area inside the view using the view's own padding
        paddingTop = getPaddingTop() + (yOffset / 2).toFloat()
        paddingBottom = getPaddingBottom() + (yOffset / 2).toFloat()
        paddingLeft = getPaddingLeft() + (xOffset / 2).toFloat()
        paddingRight = getPaddingRight() + (xOffset / 2).toFloat()
        val width = width
        val height = height
        // The rim and progress rectangles are identical, so both strokes lie on one circle.
        mRimBounds = RectF(
            paddingLeft + mBarWidth,
            paddingTop + mBarWidth,
            width - paddingRight - mBarWidth,
            height - paddingBottom - mBarWidth
        )
        mProgressBounds = RectF(
            paddingLeft + mBarWidth,
            paddingTop + mBarWidth,
            width - paddingRight - mBarWidth,
            height - paddingBottom - mBarWidth
        )
        // This sets the size on the paint that init recreated; its font metrics and measured width
        // then reflect the count text size.
        mCountTextPaint.textSize = mCountTextSize
        mCountTextHeight = mCountTextPaint.fontMetrics.bottom
        // A null or empty count text is measured as a single space.
        val text: String = if (mCountText.isNullOrEmpty()){
            " "
        }else {
            mCountText as String
        }
        mCountTextWidth = mCountTextPaint.measureText(text)

        // Metrics are measured only for a non-null default text; otherwise mDefTextHeight and
        // mDefTextWidth stay 0.
        if (mDefText != null) {
            mDefTextPaint.textSize = mDefTextSize
            mDefTextHeight = mDefTextPaint.fontMetrics.bottom
            val defText =  if (mDefText!!.isEmpty()){
                " "
            }else{
                mDefText as String
            }
            mDefTextWidth = mDefTextPaint.measureText(defText)
        }

        // for text one
        mTextonePaint.textSize = textoneSize
        textoneHeight = mTextonePaint.fontMetrics.bottom
        val Textone =  if (textone.isNullOrEmpty()){
            " "
        }else{
            textone as String
        }
        textoneWidth = mTextonePaint.measureText(Textone)
        // for text two
        if (texttwo != null) {

            mTexttwoPaint.textSize = texttwoSize
            texttwoHeight = mTexttwoPaint.fontMetrics.bottom
            val texttwo =  if (texttwo!!.isEmpty()){
                " "
            }else{
                texttwo as String
            }
            texttwoWidth = mTextonePaint.measureText(texttwo)
        }
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.ProgressWheel, defStyle, 0)
        // hasValue guards keep each text null when its attribute is absent, which onDraw treats as
        // "don't draw".
        if (typedArray.hasValue(R.styleable.ProgressWheel_stepCountText)) {
            mCountText = typedArray.getString(R.styleable.ProgressWheel_stepCountText)
        }

        if (typedArray.hasValue(R.styleable.ProgressWheel_defText)) {
            mDefText = typedArray.getString(R.styleable.ProgressWheel_defText)
        }

        if (typedArray.hasValue(R.styleable.ProgressWheel_cTextone)) {
            textone = typedArray.getString(R.styleable.ProgressWheel_cTextone)
        }

        if (typedArray.hasValue(R.styleable.ProgressWheel_cTexttwo)) {
            texttwo = typedArray.getString(R.styleable.ProgressWheel_cTexttwo)
        }

        mBarWidth = typedArray.getDimension(R.styleable.ProgressWheel_stepBarWidth, mBarWidth)
        mProgressColor = typedArray.getColor(R.styleable.ProgressWheel_stepProgressColor, mProgressColor)
        mRimColor = typedArray.getColor(R.styleable.ProgressWheel_stepRimColor, mRimColor)
        mCountTextColor = typedArray.getColor(R.styleable.ProgressWheel_counttextColor, mCountTextColor)
        mDefTextColor = typedArray.getColor(R.styleable.ProgressWheel_deftextColor, mDefTextColor)
        textoneColor = typedArray.getColor(R.styleable.ProgressWheel_textoneColor, textoneColor)
        texttwoColor = typedArray.getColor(R.styleable.ProgressWheel_texttwoColor, texttwoColor)
        mCountTextSize = typedArray.getDimension(R.styleable.ProgressWheel_counttextSize, mCountTextSize)
        mDefTextSize = typedArray.getDimension(R.styleable.ProgressWheel_deftextSize, mDefTextSize)
        // cTextone and cTexttwo are read as strings above. Here they supply a text size only when
        // the attribute's value is typed as a dimension; otherwise the default size stays.
        textoneSize = if (typedArray.peekValue(R.styleable.ProgressWheel_cTextone)?.type == TypedValue.TYPE_DIMENSION) typedArray.getDimension(R.styleable.ProgressWheel_cTextone, textoneSize) else textoneSize
        texttwoSize = if (typedArray.peekValue(R.styleable.ProgressWheel_cTexttwo)?.type == TypedValue.TYPE_DIMENSION) typedArray.getDimension(R.styleable.ProgressWheel_cTexttwo, texttwoSize) else texttwoSize
        mPercentage =  typedArray.getInt(R.styleable.ProgressWheel_percentage, mPercentage)
        mMarginBtwTexts = typedArray.getDimension(R.styleable.ProgressWheel_MarginBtwTexts, mMarginBtwTexts)
        mMarginBtwnewTexts = typedArray.getDimension(R.styleable.ProgressWheel_MarginBtwnewTexts, mMarginBtwnewTexts)
        mProgressColorShadow = typedArray.getColor(R.styleable.ProgressWheel_ShadowColor, mProgressColorShadow )
        // Every attribute read happens before recycle, and typedArray must not be touched
        // afterwards.
        typedArray.recycle()

        // This replaces the count paint with a fresh anti-aliased, left-aligned one. onDraw
        // centers the text itself by subtracting half its measured width.
        mCountTextPaint = TextPaint().apply {
            flags = Paint.ANTI_ALIAS_FLAG
        }
        mCountTextPaint.setTextAlign(Paint.Align.LEFT);

        invalidate()
    }



    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)


        Pref = CustomSharedPreference(context)
        temp_color = Pref.getkeyvalue("progress_color").toString().lowercase()

        // The progress bar is always drawn in a fixed color
        mProgressColor = -0xaf7201
        mBarPaint.color = -0xaf7201



        // The rim circle is drawn first so the arc paints over it. The arc starts at -90 degrees,
        // the top, and sweeps clockwise by mPercentage degrees.
        canvas.drawArc(mRimBounds, 0f, 360f, false, mCirclePaint)
        canvas.drawArc(
            mProgressBounds, -90f,
            mPercentage.toFloat(), false, mBarPaint
        )

        // Example: width 400 and a text measuring 120 give x = 200 - 60 = 140. The baseline drops
        // by half the text size when there is no default text, and sits at the vertical center
        // when there is one.
        if (mCountText != null) {

            canvas.drawText(
                mCountText!!, (width / 2 - (mCountTextPaint.measureText(mCountText!!) / 2)),
                (height / 2 + (if (mDefText == null) (mCountTextSize / 2) else 0f)),
                mCountTextPaint
            )
        }



        // For Default text
        if (mDefText != null) {
            // The default text sits below the count line, its baseline at the center plus the
            // count paint's descent plus mMarginBtwTexts.
            canvas.drawText(
                mDefText!!,
                (width / 2 - (mDefTextPaint.measureText(mDefText!!) / 2)),
                height / 2 + mCountTextHeight + mMarginBtwTexts,
                mDefTextPaint
            )
        }

        // For text One
        if (textone != null) {
            // Text one uses the same centering rule as the count text, keyed on whether texttwo is
            // null.
            canvas.drawText(
                textone!!,
                (width / 2 - (mTextonePaint.measureText(textone!!) / 2)),
                (height / 2 + (if (texttwo == null) (textoneSize / 2) else 0f)),
                mTextonePaint
            )
        }

        // For text Two
        if (texttwo != null) {
            // Text two goes below text one, offset by its own descent plus mMarginBtwnewTexts.
            canvas.drawText(
                texttwo!!,
                (width / 2 - (mTexttwoPaint.measureText(texttwo!!) / 2)),
                height / 2 + texttwoHeight + mMarginBtwnewTexts,
                mTexttwoPaint
            )
        }
    }

    fun setStepCountText(countText: String){
        mCountText = countText
        invalidate()
    }

    /**
     * Making the default text non-null also moves the count text's baseline up to the vertical
     * center on the next draw.
     */
    fun setDefText(defText: String){
        mDefText = defText
        invalidate()
    }

    fun setProgressColor(color: Int){
        mProgressColor = color
        invalidate()
    }

    fun setShadowColor(color: Int){
        mProgressColorShadow = color
        invalidate()
    }

    /**
     * The sweep animates to the new value instead of jumping to it.
     */
    fun setPercentage(per: Int) {
        startAnimation(per)
    }

    private fun startAnimation(per: Int) {
        var animation = ValueAnimator()
        // Animates ints from the current sweep to per over 1000 ms. Each frame writes mPercentage
        // and invalidates, so onDraw sees the intermediate values.
        animation = ValueAnimator.ofInt(mPercentage, per - mPercentage + mPercentage).setDuration(1000)
        animation.addUpdateListener { animation -> mPercentage = animation.animatedValue as Int
            invalidate()
        }
        animation.start()
    }


}
