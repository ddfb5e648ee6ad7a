/*
 * Declares a file-private extension on Paint that takes a Unit and has an empty body.
 */
package com.rennerel.fastingapp.Utils.progressWheel

import android.graphics.Paint

private fun Paint.set(shadowLayer: Unit) {

}
