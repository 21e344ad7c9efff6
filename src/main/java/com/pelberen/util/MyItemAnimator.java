/*
 * Item animator for quote rows. When a row's data changes and the same holder is reused, it skips
 * the default cross-fade between two views. Instead it dims the existing view to 0.4 alpha and
 * fades it back to full over the change duration. endAnimation restores the alpha if that flash is
 * cut short.
 */
package com.pelberen.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Quote rows: a changed row is rebound in place and flashes (fades in) for the change duration.
 */
public class MyItemAnimator extends DefaultItemAnimator {

    @Override
    public boolean canReuseUpdatedViewHolder(@NonNull RecyclerView.ViewHolder viewHolder) {
        // Returning true lets RecyclerView pass the same holder as both old and new to
        // animateChange, which the in-place flash relies on.
        return true;
    }

    @Override
    public boolean animateChange(@NonNull RecyclerView.ViewHolder oldHolder, @NonNull RecyclerView.ViewHolder newHolder,
                                 @NonNull ItemHolderInfo preInfo, @NonNull ItemHolderInfo postInfo) {
        // Two different holders, such as when the layout uses a separate view, still get the
        // default change animation.
        if (oldHolder != newHolder) {
            return super.animateChange(oldHolder, newHolder, preInfo, postInfo);
        }
        View view = newHolder.itemView;
        // Cancels a flash that is still running, so rapid quote updates restart from 0.4 instead
        // of stacking animations.
        view.animate().cancel();
        view.setAlpha(0.4f);
        view.animate().alpha(1f).setDuration(getChangeDuration())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The listener is cleared because a view's animator is shared and would
                        // otherwise fire this callback for later animations on the same view.
                        view.animate().setListener(null);
                        dispatchAnimationFinished(newHolder);
                    }
                }).start();
        // false means nothing waits for runPendingAnimations; the flash already runs and reports
        // its own end through dispatchAnimationFinished.
        return false;
    }

    @Override
    public void endAnimation(@NonNull RecyclerView.ViewHolder item) {
        // Stops the flash and forces full opacity before the default cleanup, so a recycled row is
        // never left dimmed.
        item.itemView.animate().cancel();
        item.itemView.setAlpha(1f);
        super.endAnimation(item);
    }
}
