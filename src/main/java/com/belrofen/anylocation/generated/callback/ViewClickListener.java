/*
 * Turns a View click into a call on ClickCallback that carries the fixed position given at
 * construction, so one callback can serve many views and tell them apart by that number.
 */
package com.belrofen.anylocation.generated.callback;

public final class ViewClickListener implements android.view.View.OnClickListener {
    final ClickCallback callback;
    final int position;

    public ViewClickListener(final ClickCallback callback, final int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(final android.view.View view) {
        this.callback._internalCallbackOnClick(this.position, view);
    }

    public interface ClickCallback {
        void _internalCallbackOnClick(int position, final android.view.View view);
    }
}
