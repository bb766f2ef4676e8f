package io.quavomex.automation.solutions.snippets;

import com.google.common.collect.Lists;
import com.google.gson.Gson;

import io.quavomex.adapter.facade.domain.module_1_1.dashboard.dashboard_dashboard.DASHBOARDDashboardImpl;
import io.quavomex.adapter.facade.domain.module_1_1.dashboard.dashboard_dashboard.IDASHBOARDDashboard;
import io.quavomex.adapter.facade.domain.module_1_1.dashboard.dashboard_type.DASHBOARDType;
import io.quavomex.adapter.facade.domain.module_1_1.dashboard.dashboard_widgetassignment.DASHBOARDWidgetAssignmentImpl;
import io.quavomex.adapter.facade.domain.module_1_1.dashboard.dashboard_widgetassignment.IDASHBOARDWidgetAssignment;
import io.quavomex.adapter.facade.gson.GsonCockpit;
import io.quavomex.adapter.facade.model.ObjectRef;
import io.quavomex.adapter.facade.model.ObjectRefAction;
import io.quavomex.adapter.facade.model.forms.CockpitFormAction;
import io.quavomex.adapter.facade.utils.CockpitFormActionUtils;
import io.quavomex.communication.http.CockpitHttpClient;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Dashboard Snippets
 *
 */
public class DASHBOARD_Snippets {

	/**
	 * Number of grid columns used by the overloads that take no explicit size; it matches the
	 * 8-column span of the title widgets.
	 */
	private static int defaultCols = 8;
	/**
	 * Passed as the rowHeight argument by the default-size overloads.
	 */
	private static int defaultRowHeight = 80;
	
	/*
	 * 
	 *  Variables
	 * 
	 */
	private CockpitHttpClient client;
	/**
	 * Used as the context code of every dashboard and widget assignment this instance creates.
	 */
	private String contextKey;
	
	/*
	 * 
	 *  Constructor
	 * 
	 */
	/**
	 * Constructor for new DASHBOARD Snippets
	 * @param client
	 * @param contextKey
	 */
	public DASHBOARD_Snippets(
			CockpitHttpClient client, 
			String contextKey) {
		// Every post goes through getClient(), so replacing the client via the setter redirects
		// all later calls.
		this.setClient(client);
		
		this.contextKey = contextKey;
	}
	
	/**
	 * Create new cockpit Dashboard with default context size
	 * @param sortOrder	Sortorder of Dashboard
	 * @param dashbaordKey	Technical key of Dashboard
	 * @param nameDE	Name of Dashboard in DE
	 * @param nameEN	Name of Dashboard in EN
	 * @param icon	Icon for Dashboard
	 * @return		IDASHBOARDDashboard
	 */
	public IDASHBOARDDashboard createDashboard(
			int sortOrder,
			String dashbaordKey,
			String nameDE,
			String nameEN,
			String icon) {
		
		return createDashboard(sortOrder, dashbaordKey, nameDE, nameEN, icon, null, true, false);
	}
	
	/**
	 * Create new cockpit entity Dashboard with default context size
	 * @param sortOrder	Sortorder of Dashboard
	 * @param dashbaordKey	Technical key of Dashboard
	 * @param nameDE	Name of Dashboard in DE
	 * @param nameEN	Name of Dashboard in EN
	 * @param icon	Icon for Dashboard
	 * @param forEntity	entity the Dashboard is shown for
	 * @return		IDASHBOARDDashboard
	 */
	public IDASHBOARDDashboard createEntityDashboard(
			int sortOrder,
			String dashbaordKey,
			String nameDE,
			String nameEN,
			String icon,
			String forEntity) {
		
		// Grab full height is off. If forEntity is blank, the dashboard falls back to the DEFAULT
		// type instead of INSTANCE.
		return createDashboard(sortOrder, false, defaultCols, defaultRowHeight, dashbaordKey, nameDE, nameEN, icon, forEntity, true, false);
	}
	
	/**
	 * Create new cockpit entity Dashboard with default context size
	 * @param sortOrder	Sortorder of Dashboard
	 * @param grabFullHeight	true if it should grab the full height of the upper section
	 * @param dashbaordKey	Technical key of Dashboard
	 * @param nameDE	Name of Dashboard in DE
	 * @param nameEN	Name of Dashboard in EN
	 * @param icon	Icon for Dashboard
	 * @param forEntity	entity the Dashboard is shown for
	 * @return		IDASHBOARDDashboard
	 */
	public IDASHBOARDDashboard createEntityDashboard(
			int sortOrder,
			boolean grabFullHeight,
			String dashbaordKey,
			String nameDE,
			String nameEN,
			String icon,
			String forEntity) {
		
		return createDashboard(sortOrder, grabFullHeight, defaultCols, defaultRowHeight, dashbaordKey, nameDE, nameEN, icon, forEntity, true, false);
	}
	
