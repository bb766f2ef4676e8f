/*
 * Cucumber steps that build work items and requirements in memory, push them to an external tool
 * through the inherited client, run named jobs, and check statuses, fields, custom fields and
 * links. Steps share state only through TestContext, keyed by the variable name used in the
 * scenario: a prepare step stores the object, a push stores the object again together with its
 * item identifier and context code, and the status and relationship steps read that identifier and
 * context back. So a prepare or create step must run before any step that reads a variable. Reads
 * from the tool go through retry loops, because the tool's state may lag behind a push or a job.
 */
package io.quavomex.automation.solutions.teststeps;

import com.google.gson.reflect.TypeToken;

import cucumber.api.java.en.Given;
import cucumber.api.java.en.Then;
import cucumber.api.java.en.When;

import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_contentproviderquery.DTXContentProviderQueryImpl;
import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_contentproviderquery.IDTXContentProviderQuery;
import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_link.IDTXLink;
import io.quavomex.adapter.facade.domain.module_1_1.procex.procex_executionstore.PROCEXExecutionStoreImpl;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_customfield.BASECustomFieldImpl;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_customfield.IBASECustomField;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_objectmlwithworkflow.IBASEObjectMLWithWorkflow;
import io.quavomex.adapter.facade.domain.module_1_1.system.system_objectclass.ISYSTEMObjectClass;
import io.quavomex.adapter.facade.domain.module_5_1.ccm.ccm_base.ICCMBase;
import io.quavomex.adapter.facade.domain.module_5_1.ccm.ccm_requirement.CCMRequirementImpl;
import io.quavomex.adapter.facade.domain.module_5_1.ccm.ccm_requirement.ICCMRequirement;
import io.quavomex.adapter.facade.domain.module_5_1.ccm.ccm_workitem.CCMWorkItemImpl;
import io.quavomex.adapter.facade.domain.module_5_1.ccm.ccm_workitem.ICCMWorkItem;
import io.quavomex.adapter.facade.gson.GsonCockpit;
import io.quavomex.adapter.facade.model.help.Help;
import io.quavomex.adapter.facade.model.help.IContextHelp;
import io.quavomex.adapter.facade.utils.CustomFieldService;
import io.quavomex.automation.solutions.execution.DTX_ExecutionSnippets;
import io.quavomex.communication.facade.CockpitHttpResponse;
import io.quavomex.communication.facade.data.CockpitRestResponse;
import io.quavomex.utils.ClassUtils;
import io.quavomex.utils.DateUtils;
import io.quavomex.utils.StringUtils;
import io.quavomex.utils.testutils.RequiredParameterNotSetException;
import io.quavomex.utils.testutils.TestContext;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

