/*
 * Fades RecyclerView items by alpha. The four animation hooks set the target alpha on the given
 * ViewPropertyAnimatorCompat: 0 for removals and 1 for additions. The six state hooks write alpha
 * straight onto the item view.
 */
package com.talvavan.lingjidashi.base.lib.view.rv;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * desc   :淡入淡出
 */
public class FadeItemAnimator extends BaseItemAnimator {
  /**
   * Only the end alpha is set here; nothing else on the animator is touched.
   */
  @Override
  public void animateRemoveImpl(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animation) {
    animation.alpha(0);
  }

  @Override
  public void preAnimateRemoveImpl(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animation) {
    animation.alpha(0);
  }

  @Override
  public void animateAddImpl(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animation) {
    animation.alpha(1);
  }

  @Override
  public void preAnimateAddImpl(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animation) {
    animation.alpha(1);
  }


  @Override
  public void resetAddedState(RecyclerView.ViewHolder holder) {
    ViewCompat.setAlpha(holder.itemView, 1);
  }

  @Override
  public void resetRemovedState(RecyclerView.ViewHolder holder) {
    ViewCompat.setAlpha(holder.itemView, 1);
  }

  /**
   * Of the state hooks, only this one and resetRemoveAnimation leave the view fully transparent;
   * the other four restore full opacity.
   */
  @Override
  public void setRemovedState(RecyclerView.ViewHolder holder) {
    ViewCompat.setAlpha(holder.itemView, 0);
  }

  @Override
  public void setAddedState(RecyclerView.ViewHolder holder) {
    ViewCompat.setAlpha(holder.itemView, 1);
  }

  @Override
  public void resetRemoveAnimation(RecyclerView.ViewHolder holder) {
    ViewCompat.setAlpha(holder.itemView, 0);
  }

  @Override
  public void resetAddAnimation(RecyclerView.ViewHolder holder) {
    ViewCompat.setAlpha(holder.itemView, 1);
  }

}
