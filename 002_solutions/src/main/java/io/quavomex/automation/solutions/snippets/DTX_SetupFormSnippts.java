/*
 * Builds setup forms on a remote server through the shared HTTP client. Each public method creates
 * a form definition with the reports helper, adds its input fields, then registers a service whose
 * script expression calls $dtxsetup with the values the user enters. The script reads each input
 * as $data['KEY'], so the field keys given to createFormFieldAndCustomField and the keys inside
 * the eval strings must match. All three helpers get the same client and context key in the
 * constructor. Only updateToolConfiguration wraps its service in an intent, and only prepareApp
 * and updateToolConfiguration return what they create.
 */
package io.quavomex.automation.solutions.snippets;

import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_type.DTXType;
import io.quavomex.adapter.facade.domain.module_1_1.forms.forms_fielddatatype.FORMSFieldDataType;
import io.quavomex.adapter.facade.domain.module_1_1.forms.forms_formdefinition.IFORMSFormDefinition;
import io.quavomex.adapter.facade.domain.module_1_1.forms.forms_formfielddefinition.IFORMSFormFieldDefinition;
import io.quavomex.adapter.facade.domain.module_1_1.reports.reports_outputformat.REPORTSOutputFormat;
import io.quavomex.adapter.facade.domain.module_1_1.reports.reports_service.IREPORTSService;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_customfieldtype.BASECustomFieldType;
import io.quavomex.adapter.facade.domain.module_1_1.userxp.userxp_stepguide.IUSERXPStepGuide;
import io.quavomex.communication.http.CockpitHttpClient;

public class DTX_SetupFormSnippts {

	/**
	 * Used directly only in createTransferProfileEntry, to send form fields again after their data
	 * type and expression are changed.
	 */
	private CockpitHttpClient client = null;
	
	/**
	 * Creates every form, form field and service in this class.
	 */
	private REPORTS_Snippets reports_Snippets = null;

	/**
	 * Used only by updateToolConfiguration, to build the intent.
	 */
	private USERXP_Snippets userxp_Snippets = null;
	
	private DTX_Snippets dtx_Snippets = null;
	
	/**
	 * Passes the client and context key given here to each helper, so all three work with the same
	 * pair.
	 */
	public DTX_SetupFormSnippts(CockpitHttpClient client, String contextKey) {
		super();
		this.client = client;
		this.dtx_Snippets = new DTX_Snippets(client,contextKey);
		this.reports_Snippets = new REPORTS_Snippets(client,contextKey);
		this.userxp_Snippets = new USERXP_Snippets(client,contextKey);
	}

	/**
	 * configure form and service "App vorbereiten"
	 */
	public IREPORTSService prepareApp() {

		// The form must exist first because its returned definition is passed to every field and
		// to the service below.
		IFORMSFormDefinition form = reports_Snippets.createForm("CCMSETUP_PREPAREAPP", "App vorbereiten",
				"Prepare app");
		reports_Snippets.createFormFieldAndCustomField("CCMSETUP_APPKEY", "App Key", "App Key",
				BASECustomFieldType.STRING, form, true);

		// connect to the shared app exchange and to the app given in the form
		String eval = "$dtxsetup.connect(\"https://appexchange.example/C365SHARED\", \"C365SHARED\", \"APPEXCHANGE\", \"\", \"C365SHARED\", \"\")\n"+
		"$dtxsetup.connect(\"$data['CCMSETUP_APPKEY']\", \"$data['CCMSETUP_APPKEY']\", \"APPEXCHANGE\", \"\", \"$data['CCMSETUP_APPKEY']\", \"\")";
		// The eval holds two script lines joined by \n. The first uses only fixed values. The
		// second uses the value typed into CCMSETUP_APPKEY as its first, second and fifth
		// arguments, and both lines pass APPEXCHANGE third.
		IREPORTSService service = reports_Snippets.createServiceForForm(form, eval, "dtx => dtx",
				REPORTSOutputFormat.JSON, false, null);

		// Returned so the caller can reach the service, unlike the void setup methods further
		// down.
		return service;
	}

