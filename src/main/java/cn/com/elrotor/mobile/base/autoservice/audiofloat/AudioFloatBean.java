/*
 * Plain serializable value handed to the audio player; its fields are public and mutable, and
 * which ones are filled depends on the constructor used.
 */
package cn.com.elrotor.mobile.base.autoservice.audiofloat;

import java.io.Serializable;

/**
 * What the floating audio player plays: type 1 reads a news text aloud (id, picture, title,
 * content); type 2 plays an audio file (title, url).
 */
public class AudioFloatBean implements Serializable {
    public int type;
    public String id;
    public String pic;
    public String title;
    public String content;
    public String url;

    /**
     * Text-reading form: url stays null.
     */
    public AudioFloatBean(int type, String id, String pic, String title, String content) {
        this.type = type;
        this.id = id;
        this.pic = pic;
        this.title = title;
        this.content = content;
    }

    /**
     * Audio-file form: pic and content stay null. The caller passes type itself, so nothing ties
     * the constructor chosen to the type value.
     */
    public AudioFloatBean(int type, String id, String title, String url) {
        this.type = type;
        this.id = id;
        this.title = title;
        this.url = url;
    }
}
