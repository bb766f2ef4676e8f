/*
 * Builds a BPMN training environment on a remote platform: one base system package plus five
 * course module packages, all registered under one course domain. main runs prepareSystem first.
 * It connects Jira and Exchange, creates the welcome dashboard, the timeline channel, the demo
 * processes, dashboards and organization, and publishes the base package. The module methods then
 * run in a fixed order. Each one calls the inherited prepare with its own package id, creates its
 * level, tasks, dashboards, triggers or queries through the inherited snippet helpers, and ends
 * with saveModule. The moduleLevel field carries a process level from one module method into the
 * next, so the call order matters.
 */
package io.quavomex.automation.solutions.clients;

import com.welvoza.appexchange.apps.PACKAGE_Base;
import com.google.common.collect.Lists;

import io.quavomex.adapter.facade.domain.module_1_1.chat.chat_channel.CHATChannelImpl;
import io.quavomex.adapter.facade.domain.module_1_1.chat.chat_channel.ICHATChannel;
import io.quavomex.adapter.facade.domain.module_1_1.chat.chat_channelstyle.CHATChannelStyle;
import io.quavomex.adapter.facade.domain.module_1_1.chat.chat_channeltype.CHATChannelType;
import io.quavomex.adapter.facade.domain.module_1_1.dashboard.dashboard_dashboard.IDASHBOARDDashboard;
import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_job.IDTXJob;
import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_type.DTXType;
import io.quavomex.adapter.facade.domain.module_1_1.process.process_levelgroup.PROCESSLevelGroup;
import io.quavomex.adapter.facade.domain.module_1_1.process.process_processlevel.IPROCESSProcessLevel;
import io.quavomex.adapter.facade.domain.module_1_1.schedule.schedule_event.ISCHEDULEEvent;
import io.quavomex.adapter.facade.domain.module_1_1.schedule.schedule_event.SCHEDULEEventImpl;
import io.quavomex.adapter.facade.domain.module_1_1.task.task_task.ITASKTask;
import io.quavomex.adapter.facade.domain.module_1_1.task.task_task.TASKTaskImpl;
import io.quavomex.adapter.facade.remotes.CockpitRemotePackage;
import io.quavomex.automation.solutions.demodata.DASHBOARD_DemoData;
import io.quavomex.automation.solutions.demodata.ORGANIZATION_DemoData;
import io.quavomex.automation.solutions.demodata.VNEXT_PROCESS_DemoData;
import io.quavomex.communication.http.exception.ConfigMissingException;
import io.quavomex.communication.http.utils.CockpitRemotePackageUtils;
import io.quavomex.utils.DateUtils;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Prepares the BPMN seminar system and its course modules.
 */
public class C365PMClient extends PACKAGE_Base {

    private static final Logger LOGGER = LoggerFactory.getLogger(C365PMClient.class);
    /**
     * Package id and context for the base system. It is the package id published at the end of
     * prepareSystem, the context of the chat channel and schedule event, and the key handed to the
     * demo data builders.
     */
    private static final String contextKey = "C365PMSEM";
    /**
     * Every package built here is registered under this domain, which is passed both to prepare
     * and to CockpitRemotePackageUtils.addPackage.
     */
    private static final String courseDomain = "89010";


    // change profile name and module id to create a new course
    private static final String deployModuleToContext = "AUTOMAMTIONC365PM010120";
    /**
     * Both constants are the first two arguments of every module's prepare call. main also passes
     * them to prepareSystem, where they land in the configFileProfile and participantKey
     * parameters, in that order.
     */
    private static final String deployModuleToProfile = "dev";
    /**
     * Used as both the connection key and its context in prepareSystem, as the context checked by
     * module 4.1's status trigger, and as the prefix of that module's query key, which gives
     * J_HUB12_LASTMOD.
     */
    private static String jiraContextKey = "J_HUB12";


    // process level for module items
    private IPROCESSProcessLevel moduleLevel;

    /**
     * Runs the whole setup in a fixed order. prepareModule2 attaches its samples to moduleLevel as
     * prepareModule1 left it, so moving or skipping module 1 gives those samples a different or
     * null level.
     */
    public static void main(String[] args) throws ConfigMissingException {
        C365PMClient current = new C365PMClient();

        // The false flag skips loadTesting. A ConfigMissingException from any step ends main and
        // skips the modules after it, because nothing here catches it.
        current.prepareSystem(deployModuleToContext, deployModuleToProfile, false);

        current.prepareModule1();
        current.prepareModule2();
        current.prepareModule3();
        current.prepareModule4();
        // Module 4.1's trigger and query refer to the Jira connection that prepareSystem created
        // under jiraContextKey.
        current.prepareModule4_1_jiratrigger();
        current.prepareModule5();

    }

