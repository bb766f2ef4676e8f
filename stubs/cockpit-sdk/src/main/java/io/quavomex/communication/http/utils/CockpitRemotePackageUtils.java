/*
 * Upserts a package into the domain's packages.json: it reads any existing list, drops entries
 * with the same package id, appends the new one and rewrites the file.
 */
package io.quavomex.communication.http.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import io.quavomex.adapter.facade.remotes.CockpitRemotePackage;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the client library's package description store (see README): the package
 * descriptions of a domain are kept in <basePath>/client_<domain>/packages.json, one entry per
 * package id.
 */
public class CockpitRemotePackageUtils {

	public static void addPackage(String basePath, String domain, CockpitRemotePackage remotePackage) {
		Gson gson = new GsonBuilder().setPrettyPrinting().create();
		File file = new File(basePath + "/client_" + domain, "packages.json");
		try {
			List<CockpitRemotePackage> packages = new ArrayList<>();
			if (file.exists()) {
				packages = gson.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8),
						new TypeToken<List<CockpitRemotePackage>>() {
						}.getType());
			}
			packages.removeIf(p -> p.getPackageId().equals(remotePackage.getPackageId()));
			packages.add(remotePackage);
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), gson.toJson(packages).getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
