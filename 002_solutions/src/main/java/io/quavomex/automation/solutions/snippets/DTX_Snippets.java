package io.quavomex.automation.solutions.snippets;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.gson.reflect.TypeToken;

import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_connectionsetup.DTXConnectionSetupImpl;
import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_connectionsetup.IDTXConnectionSetup;
import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_contentproviderquery.DTXContentProviderQueryImpl;
import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_contentproviderquery.IDTXContentProviderQuery;
import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_job.DTXJobImpl;
import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_job.IDTXJob;
import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_relationship.DTXRelationshipImpl;
import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_relationship.IDTXRelationship;
import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_syncfieldgroup.DTXSyncFieldGroupImpl;
import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_syncfieldgroup.IDTXSyncFieldGroup;
import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_syncfieldtype.DTXSyncFieldType;
import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_transferprofile.DTXTransferProfileImpl;
import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_transferprofile.IDTXTransferProfile;
import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_transferprofileentry.DTXTransferProfileEntryImpl;
import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_transferprofileentry.IDTXTransferProfileEntry;
import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_transfertype.DTXTransferType;
import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_transfervalueassignmententry.DTXTransferValueAssignmentEntryImpl;
import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_transfervalueassignmententry.IDTXTransferValueAssignmentEntry;
import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_type.DTXType;
import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.link_linkdirection.LINKLinkDirection;
import io.quavomex.adapter.facade.domain.module_1_1.proxy.proxy_serviceaccess.IPROXYServiceAccess;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;
import io.quavomex.adapter.facade.domain.module_5_1.ccm.ccm_workitem.CCMWorkItemImpl;
import io.quavomex.adapter.facade.domain.module_5_1.ccm.ccm_workitem.ICCMWorkItem;
import io.quavomex.adapter.facade.gson.GsonCockpit;
import io.quavomex.adapter.facade.model.ObjectRef;
import io.quavomex.adapter.facade.model.ObjectRefAction;
import io.quavomex.adapter.facade.snippets.Field;
import io.quavomex.adapter.facade.snippets.FieldMapping;
import io.quavomex.communication.facade.CockpitHttpResponse;
import io.quavomex.communication.facade.data.CockpitRestResponse;
import io.quavomex.communication.http.CockpitHttpClient;
import io.quavomex.communication.http.exception.ConfigMissingException;
import io.quavomex.communication.http.utils.OrderedProperties;
import io.quavomex.communication.http.utils.PropertiesUtils;
import io.quavomex.utils.DateUtils;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Builds data-exchange objects such as profiles, entries, mappings, queries, relationships and
 * jobs, and posts each through the shared client under the context key given to the constructor.
 */
public class DTX_Snippets {

  private static final String defaultUrlOrLocation = "https://mytool.mydomain.com/path/";


  private CockpitHttpClient client = null;
  private String contextKey = null;
  private PROCESS_Snippets process_Snippets;

  public DTX_Snippets(CockpitHttpClient client, String contextKey) {
    this.client = client;
    this.contextKey = contextKey;
    // The PROCESS_Snippets helper shares this client and context key; it is used for the trigger
    // in createRelationshipBetweenContexsts.
    this.process_Snippets = new PROCESS_Snippets(client, contextKey);
  }