    /**
     * Basic system configuration, domain and global system default data
     *
     * @param configFileProfile
     * @param participantKey
     * @throws ConfigMissingException
     */
    public void prepareSystem(String configFileProfile, String participantKey, boolean deployLoadTesting) throws ConfigMissingException {

        // deploy context to the selected profile
        LOGGER.info("Prepare {} on {}", participantKey, configFileProfile);
        // The six-argument prepare gets the profile twice, the participant key, the context key
        // twice and the course domain. It runs before anything below is created.
        prepare(configFileProfile,
                configFileProfile,
                participantKey,
                contextKey,
                contextKey,
                courseDomain);


        // Connect to Jira as testing
        dtx_Snippets.connectToTool(
                configFileProfile,
                participantKey, jiraContextKey, DTXType.JIRA, jiraContextKey);

        // create exchange connection
        dtx_Snippets.connectToTool(configFileProfile,
                participantKey, "MSX_UNITTEST", DTXType.MSEXCHANGE, "MSX_UNITTEST");

        // Create Welcome Dashboard
        createWelcomeDashboard();

        // Create Timeline Channel
        createMyDayChannel();


        // Create System Processes
        VNEXT_PROCESS_DemoData processes = new VNEXT_PROCESS_DemoData();
        // Both builders receive this instance. create_vnext_processes gets the profile argument,
        // while create_metrics gets contextKey.
        processes.create_vnext_processes(this, configFileProfile);
        processes.create_metrics(this, contextKey);


        // Create Seminar Dashboards
        DASHBOARD_DemoData dashboardDemoData = new DASHBOARD_DemoData();

        // This calls the demo data builder's createWelcomeDashboard, not this class's method of
        // the same name that ran earlier in prepareSystem.
        dashboardDemoData.createProcessManagementDashboard(this, contextKey);
        dashboardDemoData.createWelcomeDashboard(this, contextKey);
        dashboardDemoData.createOrgChartDashboard(this, contextKey);

        // Create Demo Org
        ORGANIZATION_DemoData demoData = new ORGANIZATION_DemoData();
        // The organization builder gets a shared default password and participantKey as login
        // suffix, both set before createDemoOrg is called.
        demoData.setDefaultPassword("<DEFAULT_PASSWORD>");
        demoData.setLoginSuffix(participantKey);
        demoData.createDemoOrg(this, contextKey);


        // This runs only when the flag is true. loadTesting calls prepareModule4, so in that case
        // moduleLevel already holds module 4's level before main's own module calls begin.
        if (deployLoadTesting) {
            loadTesting(configFileProfile, participantKey);
        }


        // Create package description for client distribution
        CockpitRemotePackage remotePackage = new CockpitRemotePackage();
        // The base package is offered to the domain admin app, flagged as a solution and made
        // dependent on three platform packages. saveModule never sets the solution flag on module
        // packages.
        remotePackage.addAvailableForApps("APP::1_1::DOMAINADMIN");
        remotePackage.setPackageId(contextKey);
        remotePackage.setSolution(Boolean.TRUE);
        remotePackage.setSubjectMLString_de("Seminar - BPMN 2.0 und Cockpit365");
        remotePackage.setDescriptionMLString_de("Einführungsseminar zu BPMN 2.0 in Verbindung mit Cockpit365");
        remotePackage.setSubjectMLString_en("Training - BPMN 2.0 and Cockpit365");
        remotePackage.setDescriptionMLString_en("Introductory training to BPMN 2.0 in Cockpit365");
        remotePackage.addDependency("C365_PROCBASE");
        remotePackage.addDependency("C365_SNIPPETDASHBOARDSDEFAULT");
        remotePackage.addDependency("C365_SNIPPETORGANIZATIONDEFAULT");
        // Registers the package under the inherited uploadBasePath for the course domain.
        // saveModule ends each module the same way.
        CockpitRemotePackageUtils.addPackage(uploadBasePath, courseDomain, remotePackage);

    }


    /**
     * Builds this class's seminar welcome dashboard with four widgets: a title header, an HTML
     * intro, a process viewer for the course agenda map and a Kanban board of the user's tasks. It
     * also creates the COURSEAGENDA process on a new MAP level.
     */
    public void createWelcomeDashboard() {

        String externalKeyPrefix = "WELCOME-SEMINAR";
        IDASHBOARDDashboard dashboard = dashboard_Snippets.createDashboard(0, false, 8, 80, externalKeyPrefix, "Willkommen beim Seminar", "Welcome to the course", "briefcase", null, true, false);
        dashboard_Snippets.addWidget(0, 0, 8, 1, 1, dashboard, externalKeyPrefix + "-HEADER", "STATIC_CONTENT_PAGETITLE_WELCOME", null);
        // Widget settings are JSON text. The intro HTML sits inside the staticcontent string
        // value, so any double quote added to it must be escaped to keep the JSON valid.
        String eval = "{\n  \"staticcontent\": \"<h3>Willkommen beim BPMN 2.0 @ Cockpit365 Seminar</h3>" +
                "<p><b>Was Sie in diesem Seminar erwartet</b></p><ul>" +
                "<li>Wir lernen die BPMN 2.0 kennen</li>\n" +
                "<li>Wir modellieren und führen Prozesse aus</li>\n" +
                "<li>Dabei werden wir Formulare für Benutzer gestalten</li>\n" +
                "<li>Die Nutzung der Datentypen lernen wir kennen</li>\n" +
                "<li>Wir bauen eine interaktive Prozesslandkarte auf</li>\n" +
                "<li>Wir lernen mit Events in Prozessen umgehen</li>\n" +
                "<li>Wir binden externe Tools ein</li>\n" +
                "<li>Gemeinsam diskutieren wir komplexe Szenarien anhand konkreter Beispiele</li>" +
                "</ul>\"}";
        dashboard_Snippets.addWidget(1, 0, 3, 6, 2, dashboard, externalKeyPrefix + "-INTRO", "STATIC_CONTENT", eval);

        // The prefix is extended in place and stays that way. The viewer key becomes
        // WELCOME-SEMINARCOURSEMAP and the Kanban key below becomes
        // WELCOME-SEMINARCOURSEMAP-KANBAN, not WELCOME-SEMINAR-KANBAN.
        externalKeyPrefix = externalKeyPrefix + "COURSEMAP";
        // The viewer names its process only by the id COURSEAGENDA, the same id the process
        // description below creates.
        eval = "{\n" +
                "  \"processId\": \"COURSEAGENDA\",\n" +
                "  \"icon\": \"\",\n" +
                "  \"title\": \"\"\n" +
                "}";
        dashboard_Snippets.addWidget(1, 3, 5, 6, 2, dashboard, externalKeyPrefix, "PROCESS_VIEWER_WIDGET", eval);

        // Course Agenda Process
        IPROCESSProcessLevel mapLevel = process_Snippets.createProcessLevel("MAP", "Prozesslandkarte", "Process Map", PROCESSLevelGroup.MAP);
        // The agenda is attached to the local mapLevel, not moduleLevel, which is still unset when
        // main reaches this point. Its BPMN resource lives under /processes/c365pm like every
        // process in this class.
        process_Snippets.createProcessDescription("COURSEAGENDA", "Seminaragenda", "", "Course Agenda", "", "", "", "", "", "", "", "/processes/c365pm/COURSEAGENDA.bpmn20", mapLevel, false);

        // Kanban settings include tasks assigned to or created by the user, tasks created by the
        // business unit and personal tasks, grouped by current state group. Tasks assigned to the
        // business unit are switched off.
        eval = "{\n" +
                "  \"tasksAssignedToMe\": \"true\",\n" +
                "  \"tasksGroupBy\": \"currentstategroup\",\n" +
                "  \"tasksCreatedByMe\": \"true\",\n" +
                "  \"icon\": \"\",\n" +
                "  \"tasksCreatedByMyBusinessUnit\": \"true\",\n" +
                "  \"taskBoardLayout\": \"KANBAN\",\n" +
                "  \"tasksIncludePersonalTasks\": \"true\",\n" +
                "  \"title\": \"\",\n" +
                "  \"tasksAssignedToMyBusinessUnit\": \"false\"\n" +
                "}";
        dashboard_Snippets.addWidget(7, 0, 8, 10, 2, dashboard, externalKeyPrefix + "-KANBAN", "MY_TASKS", eval);


    }

