package io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the client library's base object (see README). Holds what all types share; each
 * type's Impl adds only its own members. The fields are what goes over the wire as JSON.
 */
public class BASEObjectImpl implements IBASEObject {

	private String cockpitId;
	private String objexternalcontextcode;
	private String objexternalcontentproviderrecordid;
	private String objexternalkey;
	private String subjectMLString_de;
	private String subjectMLString_en;
	private String descriptionMLString_de;
	private String descriptionMLString_en;
	private Integer sortOrder;
	private String objicon;
	private List<CustomFieldValue> customFields;

	/** One custom field value: the field by record id and name, and the value as text. */
	public static class CustomFieldValue {
		public String fieldRecordId;
		public String fieldName;
		public String value;
	}

	public BASEObjectImpl() {
	}

	public BASEObjectImpl(String contextCode, String recordId) {
		this.objexternalcontextcode = contextCode;
		this.objexternalcontentproviderrecordid = recordId;
	}

	public BASEObjectImpl(String contextCode, String recordId, String externalKey) {
		this(contextCode, recordId);
		this.objexternalkey = externalKey;
	}

	public List<CustomFieldValue> getCustomFields() {
		if (customFields == null) {
			customFields = new ArrayList<>();
		}
		return customFields;
	}

	public String getCockpitId() {
		return cockpitId;
	}

	public void setCockpitId(String cockpitId) {
		this.cockpitId = cockpitId;
	}

	public String getObjexternalcontextcode() {
		return objexternalcontextcode;
	}

	public void setObjexternalcontextcode(String objexternalcontextcode) {
		this.objexternalcontextcode = objexternalcontextcode;
	}

	public String getObjexternalcontentproviderrecordid() {
		return objexternalcontentproviderrecordid;
	}

	public void setObjexternalcontentproviderrecordid(String objexternalcontentproviderrecordid) {
		this.objexternalcontentproviderrecordid = objexternalcontentproviderrecordid;
	}

	public String getObjexternalkey() {
		return objexternalkey;
	}

	public void setObjexternalkey(String objexternalkey) {
		this.objexternalkey = objexternalkey;
	}

	public String getSubjectMLString_de() {
		return subjectMLString_de;
	}

	public void setSubjectMLString_de(String subjectMLString_de) {
		this.subjectMLString_de = subjectMLString_de;
	}

	public String getSubjectMLString_en() {
		return subjectMLString_en;
	}

	public void setSubjectMLString_en(String subjectMLString_en) {
		this.subjectMLString_en = subjectMLString_en;
	}

	public String getDescriptionMLString_de() {
		return descriptionMLString_de;
	}

	public void setDescriptionMLString_de(String descriptionMLString_de) {
		this.descriptionMLString_de = descriptionMLString_de;
	}

	public String getDescriptionMLString_en() {
		return descriptionMLString_en;
	}

	public void setDescriptionMLString_en(String descriptionMLString_en) {
		this.descriptionMLString_en = descriptionMLString_en;
	}

	public void setSortOrder(Integer sortOrder) {
		this.sortOrder = sortOrder;
	}

	public String getObjicon() {
		return objicon;
	}

	public void setObjicon(String objicon) {
		this.objicon = objicon;
	}
}