  /**
  * Creates a new DXConnectionSetup object from the configured credentials (urlOrLocation, contextName, username, password).
  * Throws a ConfigMissingException if the configured location still points to the default location.
  *
  * @param configFileName
  * @param configFileProfile
  * @param credentialsGroup
  * @param type
  * @param contextKey
  * @throws ConfigMissingException
  */
  public IDTXConnectionSetup connectToTool(String configFileName, String configFileProfile, String credentialsGroup, DTXType type, String contextKey) throws ConfigMissingException {
    // These are the defaults handed to PropertiesUtils.init for the four keys listed in
    // checkProps.
    Map<String, String> defaults = Maps.newHashMap();
    defaults.put("urlOrLocation", defaultUrlOrLocation);
    defaults.put("username", "MyCockpit365User");
    defaults.put("password", "MyCockpit365User");
    defaults.put("contextName", "ProjectName"); 

    List<String> checkProps = Lists.newArrayList();
    checkProps.add("urlOrLocation");
    checkProps.add("contextName");
    checkProps.add("username");
    checkProps.add("password");

    final OrderedProperties props = PropertiesUtils.init(configFileName, configFileProfile, credentialsGroup, checkProps, defaults);

    // Properties are read with the credentials group as prefix, for example group "g1" reads
    // "g1.username".
    String username = props.getProperty(credentialsGroup + ".username");
    String password = props.getProperty(credentialsGroup + ".password");
    String urlOrLocation = props.getProperty(credentialsGroup + ".urlOrLocation");
    String contextName = props.getProperty(credentialsGroup + ".contextName");

    IDTXConnectionSetup connectionSetup = null;
    // The default passed in above is defaultUrlOrLocation, so a location left at that
    // value is rejected. Because this is a contains check, any location that merely includes the
    // default, such as the default with a suffix appended, is rejected too, and nothing is posted.
    if(StringUtils.contains(urlOrLocation, defaultUrlOrLocation)) {
        throw new ConfigMissingException();
    } else {
      connectionSetup = new DTXConnectionSetupImpl();      
      connectionSetup.setDxlocation(urlOrLocation);
      // The parameter contextKey shadows the field of the same name, so the external key and
      // record id here come from the argument, not from the value given to the constructor.
      connectionSetup.setObjexternalkey(contextKey);
      connectionSetup.setDxtype(type);
      connectionSetup.setObjexternalcontentproviderrecordid(contextKey);
      connectionSetup.setDxcontextname(contextName);
      connectionSetup.setDxdefaultuser(username);
      connectionSetup.setDxdefaultpassword(password);
      // The setup is posted with the "setupConnection" action only when the location is not the
      // default.
      client.postForId(connectionSetup, "setupConnection");
    }
 
    return connectionSetup;
  }

  /**
  * Creates a new DXTransferProfile object.
  *
  * @param contextIdentifier a unique ID
  * @param nameDE name in german
  * @param nameEN name in english
  * @param context1Key object key of context 1
  * @param context2Key object key of context 2
  */
  public IDTXTransferProfile createTransferProfile(String contextIdentifier, String nameDE, String nameEN, String context1Key, String context2Key) {
    IDTXTransferProfile transferProfile = new DTXTransferProfileImpl(contextKey, contextIdentifier);
    transferProfile.setSubjectMLString_de(nameDE);
    transferProfile.setSubjectMLString_en(nameEN);
    transferProfile.setObjexternalkey(contextIdentifier);
    // Both contexts are search refs on objexternalkey; each key is placed between single quotes as
    // is.
    transferProfile.setContext1Ref(new ObjectRef(ObjectRefAction.SETBYSEARCH, "objexternalkey = '" + context1Key + "'"));
    transferProfile.setContext2Ref(new ObjectRef(ObjectRefAction.SETBYSEARCH, "objexternalkey = '" + context2Key + "'"));
    client.postForId(transferProfile);
    return transferProfile;
  }

  /**
  * Creates a new DXTransferProfileEntry object and links it to the Transfer Profile.
  *
  * @param transferProfile Reference to at DTXTransferProfile. 
  * @param contextIdentifierPrefix prefix of the unique ID, the sort order of the field is appended
  * @param field FieldMapping Object
  * @return IDTXTransferProfileEntry
  */
  public IDTXTransferProfileEntry createTransferProfileEntry(IDTXTransferProfile transferProfile, String contextIdentifierPrefix, FieldMapping field) {
    DTXTransferType direction = field.getDirection();
    if(direction == null) {
      direction = DTXTransferType.F2_TAKES_F1;
    }

    // The entry identifier is prefix + "-" + sort order, for example "TP1" and 3 give "TP1-3". A
    // mapping without a direction is treated as F2_TAKES_F1.
    return createTransferProfileEntry(transferProfile, contextIdentifierPrefix + "-" + field.getSortOrder(), field.getSortOrder(), field.getFieldType1(), field.getField1CustomFieldOrExpr(), direction, field.getFieldType2(), field.getField2CustomFieldOrExpr(), field.isFallbackmatchbytext());
  }
  

