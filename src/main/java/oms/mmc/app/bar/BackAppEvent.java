/*
 * Callbacks for lifecycle steps and back-press handling.
 */
package oms.mmc.app.bar;

import android.os.Bundle;

public interface BackAppEvent {
	public void onCreate(Bundle bundle);
	public void onStart();
	public void onResume();
	public boolean onBackPressed();
}
