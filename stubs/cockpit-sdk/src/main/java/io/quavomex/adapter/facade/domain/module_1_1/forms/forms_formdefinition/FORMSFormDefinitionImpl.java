package io.quavomex.adapter.facade.domain.module_1_1.forms.forms_formdefinition;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.BASEObjectImpl;
import io.quavomex.adapter.facade.model.ObjectRef;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the client library's FORMSFormDefinition object (see README).
 */
@SuppressWarnings("rawtypes")
public class FORMSFormDefinitionImpl extends BASEObjectImpl implements IFORMSFormDefinition {

	private List<ObjectRef> formFields;

	public FORMSFormDefinitionImpl() {
	}

	public FORMSFormDefinitionImpl(String contextCode, String recordId) {
		super(contextCode, recordId);
	}

	public FORMSFormDefinitionImpl(String contextCode, String recordId, String externalKey) {
		super(contextCode, recordId, externalKey);
	}

	public void addFormFieldsByRef(ObjectRef ref) {
		if (formFields == null) {
			formFields = new ArrayList<>();
		}
		formFields.add(ref);
	}
}
