package io.quavomex.adapter.facade.domain.module_1_1.forms.forms_formdefinition;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;
import io.quavomex.adapter.facade.model.ObjectRef;

/**
 * Stand-in for the client library's FORMSFormDefinition object (see README).
 */
@SuppressWarnings("rawtypes")
public interface IFORMSFormDefinition extends IBASEObject {

	void addFormFieldsByRef(ObjectRef ref);
}
