/*
 * Holds one route's runtime pieces, each filled through its setter: the action object, the
 * reflected Method, the request type it answers, a default response type, the parameter definition
 * and the filter instances.
 */
package com.jalreza.ares.extend;

import com.jalreza.ares.extend.filter.IFilter;

import java.lang.reflect.Method;

/**
 * One registered route: the action instance, its method and the types it answers.
 */
public class ActionContext {

	private BaseAction action;
	private RequestParams requestParams;
	/**
	 * Reflected method kept next to the action instance; it stays null until setDoMethod is
	 * called.
	 */
	private Method doMethod;
	private int requestType;
	private int defaultResponseType;
	private IFilter[] filters;

	public BaseAction getAction() {
		return action;
	}

	public void setAction(BaseAction action) {
		this.action = action;
	}

	public void setRequestParams(RequestParams requestParams) {
		this.requestParams = requestParams;
	}

	public Method getDoMethod() {
		return doMethod;
	}

	public void setDoMethod(Method doMethod) {
		this.doMethod = doMethod;
	}

	public int getRequestType() {
		return requestType;
	}

	public void setRequestType(int requestType) {
		this.requestType = requestType;
	}

	public void setDefaultResponseType(int defaultResponseType) {
		this.defaultResponseType = defaultResponseType;
	}

	public void setFilters(IFilter[] filters) {
		this.filters = filters;
	}
}
