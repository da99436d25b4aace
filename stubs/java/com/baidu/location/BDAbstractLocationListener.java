// Stand-in for the Baidu location SDK (not served here) BDAbstractLocationListener: receives the location fix.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
