package com.jalreza.ares.extend.filter;

/**
 * The Interface Filter.
 */
public interface IFilter {

	/**
	 * Do filter.
	 */
	void doFilter();
}
