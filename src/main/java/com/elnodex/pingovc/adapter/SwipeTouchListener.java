/*
 * Touch listener for category rows that turns raw touch events into a selection by comparing the
 * press-down X with the latest move X. Those two X values live in FloatRef cells created by the
 * holder and persist across events.
 */
package com.elnodex.pingovc.adapter;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Ref;

// A tap or a swipe of more than 30px to the left selects the category.
final class SwipeTouchListener implements View.OnTouchListener {
    final CategoryAdapter.CategoryViewHolder holder;
    final Ref.FloatRef downX;
    final Ref.FloatRef lastX;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        StringBuilder builder = new StringBuilder();
        builder.append("action: ");
        builder.append(event.getAction());
        String message = builder.toString();
        Log.d("test", message);
        switch (event.getAction()) {
            // ACTION_DOWN: records where the press starts and resets lastX to 0, which marks that
            // no move has happened yet.
            case 0:
                this.downX.element = event.getX();
                this.lastX.element = 0.0F;
                break;
            case 1:
                // ACTION_UP selects when the total horizontal move stays within ±30px or when no
                // move was seen. Example: down at 100 and up at 120 gives 20 and selects, while up
                // at 150 gives 50 and does not select.
                if (this.lastX.element - this.downX.element > -30.0F && this.lastX.element - this.downX.element < 30.0F || this.lastX.element == 0.0F) {
                    this.holder.notifySelected();
                    return true;
                }
                break;
            // ACTION_MOVE: a drag that goes more than 30px left of the start selects right away.
            // Example: down at 100 and move to 60 gives −40. Repeated calls do no harm because
            // notifySelected drops its listener after the first report.
            case 2:
                this.lastX.element = event.getX();
                if (this.lastX.element - this.downX.element < -30.0F) {
                    this.holder.notifySelected();
                }
        }

        // Every event is consumed, so the view's own touch and click handling never runs for this
        // row.
        return true;
    }

    SwipeTouchListener(CategoryAdapter.CategoryViewHolder holder, Ref.FloatRef downX, Ref.FloatRef lastX) {
        this.holder = holder;
        this.downX = downX;
        this.lastX = lastX;
    }
}