	/**
	 * Create new cockpit Dashboard with default context size
	 * @param sortOrder	Sortorder of Dashboard
	 * @param dashbaordKey	Technical key of Dashboard
	 * @param nameDE	Name of Dashboard in DE
	 * @param nameEN	Name of Dashboard in EN
	 * @param icon	Icon for Dashboard
	 * @return		IDASHBOARDDashboard
	 */
	public IDASHBOARDDashboard createDashboard(
			int sortOrder,
			String dashbaordKey,
			String nameDE,
			String nameEN,
			String icon,
			String forEntity,
			boolean availableInternal,
			boolean availableExternal) {
		
		return createDashboard(sortOrder, false, defaultCols, defaultRowHeight, dashbaordKey, nameDE, nameEN, icon, forEntity, availableInternal, availableExternal);
	}
	
	/**
	 * Create new cockpit Dashboard with default context size
	 * @param sortOrder	Sortorder of Dashboard
	 * @param grabFullHeight	true if it should grab the full height of the upper section
	 * @param dashbaordKey	Technical key of Dashboard
	 * @param nameDE	Name of Dashboard in DE
	 * @param nameEN	Name of Dashboard in EN
	 * @param icon	Icon for Dashboard
	 * @return		IDASHBOARDDashboard
	 */
	public IDASHBOARDDashboard createDashboard(
			int sortOrder,
			boolean grabFullHeight,
			String dashbaordKey,
			String nameDE,
			String nameEN,
			String icon,
			String forEntity,
			boolean availableInternal,
			boolean availableExternal) {
		
		return createDashboard(sortOrder, grabFullHeight, defaultCols, defaultRowHeight, dashbaordKey, nameDE, nameEN, icon, forEntity, availableInternal, availableExternal);
	}
	
	
	/**
	 * Create new cockpit admin Dashboard with default context size
	 * @param sortOrder	Sortorder of Dashboard
	 * @param dashbaordKey	Technical key of Dashboard
	 * @param nameDE	Name of Dashboard in DE
	 * @param nameEN	Name of Dashboard in EN
	 * @param icon	Icon for Dashboard
	 * @return		IDASHBOARDDashboard
	 */
	public IDASHBOARDDashboard createAdminDashboard(
			int sortOrder,
			String dashbaordKey,
			String nameDE,
			String nameEN,
			String icon) {
		
		return createAdminDashboard(sortOrder, false, defaultCols, defaultRowHeight, dashbaordKey, nameDE, nameEN, icon);
	}
	
	/**
	 * Create new cockpit admin Dashboard
	 * @param sortOrder	Sortorder of Dashboard
	 * @param grabFullHeight	true if it should grab the full height of the upper section
	 * @param numColumns	number of columns in Dashboard
	 * @param rowHeight		row height
	 * @param dashbaordKey	Technical key of Dashboard
	 * @param nameDE	Name of Dashboard in DE
	 * @param nameEN	Name of Dashboard in EN
	 * @param icon	Icon for Dashboard
	 * @return		IDASHBOARDDashboard
	 */
	public IDASHBOARDDashboard createAdminDashboard(
			int sortOrder,
			boolean grabFullHeight,
			int numColumns,
			int rowHeight,
			String dashbaordKey,
			String nameDE,
			String nameEN,
			String icon) {
		
		// No entity is passed, so the ADMIN type is always kept.
		return createDashboard(sortOrder, grabFullHeight, DASHBOARDType.ADMIN, numColumns, rowHeight, dashbaordKey, nameDE, nameEN, icon, null, true, false);
	}
	
	/**
	 * Create new cockpit Dashboard fullheight
	 * @param sortOrder	Sortorder of Dashboard
	 * @param numColumns	number of columns in Dashboard
	 * @param dashbaordKey	Technical key of Dashboard
	 * @param nameDE	Name of Dashboard in DE
	 * @param nameEN	Name of Dashboard in EN
	 * @param icon	Icon for Dashboard
	 * @return		IDASHBOARDDashboard
	 */
	public IDASHBOARDDashboard createDashboardFullHeight(
			int sortOrder,
			int numColumns,
			String dashbaordKey,
			String nameDE,
			String nameEN,
			String icon,
			String forEntity,
			boolean availableInternal,
			boolean availableExternal) {
		
		// Row height is fixed at 100 and full height is always on.
		return createDashboard(sortOrder, true, DASHBOARDType.DEFAULT, numColumns, 100, dashbaordKey, nameDE, nameEN, icon, forEntity, availableInternal, availableExternal);
	}
	
