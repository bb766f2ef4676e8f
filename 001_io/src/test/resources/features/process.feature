Feature: Processes and tasks

  Scenario: A vacation request is started, gets an attachment and is deleted
    Given We query the number of running process instances and store it as "before"
    When We prepare the start of the process "URLAUBSANTRAG"
    And We set the process variable "startDate" to "03.08.2026" for process "URLAUBSANTRAG"
    And We set the process variable "endDate" to "14.08.2026" for process "URLAUBSANTRAG"
    And We start the process "URLAUBSANTRAG"
    Then The number of processes should be higher than at "before"
    And A new process named "Urlaubsantrag" for process definition "URLAUBSANTRAG" was started
    And The taskboard of "admin" has 1 open tasks
    And The user "admin" has an open task named "Urlaubsantrag genehmigen" for process instance "Urlaubsantrag"
    When We upload the image "src/test/resources/images/receipt.jpg" to the current process "URLAUBSANTRAG" and attribute "attachment"
    And We delete the current process "URLAUBSANTRAG"
    Then The taskboard of "admin" has 0 open tasks

  Scenario: An attachment stays on the running vacation request
    When We start the process "URLAUBSANTRAG"
    And We upload the image "src/test/resources/images/receipt.jpg" to the current process "URLAUBSANTRAG" and attribute "attachment"
