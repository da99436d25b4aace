/*
 * Static helpers used across the app: building maps and lists from strings, comparing version
 * numbers, converting units, clipboard and intent launchers, date formatting and pickers, share
 * panels, drop-down popups and bottom dialogs. The only shared state is a main-thread Handler that
 * runOnUiThread creates on first use and reuses for later posts. Each dialog builder takes the
 * dialog returned by its previous call, dismisses it if it is still showing, and returns the new
 * one, so callers keep that return value and pass it back next time. isNew depends on GetVersion,
 * the popups use dp2px, and getprice formats through round.
 */
package com.elvora.kemeileshangjia.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.elvora.kemeileshangjia.App;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myActivity.webviewActivity;
import com.elvora.kemeileshangjia.myAdapter.FullyGridLayoutManager;
import com.elvora.kemeileshangjia.myAdapter.GridImageAdapter;
import com.elvora.kemeileshangjia.myAdapter.GridSpacingItemNotBothDecoration;
import com.elvora.kemeileshangjia.myBean.GridImageAdapterBean;
import com.elvora.kemeileshangjia.myBean.bannerBean;
import com.elvora.kemeileshangjia.myInterface.dia_log_interface;
import com.elvora.kemeileshangjia.myInterface.go_interface;
import com.elvora.kemeileshangjia.myInterface.hexiao_interface;
import com.elvora.kemeileshangjia.myInterface.tishi_interface;
import com.elvora.kemeileshangjia.myInterface.yieyi_pop_interface;
import com.elvora.kemeileshangjia.myview.ButtomDialogView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Utils {


    /**
     *
     * @param arg  比如  "key1","156","key2","sdf";
     * @return
     */
    public static Map<String,String> getmp(String... arg){
        // Arguments pair up as key then value, so an odd count is rejected with an unchecked
        // exception before any map is built. A repeated key keeps the value of its last pair:
        // getmp("a","1","a","2") gives {a=2}.
        if (arg.length%2!=0){
            throw  new RuntimeException();
        }
        Map<String,String> mp=new HashMap<>();
        // Steps by two, so index i is the key and i+1 its value. With no arguments the loop is
        // skipped and an empty map is returned.
        for (int i=0;i<arg.length;i+=2){
            mp.put(arg[i],arg[i+1]);
        }
        return mp;
    }

    //将  pic1|pic2  转换成bannerbean
    public static List<bannerBean> getbannerList(String pics){
        List<bannerBean> list = new ArrayList<>();
        // A null or empty string yields an empty, non-null list rather than one banner with an
        // empty path.
        if (TextUtils.isEmpty(pics)){
            return list;
        }
        // The pipe is escaped because split takes a regex. "a.jpg|b.jpg" becomes two banners, each
        // built with 0 as its second argument. "a||b" keeps an empty middle entry, while trailing
        // empty segments are dropped by split.
        String[] arr = pics.split("\\|");
        for (String a:arr){
            list.add(new bannerBean(a,0));
        }
        return list;
    }

    //比较参数版本号与当前APP版本号，看参数版本号是否比当前版本号大。是，返回true，否返回false
    public static boolean isNew(Context context,String newVer){
        try {
            // Both versions are split on literal dots and compared numerically, segment by
            // segment. "1.2.10" is therefore newer than "1.2.9" (10 > 9), where a plain string
            // comparison would say the opposite.
            String[] newver = newVer.split("\\.");
            String[] nowver = GetVersion(context).split("\\.");

            // Versions with a different number of segments are never treated as newer. For
            // example, "1.3" against an installed "1.2.9" returns false.
            if (newver.length != nowver.length){
                return false;
            }else {
                // The first segment that differs decides the result. If every segment is equal,
                // the loop ends and control falls through to false, so an equal version does not
                // count as new.
                for (int i=0;i<newver.length;i++){
                    int now = Integer.parseInt(nowver[i]);
                    int news = Integer.parseInt(newver[i]);
                    if (news > now){
                        return true;
                    }else if (news < now){
                        return false;
                    }
                }
            }
        }catch (Exception e){
            // A non-numeric segment makes parseInt throw, and so does the "Unknown" fallback from
            // GetVersion; a null newVer throws on split. Each of these cases ends here and reports
            // the version as not newer.
            return false;
        }


        return false;
    }

    /**
     * dp转px
     *
     * @param context
     * @param dpVal
     * @return
     */
    public static int dp2px(Context context, float dpVal) {
        // Multiplies by the display density and adds 0.5 before truncating, which rounds positive
        // values to the nearest integer. For example, 35dp at density 2.75 is 96.25; adding 0.5
        // gives 96.75, which casts to 96.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density
                + 0.5f);
    }

    public static int px2dp(Context context, float pxVal) {
        // Inverse of dp2px with the same rounding. For example, 100px at density 3.0 is 33.33;
        // adding 0.5 gives 33.83, which truncates to 33.
        return (int) (pxVal / context.getResources().getDisplayMetrics().density
                + 0.5f);
    }