  /**
  * Creates a new DXSyncFieldGroup object.
  *
  * @param contextIdentifier a unique ID
  * @param nameDE name in german of Sync Field Group
  * @param nameEN name in english of Sync Field Group
  * @param fieldForContextKey object key of the context used for fields without their own context key
  * @param fields List of Field-Objects to be attached to the Field Grouo
  * @return IDTXSyncFieldGroup
  */
  public IDTXSyncFieldGroup createSyncFieldGroup(String contextIdentifier, String nameDE, String nameEN, String fieldForContextKey, List<Field> fields) {
    IDTXSyncFieldGroup syncFieldGroup = new DTXSyncFieldGroupImpl(contextKey, contextIdentifier);
    syncFieldGroup.setSubjectMLString_de(nameDE);
    syncFieldGroup.setSubjectMLString_en(nameEN);
    syncFieldGroup.setObjexternalkey(contextIdentifier);
    // The group's own context is the instance contextKey, not fieldForContextKey.
    syncFieldGroup.setDxforcontextRef(new ObjectRef(ObjectRefAction.SETBYSEARCH, "objexternalkey = '" + contextKey + "'"));
    // The group is posted once before any fields are attached and again at the end with the field
    // refs. With an empty list it is posted twice with no fields.
    client.postForId(syncFieldGroup);

    // Attach the fields
    for(Field field: fields) {
      ObjectRef fieldRef;
      // A field without its own context key falls back to fieldForContextKey. Per getFieldRef,
      // either key is used only when the field has a custom field name.
      if(StringUtils.isBlank(field.getFieldContextKey())) {
         fieldRef = getFieldRef(field.getFieldType().name(), "objexternalkey = '" + fieldForContextKey + "'", field.getCustomFieldName());
      } else {
         fieldRef = getFieldRef(field.getFieldType().name(), "objexternalkey = '" + field.getFieldContextKey() + "'", field.getCustomFieldName());
      }
      
      syncFieldGroup.addDxfieldsByRef(fieldRef);
    }
    
    //Save the sync field group
    client.postForId(syncFieldGroup);
    return syncFieldGroup;
  }

  /**
  * Creates a new DXTransferProfileEntry object between two Sync Fields of two different types (standard)
  *
  * @param transferProfile Reference to at DTXTransferProfile. 
  * @param contextIdentifier a unique ID
  * @param sortOrder position of entry in Transfer Profile
  * @param syncFieldType1 SyncFieldType of a field from context 1
  * @param syncFieldType2 SyncFieldType of a field from context 2
  * @return IDTXTransferProfileEntry
  */
  public IDTXTransferProfileEntry createTransferProfileEntry(IDTXTransferProfile transferProfile, String contextIdentifier, int sortOrder, DTXSyncFieldType syncFieldType1, DTXSyncFieldType syncFieldType2) {
    return createTransferProfileEntry(transferProfile, contextIdentifier, sortOrder, syncFieldType1, null, DTXTransferType.F2_TAKES_F1, syncFieldType2, null, false);
  }

  /**
  * Creates a new DXTransferProfileEntry object between two Sync Fields of two different types (standard or Custom Fields)
  *
  * @param transferProfile Reference to at DTXTransferProfile. 
  * @param contextIdentifierSuffix a unique ID
  * @param sortOrder position of entry in Transfer Profile
  * @param syncFieldType1 SyncFieldType of a field from context 1
  * @param customField1Name Optional: name of the Custom Field (context 1)
  * @param transferType how to transfer F1 and F2
  * @param syncFieldType2 SyncFieldType of a field from context 2
  * @param customField2Name Optional: name of the Custom Field (context 2)
  * @return IDTXTransferProfileEntry
  */
  public IDTXTransferProfileEntry createTransferProfileEntry(IDTXTransferProfile transferProfile, String contextIdentifierSuffix, int sortOrder, DTXSyncFieldType syncFieldType1, String customField1Name, DTXTransferType transferType, DTXSyncFieldType syncFieldType2, String customField2Name) {
    return createTransferProfileEntry(transferProfile, contextIdentifierSuffix, sortOrder, syncFieldType1, customField1Name, transferType, syncFieldType2, customField2Name, false);
  }

