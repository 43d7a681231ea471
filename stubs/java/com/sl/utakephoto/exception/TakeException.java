// Stand-in for UTakePhoto's TakeException (library not served).
package com.sl.utakephoto.exception;

public class TakeException extends Exception {

    public TakeException(String message) {
        super(message);
    }
}