	/**
	 * Create new cockpit Dashboard
	 * @param sortOrder	Sortorder of Dashboard
	 * @param grabFullHeight	true if it should grab the full height of the upper section
	 * @param numColumns	number of columns in Dashboard
	 * @param rowHeight		row height
	 * @param dashbaordKey	Technical key of Dashboard
	 * @param nameDE	Name of Dashboard in DE
	 * @param nameEN	Name of Dashboard in EN
	 * @param icon	Icon for Dashboard
	 * @return		IDASHBOARDDashboard
	 */
	public IDASHBOARDDashboard createDashboard(
			int sortOrder,
			boolean grabFullHeight,
			int numColumns,
			int rowHeight,
			String dashbaordKey,
			String nameDE,
			String nameEN,
			String icon,
			String forEntity,
			boolean availableInternal,
			boolean availableExternal) {
		
		return createDashboard(sortOrder, grabFullHeight, DASHBOARDType.DEFAULT, numColumns, rowHeight, dashbaordKey, nameDE, nameEN, icon, forEntity, availableInternal, availableExternal);
	}
	
	/**
	 * Create new cockpit Dashboard
	 * @param sortOrder	Sortorder of Dashboard
	 * @param grabFullHeight	true if it should grab the full height of the upper section
	 * @param type	type of Dashboard, used if no entity is given
	 * @param numColumns	number of columns in Dashboard
	 * @param rowHeight		row height
	 * @param dashbaordKey	Technical key of Dashboard
	 * @param nameDE	Name of Dashboard in DE
	 * @param nameEN	Name of Dashboard in EN
	 * @param icon	Icon for Dashboard
	 * @return		IDASHBOARDDashboard
	 */
	public IDASHBOARDDashboard createDashboard(
			int sortOrder,
			boolean grabFullHeight,
			DASHBOARDType type,
			int numColumns,
			int rowHeight,
			String dashbaordKey,
			String nameDE,
			String nameEN,
			String icon,
			String forEntity,
			boolean availableInternal,
			boolean availableExternal) {
		    
		// The dashboard key serves as both record id and external key. Widget keys are built from
		// it, so it must be unique within the context.
		IDASHBOARDDashboard dashboard = new DASHBOARDDashboardImpl(
				contextKey, // contextcode
				dashbaordKey, // recordid 
				dashbaordKey); // externalkey
		dashboard.setSubjectMLString_de(nameDE);
		dashboard.setSubjectMLString_en(nameEN);
		dashboard.setObjicon(icon);
		dashboard.setDisAlwaysAvailableInternal(availableInternal);
		dashboard.setDisAlwaysAvailableExternal(availableExternal);
		dashboard.setSortOrder(sortOrder);
		dashboard.setDgrabFullHeight(grabFullHeight);
		dashboard.setDrowHeight(rowHeight);
		dashboard.setDnumColumns(numColumns);
		dashboard.setSortOrder(sortOrder);
		
		// A non-blank entity always wins: the type becomes INSTANCE and the given type is ignored.
		// A blank or whitespace-only entity counts as none. A null type falls back to DEFAULT.
		if(StringUtils.isNotBlank(forEntity)) {
			dashboard.setDtype(DASHBOARDType.INSTANCE);
			dashboard.setDforEntities(forEntity);
		} else if(type != null){
			dashboard.setDtype(type);
		} else {
			dashboard.setDtype(DASHBOARDType.DEFAULT);
		}
		
		// The same local instance is returned, so callers can pass it straight to the addWidget
		// family, which reads its external key and names.
		this.getClient().postForId(dashboard);
		return dashboard;
	}
	
	/**
	 * Creates a SIDEBAR dashboard without sort order, column count, row height or full-height
	 * settings.
	 */
	public IDASHBOARDDashboard createSidebarDashboard(
			String dashbaordKey,
			String nameDE,
			String nameEN,
			String icon,
			boolean availableInternal,
			boolean availableExternal) {
		    
		IDASHBOARDDashboard dashboard = new DASHBOARDDashboardImpl(
				contextKey, // contextcode
				dashbaordKey, // recordid 
				dashbaordKey); // externalkey
		dashboard.setSubjectMLString_de(nameDE);
		dashboard.setSubjectMLString_en(nameEN);
		dashboard.setObjicon(icon);
		dashboard.setDisAlwaysAvailableInternal(availableInternal);
		dashboard.setDisAlwaysAvailableExternal(availableExternal);
		dashboard.setDtype(DASHBOARDType.SIDEBAR);
		
		this.getClient().postForId(dashboard);
		return dashboard;
	}
	/**
	 * Create new cockpit include Dashboard
	 * @param sortOrder	Sortorder of Dashboard
	 * @param dashbaordKey	Technical key of Dashboard
	 * @param nameDE	Name of Dashboard in DE
	 * @param nameEN	Name of Dashboard in EN
	 * @param icon	Icon for Dashboard
	 * @return		IDASHBOARDDashboard
	 */
	public IDASHBOARDDashboard createIncludeDashboard(
			int sortOrder,
			String dashbaordKey,
			String nameDE,
			String nameEN,
			String icon,
			boolean availableInternal,
			boolean availableExternal) {
		
		// Grab full height defaults to off.
		return createIncludeDashboard(sortOrder, dashbaordKey, nameDE, nameEN, icon, false, availableInternal, availableExternal);
	}
	
