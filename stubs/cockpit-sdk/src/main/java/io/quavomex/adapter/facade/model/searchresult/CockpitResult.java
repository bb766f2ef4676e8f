package io.quavomex.adapter.facade.model.searchresult;

/**
 * Stand-in for the client library's search result (see README); its callers read no member of it.
 */
public class CockpitResult {
}
