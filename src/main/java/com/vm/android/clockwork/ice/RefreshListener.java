/*
 * Declares a one-method callback that implementers run on a refresh.
 */
package com.vm.android.clockwork.ice;

interface RefreshListener {
	
	void onRefresh();

}
