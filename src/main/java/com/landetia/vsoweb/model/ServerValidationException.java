package com.landetia.vsoweb.model;

/**
 * An exception type to distinguish between failing server validations and some other server exception.
 */
public class ServerValidationException extends Exception {

    /**
     * Generated serial version UID
     */
    private static final long serialVersionUID = 1L;

    /**
     * Creates instance with message.
     * 
     * @param aMessage - the message
     */
    public ServerValidationException(final String aMessage) {
        // This is a checked exception, so callers must catch or declare it. It carries only a
        // message and no cause.
        super(aMessage);
    }

}
