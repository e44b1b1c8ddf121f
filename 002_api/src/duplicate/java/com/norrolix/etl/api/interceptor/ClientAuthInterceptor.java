/*
 * Guards an intercepted call: it takes the current session from a SessionProvider, refuses the
 * call with a ServiceException when there is none, and otherwise puts the session cookie on the
 * invocation before letting it proceed.
 */
package com.norrolix.etl.api.interceptor;

import com.norrolix.common.aop.Invocation;
import com.norrolix.common.aop.MethodInterceptor;
import com.norrolix.common.aop.MethodInvocation;
import com.norrolix.common.service.ServiceException;
import com.norrolix.etl.api.session.Session;
import com.norrolix.etl.api.session.SessionProvider;

public class ClientAuthInterceptor implements MethodInterceptor {

	private static final long serialVersionUID = -6979320172238736203L;
	private SessionProvider sessionProvider;
	
	public ClientAuthInterceptor(){
		this(new SessionProvider());
	}
	
	public ClientAuthInterceptor(SessionProvider sessionProvider) {
		this.sessionProvider = sessionProvider;
	}
	
	public Object invoke(Invocation invocation) throws Throwable {
		Session session = sessionProvider.getSession();
		if(session==null)throw new ServiceException("未登录，请先登录");
		
		// The cast expects a MethodInvocation; the cookie is attached before proceed() so it is
		// already set when the rest of the chain runs.
		MethodInvocation mi = (MethodInvocation) invocation;
		mi.setData(session.getCookie());
		return mi.proceed();
	}
	
	/**
	 * Follows getCause() to the innermost throwable; one with no cause is returned as is.
	 */
	protected Throwable getCause(Throwable throwable){
		Throwable t = throwable;
		while(t.getCause()!=null){
			t = t.getCause();
		}
		return t;
	}
}