  /**
  * Creates a new DXTransferProfileEntry object between two Sync Fields of two different types (standard or Custom Fields)
  *
  * @param transferProfile Reference to at DTXTransferProfile. 
  * @param contextIdentifier a unique ID
  * @param sortOrder position of entry in Transfer Profile
  * @param syncFieldType1 SyncFieldType of a field from context 1
  * @param field1CfNameOrExpression Optional: name of the Custom Field (context 1), or the expression if transferType is F2_TAKES_EXPR
  * @param transferType how to transfer F1 and F2
  * @param syncFieldType2 SyncFieldType of a field from context 2
  * @param field2CfNameOrExpression Optional: name of the Custom Field (context 2), or the expression if transferType is F1_TAKES_EXPR
  * @param fallbackmatchbytext if false, field is only handled by mapping (if available), if true, when no mapping is available simple copy text to text
  * @return IDTXTransferProfileEntry
  */
  public IDTXTransferProfileEntry createTransferProfileEntry(IDTXTransferProfile transferProfile, String contextIdentifier, int sortOrder, DTXSyncFieldType syncFieldType1, String field1CfNameOrExpression, DTXTransferType transferType, DTXSyncFieldType syncFieldType2, String field2CfNameOrExpression, boolean fallbackmatchbytext) {
    // The entry identifier joins the profile's record id and contextIdentifier with "_". For
    // example, record id "R" and identifier "TP1-3" give "R_TP1-3", so two entries with the same
    // identifier on one profile share an id.
    IDTXTransferProfileEntry transferProfileEntry = new DTXTransferProfileEntryImpl(contextKey, transferProfile.getObjexternalcontentproviderrecordid() + "_" + contextIdentifier);
    transferProfileEntry.setTransferProfile(transferProfile);
    transferProfileEntry.setEntrySortOrder(sortOrder);
    transferProfileEntry.setTransfertype(transferType);
    transferProfileEntry.setTransferfallbackmatchbytext(fallbackmatchbytext);
   
    // With F2_TAKES_EXPR, side 1 is stored as an expression and syncFieldType1 is never read, so
    // it may be null. In every other case syncFieldType1.name() is called, so it must be non-null.
    // The include-services string makes the aliases dtx and cf available to the expression.
    if(DTXTransferType.F2_TAKES_EXPR.equals(transferType)) {
      transferProfileEntry.setSyncfield1Expr(field1CfNameOrExpression);
      transferProfileEntry.setSyncfield1ExprIncludeServices("dtx => dtx\ncf => base_CustomFields");
    } else {
      // The context condition is taken from the profile's context1Ref search string, so the
      // profile must carry context refs. createTransferProfile sets them.
      transferProfileEntry.setSyncfield1Ref(getFieldRef(syncFieldType1.name(), transferProfile.getContext1Ref().getPerformSearchString(), field1CfNameOrExpression));
    }
    // This mirrors side 1. Only F1_TAKES_EXPR stores side 2 as an expression; otherwise
    // syncFieldType2 must be non-null.
    if(DTXTransferType.F1_TAKES_EXPR.equals(transferType)) {
      transferProfileEntry.setSyncfield2Expr(field2CfNameOrExpression);
      transferProfileEntry.setSyncfield2ExprIncludeServices("dtx => dtx\ncf => base_CustomFields");
    } else {
      transferProfileEntry.setSyncfield2Ref(getFieldRef(syncFieldType2.name(), transferProfile.getContext2Ref().getPerformSearchString(), field2CfNameOrExpression));
    }
    client.postForId(transferProfileEntry);
    return transferProfileEntry;
  }


  /**
  * Builds a search reference to a field Object.
  *
  * @param fieldType type of the field, accepts values from @DTXSyncFieldType
  * @param fieldContextKey search condition on the context of the field, e.g. objexternalkey = '...'
  * @param fieldNameExpression german name or object key of the custom field
  * @return ObjectRef to Object ans SETBYSEARCH
  */
  public ObjectRef getFieldRef(String fieldType, String fieldContextKey, String fieldNameExpression) {
    String fieldQueryString = "fieldType = '" + fieldType + "'";
    if(StringUtils.isNotBlank(fieldNameExpression)) {
      // Context and custom-field conditions are added only when a custom field name is given. A
      // standard field is matched by fieldType alone. fieldContextKey must be a condition such as
      // "objexternalkey = 'C1'", which becomes "p.objexternalcontentprovidercontext.objexternalkey
      // = 'C1'".
      fieldQueryString = fieldQueryString + " AND (p.objexternalcontentprovidercontext." + fieldContextKey + ")";
      // A custom field matches either by its German subject or by its object key, so a name equal
      // to another field's key can match both.
      fieldQueryString = fieldQueryString + " AND (p.customField.subjectMLString_de = '" + fieldNameExpression + "' OR p.customField.objexternalkey = '" + fieldNameExpression + "')";
    }
    return new ObjectRef(ObjectRefAction.SETBYSEARCH, fieldQueryString);
  }

  /**
  * Creates a new mapping and adds it to the given transfer profile entry
  *
  * @param profileEntry The transfer profile entry ojbect from where to get the source and target field ref.
  * @param contextIdentifier a unique ID of the Mappings
  * @param field1ValueText text value of source
  * @param field2ValueText text value of target
  * @return IDTXTransferValueAssignmentEntry return new crated mapping entry
  */
  public IDTXTransferValueAssignmentEntry createMapping(IDTXTransferProfileEntry profileEntry, String contextIdentifier, String field1ValueText, String field2ValueText) {
    return createMapping(profileEntry, contextIdentifier, null, null, field1ValueText, null, null, field2ValueText);
  }