//    判断网络是否可用
    public static boolean isNetworkAvailable(Context context) {
        // Returns true as soon as any network the system reports is in the CONNECTED state. A
        // missing ConnectivityManager or a null list counts as offline.
        ConnectivityManager mgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mgr != null) {
            NetworkInfo[] info = mgr.getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo anInfo : info) {
                    if (anInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


//    当前进程是否为主进程
    public static boolean inMainProcess(Context context) {
        // Compares the process name declared for the application with the name the running process
        // reports. The result is true only when both strings match; a null from getProcessName
        // never matches a non-null declared name.
        String packageName = context.getApplicationInfo().processName;
        String processName = getProcessName();
        return TextUtils.equals(packageName, processName);
    }

    private static String getProcessName() {
        String processName = null;
        BufferedReader in = null;
        try {
            in = new BufferedReader(new FileReader(new File("/proc/"
                    + android.os.Process.myPid() + "/" + "cmdline")));
            // Reads the first line of /proc/<pid>/cmdline for this process. trim also strips
            // trailing NUL characters, because they sort below the space character. Any
            // IOException skips the return here, and the method yields null.
            processName = in.readLine().trim();
            return processName;
        } catch (IOException e) {
        } finally {
            // The reader is closed whether or not the read succeeded; a failure while closing is
            // only printed.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Created on the first call from a non-main thread and reused after that. It is bound to the
     * main Looper, so every runnable posted through it executes on the UI thread.
     */
    private static Handler sHandler;

    /**
     * On the main thread the runnable runs synchronously and has finished before this method
     * returns. From any other thread it is only queued, and this method returns at once.
     */
    public static void runOnUiThread(Runnable runnable) {
        // Runs it on the UI thread if it is in on the UI thread otherwise execute it
        // the handler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            if (sHandler == null) {
                sHandler = new Handler(Looper.getMainLooper());
            }
            sHandler.post(runnable);
        }
    }
    /**
     * 获取剪贴中的内容===需要在主线程中执行
     *
     * @param context
     * @return
     */
    public static String getPasteString(final Context context) {
        // A one-element array lets the anonymous Runnable store a result that the enclosing method
        // can read, since captured locals must be effectively final.
        final String[] result = new String[1];
        try {
            // When called on the main thread, the runnable runs inline, so result[0] is already
            // filled when the return below reads it. It stays null when the clipboard holds no
            // clip.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
//直接获取剪贴板管理器
                    ClipboardManager cmb = (ClipboardManager) context
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    // 从剪贴板管理器中获取内容，需要有数据类型的判断
                    ClipData clipData = cmb.getPrimaryClip();
                    // Only the first clip item is read, and only when the clip has at least one
                    // item.
                    if (clipData != null && clipData.getItemCount() > 0) {
                        CharSequence text = clipData.getItemAt(0).getText();
                        result[0] = text.toString();
                        Log.d("粘贴的内容====", "getFromClipboard text=" + result[0]);
                    }
                }
            });
        } catch (Exception e) {
            Log.e("粘贴的内容====", "getFromClipboard error");
            e.printStackTrace();
        }

        return result[0];
    }






    /**
     * Replaces the current primary clip with a plain-text clip. The fixed label describes the
     * clip; it is not part of the pasted text.
     */
    public static void copyContentToClipboard(String content, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建携带有被存储数据的ClipData对象，这里的数据为content
        ClipData mClipData = ClipData.newPlainText("Label", content);
        // 然后将该ClipData对象 用 复制粘贴管理器类 中的复制粘贴集合进行存储
        clipboard.setPrimaryClip(mClipData);
    }

    /**
     * 从系统电话拨打电话
     *
     * @param num
     */
    public static void callPhone(String num) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // the user still has to confirm it there.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + num);
        intent.setData(data);
        ActivityUtils.startActivity(intent);
    }






    /**
     * 调用系统浏览器内置浏览器打开网址
     *
     * @param url
     */
    public static void openUrl(String url) {
        // Null or empty URLs are ignored without feedback. Otherwise an ACTION_VIEW intent hands
        // the URL to whichever app handles its scheme.
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));//Url 就是你要打开的网址
            intent.setAction(Intent.ACTION_VIEW);
            ActivityUtils.startActivity(intent); //启动浏览器
        }
    }



    //显示当前时间
    public static String getnowDay(){
        try {
            // Formats the current date in the default time zone and locale, using Chinese year,
            // month and day markers. A new formatter is created on each call.
            SimpleDateFormat format=new SimpleDateFormat("yyyy年MM月dd日");
            return format.format(new Date());
        } catch (Exception e) {

        }
        return "";
    }



    //格式化指定时间
    public static String getDay(Date date){
        try {

            // Uses a 24-hour clock (HH), so a quarter past two in the afternoon prints as
            // 14:15:00. A null date throws inside format, and the catch turns that into an empty
            // string.
            SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return format.format(date);
        } catch (Exception e) {

        }
        return "";
    }
    //格式化指定日期
    public static String getDay2(Date date){
        try {

            // Date-only variant of getDay; the same catch turns a null date into an empty string.
            SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
            return format.format(date);
        } catch (Exception e) {

        }
        return "";
    }


    /*获取版本号*/
    public static String GetVersion(Context context) {

        try {
            PackageManager manager = context.getPackageManager();
            // Reads versionName of this app's own package; flag 0 requests no extra package
            // details.
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The fallback string is not numeric, so isNew treats any comparison against it as not
            // newer.
            return "Unknown";
        }

    }


