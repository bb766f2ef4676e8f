/*
 * Keeps process-wide static RestApiClientBase instances: one default client, plus clients looked
 * up by name. Both are created on first request. The setters can install a client in place of the
 * default or under a name, replacing any earlier one.
 */
package io.quavomex.automation.solutions.teststeps;

import com.google.common.collect.Maps;

import io.quavomex.communication.http.RestApiClientBase;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CockpitConnectionClient {

	private static final Logger LOGGER = LoggerFactory.getLogger(CockpitConnectionClient.class);

	/**
	 * Shared by every caller of the no-argument getClient until setClient replaces it.
	 */
	private static RestApiClientBase defaultClient;
	/**
	 * Created on first use by either getClient(String) or setClient(String, ...).
	 */
	private static Map<String,RestApiClientBase> clients;
	
	public static RestApiClientBase getClient() {
		
		if(defaultClient==null) {
			defaultClient = new RestApiClientBase(); 
		}
		return defaultClient;
		
	}
	
	public static RestApiClientBase getClient(String clientName) {
		
		if(clients==null) {
			clients = Maps.newHashMap();
		}
		
		// The first lookup of a name creates and registers a new client; later lookups with that
		// name return the same instance.
		if(clients.containsKey(clientName)) {
			return clients.get(clientName);
		} else {
			LOGGER.info("Registered new client {}",clientName);
			RestApiClientBase client = new RestApiClientBase();
			clients.put(clientName,client);
			return client;
		}
		
	}

	public static void setClient(RestApiClientBase client) {
		defaultClient = client;
	}
	
	public static void setClient(String clientName,RestApiClientBase client) {
		if(clients==null) {
			clients = Maps.newHashMap();
		}
		// Overwrites any client already registered under this name.
		clients.put(clientName,client);
	}
	
}
