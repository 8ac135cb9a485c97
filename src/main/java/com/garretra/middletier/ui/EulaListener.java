/*
 * Callback run once the user accepts the agreement in EulaManager's dialog.
 */
package com.garretra.middletier.ui;

public interface EulaListener {
	void onAccepted();
}
