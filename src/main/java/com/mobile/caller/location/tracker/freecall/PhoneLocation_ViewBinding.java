/*
 * Binds PhoneLocation's options layout to the lyopciones field and sends clicks on four views to
 * opc, earthview, calleview and share. Each lookup fails with an error naming the field or method
 * if the id is missing from the layout. Every listener is a DebouncingOnClickListener, so a quick
 * double tap fires a handler once. unbind clears the field, detaches all four listeners and can
 * run only once, since it nulls target and throws if called again.
 */
package com.mobile.caller.location.tracker.freecall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PhoneLocation_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private PhoneLocation target;

  /**
   * Each clickable view is kept in its own field so unbind can remove the listener set on it.
   */
  private View viewIconoOpciones;

  private View viewEarth;

  private View viewCalle;

  private View viewIconoShare;

  @UiThread
  public PhoneLocation_ViewBinding(PhoneLocation target) {
    // With no root given, lookups search the window's decor view, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneLocation_ViewBinding(final PhoneLocation target, View source) {
    this.target = target;

    // One local holds each looked-up view in turn before it is stored in its own field.
    View view;
    target.lyopciones = Utils.findRequiredViewAsType(source, R.id.lyopcines, "field 'lyopciones'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.icono_opciones, "method 'opc'");
    viewIconoOpciones = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.opc(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.earth, "method 'earthview'");
    viewEarth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.earthview(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.calle, "method 'calleview'");
    viewCalle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.calleview(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.icono_share, "method 'share'");
    viewIconoShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.share(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneLocation target = this.target;
    // A second unbind fails here with a clear message instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyopciones = null;

    // Each listener captures target, so removing them lets the views drop their references to the
    // activity.
    viewIconoOpciones.setOnClickListener(null);
    viewIconoOpciones = null;
    viewEarth.setOnClickListener(null);
    viewEarth = null;
    viewCalle.setOnClickListener(null);
    viewCalle = null;
    viewIconoShare.setOnClickListener(null);
    viewIconoShare = null;
  }
}
