/*
 * Keeps the logged-in user, a boolean flag and six short search histories in one named preference
 * store through SPUtils. Gson turns the user bean and the string lists into JSON text. Each
 * history has the same three operations on its own key: read it as a list, add a term with
 * trimming to four, or remove the key. On missing or unparsable text, reads fall back to null or
 * an empty list. The save and add methods swallow or only log exceptions.
 */
package com.elvora.kemeileshangjia.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elvora.kemeileshangjia.myBean.login_Bean;

import java.util.ArrayList;
import java.util.List;

public class cacheUtils {
    /**
     * All keys below share this one preference file.
     */
    private static SPUtils spUtils = SPUtils.getInstance("shop_sp_name");

    public static void saveLoginUserBean(login_Bean loginUserBean) {
        try {
            // The whole bean is stored as one JSON string; if serializing or writing throws, the
            // error is ignored and any earlier value stays.
            spUtils.put("SP_USERBEAN", new Gson().toJson(loginUserBean));
        }catch (Exception e){
        }
    }

    public static login_Bean getLoginUserBean() {
        login_Bean userBean = null;
        try {
            String loginUserBeanStr = spUtils.getString("SP_USERBEAN");
            login_Bean loginUserBean = new Gson().fromJson(loginUserBeanStr, login_Bean.class);
            // A null parse result or any exception leaves userBean null, so callers must handle a
            // missing user.
            if (loginUserBean != null) userBean = loginUserBean;
        }catch (Exception e){
        }
        return userBean;
    }

    public static void setShowXy(){
        try {
            // Only ever written as true, and no method here removes this key, so once set,
            // getShowXy stays true.
            spUtils.put("SP_Xy1",true);
        }catch (Exception e){
        }
    }

    public static boolean getShowXy() {
        // Defaults to false when the flag has never been written.
        return spUtils.getBoolean("SP_Xy1", false);
    }

    /******************************* 首页搜索 **********************************************************************************/
    public static List<String> getSearch() {
        try {
            String s = spUtils.getString("SP_Search");
            // An absent or empty entry returns a fresh list at once instead of handing empty text
            // to Gson.
            if (TextUtils.isEmpty(s))
                return new ArrayList<>();
            // The TypeToken lets Gson rebuild a List<String> rather than untyped objects. A parse
            // failure falls through to the empty list below.
            return new Gson().fromJson(s, new TypeToken<List<String>>() {
            }.getType());
        }catch (Exception e){
        }
        return new ArrayList<>();
    }

    public static void addSearch(String s) {
        try {
            List<String> search = getSearch();
            // Duplicates are skipped, so repeating a term neither moves it nor grows the list.
            if (!search.contains(s))
                search.add(s);
            if (search.size() > 4) {
                // Terms stay oldest first: with [a,b,c,d] stored, adding e gives [a,b,c,d,e], then
                // a is dropped, so at most four are saved.
                search.remove(0);
            }
            // The whole list is rewritten each time; on failure the error is printed and the
            // stored list is left as it was.
            spUtils.put("SP_Search", new Gson().toJson(search));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void clearSearch() {
        // With the key gone, the next getSearch returns an empty list.
        spUtils.remove("SP_Search");
    }

    /******************************* 门店 **********************************************************************************/

    public static List<String> getmendianSearch() {
        try {
            // Same read, add and trim scheme as the first history, but under its own key, so the
            // histories never mix.
            String s = spUtils.getString("SP_Search1");
            if (TextUtils.isEmpty(s))
                return new ArrayList<>();
            return new Gson().fromJson(s, new TypeToken<List<String>>() {
            }.getType());
        }catch (Exception e){
        }
        return new ArrayList<>();
    }

    public static void addmendianSearch(String s) {
        try {
            List<String> search = getmendianSearch();
            if (!search.contains(s))
                search.add(s);
            if (search.size() > 4) {
                search.remove(0);
            }
            spUtils.put("SP_Search1", new Gson().toJson(search));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void clearmendianSearch() {
        spUtils.remove("SP_Search1");
    }
    /******************************* 全城服务 **********************************************************************************/

    public static List<String> getqcSearch() {
        try {
            // Another independent history using the identical pattern on its own key.
            String s = spUtils.getString("SP_Search2");
            if (TextUtils.isEmpty(s))
                return new ArrayList<>();
            return new Gson().fromJson(s, new TypeToken<List<String>>() {
            }.getType());
        }catch (Exception e){
        }
        return new ArrayList<>();
    }

    public static void addqcSearch(String s) {
        try {
            List<String> search = getqcSearch();
            if (!search.contains(s))
                search.add(s);
            if (search.size() > 4) {
                search.remove(0);
            }
            spUtils.put("SP_Search2", new Gson().toJson(search));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void clearqcSearch() {
        spUtils.remove("SP_Search2");
    }
    /******************************* 装修服务 **********************************************************************************/

    public static List<String> getzxSearch() {
        try {
            // Another independent history; its add also caps the list at four, oldest dropped
            // first.
            String s = spUtils.getString("SP_Search3");
            if (TextUtils.isEmpty(s))
                return new ArrayList<>();
            return new Gson().fromJson(s, new TypeToken<List<String>>() {
            }.getType());
        }catch (Exception e){
        }
        return new ArrayList<>();
    }

    public static void addzxSearch(String s) {
        try {
            List<String> search = getzxSearch();
            if (!search.contains(s))
                search.add(s);
            if (search.size() > 4) {
                search.remove(0);
            }
            spUtils.put("SP_Search3", new Gson().toJson(search));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void clearzxSearch() {
        spUtils.remove("SP_Search3");
    }

    public static List<String> getfcSearch() {
        try {
            // Fifth history, read the same way: empty list when absent or unparsable.
            String s = spUtils.getString("SP_Search4");
            if (TextUtils.isEmpty(s))
                return new ArrayList<>();
            return new Gson().fromJson(s, new TypeToken<List<String>>() {
            }.getType());
        }catch (Exception e){
        }
        return new ArrayList<>();
    }

    public static void addfcSearch(String s) {
        try {
            List<String> search = getfcSearch();
            if (!search.contains(s))
                search.add(s);
            if (search.size() > 4) {
                search.remove(0);
            }
            spUtils.put("SP_Search4", new Gson().toJson(search));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void clearfcSearch() {
        spUtils.remove("SP_Search4");
    }

    public static List<String> getptspSearch() {
        try {
            // Sixth history, with its own key and the same four-entry limit on add.
            String s = spUtils.getString("SP_Search5");
            if (TextUtils.isEmpty(s))
                return new ArrayList<>();
            return new Gson().fromJson(s, new TypeToken<List<String>>() {
            }.getType());
        }catch (Exception e){
        }
        return new ArrayList<>();
    }

    public static void addptspSearch(String s) {
        try {
            List<String> search = getptspSearch();
            if (!search.contains(s))
                search.add(s);
            if (search.size() > 4) {
                search.remove(0);
            }
            spUtils.put("SP_Search5", new Gson().toJson(search));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void clearptspSearch() {
        spUtils.remove("SP_Search5");
    }


    public static void loginOut() {
        // Only the saved user is removed; the flag from setShowXy and all six search histories
        // remain in the store.
        spUtils.remove("SP_USERBEAN");
    }

}
