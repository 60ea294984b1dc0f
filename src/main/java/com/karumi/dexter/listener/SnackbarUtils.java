/*
 * Builds and shows a Snackbar by hand from a view, a message, a duration, optional button text
 * with its click listener, and an optional callback. It first climbs the view tree to find a
 * parent to attach to. It then inflates one of two content layouts depending on the theme and
 * fills in the message and button. Finally, it queues the snackbar with the shared SnackbarManager
 * while holding its lock.
 */
package com.karumi.dexter.listener;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.SnackbarManager;
import com.karumi.dexter.R;

import snackbaractions.SnackbarActionClickListener;

import java.util.ArrayList;

public class SnackbarUtils {

    public static void show(View rootView, String message, int duration, String buttonText, View.OnClickListener onClickListener, BaseTransientBottomBar.BaseCallback<Snackbar> snackbarCallback) {
        int[] contentStyleAttrs = Snackbar.D;
        ViewGroup viewGroup = null;
        View view = rootView;
        // Walk up the hierarchy looking for a CoordinatorLayout or the content frame,
        // remembering the last FrameLayout seen as a fallback parent
        while (true) {
            // Example: a view inside a FrameLayout inside a root LinearLayout, with no
            // CoordinatorLayout or content frame above, ends with that FrameLayout as the parent.
            if (view instanceof CoordinatorLayout) {
                viewGroup = (ViewGroup) view;
                break;
            }
            if ((view instanceof FrameLayout) && view.getId() == android.R.id.content) {
                viewGroup = (ViewGroup) view;
                break;
            } else {
                if (view instanceof FrameLayout) {
                    viewGroup = (ViewGroup) view;
                }
                if (view != null) {
                    ViewParent parent = view.getParent();
                    view = (parent instanceof View) ? (View) parent : null;
                }
                if (view == null) {
                    break;
                }
            }
        }
        // Reached only when the chain has no CoordinatorLayout and no FrameLayout at all, which
        // includes a null rootView.
        if (viewGroup == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        Context context = viewGroup.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(contentStyleAttrs);
        int resourceId = obtainStyledAttributes.getResourceId(0, -1);
        int resourceId2 = obtainStyledAttributes.getResourceId(1, -1);
        obtainStyledAttributes.recycle();
        // Both theme ids must resolve, neither being -1, for the mtrl layout to be inflated.
        // Otherwise the design layout is used.
        boolean hasMaterialThemeColors = resourceId != -1 && resourceId2 != -1;
        // attachToRoot is false, so the layout is not added to viewGroup here. The same layout
        // object is passed to the Snackbar twice.
        SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) layoutInflater.inflate(hasMaterialThemeColors ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include, viewGroup, false);
        Snackbar snackbar = new Snackbar(context, viewGroup, snackbarContentLayout, snackbarContentLayout);
        ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getMessageView().setText(message);
        snackbar.k = duration;
        // The button is touched only when both text and listener are given. Empty text hides it
        // and drops any listener, while non-empty text shows it with a listener that wraps the
        // given one.
        if (buttonText != null && onClickListener != null) {
            Button actionView = ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getActionView();
            if (TextUtils.isEmpty(buttonText)) {
                actionView.setVisibility(View.GONE);
                actionView.setOnClickListener(null);
                snackbar.C = false;
            } else {
                snackbar.C = true;
                actionView.setVisibility(View.VISIBLE);
                actionView.setText(buttonText);
                actionView.setOnClickListener(new SnackbarActionClickListener(snackbar, 0, onClickListener));
            }
        }
        if (snackbarCallback != null) {
            if (snackbar.s == null) {
                snackbar.s = new ArrayList();
            }
            snackbar.s.add(snackbarCallback);
        }
        SnackbarManager snackbarManager = SnackbarManager.b();
        int snackbarDuration = snackbar.g();
        SnackbarManager.Callback managerCallback = snackbar.u;
        synchronized (snackbarManager.a) {
            // When the check on this callback passes, the c record gets the new duration, its
            // queued handler messages are removed and it is passed to f. Otherwise the d record is
            // updated or replaced and may be promoted below.
            if (snackbarManager.c(managerCallback)) {
                SnackbarManager.SnackbarRecord current = snackbarManager.c;
                current.b = snackbarDuration;
                snackbarManager.b.removeCallbacksAndMessages(current);
                snackbarManager.f(snackbarManager.c);
            } else {
                SnackbarManager.SnackbarRecord next = snackbarManager.d;
                if (next != null && managerCallback != null && next.a.get() == managerCallback) {
                    snackbarManager.d.b = snackbarDuration;
                } else {
                    snackbarManager.d = new SnackbarManager.SnackbarRecord(snackbarDuration, managerCallback);
                }
                SnackbarManager.SnackbarRecord current = snackbarManager.c;
                // With no c record, or when the call with it and 4 returns false, the d record
                // moves into c and its callback's a() runs. A record whose reference yields null
                // leaves c empty.
                if (current == null || !snackbarManager.a(current, 4)) {
                    snackbarManager.c = null;
                    SnackbarManager.SnackbarRecord pending = snackbarManager.d;
                    if (pending != null) {
                        snackbarManager.c = pending;
                        snackbarManager.d = null;
                        SnackbarManager.Callback callbackToShow = pending.a.get();
                        if (callbackToShow != null) {
                            callbackToShow.a();
                        } else {
                            snackbarManager.c = null;
                        }
                    }
                }
            }
        }
    }
}
