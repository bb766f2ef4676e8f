package io.quavomex.communication.facade.result;

import java.util.Map;

/**
 * Stand-in for the client library's call details (see README): the client notes the HTTP status
 * and headers of the call in it.
 */
public interface IMapResult<T> extends Map<String, T> {
}
