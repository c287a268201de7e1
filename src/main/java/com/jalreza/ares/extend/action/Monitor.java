/*
 * Returns a new DataBuffer constructed from 0 on each heartbeat call, as a BaseAction subclass.
 */
package com.jalreza.ares.extend.action;

import com.jalreza.ares.extend.BaseAction;
import com.jalreza.ares.lib.net.DataBuffer;

public class Monitor extends BaseAction {

	public DataBuffer heartbeat(String clientAddress, int version) {
		DataBuffer dataBuffer = new DataBuffer(0);

		return dataBuffer;
	}

}
