// Stand-in for GalleryFinal ThemeConfig: the picker's colours.
package cn.finalteam.galleryfinal;

import java.io.Serializable;

/**
 * Only a title bar colour, unlike GalleryFinal's ThemeConfig, which holds many colours set through
 * ThemeConfig.Builder.
 */
public class ThemeConfig implements Serializable {

    public static final ThemeConfig DEFAULT = new ThemeConfig(0xFF3F51B5);

    private final int titleBarBgColor;

    public ThemeConfig(int titleBarBgColor) {
        this.titleBarBgColor = titleBarBgColor;
    }
}
