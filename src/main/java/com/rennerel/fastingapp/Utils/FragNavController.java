package com.rennerel.fastingapp.Utils;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the dashboard's tabs in one container. Each tab keeps its own stack of fragments, starting
 * with the root fragment the RootFragmentListener gives the first time the tab is opened. Switching
 * tabs hides the fragment on top of the old tab and shows the one on top of the new tab, so every
 * tab keeps its fragments and their state. The first tab is shown when the controller is built.
 */
public class FragNavController {

    /**
     * What a fragment transaction reported through onFragmentTransaction did.
     */
    public enum TransactionType {
        POP
    }

    public interface TransactionListener {
        void onTabTransaction(Fragment fragment, int index);

        void onFragmentTransaction(Fragment fragment, TransactionType transactionType);
    }

    public interface RootFragmentListener {
        Fragment getRootFragment(int index);
    }

    private final FragmentManager fragmentManager;
    private final int containerId;
    private final RootFragmentListener rootFragmentListener;
    private final TransactionListener transactionListener;
    private final List<List<Fragment>> stacks = new ArrayList<>();
    private int selectedTab = -1;

    public static Builder newBuilder(Bundle savedInstanceState, FragmentManager fragmentManager, int containerId) {
        return new Builder(savedInstanceState, fragmentManager, containerId);
    }

    private FragNavController(Builder builder) {
        fragmentManager = builder.fragmentManager;
        containerId = builder.containerId;
        rootFragmentListener = builder.rootFragmentListener;
        transactionListener = builder.transactionListener;
        for (int i = 0; i < builder.numberOfTabs; i++) {
            stacks.add(new ArrayList<>());
        }
        int tab = 0;
        if (builder.savedInstanceState != null) {
            // The fragment manager has restored the fragments it held: take them back by tag.
            for (int i = 0; i < stacks.size(); i++) {
                Fragment fragment;
                while ((fragment = fragmentManager.findFragmentByTag(tag(i, stacks.get(i).size()))) != null) {
                    stacks.get(i).add(fragment);
                }
                List<Fragment> stack = stacks.get(i);
                if (!stack.isEmpty() && !stack.get(stack.size() - 1).isHidden()) {
                    tab = i;
                }
            }
        }
        switchTab(tab);
    }

    private static String tag(int tab, int depth) {
        return "fragnav_" + tab + "_" + depth;
    }

    /**
     * Shows the fragment on top of the given tab (its root fragment the first time) and hides the
     * one shown before. index must be between 0 and the number of tabs minus 1.
     */
    public void switchTab(int index) {
        if (index < 0 || index >= stacks.size()) {
            throw new IndexOutOfBoundsException("No tab " + index + " of " + stacks.size());
        }
        if (index == selectedTab) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment current = getCurrentFragment();
        if (current != null) {
            transaction.hide(current);
        }
        List<Fragment> stack = stacks.get(index);
        Fragment fragment;
        if (stack.isEmpty()) {
            fragment = rootFragmentListener.getRootFragment(index);
            stack.add(fragment);
            transaction.add(containerId, fragment, tag(index, 0));
        } else {
            fragment = stack.get(stack.size() - 1);
            transaction.show(fragment);
        }
        transaction.commitNow();
        selectedTab = index;
        if (transactionListener != null) {
            transactionListener.onTabTransaction(fragment, index);
        }
    }

    /**
     * True when the current tab shows its root fragment.
     */
    public boolean isRootFragment() {
        return stacks.get(selectedTab).size() <= 1;
    }

    /**
     * Removes the fragment on top of the current tab and shows the one under it. On a root
     * fragment nothing happens.
     */
    public void popFragment() {
        List<Fragment> stack = stacks.get(selectedTab);
        if (stack.size() <= 1) {
            return;
        }
        Fragment removed = stack.remove(stack.size() - 1);
        Fragment fragment = stack.get(stack.size() - 1);
        fragmentManager.beginTransaction().remove(removed).show(fragment).commitNow();
        if (transactionListener != null) {
            transactionListener.onFragmentTransaction(fragment, TransactionType.POP);
        }
    }

    private Fragment getCurrentFragment() {
        if (selectedTab < 0) {
            return null;
        }
        List<Fragment> stack = stacks.get(selectedTab);
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    public static class Builder {
        private final Bundle savedInstanceState;
        private final FragmentManager fragmentManager;
        private final int containerId;
        private TransactionListener transactionListener;
        private RootFragmentListener rootFragmentListener;
        private int numberOfTabs;

        private Builder(Bundle savedInstanceState, FragmentManager fragmentManager, int containerId) {
            this.savedInstanceState = savedInstanceState;
            this.fragmentManager = fragmentManager;
            this.containerId = containerId;
        }

        public Builder transactionListener(TransactionListener transactionListener) {
            this.transactionListener = transactionListener;
            return this;
        }

        /**
         * numberOfTabs is the number of tabs; getRootFragment is asked for indices 0 to
         * numberOfTabs - 1.
         */
        public Builder rootFragmentListener(RootFragmentListener rootFragmentListener, int numberOfTabs) {
            this.rootFragmentListener = rootFragmentListener;
            this.numberOfTabs = numberOfTabs;
            return this;
        }

        public FragNavController build() {
            return new FragNavController(this);
        }
    }
}