	/**
	 * Create new cockpit include Dashboard
	 * @param sortOrder	Sortorder of Dashboard
	 * @param dashbaordKey	Technical key of Dashboard
	 * @param nameDE	Name of Dashboard in DE
	 * @param nameEN	Name of Dashboard in EN
	 * @param icon	Icon for Dashboard
	 * @param grabFullHeight	whether the dashboard should grab as much height as possible
	 * @return		IDASHBOARDDashboard
	 */
	public IDASHBOARDDashboard createIncludeDashboard(
			int sortOrder,
			String dashbaordKey,
			String nameDE,
			String nameEN,
			String icon,
			boolean grabFullHeight,
			boolean availableInternal,
			boolean availableExternal) {
		
		IDASHBOARDDashboard dashboard = new DASHBOARDDashboardImpl(
				contextKey, // contextcode
				dashbaordKey, // recordid 
				dashbaordKey); // externalkey
		dashboard.setSubjectMLString_de(nameDE);
		dashboard.setSubjectMLString_en(nameEN);
		dashboard.setObjicon(icon);
		dashboard.setSortOrder(sortOrder);
		dashboard.setDgrabFullHeight(grabFullHeight);
		dashboard.setDisAlwaysAvailableInternal(availableInternal);
		dashboard.setDisAlwaysAvailableExternal(availableExternal);
		dashboard.setDtype(DASHBOARDType.SIDEBAR);
		
		this.getClient().postForId(dashboard);
		return dashboard;
	}
	
	
	/**
	 * Add Welcome User Title to Dashboard
	 * @param dashboard	IDASHBOARDDashboard to add Title to
	 * @return		IDASHBOARDWidgetAssignment
	 */
	public IDASHBOARDWidgetAssignment addWelcomeUser(
			IDASHBOARDDashboard dashboard) {
		
		// Occupies the full 8-column first row. It uses the same "TITLE" suffix as addTitle, so
		// both on one dashboard resolve to the same assignment key.
		return addWidget(0, 0, 8, 1, 1, dashboard, 
				"TITLE", 
				"STATIC_CONTENT_PAGETITLE_WELCOME", 
				null);
	}
	
	/**
	 * Add Title to Dashboard
	 * @param dashboard	IDASHBOARDDashboard to add Title to
	 * @return		IDASHBOARDWidgetAssignment
	 */
	public IDASHBOARDWidgetAssignment addTitle(
			IDASHBOARDDashboard dashboard) {
		
		return addTitle(dashboard, false);
	}
	
	/**
	 * Add Title to Dashboard
	 * @param dashboard	IDASHBOARDDashboard to add Title to
	 * @param hideBackground	true if Background should be transparent
	 * @return		IDASHBOARDWidgetAssignment
	 */
	public IDASHBOARDWidgetAssignment addTitle(
			IDASHBOARDDashboard dashboard,
			boolean hideBackground) {
		
		// Placed in row 0 with sort order 1, using the dashboard's own German and English names.
		return addTitle(0, 1, dashboard, 
				dashboard.getSubjectMLString_de(),
				dashboard.getSubjectMLString_en(),
				hideBackground);
	}
	
	/**
	 * Add Title to Dashboard
	 * @param dashboard	IDASHBOARDDashboard to add Title to
	 * @param titleForBothLanguages
	 * @return
	 */
	public IDASHBOARDWidgetAssignment addTitle(
			IDASHBOARDDashboard dashboard,
			String titleForBothLanguages) {
		
		return addTitle(0, 1, dashboard, 
				titleForBothLanguages,
				titleForBothLanguages,
				false);
	}
	
	/**
	 * Add Static Content Title to Dashboard
	 * @param dashboard	IDASHBOARDDashboard to add Title to
	 * @param titleDE	Title in DE
	 * @param titleEN	Title in EN
	 * @return
	 */
	public IDASHBOARDWidgetAssignment addTitle(
			IDASHBOARDDashboard dashboard,
			String titleDE, 
			String titleEN) {
		
		return addTitle(0, 1, dashboard, 
				titleDE,
				titleEN,
				false);
	}
	
	/**
	 * Add Static Content Title to Dashboard
	 * @param dashboard	IDASHBOARDDashboard to add Title to
	 * @param titleDE	Title in DE
	 * @param titleEN	Title in EN
	 * @param hideBackground	true if Background should be transparent
	 * @return
	 */
	public IDASHBOARDWidgetAssignment addTitle(
			IDASHBOARDDashboard dashboard,
			String titleDE, 
			String titleEN,
			boolean hideBackground) {
		
		return addTitle(0, 1, dashboard, 
				titleDE,
				titleEN,
				hideBackground);
	}
	
	/**
	 * Add Static Content Title to Dashboard
	 * @param rowId	Row in Dashboard
	 * @param sortOrder	Sortorder in Dashboard
	 * @param dashboard	IDASHBOARDDashboard to add Title to
	 * @param titleDE	Title in DE
	 * @param titleEN	Title in EN
	 * @return
	 */
	public IDASHBOARDWidgetAssignment addTitle(
			int rowId, 
			int sortOrder, 
			IDASHBOARDDashboard dashboard, 
			String titleDE, 
			String titleEN,
			boolean hideBackground) {
		
		// The default suffix "TITLE" yields the key "<dashboardKey>_TITLE".
		return addTitle(rowId, sortOrder, dashboard, "TITLE", titleDE, titleEN, hideBackground);
	}
	
