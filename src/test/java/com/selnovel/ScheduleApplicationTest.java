/*
 * Runs the whole application against a MariaDB test database that is created when missing, and
 * drives the routes with MockMvc. Results are checked both in the JSON responses and directly in
 * the tables through JdbcTemplate. Each test starts from empty tables, seeds jobs by SQL when it
 * needs them, and creates schedules through the POST route as the user alice.
 */
package com.selnovel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.jayway.jsonpath.JsonPath;
import com.selnovel.repository.ArtJobDetailsRepository;
import com.selnovel.schedule.server.entity.ArtJobDetails;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.skyscreamer.jsonassert.JSONAssert;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

/**
 * The jobs of the schedule service, through its routes, service, repositories
 * and a MariaDB database of the tests' own.
 */
@SpringBootTest(properties = "spring.datasource.url=jdbc:mariadb://localhost:3306/schedule_config_test?createDatabaseIfNotExist=true")
@AutoConfigureMockMvc
class ScheduleApplicationTest {

	private static final String URL = "/ArtScheduleConfig";

	@Autowired
	private MockMvc mvc;

	@Autowired
	private JdbcTemplate jdbc;

	@Autowired
	private ArtJobDetailsRepository jobDetailsRepository;

	/**
	 * Schedules are deleted before jobs because schedule rows point at job rows through jobId. The
	 * rows outlive each test, so without this step a test would see rows left by earlier tests.
	 */
	@BeforeEach
	void emptyTables() {
		jdbc.update("delete from art_schedule_config");
		jdbc.update("delete from art_job_details");
	}

	/**
	 * Inserts two jobs, j1 and j2, whose JSON columns hold text that the tests expect back
	 * unchanged.
	 */
	private void insertJobs() {
		jdbc.update("insert into art_job_details (jobId, jobName, uiJson, processJson) values"
				+ " ('j1', 'mailer', '{\"ui\":1}', '{\"steps\":[]}'), ('j2', 'cleanup', '{}', '{\"steps\":[2]}')");
	}

	/**
	 * Returns the result without checking it, so callers can expect either success or a 400.
	 */
	private ResultActions create(String body) throws Exception {
		return mvc.perform(post(URL).header("userId", "alice").contentType(MediaType.APPLICATION_JSON).content(body));
	}

	/**
	 * The generated UUID is fetched from the table by name rather than from the response.
	 * queryForObject fails unless exactly one row matches.
	 */
	private String createdId(String name) throws Exception {
		create("{\"scheduleName\": \"" + name + "\"}").andExpect(status().isOk());
		return jdbc.queryForObject("select scheduleId from art_schedule_config where scheduleName = ?", String.class, name);
	}

	/**
	 * Assigning the result to String only works when $.data is JSON text, so this helper serves
	 * routes that send their list as a string.
	 */
	private String data(String route) throws Exception {
		return JsonPath.read(mvc.perform(get(URL + route)).andExpect(status().isOk())
				.andReturn().getResponse().getContentAsString(), "$.data");
	}

	@Test
	void saveStoresAScheduleAndRefusesTheSameNameAgain() throws Exception {
		create("{\"scheduleName\": \"nightly\"}").andExpect(status().isOk())
				.andExpect(jsonPath("$.success").value(true))
				.andExpect(jsonPath("$.message").value("Schedule successfully created"));
		Map<String, Object> row = jdbc.queryForMap("select * from art_schedule_config");
		assertNotNull(row.get("scheduleId"));
		assertEquals("alice", row.get("createdBy"));
		assertEquals("alice", row.get("updatedBy"));
		assertNotNull(row.get("createdDate"));
		assertNotNull(row.get("updatedDate"));

		// Saving the same name again gets a 400, and the message joins the failure text and its
		// cause with no space between them.
		create("{\"scheduleName\": \"nightly\"}").andExpect(status().isBadRequest())
				.andExpect(jsonPath("$.success").value(false))
				.andExpect(jsonPath("$.message").value("Schedule creation failedSchedule present of same name"));
		assertEquals(1, jdbc.queryForObject("select count(*) from art_schedule_config", Integer.class));
	}

