/*
 * Maps the picker's pause and resume onto Glide's requests for the context held in GalleryFinal's
 * core config, so GalleryFinal must be set up with that config before the grid scrolls.
 */
package cn.com.elrotor.mobile.common.views.photo;

import com.bumptech.glide.Glide;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.PauseOnScrollListener;

/**
 * Pauses Glide's requests while the image picker's grid scrolls or flings.
 */
public class GlidePauseOnScrollListener extends PauseOnScrollListener {

    public GlidePauseOnScrollListener(boolean pauseOnScroll, boolean pauseOnFling) {
        super(pauseOnScroll, pauseOnFling);
    }

    @Override
    public void resume() {
        Glide.with(GalleryFinal.getCoreConfig().getContext()).resumeRequests();
    }

    @Override
    public void pause() {
        Glide.with(GalleryFinal.getCoreConfig().getContext()).pauseRequests();
    }
}
