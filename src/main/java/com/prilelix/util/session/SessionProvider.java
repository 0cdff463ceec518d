/*
 * Exposes a SessionManager; SessionComponentImpl implements it.
 */
package com.prilelix.util.session;

public interface SessionProvider {
    SessionManager getSessionManager();
}
