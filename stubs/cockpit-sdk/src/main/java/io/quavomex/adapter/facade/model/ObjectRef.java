package io.quavomex.adapter.facade.model;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;

import org.apache.commons.lang3.StringUtils;

/**
 * Stand-in for the client library's object reference (see README). It names another object by
 * id, by context code and record id, by search string or by reserved name, and is serialised with
 * the object that holds it.
 */
public class ObjectRef<T extends IBASEObject> {

	private ObjectRefAction action;
	private String cockpitId;
	private String contextCode;
	private String recordId;
	private String search;
	private String reservedName;

	/**
	 * Refers to the given object by context code and record id when preferContext is set and both
	 * are known, otherwise by its cockpit id.
	 */
	public ObjectRef(T object, boolean preferContext) {
		if (preferContext && StringUtils.isNoneBlank(object.getObjexternalcontextcode(),
				object.getObjexternalcontentproviderrecordid())) {
			setByContext(object.getObjexternalcontextcode(), object.getObjexternalcontentproviderrecordid());
		} else {
			this.action = ObjectRefAction.SETBYID;
			this.cockpitId = object.getCockpitId();
		}
	}

	/** SETBYCONTEXT takes the object's context code and record id, any other action its cockpit id. */
	public ObjectRef(ObjectRefAction action, IBASEObject object) {
		this.action = action;
		if (action == ObjectRefAction.SETBYCONTEXT) {
			setByContext(object.getObjexternalcontextcode(), object.getObjexternalcontentproviderrecordid());
		} else {
			this.cockpitId = object.getCockpitId();
		}
	}

	/** The value is a search string, a cockpit id or a reserved name, as the action says. */
	public ObjectRef(ObjectRefAction action, String value) {
		this.action = action;
		switch (action) {
		case SETBYSEARCH:
			this.search = value;
			break;
		case SETBYRESERVEDNAME:
			this.reservedName = value;
			break;
		default:
			this.cockpitId = value;
		}
	}

	public ObjectRef(ObjectRefAction action, String contextCode, String recordId) {
		setByContext(contextCode, recordId);
		this.action = action;
	}

	private void setByContext(String contextCode, String recordId) {
		this.action = ObjectRefAction.SETBYCONTEXT;
		this.contextCode = contextCode;
		this.recordId = recordId;
	}

	public String getCockpitId() {
		return cockpitId;
	}

	public String getPerformSearchString() {
		return search;
	}
}
