/*
 * Maps one row of art_job_details as a JPA entity. It holds a job's name, UI and process JSON,
 * bean name, current status and status time, plus audit fields from its parent class. The schedule
 * that points to this job owns their one-to-one link. The job can render four of its fields as a
 * JSON string or as a JSON object for the service layer.
 */
package com.selnovel.schedule.server.entity;

import atg.taglib.json.util.JSONException;
import atg.taglib.json.util.JSONObject;

import com.selnovel.shared.entity.AuditPropertiesEntity;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.eclipse.persistence.annotations.Cache;
import org.eclipse.persistence.annotations.CacheType;
import org.eclipse.persistence.config.CacheIsolationType;

@Entity
@Table(name = "art_job_details")
@Cache(expiry = 1, isolation = CacheIsolationType.ISOLATED, size = 64000, type = CacheType.CACHE, alwaysRefresh = false, disableHits = false)
public class ArtJobDetails extends AuditPropertiesEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "UUIDGenerator")
	@Column(name = "jobId")
	private String jobId;

	@Column(name = "jobName")
	private String jobName;

	@Column(name = "uiJson")
	private String uiJson;

	@Column(name = "processJson")
	private String processJson;

	@Column(name = "beanName")
	private String beanName;

	@Column(name = "currentStatus")
	private String currentStatus;

	@Column(name = "statusTime", updatable = true)
	private Timestamp statusTime = new Timestamp(System.currentTimeMillis());
	/**
	 * mappedBy makes ArtScheduleConfig's jobDetails field the owner of the foreign key. JsonIgnore
	 * stops Jackson from following this back-reference, and CascadeType.ALL passes every entity
	 * operation on a job on to its schedule.
	 */
	@JsonIgnore
	@OneToOne(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "jobDetails")
	private ArtScheduleConfig scheduleConfig;

	public ArtScheduleConfig getScheduleConfig() {
		return scheduleConfig;
	}

	public void setScheduleConfig(ArtScheduleConfig scheduleConfig) {
		this.scheduleConfig = scheduleConfig;
	}

	public String getJobId() {
		return jobId;
	}

	public void setJobId(String jobId) {
		this.jobId = jobId;
	}

	public String getJobName() {
		return jobName;
	}

	public void setJobName(String jobName) {
		this.jobName = jobName;
	}

	public String getUiJson() {
		return uiJson;
	}

	public void setUiJson(String uiJson) {
		this.uiJson = uiJson;
	}

	public String getProcessJson() {
		return processJson;
	}

	public void setProcessJson(String processJson) {
		this.processJson = processJson;
	}

	public String getBeanName() {
		return beanName;
	}

	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}

	public String getCurrentStatus() {
		return currentStatus;
	}

	public void setCurrentStatus(String currentStatus) {
		this.currentStatus = currentStatus;
	}

	public Timestamp getStatusTime() {
		return statusTime;
	}

	public void setStatusTime(Timestamp statusTime) {
		this.statusTime = statusTime;
	}

	@Override
	public String toString() {
		// Includes only the id, the name and the two JSON fields.
		return "ArtJobDetails [jobId=" + jobId + ", jobName=" + jobName
				+ ", uiJson=" + uiJson + ", processJson=" + processJson + "]";
	}

	public String toJSON() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("jobId", jobId);
			jsonObject.put("jobName", jobName);
			jsonObject.put("uiJson", uiJson);
			jsonObject.put("processJson", processJson);
			return jsonObject.toString();
		} catch (JSONException e) {
			// On a JSONException the stack trace is printed and the string of an empty JSON object
			// is returned, so callers never see the error.
			e.printStackTrace();
			return new JSONObject().toString();
		}

	}
	
	public JSONObject toJsonObject() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("jobId", jobId);
			jsonObject.put("jobName", jobName);
			jsonObject.put("uiJson", uiJson);
			jsonObject.put("processJson", processJson);
			return jsonObject;
		} catch (JSONException e) {
			// Writes the same four keys as toJSON but returns an object, ready to add to a
			// JSONArray; on failure it returns an empty object.
			e.printStackTrace();
			return new JSONObject();
		}

	}


}
