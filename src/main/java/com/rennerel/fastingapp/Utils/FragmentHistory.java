package com.rennerel.fastingapp.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The order in which the dashboard's tabs were opened, newest last.
 */
public class FragmentHistory {

    private final List<Integer> stack = new ArrayList<>();

    public void push(int tab) {
        stack.add(tab);
    }

    public boolean isEmpty() {
        return stack.isEmpty();
    }

    public int getStackSize() {
        return stack.size();
    }

    public void emptyStack() {
        stack.clear();
    }
}
