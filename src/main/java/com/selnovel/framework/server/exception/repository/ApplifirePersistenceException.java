package com.selnovel.framework.server.exception.repository;

/**
 * 
 * <p>
 * <b>ApplifirePersistenceException</b> class
 * <p>
 * Thrown by the repositories when a database operation fails
 * 
 *
 */
public class ApplifirePersistenceException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Checked, so callers must catch or declare it; the original failure stays as the cause.
	 */
	public ApplifirePersistenceException(String message, Throwable cause) {
		super(message, cause);
	}
}
