package io.quavomex.adapter.facade.model.forms;

/**
 * Stand-in for the client library's form of a task (see README); its callers read no member of it.
 */
public class CockpitForm {
}