	@Test
	void findAllAndFindByIdReadActiveSchedulesOnly() throws Exception {
		String id = createdId("nightly");
		mvc.perform(get(URL + "/findAll")).andExpect(status().isOk())
				.andExpect(jsonPath("$.data[0].scheduleName").value("nightly"))
				.andExpect(jsonPath("$.data[0].createdBy").value("alice"));
		mvc.perform(get(URL + "/findById/" + id)).andExpect(status().isOk())
				.andExpect(jsonPath("$.data.scheduleId").value(id))
				.andExpect(jsonPath("$.data.scheduleName").value("nightly"));

		// An unknown id and an id made inactive by SQL both get a 400, so reads by id see active
		// rows only.
		mvc.perform(get(URL + "/findById/none")).andExpect(status().isBadRequest())
				.andExpect(jsonPath("$.success").value(false));
		jdbc.update("update art_schedule_config set activeStatus = false");
		mvc.perform(get(URL + "/findById/" + id)).andExpect(status().isBadRequest());
	}

	@Test
	void updateStoresTheNewNameAndUpdater() throws Exception {
		String id = createdId("nightly");
		// The body omits activeStatus, which defaults to true on the entity, so the row stays
		// readable by findById after the update.
		mvc.perform(put(URL).header("userId", "bob").contentType(MediaType.APPLICATION_JSON)
				.content("{\"scheduleId\": \"" + id + "\", \"scheduleName\": \"weekly\"}")).andExpect(status().isOk());
		mvc.perform(get(URL + "/findById/" + id)).andExpect(status().isOk())
				.andExpect(jsonPath("$.data.scheduleName").value("weekly"))
				.andExpect(jsonPath("$.data.updatedBy").value("bob"));
	}

	@Test
	void treeStoreHasANodeForEachSchedule() throws Exception {
		String id = createdId("nightly");
		// Strict mode fails on extra fields or a different array order, so only one node with
		// exactly these three keys passes.
		JSONAssert.assertEquals("[{\"id\": \"" + id + "\", \"text\": \"nightly\", \"leaf\": true}]",
				data("/getTreeStore"), true);
	}

	@Test
	void findJobsListsTheJobRows() throws Exception {
		// With no job rows the route still answers, with the text [].
		assertEquals("[]", data("/findJobs"));
		insertJobs();
		// Lenient mode ignores array order. uiJson and processJson come back as strings, not as
		// nested objects.
		JSONAssert.assertEquals("[{\"jobId\": \"j1\", \"jobName\": \"mailer\", \"uiJson\": \"{\\\"ui\\\":1}\", \"processJson\": \"{\\\"steps\\\":[]}\"},"
				+ " {\"jobId\": \"j2\", \"jobName\": \"cleanup\", \"uiJson\": \"{}\", \"processJson\": \"{\\\"steps\\\":[2]}\"}]",
				data("/findJobs"), false);
	}

	@Test
	void aScheduleLinksOnlyToAnExistingJob() throws Exception {
		insertJobs();
		// The body names the job only by jobId; the reads below show that the other job fields are
		// loaded from the table.
		create("{\"scheduleName\": \"mail\", \"jobDetails\": {\"jobId\": \"j1\"}}").andExpect(status().isOk());
		String id = jdbc.queryForObject("select scheduleId from art_schedule_config", String.class);
		mvc.perform(get(URL + "/findAll")).andExpect(jsonPath("$.data[0].jobDetails.jobName").value("mailer"));
		mvc.perform(get(URL + "/findById/" + id)).andExpect(jsonPath("$.data.jobDetails.jobId").value("j1"))
				.andExpect(jsonPath("$.data.jobDetails.uiJson").value("{\"ui\":1}"));
		// The job row keeps its values, so saving a schedule with a partial job object does not
		// overwrite the job.
		assertEquals(Map.of("jobName", "mailer", "uiJson", "{\"ui\":1}", "processJson", "{\"steps\":[]}"),
				jdbc.queryForMap("select jobName, uiJson, processJson from art_job_details where jobId = 'j1'"));

		// A link to a job that does not exist gets a 400 and leaves the table with its single
		// schedule.
		create("{\"scheduleName\": \"lost\", \"jobDetails\": {\"jobId\": \"j9\"}}").andExpect(status().isBadRequest())
				.andExpect(jsonPath("$.success").value(false));
		assertEquals(1, jdbc.queryForObject("select count(*) from art_schedule_config", Integer.class));
	}

	@Test
	void jobDetailsRepositoryFindsAllJobs() throws Exception {
		insertJobs();
		// Calls the repository directly, without the routes; mapping each id to its name checks
		// that both rows load with the right names.
		List<ArtJobDetails> jobs = jobDetailsRepository.findAll();
		assertEquals(Map.of("j1", "mailer", "j2", "cleanup"),
				jobs.stream().collect(Collectors.toMap(ArtJobDetails::getJobId, ArtJobDetails::getJobName)));
	}
}
