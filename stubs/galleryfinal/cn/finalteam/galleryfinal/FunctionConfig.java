// Stand-in for GalleryFinal FunctionConfig: what one pick may do (how many photos, camera, edit,
// crop, rotate) and which photos are already chosen.
package cn.finalteam.galleryfinal;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike GalleryFinal's FunctionConfig, which has getters for each option and the chosen photos,
 * this stub stores the edit, rotate, crop and camera flags and the selection but lets only the
 * maximum count be read.
 */
public class FunctionConfig implements Serializable {

    private final int maxSize;
    private final boolean enableEdit;
    private final boolean enableRotate;
    private final boolean enableCrop;
    private final boolean enableCamera;
    private final ArrayList<PhotoInfo> selected;

    private FunctionConfig(Builder builder) {
        maxSize = builder.maxSize;
        enableEdit = builder.enableEdit;
        enableRotate = builder.enableRotate;
        enableCrop = builder.enableCrop;
        enableCamera = builder.enableCamera;
        selected = builder.selected;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public static class Builder {
        private int maxSize = 1;
        private boolean enableEdit;
        private boolean enableRotate;
        private boolean enableCrop;
        private boolean enableCamera;
        private ArrayList<PhotoInfo> selected = new ArrayList<>();

        public Builder setMutiSelectMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public Builder setEnableEdit(boolean enable) {
            this.enableEdit = enable;
            return this;
        }

        public Builder setEnableRotate(boolean enable) {
            this.enableRotate = enable;
            return this;
        }

        public Builder setEnableCrop(boolean enable) {
            this.enableCrop = enable;
            return this;
        }

        public Builder setEnableCamera(boolean enable) {
            this.enableCamera = enable;
            return this;
        }

        public Builder setSelected(List<PhotoInfo> selected) {
            this.selected = selected == null ? new ArrayList<PhotoInfo>() : new ArrayList<>(selected);
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig(this);
        }
    }
}
