package io.quavomex.communication.facade.data;

/**
 * Stand-in for the client library's REST envelope (see README): {"success":..., "result":...}.
 */
public class CockpitRestResponse<T> {

	private boolean success;
	private T result;

	public boolean isSuccess() {
		return success;
	}

	public T getResult() {
		return result;
	}
}
