// Stand-in for the Baidu map SDK's CoordType (SDK not served): the coordinate system the app picks.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL
}
