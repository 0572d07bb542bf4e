/*
 * Starts the Spring Boot application, which scans com.selnovel and its subpackages for components
 * and configuration.
 */
package com.selnovel;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class ScheduleApplication {

	public static void main(String[] args) {
		SpringApplication.run(ScheduleApplication.class, args);
	}
}
