/*
 * Holds one entry of the user list as private fields with getters only, so values can only arrive
 * through reflection-based mapping such as Gson. Any field missing from the input stays null.
 */
package io.quavomex.automation.solutions.demodata.model;

/**
 * One user of /data/randomusers.json: gender, name, address, e-mail and mobile number.
 */
public class RandomUser {

	private String gender;
	private Name name;
	private Location location;
	private String email;
	private String cell;

	public static class Name {
		private String first;
		private String last;

		public String getFirst() {
			return first;
		}

		public String getLast() {
			return last;
		}
	}

	public static class Location {
		private String street;
		/**
		 * Kept as text, so a postcode with a leading zero keeps that zero.
		 */
		private String postcode;
		private String city;

		public String getStreet() {
			return street;
		}

		public String getPostcode() {
			return postcode;
		}

		public String getCity() {
			return city;
		}
	}

	public String getGender() {
		return gender;
	}

	public Name getName() {
		return name;
	}

	public Location getLocation() {
		return location;
	}

	public String getEmail() {
		return email;
	}

	public String getCell() {
		return cell;
	}

}