    /**
     * Creates a public timeline channel of type MYDAY in the seminar context and one schedule
     * event for the course day, and posts both directly through the client.
     */
    public void createMyDayChannel() {

        ICHATChannel myDayChannel = new CHATChannelImpl(contextKey, "MYDAY", "MYDAY");
        myDayChannel.setSubjectMLString_de("Prozesse modellieren - Seminar");
        myDayChannel.setSubjectMLString_en("Process modelling - Course");
        myDayChannel.setPublicChannelInternal(true);
        myDayChannel.setChannelstyle(CHATChannelStyle.TIMELINE);
        myDayChannel.setChanneltype(CHATChannelType.MYDAY);
        // The id returned by postForId is not kept, because nothing later in this class refers
        // back to the channel.
        getClient().postForId(myDayChannel);

        // Create First Event
        ISCHEDULEEvent event = new SCHEDULEEventImpl(contextKey, "COURSE", "COURSE");
        event.setSubjectMLString_de("BPMN 2.0 @ Cockpit365 Seminar");
        event.setSubjectMLString_en("BPMN 2.0 @ Cockpit365 Training");
        // The event runs from 09:00 to 16:00 on one fixed day, parsed by DateUtils from strings in
        // day.month.year hour:minute form.
        event.setEventTimespanRangeFrom(DateUtils.getDateFromString("01.07.2020 09:00"));
        event.setEventTimespanRangeTo(DateUtils.getDateFromString("01.07.2020 16:00"));
        getClient().postForId(event);



    }

    /**
     * Module 1 creates a BUSINESS process level and two tasks. The level it stores in moduleLevel
     * is reused by prepareModule2 for that module's sample processes.
     */
    public void prepareModule1() throws ConfigMissingException {
        String packageId = "C365PMSEM_M1";

        String titleDE = "Modul 1 - Einstieg in BPMN";
        String descrDE = "Tauchen Sie ein in die Welt der BPMN und modellieren Sie Ihren ersten Prozess.";
        String titleEN = "Module 1 - Introduction to BPMN";
        String descrEN = "Jump into the world of BPMN and start modelling your first process.";
        LOGGER.info("Prepare {}", titleEN);

        // The five-argument prepare switches the setup to this module's package id before any of
        // the module's items are created.
        prepare(deployModuleToContext, deployModuleToProfile,
                packageId,
                packageId,
                courseDomain);

        moduleLevel = process_Snippets.createProcessLevel(packageId, titleDE, titleEN, PROCESSLevelGroup.BUSINESS);

        // Task keys follow module and number, as in M1-T1, and are created in the package's
        // context. Only German subject and description are set on these tasks.
        ITASKTask taskm1t1 = new TASKTaskImpl(packageId, "M1-T1", "M1-T1");
        taskm1t1.setSubjectMLString_de("Modul 1 - Aufgabe 1 - Einfacher Prozess modellieren");
        taskm1t1.setDescriptionMLString_de("Modellieren Sie einen einfachen BPMN Prozess. Verwenden Sie dazu<ul><li>Pool</li><li>Lane</li><li>Task</li></ul>");
        getClient().postForId(taskm1t1);

        ITASKTask taskm1t2 = new TASKTaskImpl(packageId, "M1-T2", "M1-T2");
        taskm1t2.setSubjectMLString_de("Modul 1 - Aufgabe 2 - Aufgaben Aktionen einspielen");
        taskm1t2.setDescriptionMLString_de("Spielen Sie über den App Exchange das Modul <b>Aufgaben verwalten und nutzen</b> ein");
        getClient().postForId(taskm1t2);

        // The null dependency list means this module package declares no dependencies.
        saveModule(packageId, titleDE, descrDE, titleEN, descrEN, null);
    }

