package com.selnovel.framework.server.bean;

import java.util.LinkedHashMap;

/**
 * 
 * <p>
 * <b>ResponseBean</b> class
 * <p>
 * Body of a service response: the keys added to it are sent as one JSON object
 * 
 *
 */
public class ResponseBean extends LinkedHashMap<String, Object> {

	private static final long serialVersionUID = 1L;

	/**
	 * A repeated key replaces its value but keeps its first position.
	 */
	public void add(String key, Object value) {
		put(key, value);
	}
}
