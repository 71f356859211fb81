/*
 * Slides RecyclerView items horizontally by translationX. Removals animate to minus the item's
 * width, so the view leaves across the left edge, and additions animate back to 0. The state hooks
 * write translationX straight onto the view.
 */
package com.talvavan.lingjidashi.base.lib.view.rv;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * desc   :滑动动画
 */
public class SlideItemAnimator extends BaseItemAnimator {

  /**
   * With an item 1080 px wide the target is -1080, one full width to the left; a view not yet laid
   * out reports width 0 and does not move.
   */
  @Override
  public void animateRemoveImpl(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animation) {
    animation.translationX(-holder.itemView.getWidth());
  }

  @Override
  public void preAnimateRemoveImpl(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animation) {
    animation.translationX(-holder.itemView.getWidth());
  }

  @Override
  public void animateAddImpl(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animation) {
    animation.translationX(0);
  }

  @Override
  public void preAnimateAddImpl(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animation) {
    animation.translationX(0);
  }

  @Override
  public void resetAddedState(RecyclerView.ViewHolder holder) {
    ViewCompat.setTranslationX(holder.itemView, 0);
  }

  @Override
  public void resetRemovedState(RecyclerView.ViewHolder holder) {
    ViewCompat.setTranslationX(holder.itemView, 0);
  }

  /**
   * Unlike the remove animation, this places the view one width to the right, at +width rather
   * than -width.
   */
  @Override
  public void setRemovedState(RecyclerView.ViewHolder holder) {
    View itemView = holder.itemView;
    ViewCompat.setTranslationX(itemView, itemView.getWidth());
  }

  @Override
  public void setAddedState(RecyclerView.ViewHolder holder) {
    ViewCompat.setTranslationX(holder.itemView, 0);
  }

  @Override
  public void resetRemoveAnimation(RecyclerView.ViewHolder holder) {
    View itemView = holder.itemView;
    ViewCompat.setTranslationX(itemView, -itemView.getWidth());
  }

  @Override
  public void resetAddAnimation(RecyclerView.ViewHolder holder) {
    ViewCompat.setTranslationX(holder.itemView, 0);
  }
}