import org.junit.Assert;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DTX_Steps extends ApiTestBase implements IContextHelp {

    private static final long serialVersionUID = 1L;

    private static final Logger LOGGER = LoggerFactory.getLogger(DTX_Steps.class);

    @Override
    public Help getHelp() {
        return null;
    }

    @Given("We prepare the jobs {string}")
    public void given_prepare_jobs(String jobListString) {
        // The parsed list is stored under the fixed key "jobList", which is the only key run_jobs
        // reads.
        List<String> jobList = StringUtils.getSplittedList(jobListString);
        TestContext.putObject("jobList", jobList);
    }

    @When("We run the default jobs")
    public void run_jobs() {
        Object jobListObject = TestContext.getObject("jobList");
        // If the prepare step never ran, or something other than a List was stored under the key,
        // no job is run and the step still passes.
        if (jobListObject == null || !(jobListObject instanceof List))
            return;
        @SuppressWarnings("unchecked")
        List<Object> jobList = (List<Object>) jobListObject;
        for (Object jobListEntry : jobList) {
            // Null entries are skipped, and each entry is trimmed before use, so surrounding
            // whitespace never becomes part of a job name.
            if (jobListEntry == null)
                continue;
            run_job(jobListEntry.toString().trim());
        }
    }

    @When("A new {string} is created directly in the tool {string} with title {string} as {string}")
    public void create_ticket_in_tool(String itemTypeName, String toolContextKey, String title, String varName) {
        // preapre_object stores the new work item under varName, and push_directly reads it back
        // from there, so this call must come first.
        preapre_object(itemTypeName, toolContextKey, title, varName);
        ICCMBase newIssue = TestContext.getObject(varName);
        newIssue = push_directly(varName);
        TestContext.putWithContext(varName, newIssue.getItemIdentifier(), toolContextKey);
        TestContext.putObject(varName, newIssue);
    }

    @When("A new {string} is prepared for tool {string} with title {string} as {string}")
    public void preapre_object(String itemTypeName, String toolContextKey, String title, String varName) {
        // setup testdata
        // add specific test variable to summary for better identification
        String summary = StringUtils.replace(title, "[TESTID]", DateUtils.getNowFormatted());
        CCMWorkItemImpl newIssue = new CCMWorkItemImpl();
        // push_directly later reads this context code and records it as the context for varName,
        // which the status and relationship steps need.
        newIssue.setObjexternalcontextcode(toolContextKey);
        newIssue.setItemTypeName(itemTypeName);
        newIssue.setSubjectMLString_de(summary);

        // save objects in TestContext for later use
        TestContext.putObject(varName, newIssue);
    }

    @When("A new requirement {string} is prepared for tool {string} with title {string} as {string}")
    public void preapre_requirement(String itemTypeName, String toolContextKey, String title, String varName) {
        // setup testdata
        // add specific test variable to summary for better identification
        String summary = StringUtils.replace(title, "[TESTID]", DateUtils.getNowFormatted());
        // Builds a requirement rather than a work item, so push takes its requirement branch for
        // this object.
        CCMRequirementImpl newIssue = new CCMRequirementImpl();
        newIssue.setObjexternalcontextcode(toolContextKey);
        newIssue.setItemTypeName(itemTypeName);
        newIssue.setSubjectMLString_de(summary);

        // save objects in TestContext for later use
        TestContext.putObject(varName, newIssue);
    }

    @When("We set the custom field ID {string} to value {string} for object {string}")
    public void add_customfield_to_object(String customFieldId, String customFieldValue, String varName) {

        IBASECustomField customFieldInstance = new BASECustomFieldImpl();
        // The custom field is identified only by its content provider record id, and
        // CustomFieldService attaches the given value to the object under it.
        customFieldInstance.setObjexternalcontentproviderrecordid(customFieldId);
        // The object stored under varName must be a CCMWorkItemImpl; a requirement prepared with
        // preapre_requirement does not fit this variable.
        CCMWorkItemImpl instanceWithCustomFields = TestContext.getObject(varName);
        CustomFieldService.setCustomField(instanceWithCustomFields, customFieldInstance, customFieldValue);

        TestContext.putObject(varName, instanceWithCustomFields);
    }

    @When("We set the field {string} to value {string} for object {string}")
    public void add_value_to_object(String propertyName, String setValue, String varName) {
        IBASEObject instance = TestContext.getObject(varName);
        // ClassUtils resolves the setter from propertyName by reflection and passes the value as a
        // string, so the property needs a setter it can match.
        ClassUtils.invokeSetterMethod(instance, propertyName, setValue);
        TestContext.putObject(varName, instance);
    }

    @Then("The value of field {string} is {string} on object {string}")
    public void assertValue(String propertyName, String expectedValue, String varName) {
        IBASEObject instance = TestContext.getObject(varName);
        Object currentValue = ClassUtils.invokeGetterMethod(instance, propertyName);

        // A null value fails here before comparing, so a missing field never passes even if the
        // expected text is "null".
        Assert.assertNotNull(currentValue);
        // The comparison is on toString(), so a number 5 matches the expected text "5".
        Assert.assertEquals(expectedValue, currentValue.toString());
    }

    @Then("The value of custom field {string} is {string} on object {string}")
    public void assertCustomFieldValue(String propertyName, String expectedValue, String varName) {
        IBASEObject instance = TestContext.getObject(varName);
        // Workflow objects are reloaded by cockpit id with the "customfields" expansion, so the
        // check sees the values held by the server. If that request fails, the local copy is
        // checked instead.
        if (instance != null && instance instanceof IBASEObjectMLWithWorkflow) {
            CockpitHttpResponse<String> expandedResult = getClient().getById(instance.getClass(), instance.getCockpitId(), "customfields");
            if (expandedResult.isSuccess()) {
                instance = getObjectFromResponse(expandedResult);
            }
        }

        Object currentValue = CustomFieldService.getCustomFieldValue(instance, propertyName);

        Assert.assertNotNull(currentValue);
        Assert.assertEquals(expectedValue, currentValue.toString());
    }

    @Then("The value of custom field {string} on object {string} is equals as {string} field {string}")
    public void assertCustomFieldValue(String propertyName, String varName, String propertyName2, String varName2) {
        IBASEObject instance = TestContext.getObject(varName);
        if (instance != null && instance instanceof IBASEObjectMLWithWorkflow) {
            CockpitHttpResponse<String> expandedResult = getClient().getById(instance.getClass(), instance.getCockpitId(), "customfields");
            if (expandedResult.isSuccess()) {
                instance = getObjectFromResponse(expandedResult);
            }
        }
        // The custom field comes from the (possibly reloaded) first object, while the value it is
        // compared with is read by getter from the second object as it sits in TestContext,
        // without a reload.
        Object currentValue = CustomFieldService.getCustomFieldValue(instance, propertyName);

        IBASEObject instance2 = TestContext.getObject(varName2);
        Object currentValue2 = ClassUtils.invokeGetterMethod(instance2, propertyName2);

        Assert.assertNotNull(currentValue);
        Assert.assertNotNull(currentValue2);
        // Unlike the string checks above, this uses equals on the raw values, so both the types
        // and the values must match.
        Assert.assertEquals(currentValue2, currentValue);
    }

    @When("The object {string} is pushed directly to the tool")
    public ICCMBase push_directly(String varName) {
        ICCMBase newIssue = TestContext.getObject(varName);
        // The context code is read before the push, so the context recorded for varName is the one
        // the object was pushed with, whatever the returned instance holds.
        String objContextCode = newIssue.getObjexternalcontextcode();
        newIssue = push(newIssue);
        TestContext.putWithContext(varName, newIssue.getItemIdentifier(), objContextCode);
        TestContext.putObject(varName, newIssue);
        return newIssue;
    }

    private ICCMBase push(ICCMBase instance) {
        ICCMBase pushed = instance;
        // Dispatch is by interface but the cast is to the implementation class. An instance that
        // is neither a work item nor a requirement is returned unchanged and not pushed.
        if (pushed instanceof ICCMWorkItem) {
            pushed = DTX_ExecutionSnippets.pushToTool_workitem(getClient(), (CCMWorkItemImpl) pushed);
        } else if (pushed instanceof ICCMRequirement) {
            pushed = DTX_ExecutionSnippets.pushToTool_requirement(getClient(), (CCMRequirementImpl) pushed);
        }
        return pushed;
    }

    @When("The status of {string} is {string}")
    public void assert_current_status(String varName, String expectedStateName) throws RequiredParameterNotSetException {
        // These read the context and identifier recorded when the object was pushed or resolved
        // from a link, so one of those steps must have run for varName.
        String contextKey = TestContext.getContext(varName);
        String currentTicketNumber = TestContext.getIdentifier(varName);

        // get current data of issue
        CCMWorkItemImpl currentIssue = getItemByContext(contextKey, currentTicketNumber.toString(), CCMWorkItemImpl.class);

        assertStatus(currentIssue, contextKey, currentTicketNumber.toString(), expectedStateName);
    }

    @When("The status of {string} is changed to {string}")
    public void transition_state(String varName, String targetStateName) throws RequiredParameterNotSetException {
        String contextKey = TestContext.getContext(varName);
        String currentTicketNumber = TestContext.getIdentifier(varName);

        // The stored object only supplies its class, so a requirement is fetched with the
        // requirement type. The target name is then passed as both the transition name and the
        // expected state.
        ICCMBase currentInstance = TestContext.getObject(varName);

        // get current data of issue
        ICCMBase currentIssue = getItemByContext(contextKey, currentTicketNumber, currentInstance.getClass());

        transitionToState(currentIssue, contextKey, currentTicketNumber, targetStateName, targetStateName, true);
    }

    @When("The status of {string} is set to {string} and changed to {string}")
    public void transition_state(String varName, String actionName, String targetStateName) throws RequiredParameterNotSetException {
        String contextKey = TestContext.getContext(varName);
        String currentTicketNumber = TestContext.getIdentifier(varName);

        // get current data of issue
        CCMWorkItemImpl currentIssue = getItemByContext(contextKey, currentTicketNumber.toString(), CCMWorkItemImpl.class);

        transitionToState(currentIssue, contextKey, currentTicketNumber.toString(), actionName, targetStateName, true);

        // The instance stored here is the one fetched before the transition, not the value that
        // transitionToState returns.
        TestContext.putObject(varName, currentIssue);
    }

    @When("The Job {string} is called")
    public void run_job(String job) {
        // Each job is started through the client's eval call "dtx.runjob" with the job name as its
        // argument; run_jobs calls this once per entry.
        getClient().eval("dtx.runjob", job);
    }

    @Then("The {string} has a relationship to context {string} as {string}")
    public void assertRelationship(String varName, String targetContextKey, String targetVarName) throws RequiredParameterNotSetException {
        String contextKey = TestContext.getContext(varName);
        String currentTicketNumber = TestContext.getIdentifier(varName);

        Object object = TestContext.getObject(varName);

        // get relation link
        IDTXLink relatedLink = getRelatedLink(object, contextKey, currentTicketNumber);
        String targetIssueKey = null;
        // the target is the side of the link that is not the current ticket
        if (StringUtils.equals(relatedLink.getObj1identifier(), currentTicketNumber)) {
            targetIssueKey = relatedLink.getObj2identifier();
        } else {
            targetIssueKey = relatedLink.getObj1identifier();
        }

        // If the other side has a blank identifier, nothing is stored under targetVarName and the
        // step passes without an assertion.
        if (StringUtils.isNotBlank(targetIssueKey)) {
            // get current data of target issue
            ICCMBase result = getItemByContext(targetContextKey, targetIssueKey, CCMWorkItemImpl.class);

            TestContext.putWithContext(targetVarName, result.getItemIdentifier(), targetContextKey);
            TestContext.putObject(targetVarName, result);
        }
    }

    /**
     * Fetches an item by its identifier within a tool context. Each attempt either throws or
     * yields null until a response parses; Gson's fromJson returns null on empty input. The loop
     * makes at most 11 attempts: i runs from 0, is incremented after each attempt, and the loop
     * stops once i reaches 11. There is no pause between attempts. When no attempt parses, the
     * last exception is chained into an IllegalStateException. Only CCMWorkItemImpl selects the
     * work item list type; any other class is parsed as a requirement list. The first element is
     * returned, and an empty list fails the test.
     */
    @SuppressWarnings("unchecked")
    private <E extends ICCMBase> E getItemByContext(String contextKey, String contextId, Class<? extends ISYSTEMObjectClass> contextObjectClass) {
        // get current data of linked item
        CockpitRestResponse<List<ICCMWorkItem>> queryResponse = null;
        Exception lastError = null;
        int i = 0;
        do {
            try {
                // get current data of linked item
                CockpitHttpResponse<String> itemRequestResponse = getClient().getByContext(contextObjectClass, contextKey, contextId, false);

                Type collectionType = null;
                if (CCMWorkItemImpl.class.equals(contextObjectClass)) {
                    collectionType = new TypeToken<CockpitRestResponse<List<ICCMWorkItem>>>() {
                    }.getType();
                } else {
                    collectionType = new TypeToken<CockpitRestResponse<List<ICCMRequirement>>>() {
                    }.getType();
                }
                queryResponse = GsonCockpit.createDefault().fromJson(itemRequestResponse.getResult(), collectionType);
            } catch (Exception e) {
                lastError = e;
            }
            i++;
        } while (queryResponse == null && i <= 10);
        if (queryResponse == null) {
            throw new IllegalStateException("No item " + contextId + " in context " + contextKey, lastError);
        }
        List<E> resultList = (List<E>) queryResponse.getResult();
        Assert.assertNotNull(resultList);
        Assert.assertFalse(resultList.isEmpty());
        E workitem = resultList.get(0);
        return workitem;
    }

    private ICCMBase transitionToState(ICCMBase instance, String contextKey, String contextId, String transitionName, String expectedStateName,
            boolean assertNewState) {
        // wait for the tool to process the request
        sleep(2, 0);

        // Kept so the item can be put back into this state once the check has run.
        String previousStateName = instance.getCurrentstatename();

        // map current state id (transitionName) to push object
        instance.setObjexternalcontextcode(contextKey);
        // The transition is expressed by writing the action or state name into the current state
        // field and pushing the object, not through a separate call.
        instance.setCurrentstatename(transitionName);

        // push object to the tool
        instance = push(instance);

        // request current data of pushed object to get current testdata of pushed
        // state
        if (assertNewState) {
            // assertStatus polls the tool and replaces the instance with the fetched copy that
            // reached the expected state.
            instance = assertStatus(instance, contextKey, contextId, expectedStateName);
        }

        // reset to previous status to avoid side effects
        CockpitHttpResponse<String> instanceResponse = getClient().getByContext(instance.getClass(), contextKey, contextId, true);
        if (instanceResponse.isSuccess()) {
            instance = getObjectFromResponse(instanceResponse);
            instance.setCurrentstatename(previousStateName);
            getClient().postForId(instance);
        }

        return instance;
    }

    private ICCMBase assertStatus(ICCMBase instance, String contextKey, String contextId, String expectedStateName) {
        boolean statusEqualsIgnoreCase = false;
        // The loop makes up to 76 fetches and stops at the first case-insensitive match, so "Done"
        // matches "done". The failure message reports the last state fetched.
        for (int i = 0; i <= 75; i++) {
            instance = getItemByContext(contextKey, contextId, instance.getClass());
            statusEqualsIgnoreCase = StringUtils.equalsIgnoreCase(expectedStateName, instance.getCurrentstatename());
            if (statusEqualsIgnoreCase)
                break;
        }
        Assert.assertTrue("Status of " + contextId + " in " + contextKey + " is " + instance.getCurrentstatename() + ", but we expected " + expectedStateName,
                statusEqualsIgnoreCase);
        return instance;
    }

    private IDTXLink getRelatedLink(Object instance, String contextKey, String contextId) {
        // get relation link
        List<IDTXLink> relationships = null;
        // Objects that are null or not IBASEObject skip the lookup and get null.
        if (instance != null && instance instanceof IBASEObject) {
            // get endpoint name of the object's class
            String endpointName = ClassUtils.getEndpointName(instance.getClass().getName());

            // The loop makes up to 76 requests, calling the inherited sleep helper with the
            // attempt index after each empty or null result, and stops at the first non-empty
            // list.
            for (int i = 0; i <= 75; i++) {
                CockpitHttpResponse<List<IDTXLink>> relationshipResponse = getClient().getRelationships(endpointName, contextKey, contextId);
                relationships = relationshipResponse.getResult();

                if (relationships != null && !relationships.isEmpty()) {
                    break;
                }
                sleep(1, i);
            }

            String errorMessage = "Expected relationship for " + contextKey + " with " + contextId + " does not exist.";
            Assert.assertNotNull(errorMessage, relationships);
            Assert.assertTrue(errorMessage, !relationships.isEmpty());
            // Only the first link found is used, even when the tool returns several.
            return relationships.get(0);
        }
        return null;
    }

    private CCMWorkItemImpl getObjectFromResponse(CockpitHttpResponse<String> itemRequestResponse) {
        CCMWorkItemImpl instance = null;
        boolean isList = true;
        // The response shape is decided by text: a result holding an object is parsed as a single
        // item, anything else as a list of which the first entry is taken.
        if (StringUtils.containsIgnoreCase(itemRequestResponse.getResult(), "\"result\":{")) {
            // if result is an object and not a list
            isList = false;
        }

        if (isList) {
            // parse search response
            Type collectionType = new TypeToken<CockpitRestResponse<List<ICCMWorkItem>>>() {
            }.getType();
            CockpitRestResponse<List<ICCMWorkItem>> queryResponse = GsonCockpit.createDefault().fromJson(itemRequestResponse.getResult(), collectionType);

            // get query result
            List<ICCMWorkItem> instanceList = queryResponse.getResult();

            // check that at least one result entry is available
            Assert.assertNotNull(instanceList);
            Assert.assertFalse(instanceList.isEmpty());

            // The first list entry is cast to CCMWorkItemImpl, so callers always receive the work
            // item implementation.
            instance = (CCMWorkItemImpl) instanceList.get(0);
        } else {
            // parse response
            Type collectionType = new TypeToken<CockpitRestResponse<ICCMWorkItem>>() {
            }.getType();
            CockpitRestResponse<ICCMWorkItem> queryResponse = GsonCockpit.createDefault().fromJson(itemRequestResponse.getResult(), collectionType);

            // get response result
            instance = (CCMWorkItemImpl) queryResponse.getResult();
        }
        return instance;
    }

    /**
     * Lists all work items of this class through the client's search and fails the test unless the
     * parsed response reports success.
     */
    private List<CCMWorkItemImpl> searchWorkItems() {
        // send search request to server
        CockpitHttpResponse<String> searchResponse = getClient().search(CCMWorkItemImpl.class);

        // parse search response
        Type collectionType = new TypeToken<CockpitRestResponse<List<CCMWorkItemImpl>>>() {
        }.getType();
        CockpitRestResponse<List<CCMWorkItemImpl>> response = GsonCockpit.createDefault().fromJson(searchResponse.getResult(), collectionType);
        Assert.assertTrue(response.isSuccess());

        // check the filtered search result
        return response.getResult();
    }

    /**
     * Same pattern as searchWorkItems, applied to process execution records.
     */
    private List<PROCEXExecutionStoreImpl> searchProcessExecutions() {
        // send search request to server
        CockpitHttpResponse<String> searchResponse = getClient().search(PROCEXExecutionStoreImpl.class);

        // parse search response
        Type collectionType = new TypeToken<CockpitRestResponse<List<PROCEXExecutionStoreImpl>>>() {
        }.getType();
        CockpitRestResponse<List<PROCEXExecutionStoreImpl>> response = GsonCockpit.createDefault().fromJson(searchResponse.getResult(), collectionType);
        Assert.assertTrue(response.isSuccess());

        // check the filtered search result
        return response.getResult();
    }

    /**
     * Builds a content provider query identified by context key and external key, sets its last
     * success date, and sends it with the client's put.
     */
    private void updateLastExecutionDateOfQuery(String contextKey, String queryExternalKey, Date lastExecutionDate) {
        // generate object with identifier context
        IDTXContentProviderQuery query = new DTXContentProviderQueryImpl(contextKey, queryExternalKey);
        query.setDxlastsuccess(lastExecutionDate);
        getClient().put(query, true);
    }

}