//    跳转 百度地图
    public static void openBaidu(String lo,String title,String content){
        // The map app is launched only when isAvilible finds its package installed; otherwise a
        // toast asks the user to install it.
        if (Utils.isAvilible(App.getInstance().getApplicationContext(),"com.baidu.BaiduMap")){
            Intent intent=new Intent();
            // lo is inserted unchanged, while title and content are URL-encoded so that spaces,
            // ampersands or Chinese text cannot break the query string. Traffic display is
            // switched on and a fixed src parameter is appended.
            intent.setData(Uri.parse("baidumap://map/marker?location="+lo+"&"
                    + "title="+Uri.encode(title)+"&"
                    +"content="+Uri.encode(content) + "" +
                    "&traffic=on"+
                    "&src=andr"+ "."+"demotech"+ "." + "jiazheng"));
            ActivityUtils.startActivity(intent);

        }else {
            ToastUtils.showToast(App.getInstance(), "请安装百度地图");
        }
    }


    public static String stringToMD5(String str){
        byte[]digest=null;
        try {
            MessageDigest md = MessageDigest.getInstance("md5");
            // Hashes the bytes of str in the platform default charset, so text outside ASCII
            // depends on that charset.
            digest = md.digest(str.getBytes());
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("没有这个md5算法！");
        }
        //32位
        String md5="";
        // Signum 1 makes BigInteger read the 16 digest bytes as a positive number. toString(16)
        // drops leading zeros, so a digest whose first byte is 0x0A comes out as only 31 hex
        // digits.
        md5 = new BigInteger(1,digest).toString(16);
        // Left-pads with zeros back to the 32 lowercase hex digits that 16 bytes need.
        while (md5.length()<32){
            md5="0"+md5;
        }
        return md5;

    }


    public static String round(double val){
        // Rounds half-up to two decimals through String.format in the default locale, so 3.14159
        // gives "3.14". Locales that use a comma as decimal separator print a comma instead.
        return String.format("%.2f",val);
    }
    public static String round1(double val){
        // One-decimal counterpart of round: 2.25 gives "2.3" and 2.24 gives "2.2".
        return String.format("%.1f",val);
    }
    
     /**
      * 判断apk是否已安装
      * 

      
     */
      public static boolean isAvilible(Context context, String packageName) {
       // 获取packagemanager
     final PackageManager packageManager = context.getPackageManager();
       // 获取所有已安装程序的包信息
     List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);


       // 用于存储所有已安装程序的包名
       List<String> packageNames = new ArrayList<String>();
      
               // 从pinfo中将包名字逐一取出，压入pName list中
        if (packageInfos != null) {
          // Copies every installed package name into a list and then checks membership, so the
          // work grows with the number of installed apps. A null list from the package manager
          // leaves the names empty and the result false.
          for (int i = 0; i < packageInfos.size(); i++) {
                  String packName = packageInfos.get(i).packageName;
                 packageNames.add(packName);
               }
           }
      
           // 判断packageNames中是否有目标包名
           return packageNames.contains(packageName);
         }

    /**
     * Shows a drop-down list under anchorView, as wide as the anchor. Each row is the toString of
     * an item, laid out with my_text2. The popup is stored as the anchor's tag, so callers can
     * fetch it later from the view and dismiss it.
     */
    public static <T>void showPopupWindow(final Context context, final View anchorView, List<T> data, AdapterView.OnItemClickListener onItemClickListener) {
                //加载弹出框的布局
        View contentView = View.inflate(context, R.layout.popupwindow_layout, null);
        ListView lvMore = contentView.findViewById(R.id.lsvMore);
        lvMore.setAdapter(new ArrayAdapter<T>(context, R.layout.my_text2, data));
        lvMore.setOnItemClickListener(onItemClickListener);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);//透明度的改变
        alphaAnimation.setDuration(300);//动画的执行时间
        alphaAnimation.setFillAfter(true);
        // Scales height from 0 to full over 500 ms with the pivot at the top edge (y 0), while the
        // fade runs for 300 ms. Together they make the list appear to unfold downward from the
        // anchor.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 1f, 0, 1f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0);
         //设置动画执行的时间
        scaleAnimation.setDuration(500);
        alphaAnimation.setFillAfter(true);
        AnimationSet set = new AnimationSet(true);
         //动画的集合  true代表共用插值器
        set.addAnimation(alphaAnimation);
        set.addAnimation(scaleAnimation);
        // The height allows 35dp per row, capped at 200dp. Three items give 105dp; seven items
        // would need 245dp, so they are clipped to 200dp and the ListView scrolls.
        int itemHeight = dp2px(context, 35);
        int totalHeight = data.size() * itemHeight;
        if (totalHeight > dp2px(context, 200)) {
            totalHeight = dp2px(context, 200);
        }
        // The final true makes the popup focusable, so it takes key events such as back and keeps
        // touches from reaching the window beneath it.
        final PopupWindow popupWindow = new PopupWindow(contentView, anchorView.getWidth(), totalHeight, true);
        //                设置背景（颜色）
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // Places the drop-down 3 raw pixels below the anchor; this offset is not converted from
        // dp.
        popupWindow.showAsDropDown(anchorView, 0, 3);
        // The animation starts on the content view only after the popup is attached, so the first
        // frame already shows the list.
        contentView.startAnimation(set);
        //        借助tag保存弹窗
        anchorView.setTag(popupWindow);
    }


    /**
     * Same popup as the four-argument overload, but rows use the my_text layout, and the caller's
     * dismiss listener is attached after the popup is already showing.
     */
    public static <T>void showPopupWindow(final Context context, final View anchorView, List<T> data, AdapterView.OnItemClickListener onItemClickListener, PopupWindow.OnDismissListener onDismissListener) {
        //加载弹出框的布局
        View contentView = View.inflate(context, R.layout.popupwindow_layout, null);
        ListView lvMore = contentView.findViewById(R.id.lsvMore);
        lvMore.setAdapter(new ArrayAdapter<T>(context, R.layout.my_text, data));
        lvMore.setOnItemClickListener(onItemClickListener);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);//透明度的改变
        alphaAnimation.setDuration(300);//动画的执行时间
        alphaAnimation.setFillAfter(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 1f, 0, 1f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0);
        //设置动画执行的时间
        scaleAnimation.setDuration(500);
        alphaAnimation.setFillAfter(true);
        AnimationSet set = new AnimationSet(true);
        //动画的集合  true代表共用插值器
        set.addAnimation(alphaAnimation);
        set.addAnimation(scaleAnimation);
        int itemHeight = dp2px(context, 35);
        int totalHeight = data.size() * itemHeight;
        if (totalHeight > dp2px(context, 200)) {
            totalHeight = dp2px(context, 200);
        }
        final PopupWindow popupWindow = new PopupWindow(contentView, anchorView.getWidth(), totalHeight, true);
        //                设置背景（颜色）
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.showAsDropDown(anchorView, 0, 3);
        contentView.startAnimation(set);
        //        借助tag保存弹窗
        anchorView.setTag(popupWindow);
        popupWindow.setOnDismissListener(onDismissListener);
    }

    /**
     * Shows only hour and minute wheels. The six setType flags map to year, month, day, hour,
     * minute and second, and only the fourth and fifth are true. The wheels open at the current
     * time.
     */
    public static void ShowTimePicker(Context context,String title,OnTimeSelectListener listener){
        // 标记选中的日期
//        设置是否显示详细的时间(年月日 时分秒)为true，否则默认false，显示年月日
        Calendar seldate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Both range bounds are parsed from fixed dates. If parsing throws, the exception is
        // swallowed and the bounds keep their initial value, the current moment.
        try {
            startDate.setTime(DateTimeHelper.parseStringToDate("1950-01-01"));
            endDate.setTime(DateTimeHelper.parseStringToDate("2050-01-01"));
        } catch (ParseException e) {
        }
        new TimePickerBuilder(context, listener)
                .setType(new boolean[]{false,false,false,true,true,false})
                .setLabel("年","月","日","时","分","秒")
                .isCenterLabel(false)


                .setTitleText(title)
                .setTitleSize(14)
                .setTitleColor(context.getResources().getColor(R.color.color_theme))
                .setCancelText("取消")
                .setCancelColor(context.getResources().getColor(R.color.color_theme))
                .setSubmitText("确定")
                .setSubmitColor(context.getResources().getColor(R.color.color_theme))
                .setContentTextSize(14)
                .setTextColorCenter(context.getResources().getColor(R.color.color_theme))
                .setLineSpacingMultiplier(1.8f)
                .setDividerColor(context.getResources().getColor(R.color.color_theme))
                .setRangDate(startDate, endDate)
                .setDate(seldate)
                .build()
                .show();

    }

    /**
     * Shows all six wheels, from year down to second. startDate is never changed, so the range
     * begins at the current moment and earlier times cannot be picked.
     */
    public static void StartDateTimePicker(Context context,String title,OnTimeSelectListener listener){
        // 标记选中的日期
//        设置是否显示详细的时间(年月日 时分秒)为true，否则默认false，显示年月日
        Calendar seldate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        try {
            // Only the upper bound is parsed. A parse failure would leave it at the current moment
            // as well, collapsing the range to the present.
            endDate.setTime(DateTimeHelper.parseStringToDate("2050-01-01"));
        } catch (ParseException e) {
        }
        new TimePickerBuilder(context, listener)
                .setType(new boolean[]{true,true,true,true,true,true})
                .setLabel("年","月","日","时","分","秒")
                .isCenterLabel(false)


                .setTitleText(title)
                .setTitleSize(14)
                .setTitleColor(context.getResources().getColor(R.color.color_theme))
                .setCancelText("取消")
                .setCancelColor(context.getResources().getColor(R.color.color_theme))
                .setSubmitText("确定")
                .setSubmitColor(context.getResources().getColor(R.color.color_theme))
                .setContentTextSize(14)
                .setTextColorCenter(context.getResources().getColor(R.color.color_theme))
                .setLineSpacingMultiplier(1.8f)
                .setDividerColor(context.getResources().getColor(R.color.color_theme))
                .setRangDate(startDate, endDate)
                .setDate(seldate)
                .build()
                .show();

    }


    /**
     * Date-only picker with year, month and day wheels. Its range starts at a fixed past date, so
     * earlier days within that range can still be chosen, and the wheels open on today.
     */
    public static void StartTimePickerOnDay(Context context,String title,OnTimeSelectListener listener){
        // 标记选中的日期
//        设置是否显示详细的时间(年月日 时分秒)为true，否则默认false，显示年月日
        Calendar seldate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        try {
            startDate.setTime(DateTimeHelper.parseStringToDate("2021-01-01"));
            endDate.setTime(DateTimeHelper.parseStringToDate("2050-01-01"));
        } catch (ParseException e) {
        }
        new TimePickerBuilder(context, listener)
                .setType(new boolean[]{true,true,true,false,false,false})
                .setLabel("年","月","日","时","分","")
                .isCenterLabel(false)


                .setTitleText(title)
                .setTitleSize(14)
                .setTitleColor(context.getResources().getColor(R.color.color_theme))
                .setCancelText("取消")
                .setCancelColor(context.getResources().getColor(R.color.color_theme))
                .setSubmitText("确定")
                .setSubmitColor(context.getResources().getColor(R.color.color_theme))
                .setContentTextSize(14)
                .setTextColorCenter(context.getResources().getColor(R.color.color_theme))
                .setLineSpacingMultiplier(1.8f)
                .setDividerColor(context.getResources().getColor(R.color.color_theme))
                .setRangDate(startDate, endDate)
                .setDate(seldate)
                .build()
                .show();

    }

    /**
     * Same date-only wheels as StartTimePickerOnDay, but the lower bound stays at the current
     * moment, so only today and later days can be chosen.
     */
    public static void StartDatePicker(Context context,String title,OnTimeSelectListener listener){
        // 标记选中的日期
//        设置是否显示详细的时间(年月日 时分秒)为true，否则默认false，显示年月日
        Calendar seldate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        try {
            endDate.setTime(DateTimeHelper.parseStringToDate("2050-01-01"));
        } catch (ParseException e) {
        }
        new TimePickerBuilder(context, listener)
                .setType(new boolean[]{true,true,true,false,false,false})
                .setLabel("年","月","日","时","分","")
                .isCenterLabel(false)


                .setTitleText(title)
                .setTitleSize(14)
                .setTitleColor(context.getResources().getColor(R.color.color_theme))
                .setCancelText("取消")
                .setCancelColor(context.getResources().getColor(R.color.color_theme))
                .setSubmitText("确定")
                .setSubmitColor(context.getResources().getColor(R.color.color_theme))
                .setContentTextSize(14)
                .setTextColorCenter(context.getResources().getColor(R.color.color_theme))
                .setLineSpacingMultiplier(1.8f)
                .setDividerColor(context.getResources().getColor(R.color.color_theme))
                .setRangDate(startDate, endDate)
                .setDate(seldate)
                .build()
                .show();

    }

    public static void shareImage(Activity context, Bitmap bitmap, UMShareListener shareListener){
        // A null bitmap returns without opening the panel and without calling the listener.
        if (bitmap == null){
            return;
        }

        UMImage image = new UMImage(context, bitmap);
        image.compressFormat = Bitmap.CompressFormat.PNG;
        // Limits the share panel to the two WeChat targets listed.
        ShareAction ac = new ShareAction(context).withMedia(image)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
        // Without a caller listener, a default one reports success, failure or cancellation as
        // toasts through the application instance and ignores onStart.
        if (shareListener == null){
            ac.setCallback(new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    ToastUtils.showToast(App.getInstance(), "分享成功");
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    ToastUtils.showToast(App.getInstance(), "分享失败");
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    ToastUtils.showToast(App.getInstance(), "分享取消");
                }
            });
        }else {
            ac.setCallback(shareListener);
        }
        // open() shows the panel; the callback fires once the user picks a target and the share
        // finishes, fails or is cancelled.
        ac.open();
    }






    public static void shareWeb2(Activity context, String url,String shareUrl,String sharetitle,String name,
                                 UMShareListener shareListener){
        UMImage image;

        // An empty url uses the bundled app icon as the thumbnail; any other value is handed to
        // UMImage as a network image address.
        if (url.equals("")){
            image = new UMImage(context, R.mipmap.icon);//默认图标
        }else {
            image = new UMImage(context, url);//网络图片
        }
        image.compressFormat = Bitmap.CompressFormat.PNG;
        // shareUrl is the link target, sharetitle its title and name its description, so the card
        // shows the title, description and thumbnail.
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(sharetitle); //标题
        web.setDescription(name);//描述
        web.setThumb(image);  //缩略图
        ShareAction ac = new ShareAction(context).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
        // Same default toast callback as shareImage when no listener is given.
        if (shareListener == null){
            ac.setCallback(new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    ToastUtils.showToast(App.getInstance(), "分享成功");
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    ToastUtils.showToast(App.getInstance(), "分享失败");
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    ToastUtils.showToast(App.getInstance(), "分享取消");
                }
            });
        }else {
            ac.setCallback(shareListener);
        }
        ac.open();
    }
    public static void removeViewFormParent(View v) {
        if (v == null) {
            return;
        }
        ViewParent parent = v.getParent();
        // v is detached only when its parent is a FrameLayout. A view under any other parent type,
        // or with no parent, is left in place.
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(v);
        }
    }


    /**
     * Shows a bottom dialog with one confirm button and a close control. Each calls its listener
     * method, if a listener is given, and then dismisses the dialog.
     */
    public static Dialog showTishiPop(Context context, Dialog dialog, String text, tishi_interface tishiListener){
        if (dialog!=null && dialog.isShowing()){
            dialog.dismiss();
        }

        View contentView = LayoutInflater.from(context).inflate(
                R.layout.pop_tishi_layout, null);
        Button button1 = contentView.findViewById(R.id.but1);
        TextView text1 = contentView.findViewById(R.id.text1);


        // An empty or null text keeps the message already defined in the layout.
        if (!TextUtils.isEmpty(text)){
            text1.setText(text);
        }


        Dialog alertDialog = new ButtomDialogView(context, contentView, false, false, 1);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tishiListener!=null){
                    tishiListener.onQueding();
                }
                // The dialog is dismissed after the callback, so the listener runs while the
                // dialog is still visible.
                alertDialog.dismiss();
            }
        });

        contentView.findViewById(R.id.guanbi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tishiListener!=null){
                    tishiListener.onGuanbi();
                }
                alertDialog.dismiss();

            }
        });

        alertDialog.show();

        return alertDialog;
    }

    public static Dialog showhexiao(Context context, Dialog dialog, hexiao_interface tishiListener){
        if (dialog!=null && dialog.isShowing()){
            dialog.dismiss();
        }

        View contentView = LayoutInflater.from(context).inflate(
                R.layout.pop_hexiao, null);
        Button button1 = contentView.findViewById(R.id.but1);
        EditText ed1  =contentView.findViewById(R.id.ed1);


        Dialog alertDialog = new ButtomDialogView(context, contentView, false, false, 1);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm is refused with a toast while the code field is empty, leaving the
                // dialog open. Otherwise the entered text is passed unchanged to onhexiao and the
                // dialog closes.
                if (TextUtils.isEmpty(ed1.getText())){
                    ToastUtils.showToast(context,"请输入核销码");
                    return;
                }
                if (tishiListener!=null){
                    tishiListener.onhexiao(ed1.getText().toString());
                }
                alertDialog.dismiss();
            }
        });

        // Unlike showTishiPop, the close control here dismisses without notifying the listener.
        contentView.findViewById(R.id.guanbi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                alertDialog.dismiss();

            }
        });

        alertDialog.show();

        return alertDialog;
    }

    public static Dialog showyinliugoumai(Context context, Dialog dialog, go_interface qdlisstener){
        if (dialog!=null && dialog.isShowing()){
            dialog.dismiss();
        }

        View contentView = LayoutInflater.from(context).inflate(
                R.layout.pop_yinliu_layout, null);
        Button button1 = contentView.findViewById(R.id.but1);
        EditText ed1  =contentView.findViewById(R.id.ed1);


        Dialog alertDialog = new ButtomDialogView(context, contentView, false, false, 1);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as showhexiao: an empty quantity keeps the dialog open. Any non-empty
                // input is passed to onQd as raw text, with no numeric check here.
                if (TextUtils.isEmpty(ed1.getText())){
                    ToastUtils.showToast(context,"请输入参与数量");
                    return;
                }
                if (qdlisstener!=null){
                    qdlisstener.onQd(ed1.getText().toString());
                }
                alertDialog.dismiss();
            }
        });

        contentView.findViewById(R.id.guanbi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                alertDialog.dismiss();

            }
        });

        alertDialog.show();

        return alertDialog;
    }

    /**
     * Amounts of 10000 or more are shown in units of ten thousand, so 12345 becomes "1.23万".
     * 9999.5 stays below the threshold and prints as "9999.50元". Both branches go through round,
     * giving two decimals.
     */
    public static String getprice(double money){
        if (money>=10000){
            return round(money/10000)+"万";
        }
        return round(money)+"元";
    }

    public static void DiaLog(Context context, String msg, dia_log_interface qdlisstener){
        AlertDialog.Builder builderAD = new AlertDialog.Builder(context,R.style.AlertDialog);

        View contentView = LayoutInflater.from(context).inflate(
                R.layout.tishi_pop_layout, null);
        TextView tv1 =contentView.findViewById(R.id.title);
        tv1.setText(msg);
        builderAD.setView(contentView);

        TextView closedia = contentView.findViewById(R.id.text1);
        TextView qd = contentView.findViewById(R.id.text2);
        // show() is called before the click listeners are attached, because the listeners need the
        // AlertDialog it returns in order to dismiss it.
        AlertDialog dia =builderAD.show();
        closedia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dia.dismiss();
            }
        });
        // Confirm calls onQueding, if a listener is given, before dismissing; the close text only
        // dismisses.
        qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (qdlisstener!=null){
                    qdlisstener.onQueding();
                }
                dia.dismiss();
            }
        });
    }


