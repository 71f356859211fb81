/*
 * MagicIndicator subclass that only forwards the one- and two-argument constructors, adding no
 * behaviour of its own.
 */
package com.talvavan.lingjidashi.base.lib.view.tab;

import android.content.Context;
import android.util.AttributeSet;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ControllerTab extends MagicIndicator {

  public ControllerTab(Context context) {
    super(context);
  }

  public ControllerTab(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

}
