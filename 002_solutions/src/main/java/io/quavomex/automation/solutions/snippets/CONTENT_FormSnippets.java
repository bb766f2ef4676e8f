/*
 * Defines a content-creation form. Its service converts the entered description between wiki
 * syntaxes, creates a document from the form values and pushes it straight into the context named
 * in the form. The service is created only for that effect and is not returned, so callers get no
 * handle to it.
 */
package io.quavomex.automation.solutions.snippets;

import io.quavomex.adapter.facade.domain.module_1_1.forms.forms_formdefinition.IFORMSFormDefinition;
import io.quavomex.adapter.facade.domain.module_1_1.reports.reports_outputformat.REPORTSOutputFormat;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_customfieldtype.BASECustomFieldType;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;
import io.quavomex.communication.facade.CockpitHttpResponse;
import io.quavomex.communication.http.CockpitHttpClient;

public class CONTENT_FormSnippets {

    private CockpitHttpClient client;
    private String contextKey;
    private CockpitHttpResponse<IBASEObject> responseObject;
    private REPORTS_Snippets reports_Snippets;

    public CONTENT_FormSnippets(CockpitHttpClient client, String contextKey) {
        this.client = client;
        this.contextKey = contextKey;
        this.reports_Snippets = new REPORTS_Snippets(client, contextKey);
    }

    public void createBasicContentForm() {
        IFORMSFormDefinition form = reports_Snippets.createForm("CONTENT_CREATECONTENT", "Inhalt erstellen",
                "Create Content");
        reports_Snippets.createDefaultField(REPORTS_DefaultFields.CONTEXTKEY, form, true);
        reports_Snippets.createDefaultField(REPORTS_DefaultFields.SUMMARY, form, false);
        reports_Snippets.createDefaultField(REPORTS_DefaultFields.DESCRIPTION, form, false);
        // PARENT is free text that the template stores as the document's parent identifier.
        reports_Snippets.createFormFieldAndCustomField("PARENT", "Pfad zum Dokument", "Path to document", BASECustomFieldType.STRING, form,
                false);
        reports_Snippets.createDefaultField(REPORTS_DefaultFields.ITEMIDENTIFIER, form, false);

        // DESCRIPTION is converted from XWIKI_2_1 to CONFLUENCEXHTML_1_0 before it is stored. The
        // $! references render null values as empty. The JSON output passes the pushed document's
        // itemIdentifier on as the processInput entry documentId.
        final String eval = 
        "#set ($contentConteverd = $converter.convert($data[\"DESCRIPTION\"], \"XWIKI_2_1\", \"CONFLUENCEXHTML_1_0\") )\n"
        + "#set ($document = $base.create('module_1_1-content-content_document'))\n"
        + "$!document.setSubjectMLString_de($data[\"SUMMARY\"])\n"
        + "$!document.setDescriptionMLString_de($contentConteverd)\n"
        + "$!document.setItemIdentifier($data[\"ITEMIDENTIFIER\"])\n"
        + "$!document.setParentIdentifier($data[\"PARENT\"])\n"
        + "#set ($result = $dtx.pushDirectly($data[\"CONTEXTKEY\"], $!document) )\n"
        + "{\n"
        + "    \"processInput\" : [ \n" +
        "     {\n" +
        "         \"key\" : \"documentId\",\n" +
        "         \"value\" : \"$!result.itemIdentifier\"\n" +
        "     }\n" +
        "  ]\n"
        + "}";

        // The mapping lists dtx and converter, the helpers this template calls, one entry per
        // line.
        reports_Snippets.createServiceForForm(form, eval, 
        "dtx => dtx\n"
        + "converter => converter",
         REPORTSOutputFormat.JSON, true, null);
    }

}