	/**
	 * Add Static Content Title to Dashboard
	 * @param rowId	Row in Dashboard
	 * @param sortOrder	Sortorder in Dashboard
	 * @param dashboard	IDASHBOARDDashboard to add Title to
	 * @param widgetKeySuffix	suffix of widget key
	 * @param titleDE	Title in DE
	 * @param titleEN	Title in EN
	 * @return
	 */
	public IDASHBOARDWidgetAssignment addTitle(
			int rowId, 
			int sortOrder, 
			IDASHBOARDDashboard dashboard, 
			String widgetKeySuffix, 
			String titleDE, 
			String titleEN,
			boolean hideBackground) {
		
		// An empty color leaves the widget's normal background; only "transparent" hides it.
		String bgcolor = "";
		if(hideBackground){
			bgcolor = "transparent";
		}
		
		// The German title also fills the generic "pagetitle" field.
		String eval = "{\n" +
				"  \"widgetHideHeader\" : \"false\",\n" +
				"  \"widgetBodyBgColor\" : \"" + bgcolor + "\",\n" +
				"  \"pagetitle\": \"" + titleDE + "\",\n" +
				"  \"pagetitleDE\": \"" + titleDE + "\",\n" +
				"  \"pagetitleEN\": \"" + titleEN + "\"\n" +
				"}";
		
		// Titles always start at column 0 and span 8 columns and 1 row.
		return addWidget(rowId, 0, 8, 1, sortOrder, dashboard, widgetKeySuffix, "STATIC_CONTENT_PAGETITLE", eval);
	}
		
	/**
	 * Add Object List Widget to Dashboard
	 * @param rowNo		Row number in dashboard
	 * @param colNo		Column number in dashboard
	 * @param sortOrder	Sortorder in dashboard
	 * @param dashboard	{@link IDASHBOARDDashboard} to add widget to
	 * @param entity	entity to show in widget
	 * @return
	 */
	public IDASHBOARDWidgetAssignment addObjectListWidget(
			int rowNo,
			int colNo,
			int sortOrder,
			String widgetKeySuffix,
			IDASHBOARDDashboard dashboard,
			String title,
			String entity) {
		
		// Default size is 4 columns wide and 6 rows high.
		return addObjectListWidget(rowNo, colNo, 4, 6, sortOrder, widgetKeySuffix, dashboard, title, entity);
	}
	
	/**
	 * Add Object List Widget to Dashboard
	 * @param rowNo		Row number in dashboard
	 * @param colNo		Column number in dashboard
	 * @param width		Width in number of columns
	 * @param height	Height in number of rows
	 * @param sortOrder	Sortorder in dashboard
	 * @param dashboard	{@link IDASHBOARDDashboard} to add widget to
	 * @param entity	entity to show in widget
	 * @return
	 */
	public IDASHBOARDWidgetAssignment addObjectListWidget(
			int rowNo,
			int colNo,
			int width, 
			int height, 
			int sortOrder,
			String widgetKeySuffix,
			IDASHBOARDDashboard dashboard,
			String title,
			String entity) {
		
		return addObjectListWidget(rowNo, colNo, width, height, sortOrder, widgetKeySuffix, dashboard, title, entity, false);
	}
	
	/**
	 * Add Object List Widget to Dashboard
	 * @param rowNo		Row number in dashboard
	 * @param colNo		Column number in dashboard
	 * @param width		Width in number of columns
	 * @param height	Height in number of rows
	 * @param sortOrder	Sortorder in dashboard
	 * @param dashboard	{@link IDASHBOARDDashboard} to add widget to
	 * @param entity	entity to show in widget
	 * @param renderIntents	flag to render intents
	 * @return
	 */
	public IDASHBOARDWidgetAssignment addObjectListWidget(
			int rowNo,
			int colNo,
			int width, 
			int height, 
			int sortOrder,
			String widgetKeySuffix,
			IDASHBOARDDashboard dashboard,
			String title,
			String entity,
			boolean renderIntents) {
		
		// Objects open editable, and both creation and opening happen in preview.
		return addObjectListWidget(rowNo, colNo, width, height, sortOrder, widgetKeySuffix, dashboard, title, entity, renderIntents, true, true, true);
	}
	
