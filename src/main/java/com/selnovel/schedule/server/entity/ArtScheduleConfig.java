/*
 * Maps a row of art_schedule_config, with a generated UUID key, a name, an active flag and an
 * optional link to one job, and turns a schedule into a leaf node for a tree view.
 */
package com.selnovel.schedule.server.entity;

import atg.taglib.json.util.JSONException;
import atg.taglib.json.util.JSONObject;

import com.selnovel.shared.entity.AuditPropertiesEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.eclipse.persistence.annotations.UuidGenerator;

@Entity
@Table(name = "art_schedule_config")
@UuidGenerator(name = "UUIDGenerator")
@NamedQueries({
		// findById matches only active rows, so callers must bind both scheduleId and
		// activeStatus, and a deactivated schedule is not found; findByName ignores the flag.
		@NamedQuery(name = "ArtScheduleConfig.findById", query = "select u from ArtScheduleConfig u where u.scheduleId = :scheduleId and u.activeStatus = :activeStatus"),
		@NamedQuery(name = "ArtScheduleConfig.findByName", query = "select u from ArtScheduleConfig u where u.scheduleName = :scheduleName") })
public class ArtScheduleConfig extends AuditPropertiesEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "UUIDGenerator")
	@Column(name = "scheduleId")
	private String scheduleId;

	@Column(name = "scheduleName")
	private String scheduleName;

	// Starts as true, so an entity built from JSON that lacks this field is active.
	@Column(name = "activeStatus")
	private boolean activeStatus = true;

	// The jobId column holds the linked job's key. No cascade is declared, so saving a schedule
	// never creates or changes the job row.
	@OneToOne
	@JoinColumn(name = "jobId")
	private ArtJobDetails jobDetails;

	public String getScheduleId() {
		return scheduleId;
	}

	public void setScheduleId(String scheduleId) {
		this.scheduleId = scheduleId;
	}

	public String getScheduleName() {
		return scheduleName;
	}

	public void setScheduleName(String scheduleName) {
		this.scheduleName = scheduleName;
	}

	public boolean isActiveStatus() {
		return activeStatus;
	}

	public void setActiveStatus(boolean activeStatus) {
		this.activeStatus = activeStatus;
	}

	public ArtJobDetails getJobDetails() {
		return jobDetails;
	}

	public void setJobDetails(ArtJobDetails jobDetails) {
		this.jobDetails = jobDetails;
	}

	// For id abc and name nightly this gives {id: abc, text: nightly, leaf: true}.
	public JSONObject toTreeNode() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("id", scheduleId);
		jsonObject.put("text", scheduleName);
		jsonObject.put("leaf", true);
		return jsonObject;
	}

}
