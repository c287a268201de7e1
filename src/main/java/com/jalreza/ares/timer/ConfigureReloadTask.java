/*
 * Runnable task that prints a fixed greeting to standard output when run.
 */
package com.jalreza.ares.timer;

public class ConfigureReloadTask implements Runnable {

	@Override
	public void run() {
		System.out.println("Hello World");
	}

}