	/**
	 * configure intent "Tool Konfiguration aktualisieren"
	 */
	public IUSERXPStepGuide updateToolConfiguration() {

		// This form gets no input fields; its script reads the object id from $params instead of
		// $data.
		IFORMSFormDefinition form = reports_Snippets.createForm("CCMSETUP_UPDATETOOLCONFIG",
				"Tool Konfiguration aktualisieren", "Refresh tool config");

		// $!params['objId'] is a quiet reference in Velocity syntax, so a missing objId renders as
		// an empty string inside the quotes rather than as the reference text.
		String eval = "$dtxsetup.updateConfiguration(\"$!params['objId']\")";
		IREPORTSService service = reports_Snippets.createServiceForForm(form, eval, "dtx => dtx",
				REPORTSOutputFormat.JSON, false, null);

		// The intent is tied to this form and to the service just created, with the icon name, the
		// content-provider-context type string and the view names passed as given.
		IUSERXPStepGuide intent = userxp_Snippets.createIntent(form, "chat-square", null,
				"module_1_1-dataexchange-dtx_contentprovidercontext", "objectlist, sidebar, genericform", service,
				true);

		return intent;
	}

	
	
	/**
	 * configure form and service "Verbindung zu ... herstellen"
	 */
	public void connectToTool(final DTXType toolType, final String name) {
		

		// The enum constant name is upper-cased. For a constant named Tool2 this gives TOOL2, the
		// form key becomes CCMSETUP_CONNECT_TOOL2, and the script receives the literal 'TOOL2' as
		// its third argument.
		String toolTypeKey = toolType.name().toUpperCase();
		IFORMSFormDefinition form = reports_Snippets.createForm("CCMSETUP_CONNECT_" + toolType.name().toUpperCase(),
				"Verbindung zu " + name + " herstellen", "Connect to " + name);
		// The five fields feed the connect call below in the order URL, context key, project, user
		// and password, with the tool type inserted between context key and project.
		reports_Snippets.createFormFieldAndCustomField("TOOLURL", "Tool URL", "Tool URL", BASECustomFieldType.STRING,
				form, true);
		reports_Snippets.createFormFieldAndCustomField("TOOLCONTEXTKEY", "Kontext ID", "Context Key",
				BASECustomFieldType.STRING, form, true);
		reports_Snippets.createFormFieldAndCustomField("TOOLCONNECTTOPROJECT", "Projekt Name", "Project Name",
				BASECustomFieldType.STRING, form, true);
		reports_Snippets.createFormFieldAndCustomField("TOOLCONNECTTOUSER", "Benutzername", "User name",
				BASECustomFieldType.STRING, form, true);
		reports_Snippets.createFormFieldAndCustomField("TOOLCONNECTTOPASSWORD", "Passwort", "Password",
				BASECustomFieldType.STRING, form, true);

		// Unlike prepareApp, the $data references are passed unquoted, and only the tool type is
		// written into the string here at build time, in single quotes.
		String eval = "$dtxsetup.connect($data[\"TOOLURL\"], $data[\"TOOLCONTEXTKEY\"], " + "'" + toolTypeKey + "'"
				+ ", $data[\"TOOLCONNECTTOPROJECT\"], $data[\"TOOLCONNECTTOUSER\"], $data[\"TOOLCONNECTTOPASSWORD\"])";

		// The created service is not returned, so callers cannot reach it through this method.
		reports_Snippets.createServiceForForm(form, eval, "dtx => dtx",
				REPORTSOutputFormat.JSON, true, null);

	}

