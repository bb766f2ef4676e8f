package io.quavomex.adapter.facade.domain.module_1_1.schedule.schedule_event;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;

import java.util.Date;

/**
 * Stand-in for the client library's SCHEDULEEvent object (see README).
 */
public interface ISCHEDULEEvent extends IBASEObject {

	void setEventTimespanRangeFrom(Date eventTimespanRangeFrom);

	void setEventTimespanRangeTo(Date eventTimespanRangeTo);
}
