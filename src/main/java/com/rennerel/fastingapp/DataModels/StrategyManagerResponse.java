/*
 * Maps string keys to Strategy entries, each a name with an active flag; the map starts empty, not
 * null, after the no-arg constructor.
 */
package com.rennerel.fastingapp.DataModels;

import java.util.HashMap;
import java.util.Map;

public class StrategyManagerResponse {
    public Map<String, Strategy> strategyManager;

    public StrategyManagerResponse() {
        this.strategyManager = new HashMap<>();
    }

    public static class Strategy {
        public String strategyName;
        public boolean isActive;

        /**
         * Leaves strategyName null and isActive false.
         */
        public Strategy() {
        }

        public Strategy(String strategyName, boolean isActive) {
            this.strategyName = strategyName;
            this.isActive = isActive;
        }
    }
}
