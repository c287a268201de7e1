package com.jalreza.ares.configure;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 路由表: the action descriptors, keyed by request type.
 */
public class Router {

	private Map<Integer, ActionDescricptor> actionMap = new LinkedHashMap<>();

	public Map<Integer, ActionDescricptor> getActionMap() {
		return actionMap;
	}

	/**
	 * A later descriptor with the same request type replaces the earlier one.
	 */
	public void addAction(ActionDescricptor actionDesc) {
		actionMap.put(actionDesc.getRequestType(), actionDesc);
	}

	/**
	 * One route: the action class and its public method that answers a request type.
	 */
	public static class ActionDescricptor {
		private int requestType;
		private int responseType;
		private String actionClass;
		private String method;
		/** parameter name -> type name ("int", "String" or a full class name), in the method's order */
		private Map<String, String> params = new LinkedHashMap<>();
		/** full class names of IFilter implementations */
		private String[] filters = new String[0];

		public int getRequestType() {
			return requestType;
		}

		public void setRequestType(int requestType) {
			this.requestType = requestType;
		}

		public int getResponseType() {
			return responseType;
		}

		public void setResponseType(int responseType) {
			this.responseType = responseType;
		}

		public String getActionClass() {
			return actionClass;
		}

		public void setActionClass(String actionClass) {
			this.actionClass = actionClass;
		}

		public String getMethod() {
			return method;
		}

		public void setMethod(String method) {
			this.method = method;
		}

		public Map<String, String> getParams() {
			return params;
		}

		public void addParam(String name, String type) {
			params.put(name, type);
		}

		public String[] getFilters() {
			return filters;
		}

		public void setFilters(String[] filters) {
			this.filters = filters;
		}
	}
}
