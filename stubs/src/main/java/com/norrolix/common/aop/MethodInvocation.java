// Stand-in for the maker's common library (com.norrolix.common) remoting client, not served by any registry:
// an intercepted call of a remote service method.
package com.norrolix.common.aop;

public interface MethodInvocation extends Invocation {

	/**
	 * Attaches data (e.g. the session cookie) that is sent to the server along with the call.
	 */
	void setData(Object data);
}