//    filePath 用 | 分割
    public static GridImageAdapterBean getimgAdapter(Activity act, String filePath, String key, int req, int max, RecyclerView recy){
        // Builds the bean behind an image-picking grid. Existing paths seed two lists at matching
        // indexes: upImgList holds the path strings and selectList holds LocalMedia entries for
        // the adapter.
        GridImageAdapterBean b = new GridImageAdapterBean();
        b.setKey(key);
        if (!TextUtils.isEmpty(filePath)){
            // A pipe-separated filePath gives one entry per segment, so "a.png|b.png" yields two
            // strings and two LocalMedia entries with those paths.
            String[] ww = filePath.split("\\|");
            for (String w:ww){
                b.getUpImgList().add(w);
                LocalMedia m = new LocalMedia();
                m.setPath(w);
                b.getSelectList().add(m);
            }
        }
        b.setMax(max);
        b.setReq(req);
        b.setRecycle(recy);



        // The layout manager and spacing decoration are added only when absent, so calling this
        // again on the same RecyclerView does not stack decorations or replace an existing
        // manager.
        if (recy.getLayoutManager()==null){
            FullyGridLayoutManager manager = new FullyGridLayoutManager(act, 3, GridLayoutManager.VERTICAL, false);
            //               竖排列  3个一行
            recy.setLayoutManager(manager);
        }
        if (recy.getItemDecorationCount()==0){
            // Three columns with 6dp spacing, matching the three-per-row manager above.
            recy.addItemDecoration(new GridSpacingItemNotBothDecoration(3, ScreenUtils.dip2px(act, 6), true,false));
        }

        GridImageAdapter adapter = new GridImageAdapter(act, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
//                          获取焦点
                recy.requestFocus();
                // Opens the gallery with camera and compression enabled and allows max minus the
                // already selected count; with max 9 and 4 selected, 5 more. The result returns to
                // act under request code req.
                PictureSelector.create(act)
                        .openGallery(PictureMimeType.ofImage())
                        .isCamera(true)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(max-b.getSelectList().size())
                        .isCompress(true)
                        .forResult(req);
            }
        });


        adapter.setList(b.getSelectList());
        adapter.setSelectMax(max);
        recy.setAdapter(adapter);


