package io.quavomex.automation.solutions.demodata.model;

import java.util.List;

/**
 * The user list of /data/randomusers.json, read with Gson.
 */
public class RandomUserList {

	private List<RandomUser> results;

	public List<RandomUser> getResults() {
		return results;
	}

}