  /**
  * Creates a new mapping and adds it to the given transfer profile entry
  *
  * @param profileEntry The transfer profile entry ojbect from where to get the source and target field ref.
  * @param contextIdentifier a unique ID of the Mappings
  * @param field1ContextKey optional object key of content provider for the fieldValue1
  * @param field1ValueEnum optional enum value of source
  * @param field1ValueText optional text value of source
  * @param field2ContextKey not used
  * @param field2ValueEnum not used
  * @param field2ValueText text value of target
  * @return IDTXTransferValueAssignmentEntry return new crated mapping entry
  */
  public IDTXTransferValueAssignmentEntry createMapping(IDTXTransferProfileEntry profileEntry, String contextIdentifier, String field1ContextKey, String field1ValueEnum, String field1ValueText, String field2ContextKey, String field2ValueEnum, String field2ValueText) {
    // The mapping id joins the entry's record id and contextIdentifier with "_", like the entry id
    // in createTransferProfileEntry.
    IDTXTransferValueAssignmentEntry transferEntryMapping = new DTXTransferValueAssignmentEntryImpl(contextKey, profileEntry.getObjexternalcontentproviderrecordid() + "_" + contextIdentifier);  
    // Source and target refs are copied from the entry and its profile, so the entry must already
    // hold its profile and sync field refs.
    transferEntryMapping.setSourceContextRef(profileEntry.getTransferProfile().getContext1Ref());
    transferEntryMapping.setSourceFieldRef(profileEntry.getSyncfield1Ref());
    transferEntryMapping.setSourceNewValueString(field1ValueText);

    transferEntryMapping.setTargetContextRef(profileEntry.getTransferProfile().getContext2Ref());
    transferEntryMapping.setTargetFieldRef(profileEntry.getSyncfield2Ref());
    transferEntryMapping.setTargetNewValueString(field2ValueText);

    //Use fieldValue1 to get the value instance from the given context
    if(StringUtils.isNotBlank(field1ValueEnum)) {
      String fieldQueryString = "(p.objexternalcontentprovidercontext.objexternalkey = '" + field1ContextKey + "')";
      fieldQueryString = fieldQueryString + " AND (p.customFieldValue = '" + field1ValueEnum + "' OR p.customField.objexternalkey = '" + field1ValueEnum + "') AND (p.forObjId IS NULL)";

      ObjectRef sourceValueRef = new ObjectRef(ObjectRefAction.SETBYSEARCH, fieldQueryString);
      transferEntryMapping.setSourceNewValueInstanceRef(sourceValueRef);
    }

    // The mapping is posted first, then referenced from the entry by SETBYCONTEXT, and then the
    // entry is posted again with that reference added.
    client.postForId(transferEntryMapping);
    profileEntry.addTransfervalueassignmentByRef(new ObjectRef(ObjectRefAction.SETBYCONTEXT, transferEntryMapping));
    client.postForId(profileEntry);
    return transferEntryMapping;
  }

  /**
  * Creates a new bidirectional DXRelationship Object.
  *
  * @param contextIdentifier a unique ID
  * @param nameDE name in german of Relationship
  * @param nameEN name in english of Relationship
  * @param link1Identifier german name, object key or item identifier of the Link type of Context 1
  * @param link1ContextKey Object Key of Context 1 Repository
  * @param link2Identifier german name, object key or item identifier of the Link type of Context 2
  * @param link2ContextKey Object Key of Context 2 Repository
  * @param transferProfile Reference to at DTXTransferProfile. 
  * @param template Template to be used when creating an object in context 2
  * @return IDTXRelationship
  */
  public IDTXRelationship createRelationship(String contextIdentifier, String nameDE, String nameEN, String link1Identifier, String link1ContextKey, String link2Identifier, String link2ContextKey, IDTXTransferProfile transferProfile, IBASEObject template) {
    return createRelationship(contextIdentifier, nameDE, nameEN, link1Identifier, link1ContextKey, link2Identifier, link2ContextKey, LINKLinkDirection.LINKBIDIRECTIONAL, transferProfile, template);
  }