	/**
	 * Add Object List Widget to Dashboard
	 * @param rowNo		Row number in dashboard
	 * @param colNo		Column number in dashboard
	 * @param width		Width in number of columns
	 * @param height	Height in number of rows
	 * @param sortOrder	Sortorder in dashboard
	 * @param dashboard	{@link IDASHBOARDDashboard} to add widget to
	 * @param entity	entity to show in widget
	 * @param renderIntents	flag to render intents
	 * @return
	 */
	public IDASHBOARDWidgetAssignment addObjectListWidget(
			int rowNo,
			int colNo,
			int width, 
			int height, 
			int sortOrder,
			String widgetKeySuffix,
			IDASHBOARDDashboard dashboard,
			String title,
			String entity,
			boolean renderIntents,
			boolean openObjectEditable,
			boolean openCreateInPreview,
			boolean openObjectInPreview) {
		
		// Boolean flags are written as quoted strings ("true"/"false"), not JSON booleans.
		String eval = "{\n" + 
				"  \"title\": \"" + title + "\",\n" + 
				"  \"icon\": \"\",\n" + 
				"  \"openObjectEditable\": \"" + openObjectEditable + "\",\n" + 
				"  \"openCreateInPreview\": \"" + openCreateInPreview + "\",\n" + 
				"  \"renderIntents\": \"" + renderIntents + "\",\n" + 
				"  \"openObjectInPreview\": \"" + openObjectInPreview + "\",\n" + 
				"  \"entity\": \"" + entity + "\"\n" + 
				"}";
		return addWidget(rowNo, colNo, width, height, sortOrder, dashboard, widgetKeySuffix, "OBJECT_LIST", eval);
	}
		
	/**
	 * Add Widget to Dashboard
	 * @param rowNo				Row order in dashboard
	 * @param colNo				Col order in dashboard
	 * @param colSpan			width (in grid size)
	 * @param rowSpan			height (in grid size)
	 * @param sortOrder			sortorder in dashboard
	 * @param dashboard			dashboard 
	 * @param widgetKeySuffix	suffix of widget key
	 * @param widgetDefinitionWidgetKey	widgetKey of widgetDefinition to create  
	 * @param widgetConfig				widgetConfig of widget to create
	 * @return
	 */
	public IDASHBOARDWidgetAssignment addWidget(
			int rowNo,
			int colNo,
			int colSpan,
			int rowSpan,
			int sortOrder,
			IDASHBOARDDashboard dashboard, 
			String widgetKeySuffix,
			String widgetDefinitionWidgetKey,
			String widgetConfig) {
		
		// All widget definitions resolved through this overload come from the fixed context
		// "C365_SNIPPETDASHBOARDSDEFAULT".
		return addWidget(rowNo, colNo, colSpan, rowSpan, sortOrder, dashboard, widgetKeySuffix, 
				"C365_SNIPPETDASHBOARDSDEFAULT", 
				widgetDefinitionWidgetKey, 
				widgetConfig);
	}
	
	public IDASHBOARDWidgetAssignment addProcessPreviewWidget(
			int rowNo,
			int colNo,
			int colSpan,
			int rowSpan,
			int sortOrder,
			IDASHBOARDDashboard dashboard, 
			String processKey,
			String widgetKeySuffix) {
		
		// The header is hidden and the body is transparent, so only the process view shows.
		String widgetConfig = "{\n" +
		"  \"widgetBodyBgColor\" : \"transparent\",\n" + 
		"  \"widgetHideHeader\" : \"true\",\n" + 
		"  \"processId\": \"" + processKey + "\"\n" +
		"}";
		
		// the given key is used as widget key suffix
		return addWidget(rowNo, colNo, colSpan, rowSpan, sortOrder, dashboard, widgetKeySuffix, 
				"PROCESS_VIEWER_WIDGET", widgetConfig);
	}
	/**
	 * Add Widget to Dashboard
	 * @param rowNo				Row order in dashboard
	 * @param colNo				Col order in dashboard
	 * @param colSpan			width (in grid size)
	 * @param rowSpan			height (in grid size)
	 * @param sortOrder			sortorder in dashboard
	 * @param dashboard			dashboard 
	 * @param widgetKeySuffix	suffix of widget key
	 * @param widgetDefinitionContextKey widget definition context class to select from
	 * @param widgetDefinitionWidgetKey	widgetKey of widgetDefinition to create  
	 * @param widgetConfig				widgetConfig of widget to create
	 * @return
	 */
	public IDASHBOARDWidgetAssignment addWidget(
			int rowNo,
			int colNo,
			int colSpan,
			int rowSpan,
			int sortOrder,
			IDASHBOARDDashboard dashboard, 
			String widgetKeySuffix,
			String widgetDefinitionContextKey,
			String widgetDefinitionWidgetKey,
			String widgetConfig) {
		
		// The assignment key is the dashboard's external key, "_", then the suffix; "HOME" and
		// "TITLE" give "HOME_TITLE". It is used as both record id and external key, so a suffix
		// must be unique per dashboard or two widgets share one key.
		String widgetAssignmentKey = dashboard.getObjexternalkey() + "_" + widgetKeySuffix;
		
		IDASHBOARDWidgetAssignment widgetAssignment = new DASHBOARDWidgetAssignmentImpl(
				contextKey, // contextcode
				widgetAssignmentKey, // recordid 
				widgetAssignmentKey); // externalkey
		
		// The widget definition is referenced by context key plus widget key, not by object id, so
		// the definition must exist under that pair.
		widgetAssignment.setDbwidgetRef(new ObjectRef(ObjectRefAction.SETBYCONTEXT, widgetDefinitionContextKey, widgetDefinitionWidgetKey));
		widgetAssignment.setDbdashboardRef(new ObjectRef(dashboard, true));
		widgetAssignment.setDbcolspan(colSpan);
		widgetAssignment.setDbrowspan(rowSpan);
		widgetAssignment.setDbrowno(rowNo);
		widgetAssignment.setDbcolno(colNo);
		widgetAssignment.setSortOrder(sortOrder);
		widgetAssignment.setDbwidgetconfig(widgetConfig);
		
		this.getClient().postForId(widgetAssignment);
		return widgetAssignment;
	}
	/*
	 * 
	 * Getter / Setters
	 * 
	 */
	/**
	 * getter client
	 * @return
	 */
	public CockpitHttpClient getClient() {
		return client;
	}
	/**
	 * setter client
	 * @param client
	 */
	public void setClient(CockpitHttpClient client) {
		this.client = client;
	}
	
