/*
 * Concrete binding for activity_report_analysis: it maps every view of the layout into a 28-slot
 * array, hands those views to the parent constructor, and keeps the click handler in step with
 * four clickable views. A call to setClick or invalidateAll sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings later takes and clears those bits under the object lock. If either bit
 * was set, it installs one shared OnClickListenerImpl on the four views, or null when no handler
 * is set.
 */
package com.ja.wxky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ja.wxky.R;
import com.bramerio.kj.listener.HandlerClickListener;

public class ActivityReportAnalysisBindingImpl extends ActivityReportAnalysisBinding  {

    /**
     * The layout includes no sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 5 to 27 of the bindings array, while slots 0 to 4 hold the root
        // and the views that mapBindings finds by their binding tags. For example,
        // R.id.boltReportAnalysisLinear goes to slot 22, and the constructor passes bindings[22]
        // as its first view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.roofReportAnalysisLinear, 5);
        sViewsWithIds.put(R.id.workFaceReportAnalysisSpinner, 6);
        sViewsWithIds.put(R.id.reportAnalysisSelectTimeTV, 7);
        sViewsWithIds.put(R.id.reportAnalysisSelectTimeImg, 8);
        sViewsWithIds.put(R.id.reportAnalysisTitleET, 9);
        sViewsWithIds.put(R.id.certificationNumberET, 10);
        sViewsWithIds.put(R.id.tunnelReportSelectUnitSpinner, 11);
        sViewsWithIds.put(R.id.timeDivisionOneSelectUnitSpinner, 12);
        sViewsWithIds.put(R.id.timeDivisionTwoSelectUnitSpinner, 13);
        sViewsWithIds.put(R.id.itemDistrictTeamET, 14);
        sViewsWithIds.put(R.id.itemDesignMinHeightET, 15);
        sViewsWithIds.put(R.id.itemDailyFootageET, 16);
        sViewsWithIds.put(R.id.itemDesignMinLengthET, 17);
        sViewsWithIds.put(R.id.itemFaceLengthET, 18);
        sViewsWithIds.put(R.id.itemRemainMinLengthET, 19);
        sViewsWithIds.put(R.id.startPowerCheckBox, 20);
        sViewsWithIds.put(R.id.endPowerCheckBox, 21);
        sViewsWithIds.put(R.id.boltReportAnalysisLinear, 22);
        sViewsWithIds.put(R.id.tunnelReportAnalysisTypeSpinner, 23);
        sViewsWithIds.put(R.id.tunnelReportAnalysisTimeTV, 24);
        sViewsWithIds.put(R.id.tunnelReportAnalysisTimeImg, 25);
        sViewsWithIds.put(R.id.tunnelReportAnalysisTitleET, 26);
        sViewsWithIds.put(R.id.tunnelReportDistrictTeamET, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * A Button that has no public field, kept here only so it receives the same click listener as
     * the other three clickable views.
     */
    @NonNull
    private final android.widget.Button mboundView2;
    // listeners
    private OnClickListenerImpl mClickHandlerClickAndroidViewViewOnClickListener;

    public ActivityReportAnalysisBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the array length, one slot for each index from 0 to 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityReportAnalysisBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view found in that slot; if a slot and its view disagree,
        // construction fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[21]
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[19]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[20]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[12]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[13]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[26]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[23]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[27]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[11]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[6]
            );
        // Clears the layout tags that mapBindings used to find the views in slots 0 to 4, so those
        // views carry no leftover tag.
        this.generationReportBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.reportAnalysisSelectTimeRelative.setTag(null);
        this.tunnelReportAnalysisTimeRelative.setTag(null);
        // Stores this binding on the root view so that a later bind on the same root returns it
        // instead of building another one.
        setRootTag(root);
        // Marks everything dirty so the first rebind sets the four listeners even if setClick is
        // never called; mClick is then null and each view gets a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit from the flag mapping; assigning rather than OR-ing
                // drops a pending 0x1, which is harmless because executeBindings treats both bits
                // alike.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the click property, the same id setClick notifies; any other id returns false,
        // telling the caller this layout has no such variable.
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
            // ORs in 0x1 without clearing 0x2, so a pending full rebind is kept.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 1 are told before the rebind runs and can read the new value
        // through getClick at once.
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
        synchronized(this) {
            // Snapshots and clears the flags inside one lock, so a setClick that arrives while the
            // rest of this method runs sets a fresh bit and triggers another rebind instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl clickHandlerClickAndroidViewViewOnClickListener = null;
        // Read once so all four views get a listener for the same handler even if mClick changes
        // during this method.
        com.bramerio.kj.listener.HandlerClickListener click = mClick;

        // 0x3 covers both the click bit and the full-rebind bit; after invalidateAll the flags are
        // 0x2, and 0x2 & 0x3 = 2, so the listener is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            if (click != null) {
                // one listener stub is reused and pointed at the current handler
                if (mClickHandlerClickAndroidViewViewOnClickListener == null) {
                    mClickHandlerClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // All four views hold this one stub, so pointing it at a new handler takes effect
                // on every one of them at once.
                clickHandlerClickAndroidViewViewOnClickListener = mClickHandlerClickAndroidViewViewOnClickListener.setValue(click);
            }
        }
        // When click is null the local stays null, and each of the four views has its listener
        // removed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.generationReportBtn.setOnClickListener(clickHandlerClickAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(clickHandlerClickAndroidViewViewOnClickListener);
            this.reportAnalysisSelectTimeRelative.setOnClickListener(clickHandlerClickAndroidViewViewOnClickListener);
            this.tunnelReportAnalysisTimeRelative.setOnClickListener(clickHandlerClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private HandlerClickListener value;
        /**
         * Returning null for a null handler lets the result go straight to setOnClickListener to
         * clear the listener.
         */
        public OnClickListenerImpl setValue(HandlerClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings calls setValue only with a non-null handler, so value is set before
            // any view holds this stub; the handler receives the tapped view as its argument.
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
