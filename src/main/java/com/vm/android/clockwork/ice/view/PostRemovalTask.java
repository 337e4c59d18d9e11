/*
 * When run, passes the held entity to the owning panel's c method. WeatherPanel queues it on the
 * engine rather than calling c directly.
 */
package com.vm.android.clockwork.ice.view;

import org.andengine.c.a_2;

final class PostRemovalTask implements Runnable {
	
	final WeatherPanel owner;
	final a_2 entity;
	
	PostRemovalTask(final WeatherPanel owner, final a_2 entity){
		this.owner = owner;
		this.entity = entity;
	}

	@Override
	public void run() {
		owner.c(entity);
	}

}