  /**
  * Creates a new DXRelationship Object.
  *
  * @param contextIdentifier a unique ID
  * @param nameDE name in german of Relationship
  * @param nameEN name in english of Relationship
  * @param link1Identifier german name, object key or item identifier of the Link type of Context 1
  * @param link1ContextKey Object Key of Context 1 Repository
  * @param link2Identifier german name, object key or item identifier of the Link type of Context 2
  * @param link2ContextKey Object Key of Context 2 Repository
  * @param linkDirection the Link direction to be set
  * @param transferProfile Reference to at DTXTransferProfile. 
  * @param template Template to be used when creating an object in context 2
  * @return IDTXRelationship
  */
  public IDTXRelationship createRelationship(String contextIdentifier, String nameDE, String nameEN, String link1Identifier, String link1ContextKey, String link2Identifier, String link2ContextKey, LINKLinkDirection linkDirection, IDTXTransferProfile transferProfile, IBASEObject template) {
    IDTXRelationship relationship = new DTXRelationshipImpl(contextKey, contextIdentifier);
    relationship.setSubjectMLString_de(nameDE);
    relationship.setSubjectMLString_en(nameEN);
    relationship.setObjexternalkey(contextIdentifier);
    // A link type is found by German name, object key or item identifier, restricted to the given
    // context.
    relationship.setLinktype1Ref(new ObjectRef(ObjectRefAction.SETBYSEARCH, "((p.subjectMLString_de = '" + link1Identifier + "') OR (p.objexternalkey = '" + link1Identifier + "') OR (p.itemIdentifier = '" + link1Identifier + "')) AND p.objexternalcontentprovidercontext.objexternalkey = '" + link1ContextKey + "'"));
    relationship.setLinktype2Ref(new ObjectRef(ObjectRefAction.SETBYSEARCH, "((p.subjectMLString_de = '" + link2Identifier + "') OR (p.objexternalkey = '" + link2Identifier + "') OR (p.itemIdentifier = '" + link2Identifier + "')) AND p.objexternalcontentprovidercontext.objexternalkey = '" + link2ContextKey + "'"));
    // The direction is taken as given; the shorter overload always passes LINKBIDIRECTIONAL.
    relationship.setLinkdirection(linkDirection);
    relationship.setLinkdatatransferprofile(transferProfile);
    // The template is optional; only its cockpit id is kept on the relationship.
    if(template != null) {
      relationship.setLinktarget2createnew(template.getCockpitId());
    }
    client.postForId(relationship);
    return relationship;
  }

  /**
  * Creates a new DXContentProviderQuery object, keeping the last success date of an existing query.
  *
  * @param contextIdentifier a unique ID
  * @param forContextKey Context of the Query
  * @param nameDE Name of the Query in German
  * @param nameEN Name of the Query in English
  * @param queryString Query String of the Query
  * @param queryExternalKey Key to be set on external ditribution
  * @param queryTimeout Timeout to be set on the query
  * @param importOnlyNew If True the Query will search only for Elements which where not yet queried.
  * @return IDTXContentProviderQuery returns new created query
  */
  public IDTXContentProviderQuery createQuery(String contextIdentifier, String forContextKey, String nameDE, String nameEN, String queryString, String queryExternalKey, int queryTimeout, boolean importOnlyNew) {
      // This overload never starts the query job and always keeps the last success date of an
      // existing query.
      IDTXContentProviderQuery query = createQuery(contextIdentifier, forContextKey, nameDE, nameEN, queryString, queryExternalKey, queryTimeout, importOnlyNew, false, true);
      return query;
  }