    /**
     * The three sample processes below are attached to moduleLevel as prepareModule1 left it. Only
     * after them is moduleLevel replaced by this module's TECHNICAL level.
     */
    public void prepareModule2() throws ConfigMissingException {
        String packageId = "C365PMSEM_M2";
        String titleDE = "Modul 2 - Ausführbare Prozesse";
        String descrDE = "Modellieren Sie ausführbare Prozesse und nutzen Sie Bausteine zur Automatisierung.";
        String titleEN = "Module 2 - Executable processes";
        String descrEN = "Model executable processes and make use of building blocks for automation";
        LOGGER.info("Prepare {}", titleEN);

        prepare(deployModuleToContext, deployModuleToProfile,
                packageId,
                packageId,
                courseDomain);

        // BPMN Samples for Sample Apps
        process_Snippets.createProcessDescription("M1SIMPLESAMPLE", "Einfacher BPMN Prozess (Beispiel)", "", "Simple BPMN process (Sample)", "", "", "", "", "", "", "", "/processes/c365pm/M1SIMPLESAMPLE.bpmn20", moduleLevel, false);
        process_Snippets.createProcessDescription("M1TASKSSAMPLE", "Aufgaben und Ereignisse (Beispiel)", "", "Tasks and events (Sample)", "", "", "", "", "", "", "", "/processes/c365pm/M1TASKSSAMPLE.bpmn20", moduleLevel, false);
        process_Snippets.createProcessDescription("M1GATEWAYSSAMPLE", "Entscheidungen und Gateways (Beispiel)", "", "Decisions and Gateways (Sample)", "", "", "", "", "", "", "", "/processes/c365pm/M1GATEWAYSSAMPLE.bpmn20", moduleLevel, false);

        // From here moduleLevel holds module 2's level until prepareModule3 replaces it.
        moduleLevel = process_Snippets.createProcessLevel(packageId, titleDE, titleEN, PROCESSLevelGroup.TECHNICAL);

        ITASKTask taskm2t1 = new TASKTaskImpl(packageId, "M2-T1", "M2-T1");
        taskm2t1.setSubjectMLString_de("Modul 2 - Aufgabe 1 - E-Mail Snippet installieren");
        taskm2t1.setDescriptionMLString_de("Installieren Sie den Baustein <b>E-Mails aus Prozess versenden</b> über den App Exchange, damit Sie im Prozess ein Mail versenden können");
        getClient().postForId(taskm2t1);

        ITASKTask taskm2t2 = new TASKTaskImpl(packageId, "M2-T2", "M2-T2");
        taskm2t2.setSubjectMLString_de("Modul 2 - Aufgabe 2 - Ausführbarer Prozess");
        taskm2t2.setDescriptionMLString_de("Modellieren Sie einen ausführbaren Prozess mit Tasks und einem Formular, der ein E-Mail versendet");
        getClient().postForId(taskm2t2);

        ITASKTask taskm2t3 = new TASKTaskImpl(packageId, "M2-T3", "M2-T3");
        taskm2t3.setSubjectMLString_de("Modul 2 - Aufgabe 3 - Prozess mit Message Event");
        taskm2t3.setDescriptionMLString_de("Installieren Sie den Baustein <b>Prozesse administrieren</b>");
        // This is the only task in the class that also gets an English description.
        taskm2t3.setDescriptionMLString_en("Install the snippet <b>Administer processes</b>");
        getClient().postForId(taskm2t3);

        ITASKTask taskm2t4 = new TASKTaskImpl(packageId, "M2-T4", "M2-T4");
        taskm2t4.setSubjectMLString_de("Modul 2 - Aufgabe 4 - Prozess mit Message Event");
        taskm2t4.setDescriptionMLString_de("Modellieren Sie einen ausführbaren Prozess mit einem Message Event.");
        getClient().postForId(taskm2t4);


        saveModule(packageId, titleDE, descrDE, titleEN, descrEN, null);
    }

    /**
     * Module 3 creates a MAP level, two tasks and two dashboards, each showing one process map by
     * id.
     */
    public void prepareModule3() throws ConfigMissingException {
        String packageId = "C365PMSEM_M3";
        String titleDE = "Modul 3 - Prozesslandkarten";
        String descrDE = "Prozesslandkarten bilden eine visuelle Art, die Zusammenhänge der Abläufe im Unternehmen darzustellen.";
        String titleEN = "Module 3 - Process Maps";
        String descrEN = "Process maps are a visual way to visualize flows and how departments are connected.";

        LOGGER.info("Prepare {}", titleEN);
        prepare(deployModuleToContext, deployModuleToProfile, packageId,
                packageId,
                courseDomain);
        moduleLevel = process_Snippets.createProcessLevel(packageId, titleDE, titleEN, PROCESSLevelGroup.MAP);

        ITASKTask taskm3t1 = new TASKTaskImpl(packageId, "M3-T1", "M3-T1");
        taskm3t1.setSubjectMLString_de("Modul 3 - Aufgabe 1 - ITIL Landkarte einspielen");
        taskm3t1.setDescriptionMLString_de("Installieren Sie die Beispiel Bausteine <ul><li>ITIL Prozesslandkarte</li>" +
                " <li>GPS Software Atlas</li></ul> über den App Exchange, damit Sie diesen Prozess nutzen können");
        getClient().postForId(taskm3t1);

        String externalKeyPrefix = "PROCESSMAP-ITIL";
        // Each map dashboard holds a single viewer widget, keyed by the dashboard's own prefix:
        // PROCESSMAP-ITIL here and PROCESSMAP-GPS below.
        IDASHBOARDDashboard dashboard = dashboard_Snippets.createDashboard(3, true, 2, 100, externalKeyPrefix, "ITIL Prozesslandkarte", "ITIL Process Map", "briefcase", null, true, false);
        // No process with the id ITILMAP or GPS_SWA_INDUSTRIE is created in this class. Task M3-T1
        // above asks participants to install the ITIL map and GPS atlas modules.
        String eval = "{\n" +
                "  \"processId\": \"ITILMAP\",\n" +
                "  \"icon\": \"\",\n" +
                "  \"title\": \"\"\n" +
                "}";
        dashboard_Snippets.addWidget(0, 0, 2, 1, 1, dashboard, externalKeyPrefix, "PROCESS_VIEWER_WIDGET", eval);

        externalKeyPrefix = "PROCESSMAP-GPS";
        dashboard = dashboard_Snippets.createDashboard(4, true, 2, 100, externalKeyPrefix, "GPS Prozesslandkarte", "GPS Process Map", "map", null, true, false);
        eval = "{\n" +
                "  \"processId\": \"GPS_SWA_INDUSTRIE\",\n" +
                "  \"icon\": \"\",\n" +
                "  \"title\": \"\"\n" +
                "}";
        dashboard_Snippets.addWidget(0, 0, 2, 1, 1, dashboard, externalKeyPrefix, "PROCESS_VIEWER_WIDGET", eval);


        ITASKTask taskM3T2 = new TASKTaskImpl(packageId, "M3-T2", "M3-T2");
        taskM3T2.setSubjectMLString_de("Modul 3 - Aufgabe 2 - Dokumentation und Prozessreferenz einbauen");
        taskM3T2.setDescriptionMLString_de("Ergänzen Sie in der Prozesslandkarte <b>ITIL</b> sowie <b>GPS</b> jeweils<ul><li>Dokumentation zu einem Element</li><li>Einen Sub Prozess</li></ul>. Nach dem Speichern dieser Änderung haben Sie von der Prozesslandkarte aus Zugriff auf diesen Prozess.");
        getClient().postForId(taskM3T2);


        saveModule(packageId, titleDE, descrDE, titleEN, descrEN, null);
    }

