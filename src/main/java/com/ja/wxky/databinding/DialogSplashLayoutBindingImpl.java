/*
 * Concrete binding for the splash dialog. The constructor maps four slots, passes the text view to
 * the parent, keeps the root and both buttons, and invalidates. setClick, reached directly or
 * through setVariable with id 1, stores the handler and sets bit 0x1. executeBindings takes and
 * clears the bits under the lock. When bit 0x1 or 0x2 is set, it wraps the handler in one reusable
 * OnClickListenerImpl and attaches it to both buttons.
 */
package com.ja.wxky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ja.wxky.R;
import com.bramerio.kj.listener.HandlerClickListener;

/**
 * Records pending work in mDirtyFlags and attaches one shared click listener to two views.
 */
public class DialogSplashLayoutBindingImpl extends DialogSplashLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 2 have no entry because those views are found through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 3 is the only id lookup, and the constructor hands it to the parent as
        // itemDialogContent.
        sViewsWithIds.put(R.id.itemDialogContent, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    // listeners
    private OnClickListenerImpl mClickHandlerClickAndroidViewViewOnClickListener;

    public DialogSplashLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: index 0 for the root, 1 and 2 for the tagged buttons, and 3 for the text
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogSplashLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Leaves bit 0x2 set, so the first pass runs the listener step even if no handler was
        // given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending 0x1 with 0x2. Both bits pass the
                // 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted, and other ids return false. The cast throws if the value is of
        // another type.
        if (1 == variableId) {
            setClick((com.bramerio.kj.listener.HandlerClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable HandlerClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 1 is the same id setVariable accepts.
        notifyPropertyChanged(1);
        // Only schedules the pass, so the buttons keep their old listener until executeBindings
        // runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setClick during this pass sets a new
        // bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl clickHandlerClickAndroidViewViewOnClickListener = null;
        com.bramerio.kj.listener.HandlerClickListener click = mClick;

        // Example: after only setClick the flags are 0x1, and 0x1 & 0x3 = 1, so the handler is
        // wrapped. With flags at 0, nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            if (click != null) {
                // The listener object is created on the first pass that has a handler and is
                // reused afterwards; only its wrapped handler changes.
                if (mClickHandlerClickAndroidViewViewOnClickListener == null) {
                    mClickHandlerClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // Returns the same instance for a non-null handler, so both buttons share one
                // listener.
                clickHandlerClickAndroidViewViewOnClickListener = mClickHandlerClickAndroidViewViewOnClickListener.setValue(click);
            }
        }
        // A null click leaves the listener null, so the views lose their click listener.
        if ((dirtyFlags & 0x3L) != 0) {
            // Both buttons get the same listener, so the handler tells them apart by the clicked
            // view.
            this.mboundView1.setOnClickListener(clickHandlerClickAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(clickHandlerClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private HandlerClickListener value;
        public OnClickListenerImpl setValue(HandlerClickListener value) {
            this.value = value;
            // A null value yields null, so the caller can remove the listener in one step.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because executeBindings calls setValue only with a non-null
            // handler before it attaches this listener.
            this.value.handlerClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