	public void createOrgChartDashboard(
			int sortOrder){
		// Used as the widget key suffix, giving the assignment key "ORGCHART_ORGCHART".
		String externalKeyPrefix = "ORGCHART";
		
		// Full height, 8 columns, row height 100, dashboard sort order 1. The sortOrder argument
		// applies only to the widget.
		IDASHBOARDDashboard dashboard = createDashboard(1, true, 8, 100, "ORGCHART", "Organigramm", "Org Chart", "play", null, true, false);
		String eval = "{\n" + 
				" onlyMine : \"false\",\n" + 
				" hideFilter : \"false\",\n" + 
				" includeEmployees : \"true\",\n" + 
				" includeVacancies : \"true\",\n" + 
				" selectorganization : \"true\"\n" + 
				"}";
		// The widget covers the whole 8-column width and 3 rows starting at the top-left.
		this.addWidget(0, 0, 8, 3, sortOrder, dashboard, externalKeyPrefix, "ORG_CHART", eval);
	}
	
	public void addObjectListWidget(
			String widgetKey, 
			IDASHBOARDDashboard dashboard, 
			String entity,
			int rowNo,
			int colNo,
			int colSpan,
			int rowSpan,
			int sortOrder){
		// Intents are not rendered by default.
		this.addObjectListWidget(widgetKey, dashboard, entity, rowNo, colNo, colSpan, rowSpan, sortOrder, false);
	}
	
	public void addObjectListWidget(
			String widgetKey, 
			IDASHBOARDDashboard dashboard, 
			String entity,
			int rowNo,
			int colNo,
			int colSpan,
			int rowSpan,
			int sortOrder,
			boolean renderIntents){
		
		// The title is left as an expression keyed by the entity name rather than fixed text, so
		// it is resolved when the widget renders.
		String eval = "{\n" + 
				"  \"openObjectEditable\": \"true\",\n" + 
				"  \"openCreateInPreview\": \"true\",\n" + 
				"  \"icon\": \"\",\n" + 
				"  \"renderIntents\": \"" + renderIntents + "\",\n" + 
				"  \"title\": \"$!msg.getPropertyValue(\"" + entity + "\")\",\n" + 
				"  \"openObjectInPreview\": \"true\",\n" + 
				"  \"entity\": \"" + entity + "\"\n" + 
				"}";
		this.addWidget(rowNo, colNo, colSpan, rowSpan, sortOrder, dashboard, widgetKey, "OBJECT_LIST", eval);
	}
	
	public void addResultsWidgetForEntity(
			String widgetKey, 
			IDASHBOARDDashboard dashboard, 
			String entity,
			int rowNo,
			int colNo,
			int colSpan,
			int rowSpan,
			int sortOrder,
			boolean addDefaultIntents){
		
		// Left null when no default intents are wanted; the overload below then writes an empty
		// array.
		List<CockpitFormAction> formActions = null;
		if(addDefaultIntents){
			formActions = Lists.newArrayList();
			// The action id is "create" plus the widget key, e.g. "TASKS" gives "createTASKS", so
			// it is unique as long as widget keys are.
			formActions.add(CockpitFormActionUtils.createInSidebar(entity, "list", "Create", "create" + widgetKey));
		}
		this.addResultsWidgetForEntity(
				widgetKey, 
				dashboard, 
				entity, 
				rowNo, 
				colNo, 
				colSpan, 
				rowSpan, 
				sortOrder, 
				"LIST", 
				formActions);
	}
	