  /**
  * Creates a new DXContentProviderQuery object.
  *
  * @param contextIdentifier a unique ID
  * @param forContextKey Context of the Query
  * @param nameDE Name of the Query in German
  * @param nameEN Name of the Query in English
  * @param queryString Query String of the Query
  * @param queryExternalKey Key to be set on external ditribution
  * @param queryTimeout Timeout to be set on the query
  * @param importOnlyNew If True the Query will search only for Elements which where not yet queried.
  * @param run If True the query job is started after saving
  * @param preserveDetails If True the last success date of an existing query is kept
  * @return IDTXContentProviderQuery returns new created query
  */
  public IDTXContentProviderQuery createQuery(String contextIdentifier, String forContextKey, String nameDE, String nameEN, String queryString, String queryExternalKey, int queryTimeout, boolean importOnlyNew, boolean run, boolean preserveDetails) {
    IDTXContentProviderQuery queryFromTool = null;
    if(preserveDetails) {
      // Looks up an existing query by queryExternalKey within contextKey. Only the first result is
      // used, and a failed or empty lookup falls back to the default date.
      CockpitHttpResponse<String> queryFromToolResponse = client.getByContext(DTXContentProviderQueryImpl.class, contextKey, queryExternalKey, true);
      if(queryFromToolResponse.isSuccess()) {
        Type collectionType = new TypeToken<CockpitRestResponse<List<IDTXContentProviderQuery>>>(){}.getType();
        CockpitRestResponse<List<IDTXContentProviderQuery>> queryResponse =
            GsonCockpit.createDefault().fromJson(queryFromToolResponse.getResult(), collectionType);
        if(queryResponse != null && queryResponse.isSuccess() && queryResponse.getResult() != null && !queryResponse.getResult().isEmpty()) {
            queryFromTool = queryResponse.getResult().get(0);
        }
      }
    }

    // Both the identifier and the record id are queryExternalKey.
    IDTXContentProviderQuery query = new DTXContentProviderQueryImpl(contextKey, queryExternalKey, queryExternalKey);
    query.setSubjectMLString_de(nameDE);
    query.setSubjectMLString_en(nameEN);
    // The query's external context is a search ref on forContextKey, placed into the search as is.
    query.setDxexternalcontextRef(new ObjectRef(ObjectRefAction.SETBYSEARCH, "objexternalkey = '" + forContextKey + "'"));
    query.setDxquery(queryString);
    query.setObjexternalkey(queryExternalKey);
    query.setDxquerytimeout(queryTimeout);
    query.setDxonlynewitems(importOnlyNew);
    query.setDxqueryimportfirst(0);
    query.setDxqueryimportsize(0);
    query.setDxoverridefireevents(true);
    // Without an existing query, last success defaults to one day before now. If the existing
    // query has no date, null is passed on instead of this default.
    Date lastSuccess = DateUtils.addDays(DateUtils.now(), -1);
    if(queryFromTool != null) {
      lastSuccess = queryFromTool.getDxlastsuccess();
    }
    query.setDxlastsuccess(lastSuccess);

    // With run set, the query is posted with the "startRunQueryJob" action; otherwise it is only
    // saved.
    if(run) {
      client.postForId(query, "startRunQueryJob");
    } else {
      client.postForId(query);
    }
    return query;
  }

  /**
  * Creates all neccesary sub objects for a connection between two objects.
  *
  * @param projectKey an Identfier using as prefix for the objects
  * @param transferProfileIdentifier a unique ID for transfer profile
  * @param relationshipName name of the created transfer profile
  * @param contextKey1 ObjectKey of the Repository Context 1
  * @param contextKey2 ObjectKey of the Repository Context 2
  * @param itemTypeContext2 Type to create in Context 2
  * @param linkType1 identifier of the Link type of Context 1, mandatory field for Relationship object
  * @param linkType2 identifier of the Link type of Context 2, mandatory field for Relationship object
  * @param fieldList List of Field-Mappings (FieldMapping Object)
  */
  public void createRelationshipBetweenContexsts(String projectKey, String transferProfileIdentifier, String relationshipName, String contextKey1, String contextKey2, String itemTypeContext2, String linkType1, String linkType2, List<FieldMapping> fieldList) {
    // Template
    ICCMWorkItem template = new CCMWorkItemImpl(contextKey2, itemTypeContext2 + "-" + itemTypeContext2.toUpperCase() + "-TEMPLATE");
    // The template key is the type + "-" + the upper-cased type + "-TEMPLATE", for example
    // "Defect-DEFECT-TEMPLATE".
    template.setSubjectMLString_de(itemTypeContext2 + " Template");
    template.setSubjectMLString_en(itemTypeContext2 + " Template");
    template.setItemTypeRef(new ObjectRef(ObjectRefAction.SETBYSEARCH, "subjectMLString_de = '" + itemTypeContext2 + "' AND p.objexternalcontentprovidercontext.objexternalkey = '" + contextKey2 + "'"));
    template.setObjtemplate(true);
    // The template is saved before the relationship, which stores the template's cockpit id
    // (see createRelationship).
    client.postForId(template);
    // Transfer Profile
    IDTXTransferProfile transferProfile = createTransferProfile(transferProfileIdentifier, relationshipName, relationshipName, contextKey1, contextKey2);

    // Entries
    for(FieldMapping field: fieldList) {
      // Every entry gets transferProfileIdentifier as its prefix, so entry identifiers differ only
      // by sort order. Two mappings in fieldList with the same sort order therefore get the same
      // identifier.
      createTransferProfileEntry(transferProfile, transferProfileIdentifier, field);
    }

    // Duplicate Check Query
    IDTXContentProviderQuery duplicateCheckQuery = createQuery(projectKey, contextKey2, "Duplikatscheck", "Duplicate check", "\"Jazz RTC ID\" ~ \"$!{data.itemIdentifierUser}\"", contextKey2 + "_DUPLICATES", 40, false);

    // Query for all items of the given type in context 1
    createQuery(projectKey + "_" + itemTypeContext2.toUpperCase(), contextKey1, "Alle Elemente Typ " + itemTypeContext2, "All items type " + itemTypeContext2, "type = " + itemTypeContext2, contextKey1 + "_ALL_" + itemTypeContext2.toUpperCase(), 3000, false);

    // The relationship identifier is transferProfileIdentifier + "_" + the upper-cased type, for
    // example "TP1" and "Defect" give "TP1_DEFECT". The trigger below passes the same string
    // to $dtx.updateRelationship, so both must be built the same way.
    IDTXRelationship relationship = createRelationship(transferProfileIdentifier + "_" + itemTypeContext2.toUpperCase(), itemTypeContext2, itemTypeContext2, linkType1, contextKey1, linkType2, contextKey2, transferProfile, template);
    // Duplicate check used when creating new items in context 2
    relationship.setLinktarget2createduplcheck(duplicateCheckQuery);
    client.postForId(relationship);


    // Trigger updating the relationship
    process_Snippets.createTrigger(projectKey + "_" + itemTypeContext2.toUpperCase(), "Sync " + itemTypeContext2  , "Sync " + itemTypeContext2, 1, "$base.isCCT($source, \"CCM_WorkItem\", \"" + contextKey1 + "\", \"" + itemTypeContext2 + "\")", "", "$dtx.updateRelationship($source, \"" + transferProfileIdentifier + "_" + itemTypeContext2.toUpperCase() + "\")",
          "dtx => dtx"
        );

  }

