/*
 * Plain public fields with no logic; checked stays false until a caller ticks the row.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.manage.item;

/**
 * One row of the witness manage list: a video of the user's and whether it is ticked.
 */
public class WitnessManageItemViewModel {
    public String title;
    public String className;
    public String time;
    public String imageUrl;
    public String videoUrl;
    public boolean checked;
}
