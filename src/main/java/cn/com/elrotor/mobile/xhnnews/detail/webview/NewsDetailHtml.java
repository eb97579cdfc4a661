/*
 * Holds three fragments used to build the news page. The first is a pair of font-face rules for
 * the FZYS family that point at bundled font files, regular and bold. The others are an audio box
 * whose play image calls back into jsCallback, and a video tag.
 */
package cn.com.elrotor.mobile.xhnnews.detail.webview;

public class NewsDetailHtml {
    /**
     * Both rules share one family name, so the bold file is used for bold text; loadContent
     * splices this into the CSS in place of the font_face marker.
     */
    public static String fontFaceCss = "@font-face\n" +
            "{\n" +
            "    font-family: 'FZYS';\n" +
            "    src: url('file:///android_res/font/fzbiaoysk.ttf');\n" +
            "}" +
            "@font-face\n" +
            "{\n" +
            "    font-family: 'FZYS';\n" +
            "    src: url('file:///android_res/font/fzcysk.ttf');\n" +
            "    font-weight: bold;}";
    /**
     * Format arguments: %d is the audio index that onClickPlayAudio later receives, and %s is the
     * already escaped title.
     */
    public static String audioTemplate = "<span class=\"audio_box\">\n" +
            "\t\t  <span class=\"audio_image\" onclick=\"jsCallback.onClickPlayAudio(%d)\">\n" +
            "\t\t\t  <img nopadding=\"1\" src=\"file:///android_asset/audio-cover.png\" >\n" +
            "\t\t\t  <span class=\"audio_play\">\n" +
            "\t\t\t\t  <svg xmlns=\"http://www.w3.org/2000/svg\" version=\"1.1\" viewBox=\"0 0 16 31\"><path d=\"M15.552 15.168q0.448 0.32 0.448 0.832 0 0.448-0.448 0.768l-13.696 8.512q-0.768 0.512-1.312 0.192t-0.544-1.28v-16.448q0-0.96 0.544-1.28t1.312 0.192z\"></path></svg>\n" +
            "\t\t\t  </span>\n" +
            "\t\t  </span>\n" +
            "\t\t  <span class=\"audio_content\">%s</p>\n" +
            "\t\t  </span>\n" +
            "\t  </span>";
    /**
     * The %% becomes a literal 100% width after String.format; the two %s take the poster url then
     * the source url, both escaped by the caller.
     */
    public static String videoTemplate = "<video width='100%%' height='auto' preload='metadata' poster='%s' src='%s' controls></video>";
}
