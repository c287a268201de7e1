/*
 * Returns a new DataBuffer constructed from 0 on each login call, as a BaseAction subclass.
 */
package com.jalreza.ares.extend.action;

import com.jalreza.ares.extend.BaseAction;
import com.jalreza.ares.lib.net.DataBuffer;

public class Login extends BaseAction {

	public DataBuffer login(String userName, String password, String attachment, int version) {
		DataBuffer dataBuffer = new DataBuffer(0);

		return dataBuffer;
	}
}
