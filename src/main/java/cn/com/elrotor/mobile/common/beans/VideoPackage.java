/*
 * Parses a JSON string describing one video with several renditions into a VideoPackage. It reads
 * title, cover and an optional mini_url, builds one Video per entry in the data array, and also
 * exposes the last entry as video. Parsing errors are logged and swallowed, so parser returns an
 * object even for bad input, possibly partly filled.
 */
package cn.com.elrotor.mobile.common.beans;

import android.text.TextUtils;

import cn.com.elrotor.mobile.common.utils.NotProguard;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 封装多码率视频
 */
@NotProguard
public class VideoPackage implements Serializable {

	public String id = "";
	public String head = "";
	public String isVip = "0";

	public String title = "";
	public String content = "";
	public String cover = "";
	public String miniUrl = "";


	public Video video = new Video();
	public List<Video> videoList = new ArrayList<Video>();

	/**
	* 从数据包里找到一个视频，取列表中的最后一个
	* */
	private static Video findOneVideoFromPackage(VideoPackage vp){
		// Picks the last rendition. A null package, null list or empty list gives null.
		if(vp !=null && vp.videoList!=null && vp.videoList.size()>0){
			return vp.videoList.get(vp.videoList.size()-1);
		}
		return null;
	}
	
	public static VideoPackage parser(String video_string){
		VideoPackage vp = new VideoPackage();

		// null, "" and the literal "[]" all skip parsing and return the defaults: empty strings,
		// an empty list and a blank Video.
		if(!TextUtils.isEmpty(video_string) &&
				!video_string.equals("[]")){
			try {
				// title and cover are required. getString throws JSONException if either is
				// missing, which jumps to the catch and leaves the list empty and video blank.
				JSONObject obj = new JSONObject(video_string);
				vp.title = obj.getString("title");
				vp.cover = obj.getString("cover");
				// 视频分享降低分辨率，使用该url
				if (obj.has("mini_url")) {
					vp.miniUrl = obj.getString("mini_url");
				}
				
				vp.videoList = new ArrayList<Video>();

				JSONArray videos = obj.getJSONArray("data");
				for(int i=0;i<videos.length();i++){
					JSONObject video_obj = videos.getJSONObject(i);
					Video v = new Video();
					if(video_obj.has("definition"))
					v.definition = video_obj.getInt("definition");
					if(video_obj.has("duration"))
					v.duration = video_obj.getInt("duration");
					if(video_obj.has("height"))
					v.height = video_obj.getInt("height");
					if(video_obj.has("width"))
					v.width = video_obj.getInt("width");
					if(video_obj.has("url"))
					v.url = video_obj.getString("url");
					if(video_obj.has("definition_text"))
					v.definition_text = video_obj.getString("definition_text");

					vp.videoList.add(v);
				}

				// Runs only if the whole loop succeeded. With entries A, B, C this sets video to
				// C. With an empty data array it sets video to null, replacing the blank default.
				vp.video = findOneVideoFromPackage(vp);

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		return vp;
	}

	@NotProguard
	public static class Video implements Serializable{
		/**视频url链接**/
		public String url = "";
		
		public int	definition = 0;
		public String definition_text;
		
		/**视频时长，单位秒**/
		public int duration = 0;
		public int height = 0;
		public int width = 0;

	}
}
