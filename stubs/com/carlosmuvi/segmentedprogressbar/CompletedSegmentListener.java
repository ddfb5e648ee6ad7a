// Stand-in for SegmentedProgressBar (com.carlosmuvi.segmentedprogressbar), which no registry here serves.
package com.carlosmuvi.segmentedprogressbar;

/** Told the number of completed segments each time that number changes by play or by a step. */
public interface CompletedSegmentListener {
    void onSegmentCompleted(int completedSegments);
}
