package com.gartarex.ui.views.CustomMedia;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * Media engine of the video pages. ExoPlayer is not available here, so it plays through the
 * platform MediaPlayer, by way of the player library's own MediaPlayer engine.
 */
public class JZMediaExo extends JZMediaSystem {

    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }
}
