// Stand-in for GalleryFinal's picker screen: asks the system's gallery for photos (several allowed,
// up to the config's maximum) or its camera for one, and turns the answer into file paths for the
// GalleryFinal callback. Must be declared in the app's AndroidManifest.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PhotoSelectActivity extends Activity {

    public static final String EXTRA_CAMERA = "gallery_final_camera";
    private static final int REQUEST_PICK = 1001;
    private static final int REQUEST_CAMERA = 1002;

    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString("cameraFile");
            cameraFile = path == null ? null : new File(path);
            return;
        }
        try {
            if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
                cameraFile = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
                // No EXTRA_OUTPUT is passed, so the camera returns only its small preview bitmap,
                // which is later saved to cameraFile. GalleryFinal's camera writes the full-size
                // photo to a file.
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, REQUEST_CAMERA);
            } else {
                // The system's own picker is used here instead of GalleryFinal's in-app photo
                // grid, so the config's edit, crop, rotate and already-selected settings have no
                // effect.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                FunctionConfig config = GalleryFinal.getFunctionConfig();
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config == null || config.getMaxSize() > 1);
                startActivityForResult(intent, REQUEST_PICK);
            }
        } catch (Exception e) {
            GalleryFinal.fail("无法打开" + (getIntent().getBooleanExtra(EXTRA_CAMERA, false) ? "相机" : "相册"));
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            outState.putString("cameraFile", cameraFile.getPath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            GalleryFinal.fail("取消选择");
            finish();
            return;
        }
        List<PhotoInfo> photos = new ArrayList<>();
        if (requestCode == REQUEST_CAMERA) {
            Bitmap bitmap = data == null || data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
            if (bitmap != null && cameraFile != null) {
                try (OutputStream out = new FileOutputStream(cameraFile)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    photos.add(photo(cameraFile.getPath()));
                } catch (Exception ignored) {
                    // no photo
                }
            } else if (data != null && data.getData() != null) {
                photos.add(photo(pathOf(data.getData())));
            }
        } else if (data != null) {
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            FunctionConfig config = GalleryFinal.getFunctionConfig();
            // The maximum only trims the result: for example, 5 photos picked with a maximum of 3
            // keep the first 3.
            int max = config == null ? uris.size() : Math.max(1, config.getMaxSize());
            for (int i = 0; i < uris.size() && i < max; i++) {
                photos.add(photo(pathOf(uris.get(i))));
            }
        }
        if (photos.isEmpty()) {
            GalleryFinal.fail("没有选择照片");
        } else {
            GalleryFinal.deliver(photos);
        }
        finish();
    }

    private static PhotoInfo photo(String path) {
        PhotoInfo info = new PhotoInfo();
        info.setPhotoPath(path);
        return info;
    }

    /** A file path for the uri: the media store's own, else a copy in the cache. */
    private String pathOf(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (Exception ignored) {
            // fall back to a copy
        }
        File copy = new File(getCacheDir(), "pick_" + System.nanoTime() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            return copy.getPath();
        } catch (Exception e) {
            return null;
        }
    }
}