	/**
	 * configure form and service "Einfache Beziehung"
	 */
	public void createBasicRelationship() {

		IFORMSFormDefinition form = reports_Snippets.createForm("CCMSETUP_BASICRELATIONSHIP01", "Einfache Beziehung",
				"Basic relatinoship");
		reports_Snippets.createFormFieldAndCustomField("CCMSETUP_APPKEY", "App Key", "App Key",
				BASECustomFieldType.STRING, form, true);
		reports_Snippets.createFormFieldAndCustomField("CCMSETUP_TRANSFERPROFILEKEY", "Transferprofil - Key",
				"Transfer profile - key", BASECustomFieldType.STRING, form, true);
		reports_Snippets.createFormFieldAndCustomField("CCMSETUP_SOURCECONTEXTKEY", "Quelle - Kontext ID",
				"Source - Context Key", BASECustomFieldType.STRING, form, true);
		reports_Snippets.createFormFieldAndCustomField("CCMSETUP_SOURCEITEMTYPENAME", "Quelle - Element Typ Name",
				"Source - Element Type Name", BASECustomFieldType.STRING, form, true);
		reports_Snippets.createFormFieldAndCustomField("CCMSETUP_SOURCEITEMTYPEID", "Quelle - Element Typ ID",
				"Source - Element Type ID", BASECustomFieldType.STRING, form, true);
		reports_Snippets.createFormFieldAndCustomField("CCMSETUP_TARGETCONTEXTKEY", "Ziel - Kontext ID",
				"Target - Context Key", BASECustomFieldType.STRING, form, true);

		// These two fields feed $tool2createNewEntity and $tool2createNewType, which the script
		// uses for the template object, the transfer profile names and the relationship.
		reports_Snippets.createFormFieldAndCustomField("CCMSETUP_TEMPLATECLASSS", "Klasse des Zielobjekts",
				"Entity of target object", BASECustomFieldType.STRING, form, true);
		reports_Snippets.createFormFieldAndCustomField("CCMSETUP_TEMPLATEITEMTYPE", "Elementtyp beim Tool 2",
				"Item Type at tool 2", BASECustomFieldType.STRING, form, true);

		// The script runs in four blocks: it builds and saves a template object, creates a
		// transfer profile and a relationship, adds two profile entries with sort positions 1 and
		// 2, then creates a trigger. With source context S1, target context T1, source type name
		// Task and template item type Item, syncId is T1_S1 and syncName is "S1 Task -> T1 Item".
		// The template key is T1_Item_TEMPLATE and the trigger key is T1_S1-Item.
		String eval = "Prepare template object\n" + "#set ($tool1contextKey = $data['CCMSETUP_SOURCECONTEXTKEY'] )\n"
				+ "#set ($tool2contextKey = $data['CCMSETUP_TARGETCONTEXTKEY'] )\n"
				+ "#set ($tool1elementTypeName = $data['CCMSETUP_SOURCEITEMTYPENAME'] )\n"
				+ "#set ($tool1elementTypeId = $data['CCMSETUP_SOURCEITEMTYPEID'] )\n"
				+ "#set ($tool2createNewType = $data['CCMSETUP_TEMPLATEITEMTYPE'] )\n"
				+ "#set ($tool2createNewEntity = $data['CCMSETUP_TEMPLATECLASSS'] )\n"
				+ "#set ($syncId = \"${tool2contextKey}_${tool1contextKey}\" )\n"
				+ "#set ($syncName = \"${tool1contextKey} ${tool1elementTypeName} -> ${tool2contextKey} ${tool2createNewType}\" )\n"
				+ " \n#set ($template = $domain.getOrCreate($tool2createNewEntity, $tool2contextKey, \"${tool2contextKey}_${tool2createNewType}_TEMPLATE\") )\n"
				+ "$template.setSubjectMLString_de(\"$tool2createNewType Vorlage\")\n"
				+ "$template.setSubjectMLString_en(\"$tool2createNewType Template\")\n"
				+ "$template.setObjtemplate(true)\n"
				+ "#set ($template = $domain.setObjectRef($template, \"itemType\", \"subjectMLString_de = '$tool2createNewType' AND p.objexternalcontentprovidercontext.objexternalkey = '${tool2contextKey}'\") )\n"
				+ "#set ($template = $domain.save($template) )\n\n"

				+ "Create transfer profile\n"
				+ "#set ($transferProfile = $dtxsetup.createTransferProfile($data['CCMSETUP_APPKEY'], $data['CCMSETUP_TRANSFERPROFILEKEY'], \"${tool2contextKey} ${tool2createNewType} Standard\", \"${tool2contextKey} ${tool2createNewType} Default\", $tool1contextKey, $tool2contextKey) )\n"
				+ "#set ($relationship = $dtxsetup.createRelationshipBetweenContexsts($data['CCMSETUP_APPKEY'], $data['CCMSETUP_TRANSFERPROFILEKEY'], \"${syncName} - Beziehung\", \"${syncName} Relationship\", $tool1contextKey, $tool2contextKey, $tool2createNewType, \"Related Artifacts\", \"Relates\", null) )\n"
				+ "#set ($relationshipKey = $relationship.objexternalkey )\n\n"

				+ "Add transfer profile entries\n"
				+ "#set ($transferProfileEntry = $dtxsetup.createTransferProfileEntry($data['CCMSETUP_APPKEY'], $transferProfile, \"SUMMARY\", 1, \"SUMMARY\", \"SUMMARY\") )\n"
				+ "#set ($transferProfileEntry = $dtxsetup.createTransferProfileEntry($data['CCMSETUP_APPKEY'], $transferProfile, \"DESCRIPTION\", 2, \"DESCRIPTION\", \"DESCRIPTION\") )\n\n"

				+ "Create process trigger\n"
				+ "#set ( $precondition = $str.concat('$base.isCCT($source, \"CCM_WorkItem\", \"', $tool1contextKey, '\", \"', $tool1elementTypeName, '\")') )\n"
				+ "#set ( $actionExpr = $str.concat('$dtx.updateRelationship($source, \"', $relationshipKey , '\")') )\n\n"
				+ "#set ( $trigger = $dtxsetup.createTrigger($data['CCMSETUP_APPKEY'], \"${syncId}-${tool2createNewType}\", 0, \"${syncName} Sync\", \"${syncName} Sync\", $precondition, $actionExpr) )";

		// Order inside the script matters. The trigger's action string embeds $relationshipKey, so
		// the relationship must be created before the trigger. The precondition and action are
		// joined with $str.concat from single-quoted pieces, so they are stored as text for the
		// trigger to evaluate later rather than run now.
		reports_Snippets.createServiceForForm(form, eval, "dtx => dtx",
				REPORTSOutputFormat.JSON, true, null);
	}

