/*
 * Gives typed access to the work face dialog layout through Android data binding. A caller gets an
 * instance by inflating the layout with an inflate overload, or by wrapping an already inflated
 * root with bind. The shorter overloads add the default binding component from DataBindingUtil.
 * Every path ends in ViewDataBinding, which builds the concrete subclass registered for this
 * layout and fills the recycler field. The caller then configures dialogWorkFaceRecycler itself.
 */
package com.ja.wxky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ja.wxky.R;

/**
 * Binding for R.layout.dialog_main_work_face_layout. It holds the work face list; no adapter or
 * layout manager is set here.
 */
public abstract class DialogMainWorkFaceLayoutBinding extends ViewDataBinding {

  /**
   * Assigned once in the constructor from slot 1 of the subclass's bindings array, and final
   * afterwards.
   */
  @NonNull
  public final RecyclerView dialogWorkFaceRecycler;

  protected DialogMainWorkFaceLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView dialogWorkFaceRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogWorkFaceRecycler = dialogWorkFaceRecycler;
  }

  @NonNull
  public static DialogMainWorkFaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so a component installed through
    // DataBindingUtil.setDefaultComponent is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMainWorkFaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMainWorkFaceLayoutBinding>inflateInternal(inflater, R.layout.dialog_main_work_face_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMainWorkFaceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMainWorkFaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<DialogMainWorkFaceLayoutBinding>inflateInternal(inflater, R.layout.dialog_main_work_face_layout, null, false, component);
  }

  /**
   * The view must be the root of an inflated dialog_main_work_face_layout layout.
   */
  public static DialogMainWorkFaceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMainWorkFaceLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to build, and the cast holds only for a
    // view inflated from this layout.
    return (DialogMainWorkFaceLayoutBinding)bind(component, view, R.layout.dialog_main_work_face_layout);
  }
}
