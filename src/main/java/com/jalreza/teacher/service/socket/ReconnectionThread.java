/*
 * Retries the socket connection on a background thread. While the thread is not interrupted and
 * SocketManager reports no connection, it sleeps for a back-off delay, asks SocketManager to set
 * up the server socket again, and counts the attempt. instance() hands out one shared thread.
 */
package com.jalreza.teacher.service.socket;

import android.util.Log;

import com.jalreza.teacher.manager.SocketManager;
import com.jalreza.teacher.utils.Logger;

public class ReconnectionThread extends Thread{
	
	private static ReconnectionThread reconnectionThread = null;
	private Logger logger = Logger.getLogger(ReconnectionThread.class);
	private final SocketManager socketManager;
	private static final String TAG = "ReconnectionThread";
	private int waiting =0;
	
	public static ReconnectionThread instance() {
		if (reconnectionThread == null) {
			reconnectionThread = new ReconnectionThread();
		}
		return reconnectionThread;
	}
	
	
	
	public ReconnectionThread(){
		super();
		socketManager = SocketManager.instance();

	}
	
	
	@Override
	public void run(){
		try {
			while(!this.isInterrupted() && !socketManager.isConnected()){
				Log.d(TAG,"Trying to reconnect in " + waiting() + " seconds");
				Thread.sleep( waiting() * 1000L);
				socketManager.initGetServerSocket();
				waiting ++;
			}
		} catch (InterruptedException e) {
		}
	}
	
	// Back-off delay in seconds, growing with the number of attempts
	private int waiting() {
		// Attempts 0 to 7 wait 10 s, attempts 8 to 13 wait 60 s, attempts 14 to 20 wait 300 s, and
		// from count 21 on each attempt waits 600 s.
		if (waiting > 20) {
			return 600;
		} else if (waiting > 13) {
			return 300;
		} else if (waiting > 7) {
			return 60;
		}
		return 10;
	}
	
	
	public void close() {
		
	}
}
