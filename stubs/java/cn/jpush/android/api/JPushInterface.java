// Stand-in for the JPush Android SDK (Jiguang, not served here): no push service here; init starts nothing and the
// alias goes nowhere.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void init(Context context) {
    }

    /**
     * Nothing comes back here; the JPush SDK reports the alias result to JPushMessageReceiver.
     */
    public static void setAlias(Context context, int sequence, String alias) {
    }
}
