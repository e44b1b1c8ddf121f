// Stand-in for the maker's common library (com.norrolix.common) remoting client, not served by any registry:
// an interceptor that wraps a method call; it calls proceed() on the invocation to let the call go on.
package com.norrolix.common.aop;

public interface MethodInterceptor extends Interceptor {

	Object invoke(Invocation invocation) throws Throwable;
}
