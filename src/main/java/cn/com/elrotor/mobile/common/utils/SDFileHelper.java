/*
 * Saves images to a fixed folder on external storage. downloadAndSave fetches a URL as a bitmap
 * with Glide, toPngBytes encodes it, and saveToSdCard writes the bytes, asks the media scanner to
 * index the file and toasts the result. The stored context serves the toasts, the broadcast and
 * Glide, so only instances made with the Context constructor can use those methods.
 */
package cn.com.elrotor.mobile.common.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import cn.com.elrotor.mobile.base.widget.MyToast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class SDFileHelper {
    private Context context;

    /**
     * 把bitmap转byte
     */
    public byte[] toPngBytes(Bitmap bm) {
        //实例化字节数组输出流
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        //压缩位图
        bm.compress(Bitmap.CompressFormat.PNG, 100, bos);
        //创建并返回字节数组
        return bos.toByteArray();
    }


    public void saveToSdCard(String filename, byte[] bytes) throws Exception {
        String stringPath = "";
        // When storage is not mounted the method toasts and returns without writing or throwing.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {//如果SD卡不存在或无法使用，则提示并返回
            MyToast.show(context, "SD卡不存在或者不可读写");
            return;
        }

        stringPath = android.os.Environment.getExternalStorageDirectory().getCanonicalPath() + "/xhn";
        File path = new File(stringPath);


        if (!path.exists()) {
            path.mkdirs();
        }


        // An existing file with the same name is overwritten; a write failure throws to the caller
        // before the scan broadcast is sent.
        FileOutputStream outputStream = new FileOutputStream(stringPath +"/"+ filename);//覆盖写
        outputStream.write(bytes);
        outputStream.close();
        // 通知图库更新
        File fdelete = new File(stringPath +"/"+ filename);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(fdelete);
        intent.setData(uri);
        context.sendBroadcast(intent);
        MyToast.show(context, "图片已成功保存到" + stringPath);
    }


    /**
     * 下载并保存图片
     *
     * @param imgUrl
     */
    public void downloadAndSave(final String fileName, String imgUrl) {
        // Loading is asynchronous; the target's callback encodes and saves, and any exception
        // there is only printed, so callers get no failure signal.
        Glide.with(context).asBitmap().load(imgUrl).into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                try {
                    saveToSdCard(fileName, toPngBytes(resource));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    public SDFileHelper(Context context) {
        this.context = context;
    }

    public SDFileHelper() {

    }
}
