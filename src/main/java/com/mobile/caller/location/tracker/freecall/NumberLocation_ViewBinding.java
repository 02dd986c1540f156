/*
 * Connects NumberLocation's views to its fields and its search button to buscar, doing the work
 * ButterKnife.bind performs for this activity. The constructor looks up phone and pais by id,
 * failing with the field name if a view is missing or of the wrong type. The button click is
 * wrapped in a DebouncingOnClickListener. unbind reverses all of this and may run only once.
 */
package com.mobile.caller.location.tracker.freecall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NumberLocation_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared; a second unbind then throws.
   */
  private NumberLocation target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View viewBtSearch;

  @UiThread
  public NumberLocation_ViewBinding(NumberLocation target) {
    // With no root given, the window's decor view is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NumberLocation_ViewBinding(final NumberLocation target, View source) {
    this.target = target;

    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.etphonen, "field 'phone'", EditText.class);
    target.pais = Utils.findRequiredViewAsType(source, R.id.tvprovincia, "field 'pais'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_search, "method 'buscar'");
    viewBtSearch = view;
    // The debouncing listener ignores further clicks until its reset is posted on the main thread,
    // so a quick double tap runs buscar once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.buscar(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NumberLocation target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.pais = null;

    // The listener holds the target, so clearing it lets the button stop referencing the activity.
    viewBtSearch.setOnClickListener(null);
    viewBtSearch = null;
  }
}
