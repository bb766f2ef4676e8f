package io.quavomex.adapter.facade.domain.module_1_1.system.system_objectclass;

/**
 * Stand-in for the client library's root of all Cockpit object classes (see README).
 */
public interface ISYSTEMObjectClass {
}
