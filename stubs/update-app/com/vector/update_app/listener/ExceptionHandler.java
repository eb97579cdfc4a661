// Stand-in for the AppUpdate library's error hook (com.vector.update_app.listener): gets what
// went wrong while the update answer was handled.
package com.vector.update_app.listener;

public interface ExceptionHandler {

    void onException(Exception e);
}