    /**
     * Module 4 wires up mail handling: an explanatory dashboard, a trigger that starts
     * PROCESSMAILS for matching Exchange mails, that process on a TECHNICAL level, and a query
     * that imports mails from the MSX_UNITTEST connection made in prepareSystem.
     */
    public void prepareModule4() throws ConfigMissingException {
        String packageId = "C365PMSEM_M4_0";
        String titleDE = "Modul 4 - Tools einbinden";
        String descrDE = "Externe Tools in die Prozesse einbinden, Aktionen auslösen und auf Datenänderungen reagieren";
        String titleEN = "Module 4 - Integrate tools";
        String descrEN = "Integrate external tools into your processes, trigger actions and response to changes";

        LOGGER.info("Prepare {}", titleEN);
        prepare(deployModuleToContext, deployModuleToProfile, packageId,
                packageId,
                courseDomain);
        moduleLevel = process_Snippets.createProcessLevel(packageId, titleDE, titleEN, PROCESSLevelGroup.TECHNICAL);

        String externalKeyPrefix = "TOOLCONNECTION";
        IDASHBOARDDashboard dashboard = dashboard_Snippets.createDashboard(10, false, 8, 80, externalKeyPrefix, "Modul 4 - Tools", "Module 4 - Tools", "briefcase", null, true, false);
        dashboard_Snippets.addWidget(0, 0, 8, 1, 1, dashboard, externalKeyPrefix + "-HEADER", "STATIC_CONTENT_PAGETITLE_WELCOME", null);
        String eval = "{\n" +
                "  \"staticcontent\": \"\\u003ch2\\u003eTool Anbindung\\u003c/h2\\u003e\\u003cp\\u003eEinbinden von externen Tools kann über mehrere Strategien erfolgen:\\u003c/p\\u003e\\u003cul\\u003e\\u003cli\\u003eCockpit365 fragt Daten direkt ab und interagiert\\u003c/li\\u003e\\u003cli\\u003eDas externe Tool sendet Daten aktiv an das Cockpit\\u003c/li\\u003e\\u003c/ul\\u003e\\u003ch4\\u003eUnser Szenario\\u003c/h4\\u003e\\u003cp\\u003eWir fragen Daten vom Exchange Server ab und reagieren darauf mit einem Prozess.\\u003c/p\\u003e\\u003cp\\u003eDazu brauchen wir:\\u003c/p\\u003e\\u003cul\\u003e\\u003cli\\u003eEine Abfrage für das Externe Tool\\u003c/li\\u003e\\u003cli\\u003eEinen Trigger\\u003c/li\\u003e\\u003cli\\u003eEine Aktion die aufzurufen ist - also ein Prozess\\u003c/li\\u003e\\u003c/ul\\u003e\"\n" +
                "}";
        dashboard_Snippets.addWidget(1, 0, 3, 5, 2, dashboard, externalKeyPrefix + "-INTRO", "STATIC_CONTENT", eval);

        eval = "{\n" +
                "  \"openObjectEditable\": \"true\",\n" +
                "  \"openCreateInPreview\": \"true\",\n" +
                "  \"icon\": \"\",\n" +
                "  \"renderIntents\": \"true\",\n" +
                "  \"title\": \"Abfragen\",\n" +
                "  \"openObjectInPreview\": \"true\",\n" +
                "  \"entity\": \"module_1_1-dataexchange-dtx_contentproviderquery\"\n" +
                "}";
        // Each list widget shows the platform entity named in its entity setting, here queries,
        // triggers and e-mails. Participants can open, create and edit those objects from the
        // dashboard.
        dashboard_Snippets.addWidget(1, 3, 5, 4, 2, dashboard, externalKeyPrefix + "-EXTERNALQUERIES", "OBJECT_LIST", eval);

        eval = "{\n" +
                "  \"openObjectEditable\": \"true\",\n" +
                "  \"openCreateInPreview\": \"true\",\n" +
                "  \"icon\": \"\",\n" +
                "  \"renderIntents\": \"false\",\n" +
                "  \"title\": \"Trigger\",\n" +
                "  \"openObjectInPreview\": \"true\",\n" +
                "  \"entity\": \"module_1_1-process-process_conditionaleventtrigger\"\n" +
                "}";
        dashboard_Snippets.addWidget(6, 0, 3, 6, 2, dashboard, externalKeyPrefix + "-PROCESSTRIGGERS", "OBJECT_LIST", eval);

        eval = "{\n" +
                "  \"openObjectEditable\": \"true\",\n" +
                "  \"openCreateInPreview\": \"true\",\n" +
                "  \"icon\": \"\",\n" +
                "  \"renderIntents\": \"true\",\n" +
                "  \"title\": \"E-Mails\",\n" +
                "  \"openObjectInPreview\": \"true\",\n" +
                "  \"entity\": \"module_1_1-comm-comm_email\"\n" +
                "}";
        dashboard_Snippets.addWidget(5, 3, 5, 6, 2, dashboard, externalKeyPrefix + "-EMAIL  ", "OBJECT_LIST", eval);


        eval = "{\n" +
                "  \"processId\": \"PROCESSMAILS\"\n" +
                "}";
        // Shows the running instances of PROCESSMAILS, the process that the trigger below starts.
        dashboard_Snippets.addWidget(11, 3, 5, 4, 2, dashboard, externalKeyPrefix, "RUNNING_PROCESSES", eval);


        /** process triggers **/

        String precondition = "$base.isCC($source, \"COMM_EMail\", \"MSX_UNITTEST\") && $str.containsIgnoreCase($source.subjectMLString_de, \"SEM010720\")";
        // This Velocity-style script runs for each matching mail. It fills a map with the sender
        // name, the sender address and the body, preferring the HTML body and falling back to
        // plain text. It then starts PROCESSMAILS with the mail as source. The $! form renders
        // nothing instead of the raw reference when the value is null.
        eval = "#set ($processVariables = {})\n" +
                "$processVariables.put(\"mailFromName\", \"$source.mailfromName\")\n" +
                "$processVariables.put(\"mailfromAddress\", \"$source.mailfromAddress\")\n" +
                "$processVariables.put(\"mailBody\", \"$!str.getFirstNotEmpty($source.bodyhtmltext, $source.bodyplaintext)\")\n" +
                "$process.startProcessWithVariables(\"PROCESSMAILS\", $source, $processVariables)";
        // The trigger fires only if the precondition holds: the source is a COMM_EMail of the
        // MSX_UNITTEST connection whose German subject contains the marker text, ignoring case.
        process_Snippets.createTrigger("INCOMINGMAIL", "Eingehende Mail verarbeiten", "Process incoming mails", 1, precondition, "dtx => dtx", eval, "process => process");

        // This is created after the trigger that starts it, because the trigger refers to
        // PROCESSMAILS only by its id.
        process_Snippets.createProcessDescription("PROCESSMAILS", "Eingehende Mails beantworten", "", "Respond to incoming mails", "", "", "", "", "", "", "", "/processes/c365pm/PROCESSMAILS.bpmn20", moduleLevel, true);





        // Create a Content Stream Query to import mails
        String forContextKey = "MSX_UNITTEST";
        // Selects every e-mail with a like match of the wildcard * on the field all.
        String queryString = "{\n" +
                "  \"from\": \"emails\",\n" +
                "  \"where\": [\n" +
                "    {\n" +
                "      \"field\": \"all\",\n" +
                "      \"op\": \"like\",\n" +
                "      \"value\": \"*\"\n" +
                "    }\n" +
                "  ]\n" +
                "}";
        // The query key MAILIMPORT is the name that loadTesting's job script later starts. The
        // query runs against forContextKey, the Exchange connection.
        dtx_Snippets.createQuery("MAILIMPORT", forContextKey, "E-Mails importieren",
                "Import emails", queryString,  "MAILIMPORT", 180, true, false, false);



        // Same install task as M2-T1, created again in this module's package.
        ITASKTask taskm4t1 = new TASKTaskImpl(packageId, "M4-T1", "M4-T1");
        taskm4t1.setSubjectMLString_de("Modul 4 - Aufgabe 1 - E-Mail Snippet installieren");
        taskm4t1.setDescriptionMLString_de("Installieren Sie den Baustein <b>E-Mails aus Prozess versenden</b> über den App Exchange, damit Sie im Prozess ein Mail versenden können");
        getClient().postForId(taskm4t1);

        saveModule(packageId, titleDE, descrDE, titleEN, descrEN, null);
    }

