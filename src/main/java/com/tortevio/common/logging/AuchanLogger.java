/*
 * Wraps java.util.logging for SEVERE records only; getLogger names the underlying Logger after the
 * class, so wrappers for one class share one Logger.
 */
package com.tortevio.common.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

public class AuchanLogger {

    private final Logger logger;

    private AuchanLogger(Logger logger) {
        this.logger = logger;
    }

    public static AuchanLogger getLogger(Class<?> type) {
        return new AuchanLogger(Logger.getLogger(type.getName()));
    }

    public void error(Object message) {
        // A Throwable passed alone still gets its stack trace logged, with its toString as the
        // message.
        if (message instanceof Throwable) {
            logger.log(Level.SEVERE, String.valueOf(message), (Throwable) message);
        } else {
            logger.severe(String.valueOf(message));
        }
    }

    public void error(String message, Throwable t) {
        logger.log(Level.SEVERE, message, t);
    }
}
