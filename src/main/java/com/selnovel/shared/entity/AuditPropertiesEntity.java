/*
 * As a mapped superclass it has no table of its own; its fields become columns in the table of
 * each entity that extends it.
 */
package com.selnovel.shared.entity;

import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

/**
 * 
 * <p>
 * <b>AuditPropertiesEntity</b> class
 * <p>
 * Audit columns shared by the entities: who created and last updated a row, and when
 * 
 *
 */
@MappedSuperclass
public abstract class AuditPropertiesEntity {

	/**
	 * Only the setters fill these fields. No lifecycle callbacks are declared here, so whoever
	 * saves an entity must set the names and timestamps.
	 */
	@Column(name = "createdBy")
	private String createdBy;

	@Column(name = "updatedBy")
	private String updatedBy;

	/**
	 * Timestamp keeps both the date and the time of day.
	 */
	@Column(name = "createdDate")
	private Timestamp createdDate;

	@Column(name = "updatedDate")
	private Timestamp updatedDate;

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public String getUpdatedBy() {
		return updatedBy;
	}

	public void setUpdatedBy(String updatedBy) {
		this.updatedBy = updatedBy;
	}

	public Timestamp getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(Timestamp createdDate) {
		this.createdDate = createdDate;
	}

	public Timestamp getUpdatedDate() {
		return updatedDate;
	}

	public void setUpdatedDate(Timestamp updatedDate) {
		this.updatedDate = updatedDate;
	}
}
