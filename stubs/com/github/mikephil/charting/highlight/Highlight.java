/* Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only what the app calls. */
package com.github.mikephil.charting.highlight;

/** The tapped point, handed to the marker beside its entry; the app reads nothing from it. */
public class Highlight {
}