    /**
     * Module 4.1 sets up Jira: a dashboard of triggers, queries, tickets and running CREATEJIRA
     * processes, and a trigger that turns Jira status changes into process messages. It also adds
     * a query for issues updated since one minute before its last run, and the CREATEJIRA process.
     * It is the only module here that declares package dependencies.
     */
    public void prepareModule4_1_jiratrigger() throws ConfigMissingException {
        String packageId = "C365PMSEM_M4_1";
        String titleDE = "Modul 4.1 - Jira Verbindung einrichten";
        String descrDE = "Jira Verbindung einrichten inkl. Trigger und Abfrage";
        String titleEN = "Module 4.1 - Prepare Jira connection";
        String descrEN = "Configure Jira connection with trigger and query";

        LOGGER.info("Prepare {}", titleEN);

        prepare(deployModuleToContext, deployModuleToProfile, packageId, packageId, courseDomain);


        String externalKeyPrefix = "JIRACONNECTION";
        IDASHBOARDDashboard dashboard = dashboard_Snippets.createDashboard(11, false, 8, 80, externalKeyPrefix, "Modul 4.1 - Atlassian Jira anbinden", "Module 4.1 - Connect Atlassian Jira", "briefcase", null, true, false);
        dashboard_Snippets.addWidget(0, 0, 8, 1, 1, dashboard, externalKeyPrefix + "-HEADER", "STATIC_CONTENT_PAGETITLE_WELCOME", null);


        // moduleLevel is replaced after the dashboard and before CREATEJIRA, the only process
        // attached to this level.
        moduleLevel = process_Snippets.createProcessLevel(packageId, titleDE, titleEN, PROCESSLevelGroup.TECHNICAL);

        String eval = "{\n" +
                "  \"staticcontent\": \"\\u003ch2\\u003eJira Anbindung\\u003c/h2\\u003e\\u003cp\\u003eCockpit365 kann direkt mit Tools interagieren. Hierzu stehen zahlreiche Standard Adapter zur Verfügung. Mit einem einfachen Java SDK können auch weitere Adapter entwickelt und in die Plattform integriert werden.\\u003c/p\\u003e\\u003cp\\u003eEinige Beispiel:\\u003c/p\\u003e\\u003cul\\u003e\\u003cli\\u003eAtlassian Jira und Jira ServiceDesk\\u003c/li\\u003e\\u003cli\\u003eAtlassian Confluence\\u003c/li\\u003e\\u003cli\\u003eIBM Jazz - Team Concert und DOORS Next\\u003c/li\\u003e\\u003cli\\u003eMicrosoft Azure DevOps\\u003c/li\\u003e\\u003cli\\u003eMicrosoft Exchange\\u003c/li\\u003e\\u003cli\\u003eNetHelpdesk\\u003c/li\\u003e\\u003cli\\u003ePushOver\\u003c/li\\u003e\\u003cli\\u003eRedmine\\u003c/li\\u003e\\u003cli\\u003eservice.now\\u003c/li\\u003e\\u003cli\\u003eSlack\\u003c/li\\u003e\\u003cli\\u003eXwiki\\u003c/li\\u003e\\u003c/ul\\u003e\\u003cp\\u003eWeitere PoC Adapter können auch genutzt werden:\\u003c/p\\u003e\\u003cul\\u003e\\u003cli\\u003esalesforce\\u003c/li\\u003e\\u003cli\\u003eMagento\\u003c/li\\u003e\\u003cli\\u003eShopware\\u003c/li\\u003e\\u003c/ul\\u003e\\u003ch4\\u003eUnser Szenario\\u003c/h4\\u003e\\u003cp\\u003eWir werden\\u003c/p\\u003e\\u003cul\\u003e\\u003cli\\u003eein Ticket in Atlassian Jira erstellen lassen\\u003c/li\\u003e\\u003cli\\u003edann den Status manuell in Jira ändern\\u003c/li\\u003e\\u003cli\\u003edie Änderungen abfragen\\u003c/li\\u003e\\u003cli\\u003eden Prozess fortsetzen\\u003c/li\\u003e\\u003c/ul\\u003e\"\n" +
                "}";
        dashboard_Snippets.addWidget(1, 0, 3, 9, 2, dashboard, externalKeyPrefix + "-INTRO", "STATIC_CONTENT", eval);


        eval = "{\n" +
                "  \"openObjectEditable\": \"true\",\n" +
                "  \"openCreateInPreview\": \"true\",\n" +
                "  \"icon\": \"\",\n" +
                "  \"renderIntents\": \"false\",\n" +
                "  \"title\": \"Trigger\",\n" +
                "  \"openObjectInPreview\": \"true\",\n" +
                "  \"entity\": \"module_1_1-process-process_conditionaleventtrigger\"\n" +
                "}";
        dashboard_Snippets.addWidget(10, 0, 3, 4, 2, dashboard, externalKeyPrefix + "-PROCESSTRIGGERS", "OBJECT_LIST", eval);

        eval = "{\n" +
                "  \"openObjectEditable\": \"true\",\n" +
                "  \"openCreateInPreview\": \"true\",\n" +
                "  \"icon\": \"\",\n" +
                "  \"renderIntents\": \"true\",\n" +
                "  \"title\": \"Abfragen\",\n" +
                "  \"openObjectInPreview\": \"true\",\n" +
                "  \"entity\": \"module_1_1-dataexchange-dtx_contentproviderquery\"\n" +
                "}";
        dashboard_Snippets.addWidget(1, 3, 5, 4, 2, dashboard, externalKeyPrefix + "-EXTERNALQUERIES", "OBJECT_LIST", eval);

        eval = "{\n" +
                "  \"openObjectEditable\": \"true\",\n" +
                "  \"openCreateInPreview\": \"true\",\n" +
                "  \"icon\": \"\",\n" +
                "  \"renderIntents\": \"true\",\n" +
                "  \"title\": \"Jira Tickets\",\n" +
                "  \"openObjectInPreview\": \"true\",\n" +
                "  \"entity\": \"module_5_1-ccm-ccm_workitem\"\n" +
                "}";
        // Lists objects of the module_5_1 ccm work item entity under the title Jira Tickets.
        dashboard_Snippets.addWidget(5, 3, 5, 6, 2, dashboard, externalKeyPrefix + "-TICKETS", "OBJECT_LIST", eval);

        eval = "{\n" +
                "  \"processId\": \"CREATEJIRA\"\n" +
                "}";
        dashboard_Snippets.addWidget(11, 3, 5, 4, 2, dashboard, externalKeyPrefix, "RUNNING_PROCESSES", eval);


        // Trigger

        eval =
                "#set ( $newStateName = $str.lowerCaseAndNoBlanks($source.currentstatename) )\n" +
                        "$process.sendMessage(\"${source.objexternalcontentprovidercontext.objexternalkey}-${source.itemIdentifier}-currentstatename-${newStateName}\", \"\")";
        // Fires only for CCM_WorkItem objects of the Jira connection whose currentstatename
        // changed. Its priority value is 10, against 1 for the mail trigger.
        process_Snippets.createTrigger("JIRA_STATUS_CHANGED", "Jira Ticket Status geändert",
                "Jira ticket status changed", 10, "$base.isCC($source, \"CCM_WorkItem\", \"" + jiraContextKey + "\") && $base.isChanged($source, \"currentstatename\")",
                "", eval, "process => process");


        // Query the latest changes in Jira

        dtx_Snippets.createQuery("JIRA_PULL_CHANGES", jiraContextKey, "Letzte Änderungen Jira", "Last changes Jira",
                "updated >= ${lastExecutionDateTime-1m}",  jiraContextKey + "_LASTMOD", 30000, false);

        process_Snippets.createProcessDescription("CREATEJIRA", "Jira Ticket anlegen", "", "Create Jira ticket", "", "", "", "", "", "", "", "/processes/c365pm/CREATEJIRA.bpmn20", moduleLevel, true);


        // The module declares the messaging and data-exchange process snippets as dependencies.
        // loadTesting deploys these same two packages before module 4.
        List<String> dependencies = Lists.newArrayList();
        dependencies.add("C365_SNIPPETCOMMMSGBASE");
        dependencies.add("C365_SNIPPETDTXPROCBASE");

        saveModule(packageId, titleDE, descrDE, titleEN, descrEN, dependencies);
    }