	public void addResultsWidgetForEntity(
			String widgetKey, 
			IDASHBOARDDashboard dashboard, 
			String entity,
			int rowNo,
			int colNo,
			int colSpan,
			int rowSpan,
			int sortOrder,
			String displayStyle,
			List<CockpitFormAction> intents){
		
		// With no intents the bare array [] is inserted. With intents, the second serialization
		// makes the value a JSON string that holds the array, e.g. "[{...}]" in quotes.
		String intentsJson = "[]";
		if(intents != null){
			final Gson gson = GsonCockpit.createDefault();
			intentsJson = gson.toJson(intents);
			// serialized a second time so the list is embedded as a JSON string
			intentsJson = gson.toJson(intentsJson);
		}
		
		String eval = "{\n" + 
				"    title : \"$!msg.getPropertyValue(\"" + entity + "\")\",\n" + 
				"    icon : \"$!msg.getPropertyValue(\"" + entity + "_icon_entity\")\",\n" + 
				"    resultsForEntity : \"" + entity + "\",\n" + 
				"    resultsLayout : \"" + displayStyle + "\",\n" + 
				"    objectId : \"$str.getFirstNotEmpty($!data['objid'], $!data['id'])\",\n" + 
				"    intents : " + intentsJson + "\n" + 
				"}";
		this.addWidget(rowNo, colNo, colSpan, rowSpan, sortOrder, dashboard, widgetKey, "RESULTS", eval);
	}
	
	public void addObjectPreviewWidgetForEntity(
			String widgetKey, 
			IDASHBOARDDashboard dashboard, 
			String entity,
			int rowNo,
			int colNo,
			int colSpan,
			int rowSpan,
			int sortOrder,
			boolean hideBackground){
		
		// An empty color keeps the normal background; only "transparent" hides it.
		String bgcolor = "";
		if(hideBackground){
			bgcolor = "transparent";
		}
		
		String eval = "{\n" + 
				"    title : \"$!msg.getPropertyValue(\"" + entity + "\")\",\n" + 
				"    icon : \"$!msg.getPropertyValue(\"" + entity + "_icon_entity\")\",\n" + 
				"    entity : \"" + entity + "\",\n" + 
				"    widgetBodyBgColor : \"" + bgcolor + "\",\n" + 
				"    objectId : \"$str.getFirstNotEmpty($!data['objid'], $!data['id'])\"\n" + 
				"}";
		this.addWidget(rowNo, colNo, colSpan, rowSpan, sortOrder, dashboard, widgetKey, "OBJECT_PREVIEW", eval);
	}
	
	public IDASHBOARDWidgetAssignment addDashboardTabsWidget(
			int rowId,
			IDASHBOARDDashboard dashboard, 
			IDASHBOARDDashboard ... dashboardAsTabs) {
		
		// Tabs start at column 0 and so span the full width.
		return addDashboardTabsWidget(rowId, 0, dashboard, dashboardAsTabs);
	}
	
	public IDASHBOARDWidgetAssignment addDashboardTabsWidget(
			int rowId,
			int colId,
			IDASHBOARDDashboard dashboard, 
			IDASHBOARDDashboard ... dashboardAsTabs) {
		
		StringBuilder dashboardsConfigBuilder = new StringBuilder();
		
		// With no tab dashboards the list stays empty and the config holds "[]".
		for(IDASHBOARDDashboard dashboardAsTab : dashboardAsTabs) {
			if(dashboardsConfigBuilder.length() > 0) {
				dashboardsConfigBuilder.append(",");
			}
			// Each entry's quotes are escaped because the whole list is later placed inside a
			// quoted string value ("dashboards" below), not inserted as a raw array. The tab id is
			// the context code and record id joined by "::", and the tab label is always the
			// German subject.
			dashboardsConfigBuilder.append("{\\\"dashboardId\\\":\\\"" + dashboardAsTab.getObjexternalcontextcode() + "::" + dashboardAsTab.getObjexternalcontentproviderrecordid() + "\\\", \\\"name\\\":\\\"" + dashboardAsTab.getSubjectMLString_de() + "\\\"}");
		}
		
		String widgetConfig = "{\n" + 
				" layout : \"horizontal-tabs\",\n" + 
				" dashboards : \"[" + dashboardsConfigBuilder.toString() + "]\"\n" + 
				"}";
		
		// The tab widget fills the rest of the row from colId onward. For example, 8 columns and
		// colId 2 give a span of 6. The dashboard must have a column count set, as the
		// createDashboard variants do; createSidebarDashboard and createIncludeDashboard never set
		// one.
		int colSpan = dashboard.getDnumColumns().intValue() - colId; 
		
		// Height is fixed at 10 rows, and the sort order is derived from the column (colId 2 gives
		// 4). Because addWidget also prefixes the external key, dashboard "HOME" gets the
		// assignment key "HOME_HOME_CONTENT". A second tabs widget on the same dashboard therefore
		// gets the same key.
		IDASHBOARDWidgetAssignment widget = addWidget(rowId, colId, colSpan, 10, colId + 2, dashboard, 
				dashboard.getObjexternalkey() + "_CONTENT", 
				"DASHBOARD_CONTAINER_WIDGET", 
				widgetConfig);
		
		return widget;	
	}
	
}
