/*
 * A plain holder with public fields; getId returns the ID field itself, so both names give the
 * same value.
 */
package cn.com.elrotor.mobile.wxhn.speech.audio.bean;

/**
 * One item of today's news in the audio list; Title and Content are what is read aloud.
 */
public class TodayNews {
    public String ID = "";
    public String Title = "";
    public String pic = "";
    public String Content = "";

    /**
     * The list selects by ID, the screen reads the same value as id.
     */
    public String getId() {
        return ID;
    }
}
