package io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object;

import io.quavomex.adapter.facade.domain.module_1_1.system.system_objectclass.ISYSTEMObjectClass;

/**
 * Stand-in for the client library's base object (see README): what every Cockpit object shares.
 */
public interface IBASEObject extends ISYSTEMObjectClass {

	String getCockpitId();

	void setCockpitId(String cockpitId);

	String getObjexternalcontextcode();

	void setObjexternalcontextcode(String objexternalcontextcode);

	String getObjexternalcontentproviderrecordid();

	void setObjexternalcontentproviderrecordid(String objexternalcontentproviderrecordid);

	String getObjexternalkey();

	void setObjexternalkey(String objexternalkey);

	String getSubjectMLString_de();

	void setSubjectMLString_de(String subjectMLString_de);

	String getSubjectMLString_en();

	void setSubjectMLString_en(String subjectMLString_en);

	String getDescriptionMLString_de();

	void setDescriptionMLString_de(String descriptionMLString_de);

	String getDescriptionMLString_en();

	void setDescriptionMLString_en(String descriptionMLString_en);

	void setSortOrder(Integer sortOrder);

	String getObjicon();

	void setObjicon(String objicon);
}
