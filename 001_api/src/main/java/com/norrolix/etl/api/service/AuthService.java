/*
 * Declares authenticating, with no argument or from a Cookie, and finishing; none return a value.
 */
package com.norrolix.etl.api.service;

import com.norrolix.etl.api.session.Cookie;

public interface AuthService {
    void authenticate();
    
    void authenticate(Cookie cookie);
    
    void finish();
}
