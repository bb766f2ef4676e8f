/*
 * Enumerates eleven named constants, set in three blocks, with no fields or methods.
 */
package io.quavomex.automation.solutions.snippets;

public enum REPORTS_DefaultFields {
	
	CONTEXTKEY,
	ENTITY,
	ITEMTYPENAME,
	
	ASSIGNEE_ASSIGNMENT,
	ASSIGNEE_BUSINESSUNIT,
	ITEMIDENTIFIER,
	SUMMARY,
	
	// classic description
	DESCRIPTION,
	TARGETSTATE,
	PLANNEDFOR,
	OBJEXTERNALKEY;

}
