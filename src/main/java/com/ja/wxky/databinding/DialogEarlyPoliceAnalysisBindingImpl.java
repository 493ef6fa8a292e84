/*
 * Concrete binding for the early police analysis dialog that maps eleven views and forwards clicks
 * on four of them to a HandlerClickListener. The constructor casts the mapped slots into the base
 * fields and local buttons, clears their tags and calls invalidateAll, which sets flag 0x2 and
 * schedules a rebind. setClick, reached directly or through setVariable with id 1, stores the
 * handler, sets flag 0x1 and also schedules a rebind. executeBindings takes and zeroes the flags
 * under the lock. On either flag it wraps the handler in a reused OnClickListenerImpl and sets
 * that wrapper on both time fields and both buttons.
 */
package com.ja.wxky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ja.wxky.R;
import com.bramerio.kj.listener.HandlerClickListener;

/**
 * Records pending work in mDirtyFlags and attaches one shared click listener to four views.
 */
public class DialogEarlyPoliceAnalysisBindingImpl extends DialogEarlyPoliceAnalysisBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 4 have no entry because those views are found through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These numbers index the array that mapBindings fills, and the constructor casts by slot,
        // so slots 5 to 7 must be Spinners, 8 a TextView and 9 and 10 LinearLayouts.
        sViewsWithIds.put(R.id.stopeAnalysisSpinner, 5);
        sViewsWithIds.put(R.id.earlyPoliceAnalysisReportTypeSpinner, 6);
        sViewsWithIds.put(R.id.dialogEarlyPoliceSelectBracketSpinner, 7);
        sViewsWithIds.put(R.id.dialogEarlyPoliceSelectTimeTV, 8);
        sViewsWithIds.put(R.id.earlyPoliceStartDataLinear, 9);
        sViewsWithIds.put(R.id.earlyPoliceEndDataLinear, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The base class has no field for this button, so the subclass keeps it to attach the shared
     * click listener.
     */
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    // listeners
    private OnClickListenerImpl mClickHandlerClickAndroidViewViewOnClickListener;

    public DialogEarlyPoliceAnalysisBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 is the root, 1 to 4 are the two time fields and two buttons located by
        // tag, and 5 to 10 are the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogEarlyPoliceAnalysisBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Spinner) bindings[5]
            );
        // The time fields are reached through the base fields set by super, while the buttons have
        // no base field and are cast from the array here.
        this.dialogEarlyPoliceEndTimeTV.setTag(null);
        this.dialogEarlyPoliceStartTimeTV.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Running invalidateAll last means the first pass installs listeners even if setClick is
        // never called; with mClick null, that pass sets null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces a pending 0x1, but the 0x3 mask in executeBindings still
                // matches 0x2, so the current handler is reapplied.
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
        // Id 1 is the one this binding uses for the click variable, matching
        // notifyPropertyChanged(1) in setClick; any other id returns false to show it was not
        // accepted.
        if (1 == variableId) {
            // A value that is not a HandlerClickListener makes this cast throw ClassCastException.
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
        // The bit is set under the same monitor that executeBindings uses to read and clear
        // mDirtyFlags, so the update cannot be lost between the two.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear that property 1 changed before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing under the lock means a setClick that arrives during this pass
        // sets a fresh bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl clickHandlerClickAndroidViewViewOnClickListener = null;
        // Reading mClick once keeps the null check and the wrapped value consistent for the whole
        // pass.
        com.bramerio.kj.listener.HandlerClickListener click = mClick;

        // The 0x3 mask covers both the click bit and the invalidate-all bit, for example 0x1 after
        // setClick and 0x2 after invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            if (click != null) {
                if (mClickHandlerClickAndroidViewViewOnClickListener == null) {
                    mClickHandlerClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // For a non-null handler setValue returns the wrapper itself, so all four views
                // share one listener object.
                clickHandlerClickAndroidViewViewOnClickListener = mClickHandlerClickAndroidViewViewOnClickListener.setValue(click);
            }
        }
        // A null click leaves the listener null, so the views lose their click listener.
        if ((dirtyFlags & 0x3L) != 0) {
            // When click was null the local is still null here, so each view's listener is
            // replaced with null.
            this.dialogEarlyPoliceEndTimeTV.setOnClickListener(clickHandlerClickAndroidViewViewOnClickListener);
            this.dialogEarlyPoliceStartTimeTV.setOnClickListener(clickHandlerClickAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(clickHandlerClickAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(clickHandlerClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private HandlerClickListener value;
        /**
         * Returns this for a non-null handler and null otherwise, so the caller can pass the
         * result straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(HandlerClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed through, so one handler receives clicks from all four
            // views along with the view that was clicked.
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
