package io.quavomex.communication.facade.result;

import java.util.HashMap;

/**
 * Stand-in for the client library's call details (see README).
 */
public class MapResult extends HashMap<String, Object> implements IMapResult<Object> {

	private static final long serialVersionUID = 1L;
}
