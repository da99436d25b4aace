/*
 * A singleton list of open activities, kept in the order they were added, with helpers that finish
 * them in bulk. Callers register and unregister activities themselves. The list allows duplicates
 * and keeps strong references until removal. The bulk helpers match on exact runtime class.
 */
package com.galtevia.commonlibrary.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 描述：打开中的 Activity 栈（BaseActivity 创建时加入，销毁时移出）
 */
public class JActivityManager {

    private static JActivityManager instance;
    private final List<Activity> activityStack = new ArrayList<>();

    public static synchronized JActivityManager getInstance() {
        if (instance == null) {
            instance = new JActivityManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 关闭某一类的 Activity
     */
    public void finishActivity(Class<?> cls) {
        Iterator<Activity> it = activityStack.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            // Exact class comparison: an instance of a subclass of cls is not finished.
            if (activity.getClass() == cls) {
                // Removed through the iterator, because removing from the list during iteration
                // would throw ConcurrentModificationException; a later removeActivity call for it
                // then finds nothing to remove.
                it.remove();
                activity.finish();
            }
        }
    }

    /**
     * 关闭除 cls 以外的所有 Activity
     */
    public void popAllActivityExceptOne(Class<?> cls) {
        Iterator<Activity> it = activityStack.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            // Every instance of cls stays, even when there are several; everything else is
            // finished.
            if (activity.getClass() != cls) {
                it.remove();
                activity.finish();
            }
        }
    }

    public void closeAllActivity() {
        for (Activity activity : activityStack) {
            // finish() only requests the close and does not remove anything from this list, so
            // clearing after the loop leaves the for-each undisturbed.
            activity.finish();
        }
        activityStack.clear();
    }
}
