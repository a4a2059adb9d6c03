/*
 * Wires a ModuleAdapter row's views into its ViewHolder: bind finds each required view by id and
 * stores it, casting the name view to TextView, and unbind sets all three fields to null.
 */
package com.pridania.ui.bbs.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridania.R;

public class ModuleAdapter$ViewHolder$$ViewBinder<T extends ModuleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the row has no view with this id.
    view = finder.findRequiredView(source, R.id.view_left, "field 'viewLeft'");
    target.viewLeft = view;
    view = finder.findRequiredView(source, R.id.txt_module_name, "field 'txtModuleName'");
    target.txtModuleName = finder.castView(view, R.id.txt_module_name, "field 'txtModuleName'");
    view = finder.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.viewBottom = view;
  }

  @Override public void unbind(T target) {
    target.viewLeft = null;
    target.txtModuleName = null;
    target.viewBottom = null;
  }
}
