package io.quavomex.adapter.facade.domain.module_1_1.schedule.schedule_event;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.BASEObjectImpl;

import java.util.Date;

/**
 * Stand-in for the client library's SCHEDULEEvent object (see README).
 */
public class SCHEDULEEventImpl extends BASEObjectImpl implements ISCHEDULEEvent {

	private Date eventTimespanRangeFrom;
	private Date eventTimespanRangeTo;

	public SCHEDULEEventImpl() {
	}

	public SCHEDULEEventImpl(String contextCode, String recordId) {
		super(contextCode, recordId);
	}

	public SCHEDULEEventImpl(String contextCode, String recordId, String externalKey) {
		super(contextCode, recordId, externalKey);
	}

	public void setEventTimespanRangeFrom(Date eventTimespanRangeFrom) {
		this.eventTimespanRangeFrom = eventTimespanRangeFrom;
	}

	public void setEventTimespanRangeTo(Date eventTimespanRangeTo) {
		this.eventTimespanRangeTo = eventTimespanRangeTo;
	}
}
