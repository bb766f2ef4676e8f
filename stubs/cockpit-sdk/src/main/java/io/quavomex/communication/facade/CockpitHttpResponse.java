package io.quavomex.communication.facade;

/**
 * Stand-in for the client library's HTTP answer (see README): the raw body, the result read from
 * it, and whether the call succeeded.
 */
public class CockpitHttpResponse<T> {

	private final boolean success;
	private final String statusText;
	private final String response;
	private final T result;

	public CockpitHttpResponse(boolean success, String statusText, String response, T result) {
		this.success = success;
		this.statusText = statusText;
		this.response = response;
		this.result = result;
	}

	public boolean isSuccess() {
		return success;
	}

	public String getStatusText() {
		return statusText;
	}

	/** The raw body as the server sent it. */
	public String getResponse() {
		return response;
	}

	public T getResult() {
		return result;
	}
}
