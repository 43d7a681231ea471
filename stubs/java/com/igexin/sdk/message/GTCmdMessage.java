// Stand-in for the GeTui push SDK's GTCmdMessage (SDK not served): a command result, passed through only.
package com.igexin.sdk.message;

public class GTCmdMessage {
}
