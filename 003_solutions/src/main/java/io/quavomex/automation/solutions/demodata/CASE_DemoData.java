/*
 * Creates demo customer cases for a context. One case type, CONSULT, is posted first. Then up to
 * 51 fast entries are built from a bundled JSON list of random users, each pointing back to that
 * type. Each entry is posted separately, and the responses are not kept.
 */
package io.quavomex.automation.solutions.demodata;

import com.welvoza.appexchange.apps.PACKAGE_Base;
import com.google.common.io.Closeables;
import com.google.gson.Gson;

import io.quavomex.adapter.facade.domain.module_1_1.businesscase.case_businesscasetype.CASEBusinessCaseTypeImpl;
import io.quavomex.adapter.facade.domain.module_1_1.businesscase.case_businesscasetype.ICASEBusinessCaseType;
import io.quavomex.adapter.facade.domain.module_1_1.businesscasefastentry.case_businesscasefastentry.CASEBusinessCaseFastEntryImpl;
import io.quavomex.adapter.facade.domain.module_1_1.businesscasefastentry.case_businesscasefastentry.ICASEBusinessCaseFastEntry;
import io.quavomex.adapter.facade.domain.module_1_1.crm.crm_gender.CRMgender;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;
import io.quavomex.adapter.facade.model.ObjectRef;
import io.quavomex.automation.solutions.demodata.model.RandomUser;
import io.quavomex.automation.solutions.demodata.model.RandomUserList;
import io.quavomex.communication.facade.CockpitHttpResponse;
import io.quavomex.communication.http.exception.ConfigMissingException;
import io.quavomex.utils.StringUtils;

import java.io.InputStream;
import java.io.InputStreamReader;

public class CASE_DemoData {
	CockpitHttpResponse<IBASEObject> responseObject;

	public void createCustomerCases(PACKAGE_Base packageDefinition, String contextKey) throws ConfigMissingException {
		
		// 1. BusinessCaseType
		ICASEBusinessCaseType caseType = new CASEBusinessCaseTypeImpl(contextKey, "CONSULT");
		caseType.setSubjectMLString_de("Beratung");
		caseType.setSubjectMLString_en("Consulting");
		// The case type must exist before the loop, because every fast entry refers to this same
		// object.
		packageDefinition.getClient().postForId(caseType);
        
        // 2. load external customer list and create randomized fastentries for cases
		InputStream is = getClass().getResourceAsStream("/data/randomusers.json");
		Gson gson = new Gson();
		// Gson maps the whole resource into a RandomUserList before the stream is closed quietly
		// on the next line.
		RandomUserList randomUserList = gson.fromJson(new InputStreamReader(is), RandomUserList.class);
		Closeables.closeQuietly(is);
		int entryId = 0;
		for (RandomUser randomUser : randomUserList.getResults()) {
			// The check runs before the increment. Iterations with entryId 0 to 50 pass, giving
			// keys RND_001 through RND_051, and the 52nd iteration breaks, so at most 51 entries
			// are made. A shorter list just ends the loop earlier.
			if(entryId > 50) break;
			
			entryId++;
			// "%03d" pads the counter to three digits, so entry 7 becomes "RND_007".
			ICASEBusinessCaseFastEntry caseFastEntry = new CASEBusinessCaseFastEntryImpl(contextKey, "RND_"+String.format("%03d", entryId));
			caseFastEntry.setCasetypeRef(new ObjectRef(caseType, true));
			// Blank or missing gender is skipped before the switch. Any value other than "male" or
			// "female" matches no case and leaves gender unset.
			if(StringUtils.isNotBlank(randomUser.getGender())) {
				switch (randomUser.getGender()) {
					case "male":
						caseFastEntry.setGender(CRMgender.MALE);
						break;
					case "female":
						caseFastEntry.setGender(CRMgender.FEMALE);
						break;
				}
			}
			// First name, last name, street and city pass through toFirstUpperCase, while
			// postcode, email and cell are copied as they are.
			caseFastEntry.setFirstname(StringUtils.toFirstUpperCase(randomUser.getName().getFirst()));
			caseFastEntry.setLastname(StringUtils.toFirstUpperCase(randomUser.getName().getLast()));
			caseFastEntry.setAddr1_street(StringUtils.toFirstUpperCase(randomUser.getLocation().getStreet()));
			caseFastEntry.setAddr1_postcode(randomUser.getLocation().getPostcode());
			caseFastEntry.setAddr1_city(StringUtils.toFirstUpperCase(randomUser.getLocation().getCity()));
			caseFastEntry.setEmailbusiness(randomUser.getEmail());
			caseFastEntry.setPhonemobilebusiness(randomUser.getCell());
			
			packageDefinition.getClient().postForId(caseFastEntry);
		}
        
        
        
	}
	
	
}