//        删除回调
        adapter.setOnItemDeleteClickListener(new GridImageAdapter.OnItemDeleteClickListener() {
            @Override
            public void onItemDeleteClick(int position) {
                // Removes the upload path at the deleted item's position; when upImgList is empty,
                // nothing is removed.
                if (b.getUpImgList().size()>0){
                    b.getUpImgList().remove(position);
                }
            }
        });

        // Tapping an item previews the whole selection starting at that position, with download
        // disabled.
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                //                预览图片

                PictureSelector.create(act)
                        .themeStyle(R.style.picture_default_style)
                        .isNotPreviewDownload(true)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, b.getSelectList());
            }
        });

        // The adapter is kept in the bean beside its lists and request code, so one bean carries
        // everything for its grid.
        b.setAdapter(adapter);


        return b;


    }

    /**
     * Joins with pipes, the inverse of the splits above: ["a","b"] gives "a|b". The last append
     * leaves a trailing pipe, which substring drops. Null or empty lists give an empty string.
     */
    public static String getPicByList(List<String> list){
        if (list!=null && list.size()!=0){
            StringBuffer str = new StringBuffer();
            for (String a:list){
                str.append(a);
                str.append("|");
            }
            return str.substring(0,str.length()-1);
        }
        return "";
    }

    /**
     * 显示用户协议等弹框
     */
    public static Dialog ShowXYPop(Dialog dialog, Activity activity, yieyi_pop_interface listener){
        if (dialog!=null && dialog.isShowing()){
            dialog.dismiss();
        }
        View popview = LayoutInflater.from(activity).inflate(
                R.layout.xieyi_layout, null);
        TextView text = popview.findViewById(R.id.text);
        Button but1 = popview.findViewById(R.id.but1);
        Button but2 = popview.findViewById(R.id.but2);

        // LinkMovementMethod is required for the ClickableSpans below to receive taps.
        text.setMovementMethod(LinkMovementMethod.getInstance());
        String ss = text.getText().toString();
        // Finds the two bracketed titles in the layout's text. The +6 is the character length of
        // each bracketed title, so every span covers exactly one title including its brackets.
        int ser_begin = ss.indexOf("《用户协议》");
        int ser_end = ser_begin + 6;
        int pai_begin = ss.indexOf("《隐私协议》");
        int pai_end = pai_begin + 6;
        SpannableString spannableString = new SpannableString(ss);

        //协议文字设为可点击
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Each title opens the in-app web page under its own heading and address.
                webviewActivity.launch(activity, "服务协议", "https://m.demoshop.example/app/rich/text/protocol/1/5");
            }
        }, ser_begin, ser_end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                webviewActivity.launch(activity, "隐私协议", "https://m.demoshop.example/app/rich/text/protocol/1/6");
            }
        }, pai_begin, pai_end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

//         改变部分文字颜色
        ForegroundColorSpan ser_span = new ForegroundColorSpan(Color.BLACK);
        // Both titles are also drawn black and bold, reusing the same offsets, so each title
        // carries three spans over an identical range.
        spannableString.setSpan(ser_span, ser_begin, ser_end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        StyleSpan style = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(style, ser_begin, ser_end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        ForegroundColorSpan pai_span = new ForegroundColorSpan(Color.BLACK);
        spannableString.setSpan(pai_span, pai_begin, pai_end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        StyleSpan stylepai = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(stylepai, pai_begin, pai_end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        text.setText(spannableString);


        Dialog popupWindow = new ButtomDialogView(activity, popview, false, false, 1);
        popupWindow.show();

        // Declining dismisses the dialog and finishes the host activity.
        but1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                activity.finish();
            }
        });
        // Agreeing stores the choice through cacheUtils before the listener check, so the flag is
        // saved even when listener is null.
        but2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                cacheUtils.setShowXy();
                if (listener!=null)
                    listener.onTongyiClick();
            }
        });

        // The returned dialog is what the caller passes back as dialog on the next call, so a
        // still-visible instance can be dismissed first.
        return popupWindow;

    }


}
