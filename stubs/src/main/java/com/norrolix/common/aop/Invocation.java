// Stand-in for the maker's common library (com.norrolix.common) remoting client, not served by any registry:
// one intercepted call, handed to each interceptor in turn.
package com.norrolix.common.aop;

public interface Invocation {

	/**
	 * Runs the next interceptor, or the call itself after the last one, and answers its result.
	 */
	Object proceed() throws Throwable;
}
