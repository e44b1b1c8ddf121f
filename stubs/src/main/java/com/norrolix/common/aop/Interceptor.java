// Stand-in for the maker's common library (com.norrolix.common) remoting client, not served by any registry:
// the kind of object a ServiceLocator runs around each remote service call.
package com.norrolix.common.aop;

import java.io.Serializable;

public interface Interceptor extends Serializable {
}
