package io.quavomex.adapter.facade.remotes;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the client library's package description (see README): what a package holds, which
 * apps it serves and which packages it needs.
 */
public class CockpitRemotePackage {

	private String packageId;
	private Boolean solution;
	private String subjectMLString_de;
	private String subjectMLString_en;
	private String descriptionMLString_de;
	private String descriptionMLString_en;
	private List<String> availableForApps = new ArrayList<>();
	private List<String> dependencies = new ArrayList<>();

	public String getPackageId() {
		return packageId;
	}

	public void setPackageId(String packageId) {
		this.packageId = packageId;
	}

	public void setSolution(Boolean solution) {
		this.solution = solution;
	}

	public void setSubjectMLString_de(String subjectMLString_de) {
		this.subjectMLString_de = subjectMLString_de;
	}

	public void setSubjectMLString_en(String subjectMLString_en) {
		this.subjectMLString_en = subjectMLString_en;
	}

	public void setDescriptionMLString_de(String descriptionMLString_de) {
		this.descriptionMLString_de = descriptionMLString_de;
	}

	public void setDescriptionMLString_en(String descriptionMLString_en) {
		this.descriptionMLString_en = descriptionMLString_en;
	}

	public void addAvailableForApps(String app) {
		availableForApps.add(app);
	}

	public void addDependency(String dependency) {
		dependencies.add(dependency);
	}

	public void setDependencies(List<String> dependencies) {
		this.dependencies = dependencies;
	}
}
