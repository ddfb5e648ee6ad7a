/*
 * Declares an empty private Paint extension that takes a Unit argument.
 */
package com.rennerel.fastingapp.Utils.progressWheel

import android.graphics.Paint

private fun Paint.set(shadowLayer: Unit) {

}
