/*
 * Runs a screen for publishing a comment or complaint with text, up to nine images and an optional
 * location, and sends it to the server. The user types content, adds images from the gallery or
 * the camera through GalleryFinal, and can pick a place on a map screen. Publishing starts
 * UploadTask, which compresses and uploads each image, joins the returned image paths, and posts
 * the comment. The shared imagePaths list drives the grid adapter, the item click handler, the
 * picker callbacks and the upload loop. On resume the screen closes itself if no user is logged
 * in, and both cancel and back go through a confirm step.
 */
package cn.com.elrotor.mobile.common.commonview.comment.publish;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.autoservice.VocServiceLoader;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.util.Logcat;
import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.base.widget.MyGridView;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.base.widget.commondialog.CommonDialog;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.commonview.comment.adapter.GridAdapter;
import cn.com.elrotor.mobile.common.commonview.comment.api.CommentApi;
import cn.com.elrotor.mobile.common.commonview.comment.bean.UploadImageBean;
import cn.com.elrotor.mobile.common.router.umeng.IUmengAutoService;
import cn.com.elrotor.mobile.common.rxbusevent.PublishEvent;
import cn.com.elrotor.mobile.common.utils.DexterExt;
import cn.com.elrotor.mobile.common.views.photo.GlideImageLoader;
import cn.com.elrotor.mobile.common.views.photo.GlidePauseOnScrollListener;
import cn.com.elrotor.mobile.network.beans.BaseBean;
import cn.com.elrotor.mobile.network.xhn.XhnapiApi;
import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 评论、投诉、跟贴发布页面
 *
 */

@Route(path = "/comment/publish")
public class CommentPublishActivity extends BaseSlideBackActivity implements View.OnClickListener {
	private TextView publishOkButton;// 发布按钮
	private ImageView cancelButton;// 取消按钮
	private LinearLayout positionLayout;// 位置内容布局
	private EditText contentEditText;// 发布内容
	private TextView locationNameView;// 位置地址名称
	private TextView locationAddressView;// 位置地址
	private ViewFlipper locationFlipper;// 位置布局
	private MyGridView imageGridView;// 图片列表
	/**
	 * Image paths in display order. While fewer than MAX_IMAGE_COUNT images are chosen, the last
	 * entry is "" and serves as the add-button slot. For example, two photos give [a, b, ""], and
	 * nine photos give nine paths with no slot.
	 */
	private ArrayList<String> imagePaths;// 图片路径
	private GridAdapter gridAdapter;// 图片网格适配器
	/**
	 * Set by openCamera to a fresh file in the save directory; the REQUEST_CODE_TAKE_PHOTO branch
	 * of onActivityResult appends it.
	 */
	private String cameraImagePath;// 照相时保存的图片路径
	private UploadTask uploadTask;// 上传任务
	private List<PhotoInfo> photoList;// 图片保存列表
	private String topicId;// 文章ID
	private String url;// 地址
	private String hint;// 评论中显示的默认问题
	private PopupWindow popupWindow;
	/**
	 * Trimmed text captured by submitPublish before the task starts, so doInBackground posts this
	 * value.
	 */
	private String contentText = "";// 发布内容
	/**
	 * Filled by the location result. The value "不选择地址" is posted as an empty address.
	 */
	private String addressText = "";// 地址
	public static final int REQUEST_CODE_TAKE_PHOTO = 10086;// 拍照
	public static final int REQUEST_CODE_PICK_PHOTO = 10089;// 选择照片
	public static final int REQUEST_CODE_LOCATION = 10099;// 选择位置
	public static final int MAX_IMAGE_COUNT = 9;// 图片数量
	public static final String DEFAULT_EMPTY_TEXT = "";// 默认内容
	private String pendingText = "";

	private static final String IMAGE_SAVE_DIR = "/xhn/takephoto";


	ThemeConfig themeConfig = null;
	FunctionConfig functionConfig = null;
	/**
	 * Request codes passed to GalleryFinal, whose results come back through resultCallback rather
	 * than the REQUEST_CODE_* constants.
	 */
	private final int takePhotoRequestCode = 1000;
	private final int pickPhotoRequestCode = 1001;

