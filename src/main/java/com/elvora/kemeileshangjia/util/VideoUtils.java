/*
 * Grabs one frame from a local or remote video as a Bitmap, through one shared instance.
 * getInstance uses double-checked locking on a volatile field, so racing first calls build a
 * single object.
 */
package com.elvora.kemeileshangjia.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.util.Hashtable;

public class VideoUtils {
    private static volatile VideoUtils instance;
    public static VideoUtils getInstance(){
        if(instance == null){
            synchronized (VideoUtils.class){
                if(instance == null){
                    instance = new VideoUtils();
                }
            }
        }
        return instance;
    }
    public Bitmap createVideoThumbnail(String url) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        try {
            //根据文件路径获取缩略图
            if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("widevine://")) {
                // Network schemes go through the overload that takes request headers, here an
                // empty map; every other string is opened as a local path.
                retriever.setDataSource(url, new Hashtable<String, String>());
            } else {
                retriever.setDataSource(url);
            }
            //获取一帧代表图片
            bitmap = retriever.getFrameAtTime(-1);
        }
        catch (IllegalArgumentException e) {
            // A null url fails at startsWith inside the try, so it ends up in the RuntimeException
            // branch and yields null.
            e.printStackTrace();
        }
        catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            // Release runs whether or not the source or frame call threw, so the retriever's
            // resources are freed on every path.
            try {
                retriever.release();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return bitmap;
    }
}
