// Stand-in for the GeTui push SDK's IUserLoggerInterface (SDK not served): the debug log callback.
package com.igexin.sdk;

public interface IUserLoggerInterface {
    void log(String text);
}