    /**
     * Module 5 adds only a scorecard dashboard with one BSC widget. It creates no level, task or
     * trigger, so moduleLevel keeps module 4.1's level.
     */
    public void prepareModule5() throws ConfigMissingException {
        String packageId = "C365PMSEM_M5";
        String titleDE = "Modul 5 - Scorecards";
        String descrDE = "Scorecards und Kennzahlen als entscheidender Indikator für die Digitalisierung";
        String titleEN = "Module 5 - Scorecards";
        String descrEN = "Scorecards and metrics show where we are standing and where to go";

        LOGGER.info("Prepare {}", titleEN);

        prepare(deployModuleToContext, deployModuleToProfile, packageId, packageId, courseDomain);

        String externalKeyPrefix = "METRICS";
        // The dashboard reuses the module's German and English titles as its own.
        IDASHBOARDDashboard dashboard = dashboard_Snippets.createDashboard(15, true, 8, 80, externalKeyPrefix,
                titleDE, titleEN, "award", null, true, false);

        String eval = "";
        dashboard_Snippets.addWidget(0, 0, 8, 5, 2, dashboard, externalKeyPrefix+"-BSC", "BSC", eval);

        saveModule(packageId, titleDE, descrDE, titleEN, descrEN, null);
    }

    /**
     * Calls prepare again with contextKey, contextKey joined to participantKey by a hyphen
     * (C365PMSEM-dev when the participant is dev), the profile and the course domain. It then
     * deploys packages into that setup and schedules the mail import.
     */
    public void loadTesting(String configFileProfile, String participantKey) throws ConfigMissingException {

        prepare(contextKey, contextKey+"-"+participantKey, configFileProfile,
                contextKey,
                contextKey,
                courseDomain);

        // Install Modules for the environment
        getClient().postJson("/appexchange/deploy/C365_SNIPPETCOMMMSGBASE", "");
        // Each deploy is a POST of an empty body to /appexchange/deploy/ followed by the package
        // id. These two ids match module 4.1's declared dependencies.
        getClient().postJson("/appexchange/deploy/C365_SNIPPETDTXPROCBASE", "");

        // deploy module 4
        getClient().postJson("/appexchange/deploy/C365PMSEM_M4_0", "");
        // Runs after the packages above are deployed. It creates the MAILIMPORT query that the job
        // below starts by name, so it must precede the job. It prepares the client for the module's
        // package, so the load-test environment is prepared again for the job.
        prepareModule4();
        // Same arguments as the prepare call at the top of this method.
        prepare(contextKey, contextKey+"-"+participantKey, configFileProfile, contextKey, contextKey, courseDomain);

        // Create Mail Processing Job
        String jobEval = "$!dtx.startRunQueryJob(\"MAILIMPORT\")";
        // The job script starts the query named MAILIMPORT. Its six-field cron pattern has 7-18 in
        // the third position, bounding the hours of the runs.
        IDTXJob job = dtx_Snippets.createJob("MAILIMPORT", "Mailimport", "Import E-Mails", jobEval, "dtx => dtx",
                "PROCESSENGINE", "DEFAULTENGINEUSER", "* * 7-18 * * *");
        // The job is switched on explicitly before postForId sends it.
        job.setJobDisabled(Boolean.FALSE);
        getClient().postForId(job);



    }

    /**
     * Publishes one module's package, offered to the domain admin app with German and English
     * title and description. The dependency list is passed through as given, and callers pass null
     * when there is none. Unlike the base package, it is not flagged as a solution.
     */
    private void saveModule(String packageId, String titleDE, String descrDE, String titleEN, String descrEN, List<String> dependencies) {
        CockpitRemotePackage remotePackage = new CockpitRemotePackage();
        remotePackage.addAvailableForApps("APP::1_1::DOMAINADMIN");
        remotePackage.setPackageId(packageId);
        remotePackage.setSubjectMLString_de(titleDE);
        remotePackage.setDescriptionMLString_de(descrDE);
        remotePackage.setSubjectMLString_en(titleEN);
        remotePackage.setDescriptionMLString_en(descrEN);
        remotePackage.setDependencies(dependencies);
        CockpitRemotePackageUtils.addPackage(uploadBasePath, courseDomain, remotePackage);
    }


}
