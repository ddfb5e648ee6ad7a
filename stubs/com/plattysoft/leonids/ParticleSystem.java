// Stand-in for Leonids (com.plattysoft.leonids), which no registry here serves.
// Only the members this app calls. The particle burst is decoration: it accepts its settings and draws nothing.
package com.plattysoft.leonids;

import android.app.Activity;
import android.view.View;

public class ParticleSystem {
    public ParticleSystem(Activity activity, int maxParticles, int drawableResId, long timeToLive) {
    }

    public ParticleSystem setSpeedRange(float speedMin, float speedMax) {
        return this;
    }

    public ParticleSystem setRotationSpeedRange(float minRotationSpeed, float maxRotationSpeed) {
        return this;
    }

    public ParticleSystem setInitialRotationRange(int minAngle, int maxAngle) {
        return this;
    }

    /** Emits the burst from the middle of the view: here nothing is shown. */
    public void oneShot(View emitter, int numParticles) {
    }
}
