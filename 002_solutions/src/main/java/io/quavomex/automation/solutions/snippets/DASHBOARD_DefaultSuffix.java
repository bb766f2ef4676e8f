/*
 * Fixed set of three suffix constants with no fields or methods.
 */
package io.quavomex.automation.solutions.snippets;

public enum DASHBOARD_DefaultSuffix {
    DEFAULT, KPI, PROCESS
}
