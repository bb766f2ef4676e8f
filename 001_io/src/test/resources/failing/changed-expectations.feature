Feature: Changed expectations fail with the step's own message

  Scenario: A variable the template does not list
    When We prepare the start of the process "URLAUBSANTRAG"
    And We set the process variable "budget" to "1000" for process "URLAUBSANTRAG"

  Scenario: A status that does not match
    Given A new "Story" is prepared for tool "JIRA" with title "Story" as "story"
    And We set the field "currentstatename" to value "Open" for object "story"
    And The object "story" is pushed directly to the tool
    Then The status of "story" is "Done"

  Scenario: A task count that differs
    Then The taskboard of "admin" has 5 open tasks

  Scenario: A field value that differs
    Given A new "Story" is prepared for tool "JIRA" with title "Story" as "story"
    Then The value of field "subjectMLString_de" is "Epic" on object "story"

  Scenario: A process count that did not grow
    Given We query the number of running process instances and store it as "before"
    Then The number of processes should be higher than at "before"

  Scenario: A process name that was not started
    Then A new process named "Dienstreise" for process definition "URLAUBSANTRAG" was started
