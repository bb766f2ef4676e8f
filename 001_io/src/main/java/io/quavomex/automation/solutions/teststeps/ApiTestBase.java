package io.quavomex.automation.solutions.teststeps;

import io.quavomex.communication.http.CockpitHttpClient;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Common base functionality for api test implementations
 */
public class ApiTestBase {

  private static final Logger LOGGER = LoggerFactory.getLogger(ApiTestBase.class);

  protected CockpitHttpClient getClient() {
    return CockpitConnectionClient.getClient().getClient();
  }

  /**
   * Logs progress only when alreadyWaited is a multiple of 10, including 0. An interrupt ends the
   * wait early and stays set for the caller.
   */
  public void sleep(int waitForSecs, int alreadyWaited) {
    try {
      if (alreadyWaited % 10 == 0) {
        LOGGER.info("Waited for {} secs", alreadyWaited);
      }
      Thread.sleep(waitForSecs * 1000);
    } catch (InterruptedException e) {
      e.printStackTrace();
      Thread.currentThread().interrupt();
    }
  }
}