  /**
   * Passes no credentials and no cron, so the job gets neither.
   */
  public IDTXJob createJob(String jobKey, String nameDE, String nameEN, String jobEval, String jobEvalInclude) {
    return createJob(jobKey, nameDE, nameEN, jobEval, jobEvalInclude, null, null, null);

  }

  public IDTXJob createJob(String jobKey, String nameDE, String nameEN, String jobEval, String jobEvalInclude, String credentialsContextKey, String credentialsContextIdentifier, String cronSchedule) {
        IDTXJob job = new DTXJobImpl(contextKey, jobKey, jobKey);
        job.setSubjectMLString_de(nameDE);
        job.setSubjectMLString_en(nameEN);
        job.setJobdefinition(jobEval);
        job.setJobdefinitionIncludeServices(jobEvalInclude);
        
        // An explicit credential is used only when cron and both credential keys are all
        // non-blank. Without a cron, no authentication is set even if keys are given.
        if(StringUtils.isNotBlank(cronSchedule) && StringUtils.isNotBlank(credentialsContextKey) && StringUtils.isNotBlank(credentialsContextIdentifier)) {
          job.setJobAuthenticationRef(new ObjectRef(ObjectRefAction.SETBYCONTEXT, credentialsContextKey, credentialsContextIdentifier));
          job.setJobCron(cronSchedule);
        }
        
        // With a cron but no authentication yet, the first service access returned by the search
        // is used. If the search returns none, the job is saved without cron or authentication.
        if(StringUtils.isNotBlank(cronSchedule) && job.getJobAuthentication() == null) {
            // Get the First authentication credentials
            CockpitHttpResponse<String> searchResponse = client.search(IPROXYServiceAccess.class);
            Type collectionType = new TypeToken<CockpitRestResponse<List<IPROXYServiceAccess>>>() { }.getType();
            CockpitRestResponse<List<IPROXYServiceAccess>> response = GsonCockpit.createDefault().fromJson(searchResponse.getResult(), collectionType);
            if (response != null && response.isSuccess() && !response.getResult().isEmpty()) {
                IPROXYServiceAccess authObject = response.getResult().get(0);
                job.setJobAuthenticationRef(new ObjectRef(ObjectRefAction.SETBYID, authObject.getCockpitId()));
                job.setJobCron(cronSchedule);
            }
        }

        client.postForId(job);
        return job;
  }

}
