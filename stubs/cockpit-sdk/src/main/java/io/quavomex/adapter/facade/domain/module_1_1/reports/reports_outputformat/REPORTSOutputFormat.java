package io.quavomex.adapter.facade.domain.module_1_1.reports.reports_outputformat;

/**
 * Stand-in for the client library's REPORTSOutputFormat values (see README).
 */
public enum REPORTSOutputFormat {
	HTML, JSON, PDF
}