	/**
	 * 此处为选择照相机或图库的回调
	 */
	private OnSelectListener selectListener = (position, text) -> onSelectMenuItem(position, text);

	/**
	 * Positions follow the menu built in itemClickListener: 0 is "选择照片" (gallery) and 1 is "拍照"
	 * (camera). The order of both must stay in step.
	 */
	private void onSelectMenuItem(int position, String text) {
		switch (position) {
			case 0:
				openGalleryPicker();
				break;
			case 1:
				openCamera();
				break;
		}
	}

	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
			// Only the trailing empty entry acts as the add button and opens the source menu.
			// Tapping any real image offers deletion instead.
			if (imagePaths.size() - 1 == position && TextUtils.isEmpty(imagePaths.get(position))) {
				CommonDialog.Companion.showBottomMenuDialog(mContext, new String[]{"选择照片", "拍照"}, selectListener);
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
				builder.setItems(new String[] { "删除" },new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if(which==0) {                                      //删除图片
							// When the list is full (nine paths, no slot), "" is appended before
							// the removal so an add slot comes back. Example: 9 paths become 10
							// entries, and removing one leaves 8 paths plus "". The appended item
							// sits after every real index, so the position stays valid.
							if(imagePaths.size()==MAX_IMAGE_COUNT&&!TextUtils.isEmpty(imagePaths.get(MAX_IMAGE_COUNT-1)))
								imagePaths.add("");
							imagePaths.remove(position);
							gridAdapter.setItems(imagePaths);
						}
					}
				});
				builder.create().show();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Pans the window instead of resizing it when the keyboard opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.publish_layout_activity);
		ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, findViewById(R.id.activity_publish_ll));
		// Extras are read before initViews because initHintText uses hint. topicId is sent with
		// every image upload and with the final post.
		topicId = getIntent().getStringExtra("topicid");
		url = getIntent().getStringExtra("url");
		hint = getIntent().getStringExtra("hint");
		initViews();
		// Must run after initViews, because it sizes the picker limit from imagePaths.
		initGalleryConfig();
	}


	/**
	 * 发布
	 */
	private void submitPublish() {
		// The check uses the trimmed text, so whitespace-only input is rejected even though the
		// button enables on raw length.
		contentText = contentEditText.getText().toString().trim();
		if (TextUtils.isEmpty(contentText)) {
			MyToast.show(mContext,"请填写投诉内容！");
			return;
		}
		uploadTask = new UploadTask(mContext);
		uploadTask.execute();
	}

	/**
	 * 取消发布
	 */
	private void confirmExit() {
		// Closes at once only when the text is blank and no image is chosen (the list is null or
		// holds just the slot). Otherwise the user must confirm that the edits will be lost.
		if (TextUtils.isEmpty(contentEditText.getText().toString().trim())) {
			if (imagePaths != null && imagePaths.size() > 1) {
			} else {
				finish();
				return;
			}
		}

		CommonDialog.Companion.showConfirmDialog(mContext, "所编辑的内容将丢失，\n"
						+ "确定取消吗？",
				"取消", "确定", () -> {
					finish();
					return null;
				});
	}

	/**
	 * 将图片路径的图片进行等比例压缩
	 *
	 * @param srcPath
	 *            路径
	 * @return 压缩后的bitmap
	 */
	private Bitmap decodeSampledBitmap(String srcPath) {
		// Two-pass decode: the first pass reads only the dimensions (the returned bitmap is null),
		// and the second decodes with a sample size chosen from them.
		BitmapFactory.Options newOpts = new BitmapFactory.Options();
		newOpts.inJustDecodeBounds = true;
		Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
		newOpts.inJustDecodeBounds = false;
		int screenWidth = 1280;
		int screenHeight = 720;
		int w = newOpts.outWidth;
		int h = newOpts.outHeight;
		int be = 1;
		// Landscape images are scaled against 720 and portrait images against 1280. Example:
		// 4000x3000 gives 4000/720 = 5, and 3000x4000 gives 4000/1280 = 3. Images within bounds
		// keep 1.
		if (w >= h && w > screenHeight) {// 如果宽度大的话根据宽度固定大小缩放
			be = (int) (newOpts.outWidth / (float) screenHeight);
		} else if (w < h && h > screenWidth) {// 如果高度高的话根据高度固定大小缩放
			be = (int) (newOpts.outHeight / (float) screenWidth);
		}
		if (be <= 0) {
			be = 1;
		}
		// The decoder applies sample sizes as powers of two, so 5 acts as 4.
		newOpts.inSampleSize = be;
		bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
		if (bitmap == null) {
			return null;
		}
		return compressBitmap(bitmap);
	}

	/**
	 * 质量压缩方法
	 *
	 * @param image
	 * @return
	 */
	private Bitmap compressBitmap(Bitmap image) {
		// The image is encoded at quality 100, then re-encoded at 100, 90, 80 and so on until the
		// integer KB size is at most 100. The result is decoded back, so pixel size is unchanged
		// and only JPEG loss is added.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		int options = 100;
		while (baos.toByteArray().length / 1024 > 100) {  //循环判断如果压缩后图片是否大于100kb,大于继续压缩
			baos.reset();//重置baos即清空baos
			image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
			options -= 10;//每次都减少10
		}
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
		return BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
	}

	/**
	 * Created on the UI thread by submitPublish, and the constructor shows a cancelable progress
	 * dialog at once. doInBackground returns 1 for success, 0 for failure (errorMessage is shown)
	 * and -1 when cancelled. Cancelling the dialog clears running and cancels the task.
	 */
	private class UploadTask extends AsyncTask<Void, Integer, Integer>implements DialogInterface.OnCancelListener {
		private ProgressDialog progressDialog;// 准备动画
		private Context context;
		private String errorMessage = "提交失败";// 错误信息
		private String[] imageUrls;// 图片数组
		/**
		 * Checked before each image and before the final post, so a cancel takes effect at those
		 * points only.
		 */
		private volatile boolean running = true;// 是否正在运行
		/**
		 * Lets onCancelled still report success when the cancel arrives after the post has already
		 * succeeded.
		 */
		private volatile boolean uploadSuccess = false;// 上传是否成功
		private int imageCount;// 图片数量

		public UploadTask(Context context) {
			this.context = context;
			progressDialog = new ProgressDialog(this.context);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			progressDialog.setTitle("准备中...");
			progressDialog.setMessage("");
			progressDialog.setCancelable(true);
			progressDialog.setOnCancelListener(this);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();
		}

		@Override
		protected void onPreExecute() {
			// More than one entry means at least one real image is present.
			if (imagePaths.size() > 1)
				progressDialog.setTitle("正在上传照片...");
			super.onPreExecute();
		}

		protected Integer doInBackground(Void... arg0) {
			publishProgress(0, 0);
			if (imagePaths.size() > 1) {
				// 最后一项为空时是添加按钮，不计入图片数量
				if (!imagePaths.get(imagePaths.size() - 1).equals(DEFAULT_EMPTY_TEXT)) {
					imageCount = imagePaths.size();
				} else {
					imageCount = imagePaths.size() - 1;
				}
				imageUrls = new String[imageCount];
				for (int i = 0; i < imageCount; i++) {
					if (!running) {
						return -1;
					}
					// Each image is compressed into a new file in the save directory;
					// resolveImageFile falls back to the original file if compression yields
					// nothing.
					File file = resolveImageFile(imagePaths.get(i));
					final UploadImageBean imageBean = CommentApi.Companion.uploadImage(topicId, file);
					// A null response ends the task with the default message "提交失败".
					if (imageBean == null)
						return 0;
					if (imageBean != null && imageBean.statecode == 1 && imageBean.data != null
							&& imageBean.data.isJsonObject() && imageBean.data.getAsJsonObject().has("imgPath")) {
						JsonObject jobj = imageBean.data.getAsJsonObject();
						imageUrls[i] = jobj.get("imgPath").getAsString();
						// Image uploads fill 0 to 90 percent. Example with 3 images: after the
						// first upload the bar moves from 0 to 30 and the message reads "1 / 3".
						publishProgress((int) (90 * ((double) i / (double) imageCount)), i);
						publishProgress((int) (90 * ((double) (i + 1) / (double) imageCount)), i + 1);
					} else {
						errorMessage = imageBean.message;
						return 0;
					}
				}
			}
			// A value of exactly 90 makes onProgressUpdate switch the title to the submit stage.
			publishProgress(90, imageCount);
			Map<String, String> atmap = XhnapiApi.getBaseParams("newscomment");
			atmap.put("id", topicId);
			atmap.put("content", contentText);
			// Coordinates come from stored preferences: element 0 is sent as yindex and element 1
			// as xindex. Element 3 of the stored address array is sent as location.
			String[] location = SharedPreferencesTools.getLocation(mContext);
			atmap.put("yindex", location[0]);
			atmap.put("xindex", location[1]);
			String[] lbsstr = SharedPreferencesTools.getLocationAddress();
			atmap.put("address", addressText.equals("不选择地址") ? "" : addressText);
			atmap.put("location", lbsstr[3]);
			// Uploaded paths are joined with commas, for example [u1, u2, u3] becomes "u1,u2,u3".
			// With no images the value is "".
			String sb = "";
			if (imageUrls != null) {
				for (int i = 0; i < imageUrls.length; i++) {
					sb = sb + imageUrls[i];
					if (i < imageUrls.length - 1) {
						sb = sb + ",";
					}
				}
			}
			atmap.put("imgs", sb);
			// Last cancel check; once the post starts it runs to completion, and onCancelled
			// handles a success that arrives after a cancel.
			if (!running) {
				return -1;
			}
			BaseBean publishBean = CommentApi.Companion.postCommentSync(atmap);
			if (publishBean != null) {
				// The server message is kept for both outcomes and becomes the success toast when
				// statecode is 1.
				errorMessage = publishBean.message;
				if (publishBean.statecode == 1) {
					publishProgress(100, imageCount);
					uploadSuccess = true;
					return 1;
				}
			}
			return 0;
		}

		@Override
		protected void onProgressUpdate(Integer... progress) {
			// progress[0] is the percentage and progress[1] the count of finished images.
			progressDialog.setProgress(progress[0]);
			if (imagePaths.size() > 1) {
				progressDialog.setMessage(progress[1] + " / " + imageCount);
			}
			if (progress[0] == 90) {
				progressDialog.setTitle("正在提交...");
			}
		}

		@Override
		protected void onPostExecute(Integer result) {
			Logcat.I("upload task onPostExecute result = " + result);
			// Dismisses only while the dialog still has a window.
			if (progressDialog.getWindow() != null) {
				progressDialog.dismiss();
			}
			// An event is posted for every outcome, but success is set only when the result is 1.
			PublishEvent publishEvent = new PublishEvent();
			if (result == 1) {
				MyToast.show(context,errorMessage);
				publishEvent.setSuccess(true);// 提交成功
				CommentPublishActivity.this.setResult(Activity.RESULT_OK);
				CommentPublishActivity.this.finish();
			} else if (result == -1) {
				MyToast.show(context,"已取消发布");
			} else
				MyToast.show(context,errorMessage);
			RxBus.getDefault().post(publishEvent);
			super.onPostExecute(result);
		}

		@Override
		public void onCancel(DialogInterface dialog) {
			Logcat.I("Dialog onCancel()");
			running = false;
			// cancel(true) interrupts the worker; AsyncTask then calls onCancelled instead of
			// onPostExecute.
			cancel(true);
		}

		@Override
		protected void onCancelled() {
			Logcat.I("upload task is onCancelled() upLoadSuccess = " + uploadSuccess + "----running = " + running);
			// uploadSuccess together with a cleared running flag means the post succeeded before
			// the cancel took effect, so it is reported as a success.
			if (uploadSuccess && !running) {
				MyToast.show(context,"发布成功！");
				PublishEvent publishEvent = new PublishEvent();
				publishEvent.setSuccess(true);
				RxBus.getDefault().post(publishEvent);
				CommentPublishActivity.this.setResult(Activity.RESULT_OK);
				CommentPublishActivity.this.finish();
			}
		}

	}

	/**
	 * 打开相册
	 */
	private void openGalleryPicker() {
		// Rebuilt before each opening so the selection limit reflects the images already chosen.
		initGalleryConfig();
		GalleryFinal.openGalleryMuti(pickPhotoRequestCode, functionConfig, resultCallback);
	}

	/**
	 * 打开相机
	 */
	private void openCamera() {
		// Only the path is recorded here. The shot itself is delivered through resultCallback with
		// its own PhotoInfo path.
		File imagePathFile = createImageFile();// 创建新文件
		cameraImagePath = imagePathFile.getPath();
		GalleryFinal.openCamera(takePhotoRequestCode, functionConfig, resultCallback);
	}

	private GalleryFinal.OnHanlderResultCallback resultCallback = new GalleryFinal.OnHanlderResultCallback() {
		@Override
		public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
			// Paths are gathered, empty ones are dropped, and any drop is remembered for a warning
			// toast.
			if (resultList != null) {
				boolean isImageUrlNull = false;
				ArrayList<String> photoListStr = new ArrayList<String>();
				for (PhotoInfo photoInfo : resultList) {
					photoListStr.add(photoInfo.getPhotoPath());
				}
				Iterator<String> iterator = photoListStr.iterator();
				while (iterator.hasNext()) {
					if (TextUtils.isEmpty(iterator.next())) {
						isImageUrlNull = true;
						iterator.remove();
					}
				}

				if (photoListStr.size() > 0) {
					// With the slot present, size - 1 is the count of real images. Example: [a, b,
					// ""] plus 7 picks gives 2 + 7 = 9, which fits and leaves no slot; 8 picks
					// would give 10 and is rejected.
					if (imagePaths.size() - 1 + photoListStr.size() <= 9) {
						imagePaths.remove(imagePaths.size() - 1);
						imagePaths.addAll(photoListStr);
						if (imagePaths.size() < 9) {
							imagePaths.add("");
						}
						gridAdapter.setItems(imagePaths);
						if (isImageUrlNull) {
							MyToast.show(mContext,"您选择的部分照片无法获取");
						}
					}
					else {
						MyToast.show(mContext,"最多选9张照片，请重新选择");
					}
				} else if(isImageUrlNull){
					MyToast.show(mContext,"您选择的照片无法获取");
				}
			}
		}

		@Override
		public void onHanlderFailure(int requestCode, String errorMsg) {
			Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
		}
	};

	private File createImageFile() {
		// Timestamped names keep each capture or compressed copy in a separate file.
		File imagePathFile = new File(getImageSaveDir(), "wxhn_bl_" + System.currentTimeMillis() + ".jpg");
		return imagePathFile;
	}

	private String getImageSaveDir() {
		// The directory is created on demand. A leading "/mnt" is then stripped from the returned
		// path only, after the directory has been made.
		String dirPath = getExternalStoragePath() + "/" + IMAGE_SAVE_DIR;
		File dir = new File(dirPath);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		if (dirPath.substring(0, 4).equals("/mnt")) {
			dirPath = dirPath.replace("/mnt", "");
		}
		return dirPath;
	}

	private void initGalleryConfig() {
		themeConfig = ThemeConfig.DEFAULT;
		photoList = new ArrayList<PhotoInfo>();
		cn.finalteam.galleryfinal.FunctionConfig.Builder builder = new cn.finalteam.galleryfinal.FunctionConfig.Builder();
		GlideImageLoader imageLoader = new GlideImageLoader();
		GlidePauseOnScrollListener listen = new GlidePauseOnScrollListener(false, true);// 配置listen参数

		// The limit is the remaining room. Example: [a, b, ""] has size 3, so the limit is 9 - 3 +
		// 1 = 7; the initial [""] allows 9.
		if (imagePaths.size() <= 9 && imagePaths.size() > 0) {
			builder.setMutiSelectMaxSize(MAX_IMAGE_COUNT - imagePaths.size() + 1);
		} else {
			builder.setMutiSelectMaxSize(MAX_IMAGE_COUNT);
		}
		builder.setEnableEdit(true);
		builder.setEnableRotate(true);
		builder.setEnableCrop(false);
		builder.setEnableCamera(true);
		// photoList is recreated as empty on each call, so the picker never starts with a
		// preselection.
		builder.setSelected(photoList);
		functionConfig = builder.build();
		CoreConfig coreConfig = new CoreConfig.Builder(mContext.getApplicationContext(), imageLoader, themeConfig).setFunctionConfig(functionConfig).setPauseOnScrollListener(listen).setNoAnimcation(false).build();// 设置传递的functionConfig
		// Replaces the global GalleryFinal configuration on every call.
		GalleryFinal.init(coreConfig);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK)
			switch (requestCode) {
				case REQUEST_CODE_TAKE_PHOTO:
					// Swaps the add slot for the new path and re-adds the slot while there is
					// room, matching the gallery callback.
					imagePaths.remove(imagePaths.size() - 1);
					imagePaths.add(cameraImagePath);
					if (imagePaths.size() < MAX_IMAGE_COUNT) {
						imagePaths.add("");
					}
					gridAdapter.setItems(imagePaths);
					break;
				case REQUEST_CODE_LOCATION:
					// With an address, both name and address are shown and addressText becomes
					// "name，address"; otherwise only the name is kept. Child 1 of the flipper
					// shows the chosen place.
					if (!TextUtils.isEmpty(data.getStringExtra("address"))) {
						locationAddressView.setVisibility(View.VISIBLE);
						locationNameView.setText(data.getStringExtra("name"));
						locationAddressView.setText(data.getStringExtra("address"));
						addressText = data.getStringExtra("name") + "，" + data.getStringExtra("address");
						locationFlipper.setDisplayedChild(1);
					} else {
						locationNameView.setText(data.getStringExtra("name"));
						locationAddressView.setVisibility(View.GONE);
						addressText = data.getStringExtra("name");
						locationFlipper.setDisplayedChild(1);
					}
					break;
			}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.location_vf) {
			// The map picker opens only after coarse location is granted; its result returns with
			// REQUEST_CODE_LOCATION.
			DexterExt.requestPermission(this, "android.permission.ACCESS_COARSE_LOCATION", new  DexterExt.CheckPermissionCallback(){
				@Override
				public void onGranted() {
					ARouter.getInstance().build("/map//choicelocation").navigation(CommentPublishActivity.this, REQUEST_CODE_LOCATION);
				}
			});
		} else if (id == R.id.publish_cancel) {// 取消按钮
			confirmExit();
		} else if (id == R.id.publish_ok) {// 发布按钮
			submitPublish();
		}
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		cancelButton = (ImageView) findViewById(R.id.publish_cancel);
		publishOkButton = (TextView) findViewById(R.id.publish_ok);
		locationFlipper = (ViewFlipper) findViewById(R.id.location_vf);
		locationNameView = (TextView) findViewById(R.id.location_name);
		locationAddressView = (TextView) findViewById(R.id.location_address);
		cancelButton.setOnClickListener(this);
		publishOkButton.setOnClickListener(this);
		locationFlipper.setOnClickListener(this);
		positionLayout = (LinearLayout) findViewById(R.id.publish_position_layout);
		imageGridView = (MyGridView) findViewById(R.id.publish_gridview);
		contentEditText = (EditText) findViewById(R.id.publish_content_et);
		contentEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
				// Enables on raw length, so whitespace counts here; submitPublish checks the
				// trimmed text again.
				publishOkButton.setEnabled(charSequence.length() > 0);
				updateButtonTextColor(publishOkButton);
			}

			@Override
			public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
			}
		});
		initHintText();

		imagePaths = new ArrayList<String>();
		gridAdapter = new GridAdapter(mContext, imagePaths);
		// The adapter shares this list object, and later changes are pushed through setItems.
		imagePaths.add("");

		// 动态计算gridview横向间距
		int horizontalSpacing = 0;
		int column = 0;
		// Example at 1080px width and density 3: 1080 - 120 = 960 available, 210px per image, 4
		// columns, 120px left over, so 120 / 3 = 40px gaps. The same value is used vertically.
		int sumWidth = Tools.get_screenWidth(CommentPublishActivity.this) - Tools.dip2px(CommentPublishActivity.this, 40);
		int imageWidth = Tools.dip2px(CommentPublishActivity.this, 70);
		column = sumWidth / imageWidth;
		sumWidth = sumWidth - imageWidth * column;
		horizontalSpacing = sumWidth / (column - 1);

		imageGridView.setHorizontalSpacing(horizontalSpacing);
		imageGridView.setVerticalSpacing(horizontalSpacing);
		imageGridView.setAdapter(gridAdapter);
		imageGridView.setOnItemClickListener(itemClickListener);
		publishOkButton.setEnabled(contentEditText.getText().length() > 0);
		updateButtonTextColor(publishOkButton);
	}

	/**
	 * Red marks the enabled publish button and gray marks the disabled one.
	 */
	private void updateButtonTextColor(TextView tv) {
		if (tv.isEnabled()) {
			tv.setTextColor(getResources().getColor(R.color.red));
		} else {
			tv.setTextColor(getResources().getColor(R.color.gray));
		}
	}

	private void initHintText() {
		positionLayout.setVisibility(View.VISIBLE);
		if (hint != null && !hint.isEmpty()) {
			contentEditText.setHint(hint);
		} else {
			contentEditText.setHint(getResources().getString(R.string.publish_tousu_content));
		}
	}

	/**
	 * 获取外部存储地址
	 *
	 * @return
	 */
	public String getExternalStoragePath() {
		// 获取SdCard状态
		String state = Environment.getExternalStorageState();

		// 判断SdCard是否存在并且是可用的
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			// Returns "" when storage is not mounted, which makes the save directory a path
			// without a storage root.
			File sdCardDir = Environment.getExternalStorageDirectory();
			if (sdCardDir != null) {
				return sdCardDir.toString();
			}
		}
		return "";
	}

	/**
	 * 初始化弹出窗口
	 */
	protected void initPopupWindow() {
		View popupWindow_view = getLayoutInflater().inflate(R.layout.ashen_popup_select_layout, null, false);
		// A 200px-wide, full-height focusable popup; any touch on its content dismisses it and
		// clears the field.
		popupWindow = new PopupWindow(popupWindow_view, 200, ViewGroup.LayoutParams.MATCH_PARENT, true);
		popupWindow.setAnimationStyle(R.style.AnimationFade);
		popupWindow_view.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (popupWindow != null && popupWindow.isShowing()) {
					popupWindow.dismiss();
					popupWindow = null;
				}
				return false;
			}
		});
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes through the same confirm-exit logic as the cancel button.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			confirmExit();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onResume() {
		super.onResume();
		// 未登录时跳转登录页并关闭当前页面
		if (!SharedPreferencesTools.isLogin()) {
			// This runs on every resume, so a logged-out user is sent to login and this screen
			// closes rather than waiting.
			MyToast.show("您还未登录,请先登录");
			ARouter.getInstance().build("/user/login").navigation();
			finish();
		}
	}

	@Override
	public void finish() {
		// Every close, whether by cancel, back, success or the login redirect, fires the analytics
		// event when the service loads.
		final IUmengAutoService umengAutoService = VocServiceLoader.load(
				IUmengAutoService.class);
		if(umengAutoService != null)
			umengAutoService.onEvent("personal_center_disclose_back");
		super.finish();
	}

	/**
	 * 压缩指定图片
	 *
	 * @param oldImagePath   原图像路径
	 * @return 压缩后的新的图像文件
	 */
	public File compressToFile(String oldImagePath) {
		// Writes a downsampled, quality-reduced JPEG to a new timestamped file. It returns null
		// when decoding fails, so the caller uploads the original file instead.
		File tempCaptureFile = createImageFile();
		Bitmap bitmap = null;
		if (!tempCaptureFile.exists()) {
			try {
				bitmap = decodeSampledBitmap(oldImagePath);
				if (bitmap != null) {
					tempCaptureFile.createNewFile();
					OutputStream outputStream = new FileOutputStream(tempCaptureFile);
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
					outputStream.flush();
					outputStream.close();
				}

			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		if (bitmap == null) {
			return null;
		}
		return tempCaptureFile;
	}

	private File resolveImageFile(String filePath) {
		File file = compressToFile(filePath.replace("file://", ""));// 压缩图片
		if (file == null)
			file = new File(filePath.replace("file://", ""));
		Logcat.I(file.getAbsolutePath());
		return file;
	}
}
