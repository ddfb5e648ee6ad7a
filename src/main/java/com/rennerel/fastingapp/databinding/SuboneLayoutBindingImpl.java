/*
 * Concrete binding for subone_layout that maps the view tree once and has no variables or observed
 * fields. Construction runs mapBindings over six slots, passes the found views to the parent
 * constructor, attaches itself to the root and marks itself dirty. executeBindings then only
 * clears that flag.
 */
package com.rennerel.fastingapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rennerel.fastingapp.R;

public class SuboneLayoutBindingImpl extends SuboneLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids fill slots 1 to 5. Slot 0 is the root, which becomes rlOtp. This matches the six
        // slots requested from mapBindings and the indexes read in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_otp, 1);
        sViewsWithIds.put(R.id.tv_otp_price, 2);
        sViewsWithIds.put(R.id.iv_selected_otp, 3);
        sViewsWithIds.put(R.id.tv_otp, 4);
        sViewsWithIds.put(R.id.tv_user_name_title, 5);
    }

    public SuboneLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SuboneLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // The field initializer has just set mDirtyFlags to all ones. invalidateAll narrows it to
        // 1, so a new binding reports pending bindings until executeBindings runs.
        this.rlOtp.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is read from any view or variable here. The only work is resetting the dirty
        // flags under the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The method accepts every variableId and returns true without storing anything. No method
        // in this class reads a variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Every read and write of this field happens inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
