/*
 * Holds a dot's selected flag plus the drawable resources for its normal and selected looks;
 * DotLinearLayout reads it to pick which image each new dot shows.
 */
package com.talvavan.lingjidashi.base.lib.view.rvindicator;

import androidx.annotation.DrawableRes;

public class DotConfig {

  private boolean selected;
  private @DrawableRes
  int selectedRes;
  private @DrawableRes
  int normalRes;


  /**
   * Note the argument order: normal resource before selected.
   */
  public DotConfig(boolean selected, int normalRes, int selectedRes) {
    this.selected = selected;
    this.selectedRes = selectedRes;
    this.normalRes = normalRes;
  }

  public void setSelectedRes(@DrawableRes int selectedRes) {
    this.selectedRes = selectedRes;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public void setNormalRes(@DrawableRes int normalRes) {
    this.normalRes = normalRes;
  }

  public boolean isSelected() {
    return selected;
  }

  public int getSelectedRes() {
    return selectedRes;
  }

  public int getNormalRes() {
    return normalRes;
  }

  /**
   * Leaves selected at false, the boolean default, so callers set it afterwards.
   */
  public DotConfig(int normalRes, int selectedRes) {
    this.selectedRes = selectedRes;
    this.normalRes = normalRes;
  }
}