	/**
	 * configure form and service "Eintrag beim Sync Profil"
	 */
	public void createTransferProfileEntry() {

		IFORMSFormDefinition form = reports_Snippets.createForm("CCMSETUP_TRANSFERPROFILEENTRY01",
				"Eintrag beim Sync Profil", "Transfer profile entry");
		reports_Snippets.createFormFieldAndCustomField("CCMSETUP_APPKEY", "App Key", "App Key",
				BASECustomFieldType.STRING, form, true);
		reports_Snippets.createFormFieldAndCustomField("CCMSETUP_TRANSFERPROFILEKEY", "Transferprofil Schlüssel",
				"Transfer Profile Key", BASECustomFieldType.STRING, form, true);
		reports_Snippets.createFormFieldAndCustomField("CCMSETUP_TRANSFERPROFILEID", "Transferprofil ID",
				"Transfer Profile Key", BASECustomFieldType.STRING, form, true);
		// The sort order is the only INTEGER input in this class; it reaches
		// createTransferProfileEntryByKey as the fourth argument.
		reports_Snippets.createFormFieldAndCustomField("CCMSETUP_TRANSFERPROFILESORTORDER", "Transferprofil Reihenfolge",
				"Transfer Profile Key", BASECustomFieldType.INTEGER, form, true);

		// Shared by both default-field inputs below. Each line puts one key/label pair into
		// $dataResult, four pairs in total.
		String defaultFieldExpression = "$!dataResult.put('SUMMARY', 'Titel')\n"
				+ "$!dataResult.put('DESCRIPTION', 'Beschreibung')\n"
				+ "$!dataResult.put('ITEMIDENTIFIER', 'Eindeutiger Schlüssel')\n"
				+ "$!dataResult.put('CUSTOMFIELDTYPE', 'Benutzerdefiniertes Feld')";

		IFORMSFormFieldDefinition formField = reports_Snippets.createFormFieldAndCustomField(
				"CCMSETUP_TRANSFERPROFILEDEFAULTFIELDTOOL1", "Standardfeld Tool 1", "Default field tool 1",
				BASECustomFieldType.STRING, form, false);
		// The type and expression are set on the field the helper returned before client.postForId
		// sends it, so these two setters must stay ahead of that call.
		formField.setFieldDataType(FORMSFieldDataType.EXPRESSION);
		formField.setFieldDataExpr(defaultFieldExpression);
		client.postForId(formField);

		reports_Snippets.createFormFieldAndCustomField("CCMSETUP_TRANSFERPROFILEDEFAULTFIELDTOOL1CFNAME",
				"Name des Custom Fields - Tool 1", "Name of custom field - tool 1", BASECustomFieldType.STRING, form,
				false);

		
		// Reuses formField for the transfer type, which gets four keys (F2_TAKES_F1,
		// F2_TAKES_EXPR, F1_TAKES_F2, F1_TAKES_EXPR) in the same set-then-post pattern as the
		// default fields.
		formField = reports_Snippets.createFormFieldAndCustomField(
				"CCMSETUP_TRANSFERPROFILETRANSFERTYPE", "Transfertyp", "Transfer type",
				BASECustomFieldType.STRING, form, true);

		formField.setFieldDataType(FORMSFieldDataType.EXPRESSION);
		formField.setFieldDataExpr("$!dataResult.put('F2_TAKES_F1', 'Tool 2 übernimmt Wert aus Tool 1')\n"
				+ "$!dataResult.put('F2_TAKES_EXPR', 'Tool 2 übernimmt Wert Expression')\n"
				+ "$!dataResult.put('F1_TAKES_F2', 'Tool 1 übernimmt Wert aus Tool 2')\n"
				+ "$!dataResult.put('F1_TAKES_EXPR', 'Tool 1 übernimmt Wert Expression')");
		client.postForId(formField);

		
		// Uses the same expression as tool 1, so both sides offer the same four default field
		// keys.
		formField = reports_Snippets.createFormFieldAndCustomField("CCMSETUP_TRANSFERPROFILEDEFAULTFIELDTOOL2",
				"Standardfeld Tool 2", "Default field tool 2", BASECustomFieldType.STRING, form, false);
		formField.setFieldDataType(FORMSFieldDataType.EXPRESSION);
		formField.setFieldDataExpr(defaultFieldExpression);
		client.postForId(formField);

		reports_Snippets.createFormFieldAndCustomField("CCMSETUP_TRANSFERPROFILEDEFAULTFIELDTOOL2CFNAME",
				"Name des Custom Fields - Tool 2", "Name of custom field - tool 2", BASECustomFieldType.STRING, form,
				false);

		// Passes nine $data values in the order the fields were created, followed by a literal
		// false. Each key must match a field defined above.
		String eval = "#set ($transferProfileEntry = $dtxsetup.createTransferProfileEntryByKey($data['CCMSETUP_APPKEY'], $data['CCMSETUP_TRANSFERPROFILEKEY'], $data['CCMSETUP_TRANSFERPROFILEID'], $data['CCMSETUP_TRANSFERPROFILESORTORDER'], $data['CCMSETUP_TRANSFERPROFILEDEFAULTFIELDTOOL1'], $data['CCMSETUP_TRANSFERPROFILEDEFAULTFIELDTOOL1CFNAME'], $data['CCMSETUP_TRANSFERPROFILETRANSFERTYPE'], $data['CCMSETUP_TRANSFERPROFILEDEFAULTFIELDTOOL2'], $data['CCMSETUP_TRANSFERPROFILEDEFAULTFIELDTOOL2CFNAME'], false) )";
		// Passed as the last argument, where the other methods pass a literal null.
		String precondition = null;
		reports_Snippets.createServiceForForm(form, eval, "dtx => dtx",
				REPORTSOutputFormat.JSON, true, precondition);

	}
	
	
	/**
	 * configure form and service "Toolabfrage"
	 */
	public void createQuery() {

		IFORMSFormDefinition form = reports_Snippets.createForm("CCMSETUP_QUERY01",
				"Toolabfrage", "Tool query");
		reports_Snippets.createFormFieldAndCustomField("CCMSETUP_APPKEY", "App Key", "App Key",
				BASECustomFieldType.STRING, form, true);
		reports_Snippets.createFormFieldAndCustomField("CCMSETUP_QUERYNAME", "Name der Abfrage",
				"Name of Query", BASECustomFieldType.STRING, form, true);
		reports_Snippets.createFormFieldAndCustomField("CCMSETUP_SOURCECONTEXTKEY", "Quelle - Kontext ID",
				"Source - Context Key", BASECustomFieldType.STRING, form, true);
		reports_Snippets.createFormFieldAndCustomField("CCMSETUP_QUERYKEY", "Eindeutiger Schlüssel der Abfrage",
				"Unique key of query", BASECustomFieldType.STRING, form, true);
		// The query string is the only TEXT field in this form; every other input here is STRING.
		reports_Snippets.createFormFieldAndCustomField("CCMSETUP_QUERYSTRING", "Abfrage beim Tool",
				"Query at tool", BASECustomFieldType.TEXT, form, true);
		
		// The query name fills both the fourth and fifth arguments, while 3600 and false are fixed
		// and not taken from the form.
		String eval = "#set ( $query = $dtxsetup.createQuery($data['CCMSETUP_APPKEY'], $data['CCMSETUP_QUERYKEY'], $data['CCMSETUP_SOURCECONTEXTKEY'], $data['CCMSETUP_QUERYNAME'], $data['CCMSETUP_QUERYNAME'], $data['CCMSETUP_QUERYSTRING'], 3600, false) )";
		reports_Snippets.createServiceForForm(form, eval, "dtx => dtx",
				REPORTSOutputFormat.JSON, true, null);

	}


}
