CREATE TABLE IF NOT EXISTS art_job_details (
	jobId VARCHAR(64) NOT NULL PRIMARY KEY,
	jobName VARCHAR(255),
	uiJson LONGTEXT,
	processJson LONGTEXT,
	beanName VARCHAR(255),
	currentStatus VARCHAR(64),
	statusTime DATETIME(3),
	createdBy VARCHAR(255),
	updatedBy VARCHAR(255),
	createdDate DATETIME(3),
	updatedDate DATETIME(3)
);

CREATE TABLE IF NOT EXISTS art_schedule_config (
	scheduleId VARCHAR(64) NOT NULL PRIMARY KEY,
	scheduleName VARCHAR(255),
	activeStatus BOOLEAN NOT NULL DEFAULT TRUE,
	jobId VARCHAR(64),
	createdBy VARCHAR(255),
	updatedBy VARCHAR(255),
	createdDate DATETIME(3),
	updatedDate DATETIME(3),
	FOREIGN KEY (jobId) REFERENCES art_job_details (jobId)
);
