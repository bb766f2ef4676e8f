Feature: Items in connected tools

  Scenario: A story pushed to Jira keeps its fields and changes its state
    Given A new "Story" is prepared for tool "JIRA" with title "Story [TESTID]" as "story"
    And We set the field "currentstatename" to value "Open" for object "story"
    And We set the custom field ID "CF_TEAM" to value "Blue" for object "story"
    When The object "story" is pushed directly to the tool
    Then The status of "story" is "Open"
    And The value of field "currentstatename" is "Open" on object "story"
    And The value of custom field "CF_TEAM" is "Blue" on object "story"
    Given A new "Team" is prepared for tool "JIRA" with title "Blue" as "team"
    Then The value of custom field "CF_TEAM" on object "story" is equals as "subjectMLString_de" field "team"
    When The status of "story" is changed to "Done"
    And The status of "story" is set to "in progress" and changed to "In Progress"
    Then The status of "story" is "Open"

  Scenario: A bug created in Jira has a relationship to its task in RTC
    Given A new "Bug" is created directly in the tool "JIRA" with title "Bug [TESTID]" as "bug"
    And A new "Task" is created directly in the tool "RTC" with title "Fix the bug" as "task"
    And The tool links "bug" with "task"
    Then The "bug" has a relationship to context "RTC" as "linked"
    And The value of field "subjectMLString_de" is "Fix the bug" on object "linked"

  Scenario: A requirement pushed to DOORS comes back from the tool
    Given A new requirement "Requirement" is prepared for tool "DNG" with title "Login" as "req"
    When The object "req" is pushed directly to the tool
    Then The value of field "subjectMLString_de" is "Login" on object "req"

  Scenario: Jobs run on the server
    Given We prepare the jobs "NIGHTLY"
    When We run the default jobs
    And The Job "NIGHTLY" is called
