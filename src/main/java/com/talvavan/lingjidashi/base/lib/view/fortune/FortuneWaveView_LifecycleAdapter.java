/*
 * Forwards lifecycle events to FortuneWaveView: ON_DESTROY calls destroyView, which cancels its
 * animations, unless a logger is given and refuses the call; ON_ANY dispatches return without
 * action.
 */
package com.talvavan.lingjidashi.base.lib.view.fortune;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class FortuneWaveView_LifecycleAdapter implements GeneratedAdapter {

	final FortuneWaveView view;

	FortuneWaveView_LifecycleAdapter(FortuneWaveView view) {
		this.view = view;
	}

	@Override
	public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
			MethodCallsLogger logger) {
		boolean hasLogger = logger != null;
		if (onAny) {
			return;
		}
		if (event == Lifecycle.Event.ON_DESTROY) {
			if (!hasLogger || logger.approveCall("destroyView", 1)) {
				view.destroyView();
			}
		}
	}
}
